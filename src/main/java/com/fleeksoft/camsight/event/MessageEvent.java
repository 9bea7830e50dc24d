/*
 * Carries a PostSharedModel together with a list position and a status string; the constructor
 * sets all three, and the getters only read them back.
 */
package com.fleeksoft.camsight.event;

import com.fleeksoft.camsight.room.entity.PostSharedModel;

public class MessageEvent {
    PostSharedModel model;
    int position;
    String status = "";

    public MessageEvent(PostSharedModel firebaseModel, int position, String status) {
        this.model = firebaseModel;
        this.position = position;
        this.status = status;
    }

    public PostSharedModel getModel() {
        return model;
    }

    public int getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }
}
