package dalbefen.AppLockLib;

/**
 * Xml ids, named like those in ResourceIds: 2130968576 is 0x7f040000. Of the first ten, only
 * xmlId7f040000 and keyboardNumeric are compile-time constants, and the others are assigned in the
 * static block.
 */
public final class XmlResources {
    public static final int xmlId7f040000 = 2130968576;
    public static final int xmlId7f040001;
    public static final int xmlId7f040002;
    public static final int xmlId7f040003;
    public static final int keyboardNumeric = 2130968580;
    public static final int xmlId7f040005;
    public static final int keyboardLower;
    public static final int keyboardUpper;
    public static final int keyboardSymbols;
    public static final int keyboardSymbolsShift;

    static {
        xmlId7f040001 = 2130968577;
        xmlId7f040002 = 2130968578;
        xmlId7f040003 = 2130968579;

        xmlId7f040005 = 2130968581;
        keyboardLower = 2130968582;
        keyboardUpper = 2130968583;
        keyboardSymbols = 2130968584;
        keyboardSymbolsShift = 2130968585;
    }

    public static final int settings = 2130968586;
    public static final int alternativeLockPreferences = 2130968587;
    public static final int info = 2130968588;
}
