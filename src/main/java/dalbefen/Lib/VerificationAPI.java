package dalbefen.Lib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The face engine. A face is the central luma region of an NV21 frame (the luma plane comes
 * first) reduced to a GRID x GRID grid and normalised for brightness and contrast, so that the
 * similarity of two faces is their correlation, from -1 to 1. A nearly uniform region (a covered
 * lens, darkness) holds no face. A face matches when its similarity to the closest model face
 * reaches the threshold that the security level sets. Liveness passes when the eye band of a
 * matching face changes from the previous matching frame (a blink) by the amount that the
 * liveness level sets, so a still copy of the face never passes. A session runs from configure to
 * release; the model stays in its file.
 */
public final class VerificationAPI {

	/** Side of the face grid. */
	private static final int GRID = 16;
	/** Below this standard deviation (of 255) the region is uniform: no face. */
	private static final double MIN_CONTRAST = 6.0;
	/** Below this similarity to the previous frame the face moved too much to train. */
	private static final double STILL_SIMILARITY = 0.9;
	/** The grid rows that hold the eyes. */
	private static final int EYE_TOP = 3, EYE_BOTTOM = 8;
	/** Side of the face image in pixels. */
	private static final int IMAGE_SIZE = 64;

	private static int frameWidth, frameHeight;
	private static double matchThreshold;
	/** Mean change of the eye band that counts as a blink; 0 when liveness is off. */
	private static double livenessThreshold;
	private static boolean autoEnroll;
	private static String modelPath;
	private static List<float[]> model;

	/* The session's state */
	private static float[] previousFace;
	private static float[] matchedFace;
	private static boolean livenessPassed;

	/* The last face that verify saw; kept after release for the password screen */
	private static float[] lastFace;
	private static int[] lastImage;
	private static boolean lastAllowed;
	private static ResultPair resultPair = new ResultPair(VerificationResult.NO_FACE, VerificationResult.NO_FACE);

	private VerificationAPI() {
	}

	/** Starts a session with the frame size, the levels and the model file of config. */
	public static synchronized void configure(AppConfig config) {
		frameWidth = config.frameWidth;
		frameHeight = config.frameHeight;
		// MAXIMUM (100) gives 0.95, MEDIUM (90) 0.855, LOW (85) 0.8075
		matchThreshold = 0.95 * config.securityLevel.getValue() / 100.0;
		// HIGH (55) gives 0.275, LOW (30) 0.15, OFF (0) no liveness
		livenessThreshold = config.livenessLevel.getValue() / 200.0;
		autoEnroll = config.enrollMode == EnrollMode.AUTOMATIC;
		modelPath = config.databasePath;
		model = null;
		previousFace = null;
		matchedFace = null;
		livenessPassed = false;
		lastFace = null;
		lastImage = null;
	}

	/** Adds the frame's face to the model, unless there is none or it moved since the last frame. */
	public static synchronized TrainingStatus train(byte[] frame) {
		float[] face = extractFace(frame, null);
		if (face == null) {
			return TrainingStatus.NO_FACE;
		}
		float[] previous = previousFace;
		previousFace = face;
		if (previous != null && similarity(face, previous) < STILL_SIMILARITY) {
			return TrainingStatus.KEEP_STILL;
		}
		try {
			loadModel().add(face);
		} catch (IOException e) {
			model = new ArrayList<float[]>();
			model.add(face);
		}
		saveModel();
		return TrainingStatus.DONE;
	}

	/** Compares the frame's face with the model; ALLOW needs a match and, with liveness on, a blink. */
	public static synchronized VerificationResult verify(byte[] frame) {
		int[] image = new int[IMAGE_SIZE * IMAGE_SIZE];
		float[] face = extractFace(frame, image);
		if (face == null) {
			resultPair = new ResultPair(VerificationResult.NO_FACE, VerificationResult.NO_FACE);
			return VerificationResult.NO_FACE;
		}
		previousFace = face;

		double best = -1;
		try {
			for (float[] known : loadModel()) {
				best = Math.max(best, similarity(face, known));
			}
		} catch (IOException e) {
			// An unreadable model matches nothing
		}
		VerificationResult primary = best >= matchThreshold ? VerificationResult.ALLOW : VerificationResult.DENY;

		if (primary == VerificationResult.ALLOW && livenessThreshold > 0) {
			if (matchedFace != null && eyeChange(face, matchedFace) >= livenessThreshold) {
				livenessPassed = true;
			}
			matchedFace = face;
		}
		VerificationResult secondary = livenessThreshold == 0 || livenessPassed
				? VerificationResult.ALLOW : VerificationResult.DENY;
		resultPair = new ResultPair(primary, secondary);

		lastAllowed = primary == VerificationResult.ALLOW && secondary == VerificationResult.ALLOW;
		lastFace = face;
		lastImage = image;
		return lastAllowed ? VerificationResult.ALLOW : VerificationResult.DENY;
	}

	/** The two parts of the last verify. */
	public static synchronized ResultPair getResultPair() {
		return resultPair;
	}

