package com.dalnora.pack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

import com.dallenia.yzmfxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The README's run command: the replacement backend and the app from the manifest's launcher, the
 * first launch agreed to, and a PNG of the screen it reaches (target/app-start.png). Not one of the
 * tests (surefire runs the *Test classes): the README's command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void firstLaunchToTheHomeScreen() throws Exception {
        System.out.println("backend: " + Backend.start());
        // The device's own id, which the emulated device leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        WelcomeActivityTest.idle(Duration.ofMillis(100));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();

        Intent next = WelcomeActivityTest.waitForHome(welcome);
        Class<? extends Activity> homeClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(homeClass, next).setup().get();
        WelcomeActivityTest.idle(Duration.ofSeconds(3));

        View screen = home.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + home.getClass().getName() + ": " + png.getAbsolutePath());
    }
}
