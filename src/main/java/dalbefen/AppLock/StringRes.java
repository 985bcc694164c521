package dalbefen.AppLock;

/**
 * String resource IDs, type byte 0x05 under the application package 0x7f. An ID names a string,
 * not the text itself. Context.getString or Resources.getText resolves it at run time against the
 * current configuration, so the same constant can yield different text per locale without any
 * change here.
 */
public final class StringRes {

	/**
	 * Entry index 0. These are compile-time constants, so javac inlines the number into each
	 * caller. A changed value reaches a caller only after that caller is recompiled. Being
	 * constants, they also work as case labels in a switch.
	 */
	public static final int string_7f050000=0x7f050000;
	public static final int string_7f050001=0x7f050001;
	public static final int string_7f050002=0x7f050002;
	public static final int string_7f050003=0x7f050003;
	public static final int string_7f050004=0x7f050004;
	public static final int string_7f050005=0x7f050005;
	public static final int string_7f050006=0x7f050006;
	public static final int string_7f050007=0x7f050007;
	public static final int string_7f050008=0x7f050008;
	public static final int string_7f050009=0x7f050009;
	public static final int string_7f05000a=0x7f05000a;
	public static final int string_7f05000b=0x7f05000b;
	public static final int string_7f05000c=0x7f05000c;
	public static final int string_7f05000d=0x7f05000d;
	public static final int string_7f05000e=0x7f05000e;
	public static final int string_7f05000f=0x7f05000f;
	public static final int string_7f050010=0x7f050010;
	public static final int string_7f050011=0x7f050011;
	public static final int string_7f050012=0x7f050012;
	public static final int string_7f050013=0x7f050013;
	public static final int string_7f050014=0x7f050014;
	public static final int string_7f050015=0x7f050015;
	public static final int string_7f050016=0x7f050016;
	public static final int string_7f050017=0x7f050017;
	public static final int string_7f050018=0x7f050018;
	public static final int string_7f050019=0x7f050019;
	public static final int string_7f05001a=0x7f05001a;
	public static final int string_7f05001b=0x7f05001b;
	public static final int string_7f05001c=0x7f05001c;
	public static final int string_7f05001d=0x7f05001d;
	public static final int string_7f05001e=0x7f05001e;
	public static final int string_7f05001f=0x7f05001f;
	public static final int string_7f050020=0x7f050020;
	public static final int string_7f050021=0x7f050021;
	public static final int string_7f050022=0x7f050022;
	public static final int string_7f050023=0x7f050023;
	public static final int string_7f050024=0x7f050024;
	public static final int string_7f050025=0x7f050025;
	public static final int string_7f050026=0x7f050026;
	public static final int string_7f050027=0x7f050027;
	public static final int string_7f050028=0x7f050028;
	public static final int string_7f050029=0x7f050029;
	public static final int string_7f05002a=0x7f05002a;
	public static final int string_7f05002b=0x7f05002b;
	public static final int string_7f05002c=0x7f05002c;
	public static final int string_7f05002d=0x7f05002d;
	public static final int string_7f05002e=0x7f05002e;
	public static final int string_7f05002f=0x7f05002f;
	public static final int string_7f050030=0x7f050030;
	public static final int string_7f050031=0x7f050031;
	public static final int string_7f050032=0x7f050032;
	public static final int string_7f050033=0x7f050033;
	public static final int string_7f050034=0x7f050034;
	public static final int string_7f050035=0x7f050035;
	public static final int string_7f050036=0x7f050036;
	public static final int string_7f050037=0x7f050037;
	public static final int string_7f050038=0x7f050038;
	public static final int string_7f050039=0x7f050039;
	public static final int string_7f05003a=0x7f05003a;
	public static final int string_7f05003b=0x7f05003b;
	public static final int string_7f05003c=0x7f05003c;
	public static final int string_7f05003d=0x7f05003d;
	public static final int string_7f05003e=0x7f05003e;
	public static final int string_7f05003f=0x7f05003f;
	public static final int string_7f050040=0x7f050040;
	public static final int string_7f050041=0x7f050041;
	public static final int string_7f050042=0x7f050042;
	public static final int string_7f050043=0x7f050043;
	public static final int string_7f050044=0x7f050044;
	public static final int string_7f050045=0x7f050045;
	public static final int string_7f050046=0x7f050046;
	public static final int string_7f050047=0x7f050047;
	public static final int string_7f050048=0x7f050048;
	public static final int string_7f050049=0x7f050049;
	public static final int string_7f05004a=0x7f05004a;
	public static final int string_7f05004b=0x7f05004b;
	public static final int string_7f05004c=0x7f05004c;
	public static final int string_7f05004d=0x7f05004d;
	public static final int string_7f05004e=0x7f05004e;
	public static final int string_7f05004f=0x7f05004f;
	/**
	 * 0x7f050050 splits as package 0x7f, type 0x05, index 0x0050 = 80. The name carries the same
	 * hex digits as the value, so the two must be kept equal when either changes.
	 */
	public static final int string_7f050050=0x7f050050;
	public static final int string_7f050051=0x7f050051;
	public static final int string_7f050052=0x7f050052;
	public static final int string_7f050053=0x7f050053;
	public static final int string_7f050054=0x7f050054;
	public static final int string_7f050055=0x7f050055;
	public static final int string_7f050056=0x7f050056;
	public static final int string_7f050057=0x7f050057;
	public static final int string_7f050058=0x7f050058;
	public static final int string_7f050059=0x7f050059;
	public static final int string_7f05005a=0x7f05005a;
	public static final int string_7f05005b=0x7f05005b;
	public static final int string_7f05005c=0x7f05005c;
	public static final int string_7f05005d=0x7f05005d;
	public static final int string_7f05005e=0x7f05005e;
	public static final int string_7f05005f=0x7f05005f;
	public static final int string_7f050060=0x7f050060;
	public static final int string_7f050061=0x7f050061;
	public static final int string_7f050062=0x7f050062;
	public static final int string_7f050063=0x7f050063;
	public static final int string_7f050064=0x7f050064;
	public static final int string_7f050065=0x7f050065;
	public static final int string_7f050066=0x7f050066;
	public static final int string_7f050067=0x7f050067;
	public static final int string_7f050068=0x7f050068;
	public static final int string_7f050069=0x7f050069;
	public static final int string_7f05006a=0x7f05006a;
	public static final int string_7f05006b=0x7f05006b;
	public static final int string_7f05006c=0x7f05006c;
	public static final int string_7f05006d=0x7f05006d;
	public static final int string_7f05006e=0x7f05006e;
	public static final int string_7f05006f=0x7f05006f;
	public static final int string_7f050070=0x7f050070;
	public static final int string_7f050071=0x7f050071;
	public static final int string_7f050072=0x7f050072;
	public static final int string_7f050073=0x7f050073;
	public static final int string_7f050074=0x7f050074;
	public static final int string_7f050075=0x7f050075;
	public static final int string_7f050076=0x7f050076;
	public static final int string_7f050077=0x7f050077;
	public static final int string_7f050078=0x7f050078;
	public static final int string_7f050079=0x7f050079;
	public static final int string_7f05007a=0x7f05007a;
	public static final int string_7f05007b=0x7f05007b;
	public static final int string_7f05007c=0x7f05007c;
	public static final int string_7f05007d=0x7f05007d;
	public static final int string_7f05007e=0x7f05007e;
	public static final int string_7f05007f=0x7f05007f;
	public static final int string_7f050080=0x7f050080;
	public static final int string_7f050081=0x7f050081;
	public static final int string_7f050082=0x7f050082;
	public static final int string_7f050083=0x7f050083;
	public static final int string_7f050084=0x7f050084;
	public static final int string_7f050085=0x7f050085;
	public static final int string_7f050086=0x7f050086;
	public static final int string_7f050087=0x7f050087;
	public static final int string_7f050088=0x7f050088;
	public static final int string_7f050089=0x7f050089;
	public static final int string_7f05008a=0x7f05008a;
	public static final int string_7f05008b=0x7f05008b;
	public static final int string_7f05008c=0x7f05008c;
	public static final int string_7f05008d=0x7f05008d;
	public static final int string_7f05008e=0x7f05008e;
	public static final int string_7f05008f=0x7f05008f;
	public static final int string_7f050090=0x7f050090;
	public static final int string_7f050091=0x7f050091;
	public static final int string_7f050092=0x7f050092;
	public static final int string_7f050093=0x7f050093;
	public static final int string_7f050094=0x7f050094;
	public static final int string_7f050095=0x7f050095;
	public static final int string_7f050096=0x7f050096;
	public static final int string_7f050097=0x7f050097;
	public static final int string_7f050098=0x7f050098;
	public static final int string_7f050099=0x7f050099;
	public static final int string_7f05009a=0x7f05009a;
	public static final int string_7f05009b=0x7f05009b;
	/**
	 * Highest index 0x9c = 156, so the class holds 157 IDs. A lookup with an index the loaded
	 * table lacks throws Resources.NotFoundException instead of returning empty text.
	 */
	public static final int string_7f05009c=0x7f05009c;
}
