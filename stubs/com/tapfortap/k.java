// Plain stand-in for the tap-for-tap SDK's start-up (its obfuscated entry point), which is not
// served here: it connects nowhere.
package com.tapfortap;

import android.content.Context;

public final class k {
    private k() {
    }

    public static void a(Context context, String apiKey) {
    }
}
