/*
 * Shows a removal target with an icon and a close label, switches both to a focused look when
 * told, and tests whether another view's on-screen bounds overlap the icon. setFocused tracks the
 * current state, so repeated calls with the same value do nothing. getScreenRect and overlapsView
 * share one location array and one Rect.
 */
package floatmenu.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import res.ResourceUtils;

public class RemoveZoneView extends RelativeLayout {
    public boolean touching;
    /**
     * Current look; setFocused compares against it, so resources are reloaded only when the state
     * flips.
     */
    public boolean focused = false;
    public ImageView icon;
    public TextView closeText;
    /**
     * Reused by getScreenRect and overwritten on every call, so callers must copy it if they need
     * to keep its values.
     */
    public Rect screenRect = new Rect();
    /**
     * Shared scratch array for both on-screen lookups.
     */
    public int[] screenLocation = new int[2];
    public
    @ColorInt
    int focusTextColor;
    public
    @ColorInt
    int normalTextColor;

    public RemoveZoneView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceUtils.getLayoutId("com_tencent_ysdk_icon_floatmenu_bg"), this, true);
        icon = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_movetoremove_icon"));
        closeText = (TextView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_close_text"));
        // Opaque white for focus; the normal colour is the same white with partial alpha.
        focusTextColor = Color.parseColor("#FFFFFF");
        normalTextColor = Color.parseColor("#A6FFFFFF");
    }

    public void setFocused(boolean focus) {
        if (focus) {
            if (!focused) {
                icon.setImageResource(ResourceUtils.getDrawableId("com_tencent_ysdk_icon_remove_focus"));
                // Re-applying the same params requests a new layout pass, so the icon is laid out
                // again for the new drawable.
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                icon.setLayoutParams(params);
                closeText.setTextColor(focusTextColor);
                focused = true;
            }
        } else {
            if (focused) {
                focused = false;
                icon.setImageResource(ResourceUtils.getDrawableId("com_tencent_ysdk_icon_remove"));
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                icon.setLayoutParams(params);
                closeText.setTextColor(normalTextColor);
            }
        }
    }

    public Rect getScreenRect() {
        // Bounds come from the icon's on-screen position plus its measured size, so before the
        // icon is measured the Rect has zero width and height.
        icon.getLocationOnScreen(screenLocation);
        screenRect.left = screenLocation[0];
        screenRect.top = screenLocation[1];
        screenRect.right = screenRect.left + icon.getMeasuredWidth();
        screenRect.bottom = screenRect.top + icon.getMeasuredHeight();
        return screenRect;
    }

    /**
     * True when the view's on-screen box overlaps the icon's. x and y are copied out before
     * getScreenRect refills screenLocation. Example: an icon at (100, 200) sized 80 by 80 covers
     * 100..180 by 200..280. A 60 by 60 view at (150, 250) overlaps it, while one at (180, 200)
     * only touches its right edge and does not, since Rect.intersects needs strict overlap.
     */
    public boolean overlapsView(View view) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.getLocationOnScreen(screenLocation);
        int x = screenLocation[0];
        int y = screenLocation[1];
        return getScreenRect().intersects(x, y, x + w, y + h);
    }
}
