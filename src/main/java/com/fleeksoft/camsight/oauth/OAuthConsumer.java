package com.fleeksoft.camsight.oauth;

/**
 * The consumer key and secret a one-legged OAuth 1.0 request is signed with.
 */
public class OAuthConsumer {
    public final String consumerKey;
    public final String consumerSecret;

    public OAuthConsumer(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
