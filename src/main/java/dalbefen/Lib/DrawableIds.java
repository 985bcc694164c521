/*
 * Holds ten int constants named after their own values, running in order from 2130968576 to
 * 2130968585 with no gaps.
 */
package dalbefen.Lib;

/**
 * Callers inline these compile-time constants, so an edited value only reaches them once they are
 * recompiled.
 */
public final class DrawableIds {  public static final int DRAWABLE_2130968576 = 2130968576; public static final int DRAWABLE_2130968577 = 2130968577; public static final int DRAWABLE_2130968578 = 2130968578; public static final int DRAWABLE_2130968579 = 2130968579; public static final int DRAWABLE_2130968580 = 2130968580; public static final int DRAWABLE_2130968581 = 2130968581; public static final int DRAWABLE_2130968582 = 2130968582; public static final int DRAWABLE_2130968583 = 2130968583; public static final int DRAWABLE_2130968584 = 2130968584; public static final int DRAWABLE_2130968585 = 2130968585;


}
