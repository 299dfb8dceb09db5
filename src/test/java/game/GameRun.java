package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.icon.IconWindowManager;
import backend.Backend;

/**
 * The README's run command for the SDK's example: the replacement backend and a game (GameActivity,
 * in a plain application, not the app) that starts the SDK, logs in and buys; a PNG of the game's
 * screen with the SDK's floating icon (target/game-start.png). Not one of the tests: run by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class GameRun {

    @Test
    public void gameStartsTheSdkLogsInAndBuys() throws Exception {
        System.out.println("backend: " + Backend.start());
        // The device's own id and the app's native library directory, which Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && !(game.answers.getText().toString().contains("purchase")
                && IconWindowManager.instance != null && IconWindowManager.instance.iconView != null
                && IconWindowManager.instance.iconView.getView().getParent() != null)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        int width = 1080;
        int height = 1920;
        View screen = game.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // The floating icon is a window of its own over the game's, placed from the top left.
        View icon = IconWindowManager.instance.iconView.getView();
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) icon.getLayoutParams();
        canvas.translate(at.x, at.y);
        icon.draw(canvas);
        File png = new File("target/game-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + game.getClass().getName() + ": " + png.getAbsolutePath());
    }
}
