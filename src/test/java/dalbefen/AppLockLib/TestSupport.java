package dalbefen.AppLockLib;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the tests share: a clean start, camera frames they make, and a front camera. */
public final class TestSupport {
	public static final int WIDTH = 160, HEIGHT = 120;
	public static final String RESOLUTION = WIDTH + "x" + HEIGHT;

	/* The central region that the face engine reads: 90 px, 16 cells of 5 px */
	private static final int LEFT = 35, TOP = 15, CELL = 5;

	/** Forgets the static state that a former test's app left. */
	public static void reset() throws Exception {
		Field preferences = PreferenceStore.class.getDeclaredField("preferences");
		preferences.setAccessible(true);
		preferences.set(null, null);
		PasswordStore.gestureKeyPath = null;
		PasswordStore.passwordKeyPresent.set(false);
		PasswordStore.gestureKeyPresent.set(false);
		ShadowCamera.clearCameraInfo();
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	/** An NV21 frame of face seed: a pattern of cells with two eyes, open or closed. */
	public static byte[] face(int seed, boolean eyesOpen) {
		return face(seed, eyesOpen, 0);
	}

	/** The face with noise of the given strength on each cell. */
	public static byte[] face(int seed, boolean eyesOpen, int noise) {
		Random random = new Random(seed);
		Random noiseRandom = new Random(seed + 1000);
		int[] cells = new int[16 * 16];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = 40 + random.nextInt(180) + (int) (noiseRandom.nextGaussian() * noise);
		}
		for (int row = 4; row < 6; row++) {
			for (int column : new int[] {3, 4, 5, 6, 9, 10, 11, 12}) {
				cells[row * 16 + column] = eyesOpen ? 30 : 110;
			}
		}
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				int column = (x - LEFT) / CELL, row = (y - TOP) / CELL;
				boolean inside = x >= LEFT && y >= TOP && column < 16 && row < 16;
				frame[y * WIDTH + x] = (byte) Math.max(0, Math.min(255, inside ? cells[row * 16 + column] : 90));
			}
		}
		return frame;
	}

	/** A frame of one grey: a covered lens. */
	public static byte[] uniform() {
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 128);
		return frame;
	}

	public static void addFrontCamera() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		info.orientation = 270;
		ShadowCamera.addCameraInfo(0, info);
	}

	/** Waits for the camera thread of the face screen, then runs what it posted. */
	public static void waitForCamera(FaceRecoFrameWork screen) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (screen.camera == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		idle();
	}

	/** Hands a frame to the face screen as the camera does, into the buffer that it queued. */
	public static void feed(FaceRecoFrameWork screen, byte[] frame) {
		ShadowCamera camera = shadowOf(screen.camera);
		List<byte[]> buffers = camera.getAddedCallbackBuffers();
		byte[] buffer = buffers.get(buffers.size() - 1);
		System.arraycopy(frame, 0, buffer, 0, frame.length);
		camera.invokePreviewCallback(buffer);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets time pass on the main looper. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** Draws a pattern through cells numbered row * 3 + column, as a finger does. */
	public static void drawPattern(LockPatternView view, int... cells) {
		float size = view.getWidth() / 3f;
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			float x = size * (cells[i] % 3 + 0.5f), y = size * (cells[i] / 3 + 0.5f);
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == cells.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	private TestSupport() {
	}
}
