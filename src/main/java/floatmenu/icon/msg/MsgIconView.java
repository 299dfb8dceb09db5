/*
 * Adds a hidden text label of up to two lines beside the icon, and uses a BubbleAnimator set from
 * outside to open and close the bubble. updateMsg cancels any pending collapse, asks the animator
 * to show the message text, and schedules collapse after BUBBLE_MS. Collapse hides the label and
 * asks the animator to hide the view. A message that arrives while the animator is animating is
 * dropped, not queued.
 */
package floatmenu.icon.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.ysdk.module.msgbox.MsgItem;

import app.bubble.BubbleAnimator;
import app.bubble.PositionCallback;
import floatmenu.icon.IconView;
import floatmenu.icon.text.TextIcon;
import res.ResourceUtils;

/**
 * The floating icon that can open into a message bubble: a message expands it with its text, and
 * after BUBBLE_MS it collapses back to the icon.
 */
public class MsgIconView extends IconView implements TextIcon {
    /**
     * Milliseconds the bubble stays open after the latest accepted message.
     */
    public static final long BUBBLE_MS = 5000;
    public BubbleAnimator bubbleAnimator;
    public TextView msgText;
    public final Runnable collapse = new Runnable() {
        @Override
        public void run() {
            if (bubbleAnimator != null) {
                msgText.setVisibility(View.GONE);
                bubbleAnimator.hide(MsgIconView.this);
            }
        }
    };

    public MsgIconView(Context context, PositionCallback touchCB) {
        super(context, touchCB);
        msgText = new TextView(context);
        // Two short lines fit the bubble's height; a longer message ends with an ellipsis.
        msgText.setMaxLines(2);
        msgText.setEllipsize(TextUtils.TruncateAt.END);
        msgText.setTextSize(12);
        msgText.setGravity(Gravity.CENTER_VERTICAL);
        // These padding values are raw pixels, not dp.
        msgText.setPadding(8, 0, 8, 0);
        msgText.setTextColor(Color.WHITE);
        msgText.setBackgroundResource(ResourceUtils.getDrawableId("com_tencent_ysdk_float_window_shape_corner"));
        msgText.setVisibility(View.GONE);
        // MATCH_PARENT height makes the label as tall as the icon row it sits in.
        addView(msgText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setBubbleAnimator(BubbleAnimator bubbleAnimator) {
        this.bubbleAnimator = bubbleAnimator;
    }

    public void updateMsg(MsgItem msg) {
        if (bubbleAnimator == null || msg == null || TextUtils.isEmpty(msg.getText()) || bubbleAnimator.isAnimating()) {
            return;
        }
        // Removing the pending collapse first leaves at most one queued, so each new message
        // restarts the full 5000 ms window instead of an older timer closing the bubble early.
        handler.removeCallbacks(collapse);
        bubbleAnimator.show(this, msg.getText());
        handler.postDelayed(collapse, BUBBLE_MS);
    }

    @Override
    public void setText(String text) {
        msgText.setText(text);
    }

    @Override
    public void prepareShow() {
        // Stops running animations and restores full opacity, so an icon caught mid-fade shows
        // solid.
        cancelAnimations();
        setAlpha(1f);
    }

    @Override
    public void showContent() {
        msgText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCollapseSize() {
        // The collapsed size is the icon's height alone, without the label.
        return getIconHeight();
    }
}
