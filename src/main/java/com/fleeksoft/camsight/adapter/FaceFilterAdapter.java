/*
 * Shows GenericFaceMorphModel filters in one of two row styles, chosen by the layout id given to
 * the constructor, so every row in one adapter has the same view type. Horizontal rows show the
 * filter image and a title whose colour and weight follow the model's selected state. Vertical
 * rows use a circular image and always have a black bold title. In both styles, an id whose second
 * underscore-separated part marks hair gets " hair" added to the title, and taps report the model
 * with its current adapter position.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FaceFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ONE = 1; // HORIZONTAL FILTER ITEM
    private static final int TYPE_TWO = 2; // VERTICAL FILTER ITEM

    private int itemLayout;

    private List<GenericFaceMorphModel> genericFaceMorphModels;
    private onItemClickListener listener;

    private Context mContext;

    public FaceFilterAdapter(Context context, List<GenericFaceMorphModel> mFaceMorphModelList, int itemLayout) {
        this.mContext = context;
        this.genericFaceMorphModels = mFaceMorphModelList;
        this.itemLayout = itemLayout;
    }


    @Override
    public int getItemViewType(int position) {
        // The position is ignored; the answer depends only on itemLayout. Any layout id other than
        // these two returns -1, which makes onCreateViewHolder throw.
        if (itemLayout == R.layout.horizontal_filter_item_layout) {
            return TYPE_ONE;
        } else if (itemLayout == R.layout.vertical_filter_item_layout) {
            return TYPE_TWO;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ONE:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_filter_item_layout, parent, false);
                return new MyViewHolder(view1);
            case TYPE_TWO:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_filter_item_layout, parent, false);
                return new VerticalLayoutViewHolder(view2);
            default:
                // Reached only when the constructor was given a layout id other than the
                // horizontal or vertical filter layout.
                throw new RuntimeException("The type has to be matched");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                initLayoutOne((MyViewHolder) holder, position);
                break;
            case TYPE_TWO:
                initLayoutTwo((VerticalLayoutViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    private void initLayoutOne(MyViewHolder holder, int position) {
        final GenericFaceMorphModel item = genericFaceMorphModels.get(position);

        holder.filterImg.setImageResource(item.getDefualtRes());
        // Example: id "face_hair_2" splits into ["face", "hair", "2"] and array[1] is "hair", so a
        // title "Blonde" shows as "Blonde hair". An id with no underscore gives a one-element
        // array and the plain title.
        String[] array = item.getId().split("_");
        if (array != null && array.length > 1) {
            if (array[1].equals("hair") || array[1].equals("hair-stylist")) {
                holder.filterTitle.setText(item.getTitle() + " hair");
            } else {
                holder.filterTitle.setText(item.getTitle());
            }
        } else {
            holder.filterTitle.setText(item.getTitle());
        }

        // Both branches set the colour and the typeface, so a recycled row never keeps the
        // selected styling of the item it showed before.
        if (item.isSelected()) {
            holder.filterTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.filterTitle.setTypeface(null, Typeface.BOLD);
        } else {
            holder.filterTitle.setTextColor(mContext.getResources().getColor(R.color.defaultColor));
            holder.filterTitle.setTypeface(null, Typeface.NORMAL);
        }

        // The listener field and getAdapterPosition are both read at click time. The position can
        // be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onClickSearchImgLabel(item, holder.getAdapterPosition()));

    }

    private void initLayoutTwo(VerticalLayoutViewHolder holder, int position) {
        final GenericFaceMorphModel item = genericFaceMorphModels.get(position);

        holder.filterImg.setImageResource(item.getDefualtRes());
        // Same hair-title rule as the horizontal row.
        String[] array = item.getId().split("_");
        if (array != null && array.length > 1) {
            if (array[1].equals("hair") || array[1].equals("hair-stylist")) {
                holder.filterTitle.setText(item.getTitle() + " hair");
            } else {
                holder.filterTitle.setText(item.getTitle());
            }
        } else {
            holder.filterTitle.setText(item.getTitle());
        }
        // Vertical rows ignore isSelected and are always black and bold.
        holder.filterTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.filterTitle.setTypeface(null, Typeface.BOLD);

        holder.itemView.setOnClickListener(v -> listener.onClickSearchImgLabel(item, holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return genericFaceMorphModels.size();
    }

    public void update(ArrayList<GenericFaceMorphModel> genericFaceMorphModels) {
        // Stores the caller's list itself. The adapter reads that list directly, so any later
        // change to it needs a notify call to show correctly.
        this.genericFaceMorphModels = genericFaceMorphModels;
        notifyDataSetChanged();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClickSearchImgLabel(GenericFaceMorphModel imgLabel, int position);
    }

    class VerticalLayoutViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView filterImg;

        private TextView filterTitle;

        public VerticalLayoutViewHolder(View itemView) {
            super(itemView);

            filterImg = itemView.findViewById(R.id.coverImageDefault);
            filterTitle = itemView.findViewById(R.id.filterTitle);

        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView filterImg;

        private TextView filterTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            filterImg = itemView.findViewById(R.id.coverImageDefault);
            filterTitle = itemView.findViewById(R.id.filterTitle);
        }
    }
}
