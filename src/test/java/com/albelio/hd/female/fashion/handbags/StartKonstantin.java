/*
 * Starts the app the way the launcher does: the other tests use launch, so they test whatever
 * activity the manifest names rather than a fixed class. launch looks up the package's launch
 * intent, loads the class it names, then builds and sets up that activity with the intent. It then
 * lets the main looper run, so work posted during start-up is done before callers look at the
 * screen. The start test draws the laid-out window into a bitmap and writes it as a PNG.
 */
package com.albelio.hd.female.fashion.handbags;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: mvn test -Dtest=StartKonstantin. It opens the
 * launcher activity as Android's launcher does and saves a picture of the screen to
 * target/start-screen.png (native graphics, which this Robolectric has for x86 Linux only).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKonstantin {

    /** Starts the activity of the manifest's launch intent for the package, as the launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Android returns null here when the manifest has no launcher activity for the package, so
        // such a manifest fails at the next line.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and makes the window visible, so views are
        // laid out before the test looks at them.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size only after setup's layout, and createBitmap rejects a width
        // or height of 0.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, which under mvn is the project folder, so
        // the file lands in target.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + activity.getClass().getName() + "; picture: " + file.getAbsolutePath());
    }
}
