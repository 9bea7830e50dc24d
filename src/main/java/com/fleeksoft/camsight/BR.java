/*
 * Four fixed integer ids, with _all as zero.
 */
package com.fleeksoft.camsight;

public class BR {
    public static final int _all = 0;
    public static final int picture = 3;
    public static final int user = 1;
    public static final int webPost = 2;
}
