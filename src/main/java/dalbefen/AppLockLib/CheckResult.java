/*
 * Names three possible outcomes of a check; holds no data.
 */
package dalbefen.AppLockLib;

public enum CheckResult {
	Correct,
	Animate,
	Wrong
}
