/*
 * Feeds a RecyclerView from one list of ModelWithAd entries: a null entry is a loading row, type 1
 * a video row and type 3 an ad row. getItemViewType maps each entry to that number, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills video rows with the
 * title, a shortened view count, a relative upload date and a thumbnail. smoothInsert, add,
 * showProgress, hideProgress and deleteAll each change the shared list and then send the matching
 * notify call, so the list and the view stay in step. The constructor keeps the caller's list by
 * reference, not as a copy.
 */
package com.fleeksoft.camsight.youtube;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.R;
import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.github.marlonlom.utilities.timeago.TimeAgoMessages;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VideoAdapter<K> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used only to format the duration text on full-size rows.
     */
    private Context              mContext;
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after rows are bound
     * still gets clicks; it may be null, and then clicks do nothing.
     */
    private ItemClickListener    tItemClickListener;
    /**
     * The constructor always replaces this initial list with the caller's.
     */
    private List<ModelWithAd< YoutubeVideoModel , K > > mModels = new ArrayList<>();

    /**
     * Layout for video rows. It also decides which fields are filled: view count and duration only
     * for layout_video_thumb_item, and always the default thumbnail for
     * layout_video_thumb_item_small.
     */
    private int layoutRes;
    // data is passed into the constructor
    public VideoAdapter( Context context , List< ModelWithAd< YoutubeVideoModel , K > > models , @LayoutRes int layoutRes )
    {
        this.mModels = models;
        this.mContext = context;
        this.layoutRes = layoutRes;
    }

    Intent intent = new Intent();

    public void setOnItemClickListener( ItemClickListener tempItemClickListener )
    {
        this.tItemClickListener = tempItemClickListener;
    }

    @Override public int getItemViewType( int position )
    {
        // A null entry yields 2, which onCreateViewHolder handles like any type other than 1 or 3,
        // giving a progress row.
        return mModels.get( position ) == null ? 2 : mModels.get( position ).getType();
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent , int viewType )
    {
        // Type 1 uses the layout chosen in the constructor and type 3 the ad container; 2 and
        // every other value fall through to the progress layout.
        if ( viewType == 1 )
        {
            View view = LayoutInflater.from( parent.getContext() ).inflate( layoutRes , parent , false );
            return new ViewHolder( view );
        }
        else if ( viewType == 3 )
        {
            View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.layout_ad_container , parent , false );
            return new AdViewHolder<>( view );
        }
        else
        {
            View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.progress_item_layout , parent , false );
            return new ProgressViewHolder( view );
        }
    }

    /**
     * Returns the raw entry, so a progress position gives null.
     */
    public ModelWithAd getItem( int id )
    {
        return mModels.get( id );
    }

    // binds the data to the view and textview in each cell
    @Override public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder , final int position )
    {
        // Null for progress rows; only the video and ad branches read it.
        ModelWithAd< YoutubeVideoModel , K > modelWithAd = mModels.get( position );

        if ( holder instanceof VideoAdapter.ViewHolder )
        {
            final YoutubeVideoModel model = modelWithAd.getModel();
            ViewHolder             vh     = (ViewHolder) holder;

            vh.mTitleTextView.setText( model.getTitle() );
            String viewCount = "";
            int    count     = 0;
            // A missing or non-numeric count leaves count at 0, shown as "0 Views".
            try
            {
                count = Integer.parseInt( model.getViewCounts() );
            }
            catch ( NumberFormatException e )
            {
            }
            // Example: 1250 gives 1.25, floored to 1.2, shown as "1.2K Views"; 1000 gives "1.0",
            // trimmed to "1K Views"; 2,500,000 gives "2.5M Views". Because of flooring, 1999 shows
            // as 1.9K, never 2K.
            if ( count == 1 )
            {
                viewCount = String.valueOf( count ) + " View";
            }
            else if ( count >= 1000000 )
            {
                // The million test runs before the thousand test, so large counts get the M suffix
                // and not K.
                String round = String.valueOf( round( ( count / 1000000f ) , 1 ) );

                if ( round.endsWith( ".0" ) )
                {

                    round = round.substring( 0 , round.length() - 2 );
                }
                viewCount = round + "M Views";
            }
            else if ( count >= 1000 )
            {
                String round = String.valueOf( round( ( count / 1000f ) , 1 ) );

                if ( round.endsWith( ".0" ) )
                {

                    round = round.substring( 0 , round.length() - 2 );
                }
                viewCount = round + "K Views";
            }
            else
            {
                viewCount = String.valueOf( count ) + " Views";
            }
            // Rows in other layouts get neither the view count nor the duration.
            if ( layoutRes == R.layout.layout_video_thumb_item )
            {
                vh.mViewCountTextView.setText( viewCount );

                vh.mVideoDuration.setText( DateHelper.getDuration( mContext , model.getVideoDuration() ) );
            }

            // The quoted 'Z' is matched as literal text and sets no zone, so the parser is told the
            // timestamp is UTC. A failed parse leaves the date empty.
            DateFormat df    = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" );
            df.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
            Date       startDate;
            try
            {
                startDate = df.parse( model.getDate() );
                long  timeStamp = startDate.getTime();
                // Turns the epoch milliseconds into relative text in the device's default locale.
                String date      = TimeAgo.using( timeStamp , new TimeAgoMessages.Builder().defaultLocale().build() );
                ( (ViewHolder) holder ).mDateTextView.setText( date );
            }
            catch ( Exception e )
            {
                vh.mDateTextView.setText( "" );
            }

            boolean isSmallSize = layoutRes == R.layout.layout_video_thumb_item_small;
            String  standardUri = model.getImgUriStandard();
            String  defaultUri  = model.getImgUriDefault();
            // small thumbnails always use the default image
            String  imgUri      = !isSmallSize && !TextUtils.isEmpty( standardUri ) ? standardUri : defaultUri;

            // A null URI clears the image the recycled row showed before.
            if ( imgUri != null )
            {
                vh.mThumbImageView.setImageURI( imgUri );
            }
            else
            {
                vh.mThumbImageView.setImageURI( (String) null );
            }

            // The lambda captures this position's model, and each bind sets a new listener, so a
            // recycled row reports its current video.
            vh.itemView.setOnClickListener( v -> {
                if ( tItemClickListener != null )
                    tItemClickListener.onItemClick( model );
            } );
        }
        else if ( holder instanceof ProgressViewHolder )
        {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // Progress rows carry no data; the bar is only set spinning.
            progressViewHolder.progressBar.setIndeterminate( true );
        }
        else if ( holder instanceof AdViewHolder )
        {
            AdViewHolder adViewHolder = ( (AdViewHolder) holder );
            adViewHolder.bind( modelWithAd.getAd() );
        }
    }

    @Override public int getItemCount()
    {
        // Counts any null progress placeholders as rows too.
        return mModels.size();
    }

    /**
     * Appends each item as a type 1 entry and announces it with its own index, so the RecyclerView
     * can animate every insert one by one.
     */
    public void smoothInsert( List< YoutubeVideoModel > items )
    {
        for ( YoutubeVideoModel item : items )
        {
            ModelWithAd< YoutubeVideoModel , K > modelWithAd = new ModelWithAd<>();
            modelWithAd.setModel( item );
            modelWithAd.setType( 1 );
            mModels.add( modelWithAd );
            notifyItemInserted( mModels.size() - 1 );
        }
    }

    public void deleteAll()
    {
        // Every position disappears at once, so a full refresh is sent instead of per-item
        // removals.
        mModels.clear();
        notifyDataSetChanged();
    }

    public void showProgress()
    {
        // Appends a null placeholder at the end, which getItemViewType turns into a progress row.
        mModels.add( null );
        notifyItemInserted( getItemCount() - 1 );
    }

    public void hideProgress()
    {
        // Removes only the first null found, so each showProgress call needs its own hideProgress;
        // with no placeholder present it does nothing.
        int position = mModels.indexOf( null );
        if ( position >= 0 )
        {
            mModels.remove( position );
            notifyItemRemoved( position );
        }
    }

    /**
     * The caller sets the entry's type. The position must lie within 0 to the current size, or
     * List.add throws IndexOutOfBoundsException.
     */
    public void add( int position , ModelWithAd<YoutubeVideoModel , K > item)
    {
        mModels.add( position , item);
        notifyItemInserted( position );
    }

    /**
     * Holds a video row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView mTitleTextView;
        public TextView mVideoDuration;
        public TextView mDateTextView;
        public TextView mViewCountTextView;

        public SimpleDraweeView mThumbImageView;

        public ViewHolder( View itemView )
        {
            super( itemView );
            mTitleTextView     = ( itemView.findViewById( R.id.text_title ) );
            mDateTextView      = ( itemView.findViewById( R.id.text_date ) );
            mVideoDuration     = ( itemView.findViewById( R.id.videoDuration ) );
            mThumbImageView    = ( itemView.findViewById( R.id.coverImageDefault ) );
            mViewCountTextView = ( itemView.findViewById( R.id.text_viewcount ) );
        }
    }

    /**
     * Builds the BigDecimal from the float's decimal string, so it keeps the printed digits and
     * not the binary expansion. ROUND_FLOOR then cuts to decimalPlace digits without rounding up
     * positive values, e.g. 3.47 becomes 3.4.
     */
    public static float round( float value , int decimalPlace )
    {
        BigDecimal bd = new BigDecimal( Float.toString( value ) );
        bd = bd.setScale( decimalPlace , BigDecimal.ROUND_FLOOR );
        return bd.floatValue();
    }

    public interface ItemClickListener
    {
        void onItemClick( YoutubeVideoModel item );
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;

        public ProgressViewHolder( View v )
        {
            super( v );
            progressBar = (ProgressBar) v.findViewById( R.id.progressBar1 );
        }
    }

    public static class AdViewHolder<K> extends RecyclerView.ViewHolder
    {
        private AdView      adView;
        private TextView    adText;
        private ProgressBar progressBar;

        public AdViewHolder( View v )
        {
            super( v );
            adView = (AdView) v.findViewById( R.id.adView );
            adText = v.findViewById( R.id.adText );
            progressBar = v.findViewById( R.id.progress );
        }

        /**
         * Sends a new ad request on every bind. When an ad loads, the placeholder text and spinner
         * are hidden.
         */
        public void bind( K ad )
        {
            adView.loadAd(new AdRequest.Builder().build());

            adView.setAdListener( new AdListener()
            {
                @Override public void onAdLoaded()
                {
                    adText.setVisibility( View.GONE );
                    progressBar.setVisibility( View.GONE );
                }
            } );
        }
    }

}
