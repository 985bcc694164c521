package dalbefen.AppLock;

/**
 * Array IDs, type byte 0x04; indices 0 to 9 give ten arrays, read through the Resources array
 * getters.
 */
public final class ArrayRes {
	public static final int array_7f040000=0x7f040000;
	public static final int array_7f040001=0x7f040001;
	public static final int array_7f040002=0x7f040002;
	public static final int array_7f040003=0x7f040003;
	public static final int array_7f040004=0x7f040004;
	public static final int array_7f040005=0x7f040005;
	public static final int array_7f040006=0x7f040006;
	public static final int array_7f040007=0x7f040007;
	public static final int array_7f040008=0x7f040008;
	public static final int array_7f040009=0x7f040009;
}
