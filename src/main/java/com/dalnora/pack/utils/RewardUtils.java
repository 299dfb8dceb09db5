/*
 * Runs the coin animations around a reward popup and sends ad reward reports. showAdWithAnimation
 * either scales in a check view first and then starts the icon sequences, or starts them at once.
 * Each sequence scatters a parent's icon children by per-index offsets, then 500 ms later flies
 * each one onto a target view and removes it. addFloatingIcons fills a parent with the five icons
 * that the sequences animate. buildAdParams and reportAdReward build and send the ad report, with
 * results returned through RewardCallback.
 */
package com.dalnora.pack.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melneza.baseutils.AesUtils;

import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dallenia.yzmfxs.R;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import app.account.AccountManager;
import activity.ActivityUtils;
import provider.AdTextProvider;
import app.config.AppConfigManager;
import app.stats.ResultCallback;

public class RewardUtils {
    /**
     * Returns the view's top-left corner in screen coordinates, x at index 0 and y at index 1.
     */
    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * With adCheckView, it hides the reward layouts and scales the check view in. Only when that
     * animation ends does it show the layouts, start their sequences and schedule finishAnimation.
     * Without adCheckView, the layouts and sequences start at once. Within this class, callback is
     * reached only through finishAnimation, so that path never calls it. lucyRewardRl is used with
     * no null check on both paths.
     */
    public static void showAdWithAnimation(
            Context context,  RelativeLayout lucyRewardRl,  RelativeLayout itemSelectRl, ImageView closeImg, View adView,
             ViewGroup adCheckView,  ViewGroup itemContainer,
            int requestType, double reward, boolean isShown, ResultCallback callback) {

        if (adCheckView != null) {
            adCheckView.setVisibility(View.VISIBLE);
            lucyRewardRl.setVisibility(View.GONE);
            if (itemSelectRl != null) itemSelectRl.setVisibility(View.GONE);

            // The listener is attached right after the animation starts, and its end callback
            // drives the rest of this path.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_alpha_redview);
            adCheckView.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    lucyRewardRl.setVisibility(View.VISIBLE);
                    AdTextProvider.getInstance().showText(context, 2131820556);
                    playAnimationSequence(context, lucyRewardRl, closeImg, itemContainer, requestType, 0, callback);

                    if (itemSelectRl != null) {
                        itemSelectRl.setVisibility(View.VISIBLE);
                        // Icons in the second layout fly to adView, while those in the first
                        // layout fly to closeImg.
                        playAnimationSequence(context, itemSelectRl, adView, itemContainer, requestType, 0, callback);
                    }

                    // The delay counts from the end of the check-view animation. Flights start 500
                    // ms into the sequence and last at most 800 ms, so they finish by 1300 ms,
                    // before this runs at 1500 ms.
                    new Handler().postDelayed(() -> finishAnimation(adCheckView, reward, isShown, context, itemContainer, callback), 1500);
                }
            });
        } else {
            lucyRewardRl.setVisibility(View.VISIBLE);
            AdTextProvider.getInstance().showText(context, 2131820556);
            // There is no check-view step here, so the icons begin scattering as soon as the
            // layout is visible.
            playAnimationThenRun(context, lucyRewardRl, closeImg, itemContainer, requestType, reward, callback);

            if (itemSelectRl != null) {
                itemSelectRl.setVisibility(View.VISIBLE);
                playAnimationThenRun(context, itemSelectRl, adView, itemContainer, requestType, 0, callback);
            }
        }
    }

    // Hides the check view; when there is a reward or it was shown, animates the container and notifies listeners.
    private static void finishAnimation(ViewGroup adCheckView, double reward, boolean isShown,
                                        Context context, ViewGroup itemContainer, ResultCallback callback) {
        adCheckView.setVisibility(View.INVISIBLE);
        // A zero reward with isShown false hides the check view and does nothing else: no
        // container animation, no listener notice, no callback.
        if (reward > 0 || isShown) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_coin);
            itemContainer.startAnimation(animation);
            AccountManager.getInstance().notifyAllListeners();
            // The result text is always empty, so the callback only signals that the animation
            // finished.
            if (callback != null) callback.onResult("");
        }
    }
    /**
     * Scatters one icon by animating translationX and translationY from its screen position by the
     * index's dp offset. The x offset is added and the y offset is subtracted. For example, index
     * 2 has offset (28, -36) and lasts 300 ms, so the icon moves 28 dp right and 36 dp down. Any
     * exception, such as a null icon, skips the animation silently.
     */
    public static void flyOutIcon(Context context,  ImageView icon, int index) {
        try {
            int[] targetPos = getScreenLocation(icon);
            int[] deltaXY = getIconOffset(index);
            // Durations by index are 400, 500, 300 and 600 ms, and 550 ms for index 4 and above.
            int duration = index == 0 ? 400 : index == 1 ? 500 : index == 2 ? 300 : index == 3 ? 600 : 550;

            ObjectAnimator animX = ObjectAnimator.ofFloat(icon, "translationX",
                    new float[]{targetPos[0], targetPos[0] + DisplayUtils.dp2px(context, deltaXY[0])});
            animX.setDuration(duration);

            ObjectAnimator animY = ObjectAnimator.ofFloat(icon, "translationY",
                    new float[]{targetPos[1], targetPos[1] - DisplayUtils.dp2px(context, deltaXY[1])});
            animY.setDuration(duration);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(animX, animY);
            set.start();
        } catch (Exception ignored) {}
    }

    /**
     * Starts a flight to target for each child of parent, passing the child's index so each gets
     * its own duration. A null child ends the loop early. A child that is not an ImageView throws
     * ClassCastException, which stops the loop and is printed.
     */
    public static void animateChildren( RelativeLayout parent,  View target, int type) {
        try {
            for (int i = 0; i < parent.getChildCount(); i++) {
                ImageView icon = (ImageView) parent.getChildAt(i);
                if (icon == null) return;
                // Icons are removed only when each flight ends, so getChildCount does not shrink
                // while this loop runs.
                animateToTargetAndRemove(parent, icon, target, type, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flies the icon so its centre lands on the target's centre, then removes it from parent. Mode
     * 2 uses window coordinates for both views and any other mode uses screen coordinates, so both
     * ends share one space. For example, a target at x=100 with width 40 and an icon of width 20
     * end at translationX 100+20-10=110.
     */
    public static void animateToTargetAndRemove(
             RelativeLayout parent,  ImageView icon,  View target, int mode, int index) {
        try {
            int[] iconPos = getScreenLocation(icon);
            int[] targetPos = getScreenLocation(target);
            if (mode == 2) {
                iconPos = getWindowLocation(icon);
                targetPos = getWindowLocation(target);
            }

            // Durations by index are 600, 700, 500 and 800 ms, and 750 ms for index 4 and above.
            int delay = index == 0 ? 600 : index == 1 ? 700 : index == 2 ? 500 : index == 3 ? 800 : 750;

            // Integer division rounds each half-width down, so odd sizes can land half a pixel off
            // centre.
            ObjectAnimator animX = ObjectAnimator.ofFloat(icon, "translationX",
                    new float[]{iconPos[0], targetPos[0] + target.getWidth() / 2 - icon.getWidth() / 2});
            animX.setDuration(delay);

            ObjectAnimator animY = ObjectAnimator.ofFloat(icon, "translationY",
                    new float[]{iconPos[1], targetPos[1] + target.getHeight() / 2 - icon.getHeight() / 2});
            animY.setDuration(delay);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(animX, animY);
            set.start();

            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the icon on end keeps spent icons from piling up in parent. The
                    // null check guards the removal.
                    if (parent != null) parent.removeView(icon);
                }
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        } catch (Exception ignored) {}
    }

    /**
     * Runs the two-step sequence: every icon child scatters through flyOutIcon, then 500 ms later
     * animateChildren flies them to target. The second step reads parent's children when it runs,
     * so icons added or removed in between are included or missed.
     */
    public static void playAnimationThenRun( Context context, RelativeLayout parent,
                                                   View target, ViewGroup container, int type, double reward, ResultCallback callback) {
        // A null parent starts neither step.
        if (parent == null) return;

        try {
            for (int i = 0; i < parent.getChildCount(); i++) {
                ImageView icon = (ImageView) parent.getChildAt(i);
                if (icon == null) return;
                flyOutIcon(context, icon, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The flights begin while the 550 ms and 600 ms scatters of indices 3 and 4 are still
            // running.
            new Handler().postDelayed(() -> animateChildren(parent, target, type), 500);
        } catch (Exception ignored) {}
    }

    public static void playAnimationSequence( Context context, RelativeLayout parent,
                                                    View target, ViewGroup container, int type, double reward, ResultCallback callback) {
        // Passes every argument unchanged to playAnimationThenRun.
        playAnimationThenRun(context, parent, target, container, type, reward, callback);
    }

    // Per-icon fly-out offset in dp: x to the right, y upwards.
    public static int[] getIconOffset(int index) {
        int[] xy = new int[2];
        if (index == 0) {
            xy[0] = -20;
            xy[1] = 20;
        } else if (index == 1) {
            xy[0] = 4;
            xy[1] = -20;
        } else if (index == 2) {
            xy[0] = 28;
            xy[1] = -36;
        } else if (index == 3) {
            xy[0] = 20;
            xy[1] = -20;
        } else {
            // Index 4 and every higher index share this last offset, 20 dp right and 12 dp down.
            xy[0] = 20;
            xy[1] = 12;
        }
        return xy;
    }

    /**
     * Clears parent and adds five ImageViews, all placed at one point derived from view's
     * location. These are the icons the sequences later scatter. Modes 1 and 3 read screen
     * coordinates and other modes read window coordinates. offsetMode 1 gives 24×24 dp icons, and
     * any other value gives 24×26 dp icons with a different background.
     */
    public static void addFloatingIcons( Context context, View view,
                                         RelativeLayout parent, int mode, boolean centered, int offsetMode) {
        // Clearing first keeps the count at exactly five, which matches the five distinct
        // per-index durations and offsets.
        parent.removeAllViews();
        int[] location = new int[2];
        if (mode == 1 || mode == 3)
            view.getLocationOnScreen(location);
        else
            view.getLocationInWindow(location);
        // All five icons share one position, so they only spread apart once flyOutIcon applies its
        // per-index offsets.
        for (int i = 0; i < 5; i++) {
            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams lp;
            if (offsetMode == 1) {
                lp = new RelativeLayout.LayoutParams(
                        DisplayUtils.dp2px(context, 24),
                        DisplayUtils.dp2px(context, 24));
                icon.setBackgroundResource( 2131232217);
            } else {
                lp = new RelativeLayout.LayoutParams(
                        DisplayUtils.dp2px(context, 24),
                        DisplayUtils.dp2px(context, 26));
                icon.setBackgroundResource( 2131231782);
            }

            if (mode == 1) {
                if (centered) {
                    icon.setX(location[0]);
                    icon.setY(location[1]);
                } else {
                    // In mode 1 with centered false, dimension resources shift the icons from the
                    // view's corner.
                    icon.setX(location[0] + context.getResources().getDimensionPixelSize( 2131166228));
                    icon.setY(location[1] + context.getResources().getDimensionPixelSize( 2131166173));
                }
            } else if (mode == 3) {
                icon.setX(location[0]);
                icon.setY(location[1]);
            } else {
                // Modes other than 1 and 3 always add their own pair of dimension offsets to the
                // window location.
                icon.setX(location[0] + context.getResources().getDimensionPixelSize( 2131166450));
                icon.setY(location[1] + context.getResources().getDimensionPixelSize( 2131166478));
            }

            parent.addView(icon, lp);
        }
    }

    /**
     * Returns the view's position within its window, which is the coordinate space mode 2 uses.
     */
    public static int[] getWindowLocation( View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    // The ad detail fields are only added when isReward is set.
    public static HashMap<String, Object> buildAdParams(
             String unitId,  boolean isReport,  String source,
             String extra,  boolean isClose,  boolean isReward) {

        HashMap<String, Object> map = new HashMap<>();
        // These four base fields are present in every map, and activity_num is looked up for
        // today's date.
        map.put("dev_token", BaseApplication.secondaryKey);
        map.put("activity_id", "ad_shum");
        map.put("activity_date", ActivityUtils.getToday());
        map.put("activity_num", ActivityUtils.getActivityNum(ActivityUtils.getToday()));

        if (isReward) {
            map.put("cpm", unitId);
            // Boolean values are stored as the strings "true" or "false".
            map.put("isApp", "" + isReport);
            map.put("unitId", source);
            map.put("source", extra);
            map.put("isClose", "" + isClose);
        }

        return map;
    }


    /**
     * Posts params as JSON in business_data, AES-encrypted when encryptResponses. Null params post
     * without business_data. Only code 1 reaches onSuccess2. HTTP errors, other codes and
     * unparsable bodies all call onFailure. The callback may be null.
     */
    public static void reportAdReward( HashMap<String, Object> params, RewardCallback callback) {
        PostRequest post = RetrofitHttpManager.post("https://api.example/game/video");
        if (params != null) {
            String json = new Gson().toJson(params);
            if (AppConfigManager.encryptResponses) {
                json = AesUtils.encrypt(json);
            }
            post.params("business_data", json);
        }

        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) callback.onFailure();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when "code" is missing, so such a body goes to onFailure
                    // rather than throwing.
                    if (json.optInt("code") == 1) {
                        if (callback != null) callback.onSuccess2(response);
                    } else {
                        if (callback != null) callback.onFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure();
                }
                // The base handler runs after the callback here, whereas LuckyDrawRequest calls it
                // before parsing.
                super.onSuccess(response);
            }
        });
    }

    /**
     * onSuccess2 receives the raw response body. onFailure carries no detail about the cause.
     */
    public interface RewardCallback {
        void onSuccess2(String json);

        void onFailure();
    }
}
