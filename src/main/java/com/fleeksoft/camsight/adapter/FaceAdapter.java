/*
 * Shows a flat mixed list of GenericFaceMorphModel entries, where each entry's status picks its
 * row type. "Parent" rows are category headers with a title in a custom font, and "Child" rows
 * show a default image resource and a title. Because headers and items share one list, positions
 * count header rows too. Taps on item rows report the model and its current adapter position to
 * the listener; header rows get no click handler.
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
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;

import java.util.ArrayList;
import java.util.List;

public class FaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ONE = 1; // CATEGORY TITLE
    private static final int TYPE_TWO = 2; // CATEGORY ITEMS

    private int itemLayout;

    private List<GenericFaceMorphModel> genericFaceMorphModels = new ArrayList<>();

    private onItemClickListener listener;

    private Context mContext;

    public FaceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // A null status throws here. Any status other than "Parent" or "Child" yields -1, which
        // makes onCreateViewHolder throw.
        String str = genericFaceMorphModels.get(position).getStatus();
        if (str.equals("Parent")) {
            return TYPE_ONE;
        } else if (str.equals("Child")) {
            return TYPE_TWO;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ONE:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_category_layout, parent, false);
                return new CategoryViewHolder(view1);
            case TYPE_TWO:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_item_layout_updated, parent, false);
                return new MyViewHolder(view2);
            default:
                // Reached only for the -1 from getItemViewType, that is, for an entry whose status
                // is neither "Parent" nor "Child".
                throw new RuntimeException("The type has to be ONE or TWO");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which always matches the holder class created
        // for it in onCreateViewHolder, so the casts hold.
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                initLayoutOne((CategoryViewHolder) holder, position);
                break;
            case TYPE_TWO:
                initLayoutTwo((MyViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    private void initLayoutOne(CategoryViewHolder holder, int position) {
        final GenericFaceMorphModel item = genericFaceMorphModels.get(position);

        // The font is requested from Utils again on every bind of a header row.
        holder.categoryTitle.setTypeface(Utils.getFont(mContext, "ethnocentric.ttf"));
        holder.categoryTitle.setText(item.getTitle());
    }

    private void initLayoutTwo(MyViewHolder holder, int position) {
        final GenericFaceMorphModel item = genericFaceMorphModels.get(position);

        holder.relatedImgDefault.setActualImageResource(item.getDefualtRes());

        holder.imgName.setText(item.getTitle());

        // getAdapterPosition is read at click time, so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onClickSearchImgLabel(item, holder.getAdapterPosition()));
    }

    public void updateModel(List<GenericFaceMorphModel> modelModelList) {
        // Keeps the caller's list reference and redraws every row. The adapter reads that list
        // directly, so any later change to it needs a notify call.
        this.genericFaceMorphModels = modelModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return genericFaceMorphModels.size();
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClickSearchImgLabel(GenericFaceMorphModel imgLabel, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView relatedImgStyled;
        private SimpleDraweeView relatedImgDefault;
        private TextView imgName;

        public MyViewHolder(View itemView) {
            super(itemView);
            relatedImgDefault = itemView.findViewById(R.id.coverImageDefault);
            imgName = itemView.findViewById(R.id.imageName);

        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView categoryTitle;

        public CategoryViewHolder(View view) {
            super(view);

            categoryTitle = view.findViewById(R.id.categoryTitle);
        }
    }
}
