/*
 * Lists related videos with a thumbnail, title and description, and hands the tapped video's
 * content URL to the listener's onClickOpenChromeTab. The list given to the constructor is the
 * only data source, because this adapter has no method that replaces it. The listener must be set
 * through setItemClickListener before any row is tapped.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.model.VideoValue;

import java.util.List;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.MyViewHolder> {


    private Context mContext;
    private List<VideoValue> videoValues;
    private onItemClickListener listener;

    public RelatedVideoAdapter(Context mContext, List<VideoValue> values) {
        this.mContext = mContext;
        this.videoValues = values;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_video_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows with no thumbnail clear the image, so a recycled holder keeps nothing of the
        // previous video; the text is always set.
        if (!TextUtils.isEmpty(videoValues.get(position).getThumbnailUrl())) {
            holder.videoImgThumb.setImageURI(videoValues.get(position).getThumbnailUrl());
        } else {
            // The String cast selects the String overload of setImageURI, since a bare null would
            // be ambiguous between the Uri and String versions.
            holder.videoImgThumb.setImageURI((String) null);
        }
        holder.videoTitle.setText(videoValues.get(position).getName());
        // The description is shown in the view with the videoLink id.
        holder.videoLink.setText(videoValues.get(position).getDescription());
        holder.itemView.setOnClickListener((View view) -> {
            // The first argument is the position captured when the row was bound, while the URL is
            // looked up by the adapter position at tap time. The two differ only if rows move
            // after binding.
            listener.onClickOpenChromeTab(position, videoValues.get(holder.getAdapterPosition()).getContentUrl());

        });
    }

    @Override
    public int getItemCount() {
        return videoValues.size();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {

        void onClickOpenChromeTab(int position, String url);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView videoTitle;
        private TextView videoLink;
        private SimpleDraweeView videoImgThumb;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.videoTitle = (TextView) itemView.findViewById(R.id.videoTitle);
            this.videoLink = (TextView) itemView.findViewById(R.id.videoLink);
            this.videoImgThumb = (SimpleDraweeView) itemView.findViewById(R.id.videoImgThumb);

        }
    }
}
