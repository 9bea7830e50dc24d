// Stand-in for the YouTube player itself: renders nothing, records the loaded video and position.
package com.google.android.youtube.player;

/**
 * Plays nothing: getCurrentTimeMillis stays at the last seek, or 0 after loadVideo, while a real
 * player's time advances during playback.
 */
public class StandInPlayer implements YouTubePlayer {
    private String videoId;
    private int timeMillis;
    private boolean fullscreen;
    private OnFullscreenListener onFullscreenListener;

    /** Test hook: the id of the last loaded video. */
    public String getVideoId() {
        return videoId;
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        timeMillis = 0;
    }

    @Override
    public void seekToMillis(int milliSeconds) {
        timeMillis = milliSeconds;
    }

    @Override
    public int getCurrentTimeMillis() {
        return timeMillis;
    }

    @Override
    public void pause() {
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen && onFullscreenListener != null) {
            onFullscreenListener.onFullscreen(fullscreen);
        }
        this.fullscreen = fullscreen;
    }

    @Override
    public void setFullscreenControlFlags(int controlFlags) {
    }

    @Override
    public void addFullscreenControlFlag(int controlFlag) {
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        onFullscreenListener = listener;
    }
}
