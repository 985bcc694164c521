/*
 * Maps AUTOMATIC to 0 and MANUAL to 1, read back through getValue.
 */
package dalbefen.Lib;

public enum EnrollMode {

	AUTOMATIC(0),
	MANUAL(1);

	private final int value;

	EnrollMode(int val) {
		this.value = val;
	}

	public final int getValue() {
		return value;
	}

}
