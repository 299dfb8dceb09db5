/*
 * A title bar that shows the account's cash balance and a tip bubble pointing to withdrawal. It
 * registers with AccountManager when built and unregisters when detached from the window, and each
 * account or money update runs `refreshCash`. Tapping the left area or either bubble reports the
 * click, posts a withdraw-page event and mutes the bubble for five minutes. Posts of events 5 and
 * 6 mark when the mute starts and ends. The view's tag chooses which of two bubble styles is used.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.ChapterConfig;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.TitleViewBinding;

import app.account.AccountManager;

import app.util.Logger2;

import report.EventReporter;

import org.greenrobot.eventbus.EventBus;

public class TitleView extends RelativeLayout implements View.OnClickListener, AccountManager.AccountListener {
    public Context context;
    public TitleViewBinding binding;
    public Animation animation;
    //是否展示提醒（点击提醒后，5分钟内不再展示）
    public static boolean tipEnabled = true;
    /**
     * 60 * 5 * 1000 = 300000 ms, with a tick every 1000 ms. The ticks do nothing; only the finish
     * re-enables the tip and posts event 6.
     */
    public CountDownTimer tipTimer = new CountDownTimer(60 * 5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            tipEnabled = true;
            EventBus.getDefault().post(new MessageEvent(6));
        }
    };

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
        refreshCash();

        AccountManager.getInstance().addListener(this);
    }

    @Override
    public void onClick(View v) {
        // `binding` is null after detach, and this return drops late clicks.
        if (binding == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_left_rl:
            case R.id.title_tip_cash_view_b:
            case R.id.title_tip_cash_view_r:
                EventReporter.report("b_click_title_with_cash", null);
                // Asks for the withdraw page by key through the event bus.
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
                startTipTimer();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.log("TitleView","onDetachedFromWindow");
        AccountManager.getInstance().removeListener(this);
        // Later `onClick` and `refreshCash` calls return early once this is null.
        binding = null;
    }

    public final void initView() {
        // Inflates the layout into this view with attach set to true, so its root becomes this
        // view's child.
        binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleLeftRl.setOnClickListener(this);
        binding.titleTipCashViewR.setOnClickListener(this);
        binding.titleTipCashViewB.setOnClickListener(this);

        animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animation.setFillAfter(true);

    }

    public void refreshCash() {
        if (binding == null) {
            return;
        }
        // Reader status 1 shows a formatted zero and leaves the bubbles as they were, since only
        // the other branch refreshes them.
        if (AccountManager.getInstance().getReaderStatus() == 1) {
            String normal =  MoneyFormatter.format(0d, false);
            binding.tvCash.setText(normal);
        } else {
            String normal =  MoneyFormatter.format(AccountManager.getInstance().getCashBalance(), false);
            binding.tvCash.setText(normal);
            showCashTips();
        }
    }

    /**
     * 隐藏红包提醒
     */
    public void hideCashTips(){
        binding.titleTipCashViewR.setVisibility(View.GONE);
        binding.titleTipCashViewB.setVisibility(View.GONE);
    }


    /**
     * 显示红包提醒
     */
    public void showCashTips() {
        String cashTips = ChapterConfig.getTitle();
        // An empty tip text or an active mute hides both bubbles.
        if (TextUtils.isEmpty(cashTips) || !tipEnabled) {
            binding.titleTipCashViewR.setVisibility(View.GONE);
            binding.titleTipCashViewB.setVisibility(View.GONE);
            return;
        }

        // A set tag (from `setTag` or XML) picks the R bubble, and no tag picks the B bubble. The
        // other bubble is always hidden, and the same text is written into whichever bubble is
        // shown.
        if (getTag() != null) {
            binding.titleTipCashViewR.setVisibility(View.VISIBLE);
            binding.cashTipsTitle.setText(Html.fromHtml(cashTips));
            binding.titleTipCashViewB.setVisibility(View.GONE);
        }else {
            binding.titleTipCashViewR.setVisibility(View.GONE);
            binding.titleTipCashViewB.setVisibility(View.VISIBLE);
            binding.cashTipsTitleB.setText(Html.fromHtml(cashTips));
        }

    }

    /**
     * 红包任务提示
     */
    public final void startTipTimer() {
        // While muted, further clicks neither post event 5 nor restart the timer, so the five
        // minutes run from the first click.
        if (tipEnabled) {
            EventBus.getDefault().post(new MessageEvent(5));
            tipEnabled = false;
            tipTimer.start();

        }
    }

    @Override
    public void addMoneyListener() {
        refreshCash();
    }


    @Override
    public void updatePublicMsg() {
    }

    @Override
    public void updateAccountInfo() {
        refreshCash();
    }

    @Override
    public void accountStateChange() {

    }
}
