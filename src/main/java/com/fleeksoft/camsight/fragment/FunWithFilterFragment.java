/*
 * Shows the original image and a filtered copy taken from the hosting FaceListActivity, along with
 * a horizontal list of face styles, a banner ad and the billing helper's pro prompt. Picking a
 * style marks it as selected, dims the result and records it as the active model both here and in
 * the activity. The style is then sent to the face service, and the pick is counted toward
 * interstitial ads. Only the reply for the latest pick replaces filteredImgFile; other replies are
 * dropped. Save and the two share methods take the parent layout's drawing cache, enabled in
 * setUiElements, and hand it to ImageSaver or to the activity.
 */
package com.fleeksoft.camsight.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.FaceFilterAdapter;
import com.fleeksoft.camsight.databinding.FragmentFilterBinding;
import com.fleeksoft.camsight.helper.AdHelper;
import com.fleeksoft.camsight.helper.ImageHelper;
import com.fleeksoft.camsight.helper.ImageSaver;
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;
import com.fleeksoft.camsight.networking.ApiUtils;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.FaceListActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FunWithFilterFragment extends Fragment implements FaceFilterAdapter.onItemClickListener {

    /**
     * Static and public, so it outlives this fragment. It is refilled from
     * FaceListActivity.getFacesModels on each view creation, and its selected flags are changed in
     * onClickSearchImgLabel.
     */
    public static ArrayList<GenericFaceMorphModel> facesModels;
    private static final String TAG = "FunWithFilterFragment";
    private FragmentFilterBinding binding;
    private FaceListActivity facListActivityRef;
    public File originalImgFile;
    /**
     * Starts as the original file, so the result view shows the original until a style succeeds.
     */
    private File filteredImgFile;
    private String imgTitle = "CAMSIGHT";
    private FaceFilterAdapter filterAdapter;
    private GenericFaceMorphModel activeModel;
    /**
     * Starts at 1 and counts style picks for checkShowAdAndIncrement.
     */
    private int featureUseCounter = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false);
        View view = binding.getRoot();

        binding.adView.loadAd(AdHelper.buildAdMob(getActivity()));


        facListActivityRef = (FaceListActivity) getActivity();
        originalImgFile = facListActivityRef.getOriginalImgFile();
        filteredImgFile = originalImgFile;

        facesModels = FaceListActivity.getFacesModels();

        setUiElements();
        setHorizontalRecyclerView();

        return view;
    }

    private void setUiElements() {
        binding.originalImg.setImageURI(Uri.fromFile(originalImgFile));
        binding.faceChangeImg.setImageURI(Uri.fromFile(filteredImgFile));

        binding.appTitleStamp.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/ethnocentric.ttf"));

        App.getInstance().getBillingHelper().promptProVersion(getActivity());

        // The cache is enabled and built once here; the save and share methods read
        // getDrawingCache later without enabling it again.
        binding.parentLayout.setDrawingCacheEnabled(true);
        binding.parentLayout.buildDrawingCache();
    }

    private void setHorizontalRecyclerView() {
        binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FaceFilterAdapter(getActivity(), facesModels, R.layout.horizontal_filter_item_layout);
        filterAdapter.setItemClickListener(this);
        binding.filterRecyclerView.setAdapter(filterAdapter);
    }


    /**
     * Sends the style's id with the app config's device id and the stored last code and face id;
     * the reply body is the filtered image.
     */
    private void loadData(GenericFaceMorphModel model) {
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
                            // A reply that comes after the screen was left, or for a style picked
                            // before the last one, is dropped.
                            if (getActivity() == null || model != activeModel) {
                                return;
                            }
                            if (response.isSuccessful()) {

                                // A successful response is decoded into a new file and displayed.
                                // An unsuccessful one gives the previous image back at full opacity
                                // and says so.
                                filteredImgFile = ImageHelper.bitmapToFile(getActivity(), BitmapFactory.decodeStream(body.byteStream()));
                                setValuesToUI();
                                // a link made while the style was on its way shows the picture before
                                facListActivityRef.setActiveModel(model);
                            } else {
                                binding.faceChangeImg.setAlpha(1.0f);
                                Toast.makeText(getActivity(), R.string.failed_to_apply, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        if (getActivity() != null && model == activeModel) {
                            binding.faceChangeImg.setAlpha(1.0f);
                            Toast.makeText(getActivity(), R.string.internet_error_msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


    private void setValuesToUI() {
        binding.faceChangeImg.setImageURI(Uri.fromFile(filteredImgFile));
        binding.faceChangeImg.setAlpha(1.0f);
    }


    /**
     * The file name is the month and day, an underscore, the time to the second and ".png", saved
     * in a CamSight directory on external storage. Two saves within the same second produce the
     * same name.
     */
    public void saveImgInternalStorage() {
        Bitmap bitmap = binding.parentLayout.getDrawingCache();
        String imgName = new SimpleDateFormat("MMdd_HHmmss").format(new Date());
        new ImageSaver(getActivity())
                .setFileName(imgName + ".png")
                .setDirectoryName("CamSight")
                .setExternal(true)
                .save(bitmap);

    }


    /**
     * Hands the current snapshot to the activity's shareImgWithFcmGeneratedLink;
     * shareImgOnWallAsPost does the same through shareImgOnFireStore with the "single" tag.
     */
    public void shareImgWithFriends() {
        Bitmap bitmap = binding.parentLayout.getDrawingCache();
        facListActivityRef.shareImgWithFcmGeneratedLink(bitmap);
    }



    public void shareImgOnWallAsPost() {
        Bitmap bitmap = binding.parentLayout.getDrawingCache();
        facListActivityRef.shareImgOnFireStore(bitmap, "single");
    }

    @Override
    public void onClickSearchImgLabel(GenericFaceMorphModel activeModel, int adapterPos) {
        binding.faceChangeImg.setAlpha(0.5f);
        // Titles, not identity, decide selection: every model whose title equals the chosen one is
        // marked, all others are cleared, and the adapter receives the whole list again.
        for (GenericFaceMorphModel model : facesModels) {
            model.setSelected(false);
            if (model.getTitle().equals(activeModel.getTitle())) {
                model.setSelected(true);
            }
        }

        filterAdapter.update(facesModels);
        // Set before loadData so that replies can be matched to the latest pick.
        this.activeModel = activeModel;
        facListActivityRef.setActiveModel(activeModel);

        loadData(activeModel);
        checkShowAdAndIncrement();

    }


    /**
     * Trace: the counter starts at 1, so picks 1 and 2 show nothing. Pick 3 sees 3, which is over
     * 2 and divisible by 3, and shows the interstitial; picks 6, 9 and so on do the same.
     */
    private void checkShowAdAndIncrement() {
        if (featureUseCounter > 2 && featureUseCounter % 3 == 0) {
            AdHelper.showGoogleInterstitialAd();
        }
        featureUseCounter++;
    }
}
