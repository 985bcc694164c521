/*
 * Maps HIGH, LOW and OFF to 55, 30 and 0; getValue returns these, not ordinal().
 */
package dalbefen.Lib;

public enum LivenessLevel {

	HIGH(55),
	LOW(30),
	OFF(0);

	private final int value;

	LivenessLevel(int val) {
		this.value = val;
	}

	public final int getValue() {
		return value;
	}
}
