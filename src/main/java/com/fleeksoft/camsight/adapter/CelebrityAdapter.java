/*
 * Lists Celebrity entries as one text row each, showing the entry's query string. A tap reports
 * that row's Celebrity to the listener given through setItemClickListener.
 */
package com.fleeksoft.camsight.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.room.entity.Celebrity;

import java.util.ArrayList;
import java.util.List;

public class CelebrityAdapter extends RecyclerView.Adapter<CelebrityAdapter.MyViewHolder> {

    private List<Celebrity> modelList;

    private onItemClickInterface listener;

    /**
     * The given list is kept as it is; updateModel later swaps in a copy.
     */
    public CelebrityAdapter(List<Celebrity> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.celebrity_item_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final Celebrity celebrity = modelList.get(position);
        holder.title.setText(modelList.get(position).getQuery());

        // The lambda reads the listener field at click time, so the listener may be set after
        // binding. It reports the Celebrity that was bound at this position.
        holder.itemView.setOnClickListener(view -> listener.onClickSearchImg(celebrity));
    }

    public void updateModel(List<Celebrity> modelModelList) {

        // Copied so that later changes to the caller's list do not alter the rows until the next
        // update.
        modelList = new ArrayList<>(modelModelList);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void setItemClickListener(onItemClickInterface listener) {
        this.listener = listener;
    }

    public interface onItemClickInterface {
        void onClickSearchImg(Celebrity imgLabel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.categoryTitle);

        }
    }
}
