/*
 * Holds thirteen int constants, each named after its own value, covering the unbroken run
 * 2131427328 to 2131427340 in shuffled order.
 */
package dalbefen.Lib;

/**
 * As static final ints set from literals, these are compile-time constants copied into callers, so
 * a changed value reaches them only after recompiling.
 */
public final class DimenIds {  public static final int DIMEN_2131427334 = 2131427334; public static final int DIMEN_2131427340 = 2131427340; public static final int DIMEN_2131427335 = 2131427335; public static final int DIMEN_2131427332 = 2131427332; public static final int DIMEN_2131427328 = 2131427328; public static final int DIMEN_2131427338 = 2131427338; public static final int DIMEN_2131427329 = 2131427329; public static final int DIMEN_2131427337 = 2131427337; public static final int DIMEN_2131427339 = 2131427339; public static final int DIMEN_2131427331 = 2131427331; public static final int DIMEN_2131427330 = 2131427330; public static final int DIMEN_2131427333 = 2131427333; public static final int DIMEN_2131427336 = 2131427336;


}
