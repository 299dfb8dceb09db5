/*
 * Shows withdrawal notices as items that slide across the screen and fetches a new batch once the
 * old one has gone. loadScrollMessages posts a request for a logged-in user, parses a reply whose
 * code is 1 into ScrollEntry with Gson, and builds one item view per money-list entry, each on a
 * random row. startScrolling fades the view in and queues one handler message per item. Each
 * message starts a linear translation of that item across the full screen width. When an animation
 * ends the item is removed, and the last removal fetches again unless the view has been detached.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dallenia.yzmfxs.R;
import com.dalnora.pack.lottery.ScrollEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import app.account.AccountManager;
import app.util.Logger2;
import app.util.ImageLoaderUtil;

public class BarrageView2 extends RelativeLayout {
    /**
     * 滚动方向
     */
    public enum XCDirection {
        FROM_RIGHT_TO_LEFT,
        FORM_LEFT_TO_RIGHT
    }

    /**
     * 显示与隐藏
     */
    public enum XCAction {
        SHOW,
        HIDE
    }

    /**
     * Holds the animator of the most recently started scroll. Each handler message overwrites it.
     */
    public ViewPropertyAnimator animator;
    /**
     * Set by init() from the default display's metrics. Both the starting position in onLayout and
     * the scroll distance depend on it.
     */
    public int screenWidth;
    public boolean shown = false;
    /**
     * 顶部偏移量的值 的数量
     */
    public int topOffsetCount = 4;
    /**
     * 慢速持续时间
     */
    public int[] slowDurations = {9000};
    /**
     * 快速持续时间
     */
    public int[] fastDurations = {6000};
    /**
     * 弹幕延迟显示的时间
     */
    public int delayMillis = 6000;
    /**
     * 上边距的值
     */
    public int[] topMargins = {100, 300, 150, 200};
    /**
     * Read at each layout pass and at each scroll start, so a change affects items laid out or
     * started afterwards.
     */
    public XCDirection direction = XCDirection.FROM_RIGHT_TO_LEFT;

    public List<View> barrageViews;
    public Random random;
    /**
     * True while the view is off the window. It blocks both the reload after the last item ends
     * and the building of items from a network reply.
     */
    private boolean detached = false;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = msg.what;
            if (index == -1) {
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    animator = leadViews.get(0).animate().translationXBy(-(screenWidth + leadViews.get(0).getWidth()));
                } else {
                    animator = leadViews.get(0).animate().translationXBy(screenWidth + leadViews.get(0).getWidth());
                }
            } else {


                // An item not yet measured reports width 0, so 800 is used instead. Example:
                // screenWidth 1080 and width 600 give a shift of -1680 from the left edge at 1080.
                // The right edge then ends at 1080 + 600 - 1680 = 0, just off the left side.
                int width = barrageViews.get(index).getWidth() == 0 ? 800 : barrageViews.get(index).getWidth();
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    animator = barrageViews.get(index).animate().translationXBy(-(screenWidth + width));
                } else {
                    animator = barrageViews.get(index).animate().translationXBy(screenWidth + width);
                }
            }
            Random random1 = new Random(System.currentTimeMillis());
            // slowDurations has a single entry, so nextInt(100) % 1 is always 0 and every slide
            // takes 9000 ms. With more entries, one would be picked per message.
            int durationIndex = random1.nextInt(100) % slowDurations.length;

            animator.setDuration(slowDurations[durationIndex]);
            animator.setInterpolator(new LinearInterpolator());
            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (index == -1) {
                        removeView(leadViews.get(0));
                        leadViews.get(0).clearAnimation();
                    } else {
                        removeView(barrageViews.get(index));
                        barrageViews.get(index).clearAnimation();
                        // Fetching again only once the last child is gone forms a loop: a whole
                        // batch slides out, then a fresh one is loaded. While the view is
                        // detached, the loop stops.
                        if (getChildCount() == 0 && !detached) {
                            loadScrollMessages();
                        }
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();


        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        // Drops every queued scroll start so no slide begins on a view that is off the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Uses the full display width, not this view's width, so items start and end relative to the
     * screen edges.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            RelativeLayout.LayoutParams layoutParams =
                    (LayoutParams) childAt.getLayoutParams();

            // Items from addScrollItem keep leftMargin 0, so they pass this test. Each layout pass
            // puts them back at the starting edge, and the animated translationX is applied on top
            // of that position.
            if ((layoutParams.leftMargin) <= 0) {
                // Left-to-right items start with their right edge at 0, the others with their left
                // edge at screenWidth. Either way they begin just off the screen, at their row's
                // topMargin.
                if (direction == XCDirection.FORM_LEFT_TO_RIGHT) {
                    //左侧刚出现的时候 左边界
                    int cl = -childAt.getMeasuredWidth();
                    int cr = 0;
                    int ct = layoutParams.topMargin;
                    int cb = layoutParams.topMargin + childAt.getMeasuredHeight();
                    childAt.layout(cl, ct, cr, cb);
                } else {
                    int cl = screenWidth;
                    int cr = screenWidth + childAt.getMeasuredWidth();
                    int ct = layoutParams.topMargin;
                    int cb = layoutParams.topMargin + childAt.getMeasuredHeight();
                    childAt.layout(cl, ct, cr, cb);
                }
            }
        }
    }

    public Context context;
    public List<ScrollEntry.DataDTO.MoneyListDTO> moneyList;
    public List<View> leadViews;


    public BarrageView2(Context context) {
        this(context, null);
    }

    public void setDirection(XCDirection direction) {
        this.direction = direction;
    }


    /**
     * Fades the whole view in over 1000 ms or out over 400 ms. Visibility is changed only when the
     * fade ends, so a HIDE leaves the view GONE afterwards.
     */
    public final void setVisibilityAnimated(XCAction action) {
        Animation rotateAnimation;
        if (action == XCAction.HIDE) {
            rotateAnimation = new AlphaAnimation(1, 0);
            rotateAnimation.setDuration(400);
        } else {
            rotateAnimation = new AlphaAnimation(0, 1);
            rotateAnimation.setDuration(1000);
        }
        startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (action == XCAction.HIDE) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Row used by the previous item. Because it starts at 0, the first item ever added never lands
     * on row 0.
     */
    public int lastOffsetIndex = 0;

    /**
     * Builds one item: an avatar loaded with a default placeholder and an HTML line with the
     * entry's name and money in colored spans.
     */
    public void addScrollItem(int index, ScrollEntry.DataDTO.MoneyListDTO item) {
        View itemView = View.inflate(getContext(),
                R.layout.view2_base_rank_item, null);
        ImageView ivAvatar = itemView.findViewById(R.id.imgAvatar);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        String text = "<font color='#FFD05C'>恭喜 </font>" +
                "<font color='#FFFFFF'>" + item.getName() + "</font>" + "<font color='#FFD05C'> 成功提现" + item.getMoney() + "元</font>";
        tvContent.setText(Html.fromHtml(text));
        ImageLoaderUtil.loadWithPlaceholder(ivAvatar, item.getHead(), R.drawable.avatar_default);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pick a row different from the previous item's
        int offsetIndex = random.nextInt(100) % topOffsetCount;
        // This loop can only end if topOffsetCount is at least 2, and topOffsetCount must not
        // exceed topMargins.length. Since 100 is a multiple of 4, nextInt(100) % 4 gives each of
        // the four rows the same chance.
        while (offsetIndex == lastOffsetIndex) {
            offsetIndex = random.nextInt(100) % topOffsetCount;
        }
        layoutParams.topMargin = topMargins[offsetIndex];
        lastOffsetIndex = offsetIndex;
        itemView.setLayoutParams(layoutParams);
        itemView.setPadding(0, 2, 40, 2);
        // Added directly to the layout with leftMargin 0, so onLayout keeps it off-screen until
        // its message starts the slide. Its position in barrageViews equals its position in the
        // money list.
        super.addView(itemView);
        barrageViews.add(itemView);
    }


    /**
     * Must run before any item is added or loaded, because addScrollItem and the handler read
     * these lists and random. The three-argument constructor calls it.
     */
    public final void init() {
        screenWidth = getScreenWidth();
        barrageViews = new ArrayList<>();
        leadViews = new ArrayList<>();
        random = new Random();
    }


    public void loadScrollMessages() {
        // Without a logged-in user nothing is fetched, and no new batch is queued.
        if (!AccountManager.getInstance().isUserLogin()) {
            return;
        }
        RetrofitHttpManager.post("https://backend.example/behaviors/scroll_msg")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request is only logged and nothing new is queued, so the reload
                        // loop pauses until this method is called again.
                        Logger2.logException(e);
                        Logger2.log("BarrageView2", "onError question=e " + e);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        Logger2.log("BarrageView2", "scroll info" + t);
                        try {
                            JSONObject obj = new JSONObject(t);
                            int code = obj.optInt("code");
                            // Only a reply with code 1 is used. A detached view builds nothing, so
                            // no items are queued on it.
                            if (code == 1 && !detached) {
                                ScrollEntry bean =
                                        GsonUtils.getGson().fromJson(t, ScrollEntry.class);
                                ScrollEntry.DataDTO data = bean.getData();
                                moneyList = data.getMoney_list();
                                // Clearing restarts this batch's message indices at 0. When
                                // reached through the reload, every earlier item view has already
                                // been removed.
                                barrageViews.clear();
                                for (int i = 0; i < moneyList.size(); i++) {
                                    addScrollItem(i, moneyList.get(i));
                                }
                                // Set back to true so startScrolling schedules this new batch.
                                needsStart = true;
                                startScrolling();
                            }
                        } catch (Exception e) {
                            // Malformed JSON, and a reply without data or a money list, end up
                            // here and are only logged.
                            Logger2.logException("BarrageView2", e);
                        }

                    }
                });

    }


    public BarrageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every constructor ends here, so init() has run before the view is used.
     */
    public BarrageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Keeps a batch from being scheduled twice. startScrolling clears it and loadScrollMessages
     * sets it again.
     */
    public boolean needsStart = true;

    public void startScrolling() {
        setVisibilityAnimated(XCAction.SHOW);
        if (needsStart) {
            // The first item starts after 500 ms and item i after delayMillis * i. Example with
            // 6000 ms and three items: starts at 500, 6000 and 12000 ms, each slide then taking
            // 9000 ms.
            for (int i = 0; i < barrageViews.size(); i++) {
                if (i == 0) {
                    handler.sendEmptyMessageDelayed(i, 500);
                } else {
                    handler.sendEmptyMessageDelayed(i, delayMillis * (i));
                }

            }
            needsStart = false;
        }
        // Set even when nothing new was scheduled, so it only records that showing was asked for.
        this.shown = true;
    }

}
