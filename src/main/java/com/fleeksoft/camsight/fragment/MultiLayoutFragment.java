/*
 * Shows four photo layouts (four slots, three slots, two slots, and a two-image lens view), each
 * starting with the host activity's original photo, and lets the user fill the other slots with
 * server-made versions of it. Tapping a layout button switches which parent layout is visible and
 * which title is bold and black. Tapping a slot records the chosen slot in Boolean flags and
 * toggles a bottom sheet that lists face models. Picking a model turns the flags into one slot
 * view, dims that slot and sends a face-match request; the reply is decoded, written to a file and
 * shown in that slot while an animated progress line loops. Sharing reads the visible layout's
 * drawing cache once its required slots are flagged, then saves, posts or links the bitmap
 * according to the activity's tag.
 */
package com.fleeksoft.camsight.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.FaceFilterAdapter;
import com.fleeksoft.camsight.databinding.FragmentFilterLayoutBinding;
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

/**
 * Receives view clicks from the layout buttons and slots, and item clicks from the face model
 * adapter; all selection state lives in the Boolean fields below, which the click handlers write
 * and the other methods read.
 */
public class MultiLayoutFragment extends Fragment implements View.OnClickListener ,FaceFilterAdapter.onItemClickListener{
    /**
     * The sheet that holds the face model list; getBottomSheet flips its state and onBackPress
     * reads it.
     */
    private BottomSheetBehavior<View> bottomSheet;
    private FaceFilterAdapter filterAdapter;
    /**
     * Which layout is visible; each layout button sets one of these true and the other three
     * false. Only collegeLayoutStatus and lensLayoutStatus get a starting value; the triple and
     * dual flags stay null until a layout button assigns all four, and until then the college
     * branch, tested first, decides.
     */
    private Boolean collegeLayoutStatus = true, tripleLayoutStatus, dualLayoutStatus, lensLayoutStatus = false;
    /**
     * Static list handed to the adapter; setUiElements refills it from
     * FaceListActivity.getFacesModels each time the view is created.
     */
    public static ArrayList<GenericFaceMorphModel> facesModels;
    private File originalImgFile, filteredImgFile;
    private SimpleDraweeView simpleDraweeView;
    /**
     * Which slot of each layout receives the next picked model; onClick sets them and
     * checkSelectImgStatus reads them. Fields without an initializer start null, so every read
     * tests for null first.
     */
    private Boolean dualImgOneStatus, collegeImgThreeStatus,collegeImgTwoStatus,collegeImgFourStatus,lensImgOneStatus = false,tripleImgTwoStatus,tripleImgOneStatus;
    /**
     * Set true on the tap of a non-original slot, before any reply arrives, and never cleared in
     * this class; shareImgWithFriends needs the ones for the visible layout before it exports it.
     */
    private Boolean colgImgUploadOne,colgImgUploadTwo,colgImgUploadThree,tripleImgUploadOne,tripleImgUploadTwo,lensUploadOne = false,dualImgUploadOne;
    /**
     * Host activity, cast in setUiElements; it supplies the original photo file, takes the active
     * model, and provides the share tag and share methods.
     */
    private FaceListActivity facListActivityRef;
    private  FragmentFilterLayoutBinding binding;

