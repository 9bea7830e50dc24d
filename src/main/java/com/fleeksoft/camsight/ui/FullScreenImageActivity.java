/*
 * Shows one shared post full screen, rebuilt from a JSON intent extra, and lets the user like,
 * report, delete, share or save its image. onCreate parses the post, and setUiElements fills the
 * views, opens the Firestore collection and starts a Fresco decode; the finished bitmap is copied
 * into imageBitmap for later saving. Like, report and delete need a signed-in user; otherwise a
 * login dialog starts the FirebaseUI sign-in flow. Like and delete post a MessageEvent over
 * EventBus carrying the post and its list position. Several handlers also toggle the bottom sheet
 * between expanded and collapsed.
 */
package com.fleeksoft.camsight.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.PermissionUtils;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.ActivityFullScreenImageBinding;
import com.fleeksoft.camsight.event.MessageEvent;
import com.fleeksoft.camsight.helper.BranchHelper;
import com.fleeksoft.camsight.helper.ImageSaver;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FullScreenImageActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();
    private ActivityFullScreenImageBinding binding;
    /**
     * Request code that onRequestPermissionsResult matches so that saving resumes once storage
     * permission is granted.
     */
    private static final int PERMISSION_CODE_STORAGE = 101;

    private BottomSheetBehavior<View> bottomSheet;
    /**
     * List position of the post, kept as a string extra; Integer.valueOf parses it when events are
     * posted, so it must hold a decimal integer.
     */
    private String position;
    private PostSharedModel model;
    /**
     * Cached share link; it stays null until link generation first succeeds, and later shares
     * reuse it without generating again.
     */
    private String shareImageUri;
    /**
     * Private copy of the decoded image, set asynchronously by getImageAsBitmap; it stays null
     * until decoding finishes, and saveImageToLocalStorage passes it on as it is.
     */
    private Bitmap imageBitmap;
    /**
     * Holds the incremented counter computed inside the like and report transactions before it is
     * written back.
     */
    private double likeCounter;
    /**
     * The img_labeling_post collection, assigned in setUiElements; each post document is addressed
     * by its post id.
     */
    private CollectionReference db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image);

        // The post arrives as Gson JSON, and setUiElements dereferences model right away, so the
        // extra must hold a serialized PostSharedModel.
        String value = getIntent().getStringExtra("post_model");
        position = getIntent().getStringExtra("position");
        model = new Gson().fromJson(value, PostSharedModel.class);
        setUiElements();

    }

    private void setUiElements() {
        binding.fullScreenImg.setPhotoUri(Uri.parse(model.getImgPath()));
        binding.numberOfLikes.setText(String.valueOf(model.getLikes()));

        // The delete button shows only when the post's userId equals the current Firebase uid; a
        // null userId or a signed-out user hides it.
        if (model.getUserId() != null && model.getUserId().equals(FirebaseAuth.getInstance().getUid())) {
            binding.deletePhotoBtn.setVisibility(View.VISIBLE);
        } else {
            binding.deletePhotoBtn.setVisibility(View.GONE);
        }

        changeLikeTagView();
        db = App.getFirestoreDb().collection("img_labeling_post");
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_layout));
        // Starts the asynchronous fetch; a save made before it completes finds imageBitmap still
        // null.
        getImageAsBitmap(model.getImgPath());
    }

    /**
     * Switches both heart icon pairs and the label colour between liked and unliked, and a null
     * status counts as unliked. Only the liked branch refreshes the count text, so callers on the
     * unliked path set it themselves, as the like failure listener does.
     */
    private void changeLikeTagView() {
        if (model.getLikeStatus() != null && model.getLikeStatus()) {
            binding.icFavoriteColored.setVisibility(View.VISIBLE);
            binding.icFavoriteDefault.setVisibility(View.INVISIBLE);
            binding.postlikeIcon.setVisibility(View.INVISIBLE);
            binding.postlikeIconColored.setVisibility(View.VISIBLE);
            binding.likeTag.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.numberOfLikes.setText(String.valueOf(model.getLikes()));
        } else {
            binding.icFavoriteDefault.setVisibility(View.VISIBLE);
            binding.icFavoriteColored.setVisibility(View.INVISIBLE);
            binding.postlikeIcon.setVisibility(View.VISIBLE);
            binding.postlikeIconColored.setVisibility(View.INVISIBLE);
            binding.likeTag.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Toggles the bottom sheet, then saves at once if storage access is already granted; otherwise
     * it requests WRITE_EXTERNAL_STORAGE and leaves the save to onRequestPermissionsResult.
     */
    public void onClickSaveToMobile(View view) {
        getBottomSheet();
        if (PermissionUtils.isStorageGranted(this)) {
            saveImageToLocalStorage();
        } else {
            PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_CODE_STORAGE);
        }
    }

    /**
     * saving image in to local file system;
     */
    private void saveImageToLocalStorage() {
        // The name holds month, day and time of day but no year, formatted in the default locale
        // and time zone; two saves within the same second get the same name.
        String timeStamp = new SimpleDateFormat("MMdd_HHmmss").format(new Date());
        new ImageSaver(this)
                .setFileName(timeStamp+".png")
                .setDirectoryName("CamSight")
                .setExternal(true)
                .save(imageBitmap);
    }


    private void getImageAsBitmap(String imageUrl) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .build();
        // Fresco decodes the image from its path, with the activity passed as the caller context.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        // With CallerThreadExecutor the callbacks run on whichever thread delivers the result, so
        // imageBitmap is written from that thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Only the finished result is kept and intermediate ones are ignored. The bitmap is
                // valid only inside this call, so a copy is stored; then the data source is closed.
                if (dataSource.isFinished() && bitmap != null) {
                    Log.d("Bitmap", "has come");
                    imageBitmap = bitmap.copy(bitmap.getConfig(), false);
                    dataSource.close();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On failure imageBitmap stays null.
                Log.d("Bitmap", "Bitmap failed");

            }
        }, CallerThreadExecutor.getInstance());

    }

    public void onClickOpenBottomSheet(View view) {
        getBottomSheet();
    }

    public void onClickMoveToBack(View view) {
        finish();
    }

    /**
     * Any state other than expanded, including dragging or settling, goes to expanded, and
     * expanded goes to collapsed. Save, report and delete call this too, so those actions also
     * move the sheet.
     */
    private void getBottomSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Shares the post link as plain text through a chooser. The first call generates a link
     * asynchronously from the label title and image path and caches it; later calls reuse the
     * cached link at once. The dialog is dismissed on both paths, including when generation fails,
     * in which case nothing is shared.
     */
    public void onClickShareImage(View view) {

        // Indeterminate and cancelable, so the user can close it while the link is generated.
        final ProgressDialog progressDialog = ProgressDialog.show(FullScreenImageActivity.this, null, "Generating share link...", true, true);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");

        if (shareImageUri == null) {
            BranchHelper.Companion.generateLink("CamSight - " + model.getImgLabelTitle(), "", model.getImgPath()
                    , this,
                    (s, branchError) -> {
                        if (branchError == null) {
                            shareImageUri = Uri.parse(s).toString();
                            intent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
                            startActivity(Intent.createChooser(intent, "Select"));
                        }
                        if (progressDialog != null) progressDialog.dismiss();
                    });
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
            startActivity(Intent.createChooser(intent, "Select"));
            if (progressDialog != null) progressDialog.dismiss();
        }

    }

    /**
     * Only the unliked-to-liked change is handled; tapping an already liked post does nothing.
     */
    public void onClickLikeImage(View view) {
        if (!App.isLogin()) {
            alertDialogToLogin();
        } else {
            Boolean likeStatus = model.getLikeStatus();
            // A like happens when the status is false or unset (shown as not liked). The local
            // model and view update before the transaction runs, and change back if it fails.
            if (likeStatus == null || !likeStatus) {
                model.setLikeStatus(true);
                model.setLikes(model.getLikes() + 1);
                changeLikeTagView();
                // The transaction reads the current likes value from the server and writes it plus
                // one; arrayUnion adds the uid to userLiked only if it is not already there.
                DocumentReference sfDocRef = db.document(model.getPostId());
                App.getFirestoreDb().runTransaction(transaction -> {
                    DocumentSnapshot snapshot = transaction.get(sfDocRef);
                    // getDouble returns a boxed Double, so a document with no likes field throws
                    // while unboxing; the transaction then fails and the failure listener rolls
                    // back.
                    likeCounter = snapshot.getDouble("likes") + 1;
                    FieldValue arrayUnion = FieldValue.arrayUnion(App.getAuth().getUid());
                    transaction.update(sfDocRef, "likes", likeCounter);
                    transaction.update(sfDocRef, "userLiked", arrayUnion);
                    // Sends the locally incremented model and its list position to EventBus
                    // subscribers.
                    EventBus.getDefault().post(new MessageEvent(model, Integer.valueOf(position), "update"));
                    return null;
                }).addOnFailureListener(e -> {
                    // Rollback restores the status and the count. The count text is set explicitly
                    // because the unliked branch of changeLikeTagView leaves it unchanged.
                    model.setLikeStatus(false);
                    model.setLikes(model.getLikes() - 1);
                    changeLikeTagView();
                    binding.numberOfLikes.setText(String.valueOf(model.getLikes()));
                    EventBus.getDefault().post(new MessageEvent(model, Integer.valueOf(position), "update"));
                });
            }
        }
    }

    /**
     * Custom login prompt: cancel only closes it, while login closes it and starts sign-in.
     */
    private void alertDialogToLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View base = getLayoutInflater().inflate(R.layout.login_dialog_layout, null);
        builder.setView(base);
        AlertDialog alert = builder.create();
        base.findViewById(R.id.cancel_btn).setOnClickListener(v -> alert.dismiss());
        base.findViewById(R.id.login_btn).setOnClickListener(v -> {
            alert.dismiss();
            setFirstoreAuth();

        });
        alert.show();
    }

    /**
     * Request code for the sign-in activity, checked in onActivityResult.
     */
    static final int FIREBASE_AUTH = 101;

    /**
     * Launches FirebaseUI sign-in with email and Google providers; the result comes back to
     * onActivityResult under FIREBASE_AUTH.
     */
    private void setFirstoreAuth() {

        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build()
        );
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setLogo(R.mipmap.ic_launcher)
                        .build(),
                FIREBASE_AUTH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in result is handled here; on success the current user is read and nothing
        // else follows, so the user repeats the action that asked for login.
        if (requestCode == FIREBASE_AUTH) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            } else {
                Log.d(TAG, "Sign in failed");
            }
        }
    }

    /**
     * Increments report_image on the post document in a transaction and stores the new value in
     * likeCounter; a missing field fails the same way as likes. A toast thanks the user on
     * success, and the dialog is dismissed either way.
     */
    public void onClickReportPhoto(View view) {
        if (!App.isLogin()) {
            alertDialogToLogin();
        } else {
            final ProgressDialog progressDialog = ProgressDialog.show(FullScreenImageActivity.this, null,
                    "Please wait!.....", true, true);
            getBottomSheet();
            DocumentReference sfDocRef = db.document(model.getPostId());
            App.getFirestoreDb().runTransaction(transaction -> {
                DocumentSnapshot documentSnapshot = transaction.get(sfDocRef);
                likeCounter = documentSnapshot.getDouble("report_image") + 1;
                transaction.update(sfDocRef, "report_image", likeCounter);
                return null;
            }).addOnSuccessListener(result -> {
                Toast.makeText(FullScreenImageActivity.this, "Thanks for reporting this Image", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }).addOnFailureListener(e -> progressDialog.dismiss());
        }

    }

    /**
     * Deletes the post document. On success it posts a delete event with the list position and
     * then finishes; on failure it only closes the dialog and stays on screen.
     */
    public void onClickDeletePhoto(View view) {
        if (!App.isLogin()) {
            alertDialogToLogin();
        } else {
            final ProgressDialog progressDialog = ProgressDialog.show(FullScreenImageActivity.this,
                    null, "Please wait!.....", true, true);
            getBottomSheet();
            db.document(model.getPostId()).delete().addOnSuccessListener(aVoid -> {
                progressDialog.dismiss();
                EventBus.getDefault().post(new MessageEvent(model, Integer.valueOf(position), "delete"));
                finish();
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE_STORAGE: {
                // Saves only when the first result is a grant; an empty grantResults array, as
                // from an interrupted request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImageToLocalStorage();
                }
                return;
            }
            default:

                break;
        }
    }
}
