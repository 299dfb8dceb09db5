/*
 * Displays a floating icon that inflates a layout holding an image and four edge dots, sizes them
 * from layout params or from MenuConfig, and forwards every touch to a PositionCallback. Timed
 * behaviour runs through a Handler: enter, notifyLater and sendEdgeMessage post delayed messages
 * that dim the image, ask the AnimationPlayer to play, or ask the EdgeListener to play. A
 * touch-down removes any pending dim and edge messages. The edge value stored by setEdge decides
 * which dot showIconByEdge reveals, and it is passed to both listeners when their messages are
 * handled. Bitmap updates are always applied on the main thread.
 */
package floatmenu.icon;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.bubble.AnimationPlayer;
import app.bubble.EdgeListener;
import app.bubble.FloatIcon;
import app.bubble.PositionCallback;
import app.log3.Logger2;
import app.menu.MenuConfig;
import app.util2.AnimUtils;
import display.DisplayUtils;
import res.ResourceUtils;
import thread.ThreadManager;

public class IconView extends LinearLayout implements FloatIcon {
    public View iconLayout;
    /**
     * Guard for fadeIn: while true, further fadeIn calls return at once. Only cancelFade clears
     * it, so each fade-in after the first needs a cancelFade in between.
     */
    public boolean fadingOut;
    public ImageView iconImage;
    public Bitmap iconBitmap;
    /**
     * AnimationPlayer that notifyListener asks to play for the current edge; every touch event
     * cancels it.
     */
    public AnimationPlayer listener;
    public PositionCallback touchHandler;
    /**
     * Edge dots; showIconByEdge keeps exactly one of them visible, and setIconVisible(false) hides
     * all four.
     */
    public ImageView redRight, redUp, redLeft, redDown;
    public Animation shakeAnimation;
    public Animator fadeAnimator;
    public boolean shakeEnabled = false;
    /**
     * Filled by fadeOut with the view's position in its window.
     */
    public int[] windowLocation = new int[2];
    @Nullable
    public EdgeListener edgeListener;
    /**
     * Read when messages are handled, not when they are sent, so a setEdge call in between changes
     * the edge the listeners play for.
     */
    public int edge = 0;
    /**
     * Pixel sizes applied to both the layout and the image in the constructor, and reported by
     * getIconWidth and getIconHeight.
     */
    public int iconWidth;
    public int iconHeight;

    public IconView(Context context, PositionCallback touchCB) {
        super(context);
        touchHandler = touchCB;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceUtils.getLayoutId("com_tencent_ysdk_icon_icon_view"), this, true);
        iconLayout = findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon_layout"));
        iconImage = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon"));
        redLeft = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon_redl"));
        redRight = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon_redr"));
        redUp = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon_redu"));
        redDown = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon_redd"));

        // Defaults come from the size declared for the icon layout in the inflated XML.
        iconWidth = iconLayout.getLayoutParams().width;
        iconHeight = iconLayout.getLayoutParams().height;

        int maxCount = MenuConfig.getInstance().getMaxCount();
        int priority = MenuConfig.getInstance().getPriority();
        // Both config values must be positive to take effect, and they are treated as dp. On a
        // screen where dp2px doubles values, 48 and 48 give a 96 by 96 px icon. If either value is
        // zero, the XML size stays.
        if (maxCount > 0 && priority > 0) {
            iconWidth = DisplayUtils.dp2px(getContext(), maxCount);
            iconHeight = DisplayUtils.dp2px(getContext(), priority);

        }

        {
            // The same size is written to the layout and to the image so the image fills it; the
            // params objects are changed in place.
            ViewGroup.LayoutParams params = iconLayout.getLayoutParams();
            params.width = iconWidth;
            params.height = iconHeight;
        }

