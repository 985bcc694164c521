/*
 * Holds thirteen int constants with consecutive values from 2131427328 to 2131427340, listed out
 * of order. As static final compile-time constants, they are inlined into the code that uses them,
 * so changing a value requires recompiling those callers.
 */
package dalbefen.AppLockLib;

public final class TypedResourceIds {
    public static final int typedId7f0b0006 = 2131427334;
    public static final int typedId7f0b000c = 2131427340;
    public static final int typedId7f0b0007 = 2131427335;
    public static final int typedId7f0b0004 = 2131427332;
    public static final int typedId7f0b0000 = 2131427328;
    public static final int typedId7f0b000a = 2131427338;
    public static final int typedId7f0b0001 = 2131427329;
    public static final int typedId7f0b0009 = 2131427337;
    public static final int typedId7f0b000b = 2131427339;
    public static final int typedId7f0b0003 = 2131427331;
    public static final int typedId7f0b0002 = 2131427330;
    public static final int typedId7f0b0005 = 2131427333;
    public static final int typedId7f0b0008 = 2131427336;
}
