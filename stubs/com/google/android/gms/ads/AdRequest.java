// Plain stand-in for the AdMob ad request, which is not served here: it asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Builds an empty request; the real builder also takes options such as keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
