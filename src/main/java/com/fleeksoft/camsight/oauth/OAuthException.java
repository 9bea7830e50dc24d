/*
 * A checked exception for OAuth failures that can be built from a message, a cause or both. The
 * no-argument form is reachable only from subclasses and this package.
 */
package com.fleeksoft.camsight.oauth;

public class OAuthException extends Exception {
    private static final long serialVersionUID = 1L;
    
    protected OAuthException() {
        super();
    }
    
    public OAuthException(String message) {
        super(message);
    }
    
    public OAuthException(Throwable cause) {
        super(cause);
    }
    
    public OAuthException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
