package dalbefen.AppLock;

import dalbefen.AppLockLib.ChooseLockPasswordFrameWork;

/** Sets up a PIN or a password. */
public class ChooseLockPassword extends ChooseLockPasswordFrameWork {
}
