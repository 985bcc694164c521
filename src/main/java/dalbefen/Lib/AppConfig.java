package dalbefen.Lib;

import android.content.Context;

/** Holds the library's configuration settings. */
public final class AppConfig {

	public Context context;
	public int cursor;
	public int cursorOffset;
	/** Default database path */
	public String databasePath;
	public MotionMode mediaType;
	public JpegQuality quality;
	public ScreenDimLevel state;
	public FocusMode policy;
		
	/** Creates a configuration with default values. */
	public AppConfig(Context appContext)
	{
		context = appContext;
		cursor = 0;
		cursorOffset = 0;
		databasePath = context.getFilesDir() + "/database.db";
		mediaType = MotionMode.VIDEO;
		quality = JpegQuality.MEDIUM;
		state = ScreenDimLevel.OFF;
		policy = FocusMode.MANUAL;
	}
}
