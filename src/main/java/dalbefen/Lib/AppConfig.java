package dalbefen.Lib;

import android.content.Context;

/** Holds the library's configuration settings. */
public final class AppConfig {

	public Context context;
	public int frameWidth;
	public int frameHeight;
	/** Default database path */
	public String databasePath;
	public MotionMode mediaType;
	public SecurityLevel securityLevel;
	public LivenessLevel livenessLevel;
	public EnrollMode enrollMode;
		
	/** Creates a configuration with default values. */
	public AppConfig(Context appContext)
	{
		context = appContext;
		frameWidth = 0;
		frameHeight = 0;
		databasePath = context.getFilesDir() + "/database.db";
		mediaType = MotionMode.VIDEO;
		securityLevel = SecurityLevel.MEDIUM;
		livenessLevel = LivenessLevel.OFF;
		enrollMode = EnrollMode.MANUAL;
	}
}
