// Stand-in for the Android desugar runtime's
// com.google.devtools.build.android.desugar.runtime.ThrowableExtension (a build-tool class that no
// registry serves), which the code calls in place of Throwable methods.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
