package dalbefen.AppLock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import dalbefen.AppLockLib.CheckResult;
import dalbefen.AppLockLib.LayoutResources;
import dalbefen.AppLockLib.LockCallback;
import dalbefen.AppLockLib.LockPatternView;
import dalbefen.AppLockLib.PasswordStore;
import dalbefen.AppLockLib.PatternCell;
import dalbefen.AppLockLib.ResourceIds;
import dalbefen.AppLockLib.StringResources;

/**
 * Sets up a pattern: draw one of at least 4 cells, draw it again to confirm, and it is saved. A
 * mismatch shows Wrong and asks for the confirmation again.
 */
public class ChooseLockPattern extends Activity implements LockCallback {

	static final int MIN_CELLS = 4;

	private LockPatternView patternView;
	private TextView headerText;
	/* The first pattern, null until one of at least MIN_CELLS cells is drawn */
	private List<PatternCell> firstPattern;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.patternLock);
		headerText = (TextView) findViewById(StringResources.headerText);
		headerText.setText(ResourceIds.patternPrompt);
		patternView = (LockPatternView) findViewById(StringResources.patternView);
		patternView.setCallback(this);
	}

	@Override
	public void onSuccess() {
		List<PatternCell> pattern = patternView.getPattern();
		if (firstPattern == null) {
			if (pattern.size() < MIN_CELLS) {
				patternView.setDisplayMode(CheckResult.Wrong);
				headerText.setText(ResourceIds.patternTooShort);
			} else {
				firstPattern = pattern;
				patternView.clearPattern();
				headerText.setText(ResourceIds.patternConfirm);
			}
		} else if (pattern.equals(firstPattern)) {
			new PasswordStore(this).savePattern(pattern);
			setResult(RESULT_OK);
			finish();
		} else {
			patternView.setDisplayMode(CheckResult.Wrong);
			headerText.setText(ResourceIds.patternMismatch);
		}
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onAnimationEnd() {
	}

	@Override
	public void onReset() {
	}
}
