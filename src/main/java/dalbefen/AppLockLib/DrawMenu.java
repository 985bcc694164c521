/*
 * Touch-driven radial menu drawn around the point where the finger went down. It has a translucent
 * ring between radius/2 and radius labelled "Reset" three times, and an inner disc of radius/3
 * labelled "Add" three times. onTouchEvent records the down point, updates which zone the finger
 * is over on each move and clears everything on release. It then invalidates the view so onDraw
 * repaints, and the zone under the finger shows white fill with black text.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawMenu extends View {
	private boolean pressed = false;
	private float touchX;
	private float touchY;
	private boolean inOuterRing = false;
	private boolean inInnerRing = false;
	/**
	 * With 100 px, the ring covers 50 to 100 px and the disc 0 to 33 px, because radius/3 is
	 * integer division.
	 */
	private int radius = 100;

	public DrawMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
		// Nothing is drawn unless a touch is in progress.
		if ( pressed == false )
		{
			super.onDraw(canvas);
			return;
		}
		
		Path ringPath = new Path();
		ringPath.addCircle(touchX, touchY, radius, Path.Direction.CW);
		ringPath.addCircle(touchX, touchY, radius / 2, Path.Direction.CW);
		// EVEN_ODD with two concentric circles leaves the inner circle unfilled, so only the
		// annulus is painted.
		ringPath.setFillType(Path.FillType.EVEN_ODD);
		
		Path discPath = new Path();
		discPath.addCircle(touchX, touchY, radius / 3, Path.Direction.CW);
		
		// Paths and paints are rebuilt on every frame from the current flags.
		Paint ringTextPaint = new Paint();
		ringTextPaint.setStyle(Paint.Style.FILL);
		
		Paint discTextPaint = new Paint();
		discTextPaint.setStyle(Paint.Style.FILL);
		
		Paint ringPaint = new Paint();
		ringPaint.setStyle(Paint.Style.FILL);
		
		Paint discPaint = new Paint();
		discPaint.setStyle(Paint.Style.FILL);
		
		Paint strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.BLACK);
		
		if ( inOuterRing )
		{
			ringTextPaint.setColor(Color.BLACK);
			ringPaint.setColor(Color.WHITE);
		}
		else
		{
			ringTextPaint.setColor(Color.WHITE);
			ringPaint.setColor(Color.BLACK);
		}
		
		if ( inInnerRing)
		{
			discTextPaint.setColor(Color.BLACK);
			discPaint.setColor(Color.WHITE);
		}
		else
		{
			discTextPaint.setColor(Color.WHITE);
			discPaint.setColor(Color.BLACK);
		}
		
		// opacity
		ringPaint.setAlpha(100);
		discPaint.setAlpha(100);
		
		// text size
		ringTextPaint.setTextSize(20);
		discTextPaint.setTextSize(13);
		
		// text anti alias
		strokePaint.setAntiAlias(true);
		ringTextPaint.setAntiAlias(true);
		discTextPaint.setAntiAlias(true);
		
		canvas.drawPath(ringPath, ringPaint);
		canvas.drawPath(ringPath, strokePaint);
		
		canvas.drawPath(discPath, discPaint);
		canvas.drawPath(discPath, strokePaint);
		
		Path textPath = new Path();
		// The ring labels follow a 75 px circle, midway between the ring's edges.
		int ringTextRadius = radius * 3 / 4;
		textPath.addCircle(touchX, touchY, ringTextRadius, Path.Direction.CW);
		
		canvas.drawTextOnPath("Reset", textPath, 0, 10, ringTextPaint);
		// The circumference is 2π·75 ≈ 471 px, so offsets of about 157 and 314 px place the three
		// labels 120° apart; the vertical offset of 10 shifts them off the path.
		canvas.drawTextOnPath("Reset", textPath, (float)(2 * Math.PI * ringTextRadius / 3), 10, ringTextPaint);
		canvas.drawTextOnPath("Reset", textPath, (float)(4 * Math.PI * ringTextRadius / 3), 10, ringTextPaint);
		
		int discTextRadius = radius / 3;
		
		// The disc labels follow the disc's own 33 px edge, at offsets of about 69 and 138 px.
		canvas.drawTextOnPath("Add", discPath, 0, 13, discTextPaint);
		canvas.drawTextOnPath("Add", discPath, (float)(2 * Math.PI * discTextRadius / 3), 13, discTextPaint);
		canvas.drawTextOnPath("Add", discPath, (float)(4 * Math.PI * discTextRadius / 3), 13, discTextPaint);
		
	    super.onDraw(canvas);
	}
	
	@Override
	public boolean onTouchEvent ( MotionEvent event ) {
	   super.onTouchEvent(event);
	
	   switch (event.getAction()) {
	      case MotionEvent.ACTION_DOWN:
	    	pressed = true;
	    	// Both zones start highlighted until the first move recomputes them.
	    	inOuterRing = true;
	    	inInnerRing = true;
	        touchY = event.getY();
	        touchX = event.getX();
	        break;
	      case MotionEvent.ACTION_MOVE:
	    	// Distance from the down point; a move of 60 px highlights the ring (50 ≤ 60 ≤ 100)
	    	// but not the disc (60 > 33), while 34 to 49 px highlights neither.
	    	double distance = Math.sqrt((event.getX() - touchX)*(event.getX() - touchX) + (event.getY() - touchY)*(event.getY() - touchY));
	    	if ( distance >= radius / 2 && distance <= radius )
	    	{
	    		inOuterRing = true;
	    	}
	    	else
	    	{
	    		inOuterRing = false;
	    	}
	    	
	    	if ( distance <= radius / 3 )
	    	{
	    		inInnerRing = true;
	    	}
	    	else
	    	{
	    		inInnerRing = false;
	    	}
	    	break;
	      case MotionEvent.ACTION_UP:
	    	pressed = false;
	    	inOuterRing = false;
	    	inInnerRing = false;
	    	
	    	distance = Math.sqrt((event.getX() - touchX)*(event.getX() - touchX) + (event.getY() - touchY)*(event.getY() - touchY));
	        break;
	  }
	   // The view is drawn again, so the menu shows, follows the finger and goes away.
	   invalidate();
	
	   // Consuming every event makes the view keep receiving the move and up events of the
	   // gesture.
	   return true;
	}
}
