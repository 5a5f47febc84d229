/*
 * Tests the actions that the viewer (MainKonstantin) and the banners screen (TapsKonstantin)
 * share: more apps, share, rate, exit, the menu's items and the back key. Most actions go through
 * AppKonstantin, whose static moreEnabled and rateEnabled flags some tests switch off before
 * launching. menuItems builds the menu as Android would, and next pops the intent of the next
 * started activity. Each banners screen built here is paused at the end, the same call
 * TapsKonstantinTest uses to stop that screen's timer.
 */
package com.albelio.hd.female.fashion.handbags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedActionsTest {

    /** The ids of the items the screen's menu keeps, as the menu shows them. */
    static List<Integer> menuItems(Activity activity) {
        // Both onCreateOptionsMenu and onPrepareOptionsMenu run, so items removed in either step
        // are missing from the list.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) ids.add(menu.getItem(i).getItemId());
        return ids;
    }

    static Intent next(Activity activity) {
        // Each call removes the intent it returns, and it returns null once nothing more was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpensDeveloperPage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Every "more" entry point must open this developer page with ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", intent.getDataString());
    }

    @Test
    public void everyMoreButtonAndMenuItemOpensTheDeveloperPage() throws Exception {
        Activity viewer = StartKonstantin.launch();
        // The viewer has three ways in: the image button, the button and the menu item. Each
        // next() pops only that click's intent.
        viewer.findViewById(R.id.img_konstantin_more).performClick();
        assertOpensDeveloperPage(next(viewer));
        viewer.findViewById(R.id.btn_konstantin_more).performClick();
        assertOpensDeveloperPage(next(viewer));
        shadowOf(viewer).clickMenuItem(R.id.menu_konstantin_more);
        assertOpensDeveloperPage(next(viewer));

        ActivityController<TapsKonstantin> controller = Robolectric.buildActivity(TapsKonstantin.class).setup();
        Activity banners = controller.get();
        banners.findViewById(R.id.img_konstantin_more).performClick();
        assertOpensDeveloperPage(next(banners));
        // On the banners screen the gallery id opens the developer page, not another screen.
        banners.findViewById(R.id.gal_konstantin_sgal).performClick();
        assertOpensDeveloperPage(next(banners));
        controller.pause();
    }

    @Test
    public void moreSwitchedOffHidesItsButtonsAndMenuItemAndOpensNothing() throws Exception {
        // The flag is set before launch, so the screen is built with "more" switched off.
        AppKonstantin.moreEnabled = false;
        Activity viewer = StartKonstantin.launch();

        assertEquals(View.GONE, viewer.findViewById(R.id.img_konstantin_more).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_konstantin_more).getVisibility());
        assertFalse(menuItems(viewer).contains(R.id.menu_konstantin_more));
        // Calling moreApps directly checks that the method itself does nothing, not only that its
        // buttons are hidden.
        AppKonstantin.moreApps(viewer);
        assertNull(next(viewer));
    }

    @Test
    public void shareOffersTheStoreLinkWithTheSubject() throws Exception {
        Activity viewer = StartKonstantin.launch();

        shadowOf(viewer).clickMenuItem(R.id.menu_konstantin_share);

        // The share goes through a chooser whose EXTRA_INTENT carries the actual ACTION_SEND with
        // the store link as plain text.
        Intent chooser = next(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(AppKonstantin.appStoreUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Handbags HD wallpapers", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheStorePageAndAsksForARating() throws Exception {
        Activity viewer = StartKonstantin.launch();

        shadowOf(viewer).clickMenuItem(R.id.menu_konstantin_rate);

        // Rating uses the market: scheme, not the https store link that share sends.
        assertEquals("market://details?id=com.albelio.hd.female.fashion.handbags", next(viewer).getDataString());
        assertEquals("Please rate this app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateSwitchedOffDropsTheItemAndOpensNothing() throws Exception {
        AppKonstantin.rateEnabled = false;
        Activity viewer = StartKonstantin.launch();

        assertFalse(menuItems(viewer).contains(R.id.menu_konstantin_rate));
        AppKonstantin.rateApp(viewer);
        assertNull(next(viewer));
        // With rating off, rateApp shows no toast either, not only no started activity.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void eachScreenKeepsItsMenuItems() throws Exception {
        // The viewer keeps all six items in this order.
        assertEquals(List.of(R.id.menu_konstantin_save, R.id.menu_konstantin_set_wallpaper,
                R.id.menu_konstantin_share, R.id.menu_konstantin_more, R.id.menu_konstantin_rate,
                R.id.menu_konstantin_exit), menuItems(StartKonstantin.launch()));

        ActivityController<TapsKonstantin> controller = Robolectric.buildActivity(TapsKonstantin.class).setup();
        // The banners screen has no save or set-wallpaper items, because it shows no image to act
        // on.
        assertEquals(List.of(R.id.menu_konstantin_share, R.id.menu_konstantin_more,
                R.id.menu_konstantin_rate, R.id.menu_konstantin_exit), menuItems(controller.get()));
        controller.pause();
    }

    @Test
    public void exitClosesEachScreen() throws Exception {
        Activity viewer = StartKonstantin.launch();
        shadowOf(viewer).clickMenuItem(R.id.menu_konstantin_exit);
        // Exit finishes the activity, and isFinishing is already true afterwards.
        assertTrue(viewer.isFinishing());

        ActivityController<TapsKonstantin> controller = Robolectric.buildActivity(TapsKonstantin.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.menu_konstantin_exit);
        assertTrue(controller.get().isFinishing());
        controller.pause();
    }

    @Test
    public void backOpensTheMenuAndKeepsTheViewer() throws Exception {
        Activity viewer = StartKonstantin.launch();
        // The shadow counts the views added to the window manager, so an opened menu shows up as
        // one more window.
        ShadowWindowManagerImpl windows = Shadow.extract(viewer.getWindowManager());
        int shown = windows.getViews().size();

        // Both key down and key up are sent, as a real key press would, and then the main looper
        // runs so that posted work such as opening the menu takes place.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        // Back must add exactly one window (the menu) and leave the viewer open.
        assertEquals(shown + 1, windows.getViews().size());
        assertFalse(viewer.isFinishing());
    }
}
