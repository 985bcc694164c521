package dalbefen.AppLockLib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import dalbefen.Lib.AppConfig;
import dalbefen.Lib.LivenessLevel;
import dalbefen.Lib.SecurityLevel;
import dalbefen.Lib.VerificationAPI;

/****************************************
 * Core enrollment class: enrolls faces
 ****************************************/
public abstract class TrainingFrameWork extends FaceRecoFrameWork
{

	/* Frame state used for enrollment */
	protected TrainingState trainingState;

	/* Preferences editor */
	protected SharedPreferences.Editor prefsEditor;

	/* Builder for the information dialog */
	private AlertDialog.Builder dialogBuilder;

	/* Check box in the information dialog */
	CheckBox infoCheckBox;

	/* Information dialog */
	private AlertDialog infoDialog;

	/* Face model count stored on pause */
	private int modelCount;

	/* Camera and recognition parameters */
	private AppConfig config;

	/**************************************************
	 * Called when the new camera preview is ready
	 **************************************************/
	@Override
	protected final void onPreviewReady()
	{
		trainingState = new TrainingState(this);

		// Allocate a buffer for one preview frame
		trainingState.imageData = new byte[(int) (config.frameWidth * config.frameHeight * 1.5)];
		trainingState.camera = camera;
		trainingState.faceDataDrawer = (DrawFaceDataTraining) drawView;
		trainingState.modelCount = VerificationAPI.getModelCount();
		trainingState.statusText = prefs.getString("dbUpdate", getString(ResourceIds.defaultDbStatus));

		// Set the buffer for the camera
		trainingState.camera.addCallbackBuffer(trainingState.imageData);
	}

	/****************************************
	 * Add face button click
	 ****************************************/
	public void clickAddButton(View view)
	{

		if (trainingState != null && !trainingState.addRequested)
		{
			trainingState.addRequested = true;
		}
	}

	/****************************************
	 * Reset button click
	 ****************************************/
	public void clickResetButton(View view)
	{
		if (trainingState != null)
		{
			trainingState.resetRequested = true;
		}
	}

	/****************************************
	 * Called when the activity is created
	 ****************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		// Layout
		setContentView(LayoutResources.training);
		previewView = (Preview) findViewById(StringResources.trainingPreview);

		super.onCreate(savedInstanceState);

		// Get preferences editor
		prefsEditor = prefs.edit();

		// Keep the screen on during enrollment
		drawView.setKeepScreenOn(true);

		// Register a listener to detect when the user holds the button
		drawView.setOnLongClickListener(new TrainingLongClickListener(this));
	}

	/****************************************
	 * Creates the information dialog
	 ****************************************/
	@Override
	protected Dialog onCreateDialog(int id)
	{

		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(ResourceIds.trainingInfoTitle);

		// Inflate the layout and find references to the views
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(LayoutResources.infoDialog, (ViewGroup) findViewById(StringResources.infoRoot));
		TextView info = (TextView) layout.findViewById(StringResources.infoText);
		info.setText(ResourceIds.trainingInfoText);
		info.setMovementMethod(new ScrollingMovementMethod());
		infoCheckBox = (CheckBox) layout.findViewById(StringResources.infoCheckbox);

		dialogBuilder.setView(layout);
		dialogBuilder.setCancelable(false);

		// Set listeners
		dialogBuilder.setPositiveButton(ResourceIds.okButton, new TrainingCheckboxListener(this));
		dialogBuilder.setNeutralButton(ResourceIds.guideButton, new TrainingGuideClickListener(this));

		infoDialog = dialogBuilder.create();

		return infoDialog;
	}

	/****************************************
	 * Is called when the view closes
	 ****************************************/
	@Override
	protected void onPause()
	{

		super.onPause();

		if (camera != null)
		{
			try
			{
				camera.stopPreview();
				camera.setPreviewCallbackWithBuffer(null);
				cameraView.setCamera(null);
				camera.release();
				camera = null;
			}
			catch (RuntimeException e)
			{
			}
		}

		/* Store the face model count */
		modelCount = VerificationAPI.getModelCount();
		VerificationAPI.release();
		if (modelCount != -1)
		{
			prefsEditor.putInt("face_recognition", modelCount);
			prefsEditor.apply();
		}

		if (trainingState != null)
			prefsEditor.putString("dbUpdate", trainingState.statusText).apply();
	}

	/****************************************
	 * Called each time before the dialog is shown
	 ****************************************/
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		Button button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
		Resources res = getResources();
		button.setBackgroundDrawable(res.getDrawable(DrawableResources.buttonBackground));

		button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEUTRAL);
		button.setBackgroundDrawable(res.getDrawable(DrawableResources.buttonBackground));
	}

	/****************************************
	 * Called when the camera has a new frame
	 ****************************************/
	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{

		/* Process new frame */
		TrainingTask t = new TrainingTask(this, trainingState);

		t.execute();
	}

	/****************************************
	 * Sets the application parameters and opens the camera
	 ****************************************/
	@Override
	protected void onResume()
	{
		super.onResume();

		/* Show information dialog */
		if (!prefs.getBoolean("training_info", false))
		{
			showDialog(0);
		}

		// Load application parameters
		config = new AppConfig(getBaseContext());
		final String security_level = prefs.getString("security_level", "med");

		// Apply the security level setting
		if (security_level.equals("max"))
			config.securityLevel = SecurityLevel.MAXIMUM;
		else if (security_level.equals("low"))
			config.securityLevel = SecurityLevel.LOW;

		/* Apply the liveness setting */
		final String liveness_status = prefs.getString("liveness_status", "off");
		if (liveness_status.equals("high"))
			config.livenessLevel = LivenessLevel.HIGH;
		else if (liveness_status.equals("low"))
			config.livenessLevel = LivenessLevel.LOW;

		// Open the camera
		startCamera(config);
	}

}
