// Stand-in for the camera view library's CameraViewImpl: holds the listener types CameraView takes.
package com.google.android.cameraview;

import android.graphics.Bitmap;

public interface CameraViewImpl {
    interface OnPictureTakenListener {
        void onPictureTaken(Bitmap bitmap, int rotationDegrees);
    }

    interface OnTurnCameraFailListener {
        void onTurnCameraFail(Exception e);
    }

    interface OnCameraErrorListener {
        void onCameraError(Exception e);
    }
}
