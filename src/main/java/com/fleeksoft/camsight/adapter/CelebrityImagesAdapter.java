/*
 * Shows CelebrityImagesModel results as image rows, each loaded from its result's thumbnail URL,
 * and passes that URL to a listener when a row is tapped. insertNewItems replaces the whole list
 * at once and then refreshes every row.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.model.CelebrityImagesModel;

import java.util.ArrayList;
import java.util.List;

public class CelebrityImagesAdapter extends RecyclerView.Adapter<CelebrityImagesAdapter.MyViewHolder> {

    private List<CelebrityImagesModel.Result> itemsList;

    private Context context;

    private onItemClickListener listener;

    public CelebrityImagesAdapter(List<CelebrityImagesModel.Result> itemsList, Context context) {
        this.itemsList = itemsList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.celebrity_img_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CelebrityImagesModel.Result item = itemsList.get(position);
        // The drawee view loads the image from this URL string, and the click handler below
        // reports the same string.
        holder.relatedImg.setImageURI(item.getThumbnailUrl());

        // The listener field is read when the click happens, not when the row is bound.
        holder.itemView.setOnClickListener(v -> listener.onClickSearchImgLabel(item.getThumbnailUrl()));
    }


    public void insertNewItems(List<CelebrityImagesModel.Result> itemsList) {
        // Stores the given list itself rather than appending to it or copying it, then redraws
        // every row.
        this.itemsList = itemsList;
        notifyDataSetChanged();
    }

    private List<CelebrityImagesModel.Result> createItemsList(List<CelebrityImagesModel.Result> recalledItemsList) {
        List<CelebrityImagesModel.Result> insertItems = new ArrayList<>();
        // Loops over a copy of the input list, so the caller's list is not read directly while the
        // result is built.
        for (CelebrityImagesModel.Result item : new ArrayList<>(recalledItemsList)) {
            if (!itemsList.contains(item.getId()))
                insertItems.add(item);
        }
        return insertItems;
    }


    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClickSearchImgLabel(String imgLabel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView relatedImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            relatedImg = itemView.findViewById(R.id.coverImage);
        }
    }
}
