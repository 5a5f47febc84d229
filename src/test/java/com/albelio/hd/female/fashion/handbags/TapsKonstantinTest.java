/*
 * Tests the banners screen, TapsKonstantin. On creation it fills its container with four
 * full-width tap-for-tap banners and adds an AdMob banner. A timer then adds one banner per
 * message until the static shownAdCount reaches its limit; after that no banner is added and
 * refreshThread is cleared. shownAdCount and refreshMaxDelay are static, so they are reset around
 * each test, and the controller is paused afterwards so the timer does not run into the next test.
 */
package com.albelio.hd.female.fashion.handbags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TapsKonstantinTest {
    private ActivityController<TapsKonstantin> controller;

    @Before
    public void noBannersShownYet() {
        // The count is static and would otherwise carry banners shown in an earlier test into this
        // one.
        TapsKonstantin.shownAdCount = 0;
    }

    @After
    public void stopTimer() {
        // Pausing stops the timer; the static delay is then set back to 5000, since one test
        // lowers it.
        controller.pause();
        TapsKonstantin.refreshMaxDelay = 5000;
    }

    private LinearLayout open() {
        controller = Robolectric.buildActivity(TapsKonstantin.class).setup();
        // The container that holds the tap-for-tap banners; the AdMob banner is in a different
        // layout.
        return controller.get().findViewById(R.id.tff_konstantin);
    }

    /** Lets the main looper run until the timer has counted that many messages, or 5 s pass. */
    private void awaitTimer(int count) throws InterruptedException {
        // 100 rounds of 50 ms give up after about 5 s; each round runs the main looper, so the
        // timer's handler messages are handled.
        for (int i = 0; i < 100 && TapsKonstantin.shownAdCount < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void createFillsFullWidthBannersAndAnAdMobBanner() {
        LinearLayout banners = open();

        // Four banners exist right after setup, before the timer has fired.
        assertEquals(4, banners.getChildCount());
        DisplayMetrics metrics = controller.get().getResources().getDisplayMetrics();
        View banner = banners.getChildAt(0);
        assertTrue(banner instanceof com.tapfortap.AdView);
        assertEquals(metrics.widthPixels, banner.getLayoutParams().width);
        // The height keeps the 320 by 50 ratio at full width: a 640-pixel-wide screen gives 50 × 2
        // = 100 pixels.
        assertEquals((int) (50 * (metrics.widthPixels / 320.0)), banner.getLayoutParams().height);
        LinearLayout admob = controller.get().findViewById(R.id.ad_konstantin);
        assertTrue(admob.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void timerAddsOneBannerAtATime() throws Exception {
        // The smallest delay, so the timer fires well within awaitTimer's wait.
        TapsKonstantin.refreshMaxDelay = 1;
        LinearLayout banners = open();

        awaitTimer(1);
        // A further 300 ms and another run of the looper must still leave exactly one added
        // banner: 4 from creation plus 1 gives 5 children.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, TapsKonstantin.shownAdCount);
        assertEquals(5, banners.getChildCount());
    }

    @Test
    public void noBannerOnceTheCountIsReachedAndTheTimerStops() {
        // Starting at 7, the limit the test expects, means creation also adds no banners.
        TapsKonstantin.shownAdCount = 7;
        LinearLayout banners = open();
        assertEquals(0, banners.getChildCount());

        // Two messages sent straight to the handler, as the timer would send them; neither adds a
        // banner, and the thread is already gone.
        controller.get().refreshHandler.sendEmptyMessage(0);
        controller.get().refreshHandler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, banners.getChildCount());
        assertNull(controller.get().refreshThread);
    }
}
