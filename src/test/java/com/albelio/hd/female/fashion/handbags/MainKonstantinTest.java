/*
 * Tests the image viewer that the app opens first. Each test starts it with StartKonstantin.launch
 * and then acts on it through clicks and menu items. It checks the first image and the settings,
 * browsing with wrap-around and vibration, that the shown index survives a reopen, setting the
 * wallpaper, saving PNGs, a failed save, and the gallery button. The shown index is the static
 * MainKonstantin.currentImageIndex, which is shared by every activity in the test, so it is reset
 * before each one. The helpers read which drawable resource the image view holds and how long the
 * vibrator ran.
 */
package com.albelio.hd.female.fashion.handbags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainKonstantinTest {

    @Before
    public void firstImage() {
        // The index is static and outlives an activity, as the reopen test relies on, so without
        // this reset one test's browsing would shift the next test's start image.
        MainKonstantin.currentImageIndex = 0;
    }

    static int shownDrawable(Activity activity) {
        ImageView image = activity.findViewById(R.id.img_konstantin_main);
        // The shadow keeps the resource id the drawable was loaded from, which lets tests compare
        // it with R.drawable ids instead of bitmaps.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appStartsOnFirstImageWithSettingsFromResourcesAndBanner() throws Exception {
        Activity activity = StartKonstantin.launch();

        assertTrue(activity instanceof MainKonstantin);
        assertEquals(R.drawable.kon_0, shownDrawable(activity));
        // These values are read from resources when the app starts, so these lines check the app's
        // configuration rather than constants in the code.
        assertEquals("com.albelio.hd.female.fashion.handbags", AppKonstantin.packageName);
        assertEquals("https://play.google.com/store/apps/details?id=com.albelio.hd.female.fashion.handbags",
                AppKonstantin.appStoreUrl);
        assertEquals("tft-key-placeholder", AppKonstantin.tftKey);
        assertTrue(AppKonstantin.rateEnabled && AppKonstantin.moreEnabled && AppKonstantin.shareEnabled);
        LinearLayout banner = activity.findViewById(R.id.ad_konstantin);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static long vibratedMillis(Activity activity) throws InterruptedException {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Polls up to 50 times 20 ms, about a second, in case the vibration is recorded after the
        // click returns; if none comes it returns 0, which the switched-off test expects.
        for (int i = 0; i < 50 && shadowOf(vibrator).getMilliseconds() == 0; i++) {
            Thread.sleep(20);
        }
        return shadowOf(vibrator).getMilliseconds();
    }

    @Test
    public void browseStepsBothWaysWrapsAndVibrates() throws Exception {
        Activity activity = StartKonstantin.launch();

        // button2 and a tap on the image both step forward, and button1 steps back.
        click(activity, R.id.button2);
        assertEquals(R.drawable.kon_1, shownDrawable(activity));
        assertEquals(70, vibratedMillis(activity));
        click(activity, R.id.img_konstantin_main);
        assertEquals(R.drawable.kon_2, shownDrawable(activity));
        click(activity, R.id.button1);
        assertEquals(R.drawable.kon_1, shownDrawable(activity));

        // Two steps back from kon_1 pass kon_0 and wrap to kon_48, so the set runs from index 0 to
        // 48, 49 images in all.
        click(activity, R.id.button1);
        click(activity, R.id.button1);
        assertEquals(R.drawable.kon_48, shownDrawable(activity));
        // One step forward from the last image wraps to the first.
        click(activity, R.id.button2);
        assertEquals(R.drawable.kon_0, shownDrawable(activity));
    }

    @Test
    public void browseDoesNotVibrateWhenSwitchedOff() throws Exception {
        Activity activity = StartKonstantin.launch();
        // commit writes synchronously, so the viewer sees vibration switched off before the click
        // below.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("v_on_swan2", false).commit();

        click(activity, R.id.button2);

        assertEquals(R.drawable.kon_1, shownDrawable(activity));
        assertEquals(0, vibratedMillis(activity));
    }

    @Test
    public void reopenedAppShowsTheImageItActsOn() throws Exception {
        Activity activity = StartKonstantin.launch();
        // Three steps forward leave the static index at 3, and exit finishes the activity without
        // clearing it.
        for (int i = 0; i < 3; i++) click(activity, R.id.button2);
        shadowOf(activity).clickMenuItem(R.id.menu_konstantin_exit);

        Activity reopened = StartKonstantin.launch();

        assertEquals(R.drawable.kon_3, shownDrawable(reopened));
    }

    /** The one colour of the placeholder image of that index. */
    static int colourOf(Activity activity, int index) {
        // Each placeholder image is one colour, so its top-left pixel is enough to tell which
        // index a wallpaper or a saved file came from.
        return BitmapFactory.decodeResource(activity.getResources(),
                WallpaperResourceMap.getDrawableResource(index)).getPixel(0, 0);
    }

    @Test
    public void setWallpaperSetsTheShownImage() throws Exception {
        Activity activity = StartKonstantin.launch();
        // The shadow is taken once, and its FLAG_SYSTEM bitmap is read again after each set below.
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(activity));
        click(activity, R.id.button2);

        // The button and, further down, the menu item both set the image currently shown, first
        // index 1 and then index 2.
        click(activity, R.id.btn_konstantin_set);
        assertEquals(colourOf(activity, 1), wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));

        click(activity, R.id.button2);
        shadowOf(activity).clickMenuItem(R.id.menu_konstantin_set_wallpaper);
        assertEquals(colourOf(activity, 2), wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
    }

    @Test
    public void saveWritesTheShownImageAsPngIntoImages() throws Exception {
        Activity activity = StartKonstantin.launch();
        // The folder the app saves into; the test expects it to be empty before the first save.
        File images = new File(Environment.getExternalStorageDirectory(), "images");
        click(activity, R.id.button2);

        click(activity, R.id.btn_konstantin_save);
        File[] saved = images.listFiles();
        assertEquals(1, saved.length);
        // The name is "image", the index 1, an underscore and a one- or two-digit suffix; the name
        // is also the assertion message, so a mismatch shows it.
        assertTrue(saved[0].getName(), saved[0].getName().matches("image1_\\d{1,2}\\.PNG"));
        // ImageIO decodes the PNG on the JVM, and getRGB returns the same ARGB int as getPixel, so
        // the colours compare directly.
        assertEquals(colourOf(activity, 1), ImageIO.read(saved[0]).getRGB(0, 0));
        assertEquals("Image is saved in " + images.getPath(), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.button2);
        // 100 saves of one image that has 100 suffixes: none may overwrite an earlier one.
        for (int n = 0; n < 100; n++) shadowOf(activity).clickMenuItem(R.id.menu_konstantin_save);
        // One file from the first save plus one from each of the 100 menu saves.
        assertEquals(101, images.listFiles().length);
    }

    @Test
    public void failedSaveToastsTheProblemAndSavesNoImage() throws Exception {
        Activity activity = StartKonstantin.launch();

        // Index 49 is one past the last image (0 to 48), so this save cannot find an image and
        // takes the error path; the toast keeps the app's own spelling.
        AppKonstantin.saveWallpaperImage(activity, 49);

        assertEquals("Problem with saveing in your sdcard ", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "images").listFiles();
        // Any file left in the folder must be empty, so no image data is written on failure.
        for (File file : saved) assertEquals(0, file.length());
    }

    @Test
    public void galleryOpensTheBannersScreen() throws Exception {
        Activity activity = StartKonstantin.launch();

        click(activity, R.id.gal_konstantin_sgal);

        // On the viewer this button opens the banners screen; on TapsKonstantin the same id opens
        // the developer page instead.
        assertEquals(TapsKonstantin.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
