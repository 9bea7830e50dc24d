/*
 * Plays one YouTube video in an embedded player and lists related videos under it. onCreate reads
 * the video id, category and details from the Intent, starts player setup, builds the list through
 * VideoAdapter and asks for the first page of related videos. Retrofit reports back to onResponse
 * or onFailure on this activity. A scroll listener asks for further pages with the held
 * nextPageToken, and isLoading blocks overlapping requests. Tapping a related video plays it in
 * the same player, pushes it on stack and reloads the related list; onBackPressed walks back
 * through that stack.
 */
package com.fleeksoft.camsight.youtube;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.VideoPlayerActivityBinding;
import com.fleeksoft.camsight.helper.AdHelper;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.youtube.Thumbnails;
import com.fleeksoft.camsight.networking.ApiUtils;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerActivity extends YouTubeBaseActivity implements Callback< YoutubeRelatedVideoResponse > ,
        YouTubePlayer.OnInitializedListener {

    /**
     * Bundle key for the playback position in milliseconds.
     */
    private static final String  EXTRA_VIDEO_TIME     = "VIDIO_TIME";
    /**
     * Request code given to the recoverable-error dialog when the player fails to start.
     */
    private static final int     RECOVERY_DIALOG_REQUEST = 434;
    /**
     * The video now playing; replaced each time a related video is played.
     */
    private String               video_id;
    /**
     * Sent as the category filter and used in the per-category tap counter key; loadRelatedVideos
     * parses it as an int.
     */
    private String               categoryId;
    private VideoPlayerActivityBinding binding;
    private boolean              isInitializationSuccess;
    private YouTubePlayer        player;
    /**
     * Saved position that the player seeks to when it reports a restored start.
     */
    private int                  videoTime;
    private VideoAdapter< Void > videoAdapter;

    /**
     * True while a page request is in flight; both the response and the failure path reset it.
     */
    private boolean isLoading = true;
    /**
     * Kept up to date by the player's fullscreen listener and read by onBackPressed.
     */
    private boolean isFullScreen;

    private static final int REQ_START_STANDALONE_PLAYER = 1;
    private static final int REQ_RESOLVE_SERVICE_MISSING = 2;

    @Override protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = DataBindingUtil.setContentView( this , R.layout.activity_video_player );
        // Setup runs asynchronously and reports to onInitializationSuccess or
        // onInitializationFailure. It starts before the id check, and that callback loads video_id
        // only if it is not empty.
        binding.youtubeView.initialize( AppContentProvider.getAppConfigModel().getYoutubeKey() , this );
        video_id = getIntent().getStringExtra( "video_id" );

        // Without an id there is nothing to play and nothing to find related videos for.
        if ( TextUtils.isEmpty( video_id ) ) {
            finish();
            return;
        }

        binding.adView.loadAd( AdHelper.buildAdMob( this ) );

        categoryId = getIntent().getStringExtra( "category_id" );

        // Present only when the activity is recreated; onInitializationSuccess seeks to it when
        // the player reports restored.
        if ( savedInstanceState != null && savedInstanceState.containsKey( EXTRA_VIDEO_TIME ) ) {
            videoTime = savedInstanceState.getInt( EXTRA_VIDEO_TIME );
        }
        // setupRecyclerAdapter must run before loadRelatedVideos, which uses videoAdapter.
        initView();
        setupRecyclerAdapter();
        loadRelatedVideos( true );
    }

    private void initView() {
        String title = getIntent().getStringExtra( "video_title" );
        String desc  = getIntent().getStringExtra( "video_description" );
        String date  = getIntent().getStringExtra( "video_date" );
        String views = getIntent().getStringExtra( "video_viewcount" );

        binding.txtNewsTitle.setText( title );
        binding.txtNewsDescription.setText( desc );

        // A missing or non-numeric count stays 0, and the count view then keeps whatever text the
        // layout gave it.
        int count = 0;
        try {
            count = Integer.parseInt( views );
        } catch ( NumberFormatException e ) {
        }

        // Same formatting as in VideoAdapter, e.g. 45,600 shows as "45.6K Views" and 1 as "1
        // View".
        if ( count != 0 ) {
            if ( count == 1 ) {
                binding.textViewcount.setText( String.valueOf( count ) + " View" );
            } else if ( count >= 1000000 ) {
                String round = String.valueOf( round( ( count / 1000000f ) , 1 ) );

                if ( round.endsWith( ".0" ) ) {
                    round = round.substring( 0 , round.length() - 2 );
                }
                binding.textViewcount.setText( round + "M Views" );
            } else if ( count >= 1000 ) {

                String round = String.valueOf( round( ( count / 1000f ) , 1 ) );

                if ( round.endsWith( ".0" ) ) {
                    round = round.substring( 0 , round.length() - 2 );
                }
                binding.textViewcount.setText( round + "K Views" );
            } else {
                binding.textViewcount.setText( String.valueOf( count ) + " Views" );
            }
        }

        // Parses the UTC timestamp and rewrites it in the device's time zone with a day name. If
        // parsing fails, the string is shown as received.
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" , Locale.getDefault() );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        SimpleDateFormat formatter = new SimpleDateFormat( "EEE, d MMM yyyy HH:mm:ss" , Locale.getDefault() );
        try {
            Date oldDate = format.parse( date );
            date = formatter.format( oldDate );
        } catch ( ParseException e ) {
        }

        binding.txtNewsDate.setText( date );

        // Each tap flips the detail panel between shown and hidden; isDetailShown starts false, so
        // the first tap shows it.
        binding.imageDropdown.setOnClickListener( v -> {

            if ( isDetailShown ) {
                binding.detailLayout.setVisibility( View.GONE );
                isDetailShown = false;
            } else {
                binding.detailLayout.setVisibility( View.VISIBLE );
                isDetailShown = true;
            }
        } );
    }

    private void setupRecyclerAdapter() {
        videoAdapter = new VideoAdapter<>( this , new ArrayList<>() , R.layout.layout_video_thumb_item_small );
        binding.recyclerView.setLayoutManager( new LinearLayoutManager( this , RecyclerView.VERTICAL , false ) );
        binding.recyclerView.setAdapter( videoAdapter );
        videoAdapter.setOnItemClickListener( this::PlayStandAlone );
        binding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView , int newState ) {
                super.onScrollStateChanged( recyclerView , newState );
                // The cast holds because the LinearLayoutManager set above is the one in use.
                LinearLayoutManager layoutManager    = ( (LinearLayoutManager) recyclerView.getLayoutManager() );
                int                 lastVisibleItem  = layoutManager.findLastCompletelyVisibleItemPosition();
                int                 totalItemCount   = videoAdapter.getItemCount();
                int                 remainingToLoad  = 5;
                // Paging fires when the last fully visible row is exactly five from the end and the
                // server named a next page; with 20 rows, that is position 15. isLoading stops a
                // second request while one is in flight.
                int                 lastItemToReload = totalItemCount - remainingToLoad;
                if ( lastVisibleItem == lastItemToReload && !TextUtils.isEmpty( nextPageToken ) ) {
                    if ( isLoading ) // a page is already being loaded
                    {
                        return;
                    }
                    loadRelatedVideos( false );
                }
            }
        } );

    }

    /**
     * Videos played from the related list, the most recent last. The video from the Intent is
     * never pushed.
     */
    List<YoutubeVideoModel> stack = new ArrayList<>();

    /**
     * Each tap raises a per-category counter in the default SharedPreferences; e.g. category "10"
     * moves key "youtube_category10" from 0 to 1 on the first tap.
     */
    private void PlayStandAlone( YoutubeVideoModel youtubeVideoModel ) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( this );
        String priorityKey = "youtube_category" + categoryId;
        long priority = prefs.getLong( priorityKey , 0 );
        prefs.edit().putLong( priorityKey , priority + 1 ).apply();

        // Before the player is ready, a tap only changes the text below the player; the video, the
        // stack and the related list stay as they are.
        if ( player != null && isInitializationSuccess ) {
            video_id = youtubeVideoModel.getId();
            player.loadVideo( video_id );
            stack.add( youtubeVideoModel );
            // Passing true clears the list and the paging token, so the new video's related list
            // starts at page one.
            loadRelatedVideos( true );
        }
        String title = youtubeVideoModel.getTitle();
        String desc  = youtubeVideoModel.getDesctription();
        String date  = youtubeVideoModel.getDate();
        binding.txtNewsTitle.setText( title );
        binding.txtNewsDescription.setText( desc );

        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" , Locale.getDefault() );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        SimpleDateFormat formatter = new SimpleDateFormat( "EEE, d MMM yyyy HH:mm:ss" , Locale.getDefault() );
        try {
            Date oldDate = format.parse( date );
            date = formatter.format( oldDate );

        } catch ( ParseException e ) {
        }
        binding.txtNewsDate.setText( date );
    }

    @Override protected void onActivityResult( int requestCode , int resultCode , Intent data ) {
        super.onActivityResult( requestCode , resultCode , data );

        // Handles only failed standalone-player starts that return data. An error the user can fix
        // shows its dialog; any other shows a toast.
        if ( requestCode == REQ_START_STANDALONE_PLAYER && resultCode != RESULT_OK && data != null ) {
            YouTubeInitializationResult errorReason = YouTubeStandalonePlayer.getReturnedInitializationResult( data );
            if ( errorReason.isUserRecoverableError() ) {
                errorReason.getErrorDialog( this , 0 ).show();
            }
            else {
                String errorMessage = String.format( "Error in Player!" , errorReason.toString() );
                Toast.makeText( this , errorMessage , Toast.LENGTH_LONG ).show();
            }
        }
    }

    /**
     * Token from the last non-empty response. While it is null or empty, no next page is
     * requested.
     */
    String nextPageToken;

    boolean isSingleLine = true;
    boolean isDetailShown = false;

    /**
     * clearList empties the list first and starts again from the first page; otherwise the held
     * nextPageToken asks for the next page.
     */
    public void loadRelatedVideos( boolean clearList ) {

        // Clearing also drops the token, so the request asks for the first page.
        if ( clearList ) {
            videoAdapter.deleteAll();
            nextPageToken = null;
        }
        // Set before the request goes out, so the scroll listener won't start a second one.
        isLoading = true;
        String regionCode = Utils.getDeviceCountryCode( this );
        if ( TextUtils.isEmpty( regionCode ) ) {
            // Region used when the device reports none.
            regionCode = "us";
        }
        // The progress row is added before the call; onResponse and onFailure remove it first
        // thing.
        videoAdapter.showProgress();
        Map< String , String > map = new HashMap<>();
        // A categoryId of -11 sends no category filter; any other number is sent as
        // videoCategoryId. A non-numeric categoryId makes parseInt throw NumberFormatException.
        if ( Integer.parseInt( categoryId ) != -11 )
            map.put( "videoCategoryId" , categoryId );

        map.put( "video_id" , video_id );
        if ( !TextUtils.isEmpty( nextPageToken ) )
            map.put( "nextPageToken" , nextPageToken );
        map.put( "region" , regionCode );
        map.put( "language" , Locale.getDefault().getLanguage() );

        ApiUtils.YoutubeAPi youtubeAPi = ApiUtils.getYoutube();
        // With no API instance no request can be made, so the activity closes after the toast.
        if ( youtubeAPi != null )
            youtubeAPi.getRelatedVideos( map ).enqueue( this );
        else {
            Toast.makeText( this , "Please Restart App" , Toast.LENGTH_SHORT ).show();
            finish();
        }
    }

    @Override
    public void onResponse( Call< YoutubeRelatedVideoResponse > call , Response< YoutubeRelatedVideoResponse > response ) {
        // Removing the progress row first keeps it from ending up between the old rows and the new
        // page.
        videoAdapter.hideProgress();

        if ( response.isSuccessful() ) {
            YoutubeRelatedVideoResponse videoResponse = response.body();

            List< ItemRelatedVideo > videoList = videoResponse.getItems();
            List< YoutubeVideoModel > temp     = new ArrayList<>();
            // An empty page or an unsuccessful response adds nothing and keeps the old token.
            if ( videoList.size() > 0 ) {

                nextPageToken = videoResponse.getNextPageToken();

                for ( ItemRelatedVideo videoDetail : videoList ) {
                    Thumbnails      thumbnails   = videoDetail.getSnippet().getThumbnails();
                    // A missing thumbnail size becomes "", which VideoAdapter treats as empty, so
                    // it falls back to the default image.
                    String imgUri = thumbnails.getStandard() == null ? "" : thumbnails.getStandard().getUrl();
                    String imgDefaultUrl = thumbnails.get_default() == null ? "" : thumbnails.get_default().getUrl();


                    // The response carries no view count or duration, so "0" and "" are passed;
                    // the small row layout used here does not show them.
                    temp.add( new YoutubeVideoModel(
                            videoDetail.getVideoRelatedId().getVideoId() ,
                            videoDetail.getSnippet().getTitle() ,
                            videoDetail.getSnippet().getDescription() ,
                            videoDetail.getSnippet().getPublishedAt() ,
                            imgUri ,
                            imgDefaultUrl ,
                            categoryId ,
                            "0" ,
                            "" ) );
                }
                videoAdapter.smoothInsert( temp );
            }
        }
        // Reset on both success and error responses so paging can go on.
        isLoading = false;
    }

    @Override
    public void onFailure( Call< YoutubeRelatedVideoResponse > call , Throwable t ) {
        videoAdapter.hideProgress();
        isLoading = false;
    }

    /**
     * The player is kept so later taps and back presses can reuse it.
     */
    @Override public void onInitializationSuccess( YouTubePlayer.Provider provider , YouTubePlayer youTubePlayer , boolean restored ) {
        isInitializationSuccess = true;
        this.player = youTubePlayer;
        youTubePlayer.setFullscreenControlFlags( YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION );
        youTubePlayer.addFullscreenControlFlag( YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI );
        youTubePlayer.setOnFullscreenListener( fullscreen -> {
            isFullScreen = fullscreen;
        } );
        // A fresh start loads video_id. A restored start does not reload the video; it seeks to
        // the saved videoTime instead.
        if ( !TextUtils.isEmpty( video_id ) && !restored ) {
            player.loadVideo( video_id );
        }

        if ( restored ) {
            youTubePlayer.seekToMillis( videoTime );
        }
    }

    @Override public void onInitializationFailure( YouTubePlayer.Provider provider , YouTubeInitializationResult errorReason ) {
        if ( errorReason.isUserRecoverableError() ) {
            errorReason.getErrorDialog( this , RECOVERY_DIALOG_REQUEST ).show();
        }
        else {
            String errorMessage = String.format( "Error in player" , errorReason.toString() );
            Toast.makeText( this , errorMessage , Toast.LENGTH_LONG ).show();
        }
    }

    @Override protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        if ( player != null ) {
            // Read back in onCreate if the activity is recreated.
            outState.putInt( EXTRA_VIDEO_TIME , player.getCurrentTimeMillis() );
        }
    }

    @Override public void onBackPressed() {
        // Becomes true only when back should step through the stack or leave, not when it merely
        // exits fullscreen.
        boolean onBackPressed = false;
        // An IllegalStateException from the player is swallowed; the flag keeps the value it had
        // before the throw.
        try {
            if ( player != null ) {
                // In fullscreen, back only leaves fullscreen; the listener is set again so
                // isFullScreen follows the change.
                if ( isFullScreen ) {
                    player.setOnFullscreenListener( fullscreen -> {
                        isFullScreen = fullscreen;
                    } );
                    player.setFullscreen( false );
                }
                else {
                    onBackPressed = true;
                }
                // Playback is paused in both cases before the stack is checked.
                player.pause();
            } else {
                onBackPressed = true;
            }
        } catch ( IllegalStateException e ) {
        }
        if ( onBackPressed ) {
            // With fewer than two stacked videos, back leaves the activity; otherwise the top
            // entry (the current video) is popped and the one before it plays again, which
            // PlayStandAlone pushes back on the stack.
            if ( stack.isEmpty() || stack.size() == 1 ) {
                super.onBackPressed();
            }
            else {
                // Example: after taps on B and then C the stack is [B, C]. Back removes C, removes
                // B and plays it, which pushes B again and gives [B]; the next back leaves the
                // activity.
                stack.remove( stack.size() - 1 );
                PlayStandAlone( stack.remove( stack.size() - 1 ) );
            }
        }
    }

    /**
     * Same truncating rounding as VideoAdapter.round, e.g. 12.39 with one place becomes 12.3.
     */
    public static float round( float value , int decimalPlace ) {
        BigDecimal bd = new BigDecimal( Float.toString( value ) );
        bd = bd.setScale( decimalPlace , BigDecimal.ROUND_FLOOR );
        return bd.floatValue();
    }
}
