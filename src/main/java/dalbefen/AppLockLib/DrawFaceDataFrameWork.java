/*
 * Abstract base view that draws a translucent full-width banner with centred bold white text one
 * seventh of the way down the view. The constructor reads "liveness_status" from the preference
 * store once and sets livenessEnabled for subclasses. Subclasses override onDraw, pick a
 * background Paint and call drawMessage or drawMessageWithSubtitle, which draw the rectangle first
 * and the text over it.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public abstract class DrawFaceDataFrameWork extends View{
	/**
	 * Starts at 0 and is not changed in this class; subclasses read it when they draw.
	 */
	protected int count = 0;
	protected boolean livenessEnabled;
	private Paint titlePaint;
	private Paint subtitlePaint;	
	
	public DrawFaceDataFrameWork(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        
	        SharedPreferences prefs = PreferenceStore.getPreferences(context);
	    	String action = prefs.getString("liveness_status", "off");
	    	
	    	// Any stored value other than "off" enables liveness; a missing key falls back to
	    	// "off", which leaves the flag false.
	    	if (!action.equals("off")){
	    		livenessEnabled = true;	    	
	    	}
	        
	        // Initialize the paint objects
	        titlePaint = new Paint();
	        titlePaint.setStyle(Paint.Style.STROKE); 
	        titlePaint.setARGB(200, 255, 255, 255);
	        titlePaint.setTextSize(30);
	        titlePaint.setAntiAlias(true);
	        titlePaint.setTextAlign(Paint.Align.CENTER);
	        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
	        
	        subtitlePaint = new Paint();
	        subtitlePaint.setStyle(Paint.Style.STROKE); 
	        subtitlePaint.setARGB(200, 255, 255, 255);
	        subtitlePaint.setTextSize(15);
	        subtitlePaint.setAntiAlias(true);
	        subtitlePaint.setTextAlign(Paint.Align.CENTER);
	        subtitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
	 }
	
	
	/*
	 * Displays a text message on a banner near the top of the view. 
	 */
	protected final void drawMessage(Canvas canvas, String msg, Paint backgroundPaint) {
		// The banner spans from 55 px above the title baseline to 25 px below it; for a height of
		// 700 the baseline is at 100 and the rectangle runs from 45 to 125.
		Rect bgRect = new Rect(0,
				getHeight() / 7 - 25 - 30,
				getWidth(),
				getHeight() / 7 + 25);

		// The background goes down before the text so it does not cover it.
		canvas.drawRect(bgRect, backgroundPaint);

		// Then draw the message
		canvas.drawText(msg, getWidth() / 2, getHeight() / 7, titlePaint);
	}

	/*
	 * Displays a text message with a subtitle on a banner near the top of the view. 
	 */
	protected final void drawMessageWithSubtitle(Canvas canvas, String msg, Paint backgroundPaint, String subtitle) {
		// Same banner, extended 20 px further down to fit the subtitle; for a height of 700 it
		// runs from 45 to 145, and the subtitle baseline sits at 125.
		Rect bgRect = new Rect(0,
				getHeight() / 7 - 25 - 30,
				getWidth(),
				getHeight() / 7 + 25 + 20);
		
		canvas.drawRect(bgRect, backgroundPaint);

		// Then draw the sub message
		canvas.drawText(subtitle, getWidth() / 2, getHeight() / 7 + 25, subtitlePaint);

		canvas.drawText(msg, getWidth() / 2, getHeight() / 7, titlePaint);
	}

	    
	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	}

}
