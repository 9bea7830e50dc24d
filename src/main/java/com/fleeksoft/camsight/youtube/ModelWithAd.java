package com.fleeksoft.camsight.youtube;

/**
 * One list row: a model (type 1) or an ad slot (type 3).
 */
public class ModelWithAd<M, K> {
    private M model;
    private K ad;
    private int type;

    public M getModel() {
        return model;
    }

    public void setModel(M model) {
        this.model = model;
    }

    public K getAd() {
        return ad;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
