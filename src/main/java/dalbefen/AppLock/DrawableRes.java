package dalbefen.AppLock;

/**
 * Drawable IDs for this app. Each value follows the platform's 0xPPTTEEEE layout. The top byte
 * 0x7f is the application package, the next byte 0x02 is the type shared by every constant in this
 * class, and the low 16 bits are the entry index. The other resource classes in this package use a
 * different type byte, so a drawable ID can never equal a layout, string, id, style, color or
 * array ID.
 */
public final class DrawableRes {

    /**
     * Entry index 0. Each constant is a compile-time constant, so javac copies the number into
     * every class that reads it. Changing a value here has no effect on callers until they are
     * recompiled as well. The same property lets these IDs serve as case labels in a switch.
     */
    public static final int drawable_7f020000=0x7f020000;

    /**
     * The field name repeats the hex value, so a name and its value must change together or the
     * name stops describing the number it holds.
     */
    public static final int drawable_7f020001=0x7f020001;

    public static final int drawable_7f020002=0x7f020002;

    public static final int drawable_7f020003=0x7f020003;

    public static final int drawable_7f020004=0x7f020004;

    public static final int drawable_7f020005=0x7f020005;

    public static final int drawable_7f020006=0x7f020006;

    public static final int drawable_7f020007=0x7f020007;

    public static final int drawable_7f020008=0x7f020008;

    public static final int drawable_7f020009=0x7f020009;

    public static final int drawable_7f02000a=0x7f02000a;

    public static final int drawable_7f02000b=0x7f02000b;

    public static final int drawable_7f02000c=0x7f02000c;

    public static final int drawable_7f02000d=0x7f02000d;

    public static final int drawable_7f02000e=0x7f02000e;

    public static final int drawable_7f02000f=0x7f02000f;

    public static final int drawable_7f020010=0x7f020010;

    public static final int drawable_7f020011=0x7f020011;

    public static final int drawable_7f020012=0x7f020012;

    public static final int drawable_7f020013=0x7f020013;

    public static final int drawable_7f020014=0x7f020014;

    public static final int drawable_7f020015=0x7f020015;

    public static final int drawable_7f020016=0x7f020016;

    public static final int drawable_7f020017=0x7f020017;

    public static final int drawable_7f020018=0x7f020018;

    public static final int drawable_7f020019=0x7f020019;

    public static final int drawable_7f02001a=0x7f02001a;

    public static final int drawable_7f02001b=0x7f02001b;

    public static final int drawable_7f02001c=0x7f02001c;

    public static final int drawable_7f02001d=0x7f02001d;

    public static final int drawable_7f02001e=0x7f02001e;

    public static final int drawable_7f02001f=0x7f02001f;

    public static final int drawable_7f020020=0x7f020020;

    public static final int drawable_7f020021=0x7f020021;

    public static final int drawable_7f020022=0x7f020022;

    public static final int drawable_7f020023=0x7f020023;

    public static final int drawable_7f020024=0x7f020024;

    public static final int drawable_7f020025=0x7f020025;

    public static final int drawable_7f020026=0x7f020026;

    public static final int drawable_7f020027=0x7f020027;

    public static final int drawable_7f020028=0x7f020028;

    public static final int drawable_7f020029=0x7f020029;

    public static final int drawable_7f02002a=0x7f02002a;

    public static final int drawable_7f02002b=0x7f02002b;

    public static final int drawable_7f02002c=0x7f02002c;

    public static final int drawable_7f02002d=0x7f02002d;

    public static final int drawable_7f02002e=0x7f02002e;

    public static final int drawable_7f02002f=0x7f02002f;

    public static final int drawable_7f020030=0x7f020030;

    public static final int drawable_7f020031=0x7f020031;

    public static final int drawable_7f020032=0x7f020032;

    public static final int drawable_7f020033=0x7f020033;

    public static final int drawable_7f020034=0x7f020034;

    public static final int drawable_7f020035=0x7f020035;

    public static final int drawable_7f020036=0x7f020036;

    public static final int drawable_7f020037=0x7f020037;

    public static final int drawable_7f020038=0x7f020038;

    public static final int drawable_7f020039=0x7f020039;

    public static final int drawable_7f02003a=0x7f02003a;

    public static final int drawable_7f02003b=0x7f02003b;

    public static final int drawable_7f02003c=0x7f02003c;

    public static final int drawable_7f02003d=0x7f02003d;

    public static final int drawable_7f02003e=0x7f02003e;

    public static final int drawable_7f02003f=0x7f02003f;

    public static final int drawable_7f020040=0x7f020040;

    public static final int drawable_7f020041=0x7f020041;

    public static final int drawable_7f020042=0x7f020042;

    public static final int drawable_7f020043=0x7f020043;

    public static final int drawable_7f020044=0x7f020044;

    public static final int drawable_7f020045=0x7f020045;

    public static final int drawable_7f020046=0x7f020046;

    public static final int drawable_7f020047=0x7f020047;

    public static final int drawable_7f020048=0x7f020048;

    public static final int drawable_7f020049=0x7f020049;

