package dalbefen.Lib;

/**
 * getValue gives 100, 90 and 85 in declaration order, so a higher ordinal means a lower value.
 */
public enum JpegQuality{
	MAXIMUM (100),
	MEDIUM (90),
	LOW (85);
	JpegQuality(int qualityVal) { this.value = qualityVal; }
	private final int value;
	public final int getValue() { return value; }
}
