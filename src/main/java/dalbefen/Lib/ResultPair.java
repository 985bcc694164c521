package dalbefen.Lib;

/** The two parts of the last verification: the face match and the liveness check. */
public final class ResultPair {
	public final VerificationResult primary;
	public final VerificationResult secondary;

	ResultPair(VerificationResult primary, VerificationResult secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
