/*
 * Holds a shared post in the Firebase Firestore mapping style, not a Room table. It has no
 * @Entity, and it uses Firestore's @ServerTimestamp and @Exclude annotations. Posts are built with
 * the eight-argument constructor, which stamps the current client time. The no-argument
 * constructor serves mapping a stored document back into an object. postId and likeStatus are
 * excluded from the stored fields and set after loading through their setters.
 */
package com.fleeksoft.camsight.room.entity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.List;

public class PostSharedModel {
    private String imgLabelTitle;
    private String imgPath;
    private String imgToken;
    private Long likes;
    private String postId;
    private String postType;
    @ServerTimestamp
    Timestamp timeStamp=null;
    private Boolean likeStatus;
    private Long report_image;
    private String layoutType;
    private String userId;

    private List<String> userLiked;


    /**
     * Firestore needs a public no-argument constructor to turn a document back into this class.
     */
    public PostSharedModel() {

    }


    /**
     * postId, likeStatus and userLiked are not set here, so they start as null.
     */
    public PostSharedModel(String imgLabelTitle, String imgPath, String imgToken, Long likes,Long report_image,String postType,String layoutType,String userId) {

        this.imgLabelTitle = imgLabelTitle;
        this.imgPath = imgPath;
        this.imgToken = imgToken;
        this.likes = likes;
        this.postType=postType;
        // Setting a non-null time here means @ServerTimestamp does not replace it, so the device's
        // clock is stored.
        this.timeStamp = Timestamp.now();
        this.report_image=report_image;
        this.layoutType=layoutType;
        this.userId=userId;
    }


    public void setLikes(Long likes) {
        this.likes = likes;
    }

    public String getImgLabelTitle() {
        return imgLabelTitle;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgToken() {
        return imgToken;
    }

    @Exclude
    public String getPostId() {
        return postId;
    }

    public Long getLikes() {
        return likes;
    }

    /**
     * Excluded like postId, so the like state stays local to the object and is not stored with the
     * post.
     */
    @Exclude
    public Boolean getLikeStatus() {
        return likeStatus;
    }

    public List<String> getUserLiked() {
        return userLiked;
    }

    public void setLikeStatus(Boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostType() {
        return postType;
    }

    public Timestamp getTimeStamp() {
        return timeStamp;
    }


    public Long getReport_image() {
        return report_image;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public String getUserId() {
        return userId;
    }

}
