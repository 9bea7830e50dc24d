// Stand-in for Firebase's Timestamp: a point in time, ordered.
package com.google.firebase;

public class Timestamp implements Comparable<Timestamp> {
    private final long millis;

    private Timestamp(long millis) {
        this.millis = millis;
    }

    public static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    @Override
    public int compareTo(Timestamp other) {
        return Long.compare(millis, other.millis);
    }
}
