/*
 * Hosts a photo-editing screen with two tabs, Style and Layout, each a fragment swapped into one
 * container, plus a bottom sheet of share options. It receives a face-model list and an image file
 * through its intent, and at start uploads that image to Firebase Storage in the background. A
 * save or share click stores a tag in GetImgTag, then checkFragment passes the action to whichever
 * fragment is showing. The public methods shareImgOnFireStore and shareImgWithFcmGeneratedLink
 * take a finished bitmap and upload it, then either post it to Firestore or build a share link.
 * shareImageUri caches that link and is cleared whenever the picture can change, through
 * setActiveModel or changeFragment.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.firebase.ui.auth.IdpResponse;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.ActivityFaceListBinding;
import com.fleeksoft.camsight.fragment.FunWithFilterFragment;
import com.fleeksoft.camsight.fragment.MultiLayoutFragment;
import com.fleeksoft.camsight.helper.BranchHelper;
import com.fleeksoft.camsight.helper.ImageHelper;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.fleeksoft.camsight.youtube.DateHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;

/**
 * Every clickable view uses this activity as its listener, so onClick tells them apart by view id
 * alone.
 */
public class FaceListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same key is written by newIntent and read back in onCreate, so both must keep using this
     * constant.
     */
    public static final String ORIGINAL_IMG = "originalImg";
    private static final String TAG = "FaceListActivity";
    /**
     * Static, so getFacesModels can hand the list out without an instance; each onCreate replaces
     * it with the list from its own intent.
     */
    public static ArrayList<GenericFaceMorphModel> facesModels;
    private AnimatedVectorDrawableCompat avdProgress;
    private ActionBar actionBar;
    /**
     * Both stamps are formatted once, when the instance is built, so they fix the original image's
     * upload path for the life of the activity.
     */
    String timeStamp = DateHelper.getDateFormate("yyyyMMddHHmmss");
    String dateStamp = DateHelper.getDateFormate("yyyyMMdd");
    private Compressor compressor;
    private StorageReference mStorageRef;
    private File newImgfile;
    private String originalImgLink;
    private String shareImageUri = null;
    /**
     * Fallback title for posts and links. Once a style's title is copied in, it stays for later
     * shares even if activeModel is null by then.
     */
    private String imgTitle = "CAMSIGHT";
    public GenericFaceMorphModel activeModel;
    private ActivityFaceListBinding binding;

    public File originalImgFile;
    private BottomSheetBehavior bottomSheet;
    /**
     * Written by onClick just before checkFragment, which reads it: "save_img", "share_on_wall" or
     * "share_img_with_friends".
     */
    public String GetImgTag = "";
    private boolean faceListActivityStatus;

    /**
     * The File goes in as a Serializable extra and the list as a parcelable list under
     * "extra_faces", the two keys onCreate reads back.
     */
    public static Intent newIntent(Context context, ArrayList<GenericFaceMorphModel> facesModelsInput, File file) {
        Intent intent = new Intent(context, FaceListActivity.class);
        intent.putExtra(ORIGINAL_IMG, file);
        intent.putParcelableArrayListExtra("extra_faces", facesModelsInput);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_list);
        originalImgFile = (File) getIntent().getSerializableExtra(ORIGINAL_IMG);
        facesModels = getIntent().getParcelableArrayListExtra("extra_faces");

        // Called only after both extras are read, because setUiElements ends by uploading
        // originalImgFile.
        setUiElements();
        // The Style tab opens first; passing true makes the tab row highlight funLayout to match.
        changeFragment(new FunWithFilterFragment(), true);
    }

    public static ArrayList<GenericFaceMorphModel> getFacesModels() {
        return facesModels;
    }

    public File getOriginalImgFile() {
        return originalImgFile;
    }

    private void setUiElements() {
        setBackArrowEnabled(binding.toolbar, "");
        setToolBarTitle("Style");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        binding.funLayout.setTypeface(typeface);

        if (faceListActivityStatus) {
            App.getInstance().getBillingHelper().promptProVersion(this);
        }
        mStorageRef = FirebaseStorage.getInstance().getReference();
        compressor = new Compressor(this);

        View bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        // onClick and getBottomSheet later read this behavior to collapse or toggle the share
        // sheet.
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        // Seven views share one listener; a view whose id has no case in onClick does nothing.
        binding.toolbar.setOnClickListener(this);
        binding.buttonSave.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        binding.shareOnWall.setOnClickListener(this);
        binding.shareWithFriends.setOnClickListener(this);
        binding.multiLayout.setOnClickListener(this);
        binding.funLayout.setOnClickListener(this);

        // Starts the upload and returns at once; the link arrives later through the listeners.
        getOriginalImageLink();
    }

    /**
     * A Storage object of its own for each upload: the day's folder, then the device id and the
     * time of the upload.
     */
    private StorageReference newUploadRef() {
        // Each call formats the clock anew, unlike the per-instance dateStamp and timeStamp, so
        // uploads made in different seconds get different names. The device id and time are joined
        // with no separator.
        return mStorageRef.child("images/" + DateHelper.getDateFormate("yyyyMMdd") + "/" + App.getPrefs().getDeviceId()
                + DateHelper.getDateFormate("yyyyMMddHHmmss"));
    }

    /** Picks the style shown; a link made for the style before is dropped. */
    public void setActiveModel(GenericFaceMorphModel model) {
        activeModel = model;
        shareImageUri = null;
    }

    public void setToolBarTitle(String title) {
        binding.toolbarTitle.setText(title);
    }

    private void getOriginalImageLink() {
        // The device id is a folder here, so two devices never share this path and it never matches
        // one of newUploadRef's. originalImgLink stays null until both the upload and the
        // download-URL lookup succeed.
        final StorageReference ref = mStorageRef.child("images/" + dateStamp + "/" + App.getPrefs().getDeviceId() + "/" + timeStamp);
        ref.putFile(Uri.fromFile(originalImgFile)).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // Get a URL to the uploaded content
                Task<Uri> uriTaskResult = ref.getDownloadUrl().addOnCompleteListener(new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(@NonNull Task<Uri> task) {
                        // A failed URL lookup leaves originalImgLink as it was.
                        if (task.isSuccessful()) {
                            Uri task_result = task.getResult();
                            originalImgLink = task_result.toString();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_save:
                // The tag must be set before checkFragment, because checkFragment chooses the
                // fragment method from it.
                GetImgTag = "save_img";
                checkFragment();
                break;
            case R.id.button_share:
                // The share button only opens or closes the sheet; the actual sharing starts from
                // the sheet's own two buttons.
                getBottomSheet();
                break;
            case R.id.funLayout:
                setToolBarTitle("Style");
                changeFragment(new FunWithFilterFragment(), true);
                break;
            case R.id.multiLayout:
                setToolBarTitle("Layout");
                changeFragment(new MultiLayoutFragment(), false);
                break;
            case R.id.shareOnWall:

                // Posting to the wall needs a signed-in user; otherwise only the login dialog
                // appears, and GetImgTag and the sheet are left as they were.
                if (App.isLogin()) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    GetImgTag = "share_on_wall";
                    checkFragment();
                } else {
                    alertDialogToLogin();
                }
                break;
            case R.id.shareWithFriends:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                GetImgTag = "share_img_with_friends";
                checkFragment();
                break;
        }
    }

    /**
     * true highlights funLayout (black, bold) and dims multiLayout; false does the reverse. Each
     * call loads fresh Typeface objects from the asset files.
     */
    private void changeFragment(Fragment fragment, Boolean selectFun) {
        if (selectFun) {
            binding.funLayout.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.multiLayout.setTextColor(ContextCompat.getColor(this, R.color.disabledColor));
            binding.funLayout.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf"));
            binding.multiLayout.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf"));
        } else {
            binding.funLayout.setTextColor(ContextCompat.getColor(this, R.color.disabledColor));
            binding.multiLayout.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.funLayout.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf"));
            binding.multiLayout.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf"));
        }

        // The new tab shows another picture, so a link made for the one before is dropped.
        shareImageUri = null;
        // replace without addToBackStack, so Back never returns to the previous tab. onBackPressed
        // decides instead. commit is asynchronous, so the container may still hold the old
        // fragment right after this returns.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    private void alertDialogToLogin() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Inflated with no parent, since setView places the layout inside the dialog's own
        // container.
        final View alertLayout = getLayoutInflater().inflate(R.layout.login_dialog_layout, null);
        alertDialogBuilder.setView(alertLayout);

        final AlertDialog dialog = alertDialogBuilder.create();

        View cancel_btn = alertLayout.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(v -> dialog.dismiss());

        View login_btn = alertLayout.findViewById(R.id.login_btn);
        // The dialog is dismissed first, then the anonymous user is removed before sign-in starts
        // through Utils.
        login_btn.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.removeAnonymousUser();
            Utils.setFirstoreAuth(this);
        });

        dialog.show();
    }

    /**
     * Three chained async steps: upload the bitmap as a file, look up its download URL, then add a
     * post document that holds that URL. Each step starts only inside the success callback of the
     * one before.
     */
    public void shareImgOnFireStore(Bitmap bitmap, String caption) {

        // The dialog is cancelable. It is dismissed once the post has been submitted to Firestore,
        // not when Firestore confirms it, so the success or failure toast may appear after the
        // dialog is gone.
        final ProgressDialog progressDialog = ProgressDialog.show(this, null,
                "Image Uploading ... Please wait!", true, true);
        // The bitmap is written to a file first, because putFile uploads from a file Uri.
        File file_upload = ImageHelper.bitmapToFile(this, bitmap);
        StorageReference riversRef = newUploadRef();
        riversRef.putFile(Uri.fromFile(file_upload))
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        // Get a URL to the uploaded content
                        Task<Uri> downloadUri = riversRef.getDownloadUrl().addOnCompleteListener(new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(@NonNull Task<Uri> task) {
                                if (task.isSuccessful()) {
                                    Uri task_result = task.getResult();
                                    // The title is taken from activeModel only when both it and
                                    // its title are non-null. Example: sharing a style titled
                                    // "Sketch" sets imgTitle to "Sketch", and a later share with
                                    // no activeModel still posts "Sketch".
                                    if (activeModel != null && activeModel.getTitle() != null)
                                        imgTitle = activeModel.getTitle();

                                    // The uid of whichever Firebase user is current when the URL
                                    // arrives.
                                    String uid = FirebaseAuth.getInstance().getUid();

                                    // The constructor takes its arguments by position: title,
                                    // image URL, an empty string, two zero longs, the type string
                                    // "face_filter", the caption and the uid.
                                    PostSharedModel postSharedModel = new PostSharedModel(imgTitle,
                                            task_result.toString(),
                                            "",
                                            0L,
                                            0L,
                                            "face_filter",
                                            caption,
                                            uid);

                                    // add stores the post under a Firestore-generated id, which
                                    // the success listener logs.
                                    App.getFirestoreDb().collection("img_labeling_post")
                                            .add(postSharedModel)
                                            .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                @Override
                                                public void onSuccess(DocumentReference documentReference) {
                                                    Log.d(TAG, "DocumentSnapshot added with ID: " + documentReference.getId());
                                                    Toast.makeText(FaceListActivity.this, "Image Successfully shared on Wall", Toast.LENGTH_LONG).show();
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    Toast.makeText(FaceListActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            });

                                    // Runs right after add is started, not inside its listeners.
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                } else {
                                    // The upload succeeded but the download-URL lookup failed, so
                                    // the exception message is shown and no post is written.
                                    Toast.makeText(FaceListActivity.this, "" + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Handle unsuccessful uploads
                        Log.d("TAG", "" + e.getMessage());
                        Toast.makeText(FaceListActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 gets this extra handling; every result still reaches the
        // superclass first.
        if (requestCode == 101) {

            IdpResponse.fromResultIntent(data);

            // Successfully signed in
            if (resultCode == RESULT_OK) {
                FirebaseAuth.getInstance().getCurrentUser();
            } else {
                Log.d("TAG", "Sign in failed");
            }
        }

    }

    /**
     * Any state other than expanded, including collapsed or mid-drag, is set to expanded; only an
     * expanded sheet is collapsed.
     */
    private void getBottomSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED)
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * On first use: compress and upload the bitmap, look up its download URL, ask BranchHelper for
     * a link, then open a share chooser with that link as plain text.
     */
    public void shareImgWithFcmGeneratedLink(Bitmap bitmap) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, null,
                "Generating share link...", true, true);
        // The intent is built before the branch so the cached path and the fresh path both fill
        // the same EXTRA_TEXT and chooser.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // After one link has been generated, later calls reuse it and ignore the bitmap they are
        // given. Picking another style or tab, or a style's picture arriving, drops it, and the next
        // share uploads again.
        if (shareImageUri == null) {

            // Uses a compressed file, while shareImgOnFireStore uses ImageHelper.bitmapToFile.
            newImgfile = ImageHelper.compressImgAsFile(this, bitmap);
            // Captured so the BranchHelper lambda and the inner listeners can pass and use the
            // activity.
            final FaceListActivity activity = this;
            StorageReference riversRef = newUploadRef();
            riversRef.putFile(Uri.fromFile(newImgfile))
                    .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                            // Get a URL to the uploaded content
                            Task<Uri> downloadUri = riversRef.getDownloadUrl().addOnCompleteListener(new OnCompleteListener<Uri>() {
                                @Override
                                public void onComplete(@NonNull Task<Uri> task) {
                                    if (task.isSuccessful()) {
                                        Uri task_result = task.getResult();

                                        if (activeModel != null && activeModel.getTitle() != null)
                                            imgTitle = activeModel.getTitle();

                                        // With no style title, the default gives the link title
                                        // "CamSight - CAMSIGHT".
                                        BranchHelper.Companion.generateLink("CamSight - " + imgTitle, "", task_result.toString(), activity, (url, error) -> {
                                            if (error == null) {
                                                // The cache is filled only on success; after an
                                                // error shareImageUri stays null, so the next call
                                                // repeats the whole upload.
                                                shareImageUri = Uri.parse(url).toString();
                                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
                                                startActivity(Intent.createChooser(shareIntent, "Select"));
                                            } else {
                                                Toast.makeText(activity, getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();

                                            }

                                            if (progressDialog != null)
                                                progressDialog.dismiss();
                                        });
                                    } else {
                                        // The download-URL lookup failed, so no link is generated
                                        // and nothing is cached.
                                        Toast.makeText(activity, getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                                        if (progressDialog != null)
                                            progressDialog.dismiss();
                                    }
                                }
                            });
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // Handle unsuccessful uploads
                            Toast.makeText(FaceListActivity.this, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();

                            if (progressDialog != null)
                                progressDialog.dismiss();
                        }
                    });
        } else {
            // On the cached path the progress dialog opens and closes at once, with no upload.
            if (progressDialog != null)
                progressDialog.dismiss();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
            startActivity(Intent.createChooser(shareIntent, "Select"));
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only an attached MultiLayoutFragment gets to handle Back; anything else closes the
        // screen.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (frag instanceof MultiLayoutFragment && frag.isAdded()) {
            ((MultiLayoutFragment) frag).onBackPress();
        } else {
            // finish is called directly, not super.onBackPressed, so no fragment back stack is
            // consulted.
            finish();
        }
    }

    /**
     * Reads GetImgTag, so every caller sets the tag first.
     */
    private void checkFragment() {

        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The Layout tab ignores the tag: save, wall and friends all reach its
        // shareImgWithFriends.
        if (frag instanceof MultiLayoutFragment && frag.isAdded()) {
            ((MultiLayoutFragment) frag).shareImgWithFriends();
        } else {
            // Any fragment that is not a MultiLayoutFragment is cast to FunWithFilterFragment. Any
            // tag other than "save_img" and "share_on_wall" goes to shareImgWithFriends.
            if (GetImgTag.equals("save_img")) {
                ((FunWithFilterFragment) frag).saveImgInternalStorage();
            } else if (GetImgTag.equals("share_on_wall")) {
                ((FunWithFilterFragment) frag).shareImgOnWallAsPost();
            } else {
                ((FunWithFilterFragment) frag).shareImgWithFriends();
            }
        }


    }
}
