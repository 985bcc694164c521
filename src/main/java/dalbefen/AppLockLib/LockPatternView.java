/*
 * Keeps the drawn cells in an ordered list that touch events fill through cellAt and addCellAt,
 * and onDraw paints that list together with the display mode, the drawing flag and the last touch
 * point. The cell layout comes from the view's square side split into thirds. The Animate mode
 * redraws itself on a timer until every cell is shown, and the pattern, mode and stealth flag
 * survive recreation through SavedState.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of cells drawn with plain shapes. A touch draws a path through the cells; when the
 * finger lifts, the callback's onSuccess hands the finished pattern to the screen (onFailure when
 * no cell was touched), and a new touch first calls onReset. The path shows in the colour of the
 * display mode: Correct, Animate (the pattern is drawn again cell by cell, then onAnimationEnd) or
 * Wrong. In stealth mode only a Wrong pattern shows.
 */
public class LockPatternView extends View {

	/** Time between two cells of the Animate mode. */
	private static final long ANIMATION_STEP_MS = 300;

	private static final int COLOR_CELL = 0xff9e9e9e;
	private static final int COLOR_CORRECT = 0xff2e7dd2;
	private static final int COLOR_ANIMATE = 0xffe0a800;
	private static final int COLOR_WRONG = 0xffd32f2f;

	private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Ordered as drawn and never holding a cell twice, since addCellAt skips any cell already
	 * present; callers only get copies.
	 */
	private final List<PatternCell> pattern = new ArrayList<PatternCell>();
	private CheckResult displayMode = CheckResult.Correct;
	private boolean stealthMode;
	/**
	 * True between a down and the next up or cancel; while it is set, onDraw adds a line from the
	 * last cell to the finger.
	 */
	private boolean drawing;
	private float touchX;
	private float touchY;
	private long animationStart;
	/**
	 * Set once onAnimationEnd has fired, so each Animate run reports its end only one time.
	 */
	private boolean animationEnded;
	private LockCallback callback;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cellPaint.setStrokeWidth(4);
		pathPaint.setStrokeWidth(12);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setCallback(LockCallback callback) {
		this.callback = callback;
	}

	/** A copy of the cells drawn so far, in order. */
	public List<PatternCell> getPattern() {
		return new ArrayList<PatternCell>(pattern);
	}

	public CheckResult getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(CheckResult mode) {
		displayMode = mode;
		// Only Animate restarts the clock; setting it again replays the pattern from the first
		// cell.
		if (mode == CheckResult.Animate) {
			animationStart = SystemClock.uptimeMillis();
			animationEnded = false;
		}
		invalidate();
	}

	/** Hides the path unless it is shown as Wrong. */
	public void setInStealthMode(boolean stealth) {
		stealthMode = stealth;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		displayMode = CheckResult.Correct;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// The view is square at its smaller measured side: 600 by 800 becomes 600 by 600.
		int side = Math.min(width, height);
		setMeasuredDimension(side, side);
	}

	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centre(int index) {
		return cellSize() * (index + 0.5f);
	}

	/** The cell whose circle holds the point, or null. */
	private PatternCell cellAt(float x, float y) {
		float size = cellSize();
		// The int cast truncates toward zero, so a point just left of the view would map to column
		// 0; the x and y checks below reject it, and size <= 0 covers a view not yet laid out.
		int column = (int) (x / size);
		int row = (int) (y / size);
		if (size <= 0 || x < 0 || y < 0 || column > 2 || row > 2) {
			return null;
		}
		float dx = x - centre(column);
		float dy = y - centre(row);
		// A hit must fall within 0.35 of a cell from its centre: with 200 px cells, column 1's
		// centre is 300, and a point at 380 is 80 away, over the 70 px limit, so it hits no cell.
		return Math.sqrt(dx * dx + dy * dy) <= size * 0.35f ? PatternCell.of(row, column) : null;
	}

