/*
 * Holds fifteen int constants, each equal to the number in its own name, so a changed value should
 * come with a matching rename; the class has no methods.
 */
package dalbefen.Lib;

public final class StringRes {
	/**
	 * Values form one contiguous run of fifteen integers with no gaps or duplicates, but are
	 * declared unsorted.
	 */
	public final static int STRING_2131099650 = 2131099650;
	public final static int STRING_2131099651 = 2131099651;
	public final static int STRING_2131099659 = 2131099659;
	public final static int STRING_2131099660 = 2131099660;
	public final static int STRING_2131099655 = 2131099655;
	public final static int STRING_2131099658 = 2131099658;
	public final static int STRING_2131099661 = 2131099661;
	public final static int STRING_2131099662 = 2131099662;
	public final static int STRING_2131099657 = 2131099657;
	public final static int STRING_2131099656 = 2131099656;
	public final static int STRING_2131099652 = 2131099652;
	public final static int STRING_2131099653 = 2131099653;
	public final static int STRING_2131099648 = 2131099648;
	public final static int STRING_2131099649 = 2131099649;
	public final static int STRING_2131099654 = 2131099654;
}
