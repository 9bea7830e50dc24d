/*
 * Shows the result of analysing one picture. It reads the image source and a mode tag from the
 * launching intent and loads the picture from a local path, from the camera's shared bitmap, or
 * from a web address. It then hands a file to the presenter, either for labelling or for face
 * lookup. The presenter answers through the view callbacks. A labelling response is shown and,
 * when it carries a name, starts a related-content search whose images, videos and web pages fill
 * two adapters. A face result opens a list screen and closes this one. The label, token and URL
 * kept from the response feed the share actions: a post to a Firestore collection, or a share link
 * that first uploads a local image to Firebase Storage.
 */
package com.fleeksoft.camsight.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.firebase.ui.auth.IdpResponse;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.RelatedImageAdapter;
import com.fleeksoft.camsight.adapter.WebMatchingAdapter;
import com.fleeksoft.camsight.core.apply_filter.FilterContract;
import com.fleeksoft.camsight.core.apply_filter.FilterInteractor;
import com.fleeksoft.camsight.core.apply_filter.FilterPresenter;
import com.fleeksoft.camsight.databinding.ActivitySearchPictureBinding;
import com.fleeksoft.camsight.helper.AdHelper;
import com.fleeksoft.camsight.helper.BranchHelper;
import com.fleeksoft.camsight.helper.ImageHelper;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.SearchBaseModel;
import com.fleeksoft.camsight.response.CloudSightResponse;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.fleeksoft.camsight.youtube.DateHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Implements the presenter's view contract, both adapters' click contracts and
 * View.OnClickListener, so every result and tap is routed back into this one activity instance.
 */
public class SearchPictureActivity extends BaseActivity implements WebMatchingAdapter.onItemClickListener, View.OnClickListener, RelatedImageAdapter.onItemClickListener, FilterContract.MainView {

    private static final String TAG = SearchPictureActivity.class.getSimpleName();
    /**
     * Intent extra keys. newInstance sets only IMAGE and IMG_TAG; IMG_TOKEN is also read and
     * drives the History branch in onCreate.
     */
    public static final String IMAGE = "image";
    public static final String IMG_TAG = "imgTag";
    public static final String IMG_TOKEN = "imgToken";
    /**
     * Request code checked in onActivityResult to recognise the sign-in result.
     */
    private static final int INTENT_CODE_FACEBOOK_GOOGLE = 101;

    private String imagePath;
    private String imgTag;
    private String imgToken;
    private RelatedImageAdapter relateImgAdapter;
    private WebMatchingAdapter webAdapter;
    private File imgfile;
    /**
     * Share link built at most once per activity: null means none has been generated yet, and both
     * share paths reuse it once set.
     */
    private String shareImageUri = null;
    /**
     * Name, token and URL from the last completed labelling response; the Firestore post and the
     * share link title are built from these.
     */
    private String imgLabel;
    private String imgLabelToken;
    private String imgLabelPath;
    private FilterContract.presenter presenter;
    private ActivitySearchPictureBinding binding;

    /**
     * Compressed copy of imgfile, created on the first upload attempt and reused on later
     * attempts.
     */
    private File newImgfile;
    private Compressor compressor;
    private StorageReference mStorageRef;

    private AnimatedVectorDrawableCompat avdProgress;
    /**
     * True only between onStart and onStop; it gates the pro-version prompt so it appears only
     * while the screen is visible.
     */
    private boolean activityStatus;
    private SearchBaseModel searchBaseModel;
    private BottomSheetBehavior bottomSheet;

    private LinearLayout shareOnWall, shareWithFriends;

