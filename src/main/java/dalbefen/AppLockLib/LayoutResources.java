/*
 * Holds thirty int ids whose values climb by one in declaration order, from 2130903040 at
 * layoutId1 to 2130903069 at patternLock, with no gaps or repeats.
 */
package dalbefen.AppLockLib;

public final class LayoutResources {
    public static final int layoutId1=2130903040;

    public static final int layoutId2=2130903041;

    public static final int layoutId3=2130903042;

    public static final int layoutId4=2130903043;

    public static final int layoutId5=2130903044;

    public static final int layoutId6=2130903045;

    public static final int layoutId7=2130903046;

    public static final int layoutId8=2130903047;

    public static final int layoutId9=2130903048;

    public static final int layoutId10=2130903049;

    public static final int layoutId11=2130903050;

    public static final int layoutId12=2130903051;

    public static final int layoutId13=2130903052;

    public static final int layoutId14=2130903053;

    public static final int layoutId15=2130903054;

    public static final int layoutId16=2130903055;

    public static final int layoutId17=2130903056;

    public static final int layoutId18=2130903057;

    public static final int layoutId19=2130903058;

    /**
     * The named constants continue the same run directly after layoutId19 at 2130903059, so any
     * new id must take a value not already used in this run.
     */
    public static final int infoDialog=2130903059;

    public static final int choosePassword=2130903060;

    public static final int verify=2130903061;

    public static final int training=2130903062;

    public static final int passwordLock=2130903063;

    public static final int alternativeLock=2130903064;

    public static final int appList=2130903065;

    public static final int listPreference=2130903066;

    public static final int listPreferenceItem=2130903067;

    public static final int appListItem=2130903068;

    /**
     * patternLock holds the highest value, 2130903069.
     */
    public static final int patternLock=2130903069;
}
