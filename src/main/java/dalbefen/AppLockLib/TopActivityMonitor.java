/*
 * Polling loop that about every 50 ms writes the top task's package and activity class into the
 * service's shared fields. When monitoring is on and the package differs from lastPackage, it
 * starts the service's lock intent if that package is monitored. The body runs at least once and
 * repeats while service.running is true.
 */
package dalbefen.AppLockLib;

import android.app.ActivityManager;
import android.os.SystemClock;

import java.util.List;

/* Check if the top activity is in the protected list */
final class TopActivityMonitor implements Runnable
{

	TopActivityMonitor(LockServiceFrameWork service)
	{
		this.service = service;
	}

	@Override
	public final void run()
	{

		final String own_package_name = service.context.getPackageName();

		do
		{

			Thread.yield();
			SystemClock.sleep(50);

			// Asks for one task; index 0 is the most recent, and its top activity is read.
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = service.activityManager.getRunningTasks(1);

			service.currentPackage = runningTaskInfo.get(0).topActivity.getPackageName();
			service.currentActivity = runningTaskInfo.get(0).topActivity.getClassName();

			// Check if current app is in the protected list
			if (!service.currentPackage.equals(service.lastPackage) && service.monitoring)
			{
				// Activities of this app outside the listed screens are skipped and leave
				// lastPackage untouched; the listed screens and every other package go on to the
				// check.
				if (!(service.currentPackage.equals(own_package_name) && !(service.currentActivity.equals(own_package_name + ".MainActivity")
						|| service.currentActivity.equals(own_package_name + ".Training")
						|| service.currentActivity.equals(own_package_name + ".ChooseLockPassword")
						|| service.currentActivity.equals(own_package_name + ".ChooseLockPattern") || service.currentActivity.equals("dalbefen.AppLockLib.ChooseAlternativeLock") || service.currentActivity
							.equals("dalbefen.AppLockLib.WebActivity"))))
				{

					// Set previously used package
					service.lastPackage = service.currentPackage;

					if (service.monitoredPackages.contains(service.currentPackage))
					{
						// lastPackage is cleared, so the next poll that finds a monitored package
						// different from "" locks again, even when it is the same app as before.
						service.pendingPackage = service.lastPackage;
						service.lastPackage = "";
						service.startActivity(service.lockIntent);
					}
				}
			}
		}
		while (service.running);
	}

	final LockServiceFrameWork service;
}
