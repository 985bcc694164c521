/*
 * Holds 155 int ids that code hands to Resources.getDrawable. ShiftKeyboard's constructor reads
 * three of them for every keyboard it builds, so each of KeyboardController's five keyboards loads
 * its own copies of the shift icons. Together the values cover every integer from 2130837504 to
 * 2130837658 exactly once, so no two names share an image. A new constant needs its value from the
 * packaged resource table, not from its place here.
 */
package dalbefen.AppLockLib;

/**
 * Drawable ids. shiftOn, shiftLocked and shiftOff are loaded by ShiftKeyboard as the
 * shift on, lock and off icons. The values are not in name order and not contiguous, so a constant
 * cannot be computed from its index or its neighbour. Each must equal the id in the packaged
 * resources, or getDrawable loads another image or throws.
 */
public final class DrawableResources {
    /**
     * drawableRes1 through drawableRes26 rise by one each, from 2130837530 to 2130837555; the next
     * value, 2130837556, starts the drawableRes54 run rather than following here.
     */
    public static final int drawableRes1=2130837530;

    public static final int drawableRes2=2130837531;

    public static final int drawableRes3=2130837532;

    public static final int drawableRes4=2130837533;

    public static final int drawableRes5=2130837534;

    public static final int drawableRes6=2130837535;

    public static final int drawableRes7=2130837536;

    public static final int drawableRes8=2130837537;

    public static final int drawableRes9=2130837538;

    public static final int drawableRes10=2130837539;

    public static final int drawableRes11=2130837540;

    public static final int drawableRes12=2130837541;

    public static final int drawableRes13=2130837542;

    public static final int drawableRes14=2130837543;

    public static final int drawableRes15=2130837544;

    public static final int drawableRes16=2130837545;

    public static final int drawableRes17=2130837546;

    public static final int drawableRes18=2130837547;

    public static final int drawableRes19=2130837548;

    public static final int drawableRes20=2130837549;

    public static final int drawableRes21=2130837550;

    public static final int drawableRes22=2130837551;

    public static final int drawableRes23=2130837552;

    public static final int drawableRes24=2130837553;

    public static final int drawableRes25=2130837554;

    public static final int drawableRes26=2130837555;

    /**
     * drawableRes27 holds 2130837504, the lowest value in the class; drawableRes80 and
     * drawableRes130 continue upward from it with 2130837505 and 2130837506.
     */
    public static final int drawableRes27=2130837504;

    /**
     * drawableRes28 through drawableRes53 run from 2130837582 to 2130837607, after the
     * drawableRes54 run ends at 2130837581 and before the drawableRes104 run begins at 2130837608.
     */
    public static final int drawableRes28=2130837582;

    public static final int drawableRes29=2130837583;

    public static final int drawableRes30=2130837584;

    public static final int drawableRes31=2130837585;

    public static final int drawableRes32=2130837586;

    public static final int drawableRes33=2130837587;

    public static final int drawableRes34=2130837588;

    public static final int drawableRes35=2130837589;

    public static final int drawableRes36=2130837590;

    public static final int drawableRes37=2130837591;

    public static final int drawableRes38=2130837592;

    public static final int drawableRes39=2130837593;

    public static final int drawableRes40=2130837594;

    public static final int drawableRes41=2130837595;

    public static final int drawableRes42=2130837596;

    public static final int drawableRes43=2130837597;

    public static final int drawableRes44=2130837598;

    public static final int drawableRes45=2130837599;

    public static final int drawableRes46=2130837600;

    public static final int drawableRes47=2130837601;

    public static final int drawableRes48=2130837602;

    public static final int drawableRes49=2130837603;

    public static final int drawableRes50=2130837604;

    public static final int drawableRes51=2130837605;

    public static final int drawableRes52=2130837606;

    public static final int drawableRes53=2130837607;

    /**
     * drawableRes54 through drawableRes79 fill 2130837556 to 2130837581, the span between the
     * drawableRes1 run and the drawableRes28 run.
     */
    public static final int drawableRes54=2130837556;

    public static final int drawableRes55=2130837557;

    public static final int drawableRes56=2130837558;

    public static final int drawableRes57=2130837559;

    public static final int drawableRes58=2130837560;

    public static final int drawableRes59=2130837561;

    public static final int drawableRes60=2130837562;

    public static final int drawableRes61=2130837563;

    public static final int drawableRes62=2130837564;

    public static final int drawableRes63=2130837565;

    public static final int drawableRes64=2130837566;

    public static final int drawableRes65=2130837567;

    public static final int drawableRes66=2130837568;

    public static final int drawableRes67=2130837569;

    public static final int drawableRes68=2130837570;

    public static final int drawableRes69=2130837571;

    public static final int drawableRes70=2130837572;

    public static final int drawableRes71=2130837573;

    public static final int drawableRes72=2130837574;

    public static final int drawableRes73=2130837575;

    public static final int drawableRes74=2130837576;

    public static final int drawableRes75=2130837577;

    public static final int drawableRes76=2130837578;

    public static final int drawableRes77=2130837579;

    public static final int drawableRes78=2130837580;

