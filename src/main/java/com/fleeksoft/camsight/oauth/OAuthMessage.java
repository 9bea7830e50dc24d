/*
 * Builds and signs a one-legged OAuth 1.0 request. The caller passes its own parameters, then
 * addRequiredParameters appends the oauth_* fields and computes the HMAC-SHA1 signature over all
 * of them. getAuthorizationHeader then renders the oauth_* entries as a header value. The
 * parameter list is the state these steps share, so the header has to be built after signing. Each
 * call to addRequiredParameters appends another full set of oauth_* entries.
 */
package com.fleeksoft.camsight.oauth;

import android.util.Base64;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A request to sign with OAuth 1.0 HMAC-SHA1 (RFC 5849). The signature covers the method, the
 * normalized URL, the URL's query parameters and the given parameters.
 */
public class OAuthMessage {
    private final String method;
    private final String url;
    /**
     * Kept in insertion order: the header walks it as it stands, while sign sorts a separate list
     * of encoded pairs.
     */
    private final List<Map.Entry<String, String>> parameters = new ArrayList<>();

    public OAuthMessage(String method, String url, Collection<? extends Map.Entry<String, String>> parameters) {
        this.method = method;
        this.url = url;
        // The given entries are added into this list, so later adds or removes on the caller's
        // collection don't reach the message.
        this.parameters.addAll(parameters);
    }

    /**
     * Adds the oauth_* parameters, the signature last.
     */
    public void addRequiredParameters(OAuthAccessor accessor) throws OAuthException, IOException, URISyntaxException {
        add("oauth_consumer_key", accessor.consumer.consumerKey);
        // A random UUID gives a new nonce on each signing; the timestamp below is whole seconds,
        // e.g. 12345678 ms gives 12345.
        add("oauth_nonce", UUID.randomUUID().toString());
        add("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000));
        add("oauth_signature_method", "HMAC-SHA1");
        add("oauth_version", "1.0");
        // Added last, so the signature covers every parameter before it, including the other
        // oauth_* fields, but not itself.
        add("oauth_signature", sign(accessor.consumer.consumerSecret));
    }

    /**
     * Example: OAuth oauth_consumer_key="key", oauth_nonce="...", ..., oauth_signature="...".
     */
    public String getAuthorizationHeader() throws IOException {
        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> p : parameters) {
            // Only oauth_* entries go into the header; the caller's own parameters are signed but
            // left out of it.
            if (!p.getKey().startsWith("oauth_")) continue;
            // A length of 6 is just "OAuth ", so no separator goes before the first entry.
            if (header.length() > 6) header.append(", ");
            header.append(encode(p.getKey())).append("=\"").append(encode(p.getValue())).append('"');
        }
        return header.toString();
    }

    private void add(String name, String value) {
        parameters.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    /**
     * Builds the RFC 5849 base string and returns its HMAC-SHA1 as Base64. The key is the encoded
     * secret followed by "&" with nothing after it, since no token secret is used.
     */
    private String sign(String secret) throws OAuthException, IOException, URISyntaxException {
        URI uri = new URI(url);
        List<String[]> pairs = new ArrayList<>();
        for (Map.Entry<String, String> p : parameters) {
            pairs.add(new String[]{encode(p.getKey()), encode(p.getValue())});
        }
        // Query parameters already in the URL are decoded, then re-encoded, and join the same pair
        // list; a name without "=" gets an empty value, e.g. "a=1&b" gives (a,1) and (b,"").
        if (uri.getRawQuery() != null) {
            for (String q : uri.getRawQuery().split("&")) {
                int eq = q.indexOf('=');
                String name = eq < 0 ? q : q.substring(0, eq);
                String value = eq < 0 ? "" : q.substring(eq + 1);
                pairs.add(new String[]{encode(URLDecoder.decode(name, "UTF-8")), encode(URLDecoder.decode(value, "UTF-8"))});
            }
        }
        // Pairs sort by encoded name, then by encoded value on a tie, e.g. (b,1),(a,2),(a,1) gives
        // "a=1&a=2&b=1".
        Collections.sort(pairs, (a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder normalized = new StringBuilder();
        for (String[] pair : pairs) {
            if (normalized.length() > 0) normalized.append('&');
            normalized.append(pair[0]).append('=').append(pair[1]);
        }

        String scheme = uri.getScheme().toLowerCase();
        int port = uri.getPort();
        boolean defaultPort = port < 0 || (port == 80 && scheme.equals("http")) || (port == 443 && scheme.equals("https"));
        String path = uri.getRawPath();
        // An empty path becomes "/"; the query is left out here because its pairs are already in
        // the normalized string.
        String baseUrl = scheme + "://" + uri.getHost().toLowerCase() + (defaultPort ? "" : ":" + port)
                + (path == null || path.isEmpty() ? "/" : path);
        // The base URL and the parameter string are percent-encoded once more, then joined to the
        // upper-cased method with "&".
        String baseString = method.toUpperCase() + "&" + encode(baseUrl) + "&" + encode(normalized.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(secret) + "&").getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(baseString.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing HmacSHA1 algorithm or a rejected key is rethrown wrapped in
            // OAuthException.
            throw new OAuthException(e);
        }
    }

    /**
     * RFC 3986 percent-encoding: only A-Z a-z 0-9 - . _ ~ stay as they are. Null gives "".
     */
    private static String encode(String s) throws IOException {
        if (s == null) return "";
        // URLEncoder does form encoding, so its "+" for a space, its unencoded "*" and its encoded
        // "~" are turned into the RFC 3986 forms, e.g. "a b*~" gives "a%20b%2A~".
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
