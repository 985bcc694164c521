package dalbefen.AppLockLib;

/**
 * Same naming as ResourceIds: 2130968576 is 0x7f040000. Only 7f040000 and 7f040004 are
 * compile-time constants, and the others are assigned in the static block.
 */
public final class DrawableResourceIds {
    public static final int drawableId7f040000 = 2130968576;
    public static final int drawableId7f040001;
    public static final int drawableId7f040002;
    public static final int drawableId7f040003;
    public static final int drawableId7f040004 = 2130968580;
    public static final int drawableId7f040005;
    public static final int drawableId7f040006;
    public static final int drawableId7f040007;
    public static final int drawableId7f040008;
    public static final int drawableId7f040009;

    static {
        drawableId7f040001 = 2130968577;
        drawableId7f040002 = 2130968578;
        drawableId7f040003 = 2130968579;

        drawableId7f040005 = 2130968581;
        drawableId7f040006 = 2130968582;
        drawableId7f040007 = 2130968583;
        drawableId7f040008 = 2130968584;
        drawableId7f040009 = 2130968585;
    }

    public static final int settings = 2130968586;
    public static final int alternativeLockPreferences = 2130968587;
    public static final int info = 2130968588;
}
