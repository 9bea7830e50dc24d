/*
 * Shows web pages matching a search as data-bound rows of title, snippet and display address, and
 * reports taps to a listener with the row position and display URL. updateModel replaces the list
 * by reference and redraws every row. The listener must be set through setItemClickListener before
 * any row is tapped, since each click calls it directly.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.ImageResultItemLayoutBinding;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.WebValue;

import java.util.List;

public class WebMatchingAdapter extends RecyclerView.Adapter<WebMatchingAdapter.MyViewHolder> {

    private List<WebValue> webPageList;
    private Context mContext;

    public interface onItemClickListener {

        void onClickOpenChromeTab(int position, String url);
    }

    private onItemClickListener listener;

    public WebMatchingAdapter(Context mContext, List<WebValue> webValues) {
        this.mContext = mContext;
        this.webPageList = webValues;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageResultItemLayoutBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.image_result_item_layout, parent, false);
        return new MyViewHolder(itemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fonts are applied on every bind, so recycled rows always carry them: semibold for the
        // title, and light for the snippet and address.
        holder.itemBind.itemTitle.setTypeface(Utils.getFont(mContext, "OpenSans-Semibold.ttf"));
        holder.itemBind.itemDesc.setTypeface(Utils.getFont(mContext, "OpenSans-Light.ttf"));
        holder.itemBind.webAddress.setTypeface(Utils.getFont(mContext, "OpenSans-Light.ttf"));

        holder.itemBind.itemTitle.setText(webPageList.get(position).getName());
        holder.itemBind.itemDesc.setText(webPageList.get(position).getSnippet());
        holder.itemBind.webAddress.setText(webPageList.get(position).getDisplayUrl());

        holder.itemBind.rootView.setOnClickListener((View view) -> {
            // Both values use getAdapterPosition at tap time, so the index and the URL always
            // refer to the same row. The listener receives the same display URL that the row
            // shows.
            listener.onClickOpenChromeTab(holder.getAdapterPosition(), webPageList.get(holder.getAdapterPosition()).getDisplayUrl());
        });

    }

    @Override
    public int getItemCount() {
        return webPageList.size();
    }

    public void updateModel(List<WebValue> webPageList) {
        this.webPageList = webPageList;
        // The new list is kept by reference, so later edits to it show up here only after another
        // notify call.
        notifyDataSetChanged();
    }

    public void setItemClickListener(WebMatchingAdapter.onItemClickListener listener) {
        this.listener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * The public binding gives onBindViewHolder direct access to generated view fields such as
         * itemTitle and rootView, without findViewById.
         */
        public ImageResultItemLayoutBinding itemBind;

        public MyViewHolder(ImageResultItemLayoutBinding itemBind) {
            super(itemBind.getRoot());
            this.itemBind = itemBind;


        }
    }
}
