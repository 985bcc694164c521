/*
 * Verification overlay whose onDraw maps step 1 to 4 to one banner each: steps 1, 3 and 4 use the
 * red paint and step 2 the green one. Step 2 adds a blink subtitle when blinkRequired is set. Any
 * other step value draws nothing. Unlike the training overlay, it has no counter and posts no
 * delayed tasks.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class DrawFaceDataVerify extends DrawFaceDataFrameWork{
	
	public int step; 
	
	public final int phaseFirst = 1;
	public final int phaseSecond = 2;
	public final int phaseThird = 3;
	public final int phaseFourth = 4;
	
	private Paint errorPaint;
	private Paint successPaint;
	
	private String msgCenterFace;
	private String msgVerify;
	private String msgStayStill;
	
	/**
	 * Set by the caller and read only in step 2; onDraw neither clears it nor checks
	 * livenessEnabled.
	 */
	public boolean blinkRequired;

	    public DrawFaceDataVerify(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        
	        // Initialize the paint objects
	        errorPaint = new Paint();
	        errorPaint.setARGB(127, 255, 0, 0);
	        errorPaint.setAntiAlias(true);
	        
	        successPaint = new Paint();
	        successPaint.setARGB(127, 56, 126, 47);
	        successPaint.setAntiAlias(true);
	        
	        // The centre-face prompt reuses the msgFaceDetected resource.
	        msgCenterFace = context.getResources().getString(ResourceIds.msgFaceDetected);
	        msgVerify = context.getResources().getString(ResourceIds.msgVerify);
	        msgStayStill = context.getResources().getString(ResourceIds.msgVerifyStayStill);
	    }


		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			if (step == phaseFirst)
			{
				drawMessage(canvas, msgCenterFace, errorPaint);
			}
			else if (step == phaseSecond)
			{
				if (blinkRequired)
					drawMessageWithSubtitle(canvas, msgVerify, successPaint, "Blink your eyes!");
				else
					drawMessage(canvas, msgVerify, successPaint);
			}
			else if (step == phaseThird)
			{
				drawMessage(canvas, msgStayStill, errorPaint);
			}
			else if (step == phaseFourth){
				drawMessage(canvas, "Liveness detection failed!", errorPaint);
			}  
		}

			
}
