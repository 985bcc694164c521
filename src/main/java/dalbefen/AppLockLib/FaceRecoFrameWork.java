/*
 * Abstract camera activity base. onCreate finds the camera view and the overlay and loads
 * preferences, so a subclass must set its layout before calling it and before calling startCamera.
 * startCamera parses "camera_resolution" as WIDTHxHEIGHT and computes the rotation. It opens the
 * camera on a new thread, sizes the preview (swapped for 90 and 270), then writes the frame size
 * into the config and passes it to VerificationAPI.configure. onPause and onResume toggle paused.
 */
package dalbefen.AppLockLib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import dalbefen.Lib.AppConfig;
import dalbefen.Lib.VerificationAPI;

public abstract class FaceRecoFrameWork extends Activity implements Camera.PreviewCallback {

	protected CameraView cameraView;
	protected DrawFaceDataFrameWork drawView;
	protected Preview previewView;
	protected SharedPreferences prefs;
	protected Camera camera;
	
	int previewWidth;
	int previewHeight;
	
	int cameraRotation;
	
	/**
	 * Volatile, so writes made on the UI thread are visible to other threads.
	 */
	volatile Boolean paused = false;
	private Runnable cameraInitTask = new CameraOpenRunnable(this);
	
	protected abstract void onStatusMessage(String message);
	
	protected abstract void onErrorMessage(int messageId);
	
	/**
	 * Combines the display rotation with "camera_orientation" and "camera_rotation". For a display
	 * at 90 and an orientation of 270, the total is 0 and the correction 0; adding a stored
	 * rotation of 90 gives 90.
	 */
	private int computeDisplayRotation(){
        int degrees = 0;
        switch (this.getWindowManager().getDefaultDisplay().getRotation()) {
           case Surface.ROTATION_0: degrees = 0; break;
           case Surface.ROTATION_90: degrees = 90; break;
           case Surface.ROTATION_180: degrees = 180; break;
           case Surface.ROTATION_270: degrees = 270; break;
        }
	
		// "camera_rotation" is stored as a string and "camera_orientation" as an int; a
		// non-numeric string throws NumberFormatException here.
		int explicitRotation = Integer.parseInt(prefs.getString("camera_rotation", "0"));
	    int rawDegrees = prefs.getInt("camera_orientation", 0);
	    int totalDegrees = (degrees + rawDegrees) % 360;
	    int explicitCorrection = (360 - totalDegrees) % 360;
	    int rotation;

	    rotation = (explicitCorrection + explicitRotation) % 360;
	    
		return rotation;
	}
	
	
	protected final void startCamera(AppConfig config) {
		((TextView) findViewById(StringResources.statusText)).setText(ResourceIds.msgCameraStarting);
		findViewById(StringResources.statusText).setVisibility(View.VISIBLE);
		
		String previewSizeString = prefs.getString("camera_resolution", "");

		// "640x480" yields 640 and 480. Without an "x", indexOf returns -1 and substring throws
		// IndexOutOfBoundsException, which reports an error and returns before the camera starts.
		// A NumberFormatException from non-numeric parts is not caught here.
		try {
			int width_end = previewSizeString.indexOf("x");

			String width = previewSizeString.substring(0, width_end);
			String height = previewSizeString.substring(width_end + 1);

			previewWidth = Integer.parseInt(width);
			previewHeight = Integer.parseInt(height);
			
		} catch (IndexOutOfBoundsException e) {
			onErrorMessage(ResourceIds.msgInvalidResolution);
			return;
		}
		
		cameraRotation = computeDisplayRotation();

		//open the camera on a background thread
		Thread cameraThread = new Thread(null, cameraInitTask, "initCamera");
		// The camera opens in the background; the steps after this do not wait for it.
		cameraThread.start();

		// At 90 or 270 degrees the preview is given swapped dimensions to match the rotated image.
		if(cameraRotation == 90 || cameraRotation == 270)
        	previewView.setPreviewSize( previewHeight, previewWidth );
        else
            previewView.setPreviewSize( previewWidth, previewHeight );
		
		// The config receives the unrotated resolution, whatever the rotation.
		config.frameHeight = previewHeight;
		config.frameWidth = previewWidth;
		
		VerificationAPI.configure(config);
	}
	
	Runnable updateTask = new CameraPreviewRunnable(this);

	protected abstract void onPreviewReady();
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     
        cameraView=(CameraView)findViewById(StringResources.cameraView);
        drawView=(DrawFaceDataFrameWork)findViewById(StringResources.drawView);
        prefs = PreferenceStore.getPreferences(getBaseContext());
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	paused = true;
   }
    
   @Override
    protected void onResume(){
    	super.onResume();
    	paused = false;
    }
        
}
