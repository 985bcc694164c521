/*
 * Maps MAXIMUM, MEDIUM and LOW to 100, 90 and 85, returned by getValue.
 */
package dalbefen.Lib;

public enum SecurityLevel{
	MAXIMUM (100),
	MEDIUM (90),
	LOW (85);
	SecurityLevel(int levelVal) { this.value = levelVal; }
	private final int value;
	public final int getValue() { return value; }
}
