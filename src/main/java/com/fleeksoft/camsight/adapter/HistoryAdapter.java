/*
 * Shows saved Picture records as data-bound rows and reports which record the user taps. The list
 * from the constructor or from updateItemList is kept by reference, and the whole list is redrawn
 * whenever it is replaced. The click listener must be set through setItemClickListener before any
 * row is tapped, because every row's click handler calls it directly.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.HistoryItemBinding;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.room.entity.Picture;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private Context mContext;
    private List<Picture> pictures;
    private onItemClickListener listener;

    public HistoryAdapter(List<Picture> pictures, Context context) {
        this.pictures = pictures;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.history_item_layout, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Picture picture = pictures.get(position);
        // A null entry still counts in getItemCount but is left unbound, so a recycled holder
        // keeps showing whatever it was last bound to.
        if (picture != null) {
            holder.itemBinding.setPicture(picture);
            holder.itemBinding.imgLabelTitle.setTypeface(Utils.getFont(mContext, "segmental.ttf"));
            holder.itemBinding.labelImgView.setImageURI(picture.getImgPath());
            // The lambda captures the Picture object rather than an index, so a tap reports the
            // record that was bound, even if the list has been replaced since.
            holder.itemView.setOnClickListener(view -> listener.onClickSearchImgLabel(picture));


        }
    }

    public void updateItemList(List<Picture> pictures) {
        this.pictures = pictures;
        // This redraws every row, not only the changed ones, because nothing about what changed is
        // known here.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {

        void onClickSearchImgLabel(Picture picture);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        private HistoryItemBinding itemBinding;

        public MyViewHolder(HistoryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
