package dalbefen.AppLock;

/**
 * Layout IDs, type byte 0x03, of the kind setContentView and LayoutInflater.inflate take. Indices
 * 0x00 to 0x12 run without gaps, so 0x12 = 18 means 19 layouts.
 */
public final class LayoutRes {
	public static final int layout_7f030000=0x7f030000;
	public static final int layout_7f030001=0x7f030001;
	public static final int layout_7f030002=0x7f030002;
	public static final int layout_7f030003=0x7f030003;
	public static final int layout_7f030004=0x7f030004;
	public static final int layout_7f030005=0x7f030005;
	public static final int layout_7f030006=0x7f030006;
	public static final int layout_7f030007=0x7f030007;
	public static final int layout_7f030008=0x7f030008;
	public static final int layout_7f030009=0x7f030009;
	public static final int layout_7f03000a=0x7f03000a;
	public static final int layout_7f03000b=0x7f03000b;
	public static final int layout_7f03000c=0x7f03000c;
	public static final int layout_7f03000d=0x7f03000d;
	public static final int layout_7f03000e=0x7f03000e;
	public static final int layout_7f03000f=0x7f03000f;
	public static final int layout_7f030010=0x7f030010;
	public static final int layout_7f030011=0x7f030011;
	public static final int layout_7f030012=0x7f030012;
}