    public static final int drawableRes79=2130837581;

    /**
     * drawableRes80 sits between drawableRes27 and the drawableRes130 run in value, though not in
     * declaration order.
     */
    public static final int drawableRes80=2130837505;

    /**
     * drawableRes81 through drawableRes103, with shiftOn and shiftLocked inside, run from
     * 2130837634 to 2130837656 in steps of one; renaming these two leaves their values alone, but
     * editing a value changes which image ShiftKeyboard shows.
     */
    public static final int drawableRes81=2130837634;

    public static final int drawableRes82=2130837635;

    public static final int drawableRes83=2130837636;

    public static final int drawableRes84=2130837637;

    public static final int drawableRes85=2130837638;

    public static final int drawableRes86=2130837639;

    public static final int drawableRes87=2130837640;

    public static final int drawableRes88=2130837641;

    public static final int drawableRes89=2130837642;

    /**
     * ShiftKeyboard shows this on the shift key when a keyboard is shifted but not locked:
     * applyShiftState(false) sets it, and so does setShifted(true) from the off state. In
     * KeyboardController the first shift tap on the lower keyboard takes the
     * applyShiftState(false) path.
     */
    public static final int shiftOn=2130837643;

    /**
     * Shown on the shift key, with the key's on flag set, by applyShiftState(true).
     * KeyboardController calls that when shift reaches the locked phase, for example on the second
     * tap from the lower keyboard or the first tap from the symbols keyboard.
     */
    public static final int shiftLocked=2130837644;

    public static final int drawableRes92=2130837645;

    public static final int drawableRes93=2130837646;

    public static final int drawableRes94=2130837647;

    public static final int drawableRes95=2130837648;

    public static final int drawableRes96=2130837649;

    public static final int drawableRes97=2130837650;

    public static final int drawableRes98=2130837651;

    public static final int drawableRes99=2130837652;

    public static final int drawableRes100=2130837653;

    public static final int drawableRes101=2130837654;

    public static final int drawableRes102=2130837655;

    public static final int drawableRes103=2130837656;

    /**
     * drawableRes104 through drawableRes129, with shiftOff in the 23rd place, run from 2130837608
     * to 2130837633.
     */
    public static final int drawableRes104=2130837608;

    public static final int drawableRes105=2130837609;

    public static final int drawableRes106=2130837610;

    public static final int drawableRes107=2130837611;

    public static final int drawableRes108=2130837612;

    public static final int drawableRes109=2130837613;

    public static final int drawableRes110=2130837614;

    public static final int drawableRes111=2130837615;

    public static final int drawableRes112=2130837616;

    public static final int drawableRes113=2130837617;

    public static final int drawableRes114=2130837618;

    public static final int drawableRes115=2130837619;

    public static final int drawableRes116=2130837620;

    public static final int drawableRes117=2130837621;

    public static final int drawableRes118=2130837622;

    public static final int drawableRes119=2130837623;

    public static final int drawableRes120=2130837624;

    public static final int drawableRes121=2130837625;

    public static final int drawableRes122=2130837626;

    public static final int drawableRes123=2130837627;

    public static final int drawableRes124=2130837628;

    public static final int drawableRes125=2130837629;

    /**
     * ShiftKeyboard's constructor loads this and sets its bounds to its intrinsic width and
     * height. If the id is absent from the packaged resources, getDrawable throws
     * Resources.NotFoundException, so the keyboard constructor and KeyboardController's
     * constructor fail.
     */
    public static final int shiftOff=2130837630;

    public static final int drawableRes127=2130837631;

    public static final int drawableRes128=2130837632;

    public static final int drawableRes129=2130837633;

    /**
     * drawableRes130 through drawableRes153 run from 2130837506 to 2130837529, ending just below
     * the drawableRes1 run at 2130837530.
     */
    public static final int drawableRes130=2130837506;

    public static final int drawableRes131=2130837507;

    public static final int drawableRes132=2130837508;

    public static final int drawableRes133=2130837509;

    public static final int drawableRes134=2130837510;

    public static final int drawableRes135=2130837511;

    public static final int drawableRes136=2130837512;

    public static final int drawableRes137=2130837513;

    public static final int drawableRes138=2130837514;

    public static final int drawableRes139=2130837515;

    public static final int drawableRes140=2130837516;

    public static final int drawableRes141=2130837517;

    public static final int drawableRes142=2130837518;

    public static final int drawableRes143=2130837519;

    public static final int drawableRes144=2130837520;

    public static final int drawableRes145=2130837521;

    public static final int drawableRes146=2130837522;

    public static final int drawableRes147=2130837523;

    public static final int drawableRes148=2130837524;

    public static final int drawableRes149=2130837525;

    public static final int drawableRes150=2130837526;

    public static final int drawableRes151=2130837527;

    public static final int drawableRes152=2130837528;

    public static final int drawableRes153=2130837529;

    /**
     * buttonBackground and notificationIcon take 2130837657 and 2130837658, the two highest values
     * in the class.
     */
    public static final int buttonBackground=2130837657;

    public static final int notificationIcon=2130837658;
}
