/*
 * Holds mutable public training state, bound at construction to one TrainingFrameWork: image
 * bytes, a drawer, a camera, status text, two request flags and a model count.
 */
package dalbefen.AppLockLib;

import android.hardware.Camera;

public final class TrainingState {
    public byte[] imageData;
    public DrawFaceDataTraining faceDataDrawer;
    final TrainingFrameWork training;
    public Camera camera;
    public String statusText;
    public boolean resetRequested;
    public boolean addRequested;
    public int modelCount;

    protected TrainingState(final TrainingFrameWork fr) {
        super();
        training = fr;
    }
}
