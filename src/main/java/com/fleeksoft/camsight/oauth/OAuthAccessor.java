package com.fleeksoft.camsight.oauth;

/**
 * Holds the consumer used to sign a message. One-legged OAuth, so there is no token.
 */
public class OAuthAccessor {
    public final OAuthConsumer consumer;

    public OAuthAccessor(OAuthConsumer consumer) {
        this.consumer = consumer;
    }
}
