package dalbefen.AppLockLib;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock service. TopActivityMonitor watches the front app on a thread of its own and starts
 * the lock screen for a locked package. The "unlocked" extra lets the stopped app through and
 * applies the lock delay. The lock-screen mode also shows the lock screen when the screen comes
 * on after being off for the timeout, with the system keyguard disabled or dismissed.
 */
public abstract class LockServiceFrameWork extends Service {

	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "lock_service";

	Context context;
	ActivityManager activityManager;
	TelephonyManager telephonyManager;
	KeyguardManager.KeyguardLock keyguardLock;
	private KeyguardManager keyguardManager;

	/* Written by the monitor thread */
	volatile String currentPackage = "";
	volatile String currentActivity = "";
	volatile String lastPackage = "";
	/* The locked package that the lock screen stopped */
	volatile String pendingPackage = "";
	volatile List<String> monitoredPackages = new ArrayList<String>();
	volatile Intent lockIntent;
	/* Cleared while a lock delay lets the apps through */
	volatile boolean monitoring = true;
	/* Cleared to end the monitor thread */
	volatile boolean running;
	Thread monitorThread;

	private SharedPreferences prefs;
	private Handler handler;
	private boolean lockScreenMode;
	private boolean keyguardDisabled;
	private PhoneStateListener simListener;
	private String lockDelay;
	private boolean waitingForScreenOff;
	/* elapsedRealtime when the screen went off, -1 while it is on */
	private long screenOffTime = -1;

	private final Runnable delayEnded = new Runnable() {
		@Override
		public void run() {
			monitoring = true;
		}
	};

	private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				screenOffTime = SystemClock.elapsedRealtime();
				if (waitingForScreenOff) {
					waitingForScreenOff = false;
					monitoring = true;
				}
			} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				if (lockScreenMode && screenOffTime >= 0) {
					String timeout = prefs.getString("timeout", "5");
					if (timeout.equals("none")
							|| SystemClock.elapsedRealtime() - screenOffTime >= Long.parseLong(timeout) * 1000) {
						startActivity(lockIntent);
					}
				}
				screenOffTime = -1;
			}
		}
	};

	/* The lock screen's intent */
	protected abstract Intent getLockIntent();

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		keyguardLock = keyguardManager.newKeyguardLock("applock");
		prefs = PreferenceStore.getPreferences(this);
		handler = new Handler();

		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, filter, RECEIVER_EXPORTED);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (monitorThread == null) {
			lockDelay = prefs.getString("lock_delay", "none");
			loadPackages();
			showNotification();
			setLockScreenMode(prefs.getString("lock_mode", "applock").equals("lockscreen"));
			running = true;
			monitorThread = new Thread(new TopActivityMonitor(this), "TopActivityMonitor");
			monitorThread.start();
		}
		if (intent != null) {
			if (intent.getBooleanExtra("dbChanged", false)) {
				loadPackages();
			}
			if (intent.getBooleanExtra("unlocked", false)) {
				onUnlocked();
			}
			if (intent.getBooleanExtra("delay_changed", false)) {
				lockDelay = prefs.getString("lock_delay", "none");
			}
			if (intent.getBooleanExtra("lockscreen_changed", false)) {
				setLockScreenMode(prefs.getString("lock_mode", "applock").equals("lockscreen"));
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		handler.removeCallbacks(delayEnded);
		unregisterReceiver(screenReceiver);
		setLockScreenMode(false);
		stopForeground(true);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void loadPackages() {
		BlackListDatabase database = new BlackListDatabase(this);
		monitoredPackages = database.getPackages();
		database.close();
	}

	/* The app that was stopped goes through; then the lock delay or the lock-screen steps */
	private void onUnlocked() {
		if (pendingPackage.length() > 0) {
			lastPackage = pendingPackage;
			pendingPackage = "";
		}
		if (!lockScreenMode) {
			applyLockDelay();
			return;
		}
		if (prefs.getBoolean("keyguard_mode", false)) {
			keyguardManager.exitKeyguardSecurely(new KeyguardExitListener(this));
		}
		if (prefs.getBoolean("clear_home", false)) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			String homescreen = prefs.getString("homescreen", "");
			if (homescreen.length() == 0) {
				home.addCategory(Intent.CATEGORY_HOME);
			} else {
				String[] launcher = homescreen.split(",");
				home.setClassName(launcher[0], launcher[1]);
			}
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
		}
	}

	/* none locks again at once, screen_off when the screen goes off, a number after that many minutes */
	private void applyLockDelay() {
		handler.removeCallbacks(delayEnded);
		waitingForScreenOff = false;
		if (lockDelay.equals("none")) {
			monitoring = true;
		} else if (lockDelay.equals("screen_off")) {
			monitoring = false;
			waitingForScreenOff = true;
		} else {
			monitoring = false;
			handler.postDelayed(delayEnded, Long.parseLong(lockDelay) * 60000);
		}
	}

	/* Switches the lock-screen mode and what it changes: the keyguard and the recent apps */
	private void setLockScreenMode(boolean on) {
		lockScreenMode = on;
		lockIntent = getLockIntent();
		lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (on && prefs.getBoolean("clear_recents", false)) {
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		}

		boolean disable = on && !prefs.getBoolean("keyguard_mode", false);
		if (disable && !keyguardDisabled) {
			keyguardDisabled = true;
			int sim = telephonyManager.getSimState();
			if (sim == TelephonyManager.SIM_STATE_PIN_REQUIRED || sim == TelephonyManager.SIM_STATE_PUK_REQUIRED) {
				// The keyguard is disabled once the SIM is unlocked
				simListener = new ServiceStateListener(this);
				telephonyManager.listen(simListener, PhoneStateListener.LISTEN_SERVICE_STATE);
			} else {
				keyguardLock.disableKeyguard();
			}
		} else if (!disable && keyguardDisabled) {
			keyguardDisabled = false;
			if (simListener != null) {
				telephonyManager.listen(simListener, PhoneStateListener.LISTEN_NONE);
				simListener = null;
			}
			keyguardLock.reenableKeyguard();
		}
	}

	/*
	 * show: a notification that says the service guards the apps; icon: only the icon; gone: none.
	 * The channel's low importance keeps both silent.
	 */
	private void showNotification() {
		String visibility = prefs.getString("notification_visibility", "show");
		if (visibility.equals("gone")) {
			return;
		}
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				getString(ResourceIds.notificationVisibilityTitle), NotificationManager.IMPORTANCE_LOW));
		Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(DrawableResources.notificationIcon)
				.setOngoing(true);
		if (visibility.equals("show")) {
			builder.setContentTitle(getString(ResourceIds.notificationText));
		}
		startForeground(NOTIFICATION_ID, builder.build());
	}
}
