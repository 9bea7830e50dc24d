/*
 * Shows a feed of shared posts that can be mixed with banner ad rows. Incoming PostSharedModel
 * lists are wrapped into ModelWithAd entries of type 1, and ad entries of type 3 can only arrive
 * through add(). getItemViewType reads each entry's stored type, onCreateViewHolder picks the ad
 * layout or the post layout from that type, and onBindViewHolder dispatches on the holder class.
 * Taps on a post, its like button or its share button all go to the single listener from
 * setItemClickListener, which must be set before the user taps.
 */
package com.fleeksoft.camsight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.fleeksoft.camsight.youtube.ModelWithAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * K is the type of an entry's ad payload and has no bound; the unchecked suppression covers the
 * casts to the generic AdViewHolder<K>.
 */
@SuppressWarnings("unchecked")
public class PostSharedAdapter<K> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ModelWithAd<PostSharedModel, K>> itemList;
    private PostSharedAdapter.onItemClickListener listener;


    public PostSharedAdapter(List<PostSharedModel> itemList, Context context) {
        // The caller's list is copied into new wrapper entries, so later changes to that list are
        // not seen until updateItems is called.
        this.itemList = getModelWithAds(itemList);
        this.context = context;
    }

    @NonNull
    private List<ModelWithAd<PostSharedModel, K>> getModelWithAds(List<PostSharedModel> itemList) {
        // A fresh ArrayList is built, so add() works even when the caller's list is fixed-size.
        // For example, three posts give three type-1 entries and no ad rows.
        List<ModelWithAd<PostSharedModel, K>> temp = new ArrayList<>();
        for (PostSharedModel m : itemList) {
            ModelWithAd<PostSharedModel, K> model = new ModelWithAd<PostSharedModel, K>();
            model.setModel(m);
            // 1 = regular post item
            model.setType(1);
            temp.add(model);
        }
        return temp;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets type 2, which is not the ad type, so onCreateViewHolder inflates a
        // post row for it.
        if (itemList.get(position) != null) {
            return itemList.get(position).getType();
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 3 = ad item
        if (viewType == 3) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_container, parent, false);
            return new AdViewHolder<K>(inflate);
        }
        // Every type other than 3, including 1 and 2, gets the post layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_item_layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostSharedAdapter.MyViewHolder) {
            final PostSharedModel model = itemList.get(position).getModel();
            // The isEmpty check guards against a null layout type before equals is called.
            // "triple" shows the small cover, "dual" shows the medium cover, and any other or
            // missing value shows the full cover. Each branch sets all three visibilities because
            // a recycled holder may still show the image chosen for its previous post.
            if (!TextUtils.isEmpty(model.getLayoutType()) && model.getLayoutType().equals("triple")) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.smallCoverImg.setVisibility(View.VISIBLE);
                myViewHolder.coverImage.setVisibility(View.GONE);
                myViewHolder.mediumCoverImg.setVisibility(View.GONE);
                myViewHolder.smallCoverImg.setImageURI(model.getImgPath());
            } else if (!TextUtils.isEmpty(model.getLayoutType()) && model.getLayoutType().equals("dual")) {

                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.smallCoverImg.setVisibility(View.GONE);
                myViewHolder.coverImage.setVisibility(View.GONE);
                myViewHolder.mediumCoverImg.setVisibility(View.VISIBLE);
                myViewHolder.mediumCoverImg.setImageURI(model.getImgPath());
            } else {

                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.smallCoverImg.setVisibility(View.GONE);
                myViewHolder.mediumCoverImg.setVisibility(View.GONE);
                myViewHolder.coverImage.setVisibility(View.VISIBLE);
                myViewHolder.coverImage.setImageURI(model.getImgPath());
            }

            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.imageName.setTypeface(Utils.getFont(context, "segmental.ttf"));
            myViewHolder.imageName.setText(model.getImgLabelTitle());
            // String.valueOf is needed here; for example, 12 likes become the text "12".
            myViewHolder.numberOfLikes.setText(String.valueOf(model.getLikes()));
            // Like status is a nullable Boolean. true shows the coloured icons and like-coloured
            // text, while false and null both show the default look. Every branch sets all four
            // icons and the text colour, so a recycled row can't end up with a mix of states.
            if (model.getLikeStatus() != null) {
                if (model.getLikeStatus()) {
                    myViewHolder.likeTag.setTextColor(context.getResources().getColor(R.color.fb_btn_color));
                    myViewHolder.postlikeIconColored.setVisibility(View.VISIBLE);
                    myViewHolder.postlikeIcon.setVisibility(View.GONE);
                    myViewHolder.icFavoriteDefault.setVisibility(View.GONE);
                    myViewHolder.icFavoriteColored.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.likeTag.setTextColor(context.getResources().getColor(R.color.defaultColor));
                    myViewHolder.postlikeIconColored.setVisibility(View.GONE);
                    myViewHolder.postlikeIcon.setVisibility(View.VISIBLE);
                    myViewHolder.icFavoriteDefault.setVisibility(View.VISIBLE);
                    myViewHolder.icFavoriteColored.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.likeTag.setTextColor(context.getResources().getColor(R.color.defaultColor));
                myViewHolder.postlikeIconColored.setVisibility(View.GONE);
                myViewHolder.postlikeIcon.setVisibility(View.VISIBLE);
                myViewHolder.icFavoriteDefault.setVisibility(View.VISIBLE);
                myViewHolder.icFavoriteColored.setVisibility(View.GONE);
            }

            // Each handler reads getAdapterPosition at tap time, so the reported index follows
            // rows inserted by add(). The model is the one captured at bind time.
            myViewHolder.itemView.setOnClickListener(view -> {
                listener.onClickPostItem(model, holder.getAdapterPosition());
            });
            myViewHolder.likeImg.setOnClickListener(view -> {
                listener.onClickLikeImgString(model, holder.getAdapterPosition());
            });

            myViewHolder.shareImg.setOnClickListener(view -> {
                listener.onClickShareImg(model, holder.getAdapterPosition());
            });

        } else if (holder instanceof AdViewHolder) {
            AdViewHolder<K> adViewHolder = (AdViewHolder<K>) holder;
            // The ad holder receives the entry's payload, and bind does not read it.
            adViewHolder.bind(itemList.get(position).getAd());
        }
    }

    public void updateItems(List<PostSharedModel> list) {
        // Only posts are wrapped here, so this drops any ad rows that were earlier inserted
        // through add().
        this.itemList = getModelWithAds(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void add(int position, ModelWithAd<PostSharedModel, K> item) {
        // The position must be between 0 and size inclusive, or ArrayList throws
        // IndexOutOfBoundsException. For example, inserting at 2 into five entries moves old
        // entries 2..4 to 3..5, and only the new row is animated in. The item needs type 3 to be
        // shown as an ad.
        this.itemList.add(position, item);
        notifyItemInserted(position);
    }


    public void setItemClickListener(PostSharedAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the post and its adapter position at the moment of the tap.
     */
    public interface onItemClickListener {

        void onClickLikeImgString(PostSharedModel picture, int position);

        void onClickPostItem(PostSharedModel picture, int adapterPosition);

        void onClickShareImg(PostSharedModel picture, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        private SimpleDraweeView coverImage;
        private SimpleDraweeView smallCoverImg;
        private SimpleDraweeView mediumCoverImg;
        private TextView imageName;
        private TextView numberOfLikes;
        private RelativeLayout likeImg;
        private RelativeLayout shareImg;
        private ImageView postlikeIcon;
        private ImageView postlikeIconColored;
        private ImageView icFavoriteDefault;
        private ImageView icFavoriteColored;
        private TextView likeTag;


        /**
         * Every child view is looked up once per holder, so binding does not search the view tree
         * again for each row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.coverImage = (SimpleDraweeView) itemView.findViewById(R.id.coverImage);
            this.smallCoverImg = (SimpleDraweeView) itemView.findViewById(R.id.smallCoverImg);
            this.mediumCoverImg = (SimpleDraweeView) itemView.findViewById(R.id.mediumCoverImg);
            this.imageName = (TextView) itemView.findViewById(R.id.imageName);
            this.numberOfLikes = (TextView) itemView.findViewById(R.id.numberOfLikes);
            this.likeImg = (RelativeLayout) itemView.findViewById(R.id.like_img);
            this.shareImg = (RelativeLayout) itemView.findViewById(R.id.share_img);
            this.postlikeIcon = (ImageView) itemView.findViewById(R.id.postlikeIcon);
            this.postlikeIconColored = (ImageView) itemView.findViewById(R.id.postlikeIconColored);
            this.icFavoriteDefault = (ImageView) itemView.findViewById(R.id.icFavoriteDefault);
            this.icFavoriteColored = (ImageView) itemView.findViewById(R.id.icFavoriteColored);
            this.likeTag = (TextView) itemView.findViewById(R.id.likeTag);
        }
    }

    /**
     * The class is static because it uses no adapter fields, only its own views.
     */
    public static class AdViewHolder<K> extends RecyclerView.ViewHolder {
        private AdView adView;
        private TextView adText;
        private ProgressBar progressBar;

        public AdViewHolder(View v) {
            super(v);
            this.adView = (AdView) v.findViewById(R.id.adView);
            this.adText = (TextView) v.findViewById(R.id.adText);
            this.progressBar = (ProgressBar) v.findViewById(R.id.progress);
        }

        /**
         * Each bind starts a new ad request. The listener hides the placeholder text and progress
         * bar only when a load succeeds, so after a failed load both stay visible.
         */
        public void bind(K item) {
            // Request for ads
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

}
