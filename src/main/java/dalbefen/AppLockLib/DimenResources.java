package dalbefen.AppLockLib;

/**
 * Dimension ids. keySpaceOffset is read as the pixel offset that moves touches on the space key.
 */
public final class DimenResources {
    public static final int dimenId1=2131230722;

    public static final int dimenId2=2131230727;

    public static final int dimenId3=2131230729;

    public static final int dimenId4=2131230728;

    public static final int dimenId5=2131230730;

    public static final int keySpaceOffset=2131230731;

    public static final int dimenId7=2131230726;

    public static final int dimenId8=2131230724;

    public static final int dimenId9=2131230725;

    public static final int dimenId10=2131230721;

    public static final int dimenId11=2131230720;

    public static final int dimenId12=2131230723;
}
