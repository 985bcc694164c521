package dalbefen.Lib;

/**
 * Outcome of one training frame: DONE when the face was added to the model, KEEP_STILL when it
 * moved too much since the previous frame, NO_FACE when the frame holds no face.
 */
public enum TrainingStatus {
	DONE,
	KEEP_STILL,
	NO_FACE
}
