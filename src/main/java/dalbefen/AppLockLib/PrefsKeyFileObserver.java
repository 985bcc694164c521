package dalbefen.AppLockLib;

import android.os.FileObserver;

import java.io.File;

/**
 * This class is used to check if key files are present or absent
 */
final class PrefsKeyFileObserver extends FileObserver {

    private final PasswordStore owner;
    /** Create a Key file observer, and get PasswordStore instance */
    PrefsKeyFileObserver(PasswordStore owner, String parent) {
        super(parent, FileObserver.CLOSE_WRITE | FileObserver.DELETE | FileObserver.CREATE
                | FileObserver.MOVED_TO);
        this.owner = owner;
    }

    @Override
	public void onEvent(int event, String fname) {
        if ("gesture.key".equals(fname)) {
        	PasswordStore.gestureKeyPresent.set((new File(PasswordStore.gestureKeyPath).length() > 0));
        } else if ("password.key".equals(fname)) {
        	PasswordStore.passwordKeyPresent.set((new File(PasswordStore.passwordKeyPath).length() > 0));
        }
    }
}
