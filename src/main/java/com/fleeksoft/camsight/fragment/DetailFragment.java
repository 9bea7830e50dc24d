/*
 * Lets the user pick a face style from a horizontal list, sends the chosen style's id with stored
 * face data to the face service, and shows the returned image beside the original from
 * FaceListActivity. While a request runs, the result is dimmed and an animated line loops through
 * animationLoop; setValuesToUI or showFailure stops the loop, and onDestroyView removes it.
 * Replies are checked against activeModel, so only the reply for the latest pick updates the view.
 * Save writes a JPEG snapshot of the layout to a file. Share inserts the snapshot into the media
 * store, uploads a compressed copy of the result file to Firebase Storage, builds a link with
 * BranchHelper and caches it in shareImageUri until the next result arrives.
 */
package com.fleeksoft.camsight.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.FaceFilterAdapter;
import com.fleeksoft.camsight.databinding.FragmentDetailBinding;
import com.fleeksoft.camsight.helper.BranchHelper;
import com.fleeksoft.camsight.helper.ImageHelper;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;
import com.fleeksoft.camsight.networking.ApiUtils;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.FaceListActivity;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailFragment extends Fragment implements View.OnClickListener, FaceFilterAdapter.onItemClickListener {

    private String TAG = DetailFragment.class.getSimpleName();
    private FaceFilterAdapter filterAdapter;
    private File imgFile;
    private String originalImgPath;
    /**
     * Comparison toggle: true after ChangeImgLayout has shown the original image and the
     * single-image button, false after it has hidden them again.
     */
    private Boolean imgStatus = false;
    FragmentDetailBinding binding;
    /**
     * The style whose reply may still change the view. Callbacks for any other model are ignored.
     */
    private GenericFaceMorphModel activeModel;
    private AnimatedVectorDrawableCompat avdProgress;
    private StorageReference mStorageRef;
    /**
     * Compressed copy of the result made for the upload; it is replaced each time a link is
     * generated.
     */
    private File newImgfile;
    private Compressor compressor;
    /** The progress line's restart loop, kept so that it can be taken off the line's queue. */
    private final Runnable animationLoop = this::repeatAnimation;

    /**
     * Returns a fresh instance with no arguments; everything it needs is read from the hosting
     * FaceListActivity when the view is created.
     */
    public static Fragment newInstant() {
        return new DetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_detail, container, false);

        setHorizontalRecyclerView();
        setUiElements();
        return binding.getRoot();
    }

    private void setUiElements() {
        binding.toolbarTitle.setText("Select Style");
        // The cast requires the host to be a FaceListActivity. The left-hand image comes from its
        // getOriginalImgFile.
        FaceListActivity faceListActivity = (FaceListActivity) getActivity();
        binding.originalImg.setImageURI(Uri.fromFile(faceListActivity.getOriginalImgFile()));
        // Storage root used by uploadImgToFcm; the Compressor is created here for the same upload
        // path.
        mStorageRef = FirebaseStorage.getInstance().getReference();
        compressor = new Compressor(getActivity());

        binding.toolbar.setOnClickListener(this);
        binding.buttonSave.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);

        binding.singleImg.setOnClickListener(this);
        binding.doubleImg.setOnClickListener(this);
    }

    private void setHorizontalRecyclerView() {
        // This is the activity's static list itself, not a copy, so removing entries titled
        // exactly "Parent" here also removes them for every other user of
        // FaceListActivity.facesModels. The Iterator's remove is used because removing through the
        // list inside a for-each loop would throw ConcurrentModificationException.
        ArrayList<GenericFaceMorphModel> facesModels = FaceListActivity.facesModels;
        Iterator<GenericFaceMorphModel> iterator = facesModels.iterator();
        while (iterator.hasNext()) {
            GenericFaceMorphModel model = iterator.next();
            if (model.getTitle().equals("Parent")) {
                iterator.remove();
            }
        }
        binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FaceFilterAdapter(getActivity(), facesModels, R.layout.horizontal_filter_item_layout);
        filterAdapter.setItemClickListener(this);
        binding.filterRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Starts the progress loop, then asks the face service to apply the given style. The request
     * sends the style's id together with the device id from the app config and the stored last
     * code and face id; the reply body is an image stream.
     */
    private void loadData(GenericFaceMorphModel model) {

        initializeAvd();

        String faceHost = App.getPrefs().getFaceHost();
        String lastCode = App.getPrefs().getLastCode();
        String faceId = App.getPrefs().getFaceId();
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        ApiUtils.getFaceApiService(faceHost).faceMatch(AppContentProvider.getAppConfigModel().getFaceEffectsDeviceId(), lastCode, model.getId(), faceId)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The body is closed whether it is read or not.
                        try (ResponseBody body = response.body()) {
                            // The response can arrive after the activity is gone or finishing, or
                            // after another style was picked. In that case decoding and UI updates
                            // are skipped.
                            if (getActivity() == null || getActivity().isFinishing() || model != activeModel) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // The reply bytes are decoded to a bitmap and written to a file by
                                // ImageHelper. That file becomes the current result, used by
                                // setValuesToUI and by the share upload.
                                imgFile = ImageHelper.bitmapToFile(getActivity(), BitmapFactory.decodeStream(body.byteStream()));
                                setValuesToUI();
                                // A cached share link belongs to the previous result, so it is
                                // dropped here and the next share builds a new one.
                                shareImageUri = null;
                            } else {
                                showFailure(R.string.failed_to_apply);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // Transport failures go through the same staleness check as replies, so a
                        // late failure for an older pick does not stop the loop of the current
                        // one.
                        if (getActivity() != null && !getActivity().isFinishing() && model == activeModel) {
                            showFailure(R.string.internet_error_msg);
                        }
                    }

                });
    }

    @Override
    public void onClickSearchImgLabel(GenericFaceMorphModel activeModel, int adapterPos) {
        // On the first pick avdProgress is still null, so nothing starts here; initializeAvd in
        // loadData creates the drawable and starts it.
        if (avdProgress != null)
            avdProgress.start();
        // The result stays dimmed to half opacity until setValuesToUI restores full opacity when
        // the new image arrives, or showFailure when none does.
        binding.faceChangeImg.setAlpha(0.5f);
        // Set before the request so the callbacks can compare their model against it; a later pick
        // replaces it and makes earlier replies stale.
        this.activeModel = activeModel;
        loadData(activeModel);

    }

    /**
     * Shows the new result at full opacity, stops the line loop and its drawable, hides the line
     * and reveals the save and share buttons, which act on this result.
     */
    private void setValuesToUI() {
        binding.faceChangeImg.setImageURI(Uri.fromFile(imgFile));
        binding.faceChangeImg.setAlpha(1.0f);
        binding.appTitleStamp.setTypeface(Utils.getFont(getActivity(), "ethnocentric.ttf"));

        binding.ivLine.removeCallbacks(animationLoop);
        if (avdProgress != null)
            avdProgress.stop();

        binding.ivLine.setVisibility(View.INVISIBLE);
        binding.buttonSave.setVisibility(View.VISIBLE);
        binding.buttonShare.setVisibility(View.VISIBLE);
    }

    /**
     * A request that brought no result: the last result is given back at full opacity, the line
     * stopped and the message shown.
     */
    private void showFailure(int message) {
        binding.faceChangeImg.setAlpha(1.0f);
        binding.ivLine.removeCallbacks(animationLoop);
        if (avdProgress != null)
            avdProgress.stop();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Enables and builds the drawing cache of parentLayout on each call and returns it, so saved
     * and shared pictures contain whatever that layout currently shows.
     */
    private Bitmap convertViewIntoBitmap() {
        binding.parentLayout.setDrawingCacheEnabled(true);
        binding.parentLayout.buildDrawingCache();
        return binding.parentLayout.getDrawingCache();
    }


    @Override
    public void onClick(View view) {
        // Both comparison buttons call the same toggle, so the button that is visible reflects the
        // current state.
        switch (view.getId()) {
            case R.id.button_share:
                shareImage();
                break;

            case R.id.button_save:
                saveImgInternalStorage();
                break;

            case R.id.singleImg:
                ChangeImgLayout();
                break;

            case R.id.doubleImg:
                ChangeImgLayout();
                break;
        }
    }

    private void ChangeImgLayout() {
        if (!imgStatus) {
            binding.doubleImg.setVisibility(View.GONE);
            binding.singleImg.setVisibility(View.VISIBLE);
            binding.originalImg.setVisibility(View.VISIBLE);
            imgStatus = true;
        } else {
            binding.originalImg.setVisibility(View.GONE);
            binding.singleImg.setVisibility(View.GONE);
            binding.doubleImg.setVisibility(View.VISIBLE);
            imgStatus = false;
        }
    }

    private void shareImage() throws NullPointerException {
        Bitmap bitmap = convertViewIntoBitmap();

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // The snapshot is inserted into the media store under the title "Image". When the returned
        // path is null or empty, no upload or link follows.
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Image", null);
        if (!TextUtils.isEmpty(path))
            uploadImgToFcm();
    }

    /**
     * Share link for the current result. While it is null, uploadImgToFcm uploads and builds a new
     * link; once set, the text is shared directly. loadData's success resets it.
     */
    String shareImageUri = null;

    private void uploadImgToFcm() {
        if (shareImageUri == null) {

            // The dialog is indeterminate and cancelable, so the user can close it while the
            // upload chain keeps running.
            ProgressDialog progressDialog = ProgressDialog.show(getActivity(),
                    null, "Generating share link...", true, true);
            String imgName = getDateFormate("yyyyMMddHHmmss");
            String datePartition = getDateFormate("yyyyMMdd");
            // The object path is "images/", then an 8-digit day folder, then the device id
            // followed directly by a 14-digit timestamp with no separator.
            StorageReference imgRef = mStorageRef.child("images/" + datePartition + "/" + App.getPrefs().getDeviceId() + imgName);

            try {
                // The last result file is recompressed at quality 80 into the cache directory. On
                // an IOException nothing is uploaded and the error is shown.
                newImgfile = compressor.setQuality(80)
                        .setDestinationDirectoryPath(getActivity().getCacheDir().getAbsolutePath())
                        .compressToFile(imgFile);
            } catch (IOException e) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(getActivity(), getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                return;
            }

            // The steps are chained: upload, then fetch the download URL, then build a link with
            // BranchHelper. The dialog is dismissed when the link result arrives or the upload or
            // the download-URL lookup fails.
            imgRef.putFile(Uri.fromFile(newImgfile))
                    .addOnSuccessListener(taskSnapshot -> imgRef.getDownloadUrl().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {

                            BranchHelper.Companion.generateLink("CamSight - " + activeModel.getTitle(), "", task.getResult().toString(), getActivity(), (shareLink, error) -> {
                                if (error == null) {

                                    // The link is stored so that later shares of the same result
                                    // skip the upload and reuse it.
                                    shareImageUri = Uri.parse(shareLink).toString();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
                                    intent.setType("text/plain");
                                    startActivity(Intent.createChooser(intent, "Select"));
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                                }
                                if (progressDialog != null)
                                    progressDialog.dismiss();


                            });


                        } else {
                            Toast.makeText(getActivity(), getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                            if (progressDialog != null)
                                progressDialog.dismiss();
                        }
                    })).addOnFailureListener(e -> {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        } else {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Select"));
        }

    }

    /**
     * Formats the current time with the given pattern in the default locale and time zone;
     * "yyyyMMddHHmmss" gives 14 digits and "yyyyMMdd" gives 8.
     */
    private String getDateFormate(String patternDate) {
        DateFormat dateFormat = new SimpleDateFormat(patternDate);
        Date date = Calendar.getInstance().getTime();
        return dateFormat.format(date);
    }

    /**
     * Writes the layout snapshot to the file from Utils.getOutputMediaFile and shows its absolute
     * path on success.
     */
    private void saveImgInternalStorage() {
        File file = Utils.getOutputMediaFile();
        Bitmap bitmap = convertViewIntoBitmap();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The layout is written as a quality-90 JPEG. A write error is shown instead of the
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(getActivity(), "Picture Save :" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();

    }

    /**
     * A new drawable is created for every request and set as the line's background.
     * repeatAnimation then starts the loop, so only the new loop stays posted.
     */
    private void initializeAvd() {
        // A loop still running for an earlier request is taken off before the new one starts.
        binding.ivLine.removeCallbacks(animationLoop);
        avdProgress = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.avd_line);
        binding.ivLine.setBackground(avdProgress);
        repeatAnimation();
    }

    /**
     * Restarts the line animation and posts itself again after 1000 ms, so the animation keeps
     * looping until a result, a failure or onDestroyView takes the loop off.
     */
    private void repeatAnimation() {
        avdProgress.start();
        binding.ivLine.postDelayed(animationLoop, 1000);
    }

    /**
     * Removing the loop here keeps a posted restart from touching the line after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.ivLine.removeCallbacks(animationLoop);
    }
}
