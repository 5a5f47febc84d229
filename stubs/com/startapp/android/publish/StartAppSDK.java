// Plain stand-in for the StartApp SDK's start-up, which is not served here: it connects nowhere.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * Both ids are ignored here; the real init registers the app with them.
     */
    public static void init(Activity activity, String devId, String appId) {
    }
}
