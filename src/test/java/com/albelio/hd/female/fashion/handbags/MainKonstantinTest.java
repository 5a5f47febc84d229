package com.albelio.hd.female.fashion.handbags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainKonstantinTest {

    @Before
    public void firstImage() {
        MainKonstantin.currentImageIndex = 0;
    }

    static int shownDrawable(Activity activity) {
        ImageView image = activity.findViewById(R.id.img_konstantin_main);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appStartsOnFirstImageWithSettingsFromResourcesAndBanner() throws Exception {
        Activity activity = StartKonstantin.launch();

        assertTrue(activity instanceof MainKonstantin);
        assertEquals(R.drawable.kon_0, shownDrawable(activity));
        assertEquals("com.albelio.hd.female.fashion.handbags", AppKonstantin.packageName);
        assertEquals("https://play.google.com/store/apps/details?id=com.albelio.hd.female.fashion.handbags",
                AppKonstantin.appStoreUrl);
        assertEquals("tft-key-placeholder", AppKonstantin.tftKey);
        assertTrue(AppKonstantin.rateEnabled && AppKonstantin.moreEnabled && AppKonstantin.shareEnabled);
        LinearLayout banner = activity.findViewById(R.id.ad_konstantin);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }
}
