/*
 * Pairs OK with code 0 and FAILED with 1, a code readable only inside the enum.
 */
package dalbefen.Lib;

public enum ProcessStatus{
	OK(0),
	FAILED(1);
	ProcessStatus(int code) { this.code = code; }
	private final int code;
	private int getCode() { return code; }
}
