/*
 * Maps STILL to 0 and VIDEO to 1, read back through getValue.
 */
package dalbefen.Lib;

public enum MotionMode {

	STILL(0),
	VIDEO(1);

	private final int value;

	MotionMode(int val) {
		this.value = val;
	}

	public final int getValue() {
		return value;
	}

}
