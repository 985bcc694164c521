/*
 * Robolectric tests of the settings screen and the screens around it. Each test clears shared
 * state, seeds preferences, a PIN, a fake front camera or the resolution cache, then builds
 * Settings, CustomListPreference, LockService or AppList and checks preferences, started
 * activities and services. Many tests write preferences while Settings is running, so they depend
 * on the screen reacting to those writes: header keys grow or shrink a group, and lock_mode or
 * notification_visibility open info dialogs. ShadowDialogActivity creates managed dialogs before
 * preparing them, so their buttons exist. Camera sizes and the app list are awaited by idling the
 * main looper for at most 5 seconds.
 */
package dalbefen.AppLockLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.preference.CheckBoxPreference;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dalbefen.AppLock.AppList;
import dalbefen.AppLock.LockService;
import dalbefen.AppLock.Settings;
import dalbefen.Lib.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDialogActivity.class)
public class SettingsTest {
	private Application app;
	/**
	 * The same store Settings reads. Tests write to it after the screen is up to trigger its
	 * reactions.
	 */
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// Nulls the cached PreferenceStore instance, so it must run before getPreferences for the
		// fetch below to start fresh. It also clears the password flags and camera list and makes
		// AsyncTasks run inline on the calling thread.
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceStore.getPreferences(app);
	}

	private SettingsFrameWork startSettings() {
		// setup runs create, start, resume and visible, so the rows are built and the stored state
		// has been applied before any assert.
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	/**
	 * A saved PIN, one front camera and two cached sizes: what the screen needs to enable its rows
	 * without finding sizes itself.
	 */
	private void withLockAndCamera() {
		new PasswordStore(app).savePassword("1234");
		TestSupport.addFrontCamera();
		ResolutionCache.writeResolutions("640x480,320x240", app);
	}

	@Test
	public void withoutLockTheScreenSendsToSetup() {
		SettingsFrameWork settings = startSettings();
		assertEquals(ChooseAlternativeLock.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertFalse(settings.findPreference("service_checkbox").isEnabled());
	}

	@Test
	public void headerExpandsAndCollapsesItsGroup() {
		withLockAndCamera();
		SettingsFrameWork settings = startSettings();
		// With face_header unset only the header row is in the group; setting it adds three rows
		// (1 + 3 = 4) and clearing it removes them again.
		assertEquals(1, settings.faceCategory.getPreferenceCount());
		prefs.edit().putBoolean("face_header", true).apply();
		assertEquals(4, settings.faceCategory.getPreferenceCount());
		prefs.edit().putBoolean("face_header", false).apply();
		assertEquals(1, settings.faceCategory.getPreferenceCount());
	}

	@Test
	public void summariesFollowTheStoredValues() {
		withLockAndCamera();
		// These values are stored before the screen starts, so the summaries come from reading
		// them at creation.
		prefs.edit().putBoolean("face_header", true).putString("security_level", "max")
				.putString("liveness_status", "low").putInt("face_recognition", 3).apply();
		SettingsFrameWork settings = startSettings();
		// The stored value "max" is shown as "Maximum", and "low" as "Low".
		assertEquals("Maximum", settings.findPreference("security_level").getSummary().toString());
		assertEquals("Low", settings.findPreference("liveness_status").getSummary().toString());
		// The stored count 3 is formatted into the count summary string.
		assertEquals(app.getString(StringResources.faceRecognitionCountSummary, 3),
				settings.findPreference("face_recognition").getSummary().toString());
		// The PIN saved by withLockAndCamera selects the PIN summary for the alternative row.
		assertEquals(app.getString(StringResources.alternativePinSummary),
				settings.findPreference("alternative").getSummary().toString());
		// The row opens the list of security levels
		assertEquals(1, settings.findPreference("security_level").getIntent().getIntExtra("showDialog", -1));
	}

	@Test
	public void listPickIsStoredAndClosesTheList() {
		// Opens list 1 directly, as the security_level row does. With security_level unset,
		// position 1 still comes up checked.
		Activity list = Robolectric.buildActivity(CustomListPreference.class,
				new Intent().putExtra("showDialog", 1)).setup().get();
		ListView view = (ListView) list.findViewById(android.R.id.list);
		assertEquals(1, view.getCheckedItemPosition());
		// Picking position 2 stores "low" and finishes the list activity.
		view.performItemClick(null, 2, 2);
		assertEquals("low", prefs.getString("security_level", ""));
		assertTrue(list.isFinishing());
	}

	@Test
	public void resolutionListOpensBeforeTheSizesAreCached() {
		assertFalse(ResolutionCache.hasCacheFile(app));
		// With no cache file, list 3 must still stay open rather than finish at once.
		Activity list = Robolectric.buildActivity(CustomListPreference.class,
				new Intent().putExtra("showDialog", 3)).setup().get();
		assertFalse(list.isFinishing());
	}

	@Test
	public void infoDialogBoxKeepsItAway() {
		withLockAndCamera();
		SettingsFrameWork settings = startSettings();
		// Switching lock_mode to lockscreen while the screen runs shows an info dialog.
		prefs.edit().putString("lock_mode", "lockscreen").apply();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((CheckBox) dialog.findViewById(StringResources.infoCheckbox)).setChecked(true);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the click posted to the main looper before the preference is read.
		TestSupport.idle();
		assertTrue(prefs.getBoolean("lockscreen_info", false));

		// Leaving lockscreen and choosing it again no longer shows the dialog once lockscreen_info
		// is true.
		prefs.edit().putString("lock_mode", "applock").apply();
		prefs.edit().putString("lock_mode", "lockscreen").apply();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void reshownInfoDialogWritesItsOwnKey() {
		withLockAndCamera();
		startSettings();
		// The notification dialog is shown first and dismissed with its box unticked. The
		// lockscreen dialog is then shown and dismissed, so both dialogs now exist on the
		// activity.
		prefs.edit().putString("notification_visibility", "gone").apply();
		AlertDialog notification = (AlertDialog) ShadowDialog.getLatestDialog();
		notification.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		prefs.edit().putString("lock_mode", "lockscreen").apply();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		// Flipping the value back shows the first dialog object again. Ticking its box must write
		// notification_info, not the key of the lockscreen dialog shown in between.
		prefs.edit().putString("notification_visibility", "show").apply();
		prefs.edit().putString("notification_visibility", "gone").apply();
		assertTrue(notification.isShowing());
		((CheckBox) notification.findViewById(StringResources.infoCheckbox)).setChecked(true);
		notification.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(prefs.getBoolean("notification_info", false));
		assertFalse(prefs.getBoolean("lockscreen_info", false));
	}

	@Test
	public void serviceCheckboxStartsAndStopsTheService() {
		withLockAndCamera();
		SettingsFrameWork settings = startSettings();
		((CheckBoxPreference) settings.findPreference("service_checkbox")).setChecked(true);
		// Ticking starts LockService and unticking stops it. Both are read from the application
		// shadow's started and stopped lists.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LockService.class.getName(), started.getComponent().getClassName());
		((CheckBoxPreference) settings.findPreference("service_checkbox")).setChecked(false);
		assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void keyguardSettingReachesTheRunningService() throws Exception {
		withLockAndCamera();
		// Stored before the service exists, so it is created in lockscreen mode with
		// service_checkbox on.
		prefs.edit().putString("lock_mode", "lockscreen").putBoolean("service_checkbox", true)
				.putBoolean("locking_modes_header", true).apply();
		ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
		LockServiceFrameWork running = service.get();
		// Ends the monitor loop and waits for its thread, so it cannot run on while the keyguard
		// lock is inspected.
		running.running = false;
		running.monitorThread.join();
		KeyguardManager.KeyguardLock keyguard = running.keyguardLock;
		assertFalse(shadowOf(keyguard).isEnabled());

		SettingsFrameWork settings = startSettings();
		// Drops earlier starts, so the next started service is the intent sent by ticking
		// keyguard_mode.
		shadowOf(app).clearStartedServices();
		((CheckBoxPreference) settings.findPreference("keyguard_mode")).setChecked(true);
		// Delivers that intent to the same service instance as start id 2, after which the
		// keyguard lock is enabled again.
		service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		assertTrue(shadowOf(keyguard).isEnabled());
	}

	@Test
	public void refusedAdminRightsAreUnchecked() {
		withLockAndCamera();
		prefs.edit().putBoolean("locking_modes_header", true).apply();
		SettingsFrameWork settings = startSettings();
		((CheckBoxPreference) settings.findPreference("admin_rights")).setChecked(true);
		// Ticking admin_rights starts an activity; a RESULT_CANCELED reply must leave the
		// preference false.
		Intent request = shadowOf(settings).getNextStartedActivity();
		shadowOf(settings).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertFalse(prefs.getBoolean("admin_rights", true));
	}

	@Test
	public void cameraSizesEndInTheNearestSizeAndTheCache() throws Exception {
		// No resolution cache is written here, so the screen finds the sizes itself. The face row
		// stays disabled until then, and the loop polls for it for at most 5 seconds.
		new PasswordStore(app).savePassword("1234");
		TestSupport.addFrontCamera();
		SettingsFrameWork settings = startSettings();
		long end = System.currentTimeMillis() + 5000;
		while (!settings.faceRecognitionPreference.isEnabled() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			TestSupport.idle();
		}

		String sizes = ResolutionCache.readResolutions(app);
		// Recomputes the expected pick: the cached size whose area is closest to 640 * 480 =
		// 307200, with ties going to the later size because of <=. For example, 320x240 has area
		// 76800, a delta of 230400.
		int best = Integer.MAX_VALUE;
		String nearest = null;
		for (String size : sizes.split(",")) {
			String[] sides = size.split("x");
			int delta = Math.abs(Integer.parseInt(sides[0]) * Integer.parseInt(sides[1]) - 640 * 480);
			if (delta <= best) {
				best = delta;
				nearest = size;
			}
		}
		// The screen's previewSizes and the cache hold the same number of sizes, and
		// camera_resolution holds the nearest one.
		assertEquals(settings.previewSizes.size(), sizes.split(",").length);
		assertEquals(nearest, prefs.getString("camera_resolution", ""));
		assertTrue(settings.faceRecognitionPreference.isEnabled());
	}

	@Test
	public void noFrontCameraDisablesTheFaceRows() {
		new PasswordStore(app).savePassword("1234");
		// No camera is added, so the face row is disabled and its summary names the missing front
		// camera.
		SettingsFrameWork settings = startSettings();
		assertFalse(settings.faceRecognitionPreference.isEnabled());
		assertEquals(app.getString(StringResources.noFrontCameraSummary),
				settings.faceRecognitionPreference.getSummary().toString());
	}

	/**
	 * A launcher entry for the package manager shadow. The label is set as nonLocalizedLabel, so
	 * no string resource is needed.
	 */
	private static ResolveInfo launcherActivity(String packageName, String name, String label) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = name;
		info.nonLocalizedLabel = label;
		return info;
	}

	/* The app list over Alpha and two launcher rows of one package, Beta One and Beta Two */
	private ActivityController<AppList> startAppList() throws Exception {
		// All three entries answer one MAIN/LAUNCHER query; two of them share package com.b.
		Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, launcherActivity("com.a", "com.a.Main", "Alpha"));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, launcherActivity("com.b", "com.b.One", "Beta One"));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, launcherActivity("com.b", "com.b.Two", "Beta Two"));

		ActivityController<AppList> controller = Robolectric.buildActivity(AppList.class).setup();
		long end = System.currentTimeMillis() + 5000;
		// The adapter may be empty right after setup, so the main looper is idled until rows
		// appear or 5 seconds pass.
		while (controller.get().getListAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			TestSupport.idle();
		}
		return controller;
	}

	@Test
	public void checkedAppsAreStoredAndTheServiceIsTold() throws Exception {
		// With service_checkbox on, pausing the list must send LockService an intent with
		// dbChanged set.
		prefs.edit().putBoolean("service_checkbox", true).apply();
		ActivityController<AppList> controller = startAppList();
		AppListFrameWork list = controller.get();
		ListView view = list.getListView();
		assertEquals("Alpha", list.getItemAt(0).getAppName());
		// Row 1's group names give Beta Two, the other launcher of package com.b.
		assertEquals("Beta Two", list.getItemAt(1).getGroupNames());
		view.performItemClick(null, 0, 0);
		// Beta One takes Beta Two, a row of the same package, along
		view.performItemClick(null, 1, 1);
		assertTrue(view.isItemChecked(2));
		// Pausing writes the checked rows to BlackListDatabase: three entries in all, covering
		// com.a and com.b.
		controller.pause();

		List<String> stored = new BlackListDatabase(app).getPackages();
		assertTrue(stored.contains("com.a"));
		assertTrue(stored.contains("com.b"));
		assertEquals(3, stored.size());
		Intent told = shadowOf(app).getNextStartedService();
		assertTrue(told.getBooleanExtra("dbChanged", false));
	}

	@Test
	public void tappedRowShowsItsTick() throws Exception {
		ListView view = startAppList().get().getListView();
		// Passing the row's own view as the clicked view lets its checkbox update. A second click
		// on row 0 clears the tick again.
		view.performItemClick(view.getChildAt(0), 0, 0);
		TestSupport.idle();
		assertTrue(((CheckBox) view.getChildAt(0).findViewById(ViewIds.appChecked)).isChecked());
		view.performItemClick(view.getChildAt(0), 0, 0);
		TestSupport.idle();
		assertFalse(((CheckBox) view.getChildAt(0).findViewById(ViewIds.appChecked)).isChecked());
	}
}
