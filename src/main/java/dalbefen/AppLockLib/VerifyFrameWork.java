package dalbefen.AppLockLib;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import dalbefen.Lib.AppConfig;
import dalbefen.Lib.EnrollMode;
import dalbefen.Lib.LivenessLevel;
import dalbefen.Lib.OpStatus;
import dalbefen.Lib.SecurityLevel;
import dalbefen.Lib.VerificationAPI;

/****************************************
 * Core verification class
 ****************************************/
public abstract class VerifyFrameWork extends FaceRecoFrameWork
{

	protected Button passwordButton;

	/* Main thread message queue */
	Handler handler;

	/* Camera and recognition parameters */
	private AppConfig config;

	/* Cleared when verification should stop */
	boolean running = true;

	public abstract Intent getUnlockIntent();

	/* Frame object used for verification */
	private VerifyState verificationState;

	/* Unlocks the app and updates the face model */
	protected final void unlockApp()
	{
		Intent intent = getUnlockIntent();
		intent.putExtra("unlocked", true);
		if (VerificationAPI.updateFaceModel(this) == OpStatus.OK)
		{
			Toast.makeText(this, "Face model updated!", Toast.LENGTH_LONG).show();

			int faceCount = prefs.getInt("face_recognition", 0);

			prefs.edit().putInt("face_recognition", faceCount + 1).apply();
		}

		startService(intent);
		finish();
	}

	/* Intent that starts the password view */
	private Intent passwordIntent;

	/* Clicked when the user presses the password button */
	public void clickPasswordButton(View view)
	{

		handler.removeCallbacks(timeoutTask);
		handler.removeCallbacks(fallbackTask);

		passwordIntent = getPasswordIntent();

		/* Pass information about face and liveness status to the next view */
		if (verificationState != null && verificationState.finished)
		{
			passwordIntent.putExtra("faceVerify", verificationState.allowedOnce);
			passwordIntent.putExtra("liveVerify", verificationState.secondaryAllowed);
		}

		startActivity(passwordIntent);

		finish();
	}

	/* Password settings */
	protected PasswordStore lockSettings;

	/* Callbacks posted to the handler during verification */
	public Runnable timeoutTask = new VerifyTimeoutRunnable(this);

	public Runnable fallbackTask = new PasswordClickRunnable(this);

	/* Returns the intent that starts the password view */
	protected abstract Intent getPasswordIntent();

	/* The back button triggers the home intent */
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo r = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

		startActivity(intent);

		if (!r.activityInfo.name.contains("ResolverActivity"))
			finish();
	}

	/****************************************
	 * Hooks up the view with preview, and initializes the instances
	 ****************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		// Layout
		setContentView(LayoutResources.verify);
		previewView = (Preview) findViewById(StringResources.verifyPreview);

		super.onCreate(savedInstanceState);

		lockSettings = new PasswordStore(this, prefs);

		passwordButton = (Button) findViewById(StringResources.passwordButton);

		// Hide the toolbar, or the password button if there is no toolbar,
		// when the bypass is not visible
		if (!prefs.getBoolean("visible_bypass", true))
		{
			final LinearLayout toolBar = (LinearLayout) findViewById(StringResources.toolbar);
			if (toolBar != null)
			{
				toolBar.setVisibility(View.GONE);
			}
			else
			{
				passwordButton.setVisibility(View.GONE);
			}

		}

		handler = new Handler();

		// Add a long click listener
		drawView.setOnLongClickListener(new PasswordLongClickListener(this));
	}

	@Override
	protected void onDestroy()
	{

		super.onDestroy();
	}

	/****************************************
	 * Executed when the activity closes
	 ****************************************/
	@Override
	protected void onPause()
	{
		super.onPause();

		// Remove pending callbacks
		handler.removeCallbacks(timeoutTask);
		handler.removeCallbacks(fallbackTask);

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

		VerificationAPI.release();
	}

	/****************************************
	 * Executes the verify task every time a camera frame is received
	 ****************************************/
	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		new VerifyTask(this, verificationState).execute();
	}

	/****************************************
	 * Executed when the activity starts
	 ****************************************/
	@Override
	protected void onResume()
	{

		super.onResume();

		this.running = true;

		/* Set the message on the 'password' button */
		final long type = lockSettings.getPasswordType();
		if (type == DevicePolicyManager.PASSWORD_QUALITY_SOMETHING)
		{
			passwordButton.setText(ResourceIds.usePattern);
		}
		else if (type == DevicePolicyManager.PASSWORD_QUALITY_NUMERIC)
		{
			passwordButton.setText(ResourceIds.usePin);
		}
		else
		{
			passwordButton.setText(ResourceIds.usePassword);
		}

		// Load configuration parameters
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

		// Apply the automatic enrollment setting
		if (prefs.getBoolean("auto_enroll", true))
			config.enrollMode = EnrollMode.AUTOMATIC;

		// Open camera
		startCamera(config);
	}

	/**************************************************
	 * Called when the new camera preview is ready
	 **************************************************/
	@Override
	protected final void onPreviewReady()
	{

		// Create frame
		verificationState = new VerifyState(this);

		// Allocate a buffer for one preview frame
		verificationState.faceData = new byte[(int) (config.frameWidth * config.frameHeight * 1.5)];
		verificationState.timeoutPosted = false;
		verificationState.handler = handler;

		verificationState.camera = camera;
		verificationState.view = (DrawFaceDataVerify) drawView;

		// Set the buffer for the camera
		verificationState.camera.addCallbackBuffer(verificationState.faceData);

		// Security flags
		verificationState.allowedOnce = false;
		verificationState.secondaryAllowed = false;
		verificationState.finished = false;

	}

}
