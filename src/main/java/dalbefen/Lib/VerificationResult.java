package dalbefen.Lib;

/**
 * Outcome of one verification: ALLOW, DENY, or NO_FACE when the frame holds no face.
 */
public enum VerificationResult {
	ALLOW,
	DENY,
	NO_FACE
}
