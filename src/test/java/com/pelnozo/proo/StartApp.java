/*
 * Starts the stub server and the phone setup through TestServer, launches SplashActivity with the
 * real application, then follows the screens the app opens. Each of twenty rounds lets the app run
 * for about a second and builds the next started activity, if there is one, from its intent. At
 * the end it prints the last screen reached, draws its window's decor view into a bitmap and
 * writes it as a PNG.
 */
package com.pelnozo.proo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.pelnozo.proo.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts stubs/server, starts the app
 * from its launcher with the real MyApplication, follows the screens it opens, prints the one it
 * reached and saves a screenshot of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Prints the server's base URL, which start also sets as the proo.server property.
        System.out.println("server: " + TestServer.start());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup takes the activity through create, start and resume, so it may start the next
        // screen at once.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // All twenty rounds always run, about twenty seconds in all, and at most one started
        // screen is taken per round.
        for (int i = 0; i < 20; i++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            // The class comes from the intent's component name, so whatever screen the app starts
            // is built, with the intent it was started with.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        System.out.println("screen reached: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, as set by the last layout pass.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // Each step sleeps in real time for background threads and advances the main looper
            // clock by the same 100 ms, so posted and delayed tasks run.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
