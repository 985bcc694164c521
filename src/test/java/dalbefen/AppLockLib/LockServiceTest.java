/*
 * Robolectric tests of LockService: locking when a blacklisted package comes to the front, the
 * lock delay, reloading the list, lock-screen mode with the keyguard, the notification setting and
 * starting at boot. setUp blacklists two packages and puts a launcher in front through a faked
 * task list. startService stops the monitor thread, so each test runs one TopActivityMonitor step
 * at a time on its own thread and reads the next started activity to see whether the Verify screen
 * came up. Commands reach the running service through startCommand with a boolean extra, and
 * screen events through real broadcasts followed by TestSupport.idle().
 */
package dalbefen.AppLockLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import dalbefen.AppLock.BootReceiver;
import dalbefen.AppLock.LockService;
import dalbefen.AppLock.Verify;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
	private Application app;
	private SharedPreferences prefs;
	private ServiceController<LockService> controller;
	private LockServiceFrameWork service;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceStore.getPreferences(app);
		lockPackages("com.locked", "com.other.locked");
		toFront("com.launcher");
	}

	/**
	 * Clears the list first so that the packages from setUp do not stay locked, and closes the
	 * database once the writes are done.
	 */
	private void lockPackages(String... packages) {
		BlackListDatabase database = new BlackListDatabase(app);
		database.clearPackages();
		for (String name : packages) {
			database.addPackage(name);
		}
		database.close();
	}

	private void toFront(String packageName) {
		// The faked list holds one task, so that package is the only one the ActivityManager
		// reports as running in front.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/* Starts the service and ends its monitor thread, so that the test runs the monitor's steps */
	private void startService() throws InterruptedException {
		controller = Robolectric.buildService(LockService.class, new Intent().putExtra("applock_start", true));
		service = controller.create().startCommand(0, 1).get();
		// Clearing running and joining waits until the thread has left its loop; the started
		// activities are cleared afterwards so that a lock screen the thread opened before
		// stopping does not count in the test.
		service.running = false;
		service.monitorThread.join();
		shadowOf(app).clearNextStartedActivities();
	}

	private void send(String extra) {
		// Each command is a new intent whose only extra is the named flag, such as "unlocked" or
		// "dbChanged".
		controller.withIntent(new Intent().putExtra(extra, true)).startCommand(0, 2);
	}

	/* One step of the monitor; true when it started the lock screen */
	private boolean monitorLocks() {
		// Takes the next started activity off the queue, so each step sees only what it started
		// itself; null means nothing was started.
		new TopActivityMonitor(service).run();
		Intent started = shadowOf(app).getNextStartedActivity();
		return started != null && started.getComponent().getClassName().equals(Verify.class.getName());
	}

	@Test
	public void lockedPackageInFrontIsLockedOnceUntilItLeaves() throws Exception {
		// A free package passes and a locked one opens Verify and becomes pendingPackage; after
		// "unlocked" it stays open while in front, but leaving for a free package and coming back
		// locks it again.
		startService();
		toFront("com.free");
		assertFalse(monitorLocks());
		toFront("com.locked");
		assertTrue(monitorLocks());
		assertEquals("com.locked", service.pendingPackage);

		send("unlocked");
		assertFalse(monitorLocks());
		toFront("com.free");
		assertFalse(monitorLocks());
		toFront("com.locked");
		assertTrue(monitorLocks());
	}

	@Test
	public void lockDelayLetsAppsThroughForItsMinutes() throws Exception {
		// A delay of "5" minutes lets even a different locked package through right after an
		// unlock; once 5 * 60000 = 300000 ms have passed, the same package in front locks.
		prefs.edit().putString("lock_delay", "5").apply();
		startService();
		toFront("com.locked");
		assertTrue(monitorLocks());
		send("unlocked");
		toFront("com.other.locked");
		assertFalse(monitorLocks());
		TestSupport.advance(5 * 60000);
		assertTrue(monitorLocks());
	}

	@Test
	public void screenOffDelayEndsWhenTheScreenGoesOff() throws Exception {
		// With "screen_off", unlocked apps pass until ACTION_SCREEN_OFF arrives, and then the next
		// step locks.
		prefs.edit().putString("lock_delay", "screen_off").apply();
		startService();
		toFront("com.locked");
		assertTrue(monitorLocks());
		send("unlocked");
		toFront("com.other.locked");
		assertFalse(monitorLocks());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		TestSupport.idle();
		assertTrue(monitorLocks());
	}

	@Test
	public void dbChangedTakesTheNewList() throws Exception {
		startService();
		// The service keeps its old list until "dbChanged", so com.free passes at first; the
		// launcher step in between brings com.free back to the front as a new arrival, which then
		// locks under the new list.
		lockPackages("com.free");
		toFront("com.free");
		assertFalse(monitorLocks());
		send("dbChanged");
		toFront("com.launcher");
		monitorLocks();
		toFront("com.free");
		assertTrue(monitorLocks());
	}

	@Test
	public void lockScreenModeDisablesKeyguardOnceSimIsReadyAndLocksAfterTimeout() throws Exception {
		// The SIM needs a PIN, so the keyguard stays enabled until the SIM turns READY and a
		// service-state change arrives. With a timeout of "30" seconds, a screen off for 10 s
		// starts nothing when it comes back on, while a gap of exactly 30 s opens Verify.
		prefs.edit().putString("lock_mode", "lockscreen").putString("timeout", "30").apply();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
		startService();
		KeyguardManager.KeyguardLock keyguard = service.keyguardLock;
		assertTrue(shadowOf(keyguard).isEnabled());
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		new ServiceStateListener(service).onServiceStateChanged(new ServiceState());
		assertFalse(shadowOf(keyguard).isEnabled());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		TestSupport.idle();
		ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		TestSupport.idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		TestSupport.idle();
		ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		TestSupport.idle();
		assertEquals(Verify.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Stopping the service gives the keyguard back
		controller.destroy();
		assertTrue(shadowOf(keyguard).isEnabled());
	}

	@Test
	public void notificationFollowsItsSetting() throws Exception {
		// By default the foreground notification carries notificationText as its title; "icon"
		// keeps the notification without a title, and "gone" shows none. The service is destroyed
		// between runs so that each start reads the setting afresh.
		startService();
		Notification shown = shadowOf(service).getLastForegroundNotification();
		assertNotNull(shown);
		assertEquals(app.getString(ResourceIds.notificationText),
				shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		controller.destroy();

		prefs.edit().putString("notification_visibility", "icon").apply();
		startService();
		shown = shadowOf(service).getLastForegroundNotification();
		assertNull(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
		controller.destroy();

		prefs.edit().putString("notification_visibility", "gone").apply();
		startService();
		assertNull(shadowOf(service).getLastForegroundNotification());
	}

	@Test
	public void bootStartsTheServiceOnlyWithBothSettingsOn() {
		// "service_checkbox" alone does not start the service at boot; "service_bootstart" must be
		// set too.
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		prefs.edit().putBoolean("service_checkbox", true).apply();
		new BootReceiver().onReceive(app, boot);
		assertNull(shadowOf(app).getNextStartedService());

		prefs.edit().putBoolean("service_bootstart", true).apply();
		new BootReceiver().onReceive(app, boot);
		assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
