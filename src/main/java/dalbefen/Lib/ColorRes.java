/*
 * Holds twelve int constants, each equal to the number in its own name; the class has no methods
 * or state.
 */
package dalbefen.Lib;

public final class ColorRes {
	/**
	 * Values form one contiguous run of twelve integers with no duplicates, but are declared out
	 * of numeric order.
	 */
	public final static int COLOR_2131230722 = 2131230722;
	public final static int COLOR_2131230727 = 2131230727;
	public final static int COLOR_2131230729 = 2131230729;
	public final static int COLOR_2131230728 = 2131230728;
	public final static int COLOR_2131230730 = 2131230730;
	public final static int COLOR_2131230731 = 2131230731;
	public final static int COLOR_2131230726 = 2131230726;
	public final static int COLOR_2131230724 = 2131230724;
	public final static int COLOR_2131230725 = 2131230725;
	public final static int COLOR_2131230721 = 2131230721;
	public final static int COLOR_2131230720 = 2131230720;
	public final static int COLOR_2131230723 = 2131230723;
}