    /**
     * Progress drawable of the current request; initializeAvd replaces it, and it is stopped on a
     * reply or a failure.
     */
    private AnimatedVectorDrawableCompat avdProgress;
    /** The progress line's restart loop, kept so that it can be taken off the line's queue. */
    private final Runnable animationLoop = this::repeatAnimation;
    public MultiLayoutFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUiElements fills facesModels before setRecyclerViewToBottomNavigation passes that
        // list to the adapter, so those two calls have to keep this order.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_layout, container, false);
        View view = binding.getRoot();
        binding.adView.loadAd(AdHelper.buildAdMob(getActivity()));
        bottomSheet = BottomSheetBehavior.from(view.findViewById(R.id.bottom_sheet_layout));
        setUiElements();
        setRecyclerViewToBottomNavigation();
        return view;
    }

    private void setUiElements()
    {
        // The cast requires the fragment to sit in a FaceListActivity; any other host throws
        // ClassCastException here.
        facListActivityRef = (FaceListActivity) getActivity();
        originalImgFile = facListActivityRef.getOriginalImgFile();
        facesModels = FaceListActivity.getFacesModels();
        binding.collegeTextTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"fonts/Lato-Bold.ttf"));
        // Every layout shows the same original photo in its first slot; only the other slots
        // receive processed images.
        binding.collegeOriginalImg.setImageURI(Uri.fromFile(originalImgFile));
        binding.tripleOriginalImg.setImageURI(Uri.fromFile(originalImgFile));
        binding.dualOriginalImg.setImageURI(Uri.fromFile(originalImgFile));
        binding.lensOriginalImg.setImageURI(Uri.fromFile(originalImgFile));
        // One listener serves every button and slot; onClick tells them apart by view id.
        binding.collegeLayoutBtn.setOnClickListener(this);
        binding.tripleLayoutBtn.setOnClickListener(this);
        binding.dualLayoutBtn.setOnClickListener(this);
        binding.lensLayoutBtn.setOnClickListener(this);
        binding.collegeOriginalImg.setOnClickListener(this);
        binding.collegeSecondImg.setOnClickListener(this);
        binding.collegeThirdImg.setOnClickListener(this);
        binding.collegeFourthImg.setOnClickListener(this);
        binding.tripleOriginalImg.setOnClickListener(this);
        binding.tripleSecondImg.setOnClickListener(this);
        binding.tripleThirdImg.setOnClickListener(this);
        binding.dualOriginalImg.setOnClickListener(this);
        binding.dualSecondImg.setOnClickListener(this);
        binding.lensOriginalImg.setOnClickListener(this);
        binding.lensFaceChangeImg.setOnClickListener(this);
        // Drawing caches are enabled here so that shareImgWithFriends can read each layout as a
        // bitmap through getDrawingCache.
        binding.collegeParentLayout.setDrawingCacheEnabled(true);
        binding.collegeParentLayout.buildDrawingCache();
        binding.TripleParentLayout.setDrawingCacheEnabled(true);
        binding.TripleParentLayout.buildDrawingCache();
        binding.dualParentLayout.setDrawingCacheEnabled(true);
        binding.dualParentLayout.buildDrawingCache();
        binding.lensParentLayout.setDrawingCacheEnabled(true);
        binding.lensParentLayout.buildDrawingCache();

    }

    private void setRecyclerViewToBottomNavigation() {
        // Model thumbnails are laid out in three vertical staggered columns.
        binding.faceFilterRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        filterAdapter = new FaceFilterAdapter(getActivity(), facesModels, R.layout.vertical_filter_item_layout);
        // Item clicks come back to onClickSearchImgLabel, which starts the request for the chosen
        // slot.
        filterAdapter.setItemClickListener(this);
        binding.faceFilterRecyclerView.setAdapter(filterAdapter);
    }


    @Override
    public void onClick(View view) {

        // Layout buttons make one layout flag true and restyle the titles. Slot taps set that
        // layout's slot flags, mark its upload flag and toggle the sheet, so the next model picked
        // from the sheet goes to that slot.
        switch (view.getId()) {
            case R.id.collegeLayoutBtn:
                collegeLayoutStatus = true;
                lensLayoutStatus = dualLayoutStatus = tripleLayoutStatus = false;
                showHideLayout("college", R.color.black, R.color.disabledColor, R.color.disabledColor, R.color.disabledColor);
                break;
            case R.id.tripleLayoutBtn:
                tripleLayoutStatus = true;
                lensLayoutStatus = dualLayoutStatus = collegeLayoutStatus = false;
                showHideLayout("triple", R.color.disabledColor, R.color.black, R.color.disabledColor, R.color.disabledColor);
                break;
            case R.id.dualLayoutBtn:
                dualLayoutStatus = true;
                lensLayoutStatus = collegeLayoutStatus = tripleLayoutStatus = false;
                showHideLayout("dual", R.color.disabledColor, R.color.disabledColor, R.color.black, R.color.disabledColor);
                break;
            // Clearing the other three college flags lets checkSelectImgStatus fall through to the
            // original slot.
            case R.id.collegeOriginalImg:

                collegeImgFourStatus = collegeImgThreeStatus = collegeImgTwoStatus = false;
                getBottomSheet();
                break;
            case R.id.collegeSecondImg:

                collegeImgTwoStatus = colgImgUploadOne = true;
                collegeImgThreeStatus = collegeImgFourStatus = false;
                getBottomSheet();

                break;
            case R.id.collegeThirdImg:

                collegeImgThreeStatus = colgImgUploadTwo = true;
                collegeImgTwoStatus = collegeImgFourStatus = false;
                getBottomSheet();

                break;
            case R.id.collegeFourthImg:

                collegeImgFourStatus = colgImgUploadThree = true;
                collegeImgTwoStatus = collegeImgThreeStatus = false;
                getBottomSheet();

                break;
            case R.id.tripleOriginalImg:
                tripleImgOneStatus = tripleImgTwoStatus = false;
                getBottomSheet();
                break;
            // Only tripleImgOneStatus is set here. tripleImgTwoStatus may still be true from an
            // earlier tap, but checkSelectImgStatus tests tripleImgOneStatus first; for example,
            // tapping the third slot and then the second still picks tripleSecondImg.
            case R.id.tripleSecondImg:
                tripleImgUploadOne = tripleImgOneStatus = true;
                getBottomSheet();
                break;
            // tripleImgOneStatus is cleared so this slot beats the second one in
            // checkSelectImgStatus.
            case R.id.tripleThirdImg:
                tripleImgUploadTwo = tripleImgTwoStatus = true;
                tripleImgOneStatus = false;
                getBottomSheet();
                break;
            case R.id.dualOriginalImg:
                dualImgOneStatus = false;
                getBottomSheet();
                break;
            case R.id.dualSecondImg:
                dualImgUploadOne = dualImgOneStatus = true;
                getBottomSheet();
                break;
            case R.id.lensOriginalImg:
                lensImgOneStatus = false;
                getBottomSheet();
                break;
            // Marks the lens layout as filled for sharing and points the next result at the
            // changed-face view.
            case R.id.lensFaceChangeImg:
                lensUploadOne = lensImgOneStatus = true;
                getBottomSheet();
                break;
            case R.id.lensLayoutBtn:
                lensLayoutStatus = true;
                dualLayoutStatus = collegeLayoutStatus = tripleLayoutStatus = false;
                showHideLayout("lens", R.color.disabledColor, R.color.disabledColor, R.color.disabledColor, R.color.black);
                break;

            default:
                break;
        }
    }
    /**
     * Turns the flags into simpleDraweeView, testing layouts in the order college, triple, dual,
     * lens, and inside a layout falling back to its first slot when no slot flag is true. For
     * example, college with collegeImgTwoStatus false and collegeImgThreeStatus true picks
     * collegeThirdImg. If no layout flag is true, the field keeps its earlier value.
     */
    private void checkSelectImgStatus()
    {
        if(collegeLayoutStatus)
        {
            if(collegeImgTwoStatus != null && collegeImgTwoStatus)
            {
                simpleDraweeView = binding.collegeSecondImg;
            }else
            if(collegeImgThreeStatus != null && collegeImgThreeStatus)
            {
                simpleDraweeView = binding.collegeThirdImg;
            }else
            if(collegeImgFourStatus != null && collegeImgFourStatus)
            {
                simpleDraweeView = binding.collegeFourthImg;
            }
            else
            {
                simpleDraweeView = binding.collegeOriginalImg;
            }
        }else
        if(tripleLayoutStatus)
        {
            if(tripleImgOneStatus != null && tripleImgOneStatus)
            {
                simpleDraweeView  = binding.tripleSecondImg;
            }else
            if(tripleImgTwoStatus != null && tripleImgTwoStatus)
            {
                simpleDraweeView = binding.tripleThirdImg;
            }
            else
            {
                simpleDraweeView = binding.tripleOriginalImg;
            }
        }else
        if(dualLayoutStatus)
        {
           if(dualImgOneStatus != null && dualImgOneStatus)
           {
               simpleDraweeView = binding.dualSecondImg;
           }else
           {
               simpleDraweeView = binding.dualOriginalImg;
           }
        }else
        if(lensLayoutStatus != null && lensLayoutStatus)
        {
            if(lensImgOneStatus != null && lensImgOneStatus)
            {
                simpleDraweeView = binding.lensFaceChangeImg;
            }else
            {
                simpleDraweeView = binding.lensOriginalImg;
            }
        }
        // An alpha of 0.1 marks the slot as waiting; the reply handler in loadData or showFailure
        // sets it back to 1.0.
        simpleDraweeView.setAlpha(0.1f);
    }
    /**
     * layoutName chooses visibility and fonts, while the four color ids are applied afterwards in
     * every case; an unmatched name therefore only recolors the titles.
     */
    private void showHideLayout(String layoutName, int collegeColor, int tripleColor, int dualColor, int lensColor) {
        if (layoutName.equals("college")) {
            setMenuVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
            setTextViewFont("fonts/Lato-Bold.ttf","fonts/Lato-Regular.ttf","fonts/Lato-Regular.ttf","fonts/Lato-Regular.ttf");
        } else if (layoutName.equals("triple")) {
            setMenuVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
            setTextViewFont("fonts/Lato-Regular.ttf","fonts/Lato-Bold.ttf","fonts/Lato-Regular.ttf","fonts/Lato-Regular.ttf");
        } else if (layoutName.equals("dual")) {

            setMenuVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
            setTextViewFont("fonts/Lato-Regular.ttf","fonts/Lato-Regular.ttf","fonts/Lato-Bold.ttf","fonts/Lato-Regular.ttf");
        }else if(layoutName.equals("lens"))
        {
            setMenuVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            setTextViewFont("fonts/Lato-Regular.ttf","fonts/Lato-Regular.ttf","fonts/Lato-Regular.ttf","fonts/Lato-Bold.ttf");
        }
        binding.collegeTextTitle.setTextColor(getResources().getColor(collegeColor));
        binding.tripleTextTitle.setTextColor(getResources().getColor(tripleColor));
        binding.dualTextTitle.setTextColor(getResources().getColor(dualColor));
        binding.lensTextTitle.setTextColor(getResources().getColor(lensColor));
    }

    /**
     * Takes one visibility constant per parent layout, in the order college, triple, dual, lens.
     */
    private void setMenuVisibility(int college, int triple, int dual, int lens) {
        binding.collegeParentLayout.setVisibility(college);
        binding.TripleParentLayout.setVisibility(triple);
        binding.dualParentLayout.setVisibility(dual);
        binding.lensParentLayout.setVisibility(lens);
    }
    /**
     * Loads all four typefaces from the assets again on each call, in the same college, triple,
     * dual, lens order.
     */
    private void setTextViewFont(String collegeFont,String tripleFont,String dualFont,String lensFont)
    {
        binding.collegeTextTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),collegeFont));
        binding.tripleTextTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),tripleFont));
        binding.dualTextTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),dualFont));
        binding.lensTextTitle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),lensFont));
    }


    /**
     * Order matters here. checkSelectImgStatus must set simpleDraweeView before loadData, because
     * the response callback writes into the view that field holds when loadData starts. The first
     * call also toggles the bottom sheet, closing it if it is open.
     */
    @Override
    public void onClickSearchImgLabel(GenericFaceMorphModel model, int position) {
        // The model is handed to the activity here and again when the reply succeeds.
        facListActivityRef.setActiveModel(model);
        getBottomSheet();
        checkSelectImgStatus();
        loadData(model);

    }

    private void loadData(GenericFaceMorphModel model) {
        // The slot that checkSelectImgStatus picked for this request.
        final SimpleDraweeView target = simpleDraweeView;
        // The progress line starts before the request is queued, so it shows for the whole wait.
        initializeAvd();
        // Host, last code and face id come from the app preferences, the device id from the app
        // config model, and model.getId selects the effect.
        String host = App.getPrefs().getFaceHost();
        String lastCode = App.getPrefs().getLastCode();
        String faceId = App.getPrefs().getFaceId();
        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread, so the view changes inside them are made there.
        ApiUtils.getFaceApiService(host).faceMatch(AppContentProvider.getAppConfigModel().getFaceEffectsDeviceId(), lastCode, model.getId(), faceId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The body is closed whether it is read or not, and a reply that comes
                        // after the screen was left is dropped.
                        try (ResponseBody body = response.body()) {
                            if (getActivity() == null) {
                                return;
                            }
                            // On a non-successful response the slot is given back and the user
                            // told, as on a failure.
                            if (response.isSuccessful()) {
                                Bitmap bmp = BitmapFactory.decodeStream(body.byteStream());
                                // The decoded bitmap is written to a file and the slot loads it by
                                // file URI; filteredImgFile holds only the newest such file.
                                filteredImgFile = ImageHelper.bitmapToFile(getActivity(), bmp);
                                // The callback writes into the slot picked for this request.
                                target.setImageURI(Uri.fromFile(filteredImgFile));
                                target.setAlpha(1.0f);
                                // a link made while the style was on its way shows the collage before
                                facListActivityRef.setActiveModel(model);
                                // These stop steps match showFailure: the pending restart is taken
                                // off first, then the drawable is stopped and the line hidden.
                                binding.ivLine.removeCallbacks(animationLoop);
                                if (avdProgress != null) {
                                    avdProgress.stop();
                                }
                                binding.ivLine.setVisibility(View.INVISIBLE);
                            } else {
                                showFailure(target, R.string.failed_to_apply);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The log message is built with string concatenation, so a null message is
                        // logged as the text null.
                        Log.d("TAG", "" + t.getMessage());
                        // As in onResponse, a failure arriving after the fragment has left its
                        // activity changes nothing.
                        if (getActivity() != null) {
                            showFailure(target, R.string.internet_error_msg);
                        }
                    }
                });


    }


    /**
     * A request that brought no picture: its slot is given back, the progress line stopped and the
     * message shown.
     */
    private void showFailure(SimpleDraweeView target, int message) {
        // Restores full opacity so the slot no longer looks pending. The restart is taken off
        // before stop; if it stayed queued, repeatAnimation would start the drawable again within
        // a second.
        target.setAlpha(1.0f);
        binding.ivLine.removeCallbacks(animationLoop);
        if (avdProgress != null) {
            avdProgress.stop();
        }
        binding.ivLine.setVisibility(View.INVISIBLE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toggles the sheet: any state other than expanded (collapsed, dragging, settling or hidden)
     * goes to expanded, and expanded goes to collapsed.
     */
    private void getBottomSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
    /**
     * Back first closes an expanded sheet; in any other state it finishes the host activity.
     */
    public void onBackPress() {
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getActivity().finish();
        }
    }
    /**
     * Each layout needs its upload flags: three for college, two for triple, one for dual and one
     * for lens. The bitmap comes from that layout's drawing cache, and GetImgTag chooses the
     * action: "save_img" saves it, "share_on_wall" passes it on with the layout name, and any
     * other value makes a link. GetImgTag must be non-null here because equals is called on it.
     */
    public void shareImgWithFriends()
    {
       if(collegeLayoutStatus)
       {
           if(colgImgUploadOne != null && colgImgUploadOne && colgImgUploadTwo != null && colgImgUploadTwo && colgImgUploadThree != null && colgImgUploadThree)
           {
               // Reads the cache enabled in setUiElements, so the bitmap reflects the slots as
               // currently drawn.
               Bitmap bitmap = binding.collegeParentLayout.getDrawingCache();
               if(facListActivityRef.GetImgTag.equals("save_img"))
               {
                  saveImgInternalStorage(bitmap);
               }else
               if(facListActivityRef.GetImgTag.equals("share_on_wall"))
               {
                   facListActivityRef.shareImgOnFireStore(bitmap,"college");
               }else
               {
                   facListActivityRef.shareImgWithFcmGeneratedLink(bitmap);
               }
           }else
           {
               // Shown when any of the three extra college slots was never tapped.
               Toast.makeText(getActivity(),"Apply filters to make photo collage",Toast.LENGTH_SHORT).show();
           }
       }else
       if(tripleLayoutStatus)
       {
           if(tripleImgUploadOne != null && tripleImgUploadOne && tripleImgUploadTwo != null && tripleImgUploadTwo)
           {
               Bitmap bitmap = binding.TripleParentLayout.getDrawingCache();
               if(facListActivityRef.GetImgTag.equals("save_img"))
               {
                  saveImgInternalStorage(bitmap);
               }else
               if(facListActivityRef.GetImgTag.equals("share_on_wall"))
               {
                   facListActivityRef.shareImgOnFireStore(bitmap,"triple");
               }else
               {
                   facListActivityRef.shareImgWithFcmGeneratedLink(bitmap);
               }
           }else
           {
               Toast.makeText(getActivity(),"Apply filters to make triple photo",Toast.LENGTH_SHORT).show();
           }
       }
       else
       if(dualLayoutStatus)
       {
           if(dualImgUploadOne != null && dualImgUploadOne)
           {
               Bitmap bitmap = binding.dualParentLayout.getDrawingCache();
               if(facListActivityRef.GetImgTag.equals("save_img"))
               {
                   saveImgInternalStorage(bitmap);
               }else
               if(facListActivityRef.GetImgTag.equals("share_on_wall"))
               {
                   facListActivityRef.shareImgOnFireStore(bitmap,"dual");
               }else
               {
                   facListActivityRef.shareImgWithFcmGeneratedLink(bitmap);
               }
           }else
           {
               Toast.makeText(getActivity(),"Apply filters to make dual photo",Toast.LENGTH_SHORT).show();
           }
       }else
       if(lensLayoutStatus)
       {
           if(lensUploadOne != null && lensUploadOne)
           {
               Bitmap bitmap = binding.lensParentLayout.getDrawingCache();
               if(facListActivityRef.GetImgTag.equals("save_img"))
               {
                   saveImgInternalStorage(bitmap);
               }else
               if(facListActivityRef.GetImgTag.equals("share_on_wall"))
               {
                   facListActivityRef.shareImgOnFireStore(bitmap,"lens");
               }else
               {
                   facListActivityRef.shareImgWithFcmGeneratedLink(bitmap);
               }
           }else
           {
               Toast.makeText(getActivity(),"Apply filters to make lens photo",Toast.LENGTH_SHORT).show();
           }
       }
    }

    /**
     * The name is built from month, day, hour, minute and second, with no year, so two saves in
     * the same second get the same name. ImageSaver is set to external storage under the CamSight
     * directory.
     */
    public  void saveImgInternalStorage(Bitmap bitmap)
    {
        String timeStamp = new SimpleDateFormat("MMdd_HHmmss").format(new Date());
        new ImageSaver(getActivity())
                .setFileName(timeStamp+".png")
                .setDirectoryName("CamSight")
                .setExternal(true)
                .save(bitmap);

    }
    /**
     * Makes the line visible and starts a new loop for each request.
     */
    private void initializeAvd() {
        binding.ivLine.setVisibility(View.VISIBLE);
        // Each request builds a new drawable and restarts the loop on ivLine; a loop still running
        // for an earlier request is taken off first.
        binding.ivLine.removeCallbacks(animationLoop);
        // Each request gets a new drawable, set as ivLine's background, and avdProgress points to
        // it for the stop calls.
        avdProgress = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.avd_line);
        binding.ivLine.setBackground(avdProgress);
        repeatAnimation();
    }

    // Restarts the progress animation every second
    private void repeatAnimation() {
        // Starts the drawable from its beginning; the call is repeated every 1000 ms through the
        // posted runnable.
        avdProgress.start();
        // Each call schedules the next one through the view's message queue, so the loop continues
        // until a reply or onDestroyView takes it off.
        binding.ivLine.postDelayed(animationLoop, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending restart so the loop does not keep posting to a view that is no
        // longer shown.
        binding.ivLine.removeCallbacks(animationLoop);
    }

}