        {
            ViewGroup.LayoutParams params = iconImage.getLayoutParams();
            params.width = iconWidth;
            params.height = iconHeight;
        }
        // Built once here so the touch-down path and stopShake both refer to the same instance.
        createShakeAnimation();
    }

    @Override
    public void cancelFade() {
        fadingOut = false;
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
    }

    @Override
    public void setIconBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Logger2.warn("YSDK_ICON_VIEW", "Icon bitmap is Empty can`t update");
            return;
        }
        // Only a different Bitmap instance triggers a redraw; passing the same object again does
        // nothing.
        if (iconBitmap == null || iconBitmap != bitmap) {
            iconBitmap = bitmap;
            updateIconBitmap();
        }
    }

    @Override
    public void setIconVisible(boolean visible) {
        // Showing delegates to the edge logic; hiding makes all four dots invisible but keeps
        // their space in the layout.
        if (visible) {
            showIconByEdge();
        } else {
            redLeft.setVisibility(INVISIBLE);
            redDown.setVisibility(INVISIBLE);
            redUp.setVisibility(INVISIBLE);
            redRight.setVisibility(INVISIBLE);
        }
    }

    @Override
    public PositionCallback getTouchHandler() {
        return touchHandler;
    }

    @Override
    public void setEdge(int edge) {
        this.edge = edge;
    }

    @Override
    public void requestFadeOut() {
        // dispatchMessage runs handleMessage at once on the calling thread instead of queuing it,
        // so the fade-out starts synchronously.
        Message msg = Message.obtain();
        msg.what = MSG_FADE_OUT;
        handler.dispatchMessage(msg);
    }

    /**
     * Returns true for every event, so the view consumes the whole gesture. Each event, not just
     * the first, re-notifies the edge listener, restores full alpha and cancels the animation
     * player.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (edgeListener != null) {
            edgeListener.onViewAttached(this);
            setAlpha(1.0f);
        }
        if (null != listener) {
            listener.cancel();
        }
        if (touchHandler != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (shakeEnabled) {
                        iconImage.startAnimation(shakeAnimation);
                    }
                    // A press cancels the pending dim from enter and any pending edge hide. For
                    // example, a touch 200 ms after sendEdgeMessage(true, ...) removes its 300 ms
                    // message.
                    handler.removeMessages(MSG_SHOW_ICON);
                    handler.removeMessages(MSG_EDGE_ICON);

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ending the gesture stops the shake and both listeners' animations.
                    cancelAnimations();
                    break;
            }
            // The callback receives the inner icon layout, not this view, as the touched view.
            touchHandler.onTouch(iconLayout, ev);
        }
        return true;
    }

    @Override
    public void cancelAnimations() {
        iconImage.clearAnimation();
        if (edgeListener != null) {
            edgeListener.cancel();
        }
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getIconWidth() {
        return iconWidth;
    }


    @Override
    public void enter() {
        Logger2.debug("YSDK_ICON_VIEW", "enter");
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_ICON;
        // After 500 ms the handler runs fadeIcon, unless a touch-down removes the message first.
        handler.sendMessageDelayed(msg, 500);
    }

    @Override
    public int getIconHeight() {
        return iconHeight;
    }

    @Override
    public void notifyLater() {
        Message msg = Message.obtain();
        msg.what = MSG_NOTIFY;
        handler.sendMessageDelayed(msg, 200);
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public void stopShake() {
        // A layout animation is cleared only once it has started. The image's animation is cleared
        // only when it is the shake, so the dim from fadeIcon stays in place.
        if (iconLayout.getAnimation() != null
                && iconLayout.getAnimation().hasStarted()) {
            iconLayout.clearAnimation();
        }
        if (shakeAnimation != null && iconImage.getAnimation() == shakeAnimation) {
            iconImage.clearAnimation();
        }
    }

    @Override
    public View getIconImage() {
        return iconImage;
    }

    @Override
    public void fadeIn() {
        if (fadingOut) {
            return;
        }
        try {
            fadingOut = true;
            // Alpha goes from 0.35 to 1 over 300 ms. An IllegalArgumentException from building or
            // starting it is dropped, and fadingOut stays set.
            fadeAnimator = AnimUtils.alphaAnimator(this, 0.35f, 1f);
            fadeAnimator.setDuration(300);
            fadeAnimator.start();
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Override
    public int getEdge() {
        return edge;
    }

    /**
     * Message codes dispatched by the handler below; only their what values are compared, so any
     * distinct ints would do.
     */
    private final static int MSG_NOTIFY = 896;
    private final static int MSG_NOTIFY_NOW = 1792;
    private final static int MSG_SHOW_ICON = 1;
    private final static int MSG_FADE_OUT = 448;
    private final static int MSG_EDGE_ICON = -1;

    /**
     * Messages are handled on the looper passed to this Handler, not necessarily on the thread
     * that sent them.
     */
    public Handler handler = new Handler(com.tencent.ysdk.shell.framework.d.k().a(0)) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // The FloatIcon travels in message.obj; any other object is ignored.
                case MSG_EDGE_ICON:
                    Object obj = message.obj;
                    if (obj instanceof FloatIcon) {
                        hideIcon((FloatIcon) obj);
                    }
                    break;

                case MSG_SHOW_ICON:
                    fadeIcon();
                    break;
                case MSG_FADE_OUT:
                    fadeOut();
                    break;
                case MSG_NOTIFY:
                    notifyListener();
                    break;
                case MSG_NOTIFY_NOW:
                    notifyListenerNow();
                    break;
            }
        }
    };

    /**
     * Same as notifyListener; reached through the MSG_NOTIFY_NOW code.
     */
    public final void notifyListenerNow() {
        notifyListener();
    }

    public final void fadeIcon() {
        // Dims the image, not the whole view, from full to half opacity in 300 ms. Fill-after
        // keeps it at half until the animation is cleared.
        Animation fadeIn = new AlphaAnimation(1, 0.5f);
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        iconImage.startAnimation(fadeIn);
    }

    public final void notifyListener() {
        try {
            if (listener != null) {
                listener.play(edge, this);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    public ThreadManager executor = ThreadManager.getInstance();

    @Override
    public void setListener(AnimationPlayer listener) {
        this.listener = listener;
    }

    @Override
    public void setEdgeListener(EdgeListener edgeListener) {
        this.edgeListener = edgeListener;
    }

    /**
     * init Shake animation
     */
    public final void createShakeAnimation() {
        // Creates the animation only once; later calls keep the existing instance.
        if (shakeAnimation == null) {
            // Makes a full turn from 359 to 0 degrees about the image centre, at constant speed,
            // every 800 ms. A repeat count of -1 is Animation.INFINITE, so it spins until cleared.
            shakeAnimation = new RotateAnimation(359, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                    .RELATIVE_TO_SELF, 0.5f);
            shakeAnimation.setInterpolator(new LinearInterpolator());
            shakeAnimation.setDuration(800);
            shakeAnimation.setRepeatCount(-1);
        }
    }

    public final void fadeOut() {
        // Records the window position, then animates the whole view's alpha from 0.35 down to 0
        // over 300 ms. This animator is not stored, so cancelFade does not stop it.
        getLocationInWindow(windowLocation);
        ValueAnimator fadeOutAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0.35f, 0f);
        fadeOutAnim.setDuration(300);
        fadeOutAnim.start();
    }

    @Override
    public void sendEdgeMessage(boolean intervalMode, FloatIcon icon) {
        Message msg = Message.obtain();
        msg.what = MSG_EDGE_ICON;
        msg.obj = icon;
        // With intervalMode, the hide runs after 300 ms and can still be removed by a touch-down;
        // otherwise it is queued at once.
        if (intervalMode) {
            handler.sendMessageDelayed(msg, 300);
        } else {
            handler.sendMessage(msg);
        }
    }

    public final void hideIcon(final FloatIcon icon) {
        // Undoes any dim on the image before the edge listener plays with the edge current at
        // handling time.
        iconImage.setAlpha(1.0f);
        Logger2.debug("YSDK_ICON_VIEW", "hideIcon edge : " + edge);
        if (edgeListener != null) {
            edgeListener.play(edge, icon);
        }
    }

    // edges 2 and 3 show the up/down dot, the others the left/right dot
    public final void showIconByEdge() {
        ImageView imageView;
        // Each branch hides the other three dots: edge 2 shows redDown, 3 shows redUp, 0 shows
        // redRight, and any other value, including negatives, shows redLeft.
        if (edge == 2 || edge == 3) {
            redRight.setVisibility(INVISIBLE);
            redLeft.setVisibility(INVISIBLE);

            if (edge == 2) {
                redUp.setVisibility(INVISIBLE);
                imageView = redDown;
            } else {
                redDown.setVisibility(INVISIBLE);
                imageView = redUp;
            }
        } else {
            redUp.setVisibility(INVISIBLE);
            if (edge == 0) {
                redLeft.setVisibility(INVISIBLE);
                redDown.setVisibility(INVISIBLE);
                imageView = redRight;
            } else {
                redRight.setVisibility(INVISIBLE);
                redDown.setVisibility(INVISIBLE);
                imageView = redLeft;
            }
        }
        imageView.setVisibility(VISIBLE);
    }

    public final void updateIconBitmap() {
        try {
            // On the main thread the bitmap is set directly; from any other thread the call is
            // posted through ThreadManager.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                iconImage.setImageBitmap(iconBitmap);
            } else {
                executor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the runnable runs, so after several posted updates
                        // each run shows the latest bitmap.
                        iconImage.setImageBitmap(iconBitmap);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are logged, not rethrown.
            Logger2.error("YSDK_ICON_VIEW", e);
        }
    }
}