    public static final int drawable_7f02004a=0x7f02004a;

    public static final int drawable_7f02004b=0x7f02004b;

    public static final int drawable_7f02004c=0x7f02004c;

    public static final int drawable_7f02004d=0x7f02004d;

    public static final int drawable_7f02004e=0x7f02004e;

    public static final int drawable_7f02004f=0x7f02004f;

    /**
     * Indices run without gaps, one per field: 0x7f020050 has index 0x50 = 80, which makes it the
     * 81st drawable. An ID is only meaningful while the resource table the app loads has an entry
     * at that index. Platform lookups such as Resources.getDrawable throw
     * Resources.NotFoundException for an index with no entry.
     */
    public static final int drawable_7f020050=0x7f020050;

    public static final int drawable_7f020051=0x7f020051;

    public static final int drawable_7f020052=0x7f020052;

    public static final int drawable_7f020053=0x7f020053;

    public static final int drawable_7f020054=0x7f020054;

    public static final int drawable_7f020055=0x7f020055;

    public static final int drawable_7f020056=0x7f020056;

    public static final int drawable_7f020057=0x7f020057;

    public static final int drawable_7f020058=0x7f020058;

    public static final int drawable_7f020059=0x7f020059;

    public static final int drawable_7f02005a=0x7f02005a;

    public static final int drawable_7f02005b=0x7f02005b;

    public static final int drawable_7f02005c=0x7f02005c;

    public static final int drawable_7f02005d=0x7f02005d;

    public static final int drawable_7f02005e=0x7f02005e;

    public static final int drawable_7f02005f=0x7f02005f;

    public static final int drawable_7f020060=0x7f020060;

    public static final int drawable_7f020061=0x7f020061;

    public static final int drawable_7f020062=0x7f020062;

    public static final int drawable_7f020063=0x7f020063;

    public static final int drawable_7f020064=0x7f020064;

    public static final int drawable_7f020065=0x7f020065;

    public static final int drawable_7f020066=0x7f020066;

    public static final int drawable_7f020067=0x7f020067;

    public static final int drawable_7f020068=0x7f020068;

    public static final int drawable_7f020069=0x7f020069;

    public static final int drawable_7f02006a=0x7f02006a;

    public static final int drawable_7f02006b=0x7f02006b;

    public static final int drawable_7f02006c=0x7f02006c;

    public static final int drawable_7f02006d=0x7f02006d;

    public static final int drawable_7f02006e=0x7f02006e;

    public static final int drawable_7f02006f=0x7f02006f;

    public static final int drawable_7f020070=0x7f020070;

    public static final int drawable_7f020071=0x7f020071;

    public static final int drawable_7f020072=0x7f020072;

    public static final int drawable_7f020073=0x7f020073;

    public static final int drawable_7f020074=0x7f020074;

    public static final int drawable_7f020075=0x7f020075;

    public static final int drawable_7f020076=0x7f020076;

    public static final int drawable_7f020077=0x7f020077;

    public static final int drawable_7f020078=0x7f020078;

    public static final int drawable_7f020079=0x7f020079;

    public static final int drawable_7f02007a=0x7f02007a;

    public static final int drawable_7f02007b=0x7f02007b;

    public static final int drawable_7f02007c=0x7f02007c;

    public static final int drawable_7f02007d=0x7f02007d;

    public static final int drawable_7f02007e=0x7f02007e;

    public static final int drawable_7f02007f=0x7f02007f;

    public static final int drawable_7f020080=0x7f020080;

    public static final int drawable_7f020081=0x7f020081;

    public static final int drawable_7f020082=0x7f020082;

    public static final int drawable_7f020083=0x7f020083;

    public static final int drawable_7f020084=0x7f020084;

    public static final int drawable_7f020085=0x7f020085;

    public static final int drawable_7f020086=0x7f020086;

    public static final int drawable_7f020087=0x7f020087;

    public static final int drawable_7f020088=0x7f020088;

    public static final int drawable_7f020089=0x7f020089;

    public static final int drawable_7f02008a=0x7f02008a;

    public static final int drawable_7f02008b=0x7f02008b;

    public static final int drawable_7f02008c=0x7f02008c;

    public static final int drawable_7f02008d=0x7f02008d;

    public static final int drawable_7f02008e=0x7f02008e;

    public static final int drawable_7f02008f=0x7f02008f;

    public static final int drawable_7f020090=0x7f020090;

    public static final int drawable_7f020091=0x7f020091;

    public static final int drawable_7f020092=0x7f020092;

    public static final int drawable_7f020093=0x7f020093;

    public static final int drawable_7f020094=0x7f020094;

    public static final int drawable_7f020095=0x7f020095;

    public static final int drawable_7f020096=0x7f020096;

    public static final int drawable_7f020097=0x7f020097;

    /**
     * Highest drawable index: 0x98 = 152, so the class holds 153 IDs, 0x7f020000 through
     * 0x7f020098. A new drawable would take 0x7f020099. The 16-bit index caps one type at 65,536
     * entries.
     */
    public static final int drawable_7f020098=0x7f020098;

}