    /**
     * The image argument may be a local file path or an http(s) address; onCreate picks its
     * loading branch from that prefix.
     */
    public static void newInstance(Context context, String image, String imgTag) {
        Intent intent = new Intent(context, SearchPictureActivity.class);
        intent.putExtra(IMAGE, image);
        intent.putExtra(IMG_TAG, imgTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_picture);
        presenter = new FilterPresenter(this, new FilterInteractor());
        setUiElements();

        if (!imagePath.startsWith("https://") && !imagePath.startsWith("http://")) {
            if (!TextUtils.isEmpty(imagePath)) {
                setProfileImageView(imagePath);
                imgfile = new File(imagePath);
            } else if (CameraActivity.imgBitmap != null) {
                imgfile = ImageHelper.compressImgAsFile(this, CameraActivity.imgBitmap);
            } else {
                this.finish();
                return;
            }

            binding.bgImage.setImageURI(Uri.fromFile(imgfile));
            binding.profileImage.setImageURI(Uri.fromFile(imgfile));

            // Shows a toast and calls finish when offline, but onCreate carries on to the request
            // below.
            isInternetConnected();
            // Tag "label" sends the file for labelling with an empty token and "face" sends it for
            // face lookup; any other tag sends no request.
            if (imgTag.equals("label"))
                presenter.onRequestFetchImageLabeling(imgfile, "");
            else if (imgTag.equals("face"))
                presenter.onRequestFetchDataFromServer(imgfile);

        } else if (!TextUtils.isEmpty(imgToken) && imgTag.equals("History")) {
            // A History entry with a token re-fetches the stored label result by token alone, so
            // an empty File is passed in place of an image.
            setProfileImageView(imagePath);
            presenter.onRequestFetchImageLabeling(new File(""), imgToken);
        } else {
            // Remote address without a History token: it is displayed, then downloaded and decoded
            // by getImageAsBitmap to obtain a file.
            setProfileImageView(imagePath);
            getImageAsBitmap(imagePath);
        }
        // The line animation starts on every path that does not return early above.
        initializeAvd();
    }

