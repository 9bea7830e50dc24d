/*
 * Shows related images in a layout chosen by the caller and passes the tapped image's host page
 * address to a listener. The layout id given to the constructor is used for every row, and only
 * staggered_img_layout also gets a name label in a custom font. updateModel swaps in a new list
 * and redraws all rows; the listener must be set before any tap.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.ImagesValue;

import java.util.List;

public class RelatedImageAdapter extends RecyclerView.Adapter<RelatedImageAdapter.MyViewHolder> {


    private Context mContext;
    private List<ImagesValue> relatedImgsList;
    private onItemClickListener listener;
    /**
     * This layout resource id is used for every row, and the layout must contain coverImage. It
     * must also contain imageName when it is staggered_img_layout.
     */
    private int itemLayout;

    public RelatedImageAdapter(Context mContext, List<ImagesValue> relatedImgsList, int layout) {
        this.mContext = mContext;
        this.relatedImgsList = relatedImgsList;
        this.itemLayout = layout;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.relatedImg.setImageURI(relatedImgsList.get(position).getContentUrl());
        // Only the staggered layout gets a name; any other layout leaves imageName untouched.
        if (itemLayout == R.layout.staggered_img_layout) {
            holder.imgName.setTypeface(Utils.getFont(mContext, "segmental.ttf"));
            holder.imgName.setText(relatedImgsList.get(position).getName());
        }
        holder.itemView.setOnClickListener((View view) -> {
            // The item is looked up by its adapter position at tap time, so a replaced list
            // reports the image now in that row. The host page URL is passed, not the image
            // content URL.
            listener.onClickSearchImgLabel(relatedImgsList.get(holder.getAdapterPosition()).getHostPageUrl());

        });
    }

    public void updateModel(List<ImagesValue> relatedImgsList) {
        this.relatedImgsList = relatedImgsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return relatedImgsList.size();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {

        void onClickSearchImgLabel(String picture);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView relatedImg;
        private TextView imgName;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.relatedImg = (SimpleDraweeView) itemView.findViewById(R.id.coverImage);
            this.imgName = (TextView) itemView.findViewById(R.id.imageName);

        }
    }
}
