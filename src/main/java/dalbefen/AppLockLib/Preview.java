package dalbefen.AppLockLib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Lays out the camera view (first child) and the face overlay (second child)
 * centered in this layout, keeping the aspect ratio of the camera preview.
 */
public class Preview extends RelativeLayout
{

	/* Sets the aspect of the camera */
	private int previewWidth;
	private int previewHeight;

	/* Processes camera frames */
	private CameraView cameraView;

	/* Views the tracked faces on top of camera view */
	private DrawFaceDataFrameWork faceOverlay;

	public Preview(Context cxt, AttributeSet attrs)
	{
		super(cxt, attrs);
	}

	/* Set the camera preview size */
	public final void setPreviewSize(int width, int height)
	{
		previewWidth = width;
		previewHeight = height;
	}

	/* Set the camera view size */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		final int width = r - l;
		final int height = b - t;

		cameraView = (CameraView) getChildAt(0);
		faceOverlay = (DrawFaceDataFrameWork) getChildAt(1);

		// Without a preview size (camera_resolution was invalid) there is no aspect to keep
		if (previewWidth == 0 || previewHeight == 0)
		{
			return;
		}

		int previewArea = previewHeight * width;
		int frameArea = previewWidth * height;

		if (previewArea > frameArea)
		{
			final int newWidth = previewWidth * height / previewHeight;
			cameraView.layout((width - newWidth) / 2, 0, (width + newWidth) / 2, height);
			faceOverlay.layout((width - newWidth) / 2, 0, (width + newWidth) / 2, height);
		}
		else
		{
			final int newHeight = previewHeight * width / previewWidth;
			cameraView.layout(0, (height - newHeight) / 2, width, (height + newHeight) / 2);
			faceOverlay.layout(0, (height - newHeight) / 2, width, (height + newHeight) / 2);
		}
	}
}
