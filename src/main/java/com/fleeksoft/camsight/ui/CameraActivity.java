package com.fleeksoft.camsight.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.PermissionUtils;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.CameraActivityBinding;
import com.fleeksoft.camsight.helper.ImageHelper;
import com.google.android.cameraview.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Full-screen capture screen. A taken photo is rotated, stored in the static imgBitmap and handed
 * on with App.imgTag to SearchPictureActivity. A gallery pick is handed on as a file path instead.
 */
public class CameraActivity extends AppCompatActivity {
    CameraView cameraView;
    private CameraActivityBinding binding;
    /**
     * Holds the last captured photo after rotation. It is shared through this static field rather
     * than the intent and is replaced on every capture.
     */
    public static Bitmap imgBitmap;
    private String TAG = CameraActivity.class.getSimpleName();
    boolean cameraStarted = false;
    private static final int GALLERY_IMAGE_REQUEST = 1;
    private static final int PERMISSION_CODE_STORAGE = 3001;
    private static final int PERMISSION_CODE_CAMERA = 3002;


    /**
     * The "imgTag" extra is required, because onCreate reads it with no null check. The value
     * "face" shows the face overlay and switches the camera.
     */
    public static Intent newInstance(Context context, String imgTag) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("imgTag", imgTag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        // The tag is stored app-wide so that setCameraPosition and both hand-offs can read it.
        App.imgTag = getIntent().getExtras().getString("imgTag");
        if (App.imgTag.equals("face")) binding.faceOverlayParent.setVisibility(View.VISIBLE);
        else binding.faceOverlayParent.setVisibility(View.GONE);
        cameraView = findViewById(R.id.camera_view);
        // This must run after cameraView is assigned above.
        setCameraPosition();
        binding.btnTakePicture.setOnClickListener(v -> {
            if (cameraStarted)
                cameraView.takePicture();
            else {
                startCamera();
            }
        });
        binding.galleryImgs.setOnClickListener(v -> startGalleryChooser());

        binding.closeCamera.setOnClickListener(v -> finish());
    }

    /**
     * switchCamera toggles between cameras, so it is called once here to leave the default one.
     * The turn button toggles again.
     */
    private void setCameraPosition() {
        if (App.imgTag.equals("face")) {
            cameraView.switchCamera();
            binding.turn.setVisibility(View.VISIBLE);
            binding.turn.setOnClickListener(view -> cameraView.switchCamera());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here covers the first launch and every return to the foreground. The permission
        // handler does nothing on a grant, so a granted permission takes effect on the next start
        // attempt.
        startCamera();
    }

    private void playShutterAnimation() {
    }

    private void startCamera() {
        // Both permissions are needed. They are requested one per call, camera first, and storage
        // is asked for only once the camera is granted.
        if (PermissionUtils.isStorageGranted(this) && PermissionUtils.isCameraGranted(this)) {
            if (cameraView != null) {
                cameraView.start();
                cameraStarted = true;
                setupCameraCallbacks();
            }
        } else {
            if (!PermissionUtils.isCameraGranted(this))
                PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, PERMISSION_CODE_CAMERA);
            else
                PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_CODE_STORAGE);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Denying either permission closes the activity. A cancelled request arrives as an empty
        // array and counts as a denial.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    Toast.makeText(CameraActivity.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
            case PERMISSION_CODE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    Toast.makeText(CameraActivity.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
        }
        if (requestCode != PERMISSION_CODE_STORAGE && requestCode != PERMISSION_CODE_CAMERA)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        // The camera is stopped before the superclass pauses so that it is released while the
        // activity is in the background.
        cameraView.stop();
        super.onPause();
    }

    private void setupCameraCallbacks() {
        cameraView.setOnPictureTakenListener(this::startSavingPhoto);
        cameraView.setOnTurnCameraFailListener(e ->
                Toast.makeText(this,
                        "Switch Camera Failed. Does you device has a front camera?",
                        Toast.LENGTH_SHORT).show()
        );

        cameraView.setOnCameraErrorListener(cameraViewException ->
                Toast.makeText(this, cameraViewException.getMessage(),
                        Toast.LENGTH_SHORT).show());
    }


    /**
     * The photo is rotated back by the reported orientation in degrees, so 90 becomes
     * postRotate(-90). Filtering is on to smooth the rotated pixels.
     */
    private void startSavingPhoto(Bitmap rawBitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-orientation);
        imgBitmap = Bitmap.createBitmap(rawBitmap, 0, 0,
                rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);

        // The hand-off is posted to the main looper, so it runs on the UI thread whichever thread
        // delivers the picture.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The path is empty here; the image is left in imgBitmap.
            SearchPictureActivity.newInstance(this, "", App.imgTag);
            finish();
        });
    }

    /**
     * Writes a JPEG at quality 95 into the public DCIM folder, named app name + a 14-digit
     * yyyyMMddHHmmss stamp + ".jpg". It returns "" on failure. Two captures in the same second
     * share a name, and createNewFile returns false for an existing file, so the second overwrites
     * the first.
     */
    private String bitmapToFile(Bitmap bitmap) {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = getString(R.string.app_name) + formatter.format(today) + ".jpg";
        File file = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                filename);
        try {
            file.createNewFile();
        } catch (Exception e) {
            return "";
        }


        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
        byte[] bitmapData = bos.toByteArray();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            return "";
        } finally {
            // Closing again is harmless after a successful close. If the constructor threw, fos is
            // null, and the resulting exception is swallowed here.
            try {
                fos.close();
            } catch (Exception e) {
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Broadcasts a media-scan request so the new file appears in gallery apps.
     */
    private void notifyGallery(String absPath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(absPath);
        Uri contentUri = Uri.fromFile(f);
        intent.setData(contentUri);
        sendBroadcast(intent);
    }

    private void startGalleryChooser() {
        // The request code is PERMISSION_CODE_STORAGE, so a denial here reaches the storage
        // branch of onRequestPermissionsResult and closes the activity. The chooser opens only
        // when this call returns true.
        if (com.fleeksoft.camsight.helper.PermissionUtils.requestPermission(this, PERMISSION_CODE_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select a photo"),
                    GALLERY_IMAGE_REQUEST);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a data URI moves on. A cancel leaves the camera screen open.
        if (requestCode == GALLERY_IMAGE_REQUEST
                && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String realPath = ImageHelper.getUriRealPath(CameraActivity.this, uri);
            File file = new File(realPath);
            SearchPictureActivity.newInstance(CameraActivity.this, file.getAbsolutePath(), App.imgTag);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }
}
