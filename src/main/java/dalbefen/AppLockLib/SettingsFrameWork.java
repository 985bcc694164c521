/*
 * Runs a settings screen for a locking service, built on PreferenceActivity. onCreate loads the
 * preference XML and registers the activity as listener on the screen's SharedPreferences. It then
 * collapses or expands five categories according to stored "_header" booleans. Each later edit
 * reaches onSharedPreferenceChanged, which starts or stops the service through the subclass's
 * getServiceIntent, rebuilds categories, shows info dialogs by id, or asks for device admin, and
 * then calls updateSummaries to rewrite row summaries from stored values. onResume probes for a
 * front camera, disables the face and camera rows when there is none or while the resolution cache
 * is missing, syncs admin_rights with the device policy manager, and launches the subclass's setup
 * intent when no secure lock is set.
 */
package dalbefen.AppLockLib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Subclasses supply the service intent, the setup intent and onSetupNeeded. Because the activity
 * listens to its own preference file, every change made through this screen, and every write the
 * class makes itself (such as in onResume), is routed through onSharedPreferenceChanged.
 */
public abstract class SettingsFrameWork extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Holds the last dialog built by either info-dialog factory; it is overwritten on each call,
	 * while onCreateDialog works with its own local variable of the same name.
	 */
	private AlertDialog dialog;
	private AlertDialog.Builder dialogBuilder;
	protected SharedPreferences sharedPreferences;
	/**
	 * Reassigned by both dialog factories and by onResume, so whichever editor was created last is
	 * the one this field holds.
	 */
	SharedPreferences.Editor prefsEditor;
	Context baseContext;
	private PasswordStore lockManager;
	/**
	 * Milliseconds to wait before a scroll runnable runs after a category is expanded. The
	 * runnable is posted on the list view so it runs after the rows just added have been handed to
	 * the list.
	 */
	private int refreshDelay = 200;

	// Feature lock
	private Preference serviceCheckboxPreference;

	// Applock service
	PreferenceCategory serviceManagementCategory;
	/**
	 * Every row is kept in a field even while its category is collapsed. removeAll detaches the
	 * rows from the screen, and expanding re-adds them from these fields, so the fields must be
	 * filled before the first removeAll.
	 */
	private Preference serviceBootStartPreference;
	private Preference notificationVisibilityPreference;
	protected Preference serviceExternalPreference;

	// Lockscreen
	PreferenceCategory lockingModesCategory;
	/**
	 * Which locking rows are attached depends on two things: the locking_modes_header flag and the
	 * current lock_mode value.
	 */
	private Preference lockModePreference;
	private Preference lockDelayPreference;
	private Preference timeoutPreference;
	private Preference homescreenPreference;
	private Preference adminRightsPreference;
	private Preference keyguardModePreference;
	private Preference clearRecentsPreference;
	protected Preference clearHomePreference;

	// Feature verification
	PreferenceCategory verificationCategory;
	private Preference alternativePreference;
	private Preference hapticPreference;
	private Preference visiblePatternPreference;
	private Preference visibleBypassPreference;

	// Face settings
	PreferenceCategory faceCategory;
	/**
	 * Face and camera rows are package-private, so other code in the same package can reach them
	 * without accessors. disableFaceAndCameraPrefs and enableFaceAndCameraPrefs toggle all five of
	 * them together.
	 */
	Preference faceRecognitionPreference;
	Preference securityLevelPreference;
	Preference livenessStatusPreference;
	private Preference autoEnrollPreference;

	// Camera settings
	PreferenceCategory cameraCategory;
	Preference cameraResolutionPreference;
	Preference cameraRotationPreference;
	/**
	 * Declared volatile, so a value written on one thread is visible to onPause on the UI thread,
	 * which releases it when it is non-null.
	 */
	volatile Camera camera;
	List<Camera.Size> previewSizes;
	/**
	 * Handed to a new background thread in onResume whenever the resolution cache file does not
	 * exist yet.
	 */
	private Runnable cameraResolutionTask = new CameraSizeLoader(this);
	Runnable resolutionSaverTask = new CameraResolutionSaver(this);
	/**
	 * Front camera index set in onResume, where -1 means the device was probed and no front camera
	 * was found.
	 */
	int cameraId;

	/**
	 * Called again for each start or stop. The caller puts one boolean extra on the returned
	 * intent before using it, so an instance that is reused would still carry the extras from
	 * earlier calls.
	 */
	public abstract Intent getServiceIntent();

	/**
	 * Greys out the five face and camera rows and sets the given string resource as their summary.
	 * updateSummaries skips disabled rows, so this text stays until the rows are enabled again and
	 * summaries are refreshed.
	 */
	protected final void disableFaceAndCameraPrefs(int textId) {

		faceRecognitionPreference.setEnabled(false);
		faceRecognitionPreference.setSummary(textId);

		securityLevelPreference.setEnabled(false);
		securityLevelPreference.setSummary(textId);

		cameraResolutionPreference.setEnabled(false);
		cameraResolutionPreference.setSummary(textId);

		cameraRotationPreference.setEnabled(false);
		cameraRotationPreference.setSummary(textId);

		livenessStatusPreference.setEnabled(false);
		livenessStatusPreference.setSummary(textId);
	}

	/**
	 * Only re-enables the rows and leaves their summaries untouched; the next updateSummaries call
	 * replaces the status text with values read from preferences.
	 */
	void enableFaceAndCameraPrefs() {
		faceRecognitionPreference.setEnabled(true);

		securityLevelPreference.setEnabled(true);
		cameraResolutionPreference.setEnabled(true);
		cameraRotationPreference.setEnabled(true);
		livenessStatusPreference.setEnabled(true);
	}

	/**
	 * showDialog creates a dialog only once per id, so each dialog's buttons hold its own box and
	 * key.
	 */
	private Dialog createInfoDialog(String key, int msg) {
		prefsEditor = getPreferenceScreen().getSharedPreferences().edit();
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(StringResources.infoDialogTitle);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflates the shared info layout. Both dialog factories use the same layout and look up
		// the same text and checkbox ids inside it.
		View layout = inflater.inflate(LayoutResources.infoDialog,
				(ViewGroup) findViewById(StringResources.infoRoot));

		TextView text = (TextView) layout
				.findViewById(StringResources.infoText);
		text.setText(msg);
		// ScrollingMovementMethod lets long info text scroll inside the TextView instead of being
		// cut off.
		text.setMovementMethod(new ScrollingMovementMethod());

		CheckBox dialogCheckBox = (CheckBox) layout
				.findViewById(StringResources.infoCheckbox);

		dialogBuilder.setView(layout);
		// Not cancelable, so back and outside taps cannot close the dialog; only the button closes
		// it. That button's listener receives the checkbox and the preference key.
		dialogBuilder.setCancelable(false);

		dialogBuilder.setPositiveButton(StringResources.dialogPositiveButton,
				new PreferenceCheckboxDismissListener(this, dialogCheckBox, key));
		dialog = dialogBuilder.create();
		return dialog;
	}

	/**
	 * Builds the same layout as createInfoDialog but with two buttons. The positive button uses
	 * PreferenceCheckboxListener instead of the dismiss variant, and the neutral button's listener
	 * also gets the intent to start.
	 */
	private Dialog createInfoDialogWithIntent(String key, int msg, Intent intent) {
		prefsEditor = getPreferenceScreen().getSharedPreferences().edit();
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(StringResources.infoDialogTitle);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(LayoutResources.infoDialog,
				(ViewGroup) findViewById(StringResources.infoRoot));

		TextView text = (TextView) layout
				.findViewById(StringResources.infoText);
		text.setText(msg);
		text.setMovementMethod(new ScrollingMovementMethod());

		CheckBox dialogCheckBox = (CheckBox) layout
				.findViewById(StringResources.infoCheckbox);

		dialogBuilder.setView(layout);
		dialogBuilder.setCancelable(false);

		dialogBuilder.setPositiveButton(StringResources.dialogPositiveButton,
				new PreferenceCheckboxListener(this, dialogCheckBox, key));
		// The neutral button receives the checkbox, the key and the intent, so that this button
		// can act on all three.
		dialogBuilder.setNeutralButton(StringResources.dialogWebButton,
				new PreferenceCheckboxIntentListener(this, dialogCheckBox, key, intent));

		dialog = dialogBuilder.create();
		return dialog;
	}

	/**
	 * Populate the preferences screen with the ones of the expanded headers
	 */
	private void initPreferences() {
		// Repeats the category setup done at the end of onCreate. Each category is looked up, its
		// rows are stored in fields, and then the category is emptied and filled again according
		// to its header flag.
		PreferenceScreen root = getPreferenceScreen();

		// Service
		serviceManagementCategory = (PreferenceCategory) root.findPreference("service_management");
		// Rows are fetched before removeAll, so the fields still hold them after they are detached
		// from the screen.
		serviceCheckboxPreference = serviceManagementCategory.findPreference("service_checkbox");
		serviceBootStartPreference = serviceManagementCategory.findPreference("service_bootstart");
		notificationVisibilityPreference = serviceManagementCategory.findPreference("notification_visibility");
		serviceExternalPreference = serviceManagementCategory.findPreference("service_external");
		// A missing header flag counts as collapsed, which leaves only the category's first row
		// visible.
		if(!sharedPreferences.getBoolean("service_management_header", false)){
			serviceManagementCategory.removeAll();
			serviceManagementCategory.addPreference(serviceCheckboxPreference);
		} else {
			serviceManagementCategory.removeAll();
			serviceManagementCategory.addPreference(serviceCheckboxPreference);			
			serviceManagementCategory.addPreference(serviceBootStartPreference);
			serviceManagementCategory.addPreference(notificationVisibilityPreference);			
			serviceManagementCategory.addPreference(serviceExternalPreference);
		}
		
		// Verification
		verificationCategory = (PreferenceCategory) root.findPreference("verification");
		alternativePreference = verificationCategory.findPreference("alternative");
		hapticPreference = verificationCategory.findPreference("haptic");
		visiblePatternPreference = verificationCategory.findPreference("visible_pattern");
		visibleBypassPreference = verificationCategory.findPreference("visible_bypass");
		if(!sharedPreferences.getBoolean("verification_header", false)){
			verificationCategory.removeAll();
			verificationCategory.addPreference(alternativePreference);
		} else {
			verificationCategory.removeAll();
			verificationCategory.addPreference(alternativePreference);			
			verificationCategory.addPreference(hapticPreference);
			verificationCategory.addPreference(visiblePatternPreference);			
			verificationCategory.addPreference(visibleBypassPreference);
		}
		
		// Face settings
		faceCategory = (PreferenceCategory) root.findPreference("face");
		faceRecognitionPreference = faceCategory.findPreference("face_recognition");
		securityLevelPreference = faceCategory.findPreference("security_level");
		livenessStatusPreference = faceCategory.findPreference("liveness_status");
		autoEnrollPreference = faceCategory.findPreference("auto_enroll");
		if(!sharedPreferences.getBoolean("face_header", false)){
			faceCategory.removeAll();
			faceCategory.addPreference(faceRecognitionPreference);
		} else {
			faceCategory.removeAll();
			faceCategory.addPreference(faceRecognitionPreference);
			faceCategory.addPreference(securityLevelPreference);
			faceCategory.addPreference(livenessStatusPreference);
			faceCategory.addPreference(autoEnrollPreference);
		}
			
		// Camera settings
		cameraCategory = (PreferenceCategory) root.findPreference("camera_settings");
		cameraResolutionPreference = cameraCategory.findPreference("camera_resolution");
		cameraRotationPreference = cameraCategory.findPreference("camera_rotation");
		// The camera category has no row that is always visible, so collapsing it leaves it empty.
		if(!sharedPreferences.getBoolean("camera_settings_header", false)){
			cameraCategory.removeAll();
		} else {
			cameraCategory.removeAll();
			cameraCategory.addPreference(cameraResolutionPreference);
			cameraCategory.addPreference(cameraRotationPreference);
		}
		
		// Locking modes
		lockingModesCategory = (PreferenceCategory) root.findPreference("locking_modes");
		lockModePreference = lockingModesCategory.findPreference("lock_mode");
		lockDelayPreference = lockingModesCategory.findPreference("lock_delay");		
		timeoutPreference = lockingModesCategory.findPreference("timeout");
		homescreenPreference = lockingModesCategory.findPreference("homescreen");
		clearHomePreference = lockingModesCategory.findPreference("clear_home");
		adminRightsPreference = lockingModesCategory.findPreference("admin_rights");	
		keyguardModePreference = lockingModesCategory.findPreference("keyguard_mode");		
		clearRecentsPreference = lockingModesCategory.findPreference("clear_recents");		
		if(!sharedPreferences.getBoolean("locking_modes_header", false)){
			lockingModesCategory.removeAll();
			lockingModesCategory.addPreference(lockModePreference);
		} else {
			lockingModesCategory.removeAll();
			lockingModesCategory.addPreference(lockModePreference);
			// lock_mode defaults to applock. The value "lockscreen" shows six rows after the mode
			// row; any other value shows only the delay and admin rows.
			if(sharedPreferences.getString("lock_mode", "applock").equals("lockscreen")){
				lockingModesCategory.addPreference(timeoutPreference);
				lockingModesCategory.addPreference(clearHomePreference);							
				lockingModesCategory.addPreference(homescreenPreference);							
				lockingModesCategory.addPreference(keyguardModePreference);					
				lockingModesCategory.addPreference(clearRecentsPreference);
				lockingModesCategory.addPreference(adminRightsPreference);
			} else {
				lockingModesCategory.addPreference(lockDelayPreference);
				lockingModesCategory.addPreference(adminRightsPreference);
			}
		}		
	}

	// Update the summaries for lists, sliders etc. in case that they have
	// changed
	protected final void updateSummaries() {
		// Each block looks up its row by key again. Rows in a collapsed category are detached and
		// come back as null, so they are skipped, as are disabled rows.
		PreferenceScreen root = getPreferenceScreen();

		// Notification visibility
		Preference preference = root.findPreference("notification_visibility");
		if (preference != null && preference.isEnabled()) {
			String visibility = sharedPreferences.getString(
					"notification_visibility", "show");
			// The entry arrays are read by position, so each array resource must keep the order
			// this mapping assumes: show to 0, icon to 1, any other value to 2.
			String[] visibilities = getResources().getStringArray(
					ArrayResources.notificationVisibilityEntries);
			if (visibility.equals("show")) {
				preference.setSummary(visibilities[0]);
			} else if (visibility.equals("icon")) {
				preference.setSummary(visibilities[1]);
			} else {
				preference.setSummary(visibilities[2]);
			}
		}

		// Security level
		preference = root.findPreference("security_level");
		if (preference != null && preference.isEnabled()) {
			// Here the array order differs from the order of the values: max maps to 0, med (the
			// default) to 1, and any other value to 2.
			String level = sharedPreferences.getString("security_level",
					"med");
			String[] levels = getResources().getStringArray(
					ArrayResources.securityLevelEntries);
			if (level.equals("med")) {
				preference.setSummary(levels[1]);
			} else if (level.equals("max")) {
				preference.setSummary(levels[0]);
			} else {
				preference.setSummary(levels[2]);
			}
		}

		// Liveness status
		preference = root.findPreference("liveness_status");
		if (preference != null && preference.isEnabled()) {
			// off is the default and maps to the last entry; high maps to the first entry, and any
			// other value maps to the middle one.
			String status = sharedPreferences.getString("liveness_status",
					"off");
			String[] statuses = getResources().getStringArray(
					ArrayResources.livenessEntries);
			if (status.equals("off")) {
				preference.setSummary(statuses[2]);
			} else if (status.equals("high")) {
				preference.setSummary(statuses[0]);
			} else {
				preference.setSummary(statuses[1]);
			}
		}

		// cameraResolutionPreference
		preference = root.findPreference("camera_resolution");
		if (preference != null && preference.isEnabled()) {
			// Shows the stored resolution string as it is; the summary is empty when nothing has
			// been stored yet.
			preference.setSummary(sharedPreferences.getString(
					"camera_resolution", ""));
		}

		// cameraRotationPreference
		preference = root.findPreference("camera_rotation");
		if (preference != null && preference.isEnabled()) {
			// Only the four right-angle values set a summary; any other stored value leaves the
			// previous summary in place.
			String value = sharedPreferences.getString("camera_rotation", "0");
			String[] values = getResources().getStringArray(
					ArrayResources.cameraRotationEntries);
			if (value.equals("0")) {
				preference.setSummary(values[0]);
			} else if (value.equals("90")) {
				preference.setSummary(values[1]);
			} else if (value.equals("180")) {
				preference.setSummary(values[2]);
			} else if (value.equals("270")) {
				preference.setSummary(values[3]);
			}
		}

		// Lock mode
		preference = root.findPreference("lock_mode");
		if (preference != null && preference.isEnabled()) {
			String summary = sharedPreferences.getString(
					"lock_mode", "applock");
			String[] options = getResources().getStringArray(
					ArrayResources.lockModeEntries);
			// Any value other than applock, such as lockscreen, takes the second entry.
			if (summary.equals("applock")) {
				preference.setSummary(options[0]);
			} else{
				preference.setSummary(options[1]);
			}
		}

		// Lock delay
		preference = root.findPreference("lock_delay");
		if (preference != null && preference.isEnabled()) {
			// Values that are not listed leave the summary unchanged. For example, a stored "10"
			// selects delays[4], and a stored "screen_off" selects delays[1].
			String delay = sharedPreferences.getString(
					"lock_delay", "none");
			String[] delays = getResources().getStringArray(
					ArrayResources.lockDelayEntries);
			if (delay.equals("none")) {
				preference.setSummary(delays[0]);
			} else if (delay.equals("screen_off")) {
				preference.setSummary(delays[1]);
			} else if (delay.equals("1")) {
				preference.setSummary(delays[2]);
			} else if (delay.equals("5")) {
				preference.setSummary(delays[3]);
			} else if (delay.equals("10")) {
				preference.setSummary(delays[4]);
			} else if (delay.equals("20")) {
				preference.setSummary(delays[5]);
			} else if (delay.equals("30")) {
				preference.setSummary(delays[6]);
			} else if (delay.equals("60")) {
				preference.setSummary(delays[7]);
			}
		}

		// Timeout
		preference = root.findPreference("timeout");
		if (preference != null && preference.isEnabled()) {
			// The default "5" selects timeouts[1]; a stored "300" selects timeouts[6]. Values that
			// are not listed keep the old summary.
			String timeout = sharedPreferences.getString(
					"timeout", "5");
			String[] timeouts = getResources().getStringArray(
					ArrayResources.timeoutEntries);
			if (timeout.equals("none")) {
				preference.setSummary(timeouts[0]);
			} else if (timeout.equals("5")) {
				preference.setSummary(timeouts[1]);
			} else if (timeout.equals("15")) {
				preference.setSummary(timeouts[2]);
			} else if (timeout.equals("30")) {
				preference.setSummary(timeouts[3]);
			} else if (timeout.equals("60")) {
				preference.setSummary(timeouts[4]);
			} else if (timeout.equals("120")) {
				preference.setSummary(timeouts[5]);
			} else if (timeout.equals("300")) {
				preference.setSummary(timeouts[6]);
			} else if (timeout.equals("600")) {
				preference.setSummary(timeouts[7]);
			} else if (timeout.equals("1800")) {
				preference.setSummary(timeouts[8]);
			}
		}

		// Homescreen list item
		preference = root.findPreference("homescreen");
		if (preference != null && preference.isEnabled()) {
			// The stored value is comma-separated, and its first field is a package name. The
			// label of that installed app becomes the summary, so "a.b,c" is looked up as package
			// a.b.
			String summary = sharedPreferences
					.getString("homescreen", "");
			if (summary.equals("")) {
				preference.setSummary(StringResources.homescreenDefaultSummary);
			} else {
				try {

					ApplicationInfo app;
					app = getPackageManager().getApplicationInfo(
							summary.split(",")[0], 0);

					preference.setSummary(getPackageManager()
							.getApplicationLabel(app));

				} catch (PackageManager.NameNotFoundException e) {
					// If the package is no longer installed, the exception is printed and the
					// summary keeps whatever it held before.
					e.printStackTrace();
				}

			}
		}

		// Face settings
		preference = root.findPreference("face_recognition");
		if (preference != null && preference.isEnabled()) {
			// face_recognition holds a count. 1 gets the singular text, 3 gets the count text
			// formatted with 3, and 0 or less gets the "none" text.
			int summaryValue = sharedPreferences.getInt("face_recognition", 0);
			if (summaryValue == 1) {
				preference.setSummary(StringResources.faceRecognitionSingleSummary);
			} else if (summaryValue > 1) {
				preference.setSummary(getString(
						StringResources.faceRecognitionCountSummary, summaryValue));
			} else {
				preference.setSummary(StringResources.faceRecognitionNoneSummary);
			}
		}

		preference = root.findPreference("alternative");

		if (preference != null && preference.isEnabled()) {
			// The summary follows the password type reported by lockManager:
			// PASSWORD_QUALITY_SOMETHING is shown as a pattern, NUMERIC as a PIN, and every other
			// type as a password.
			long type = lockManager.getPasswordType();

			if (type == DevicePolicyManager.PASSWORD_QUALITY_SOMETHING) {
				preference.setSummary(StringResources.alternativePatternSummary);
			} else if (type == DevicePolicyManager.PASSWORD_QUALITY_NUMERIC) {
				preference.setSummary(StringResources.alternativePinSummary);
			} else {
				preference.setSummary(StringResources.alternativePasswordSummary);
			}
		}

	}
	
	/**
	 * React to changed settings
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// A running service reads the lock mode, the keyguard and the recents rows again.
		if (key.equals("lock_mode") || key.equals("keyguard_mode") || key.equals("clear_recents")) {
			// The intent carries lockscreen_changed and is sent only while service_checkbox is on;
			// when the service is off, nothing is sent.
			Intent serviceIntent = getServiceIntent();
			serviceIntent.putExtra("lockscreen_changed", true);

			if (sharedPreferences.getBoolean("service_checkbox", false)) {
				this.startService(serviceIntent);
			}
		}

		// This chain is separate from the check above, so lock_mode, keyguard_mode and
		// clear_recents also go on to their own branches below.
		if (key.equals("service_checkbox")) {
			Intent serviceIntent = getServiceIntent();
			serviceIntent.putExtra("applock_start", true);

			// Ticking the box starts the service with applock_start set; unticking it stops the
			// service using an intent from the same subclass method.
			if (sharedPreferences.getBoolean(key, false)) {
				this.startService(serviceIntent);
			} else {
				this.stopService(serviceIntent);
			}
		} else if (key.equals("lock_delay")) {
			// The delay_changed extra is sent only while the service checkbox is on.
			Intent serviceIntent = getServiceIntent();
			serviceIntent.putExtra("delay_changed", true);

			if (sharedPreferences.getBoolean("service_checkbox", false)) {
				this.startService(serviceIntent);
			}
		} else if (key.equals("lock_mode")) {
			String summary = sharedPreferences.getString("lock_mode", "applock");
			// The locking rows are rebuilt for the new mode only when the category is expanded; in
			// a collapsed category only the mode row is showing anyway.
			if (this.sharedPreferences.getBoolean("locking_modes_header", false)) {							
				lockingModesCategory.removeAll();
				lockingModesCategory.addPreference(lockModePreference);
				if(summary.equals("lockscreen")){
					lockingModesCategory.addPreference(timeoutPreference);
					lockingModesCategory.addPreference(clearHomePreference);							
					lockingModesCategory.addPreference(homescreenPreference);							
					lockingModesCategory.addPreference(keyguardModePreference);					
					lockingModesCategory.addPreference(clearRecentsPreference);
					lockingModesCategory.addPreference(adminRightsPreference);
				} else {
					lockingModesCategory.addPreference(lockDelayPreference);
					lockingModesCategory.addPreference(adminRightsPreference);
				}
			}				
			// Dialog 0 appears on each switch to lockscreen until the lockscreen_info flag is
			// true.
			if (summary.equals("lockscreen") && !this.sharedPreferences.getBoolean("lockscreen_info", false)) {
				this.showDialog(0);
			}				
		} else if (key.equals("notification_visibility")) {			
			Intent serviceIntent = getServiceIntent();
			if (sharedPreferences.getBoolean("service_checkbox", false)) {
				// A visibility change restarts the service with a full stop and start, without any
				// extra on the intent.
				this.stopService(serviceIntent);
				this.startService(serviceIntent);
			}
			String summary = sharedPreferences.getString(
					"notification_visibility", "show");
			// Only the value "gone" brings up dialog 1, and only while notification_info is not
			// set.
			if (summary.equals("gone") && !sharedPreferences.getBoolean("notification_info", false)) {
				this.showDialog(1);
			}
		} else if (key.equals("liveness_status")) {
			String summary = sharedPreferences.getString("liveness_status",
					"off");
			// Any liveness level other than off brings up dialog 2, as long as liveness_info is
			// not set.
			if (!summary.equals("off") && !sharedPreferences.getBoolean("liveness_info", false)) {
				this.showDialog(2);
			}			
		} else if (key.equals("admin_rights")) {
			// Ticking the box asks the system to add this receiver as a device admin, and the
			// answer arrives in onActivityResult with request code 1. Unticking removes the admin
			// directly, without a prompt.
			ComponentName receiver = new ComponentName(this, AdminReceiver.class);

			if (sharedPreferences.getBoolean("admin_rights", false)) {
				Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, receiver);
				intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getResources().getString(
								StringResources.adminExplanation));
				startActivityForResult(intent, 1);
			} else {
				DevicePolicyManager devicePolicy = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
				devicePolicy.removeActiveAdmin(receiver);
			}
		} else if (key.equals("visible_bypass")) {
			// Dialog 4 shows when visible_bypass is turned off, while dialogs 5, 6 and 7 show when
			// their options are turned on; each is shown only until its own info flag is set.
			if (!sharedPreferences.getBoolean("visible_bypass", true) && !sharedPreferences.getBoolean("bypass_info", false)) {
				this.showDialog(4);
			}
		} else if(key.equals("service_external")) {
			if(sharedPreferences.getBoolean("service_external", true) && !sharedPreferences.getBoolean("external_info", false)) {
				this.showDialog(5);
			}
		} else if(key.equals("clear_recents")) {
			if(sharedPreferences.getBoolean("clear_recents", true) && !sharedPreferences.getBoolean("recents_info", false)) {
				this.showDialog(6);
			}
		} else if(key.equals("keyguard_mode")) {
			if(sharedPreferences.getBoolean("keyguard_mode", true) && !sharedPreferences.getBoolean("keyguard_info", false)) {
				this.showDialog(7);
			}
		} else if (key.equals("service_management_header")) {
			// header expanded or collapsed
			if(!sharedPreferences.getBoolean("service_management_header", true)){
				serviceManagementCategory.removeAll();
				serviceManagementCategory.addPreference(serviceCheckboxPreference);					
			} else {
				serviceManagementCategory.removeAll();
				serviceManagementCategory.addPreference(serviceCheckboxPreference);			
				serviceManagementCategory.addPreference(serviceBootStartPreference);
				serviceManagementCategory.addPreference(notificationVisibilityPreference);			
				serviceManagementCategory.addPreference(serviceExternalPreference);									
				// Expanding posts a scroll to this group after refreshDelay; collapsing rebuilds
				// the rows without scrolling.
				getListView().postDelayed(new ScrollToFirstGroupRunnable(this) , refreshDelay);
			}			
		} else if (key.equals("verification_header")) {
				
			// This header and the ones below read the flag from the field rather than from the
			// parameter; both refer to the same preference screen file.
			if(!this.sharedPreferences.getBoolean("verification_header", false)){
				verificationCategory.removeAll();
				verificationCategory.addPreference(alternativePreference);					
			} else {
				verificationCategory.removeAll();
				verificationCategory.addPreference(alternativePreference);			
				verificationCategory.addPreference(hapticPreference);
				verificationCategory.addPreference(visiblePatternPreference);			
				verificationCategory.addPreference(visibleBypassPreference);									
				getListView().postDelayed(new ScrollToSecondGroupRunnable(this), refreshDelay);
			}
		} else if (key.equals("face_header")) {
						
			if(!this.sharedPreferences.getBoolean("face_header", false)){
				faceCategory.removeAll();
				faceCategory.addPreference(faceRecognitionPreference);					
			} else {
				faceCategory.removeAll();
				faceCategory.addPreference(faceRecognitionPreference);
				faceCategory.addPreference(securityLevelPreference);
				faceCategory.addPreference(livenessStatusPreference);
				faceCategory.addPreference(autoEnrollPreference);					
				getListView().postDelayed(new ScrollToThirdGroupRunnable(this), refreshDelay);
			}
		} else if (key.equals("camera_settings_header")) {
			
			if(!this.sharedPreferences.getBoolean("camera_settings_header", false)){
				cameraCategory.removeAll();									
			} else {
				cameraCategory.removeAll();
				cameraCategory.addPreference(cameraResolutionPreference);
				cameraCategory.addPreference(cameraRotationPreference);				
				getListView().postDelayed(new ScrollToFourthGroupRunnable(this), refreshDelay);
			}
		} else if (key.equals("locking_modes_header")) {
			// This header clears the category first in both states and adds rows only when it is
			// expanded. The admin row is added once, after the mode-specific rows.
			lockingModesCategory.removeAll();
			lockingModesCategory.addPreference(lockModePreference);
			if(this.sharedPreferences.getBoolean("locking_modes_header", false)) {
				if(sharedPreferences.getString("lock_mode", "applock").equals("lockscreen")){
					lockingModesCategory.addPreference(timeoutPreference);
					lockingModesCategory.addPreference(clearHomePreference);							
					lockingModesCategory.addPreference(homescreenPreference);							
					lockingModesCategory.addPreference(keyguardModePreference);					
					lockingModesCategory.addPreference(clearRecentsPreference);
				} else {
					lockingModesCategory.addPreference(lockDelayPreference);
				}						
				lockingModesCategory.addPreference(adminRightsPreference);					
				getListView().postDelayed(new ScrollToBottomRunnable(this), refreshDelay);
			}
		}
		// Every key ends with a summary refresh, handled or not, because a rebuilt category and a
		// new value can both change what the rows should show.
		updateSummaries();
	}
	
	/**
	 * Set correct state for admin rights settings
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 is the admin request. If it is refused, setChecked(false) stores admin_rights
		// as false, which calls the listener again and takes the removeActiveAdmin branch. All
		// other request codes go to the superclass.
		switch (requestCode) {
		case 1:
			if (resultCode != RESULT_OK) {
				PreferenceScreen screen = getPreferenceScreen();
				CheckBoxPreference box = (CheckBoxPreference) screen
						.findPreference("admin_rights");
				box.setChecked(false);

			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The XML must be loaded first, because getPreferenceScreen is null until it has been.
		addPreferencesFromResource(XmlResources.settings);
		sharedPreferences = getPreferenceScreen().getSharedPreferences();
		// lockManager reads from the same preference file; onResume and updateSummaries both ask
		// it about the lock.
		lockManager = new PasswordStore(this, sharedPreferences);
		baseContext = getBaseContext();
		// Registered here and removed in onDestroy, so the listener stays active for the
		// activity's whole life, including while it is paused.
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);

		PreferenceScreen root = getPreferenceScreen();

		// Service
		serviceManagementCategory = (PreferenceCategory) root.findPreference("service_management");
		serviceCheckboxPreference = serviceManagementCategory.findPreference("service_checkbox");
		serviceBootStartPreference = serviceManagementCategory.findPreference("service_bootstart");
		notificationVisibilityPreference = serviceManagementCategory.findPreference("notification_visibility");
		serviceExternalPreference = serviceManagementCategory.findPreference("service_external");
		// The same expand and collapse rules as in the listener, applied once to the stored header
		// flags when the screen is built.
		if(!sharedPreferences.getBoolean("service_management_header", false)){
			serviceManagementCategory.removeAll();
			serviceManagementCategory.addPreference(serviceCheckboxPreference);
		} else {
			serviceManagementCategory.removeAll();
			serviceManagementCategory.addPreference(serviceCheckboxPreference);			
			serviceManagementCategory.addPreference(serviceBootStartPreference);
			serviceManagementCategory.addPreference(notificationVisibilityPreference);			
			serviceManagementCategory.addPreference(serviceExternalPreference);
		}
		
		// Verification
		verificationCategory = (PreferenceCategory) root.findPreference("verification");
		alternativePreference = verificationCategory.findPreference("alternative");
		hapticPreference = verificationCategory.findPreference("haptic");
		visiblePatternPreference = verificationCategory.findPreference("visible_pattern");
		visibleBypassPreference = verificationCategory.findPreference("visible_bypass");
		if(!sharedPreferences.getBoolean("verification_header", false)){
			verificationCategory.removeAll();
			verificationCategory.addPreference(alternativePreference);
		} else {
			verificationCategory.removeAll();
			verificationCategory.addPreference(alternativePreference);			
			verificationCategory.addPreference(hapticPreference);
			verificationCategory.addPreference(visiblePatternPreference);			
			verificationCategory.addPreference(visibleBypassPreference);
		}
		
		// Face settings
		faceCategory = (PreferenceCategory) root.findPreference("face");
		faceRecognitionPreference = faceCategory.findPreference("face_recognition");
		securityLevelPreference = faceCategory.findPreference("security_level");
		livenessStatusPreference = faceCategory.findPreference("liveness_status");
		autoEnrollPreference = faceCategory.findPreference("auto_enroll");
		if(!sharedPreferences.getBoolean("face_header", false)){
			faceCategory.removeAll();
			faceCategory.addPreference(faceRecognitionPreference);
		} else {
			faceCategory.removeAll();
			faceCategory.addPreference(faceRecognitionPreference);
			faceCategory.addPreference(securityLevelPreference);
			faceCategory.addPreference(livenessStatusPreference);
			faceCategory.addPreference(autoEnrollPreference);
		}
			
		// Camera settings
		cameraCategory = (PreferenceCategory) root.findPreference("camera_settings");
		cameraResolutionPreference = cameraCategory.findPreference("camera_resolution");
		cameraRotationPreference = cameraCategory.findPreference("camera_rotation");
		if(!sharedPreferences.getBoolean("camera_settings_header", false)){
			cameraCategory.removeAll();
		} else {
			cameraCategory.removeAll();
			cameraCategory.addPreference(cameraResolutionPreference);
			cameraCategory.addPreference(cameraRotationPreference);
		}
		
		// Locking modes
		lockingModesCategory = (PreferenceCategory) root.findPreference("locking_modes");
		lockModePreference = lockingModesCategory.findPreference("lock_mode");
		lockDelayPreference = lockingModesCategory.findPreference("lock_delay");		
		timeoutPreference = lockingModesCategory.findPreference("timeout");
		homescreenPreference = lockingModesCategory.findPreference("homescreen");
		clearHomePreference = lockingModesCategory.findPreference("clear_home");
		adminRightsPreference = lockingModesCategory.findPreference("admin_rights");	
		keyguardModePreference = lockingModesCategory.findPreference("keyguard_mode");		
		clearRecentsPreference = lockingModesCategory.findPreference("clear_recents");		
		if(!sharedPreferences.getBoolean("locking_modes_header", false)){
			lockingModesCategory.removeAll();
			lockingModesCategory.addPreference(lockModePreference);
		} else {
			lockingModesCategory.removeAll();
			lockingModesCategory.addPreference(lockModePreference);
			if(sharedPreferences.getString("lock_mode", "applock").equals("lockscreen")){
				lockingModesCategory.addPreference(timeoutPreference);
				lockingModesCategory.addPreference(clearHomePreference);							
				lockingModesCategory.addPreference(homescreenPreference);							
				lockingModesCategory.addPreference(keyguardModePreference);					
				lockingModesCategory.addPreference(clearRecentsPreference);
				lockingModesCategory.addPreference(adminRightsPreference);
			} else {
				lockingModesCategory.addPreference(lockDelayPreference);
				lockingModesCategory.addPreference(adminRightsPreference);
			}
		}		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		Intent intent = null;
		// The ids match the showDialog calls in the listener. Ids 0 and 2 get an extra button
		// carrying an intent for WebActivity with a "url" extra; the others get only the positive
		// button. Any other id, such as 3, returns null.
		switch (id) {
		case 0:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("url", "http://www.vendor.example/en/info#About_lockscreen");
			dialog = createInfoDialogWithIntent("lockscreen_info",
					StringResources.lockscreenInfoText,
					intent);
			break;
			
		case 1:
			dialog = createInfoDialog("notification_info",
					StringResources.notificationInfoText);
			break;
		case 2:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("url", "http://www.vendor.example/en/info#Liveness_detection_guide");
			dialog = createInfoDialogWithIntent("liveness_info",
					StringResources.livenessInfoText,
					intent);
			break;
		case 4:
			dialog = createInfoDialog("bypass_info",
					StringResources.bypassInfoText);
			break;
			
		case 5:
			dialog = createInfoDialog("external_info",
					StringResources.externalInfoText);
			break;
		case 6:
			dialog = createInfoDialog("recents_info",
					StringResources.recentsInfoText);
			break;
		case 7:
			dialog = createInfoDialog("keyguard_info",
					StringResources.keyguardInfoText);
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from the same preference file that onCreate registered with.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Releases any camera the field holds whenever the activity pauses.
		if (camera != null) {
			camera.release();

		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {

		// Runs before each time a dialog is shown, once its buttons exist, and gives the positive
		// and neutral buttons the same background drawable. Only dialogs 0 and 2 have a neutral
		// button, so it is null for the others.
		Button buttonPositive = ((AlertDialog) dialog)
				.getButton(DialogInterface.BUTTON_POSITIVE);

		Resources res = getResources();
		Drawable dialogButtonDrawable = res
				.getDrawable(DrawableResources.buttonBackground);

		buttonPositive.setBackgroundDrawable(dialogButtonDrawable);

		Button buttonNeutral = ((AlertDialog) dialog)
				.getButton(DialogInterface.BUTTON_NEUTRAL);

		if (buttonNeutral != null) {
			buttonNeutral.setBackgroundDrawable(res
					.getDrawable(DrawableResources.buttonBackground));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences preferences = getPreferenceScreen()
				.getSharedPreferences();

		// -2 marks a device that has not been probed yet, since the key is only written after the
		// probe below.
		cameraId = preferences.getInt("cameraID", -2);

		if (cameraId == -2) // equals, if cameraID value is not saved
		{
			// Takes the first front-facing camera in index order. With camera 0 facing back and
			// camera 1 facing front, cameraId becomes 1.
			int noOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo camInfo = new Camera.CameraInfo();
			cameraId = -1;

			for (int i = 0; i < noOfCameras; ++i) {
				Camera.getCameraInfo(i, camInfo);

				if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cameraId = i;
					break;
				}
			}

			prefsEditor = getPreferenceScreen().getSharedPreferences().edit();
			prefsEditor.putInt("cameraID", cameraId);
			// The orientation comes from the last camera inspected: the front camera when one was
			// found, otherwise the last camera probed. With no cameras at all, camInfo is never
			// filled and its initial value is stored.
			prefsEditor.putInt("camera_orientation", camInfo.orientation);
			prefsEditor.apply();
		}

		if (cameraId == -1) // equals, if there were not any front cameras
		{
			// With no front camera, all face and camera rows stay disabled and show the
			// no-front-camera text.
			disableFaceAndCameraPrefs(StringResources.noFrontCameraSummary);
		} else // there was a front camera, so check if there is valid camera
				// resolution file
		{
			// While the cache file is missing, the rows are disabled with a loading summary. Each
			// resume in that state starts a new thread named getCamRes to run cameraResolutionTask
			// off the UI thread.
			if (!ResolutionCache.hasCacheFile(this)) {
				disableFaceAndCameraPrefs(StringResources.cameraResolutionLoadingSummary);
				Thread thread = new Thread(null, cameraResolutionTask,
						"getCamRes");
				thread.start(); // start camera resolution loading thread
			}
		}

		// Check if the admin rights setting is in sync with the actual
		// situation
		ComponentName receiver = new ComponentName(this, AdminReceiver.class);
		DevicePolicyManager devicePolicy = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);

		// The stored flag follows whether the receiver is an active admin, so rights revoked
		// elsewhere untick the box.
		if (devicePolicy.isAdminActive(receiver)) {
			// When the stored value changes, this write is delivered to onSharedPreferenceChanged
			// with key admin_rights.
			sharedPreferences.edit().putBoolean("admin_rights", true).apply();
		} else {
			sharedPreferences.edit().putBoolean("admin_rights", false).apply();
		}

		((CheckBoxPreference) adminRightsPreference).setChecked(sharedPreferences.getBoolean(
				"admin_rights", false));

		// Remind the user that he needs to set password
		if (!lockManager.isSecure()) {
			// Without a secure lock, the service rows are disabled and the setup activity is
			// started on every resume until a lock is set.
			Toast.makeText(getBaseContext(), StringResources.lockNotSetToast,
					Toast.LENGTH_LONG).show();
			serviceCheckboxPreference.setEnabled(false);
			serviceBootStartPreference.setEnabled(false);
			startActivity(getSetupIntent());
		} else {
			serviceCheckboxPreference.setEnabled(true);
			serviceBootStartPreference.setEnabled(true);
		}
		// Runs last so the summaries reflect the camera state and the admin state just updated.
		updateSummaries();
	}

	protected abstract void onSetupNeeded();
	/**
	 * Supplies the activity that onResume starts when lockManager reports no secure lock.
	 */
	protected abstract Intent getSetupIntent();
}