	private void addCellAt(float x, float y) {
		PatternCell cell = cellAt(x, y);
		if (cell == null || pattern.contains(cell)) {
			return;
		}
		if (!pattern.isEmpty()) {
			// A straight line over a cell takes the cell in between too
			PatternCell last = pattern.get(pattern.size() - 1);
			int rowSpan = cell.getRow() - last.getRow();
			int columnSpan = cell.getColumn() - last.getColumn();
			// Both spans even means a cell lies halfway: 0,0 to 2,2 adds 1,1, and because -2 % 2
			// is 0 the reverse direction works too, while 0,0 to 1,2 adds nothing.
			if (rowSpan % 2 == 0 && columnSpan % 2 == 0) {
				PatternCell middle = PatternCell.of(last.getRow() + rowSpan / 2, last.getColumn() + columnSpan / 2);
				if (!pattern.contains(middle)) {
					pattern.add(middle);
				}
			}
		}
		pattern.add(cell);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch wipes the old pattern and mode before onReset, and only then takes the
			// first cell.
			clearPattern();
			drawing = true;
			if (callback != null) {
				callback.onReset();
			}
			addCellAt(touchX, touchY);
			break;
		case MotionEvent.ACTION_MOVE:
			// Points batched into one move event are checked in order before the current one, so
			// the cells they touch are counted as well.
			for (int i = 0; i < event.getHistorySize(); i++) {
				addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			addCellAt(touchX, touchY);
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			if (callback != null) {
				if (pattern.isEmpty()) {
					callback.onFailure();
				} else {
					callback.onSuccess();
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			// A cancelled gesture keeps nothing and reports onFailure.
			clearPattern();
			if (callback != null) {
				callback.onFailure();
			}
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = cellSize();
		boolean showPath = !stealthMode || displayMode == CheckResult.Wrong;

		int shown = pattern.size();
		int color = COLOR_CORRECT;
		if (displayMode == CheckResult.Wrong) {
			color = COLOR_WRONG;
		} else if (displayMode == CheckResult.Animate) {
			color = COLOR_ANIMATE;
			// One more cell is shown each step: 650 ms after the start gives 1 + 650 / 300 = 3
			// cells, capped at the pattern's size.
			shown = (int) Math.min(shown, 1 + (SystemClock.uptimeMillis() - animationStart) / ANIMATION_STEP_MS);
			if (shown < pattern.size()) {
				postInvalidateDelayed(ANIMATION_STEP_MS);
			} else if (!animationEnded) {
				animationEnded = true;
				if (callback != null) {
					callback.onAnimationEnd();
				}
			}
		}
		pathPaint.setColor(color);

		cellPaint.setStyle(Paint.Style.STROKE);
		cellPaint.setColor(COLOR_CELL);
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				canvas.drawCircle(centre(column), centre(row), size * 0.3f, cellPaint);
			}
		}
		// The empty rings are always drawn; in stealth mode, unless the mode is Wrong, drawing
		// stops here.
		if (!showPath) {
			return;
		}

		cellPaint.setStyle(Paint.Style.FILL);
		cellPaint.setColor(color);
		for (int i = 0; i < shown; i++) {
			PatternCell cell = pattern.get(i);
			canvas.drawCircle(centre(cell.getColumn()), centre(cell.getRow()), size * 0.15f, cellPaint);
			if (i > 0) {
				PatternCell previous = pattern.get(i - 1);
				canvas.drawLine(centre(previous.getColumn()), centre(previous.getRow()),
						centre(cell.getColumn()), centre(cell.getRow()), pathPaint);
			}
		}
		if (drawing && shown > 0) {
			PatternCell last = pattern.get(shown - 1);
			canvas.drawLine(centre(last.getColumn()), centre(last.getRow()), touchX, touchY, pathPaint);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The pattern is stored in PasswordStore's string form and the mode as its ordinal;
		// restore maps the ordinal back through CheckResult.values(), so it depends on that enum's
		// order.
		return new SavedState(super.onSaveInstanceState(), PasswordStore.serialize(pattern),
				displayMode.ordinal(), stealthMode);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		pattern.clear();
		pattern.addAll(PasswordStore.deserialize(saved.pattern));
		displayMode = CheckResult.values()[saved.displayMode];
		stealthMode = saved.stealthMode;
	}

	/** The drawn pattern, its display mode and the stealth mode, kept across recreation. */
	public static class SavedState extends View.BaseSavedState {
		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		final String pattern;
		final int displayMode;
		final boolean stealthMode;

		SavedState(Parcelable superState, String pattern, int displayMode, boolean stealthMode) {
			super(superState);
			this.pattern = pattern;
			this.displayMode = displayMode;
			this.stealthMode = stealthMode;
		}

		SavedState(Parcel in) {
			super(in);
			pattern = in.readString();
			displayMode = in.readInt();
			// Reads must follow writeToParcel's order: the pattern string, the mode int, then the
			// stealth flag as an int where nonzero means true.
			stealthMode = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(pattern);
			out.writeInt(displayMode);
			out.writeInt(stealthMode ? 1 : 0);
		}
	}
}
