/*
 * Four no-argument callbacks an implementer must supply, all returning void.
 */
package dalbefen.AppLockLib;

public interface LockCallback {
	
	public void onSuccess();
	public void onFailure();
	public void onAnimationEnd();
	public void onReset();

}
