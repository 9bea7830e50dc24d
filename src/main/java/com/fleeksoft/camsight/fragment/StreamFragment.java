/*
 * Shows a pull-to-refresh feed of shared, labelled image posts with ad rows mixed in, and lets the
 * user open, like or share a post. setUiElements wires the views and asks the presenter for posts.
 * The presenter reports back through the MainView methods at the bottom, and setDataToRecyclerView
 * then lets tryAddAd insert ad rows into the adapter. postItemsModel holds the posts without ads,
 * while adapter positions include the ads, and lastAddedIndex carries ad placement from one call
 * to the next. MessageEvent posts on the bus replace or remove a post by its index, and a like is
 * shown locally first, then written in a Firestore transaction.
 */
package com.fleeksoft.camsight.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.PostSharedAdapter;
import com.fleeksoft.camsight.core.GetPostsInteractorImp;
import com.fleeksoft.camsight.core.StreamImages.MainContract;
import com.fleeksoft.camsight.core.StreamImages.MainPresenter;
import com.fleeksoft.camsight.databinding.FragmentStreamBinding;
import com.fleeksoft.camsight.event.MessageEvent;
import com.fleeksoft.camsight.helper.BranchHelper;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.fleeksoft.camsight.ui.FullScreenImageActivity;
import com.fleeksoft.camsight.youtube.ModelWithAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import id.zelory.compressor.Compressor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StreamFragment extends Fragment implements PostSharedAdapter.onItemClickListener, MainContract.MainView {
    private final String TAG = StreamFragment.class.getSimpleName();
    private Compressor compressor;
    private PostSharedAdapter adapter;
    /**
     * Posts as last handed over by the presenter, without ad rows; MessageEvent positions and the
     * position extra index into this list. It is null until the first setDataToRecyclerView call.
     */
    private ArrayList postItemsModel;
    private static final int RC_SIGN_IN = 101;
    private String shareImageUri = null;
    private CollectionReference db;
    private ListenerRegistration likeEvent;
    /**
     * Adapter index of the most recent ad row placed by tryAddAd. 0 means no ad is placed yet in
     * the current pass, and the next scan resumes from here.
     */
    private int lastAddedIndex;
    /**
     * New like total computed in the latest like transaction from the server's current count.
     */
    private double likeCounter;
    //-------ui binding object
    private FragmentStreamBinding binding;
    private StorageReference mStorageRef;
    private Handler mainHandler;
    private MainContract.presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // binding must be set before setUiElements reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stream, container, false);
        View view = binding.getRoot();
        setUiElements();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means bus events keep arriving while the fragment is paused.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event position indexes postItemsModel, not the adapter, so ad rows do not shift it.
        // The post there is always removed; for status "update" the event's model goes back at the
        // same index, and any other status leaves it deleted.
        postItemsModel.remove(event.getPosition());
        if (event.getStatus().equals("update")) {
            postItemsModel.add(event.getPosition(), event.getModel());
            adapter.updateItems(postItemsModel);
        } else {
            adapter.updateItems(postItemsModel);
        }
        // updateItems drops the ad rows, so they are placed again from the start.
        lastAddedIndex = 0;
        tryAddAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check stops repeated onResume calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    //---------setting all ui things
    private void setUiElements() {
        // Posts live in this Firestore collection, and like updates address its documents by post
        // id.
        db = App.getFirestoreDb().collection("img_labeling_post");
        presenter = new MainPresenter(this, new GetPostsInteractorImp());
        // A main-looper handler lets hideProgress be called from any thread.
        mainHandler = new Handler(Looper.getMainLooper());
        mStorageRef = FirebaseStorage.getInstance().getReference();
        compressor = new Compressor(getActivity());
        // The spinner stays on until the presenter calls hideProgress. Pulling to refresh fetches
        // the posts again, and the ad rows are placed again from the start.
        binding.swiperefresh.setRefreshing(true);
        binding.swiperefresh.setOnRefreshListener(() -> {
            lastAddedIndex = 0;
            presenter.onRequestFetchDataFromServer();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        // The adapter starts empty, and rows arrive later through setDataToRecyclerView.
        adapter = new PostSharedAdapter(new ArrayList(), getActivity());
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        // Initial fetch; the presenter answers through the MainView methods below.
        presenter.onRequestFetchDataFromServer();
    }

    @Override
    public void onClickPostItem(PostSharedModel model, int position) {
        Gson gson = new Gson();
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        // The model goes over as a JSON string and its index in postItemsModel (the adapter
        // position also counts ad rows) as a String. The receiving activity has to parse both back.
        intent.putExtra("post_model", gson.toJson(model));
        intent.putExtra("position", String.valueOf(postItemsModel.indexOf(model)));
        startActivity(intent);
    }

    @Override
    public void onClickLikeImgString(PostSharedModel model, int position) {
        // Without a signed-in user the like is not applied, and a dialog offers sign-in instead.
        if (!App.isLogin()) {
            alertDialogToLogin();
        } else {
            // likeStatus is captured before the toggle, so the transaction and the failure handler
            // both see the state from before the tap.
            Boolean likeStatus = model.getLikeStatus();
            if (likeStatus == false) {
                model.setLikeStatus(true);
                model.setLikes(model.getLikes() + 1);
            } else {
                model.setLikeStatus(false);
                model.setLikes(model.getLikes() - 1);
            }
            // The row shows the new state before the server answers.
            adapter.notifyItemChanged(position);
            final DocumentReference postRef = db.document(model.getPostId());
            App.getFirestoreDb().runTransaction(transaction -> {
                DocumentSnapshot snapshot = transaction.get(postRef);
                FieldValue userArray;
                //-----checking if like status is false
                if (likeStatus == false) {
                    // The count builds on the server's current value, not the local one, so likes
                    // by others since loading are kept: a server count of 7 and an unlike give 6.
                    // A retried transaction reads the count again.
                    likeCounter = snapshot.getDouble("likes") + 1;
                    // arrayUnion adds the uid only if it is absent and arrayRemove drops every
                    // copy, so repeated writes never duplicate it.
                    userArray = FieldValue.arrayUnion(App.getAuth().getUid());
                } else {
                    likeCounter = snapshot.getDouble("likes") - 1;
                    userArray = FieldValue.arrayRemove(App.getAuth().getUid());
                }
                transaction.update(postRef, "likes", likeCounter);
                transaction.update(postRef, "userLiked", userArray);
                return null;
            }).addOnFailureListener(e -> {
                // The server kept the old state, so the local toggle is undone.
                model.setLikeStatus(likeStatus);
                // A true likeStatus means the tap removed a like, so one is added back; false
                // means one was added and is now subtracted. For example, 8 shown after a like
                // returns to 7.
                model.setLikes(model.getLikes() + (likeStatus ? 1 : -1));
                adapter.notifyItemChanged(position);
            });
        }
    }

    @Override
    public void onClickShareImg(PostSharedModel model, int position) {
        generateImgShareLink(model);
    }

    private void generateImgShareLink(PostSharedModel model) {
        // Indeterminate and cancelable, so the user can close it with back while the link is
        // built.
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "Generating share link...",
                true, true);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The link is built asynchronously. The callback dismisses the dialog, then opens the share
        // chooser on success or shows a toast on error.
        BranchHelper.Companion.generateLink("CamSight - " + model.getImgLabelTitle(), "",
                model.getImgPath(), getActivity(), (url, error) -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (error == null) {
                        shareImageUri = Uri.parse(url).toString();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareImageUri);
                        startActivity(Intent.createChooser(sharingIntent, "Select"));
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.failed_to_generate), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void alertDialogToLogin() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.login_dialog_layout, null);
        alertDialog.setView(view);
        AlertDialog dialog = alertDialog.create();
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Login closes the dialog and starts the sign-in flow, whose result comes back to
        // onActivityResult under RC_SIGN_IN.
        view.findViewById(R.id.login_btn).setOnClickListener(v -> {
            dialog.dismiss();
            setFirstoreAuth();
        });
        dialog.show();
    }

    private void setFirstoreAuth() {
        // Email and Google accounts are the sign-in options offered.
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build());
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setLogo(R.mipmap.ic_launcher)
                        .build(), RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request code is handled; any result other than RESULT_OK, such as a
        // cancelled flow, is just logged.
        if (requestCode == RC_SIGN_IN) {
            IdpResponse.fromResultIntent(data);
            if (resultCode == Activity.RESULT_OK) {
                FirebaseAuth.getInstance().getCurrentUser();
            } else {
                Log.d(TAG, "Sign in failed");
            }
        }
    }

    /**
     * Inserts ad rows of type 3 at indexes 1, 5 and 10, then at each later multiple of 5, skipping
     * a slot less than 2 after the last ad. itemCount is read once, so rows inserted during the
     * loop are not scanned. With 12 rows and lastAddedIndex 0, ads go in at 1, 5 and 10. A later
     * call resumes at 10, where the gap is 0, and tries 15 only once the list has at least 16
     * rows.
     */
    private void tryAddAd() {
        int itemCount = adapter.getItemCount();
        int i = lastAddedIndex;
        for (; i < itemCount; i++) {
            boolean addPosition;
            if ((i == 1) || (i == 5) || (i == 10)) {
                addPosition = true;
            } else if (i > 10 && (i % 5) == 0) {
                addPosition = true;
            } else {
                addPosition = false;
            }
            if (addPosition) {
                if (lastAddedIndex == 0 || i - lastAddedIndex >= 2) {
                    ModelWithAd model = new ModelWithAd();
                    model.setType(3);
                    lastAddedIndex = i;
                    // Adding at i shifts every later row down by one, so the following slots are
                    // counted with the ad rows included.
                    adapter.add(i, model);
                }
            }
        }
    }

    //--------hide progress bar
    @Override
    public void hideProgress() {
        Runnable resetTask = () -> binding.swiperefresh.setRefreshing(false);
        // Posting to the main handler lets the presenter call this from a worker thread, since
        // views may only be touched on the main thread.
        mainHandler.post(resetTask);
    }

    @Override
    public void showProgress() {
        //--------do nothing--------
    }

    @Override
    public void setDataToRecyclerView(List models) {
        // The presenter must pass an ArrayList; any other List type makes this cast throw
        // ClassCastException.
        postItemsModel = (ArrayList) models;
        adapter.updateItems(models);
        // Placement resumes from lastAddedIndex, which only a pull to refresh or a bus event
        // resets to 0.
        tryAddAd();
        // Visibility depends on the post count alone, not on the adapter rows that include ads.
        if (postItemsModel.size() > 0) {
            binding.emptyScreenLayout.setVisibility(View.GONE);
        } else {
            binding.emptyScreenLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponseFail(Throwable throwable) {
        // Failures are only logged, and no message is shown to the user.
        Log.d("TAG", "Something went wrong...Error message: " + throwable.getMessage());
    }
}