    private void setUiElements() {

        setBackArrowEnabled(binding.toolbar, "");
        binding.appBarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ethnocentric.ttf"));

        // Requires the launching intent to carry extras. imgTag must also be non-null, since
        // onCreate calls equals on it.
        imagePath = getIntent().getExtras().getString(IMAGE);
        imgTag = getIntent().getExtras().getString(IMG_TAG);
        imgToken = getIntent().getExtras().getString(IMG_TOKEN);

        // The bottom sheet holds the two share options and is toggled by the share icon.
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_layout));

        mStorageRef = FirebaseStorage.getInstance().getReference();
        compressor = new Compressor(this);

        binding.webRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.webRecyclerView.setNestedScrollingEnabled(false);
        // Both adapters start empty and are filled by setRelatedSearchResponse.
        webAdapter = new WebMatchingAdapter(this, new ArrayList<>());
        webAdapter.setItemClickListener(this);
        binding.videoImgThumb.setOnClickListener(this);
        binding.webRecyclerView.setAdapter(webAdapter);

        binding.imgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relateImgAdapter = new RelatedImageAdapter(this, new ArrayList<>(), R.layout.related_img_layout);
        relateImgAdapter.setItemClickListener(this);
        binding.imgRecyclerView.setAdapter(relateImgAdapter);

        shareOnWall = findViewById(R.id.shareOnWall);
        shareWithFriends = findViewById(R.id.shareWithFriends);

        shareOnWall.setOnClickListener(this);
        shareWithFriends.setOnClickListener(this);
        binding.shareIconBtn.setOnClickListener(this);
    }

    /**
     * Fetches and decodes the remote image through Fresco, writes the bitmap to a file, then
     * dispatches on imgTag exactly as the local-file branch does.
     */
    private void getImageAsBitmap(String imgUrl) {
        Uri imageUri = Uri.parse(imgUrl);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri).build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        // With CallerThreadExecutor the callbacks run on whichever thread delivers the result, not
        // on a dedicated executor.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                 @Override
                                 protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                                     // Only a finished data source with a non-null bitmap is used;
                                     // any other delivery is ignored.
                                     if (dataSource.isFinished() && bitmap != null) {
                                         Log.d("Bitmap", "has come");
                                         imgfile = ImageHelper.getFileFromBitmap(bitmap, SearchPictureActivity.this);
                                         if (imgTag.equals("label"))
                                             presenter.onRequestFetchImageLabeling(imgfile, "");
                                         else if (imgTag.equals("face"))
                                             presenter.onRequestFetchDataFromServer(imgfile);
                                         // The data source is closed once the file exists and the
                                         // request has been sent.
                                         dataSource.close();
                                     }
                                 }

                                 @Override
                                 protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                     // Failure is only logged: no request is sent and the activity
                                     // stays open.
                                     Log.d("Bitmap", "Bitmap failed");
                                 }
                             }
                , CallerThreadExecutor.getInstance());
    }

    /**
     * Returns nothing. When checkConnection fails it shows a long toast and finishes the activity.
     */
    private void isInternetConnected() {
        if (!ImageHelper.checkConnection(this)) {
            Toast.makeText(this, "Check Your Internet Connection And Try Again", Toast.LENGTH_LONG).show();
            this.finish();
        }
    }


    /**
     * Loads the same path or URL into both image views, then checks connectivity, so the local
     * branch of onCreate checks twice.
     */
    private void setProfileImageView(String imagePath) {
        binding.bgImage.setImageURI(imagePath);
        binding.profileImage.setImageURI(imagePath);
        isInternetConnected();
    }


    /**
     * Polls while the server reports "not completed": a token-only labelling request is scheduled
     * 5000 ms later, and its answer re-enters here through setCloudSightResponse. Any other status
     * is treated as final.
     */
    private void setWebResponseToUi(CloudSightResponse response) {
        // Calls equals on response.status, so the response must carry a non-null status.
        if (response.status.equals("not completed")) {
            new Handler().postDelayed(() -> {
                presenter.onRequestFetchImageLabeling(new File(""), response.getToken());
            }, 5000);
        } else {
            // Kept for the share actions; the share button becomes visible even when the name is
            // empty.
            imgLabel = response.name;
            imgLabelToken = response.token;
            imgLabelPath = response.url;
            binding.imageDetails.setTypeface(Utils.getFont(this, "segmental.ttf"));
            binding.imageDetails.setText(imgLabel);
            binding.shareIconBtn.setVisibility(View.VISIBLE);
            // With a name, the sub layout is swapped for a progress bar until
            // setRelatedSearchResponse hides it; without one only the "No Result Found" text is
            // set.
            if (!TextUtils.isEmpty(response.name)) {
                binding.subLayout.setVisibility(View.GONE);
                binding.ProgressBar.setVisibility(View.VISIBLE);
                presenter.onRequestFetchRelatedImgs(response);
            } else {
                binding.upLoadingTV.setText("No Result Found ");
            }
        }
    }


    /**
     * Adds a PostSharedModel built from the stored label fields, two 0L values, the "label_filter"
     * type, an empty string and the current uid to "img_labeling_post". The progress dialog is
     * indeterminate and cancellable.
     */
    private void shareImgOnFireStore() {
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "Image Uploading.....Please wait!", true, true);
        String uid = FirebaseAuth.getInstance().getUid();
        PostSharedModel postSharedModel = new PostSharedModel(imgLabel, imgLabelPath, imgLabelToken, 0L,
                0L, "label_filter", "", uid);
        App.getFirestoreDb().collection("img_labeling_post")
                .add(postSharedModel)
                .addOnSuccessListener(documentReference -> {
                    Log.d(TAG, "DocumentSnapshot added with ID: " + documentReference.getId());
                    // Hiding the share icon after success prevents posting the same label again
                    // from this screen.
                    binding.shareIconBtn.setVisibility(View.GONE);
                    Toast.makeText(this, "Image Successfully shared on Wall", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }).addOnFailureListener(e -> {
            // On failure the error is only logged and the dialog closed; the share icon stays
            // visible, so the user can retry.
            Log.w(TAG, "Error adding document", e);
            progressDialog.cancel();
        });

    }


    /**
     * Fades the view from alpha 0.1 to 0 over 500 ms, starting 3000 ms after the call.
     */
    private void setUpFadeAnimation(TextView textView) {
        Animation fadeOut = new AlphaAnimation(0.1f, 0.0f);
        fadeOut.setDuration(500);
        fadeOut.setStartOffset(3000);
        textView.startAnimation(fadeOut);
    }

    @Override
    public void onClickOpenChromeTab(int position, String webLink) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setStartAnimations(this, R.anim.fade_in, R.anim.fade_out);
        CustomTabsIntent customTabsIntent = builder.setToolbarColor(getResources().getColor(R.color.white)).build();
        if (!webLink.startsWith("https"))
            customTabsIntent.launchUrl(this, Uri.parse("https://" + webLink));
        else
            customTabsIntent.launchUrl(this, Uri.parse(webLink));

        AdHelper.checkShowAdAndIncrement(this);
    }

    /**
     * Serialises the related images to JSON under "jsonImgs". It relies on searchBaseModel having
     * been set by setRelatedSearchResponse.
     */
    public void onClickRelatedImgs(View view) {
        Gson gson = new Gson();
        Intent intent = new Intent(this, ImagesListActivity.class);
        intent.putExtra("jsonImgs", gson.toJson(searchBaseModel.getImages()));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoImgThumb:
                Gson gson = new Gson();
                Intent intent = new Intent(this, RelatedVideoActivity.class);
                // The video list is passed under the same "jsonImgs" key as the image list.
                intent.putExtra("jsonImgs", gson.toJson(searchBaseModel.getVideos()));
                startActivity(intent);
                break;
            case R.id.shareOnWall:
                // Posting to the wall needs a logged-in user; otherwise the login dialog is shown
                // and nothing is posted.
                if (App.isLogin()) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    shareImgOnFireStore();
                } else {
                    alertDialogToLogin();
                }
                break;

            case R.id.share_icon_btn:
                getBottomSheet();
                break;

            case R.id.shareWithFriends:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Sharing with friends needs no login and uses the label from the last completed
                // response.
                shareImage(imgLabel);
                break;
        }
    }

    /**
     * Toggles the sheet: any state other than expanded, including collapsed or hidden, leads to
     * expanded.
     */
    private void getBottomSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * On login, the button first removes the anonymous user and then starts Firestore sign-in
     * through Utils; cancel only dismisses the dialog.
     */
    private void alertDialogToLogin() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.login_dialog_layout, null);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();
        View cancelTextView = view.findViewById(R.id.cancel_btn);
        cancelTextView.setOnClickListener(view1 -> {
            alertDialog.dismiss();
        });
        View loginTextView = view.findViewById(R.id.login_btn);
        loginTextView.setOnClickListener(v -> {
            alertDialog.dismiss();
            Utils.removeAnonymousUser();
            Utils.setFirstoreAuth(this);
        });
        alertDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request code is handled here; the outcome is logged, and no screen
        // state changes.
        if (requestCode == INTENT_CODE_FACEBOOK_GOOGLE) {
            IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // Successfully signed in
                FirebaseAuth.getInstance().getCurrentUser();
            } else {
                Log.d(TAG, "Sign in failed");
            }
        }
    }

    private void shareImage(String imgLabel) {
        // The dialog is passed to the helper chosen below, which is responsible for dismissing it.
        ProgressDialog dialog = ProgressDialog.show(this, null, "Generating share link...", true, true);

        // A web address (a celebrity photo) can be linked directly. Otherwise the image only exists
        // as a local file and must be uploaded first to get a public URL.
        if (imagePath.startsWith("https://") || imagePath.startsWith("http://")) {
            genrateImgShareLink(imagePath, imgLabel, dialog);
        } else {
            uploadImgToFcm(imgfile, imgLabel, dialog);
        }
    }

    /*
     * Method to Generate Branch Share Link and show user Chooser
     * @param imagePath path or URL of the image to be shared
     */
    private void genrateImgShareLink(String imagePath, String imgLabel, ProgressDialog dialog) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (shareImageUri == null) {
            BranchHelper.Companion.generateLink("CamSight - " + imgLabel, "", imagePath, this, (url, error) -> {
                if (error == null) {
                    shareImageUri = Uri.parse(url).toString();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
                    startActivity(Intent.createChooser(shareIntent, "Select"));
                } else {
                    Toast.makeText(this, getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
            // Repeats the type already set above; the cached link is shared straight away.
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Select"));
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /*
     * Method to upload selected Image to firebase
     * @param img Actual 'File' object to be upload to Firebase Storage.
     */
    private void uploadImgToFcm(File img, String imgLabel, ProgressDialog dialog) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (shareImageUri == null) {
            String imgName = DateHelper.getDateFormate("yyyyMMddHHmmss");
            String folder = DateHelper.getDateFormate("yyyyMMdd");
            String imgPath = "images/"+folder+"/"+ App.getPrefs().getDeviceId()+imgName ;
            // A failed compression, upload or URL lookup ends the share here.
            Runnable failed = () -> {
                Toast.makeText(this, getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            };

            StorageReference storageRef = mStorageRef.child(imgPath);
            // Compression runs only on the first attempt, at quality 80 into the cache directory;
            // on IOException the failure toast is shown and nothing is uploaded.
            if (newImgfile == null) {
                try {
                    newImgfile = compressor
                            .setQuality(80)
                            .setDestinationDirectoryPath(getCacheDir().getAbsolutePath())
                            .compressToFile(img);
                } catch (IOException e) {
                    failed.run();
                    return;
                }
            }

            // Only a successful upload triggers the download URL lookup; an upload failure goes
            // straight to the failure handler.
            storageRef.putFile(Uri.fromFile(newImgfile))
                    .addOnSuccessListener(taskSnapshot ->
                            storageRef.getDownloadUrl().addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    String twitterImgUrl = task.getResult().toString();
                                    BranchHelper.Companion.generateLink(
                                            "CamSight - " + imgLabel,
                                            "",
                                            twitterImgUrl,
                                            SearchPictureActivity.this,
                                            (resultUrl, error) -> {
                                                if (error == null) {
                                                    shareImageUri = Uri.parse(resultUrl)
                                                            .toString();
                                                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
                                                    startActivity(Intent.createChooser(shareIntent, "Select"));
                                                } else {
                                                    Toast.makeText(this, getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                                                }
                                                // On this path the dialog is dismissed only after
                                                // link generation answers.
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                    );
                                } else {
                                    failed.run();
                                }
                            })
                    )
                    .addOnFailureListener(e -> failed.run());
        } else {
            // The cached link is shared without uploading again.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
            startActivity(Intent.createChooser(shareIntent, "Select"));

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Attaches the animated vector to ivLine and starts the repeat loop.
     */
    private void initializeAvd() {
        avdProgress = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_line);
        binding.ivLine.setBackground(avdProgress);

        repeatAnimation();
    }

    /**
     * Restarts the animation and re-posts itself every 1000 ms, with no condition that ends the
     * loop.
     */
    private void repeatAnimation() {
        avdProgress.start();
        binding.ivLine.postDelayed(() -> repeatAnimation(), 1000);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the default back handling closes the screen.
        AdHelper.showGoogleInterstitialAd();
        super.onBackPressed();
    }

    @Override
    public void onClickSearchImgLabel(String url) {
        // Here the ad count is incremented before the tab opens, whereas onClickOpenChromeTab
        // increments it after.
        AdHelper.checkShowAdAndIncrement(this);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setStartAnimations(this, R.anim.fade_in, R.anim.fade_out);
        CustomTabsIntent customTabsIntent = builder.setToolbarColor(getResources().getColor(R.color.white)).build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void setDataToRecyclerView(List value) {
        // Requires the presenter to pass an ArrayList. Finishing after starting FaceListActivity
        // means Back does not return to this screen.
        ArrayList items = (ArrayList) value;
        startActivity(FaceListActivity.newIntent(this, items, imgfile));
        finish();
    }

    @Override
    public void setCloudSightResponse(CloudSightResponse response) {
        // Receives both the first labelling answer and every polling answer scheduled by
        // setWebResponseToUi.
        setWebResponseToUi(response);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityStatus = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityStatus = false;
    }

    @Override
    public void setRelatedSearchResponse(SearchBaseModel searchBaseModel) {
        // Stored so the related images and videos taps can serialise it later. A null model only
        // hides the progress bar.
        this.searchBaseModel = searchBaseModel;
        binding.ProgressBar.setVisibility(View.GONE);

        if (searchBaseModel != null) {
            binding.relatedSearchContainer.setVisibility(View.VISIBLE);

            if (searchBaseModel.getImages() != null) {
                binding.imgsTag.setVisibility(View.VISIBLE);
                relateImgAdapter.updateModel(searchBaseModel.getImages().getValue());
            }

            if (searchBaseModel.getVideos() != null) {
                binding.videoHeaderLayout.setVisibility(View.VISIBLE);
                // Uses the first video's thumbnail, so a non-null videos section must hold at
                // least one entry.
                binding.videoImgThumb.setImageURI(searchBaseModel.getVideos().getVideoValue().get(0).getThumbnailUrl());
            }

            if (searchBaseModel.getWebPages() != null) {
                webAdapter.updateModel(searchBaseModel.getWebPages().getValue());
            }

            // The pro prompt appears only while the activity is started; the ad counter is
            // incremented for every non-null model.
            if (activityStatus)
                App.getInstance().getBillingHelper().promptProVersion(this);
            AdHelper.checkShowAdAndIncrement(this);
        }
    }


    @Override
    public void onResponseFail(Throwable throwable) {

        // Any presenter failure is logged and closes the screen, with no message to the user.
        Log.d("TAG", "onResponseFail: " + throwable.getMessage());
        finish();
    }


}
