/*
 * Stand-in for the desugar runtime class that old Android builds injected (not a published
 * library): only the member the app calls.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
