// Stand-in for the YouTube player API's YouTubeStandalonePlayer: there is no standalone player here.
package com.google.android.youtube.player;

import android.content.Intent;

public class YouTubeStandalonePlayer {
    public static YouTubeInitializationResult getReturnedInitializationResult(Intent intent) {
        return YouTubeInitializationResult.UNKNOWN_ERROR;
    }
}
