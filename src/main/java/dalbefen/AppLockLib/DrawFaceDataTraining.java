/*
 * Training overlay whose onDraw chooses a banner text and colour from step (1 to 5), then draws
 * counterLabel and count in the bottom-left corner on every frame. A draw in step 4 posts
 * advanceTask, a ResetFlagRunnable built with this view, one second later and sets delayPending. A
 * draw in step 3 removes that task and clears the flag. showBlinkHint is a one-shot flag that the
 * next draw in step 2 or 5 consumes.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class DrawFaceDataTraining extends DrawFaceDataFrameWork{
	
	/**
	 * Any value outside 1 to 5 draws no banner, only the counter.
	 */
	public int step;
	
	public final int phaseFirst = 1;
	public final int phaseSecond = 2;
	public final int phaseThird = 3;
	public final int phaseFourth = 4;
	public final int phaseFifth = 5;

	private Paint infoPaint;
	private Paint errorPaint;
	private Paint successPaint;
	
	private String msgFaceDetected;
	private String msgTrainFace;
	private String msgStayStill;
	private String msgLivenessCheck;
	private String msgDone;
	private String counterLabel;
	private String msgBlinkYourEyes;
	
	/**
	 * True from a step-4 draw until a step-3 draw cancels the posted task.
	 */
	public boolean delayPending = false;
	
	/**
	 * Steps 2 and 5 clear this after one frame, so the caller must set it again before each redraw
	 * to keep the subtitle showing.
	 */
	public boolean showBlinkHint = false;
	
	public String message = "";
	
	public DrawFaceDataTraining(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        // Created before any draw, so removeCallbacks and postDelayed in onDraw always get a
	        // non-null Runnable.
	        advanceTask = new ResetFlagRunnable(this);
	        // Initialize the paint objects
	        infoPaint = new Paint();
	        infoPaint.setStyle(Paint.Style.STROKE); 
	        infoPaint.setARGB(255, 244, 243, 239);
	        infoPaint.setTextSize(15);
	        infoPaint.setAntiAlias(true);
	        infoPaint.setTypeface(Typeface.DEFAULT_BOLD);
	        
	        errorPaint = new Paint();
	        errorPaint.setARGB(127, 255, 0, 0);
	        errorPaint.setAntiAlias(true);
	        
	        successPaint = new Paint();
	        successPaint.setARGB(127, 56, 126, 47);
	        successPaint.setAntiAlias(true);
	        
	        // All banner strings are loaded from resources once, at construction.
	        msgFaceDetected = context.getResources().getString(ResourceIds.msgFaceDetected);
	        msgTrainFace = context.getResources().getString(ResourceIds.msgTrainFace);
	        msgStayStill = context.getResources().getString(ResourceIds.msgStayStill);
	        msgLivenessCheck = context.getResources().getString(ResourceIds.msgLivenessCheck);
	        msgDone = context.getResources().getString(ResourceIds.msgDone);
	        counterLabel = context.getResources().getString(ResourceIds.counterLabel);
	        msgBlinkYourEyes = context.getResources().getString(ResourceIds.msgBlinkYourEyes);
	}


	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		
		if (step == phaseFirst)
		{
			drawMessage(canvas, msgFaceDetected, errorPaint);
		}
		else if (step == phaseSecond)
		{
			//show the blink hint when liveness detection is on
			if (livenessEnabled && showBlinkHint){
				drawMessageWithSubtitle(canvas, msgTrainFace, errorPaint, msgBlinkYourEyes);
			}else{
				drawMessage(canvas, msgTrainFace, errorPaint);
			}
			showBlinkHint = false;
		}
		else if (step == phaseFifth)
		{
			//show the blink hint when liveness detection is on
			if (livenessEnabled && showBlinkHint){
				drawMessageWithSubtitle(canvas, msgDone, successPaint, msgBlinkYourEyes);
			}else{
				drawMessage(canvas, msgDone, successPaint);
			}
			showBlinkHint = false;
		}
		else if (step == phaseThird)
		{
			// Entering step 3 cancels any advanceTask still queued from step 4.
			removeCallbacks(advanceTask);
			delayPending = false;
			drawMessage(canvas, msgStayStill, successPaint);
		}
		else if (step == phaseFourth)
		{
			drawMessage(canvas, msgLivenessCheck, successPaint);

			//start delay
			delayPending = true;

			// Every draw while step is 4 posts the task again, 1000 ms after that draw, through
			// this view's message queue.
			postDelayed(advanceTask, 1000);
			
		}
	
		// Drawn 5 px from the left and bottom edges whatever the step; with a count of 3 it reads
		// the label, a space, then 3.
		canvas.drawText(counterLabel + " " + count, 5, getHeight() - 5, infoPaint);

	}
	
    public Runnable advanceTask;

}
