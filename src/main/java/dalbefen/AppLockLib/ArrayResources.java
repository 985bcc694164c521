package dalbefen.AppLockLib;

/**
 * Array ids: the entries and values of the settings lists, in the order the summaries index them,
 * and hapticPattern, the key vibration times. Each must equal the id in the packaged resources.
 */
public final class ArrayResources {
    public static final int notificationVisibilityEntries = 2131099648;
    public static final int notificationVisibilityValues = 2131099649;
    public static final int securityLevelEntries = 2131099650;
    public static final int securityLevelValues = 2131099651;
    public static final int cameraRotationEntries = 2131099652;
    public static final int cameraRotationValues = 2131099653;
    public static final int lockDelayEntries = 2131099654;
    public static final int lockDelayValues = 2131099655;
    public static final int livenessEntries = 2131099656;
    public static final int livenessValues = 2131099657;
    public static final int lockModeEntries = 2131099658;
    public static final int lockModeValues = 2131099659;
    public static final int timeoutEntries = 2131099660;
    public static final int timeoutValues = 2131099661;
    public static final int hapticPattern = 2131099662;
}
