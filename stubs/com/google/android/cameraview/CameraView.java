// Stand-in for the camera view library's CameraView: a device-free camera whose picture is an image file the run chooses.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    /** Test hook: the image file takePicture hands over; else system property camsight.camera.picture. */
    public static String picturePath;
    private CameraViewImpl.OnPictureTakenListener onPictureTakenListener;
    private CameraViewImpl.OnCameraErrorListener onCameraErrorListener;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    /** Both cameras give the same picture, so switching always succeeds. */
    public void switchCamera() {
    }

    public void takePicture() {
        String path = picturePath != null ? picturePath : System.getProperty("camsight.camera.picture");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            onCameraErrorListener.onCameraError(new Exception("No picture at " + path));
        } else {
            onPictureTakenListener.onPictureTaken(bitmap, 0);
        }
    }

    public void setOnPictureTakenListener(CameraViewImpl.OnPictureTakenListener listener) {
        onPictureTakenListener = listener;
    }

    public void setOnTurnCameraFailListener(CameraViewImpl.OnTurnCameraFailListener listener) {
    }

    public void setOnCameraErrorListener(CameraViewImpl.OnCameraErrorListener listener) {
        onCameraErrorListener = listener;
    }
}
