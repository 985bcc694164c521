/*
 * Pairs OK with code 0 and FAILED with 1, a code readable only inside the enum.
 */
package dalbefen.Lib;

public enum CallStatus{
	OK(0),
	FAILED(1);
	CallStatus(int code) { this.code = code; }
	private final int code;
	private int getCode() { return code; }
}
