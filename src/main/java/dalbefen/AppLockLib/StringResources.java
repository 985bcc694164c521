package dalbefen.AppLockLib;

/**
 * String ids. Each must equal the id in the packaged resources. The values are not in name order.
 * KeyboardController passes stringId15 as the third constructor argument of the lower and upper
 * keyboards.
 */
public final class StringResources {
    public static final int stringId1=2131296295;

    public static final int stringId2=2131296293;

    public static final int stringId3=2131296294;

    public static final int stringId4=2131296269;

    public static final int stringId5=2131296285;

    public static final int stringId6=2131296257;

    public static final int stringId7=2131296296;

    public static final int stringId8=2131296256;

    public static final int stringId9=2131296258;

    public static final int stringId10=2131296298;

    public static final int stringId11=2131296276;

    public static final int stringId12=2131296300;

    public static final int stringId13=2131296277;

    public static final int stringId14=2131296283;

    public static final int stringId15=2131296272;

    public static final int stringId16=2131296259;

    public static final int stringId17=2131296287;

    public static final int stringId18=2131296271;

    public static final int stringId19=2131296261;

    public static final int stringId20=2131296304;

    public static final int stringId21=2131296284;

    public static final int stringId22=2131296301;

    public static final int stringId23=2131296303;

    public static final int stringId24=2131296291;

    public static final int stringId25=2131296289;

    public static final int stringId26=2131296288;

    public static final int stringId27=2131296280;

    public static final int stringId28=2131296278;

    public static final int stringId29=2131296281;

    public static final int stringId30=2131296279;

    public static final int stringId31=2131296282;

    public static final int stringId32=2131296305;

    public static final int stringId33=2131296267;

    public static final int stringId34=2131296265;

    public static final int stringId35=2131296266;

    public static final int stringId36=2131296263;

    public static final int stringId37=2131296268;

    public static final int stringId38=2131296306;

    public static final int stringId39=2131296290;

    public static final int stringId40=2131296262;

    public static final int stringId41=2131296274;

    public static final int stringId42=2131296264;

    public static final int stringId43=2131296286;

    public static final int stringId44=2131296260;

    public static final int stringId45=2131296292;

    public static final int stringId46=2131296307;

    public static final int stringId47=2131296297;

    public static final int stringId48=2131296275;

    public static final int stringId49=2131296299;

    public static final int stringId50=2131296273;

    public static final int stringId51=2131296270;

    public static final int stringId52=2131296302;
}
