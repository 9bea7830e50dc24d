/*
 * Static helpers that check for null, compare values and throw Kotlin-style or standard
 * exceptions. Every thrower first passes its exception through trimStackTrace, so the trace begins
 * at the code that called into this class rather than inside it.
 */
package com.fleeksoft.camsight;

import java.util.Arrays;
import java.util.List;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class NullChecks {
    private NullChecks() {
    }

    public static void throwNpe() {
        throw trimStackTrace(new KotlinNullPointerException());
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        throw trimStackTrace(new UninitializedPropertyAccessException(propertyName));
    }

    public static void throwLateinitNotInitialized(String propertyName) {
        // Builds the full message, e.g. "lateinit property foo has not been initialized" for the
        // name "foo".
        throwUninitializedPropertyAccess("lateinit property " + propertyName + " has not been initialized");
    }

    public static void checkNotNull(Object value, String valueName) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(valueName + " must not be null");

            throw trimStackTrace(exception);
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throwParameterNullException(paramName);
        }
    }

    private static void throwParameterNullException(String paramName) {

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Reads a fixed depth in the current thread's stack. Adding or removing a call level
        // between the public check and this method shifts which method the message names.
        StackTraceElement caller = stackTrace[3];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();

        IllegalArgumentException exception = new IllegalArgumentException("Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + paramName);

        throw trimStackTrace(exception);
    }

    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    private static <T extends Throwable> T trimStackTrace(T e) {
        return trimStackTrace(e, NullChecks.class.getName());
    }

    /**
     * Drops every frame up to and including the last one whose class is className. Example: frames
     * [NullChecks.checkNotNull, FaceOverlayAsFace.initialize, ...] give index 0, so the trace
     * starts at initialize. With no match the index stays -1 and the whole trace is kept.
     */
    static <T extends Throwable> T trimStackTrace(T e, String className) {
        final StackTraceElement[] causeStackTrace = e.getStackTrace();
        int size = causeStackTrace.length;
        int lastUsefulIndex = -1;
        for (int i = 0; i < size; i++) {

            if (className.equals(causeStackTrace[i].getClassName())) {
                // Keep track of the last occurrence of the marker class.
                lastUsefulIndex = i;
            }
        }

        List<StackTraceElement> causeStackTraceList = Arrays.asList(causeStackTrace);
        e.setStackTrace(causeStackTraceList.subList(lastUsefulIndex + 1, size).toArray(new StackTraceElement[0]));
        return e;
    }

    public static int compareInts(int a, int b) {

        return a < b ? -1 : a == b ? 0 : 1;
    }
}
