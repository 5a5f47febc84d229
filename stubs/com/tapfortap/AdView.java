// Plain stand-in for the tap-for-tap banner view, which is not served here: it shows no ads;
// a() (the SDK's load call) only fills the banner's place with a solid colour.
package com.tapfortap;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void a() {
        setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
    }
}