	/** Empties the model. */
	public static synchronized void resetTraining() {
		model = new ArrayList<float[]>();
		saveModel();
	}

	/** The faces in the model, or -1 when it can't be read. */
	public static synchronized int getModelCount() {
		try {
			return loadModel().size();
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * Adds the last face that verify saw to the model. FAILED when there is none, or when verify
	 * allowed it and automatic enrolment is off.
	 */
	public static synchronized OpStatus updateFaceModel(Context context) {
		if (lastFace == null || (lastAllowed && !autoEnroll)) {
			return OpStatus.FAILED;
		}
		if (modelPath == null) {
			modelPath = new AppConfig(context).databasePath;
		}
		try {
			loadModel().add(lastFace);
		} catch (IOException e) {
			return OpStatus.FAILED;
		}
		saveModel();
		// Each face is added once
		lastFace = null;
		return OpStatus.OK;
	}

	/** The last face that verify saw, or null. */
	public static synchronized Bitmap getFaceImage(Context context) {
		if (lastImage == null) {
			return null;
		}
		return Bitmap.createBitmap(lastImage, IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888);
	}

	/** Ends the session. The model stays on disk, and the last face stays for updateFaceModel. */
	public static synchronized void release() {
		model = null;
		previousFace = null;
		matchedFace = null;
		livenessPassed = false;
	}

	/**
	 * The face of the frame's central square (three quarters of the shorter side) as a normalised
	 * grid, or null when the region is nearly uniform. image, when given, gets the region as grey
	 * pixels.
	 */
	private static float[] extractFace(byte[] frame, int[] image) {
		int side = Math.min(frameWidth, frameHeight) * 3 / 4;
		if (frame == null || side < GRID || frame.length < frameWidth * frameHeight) {
			return null;
		}
		int left = (frameWidth - side) / 2;
		int top = (frameHeight - side) / 2;
		int block = side / GRID;

		float[] grid = new float[GRID * GRID];
		double sum = 0;
		double squares = 0;
		for (int gy = 0; gy < GRID; gy++) {
			for (int gx = 0; gx < GRID; gx++) {
				int total = 0;
				for (int y = top + gy * block; y < top + (gy + 1) * block; y++) {
					int row = y * frameWidth;
					for (int x = left + gx * block; x < left + (gx + 1) * block; x++) {
						total += frame[row + x] & 0xff;
					}
				}
				float mean = (float) total / (block * block);
				grid[gy * GRID + gx] = mean;
				sum += mean;
				squares += mean * mean;
			}
		}
		int n = GRID * GRID;
		double mean = sum / n;
		double deviation = Math.sqrt(Math.max(0, squares / n - mean * mean));
		if (deviation < MIN_CONTRAST) {
			return null;
		}
		for (int i = 0; i < n; i++) {
			grid[i] = (float) ((grid[i] - mean) / deviation);
		}

		if (image != null) {
			for (int y = 0; y < IMAGE_SIZE; y++) {
				for (int x = 0; x < IMAGE_SIZE; x++) {
					int luma = frame[(top + y * side / IMAGE_SIZE) * frameWidth + left + x * side / IMAGE_SIZE] & 0xff;
					image[y * IMAGE_SIZE + x] = 0xff000000 | (luma << 16) | (luma << 8) | luma;
				}
			}
		}
		return grid;
	}

	/** The correlation of two normalised faces. */
	private static double similarity(float[] a, float[] b) {
		double dot = 0;
		for (int i = 0; i < a.length; i++) {
			dot += a[i] * b[i];
		}
		return dot / a.length;
	}

	/** The mean change of the eye band between two faces. */
	private static double eyeChange(float[] a, float[] b) {
		double change = 0;
		for (int i = EYE_TOP * GRID; i < EYE_BOTTOM * GRID; i++) {
			change += Math.abs(a[i] - b[i]);
		}
		return change / ((EYE_BOTTOM - EYE_TOP) * GRID);
	}

	/** The model, read from its file the first time; a missing file is an empty model. */
	private static List<float[]> loadModel() throws IOException {
		if (model != null) {
			return model;
		}
		if (modelPath == null) {
			throw new IOException("no model file");
		}
		List<float[]> faces = new ArrayList<float[]>();
		File file = new File(modelPath);
		if (file.exists()) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			try {
				int count = in.readInt();
				if (in.readInt() != GRID * GRID) {
					throw new IOException("not a face model");
				}
				for (int i = 0; i < count; i++) {
					float[] face = new float[GRID * GRID];
					for (int j = 0; j < face.length; j++) {
						face[j] = in.readFloat();
					}
					faces.add(face);
				}
			} finally {
				in.close();
			}
		}
		model = faces;
		return model;
	}

	private static void saveModel() {
		if (modelPath == null || model == null) {
			return;
		}
		try {
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(modelPath)));
			try {
				out.writeInt(model.size());
				out.writeInt(GRID * GRID);
				for (float[] face : model) {
					for (float value : face) {
						out.writeFloat(value);
					}
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
