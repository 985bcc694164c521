/*
 * SurfaceView that shows a camera preview: it registers itself as its holder's callback and, once
 * the surface exists, attaches the camera given through setCamera as the preview display, ignoring
 * an IOException from that call.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

	public boolean previewReady=false;
	private SurfaceHolder holder;
	private Camera camera;

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		previewReady=false;
	}

	/**
	 * Call before the surface is created; this class attaches the camera only inside
	 * surfaceCreated.
	 */
	public final void setCamera(Camera camera) {
		this.camera = camera;
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {

		try {
			if (camera != null)
				camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException exception) {
			/* do nothing */
		}
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		
	}

}
