/*
 * Stand-in for the desugar runtime's ThrowableExtension, which Android's build adds to an app and
 * no registry serves: only the member that JPushReceiver calls.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
