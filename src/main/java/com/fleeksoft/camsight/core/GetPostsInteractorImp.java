/*
 * Loads every document of the "img_labeling_post" Firestore collection in one query, maps each to
 * a PostSharedModel that carries its document id and whether the signed-in user's uid is in its
 * userLiked list, and hands the full list to the listener, or the task's exception to onFailure.
 */
package com.fleeksoft.camsight.core;

import android.util.Log;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.core.StreamImages.MainContract;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

public class GetPostsInteractorImp implements MainContract.GetImagesInteractor {


    /**
     * The collection reference is taken once per instance from the app-wide Firestore object.
     */
    CollectionReference db = App.getFirestoreDb().collection("img_labeling_post");

    /**
     * get all posts ordered by time stamp, newest first
     *
     * @param onFinishedListener
     */
    @Override
    public void getImagesArrayList(final onFinishedListener onFinishedListener) {


        db.orderBy("timeStamp", Query.Direction.DESCENDING).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<PostSharedModel> list = new ArrayList<>();
                        for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                            PostSharedModel previewPictureModel = documentSnapshot.toObject(PostSharedModel.class);
                            // toObject fills only the document's fields, so the document id is
                            // copied in by hand.
                            previewPictureModel.setPostId(documentSnapshot.getId());
                            List<String> userLiked = previewPictureModel.getUserLiked();
                            // Like status ends true only when the current uid is in the list. A
                            // non-matching entry sets false, and a match sets true and stops the
                            // loop: ["a","b"] with uid "b" gives false, then true. A null or empty
                            // list gives false.
                            if (userLiked != null && userLiked.size() > 0) {
                                for (String s : userLiked) {
                                    if (s.equals(App.getAuth().getUid())) {
                                        previewPictureModel.setLikeStatus(true);
                                        break;
                                    } else {
                                        previewPictureModel.setLikeStatus(false);
                                    }
                                }
                            } else {
                                previewPictureModel.setLikeStatus(false);
                            }
                            list.add(previewPictureModel);
                            Log.d("TAG", documentSnapshot.getId() + " => " + documentSnapshot.getData());
                        }
                        // The listener is called once, after all documents are mapped; an empty
                        // collection yields an empty list.
                        onFinishedListener.onFinished(list);
                    } else {
                        Log.w("TAG", "Error getting documents.", task.getException());
                        onFinishedListener.onFailure(task.getException());
                    }
                });
    }
}
