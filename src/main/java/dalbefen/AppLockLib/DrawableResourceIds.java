package dalbefen.AppLockLib;

/**
 * Same naming as ResourceIds: 2130968576 is 0x7f040000. Only drawableId7f040000 and
 * keyboardNumeric are compile-time constants, and the others are assigned in the static block.
 */
public final class DrawableResourceIds {
    public static final int drawableId7f040000 = 2130968576;
    public static final int drawableId7f040001;
    public static final int drawableId7f040002;
    public static final int drawableId7f040003;
    public static final int keyboardNumeric = 2130968580;
    public static final int drawableId7f040005;
    public static final int keyboardLower;
    public static final int keyboardUpper;
    public static final int keyboardSymbols;
    public static final int keyboardSymbolsShift;

    static {
        drawableId7f040001 = 2130968577;
        drawableId7f040002 = 2130968578;
        drawableId7f040003 = 2130968579;

        drawableId7f040005 = 2130968581;
        keyboardLower = 2130968582;
        keyboardUpper = 2130968583;
        keyboardSymbols = 2130968584;
        keyboardSymbolsShift = 2130968585;
    }

    public static final int settings = 2130968586;
    public static final int alternativeLockPreferences = 2130968587;
    public static final int info = 2130968588;
}
