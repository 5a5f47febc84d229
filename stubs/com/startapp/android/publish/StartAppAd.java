// Plain stand-in for the StartApp interstitial and splash ads, which are not served here: it
// shows no ads.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }
}
