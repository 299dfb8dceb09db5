/*
 * Collects the status bar choices through chained setters, each of which only stores a value and
 * returns this. The choices reach the activity's window only when init() runs. init turns off
 * translucent status, sets the colour if one was chosen, switches the light-status-bar flag, and
 * sets fitsSystemWindows on the first view under the content frame.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Sets an activity's status bar: its colour, dark or light icons, and whether the content keeps
 * clear of it. Nothing changes until init().
 */
public class StatusBarConfigurator {
    private final Activity activity;
    /**
     * -1 means no colour was chosen, and init then leaves the window's current status bar colour
     * in place.
     */
    private int colorRes = -1;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private StatusBarConfigurator(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfigurator with(Activity activity) {
        return new StatusBarConfigurator(activity);
    }

    public StatusBarConfigurator statusBarColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public StatusBarConfigurator statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public StatusBarConfigurator fitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flag changes come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (colorRes != -1) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons. darkFont true sets the flag and false
        // clears it, and every other visibility bit is kept.
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is changed. If no content view is set yet,
        // nothing happens, so init must run after setContentView to have this effect.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
