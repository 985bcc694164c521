package dalbefen.AppLock;

/**
 * Color IDs, type byte 0x0b; indices 0 to 0x0c give 13 colors. The number is a resource ID, not an
 * ARGB value. Resolve it through Resources.getColor before drawing with it.
 */
public final class ColorRes {
	public static final int color_7f0b0000=0x7f0b0000;
	public static final int color_7f0b0001=0x7f0b0001;
	public static final int color_7f0b0002=0x7f0b0002;
	public static final int color_7f0b0003=0x7f0b0003;
	public static final int color_7f0b0004=0x7f0b0004;
	public static final int color_7f0b0005=0x7f0b0005;
	public static final int color_7f0b0006=0x7f0b0006;
	public static final int color_7f0b0007=0x7f0b0007;
	public static final int color_7f0b0008=0x7f0b0008;
	public static final int color_7f0b0009=0x7f0b0009;
	public static final int color_7f0b000a=0x7f0b000a;
	public static final int color_7f0b000b=0x7f0b000b;
	public static final int color_7f0b000c=0x7f0b000c;
}
