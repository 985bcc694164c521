package dalbefen.AppLock;

import android.content.Intent;

import dalbefen.AppLockLib.MainActivityFrameWork;

/** The launcher: after the licence agreement it opens the settings screen. */
public class MainActivity extends MainActivityFrameWork {

	@Override
	protected void startApp() {
		startActivity(new Intent(this, Settings.class));
		finish();
	}
}
