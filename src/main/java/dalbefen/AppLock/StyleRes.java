package dalbefen.AppLock;

/**
 * Style IDs, type byte 0x0a; indices 0 to 5 give six styles.
 */
public final class StyleRes {
	public static final int style_7f0a0000=0x7f0a0000;
	public static final int style_7f0a0001=0x7f0a0001;
	public static final int style_7f0a0002=0x7f0a0002;
	public static final int style_7f0a0003=0x7f0a0003;
	public static final int style_7f0a0004=0x7f0a0004;
	public static final int style_7f0a0005=0x7f0a0005;
}
