package dalbefen.AppLockLib;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import dalbefen.Lib.OpStatus;
import dalbefen.Lib.VerificationAPI;

/**
 * Displays the password unlock screen.
 */
public abstract class PasswordFrameWork extends Activity implements TextView.OnEditorActionListener
{

	/* Service intent that is started once unlocked */
	protected abstract Intent getResultIntent();

	/* Unlocks and updates the face model if requested */
	private void unlock()
	{

		/* Update face model if face mode is enabled */
		if (faceCheckBox.isChecked())
		{
			if (VerificationAPI.updateFaceModel(PasswordFrameWork.this) == OpStatus.OK)
			{
				int faceCount = preferences.getInt("face_recognition", 0);
				preferences.edit().putInt("face_recognition", faceCount + 1).apply();
			}
		}
		/* If liveness mode is enabled clear liveness status */
		else if (livenessCheckBox.isChecked())
		{
			preferences.edit().remove("liveness_status").apply();
		}

		Intent intent = getResultIntent();
		intent.putExtra("unlocked", true);
		startService(intent);
		finish();
	}

	/* Password text field */
	private TextView passwordField;

	/* Alternative password keypad */
	private PasswordEntryKeyboardView keyboard;

	/* Display messages to user */
	private TextView messageView;

	/* Controller for the keypad */
	private KeyboardController keyboardHelper;

	/* Password type */
	private int passwordType;

	/* Shared preferences */
	protected SharedPreferences preferences;

	/* Password settings */
	private PasswordStore lockSettings;

	/* Is the password alphabetic */
	private Boolean isAlphabeticPassword;

	/* Check box for enabling face mode */
	protected CheckBox faceCheckBox;

	/* Check box for enabling liveness mode */
	private CheckBox livenessCheckBox;

	/* Is face verification enabled */
	protected boolean faceVerifyEnabled;
	/* Is liveness verification enabled */
	protected boolean liveVerifyEnabled;

	/* Hooks up the views and listeners */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		setContentView(LayoutResources.passwordLock);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		preferences = PreferenceStore.getPreferences(this);
		lockSettings = new PasswordStore(this, preferences);

		// Resources
		keyboard = (PasswordEntryKeyboardView) findViewById(StringResources.keyboardView);
		passwordField = (TextView) findViewById(StringResources.passwordEntry);
		passwordField.setOnEditorActionListener(this);
		messageView = (TextView) findViewById(StringResources.headerText);
		passwordType = lockSettings.getPasswordType();
		keyboardHelper = new KeyboardController(this, keyboard, passwordField);

		isAlphabeticPassword = (passwordType == DevicePolicyManager.PASSWORD_QUALITY_ALPHABETIC)
				|| (passwordType == DevicePolicyManager.PASSWORD_QUALITY_ALPHANUMERIC);

		boolean vibration = lockSettings.isHapticEnabled();

		keyboardHelper.loadVibrationPattern(vibration ? ArrayResources.hapticPattern : 0);

		if (isAlphabeticPassword)
			messageView.setText(ResourceIds.passwordPrompt);
		else
			messageView.setText(ResourceIds.pinPrompt);

		keyboardHelper.setMode(isAlphabeticPassword ? KeyboardController.MODE_ALPHA : KeyboardController.MODE_NUMERIC);

		keyboard.requestFocus();

		faceCheckBox = ((CheckBox) findViewById(StringResources.faceCheckbox));
		livenessCheckBox = ((CheckBox) findViewById(StringResources.livenessCheckbox));

		// Get face verification state
		faceVerifyEnabled = getIntent().getBooleanExtra("faceVerify", true);
		liveVerifyEnabled = getIntent().getBooleanExtra("liveVerify", true);
	}

	/* Triggered if user presses enter on the keypad */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{

		boolean handled = false;

		if (actionId == EditorInfo.IME_NULL)
		{
			String password = passwordField.getText().toString();
			if (lockSettings.checkPassword(password))
			{

				// Update the face model
				if (faceCheckBox.isChecked())
				{
					if (VerificationAPI.updateFaceModel(PasswordFrameWork.this) == OpStatus.OK)
					{
						int faceCount = preferences.getInt("face_recognition", 0);
						preferences.edit().putInt("face_recognition", faceCount + 1).apply();
					}
				}
				// Clear the liveness status
				else if (livenessCheckBox.isChecked())
				{
					preferences.edit().remove("liveness_status").apply();
				}

				// Start the unlock service
				Intent intent = getResultIntent();
				intent.putExtra("unlocked", true);
				startService(intent);
				finish();
			}
			else
			{
				if (isAlphabeticPassword)
					messageView.setText(ResourceIds.wrongPassword);
				else
					messageView.setText(ResourceIds.wrongPin);
				passwordField.setText("");
			}
			handled = true;
		}

		return handled;
	}

	/* Called when the activity receives a new intent */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		faceVerifyEnabled = intent.getBooleanExtra("faceVerify", true);
		liveVerifyEnabled = intent.getBooleanExtra("liveVerify", true);
	}

	/* Called when the view is shown */
	@Override
	protected void onResume()
	{
		super.onResume();
		keyboard.requestFocus();
		passwordField.requestFocus();

		if (!faceVerifyEnabled)
		{
			livenessCheckBox.setChecked(false);

			findViewById(StringResources.livenessLayout).setVisibility(View.GONE);

			Bitmap face = VerificationAPI.getFaceImage(this);
			
			if (face != null)
			{
				((ImageView) findViewById(StringResources.faceImage)).setImageBitmap(face);

				findViewById(StringResources.faceLayout).setVisibility(View.VISIBLE);

			}
			else
			{
				faceCheckBox.setChecked(false);
				findViewById(StringResources.faceLayout).setVisibility(View.GONE);
			}

		}
		else if (!liveVerifyEnabled)
		{
			faceCheckBox.setChecked(false);

			findViewById(StringResources.faceLayout).setVisibility(View.GONE);

			findViewById(StringResources.livenessLayout).setVisibility(View.VISIBLE);
		}
		else
		{
			faceCheckBox.setChecked(false);
			livenessCheckBox.setChecked(false);

			findViewById(StringResources.faceLayout).setVisibility(View.GONE);
			findViewById(StringResources.livenessLayout).setVisibility(View.GONE);
		}
	}

	/* The back button triggers the home intent */
	@Override
	public void onBackPressed()
	{

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);

		ResolveInfo r = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

		startActivity(intent);

		if (!r.activityInfo.name.contains("ResolverActivity"))
			finish();
	}
}
