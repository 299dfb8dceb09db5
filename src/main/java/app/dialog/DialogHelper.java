/*
 * Builds and shows the app's modal dialogs, a popup menu and a custom centered toast through
 * static factory methods. Most dialog factories follow one pattern: inflate a view binding into a
 * BaseDialog, stretch the window to MATCH_PARENT, set texts, wire click listeners, then show.
 * Button clicks go to static handler methods near the end of the class. Many of these drop
 * repeated taps by view id, dismiss the dialog and then call ConfirmListener.onConfirm or
 * onCancel2. Static fields hold state shared across calls: the current toast, the loaded banner
 * ad, and the sign-in countdown target, pending flag and timer, which findNextSignInfo and
 * bindCountdown recompute together. The reward dialogs run AdManager reward videos, report results
 * through RewardUtils, and update the cash balance before passing the server reply to the caller's
 * ResultCallback.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.entity.ChapterRewardEntry;
import com.dalnora.pack.fragment.bookcity.ReadCleanActivity;
import com.dalnora.pack.fragment.bookcity.ReadRecordActivity;
import com.dalnora.pack.fragment.money.MoneyFragment;
import com.dalnora.pack.fragment.money.adapter.MoneySignAdapter;
import com.dalnora.pack.fragment.money.adapter.SignDetailAdapter;
import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dalnora.pack.fragment.money.entry.SignDetailEntry;
import com.dalnora.pack.fragment.withdraw.adapter.MlDetailAdapter;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AppConfig;
import com.dalnora.pack.utils.ChapterConfig;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.RewardUtils;
import com.dalnora.pack.utils.SignInTimeUtils;
import com.dalnora.pack.utils.ViewAnimUtils;
import com.dalnora.pack.utils.WxApiHolder;
import com.dalnora.pack.web.WebViewActivity;
import com.dalnora.pack.web.X5WebViewActivity;
import com.liquid.union.sdk.UnionBannerAd;
import com.dallenia.yzmfxs.databinding.CenterToastBinding;
import com.dallenia.yzmfxs.databinding.DialogBanBinding;
import com.dallenia.yzmfxs.databinding.DialogBaseCenterHbBinding;
import com.dallenia.yzmfxs.databinding.DialogBookBriefBinding;
import com.dallenia.yzmfxs.databinding.DialogChapterListBinding;
import com.dallenia.yzmfxs.databinding.DialogChapterRewardBinding;
import com.dallenia.yzmfxs.databinding.DialogCleanBookBinding;
import com.dallenia.yzmfxs.databinding.DialogNoNetBinding;
import com.dallenia.yzmfxs.databinding.DialogNoticeContentDialogBinding;
import com.dallenia.yzmfxs.databinding.DialogOpenInfoProtectedLayoutBinding;
import com.dallenia.yzmfxs.databinding.DialogSelectlBinding;
import com.dallenia.yzmfxs.databinding.DialogShowLeftAndRightBtnBinding;
import com.dallenia.yzmfxs.databinding.DialogSignDetailBinding;
import com.dallenia.yzmfxs.databinding.DialogWdSuccessBinding;
import com.dallenia.yzmfxs.databinding.GuideNewUserDialogBinding;
import com.dallenia.yzmfxs.databinding.WxLoginCheckDialogBinding;
import com.dallenia.yzmfxs.databinding.WxLoginDialogBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.account.AccountManager;
import report.EventReporter;
import app.config.AppConfigManager;
import app.config.LoginState;
import provider.AdTextProvider;
import app.stats.ResultCallback;
import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.CalendarHelper;
import app.util.ClickThrottle;
import app.util.Logger2;
import app.util.MmkvStore;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import ad.AdManager;

/**
 * All the dialogs used in the app.
 */
public class DialogHelper {

    /** Callback when the user confirms or cancels a dialog. */
    public interface ConfirmListener {
        /**
         * Called by the handlers bound to a dialog's accepting button, always after the dialog has
         * been dismissed. Handlers check the listener for null first, so callers may pass null
         * when they need no result.
         */
        void onConfirm();

        /**
         * Called after dismissal by close icons, the left button of the left/right dialog, the
         * clean-book left button and the partial-receive text. The clean-book right button maps to
         * onConfirm, so the meaning of each callback depends on which dialog the listener was
         * passed to.
         */
        void onCancel2();
    }

    /** Callback when the user cancels (no result delivered). */
    public interface CancelListener {
        /**
         * Invoked by onLoginCancel without any dismiss call, so the implementation decides whether
         * the info-protection dialog stays open or closes.
         */
        void onCancel3();
    }

    // ════════════════════════════════════════════════════════════════
    //  Toast helper
    // ════════════════════════════════════════════════════════════════

    public static Toast toast;

    /**
     * Shows a custom short toast in the screen center with optional HTML title and description,
     * replacing any toast still on screen. It returns silently when the tracked activity is
     * missing, destroyed or finishing. Every exception raised while building or showing it is
     * caught and dropped, so failures never reach the caller and simply mean no toast appears.
     */
    public static void showToast(String title, String content, int textSize) {
        try {
            // The toast view is inflated from the foreground activity below, so without a live
            // activity there is nothing valid to inflate from and the call ends here.
            if (ActivityTracker.getInstance().getActivity() == null
                    || ActivityTracker.getInstance().getActivity().isDestroyed()
                    || ActivityTracker.getInstance().getActivity().isFinishing()) {
                return;
            }
            // Cancelling the previous toast first keeps rapid calls from queueing behind each
            // other; only the newest message stays on screen.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            // The Toast object uses the application context while its view comes from the
            // activity's inflater.
            toast = new Toast(BaseApplication.getAppContext());

            CenterToastBinding binding = CenterToastBinding.inflate(
                    LayoutInflater.from(ActivityTracker.getInstance().getActivity()));
            // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view
            // instead of leaving a blank line; the description below follows the same rule.
            if (!TextUtils.isEmpty(title)) {
                binding.tvTitle.setText(Html.fromHtml(title));
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                binding.tvDesc.setText(Html.fromHtml(content));
            } else {
                binding.tvDesc.setVisibility(View.GONE);
            }
            // A textSize of 0 or less keeps the layout's default description size. Every call in
            // this class passes 0.
            if (textSize > 0) {
                binding.tvDesc.setTextSize(textSize);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            // Display gate keyed on AppConfigManager.versionCode. With 0 every toast shows; with 1
            // only toasts whose content lacks the 红包 text show; any other value shows none.
            // Example: versionCode 1 with content 领取大额红包, as sent from the reward-video handlers,
            // is built but not shown.
            boolean shouldShow = AppConfigManager.versionCode == 1 && !content.contains("红包");
            shouldShow = shouldShow || AppConfigManager.versionCode == 0;
            if (shouldShow) {
                toast.show();
            }
        } catch (Exception ignored) {
        }
    }

    // ════════════════════════════════════════════════════════════════
    //  Reading record popup
    // ════════════════════════════════════════════════════════════════

    public static void showRecordMenu(Context context, View anchor) {
        // The popup layout and its two item views are looked up by raw resource ids. Each item
        // launches its activity through a handler that also dismisses the popup.
        View contentView = View.inflate(context, 2131493495, null);
        // Fixed popup size of 139 by 110 dp, converted to pixels for the current screen density.
        PopupWindow popupWindow = new PopupWindow(contentView, DisplayUtils.dp2px(context, 139),
                DisplayUtils.dp2px(context, 110));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ((TextView) contentView.findViewById(2131298429)).setOnClickListener(
                view -> openReadRecord(context, popupWindow, view));
        ((TextView) contentView.findViewById(2131296458)).setOnClickListener(
                view -> openReadClean(context, popupWindow, view));
        // Anchored below the view and aligned to its end edge, with a negative 6 dp x offset
        // applied.
        popupWindow.showAsDropDown(anchor, -DisplayUtils.dp2px(context, 6), 0, Gravity.END);
    }

    // ════════════════════════════════════════════════════════════════
    //  Ban dialog (full screen block)
    // ════════════════════════════════════════════════════════════════

    public static Dialog showBanDialog(Context context) {
        // The show event is logged before the dialog is built.
        EventReporter.logEvent("b_ban_dialog_show", null);
        // Every dialog in this class uses this same style resource with BaseDialog.
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogBanBinding binding = DialogBanBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions. Most dialogs
        // below repeat this step right after setContentView.
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // Neither outside touches nor the back key close it, and no view in the binding gets a
        // listener here, so the returned Dialog is the only handle for dismissing it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  No-net dialog
    // ════════════════════════════════════════════════════════════════

    public static void showNoNetDialog(final Context context, DialogInterface.OnDismissListener listener) {
        // The dismiss listener is not registered through setOnDismissListener. It is called only
        // from the bottom button, so closing by outside touch or back skips it.
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogNoNetBinding binding = DialogNoNetBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        binding.hbBalanceBottom.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                // Runs after dismiss, with this dialog as the DialogInterface argument.
                listener.onDismiss(dialog);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Dim amount 0.8 darkens the content behind the dialog strongly; the same value is used
        // throughout the class.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.show();
    }

    // ════════════════════════════════════════════════════════════════
    //  Center hb dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showCenterHbDialog(final Context context, String head, String title,
                                            ConfirmListener confirmListener) {
        // Single-action reward dialog built on the shared red-packet layout.
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogBaseCenterHbBinding binding = DialogBaseCenterHbBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        binding.centerTitle.setText(head);
        // The amount is shown as "+" title "元", so title must already be a formatted number.
        // Example: "0.3" becomes "+0.3元".
        binding.hbBalance.setText("+" + title + "元");
        // Hides the video button, the max label and the partial-receive text that the shared
        // layout also contains, leaving one claim button.
        binding.hbBalanceBottomVideo.setVisibility(View.GONE);
        binding.hbBalanceBottomTv.setText("立即领取");
        binding.hbBalanceMax.setVisibility(View.GONE);
        binding.hbReceiveTv.setVisibility(View.GONE);

        // Claim maps to onConfirm and the close icon to onCancel2, each after a repeat-tap check
        // and dismissal.
        binding.hbBalanceBottom.setOnClickListener(view -> onPrimaryClick(dialog, confirmListener, view));
        binding.closeIv.setOnClickListener(view -> onCloseIvClick(dialog, confirmListener, view));

        // show runs before the cancel flags are set. The flags still apply because they only
        // affect touches and back presses that come later.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  No-ad dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showNoAdDialog(final Context context, String head, int typeNum,
                                        String content, ConfirmListener confirmListener) {
        // Reuses the red-packet layout to announce an ad-free privilege rather than a cash amount.
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogBaseCenterHbBinding binding = DialogBaseCenterHbBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        binding.centerTitle.setText(head);
        // typeNum 1 picks the bottom-ad wording and its image; any other value falls to the
        // interstitial wording. content is the minute count placed in the text. Example: typeNum 1
        // with content "30" gives 免底部广告30分钟特权.
        if (typeNum == 1) {
            binding.hbBalance.setText("免底部广告" + content + "分钟特权");
            binding.hbIv.setImageResource(2131231744);
        } else {
            binding.hbBalance.setText("免插屏广告" + content + "分钟特权");
            binding.hbIv.setImageResource(2131231746);
        }
        binding.hbBalance.setTextSize(20);
        binding.hbBalanceBottomTv.setText("去无广告阅读");
        binding.hbBalanceBottomVideo.setVisibility(View.GONE);
        binding.hbBalanceMax.setVisibility(View.GONE);
        binding.hbReceiveTv.setVisibility(View.GONE);

        // Changes the claim button's top and bottom margins to dimension resources by mutating its
        // existing layout params object.
        RelativeLayout.LayoutParams landLayoutParams =
                (RelativeLayout.LayoutParams) binding.hbBalanceBottom.getLayoutParams();
        landLayoutParams.setMargins(0, context.getResources().getDimensionPixelSize(2131166339),
                0, context.getResources().getDimensionPixelSize(2131166284));

        // Confirm goes through onBalanceConfirmClick to onConfirm and close goes through
        // onCloseCallback to onCancel2, both throttled.
        binding.hbBalanceBottom.setOnClickListener(view -> onBalanceConfirmClick(dialog, confirmListener, view));
        binding.closeIv.setOnClickListener(view -> onCloseCallback(dialog, confirmListener, view));

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Clean-book dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showCleanBookDialog(Context context, String title,
                                             ConfirmListener confirmListener) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogCleanBookBinding binding = DialogCleanBookBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // The title is parsed as HTML, so callers can color parts of it with font tags.
        binding.centerTitle.setText(Html.fromHtml(title));
        // The left button reports onCancel2 and the right button reports onConfirm.
        binding.leftBtn.setOnClickListener(view -> onLeftBtnClick(dialog, confirmListener, view));
        binding.rightBtn.setOnClickListener(view -> onRightCancelClick(dialog, confirmListener, view));

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Partial-reward dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showPartialRewardDialog(Context context, String head, String total,
                                                 String reward, ConfirmListener confirmListener) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogBaseCenterHbBinding binding = DialogBaseCenterHbBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // Unlike the single-action dialog, the video button, max label and receive text stay
        // visible. The main button reports onConfirm while the receive text reports onCancel2. The
        // close icon also reports onCancel2, so the listener cannot tell closing apart from
        // choosing the smaller amount.
        binding.centerTitle.setText(head);
        binding.hbBalance.setText("+" + total + "元");
        binding.hbBalanceBottom.setOnClickListener(view -> onReceiveClick(dialog, confirmListener, view));
        binding.closeIv.setOnClickListener(view -> onHbCloseClick(dialog, confirmListener, view));
        // Example: reward "0.05" renders 只领取0.05元 with the amount in red.
        binding.hbReceiveTv.setText(Html.fromHtml(
                "只领取<font color = '#FF6A6A'>" + reward + "</font>元"));
        binding.hbReceiveTv.setOnClickListener(view -> onPartialReceiveClick(dialog, confirmListener, view));

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Book-brief dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showBookBriefDialog(Context context, String brief) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogBookBriefBinding binding = DialogBookBriefBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // Plain setText is used, so any markup inside brief is shown literally.
        binding.briefContentTv.setText(brief);
        binding.closeIv.setOnClickListener(view -> onBriefCloseClick(dialog, view));

        dialog.show();
        // Cancelable by outside touch and back, unlike most dialogs in this class.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Banner ad (chapter reward)
    // ════════════════════════════════════════════════════════════════

    public static UnionBannerAd bannerAd;

    /**
     * Requests a banner. On success it puts the first returned ad into adContainer, which starts
     * hidden in the reward dialog and becomes visible only here. The ad is kept in the static
     * bannerAd field so releaseBannerAd and the dislike callback can free it. Load errors are
     * ignored, so the container keeps whatever visibility it had.
     */
    public static void loadBannerAd(Context context, final ViewGroup adContainer) {
        AdManager.getInstance().loadBannerAd(context,
                new UnionBannerAd.UnionBannerAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // ignored
                    }

                    @Override
                    public void onLoad(List<UnionBannerAd> list) {
                        // Clears the container before adding, so a reload does not stack views.
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.removeAllViews();
                        // Only the first ad in the returned list is used.
                        bannerAd = list.get(0);
                        bannerAd.setDislikeCallback(new UnionBannerAd.DislikeCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                // Picking a dislike reason removes and hides the banner, releases
                                // it at once, and clears the field so a later releaseBannerAd does
                                // nothing.
                                adContainer.removeAllViews();
                                adContainer.setVisibility(View.GONE);
                                bannerAd.release();
                                bannerAd = null;
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        adContainer.addView(bannerAd.getView());
                        bannerAd.render();
                    }
                });
    }

    /**
     * Frees the shared banner when the chapter reward dialog is dismissed. A null field, for
     * example after a dislike or a failed load, makes the call a no-op.
     */
    public static void releaseBannerAd(DialogInterface dialog) {
        if (bannerAd != null) {
            bannerAd.release();
            bannerAd = null;
        }
    }

    // ════════════════════════════════════════════════════════════════
    //  Withdraw-success dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showWithdrawSuccessDialog(Context context) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogWdSuccessBinding binding = DialogWdSuccessBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // extraBalance is shown as the amount. The reading hint appears only when
        // nextExtractChapterCount is non-empty, and then it is shown as the chapter count.
        binding.hbBalance.setText("+" + AccountManager.getInstance().extraBalance + "元");
        // Both the bottom button and the close icon only dismiss after the repeat-tap check; this
        // dialog reports no result to anyone.
        binding.hbBalanceBottom.setOnClickListener(view -> onHbBottomDismiss(dialog, view));
        binding.closeIv.setOnClickListener(view -> onCloseIvDismiss(dialog, view));

        if (!TextUtils.isEmpty(AccountManager.getInstance().nextExtractChapterCount)) {
            binding.hbReceiveTv.setVisibility(View.VISIBLE);
            // Example: nextExtractChapterCount "5" renders 预计再阅读5章可提现 with 5章 in red.
            binding.hbReceiveTv.setText(Html.fromHtml("预计再阅读<font color = '#FF6A6A'>"
                    + AccountManager.getInstance().nextExtractChapterCount + "章</font>可提现"));
        } else {
            binding.hbReceiveTv.setVisibility(View.GONE);
        }

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Left/right button dialog
    // ════════════════════════════════════════════════════════════════

    public static BaseDialog showLeftRightDialog(Context context, String content, String desc,
                                                 String leftStr, String rightStr, int imgRid,
                                                 DialogInterface.OnDismissListener dismissListener,
                                                 ConfirmListener confirmListener) {
        // Unlike the other dialogs, the window size is left to the style and the cancel flags keep
        // the Dialog defaults.
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogShowLeftAndRightBtnBinding binding =
                DialogShowLeftAndRightBtnBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // Empty or null content hides its view; desc below follows the same rule.
        if (TextUtils.isEmpty(content)) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(content);
        }
        binding.btnLeft.setText(leftStr);
        binding.btnRight.setText(rightStr);
        if (TextUtils.isEmpty(desc)) {
            binding.desc.setVisibility(View.GONE);
        } else {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText(desc);
        }
        // Both -1 and 0 mean no icon, so callers can pass either one.
        if (imgRid == -1 || imgRid == 0) {
            binding.icon.setVisibility(View.GONE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(imgRid);
        }
        // A supplied dismiss listener also fires after the button clicks, since those handlers
        // call dismiss.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        // Left reports onCancel2 and right reports onConfirm; neither handler is throttled.
        binding.btnLeft.setOnClickListener(view -> onLeftCancelClick(dialog, confirmListener, view));
        binding.btnRight.setOnClickListener(view -> onRightBtnClick(dialog, confirmListener, view));

        dialog.show();
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  WeChat login dialog
    // ════════════════════════════════════════════════════════════════

    public static BaseDialog showWxLoginDialog(final Context context, boolean needCancel) {
        EventReporter.logEvent("login_dialog_show", null);
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        WxLoginDialogBinding binding = WxLoginDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // needCancel controls outside-touch and back cancellation and, below, whether the close
        // icon is shown at all.
        dialog.setCanceledOnTouchOutside(needCancel);
        dialog.setCancelable(needCancel);
        dialog.setOnDismissListener(dialogInterface -> {
            // ignored
        });

        if (needCancel) {
            binding.closeIv.setVisibility(View.VISIBLE);
            binding.closeIv.setOnClickListener(view -> onWxLoginClose(dialog, view));
        } else {
            binding.closeIv.setVisibility(View.GONE);
        }

        // The agreement flag lives in a one-element array so the checkbox and login lambdas can
        // share and change it. It starts unchecked every time the dialog is built.
        final boolean[] accountProtected = { false };
        binding.checkBox.setVisibility(View.VISIBLE);
        accountProtected[0] = false;
        // Each tap flips the flag and swaps the checkbox image.
        binding.checkBox.setOnClickListener(view -> onAgreeCheckClick(accountProtected, binding, view));
        // Login dismisses first. Without agreement it opens the login-check dialog instead of
        // starting WeChat authorization.
        binding.ibWxLoginBtn.setOnClickListener(
                view -> onWxLoginClick(dialog, accountProtected, context, view));

        // Appends the privacy and agreement links under the login button.
        setUserRulesLinks(context, binding.tvUserRules);

        // On a dialog built a few lines earlier isShowing is false, so this condition holds and
        // the dialog is shown on every call.
        if (!dialog.isShowing() || !AccountManager.getInstance().isUserLogin()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Builds one line of four pieces from string resources, in the order prefix, privacy link,
     * middle text, agreement link, with the two links clickable. Pieces are appended, so calling
     * it twice on the same TextView duplicates the line.
     */
    public static void setUserRulesLinks(final Context context, TextView textView) {
        final SpannableString ssStart = new SpannableString(
                context.getResources().getString(2131886844));
        final SpannableString ssMid = new SpannableString(
                context.getResources().getString(2131886181));
        final SpannableString ssPrivacy = new SpannableString(
                context.getResources().getString(2131886739));

        // The privacy link opens the X5 web page at AppConfig.buildBaseUrlAlt(false) with a black
        // title; the agreement span below uses buildBaseUrl(false). The info-protection dialog
        // passes true to the same builders.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Logger2.log("userRules", "close openPop");
                String URL = AppConfig.buildBaseUrlAlt(false);
                X5WebViewActivity.startWebViewActivity(context, URL,
                        intent -> {
                            intent.putExtra("from", "p_user");
                            intent.putExtra("title", "隐私政策");
                            intent.putExtra("key_title_color_black", true);
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FF6A6A"));
                textPaint.setUnderlineText(false);
            }
        };
        // The span covers the whole string, so a tap anywhere on that piece opens the page.
        ssPrivacy.setSpan(privacySpan, 0, ssPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableString ssAgreement = new SpannableString(
                context.getResources().getString(2131886751));
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Logger2.log("userRules", "close openPop");
                String URL = AppConfig.buildBaseUrl(false);
                X5WebViewActivity.startWebViewActivity(context, URL,
                        intent -> {
                            intent.putExtra("from", "p_user");
                            intent.putExtra("title", "用户协议");
                            intent.putExtra("key_title_color_black", true);
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FF6A6A"));
                textPaint.setUnderlineText(false);
            }
        };
        ssAgreement.setSpan(agreementSpan, 0, ssAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(ssStart);
        textView.append(ssPrivacy);
        textView.append(ssMid);
        textView.append(ssAgreement);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes long presses on the text.
        textView.setOnLongClickListener(view -> true);
    }

    // ════════════════════════════════════════════════════════════════
    //  Login-check dialog
    // ════════════════════════════════════════════════════════════════

    public static void showLoginCheckDialog(final Context context, boolean needCancel) {
        // Shown when WeChat login is tapped without the agreement box ticked. It repeats the two
        // links and lets the user agree and log in with one tap.
        EventReporter.logEvent("login_dialog_check_show", null);
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        WxLoginCheckDialogBinding binding = WxLoginCheckDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // Honors needCancel for both outside touch and back; the only caller passes true.
        dialog.setCanceledOnTouchOutside(needCancel);
        dialog.setCancelable(needCancel);

        // Order here is privacy link, middle text, agreement link, with no prefix text.
        final SpannableString ssMid = new SpannableString(
                context.getResources().getString(2131886181));
        final SpannableString ssStart = new SpannableString(
                context.getResources().getString(2131886739));

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Logger2.log("userRules", "close openPop");
                String URL = AppConfig.buildBaseUrlAlt(false);
                X5WebViewActivity.startWebViewActivity(context, URL,
                        intent -> {
                            intent.putExtra("from", "p_user");
                            intent.putExtra("title", "隐私政策");
                            intent.putExtra("key_title_color_black", true);
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FF6A6A"));
                textPaint.setUnderlineText(false);
            }
        };
        ssStart.setSpan(clickableSpan2, 0, ssStart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableString ssEnd = new SpannableString(
                context.getResources().getString(2131886751));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Logger2.log("userRules", "close openPop");
                String URL = AppConfig.buildBaseUrl(false);
                X5WebViewActivity.startWebViewActivity(context, URL,
                        intent -> {
                            intent.putExtra("from", "p_user");
                            intent.putExtra("title", "用户协议");
                            intent.putExtra("key_title_color_black", true);
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FF6A6A"));
                textPaint.setUnderlineText(false);
            }
        };
        ssEnd.setSpan(clickableSpan, 0, ssEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvTitle.append(ssStart);
        binding.tvTitle.append(ssMid);
        binding.tvTitle.append(ssEnd);
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTitle.setOnLongClickListener(view -> true);

        // Cancel only dismisses. OK dismisses and sends the WeChat authorization request directly,
        // taking the tap as agreement.
        binding.layCancel.setOnClickListener(view -> onLayCancelClick(dialog, view));
        binding.layOk.setOnClickListener(view -> onWxLoginConfirm(dialog, context, view));

        dialog.show();
    }

    // ════════════════════════════════════════════════════════════════
    //  Sign-detail dialog
    // ════════════════════════════════════════════════════════════════

    public static MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO nextSignInfo;
    /**
     * True only when no countdown target exists and some slot has status 2. bindCountdown reads it
     * to hide both the bottom text and the timer.
     */
    public static boolean hasPendingSign;
    /**
     * Timer for the current countdown. bindCountdown replaces it each time it starts a new one,
     * and only onSignDetailClose cancels it.
     */
    public static CountDownTimer signCountDownTimer;

    public static Dialog showSignDetailDialog(final Context context, SignDetailEntry.DataDTO data,
                                              List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> signInList,
                                              MoneySignAdapter moneySignAdapter, MoneyFragment target) {
        // Must run before the adapter and countdown are bound, because the item click listener and
        // bindCountdown both read nextSignInfo and hasPendingSign.
        findNextSignInfo(signInList, moneySignAdapter);

        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogSignDetailBinding binding = DialogSignDetailBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // The header shows a date range built from the sign-in start date, followed by 每天登录可领取.
        binding.signDetailDate.setText(SignInTimeUtils.formatDateRange(data.getSign_in_begin_data())
                + "每天登录可领取");

        SignDetailAdapter signDetailAdapter = new SignDetailAdapter(context,
                data.getSign_in_list(), data.getSign_in_days());
        // Item taps give feedback by comparing position with signInDays. Earlier days do nothing,
        // today's item shows the countdown to the next reward or an all-claimed message, and
        // future items show how many days remain. Example: signInDays 3, tapping position 2 is
        // today, and position 5 shows 3日后可领取 (5 + 1 − 3).
        signDetailAdapter.setOnItemClickListener((viewNow, position, signInDays) -> {
            if (signInDays > position) {
                if (position + 1 == signInDays) {
                    if (nextSignInfo == null) {
                        showToast("今日奖励已全部领完", "明日再来", 0);
                        return;
                    }
                    // The countdown text is computed once at tap time and does not update while
                    // the toast is visible.
                    String timeStr = SignInTimeUtils.getCountdownText(nextSignInfo);
                    showToast("距离" + nextSignInfo.getReward() + "元红包",
                            "还剩" + timeStr, 0);
                }
            } else {
                showToast((position + 1 - signInDays) + "日后可领取", "", 0);
            }
        });

        // Four columns, and the last item spans two, so it is twice as wide as the others.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Compares against the list size at layout time; for an empty list the comparison
                // is against -1 and no item gets a double span.
                return position == data.getSign_in_list().size() - 1 ? 2 : 1;
            }
        });
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(mGridLayoutManager);
        binding.recyclerView.setAdapter(signDetailAdapter);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DisplayUtils.dp2px(context, 7), true));
        binding.signDetailToTv.setVisibility(View.GONE);

        // The label and icon reflect the stored reminder flag at the moment the dialog opens.
        if (MmkvStore.getBoolean("is_open_notice", false)) {
            binding.moneySignNoticeTv.setText("关闭提醒");
            binding.moneySignNoticeIv.setImageResource(2131231790);
        } else {
            binding.moneySignNoticeTv.setText("开启提醒");
            binding.moneySignNoticeIv.setImageResource(2131231789);
        }
        // The fragment is passed so toggleSignNotice can ask it for calendar permission when
        // access is denied.
        binding.moneySignNotice.setOnClickListener(view ->
                toggleSignNotice(context, target, signInList, binding, view));

        // Starts the countdown or shows the final message. The timer keeps running until the close
        // icon cancels it.
        bindCountdown(binding, signInList, moneySignAdapter);

        // The dialog is not cancelable, so this icon is the only way to close it and stop the
        // timer.
        binding.closeIv.setOnClickListener(view -> onSignDetailClose(dialog, view));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    /** Picks the next reward to count down to (status 4), or records whether one is claimable now (status 2). */
    public static void findNextSignInfo(List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> signInList,
                                        MoneySignAdapter moneySignAdapter) {
        // The first item with status 4 becomes the countdown target. Only when there is no target
        // does a status-2 item set hasPendingSign. Both are reset on every call.
        nextSignInfo = null;
        // Linear scan in list order, so the earliest status-4 slot wins. Example: statuses [1, 2,
        // 4, 4] pick the third item as the target.
        for (int i = 0; i < signInList.size(); i++) {
            MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO item = signInList.get(i);
            if (SignInTimeUtils.getSignInStatus(item, moneySignAdapter.mFinishedList) == 4) {
                nextSignInfo = item;
                break;
            }
        }
        hasPendingSign = false;
        // Example: statuses [1, 2, 3] leave no target, so this second scan sets hasPendingSign
        // true; statuses [1, 3] leave both unset, which bindCountdown shows as the all-claimed
        // message.
        if (nextSignInfo == null) {
            for (int i = 0; i < signInList.size(); i++) {
                MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO item = signInList.get(i);
                if (SignInTimeUtils.getSignInStatus(item, moneySignAdapter.mFinishedList) == 2) {
                    hasPendingSign = true;
                    break;
                }
            }
        }
    }

    /**
     * Has three display states. A target shows a running countdown; no target but a pending claim
     * hides the bottom text and the timer; nothing left shows the all-claimed message. When a
     * countdown ends it recomputes the target and calls itself, so successive slots chain on the
     * same binding without reopening the dialog.
     */
    public static void bindCountdown(final DialogSignDetailBinding binding,
                                     final List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> signInList,
                                     final MoneySignAdapter moneySignAdapter) {
        if (nextSignInfo == null) {
            if (hasPendingSign) {
                binding.signDetailBottom.setVisibility(View.GONE);
                binding.timeRl.setVisibility(View.GONE);
            } else {
                binding.signDetailBottom.setVisibility(View.VISIBLE);
                binding.signDetailBottom.setText("今日奖励已全部领完，明日再来");
                binding.timeRl.setVisibility(View.GONE);
            }
        } else {
            binding.timeRl.setVisibility(View.VISIBLE);
            binding.signDetailBottom.setVisibility(View.VISIBLE);
            // Milliseconds until the target slot begins; the timer below ticks once per second.
            long remaining = SignInTimeUtils.getMillisUntilBegin(nextSignInfo);
            signCountDownTimer = new CountDownTimer(remaining, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 5,025,000 ms gives 5025 s, which is 1 h, 23 min, 45 s and displays
                    // 01:23:45. The % 86400 drops whole days, so a wait longer than a day shows
                    // only the remaining hours.
                    long totalSeconds = millisUntilFinished / 1000L;
                    long hours = totalSeconds % 86400L / 3600L;
                    long minutes = totalSeconds % 3600L / 60L;
                    long seconds = totalSeconds % 60L;
                    // Two-digit zero padding, so 7 becomes 07.
                    NumberFormat format = new DecimalFormat("00");
                    binding.hour.setText(format.format(hours));
                    binding.minutes.setText(format.format(minutes));
                    binding.seconds.setText(format.format(seconds));
                    // The bottom text is rebuilt on each tick from the current target's reward.
                    binding.signDetailBottom.setText(Html.fromHtml("距离" + nextSignInfo.getReward()
                            + "元红包，还剩"));
                }

                @Override
                public void onFinish() {
                    // Recompute and rebind instead of stopping, so the dialog moves on to the next
                    // slot or the final message; the new timer replaces signCountDownTimer.
                    findNextSignInfo(signInList, moneySignAdapter);
                    bindCountdown(binding, signInList, moneySignAdapter);
                }
            }.start();
        }
    }

    // ════════════════════════════════════════════════════════════════
    //  Select dialog
    // ════════════════════════════════════════════════════════════════

    public static void showSelectDialog(final Context context) {
        // Each tab posts a MessageEvent with code 7 and a value of "1", "2" or "0", then
        // dismisses. The close button also posts "0", so for subscribers closing looks like
        // choosing the third tab. Cancelling by back or outside touch posts nothing.
        final BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogSelectlBinding binding = DialogSelectlBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(7, "1"));
                dialog.dismiss();
            }
        });

        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(7, "2"));
                dialog.dismiss();
            }
        });

        binding.tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(7, "0"));
                dialog.dismiss();
            }
        });

        binding.close.setOnClickListener(view -> onSignNoticeDismiss(dialog, view));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.show();
    }

    // ════════════════════════════════════════════════════════════════
    //  New-user guide dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showNewUserGuideDialog(final Context context) {
        // Sets reader status 1 and shows the first guide text before the dialog is built;
        // onGuideReceiveClick later moves the status to 2.
        AccountManager.getInstance().setReaderStatus(1);
        AdTextProvider.getInstance().showText(context, 2131820549);
        final HashMap<String, String> map = new HashMap<>();
        map.put("index", "1");
        // Guide step 1 is logged with index "1"; the receive handler logs index "2".
        EventReporter.logEvent("u_show_new_guid", map);

        BaseDialog dialog = new BaseDialog(context, 2131951913);
        GuideNewUserDialogBinding binding = GuideNewUserDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // A positive cash balance is shown as the amount; zero or negative falls back to a fixed
        // +12.8.
        if (AccountManager.getInstance().getCashBalance() > 0) {
            binding.moneyTv.setText("+" + AccountManager.getInstance().getCashBalance());
        } else {
            binding.moneyTv.setText("+12.8");
        }

        // Three-step flow. Tapping the center hides the first animation and reveals the second.
        // When the second animation ends, the third animation, the amount and the receive button
        // appear. Receive logs step 2, sets status 2 and dismisses.
        binding.centerView.setOnClickListener(view -> onGuideCenterClick(binding, view));
        binding.clickReceive.setOnClickListener(view -> onGuideReceiveClick(dialog, view));

        binding.lotteryView2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // ignored
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                binding.lotteryView2.setVisibility(View.GONE);
                binding.lotteryView3.setVisibility(View.VISIBLE);
                binding.moneyRl.setVisibility(View.VISIBLE);
                binding.clickReceive.setVisibility(View.VISIBLE);
                AdTextProvider.getInstance().showText(context, 2131820550);
                // Starts pulsing the guide view; the dismiss listener below hides it again.
                ViewAnimUtils.pulseView(binding.ivGuide, false);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                // ignored
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                // ignored
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ViewAnimUtils.hideView(binding.ivGuide);
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Chapter list dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showChapterListDialog(final Context context, int totalChapters,
                                               ResultCallback callBack) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogChapterListBinding binding = DialogChapterListBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        // The adapter builds totalChapters entries. A tap reports the position as a string to
        // callBack, then dismisses.
        final MlDetailAdapter mlDetailAdapter = new MlDetailAdapter(context, totalChapters);
        mlDetailAdapter.setOnItemClickListener(position ->
                onChapterSelected(callBack, dialog, position));

        // Declared as LinearLayoutManager but built as a GridLayoutManager, which extends it, so
        // the three-column grid still applies.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.gridRecycler.setLayoutManager(gridLayoutManager);
        binding.gridRecycler.setAdapter(mlDetailAdapter);
        // Three-column spacing with edges included, taken from a dimension resource.
        binding.gridRecycler.addItemDecoration(new GridSpacingItemDecoration(3,
                context.getResources().getDimensionPixelSize(2131166171), true));

        // The root layout itself closes the dialog when tapped.
        binding.dialogChapterRl.setOnClickListener(view -> onChapterListClose(dialog, view));

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Chapter reward dialog
    // ════════════════════════════════════════════════════════════════

    public static Dialog showChapterRewardDialog(final Context context,
                                                 ChapterRewardEntry chapterRewardEntry,
                                                 ResultCallback callBack) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogChapterRewardBinding binding = DialogChapterRewardBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        ChapterRewardEntry.DataDTO data = chapterRewardEntry.getData();

        // The current cash balance from the reply is shown as-is.
        binding.balanceTv.setText(String.valueOf(data.getCash_balance()));
        binding.hbBalance.setText("+" + data.getAd_reward());

        // Bonus equals ad_reward times level_ratio percent, rounded half-up to two decimals.
        // Example: ad_reward 0.35 and level_ratio 20 give 7.00 / 100 = 0.07. Only the reward_coin
        // 0 branch below displays it.
        String rewaredImmTv = BigDecimal.valueOf(data.getAd_reward())
                .multiply(BigDecimal.valueOf(data.getLevel_ratio()))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                .toString();

        // The 只领取 text shows only_reward, and tapping it goes through onForceVideoClick.
        binding.rewaredOnlyTv.setText("只领取" + data.getOnly_reward() + "元");

        // reward_coin 0 shows the current level and the computed bonus, with levelTv hidden.
        // Otherwise levelTv shows the reward_coin amount and the text reports a level increase.
        if (data.getReward_coin() == 0) {
            binding.levelTv.setVisibility(View.GONE);
            binding.chapterRewardBot1.setText(Html.fromHtml(
                    "阅读等级 <font color = '#FEDD3A'>" + data.getGame_level() + " 级</font>"));
            binding.chapterRewardBot2.setText(Html.fromHtml("红包收益 <font color = '#FEDD3A'>+"
                    + data.getLevel_ratio() + "%</font>（" + rewaredImmTv + "元)"));
        } else {
            binding.levelTv.setVisibility(View.VISIBLE);
            binding.levelTv.setText("+" + data.getReward_coin() + "元");
            binding.chapterRewardBot1.setText(Html.fromHtml(
                    "阅读等级提升到 <font color = '#FEDD3A'>" + data.getGame_level() + " 级</font>"));
            binding.chapterRewardBot2.setText(Html.fromHtml(
                    "红包收益 <font color = '#FEDD3A'>+" + data.getLevel_ratio() + "%</font>"));
        }

        // The top area opens the withdraw page of HomeActivity, the receive image runs a normal
        // reward video, and the 只领取 text runs the forced path.
        binding.chapterRewardTopLl.setOnClickListener(view -> openWithdrawPage(context, view));
        binding.receiveIv.setOnClickListener(view -> onWatchAdClick(dialog, callBack, context, view));
        binding.rewaredOnlyTv.setOnClickListener(view ->
                onForceVideoClick(dialog, data, callBack, context, view));

        // The banner frame stays hidden until a banner loads. A throw from the loader is swallowed
        // so the dialog still opens.
        binding.bannerFrame.setVisibility(View.GONE);
        try {
            loadBannerAd(context, binding.bannerFrame);
        } catch (Exception ignored) {
        }

        // The barrage defaults to on when the key has never been stored.
        if (MmkvStore.getBoolean("BARRAGE_SWITCH", true)) {
            binding.barrageView.setVisibility(View.VISIBLE);
            binding.barrageView.start();
        }

        // Releasing the shared banner on dismiss ties its lifetime to this dialog.
        dialog.setOnDismissListener(dialogInterface -> releaseBannerAd(dialogInterface));

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Blocking notice dialog (auto-dismiss or exit)
    // ════════════════════════════════════════════════════════════════

    public static void showExitDialog(final Context context, String info, long waitTime) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogNoticeContentDialogBinding binding =
                DialogNoticeContentDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);

        dialog.setCancelable(false);
        // Returning true consumes every key, including back; together with setCancelable(false)
        // only the code paths below can close it.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> true);
        binding.tvNotice.setText(info);

        // waitTime is in seconds. A positive value hides the exit button and dismisses after
        // waitTime × 1000 ms, so 3 gives 3000 ms. Zero or negative shows the exit button, which
        // finishes the activity and ends the process.
        if (waitTime > 0) {
            binding.dialogExist.setVisibility(View.GONE);
            // The delayed action may run after the activity is gone, so dismissIfAlive checks it
            // first.
            binding.dialogExist.postDelayed(() -> dismissIfAlive(context, dialog), waitTime * 1000);
        } else {
            binding.dialogExist.setVisibility(View.VISIBLE);
            binding.dialogExist.setOnClickListener(view -> exitApp(context, view));
        }

        dialog.show();
    }

    // ════════════════════════════════════════════════════════════════
    //  Open-info-protected dialog
    // ════════════════════════════════════════════════════════════════

    public static BaseDialog showOpenInfoProtectedDialog(final Context context,
                                                         CancelListener confirmListener) {
        BaseDialog dialog = new BaseDialog(context, 2131951913);
        DialogOpenInfoProtectedLayoutBinding binding =
                DialogOpenInfoProtectedLayoutBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Zero decor padding with width MATCH_PARENT lets the layout reach both screen edges;
        // height is left to the style.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        // Dimming is set through the window flag and attributes here instead of setDimAmount.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.width = -1;
        layoutParams.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(layoutParams);

        // OK logs and dismisses. Cancel logs and calls onCancel3 but does not dismiss.
        binding.dialogOk.setOnClickListener(view -> onEnterClick(dialog, view));
        binding.dialogCancel.setOnClickListener(view -> onLoginCancel(confirmListener, view));

        // Text order is head, privacy link, middle, agreement link, tail, all from string
        // resources.
        final SpannableString ssHead = new SpannableString(
                context.getResources().getString(2131886749));
        final SpannableString ssMid = new SpannableString(
                context.getResources().getString(2131886182));
        final SpannableString ssStart = new SpannableString(
                context.getResources().getString(2131886739));
        final SpannableString ssLast = new SpannableString(
                context.getResources().getString(2131886741));

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The link URLs are stored before the web page opens. The privacy link writes
                // pendingReportUrl and the agreement link writes pendingReportUrlAlt; the flag
                // has WelcomeActivity report them once the user agrees.
                AppConfigManager.pendingReportUrl = AppConfig.buildBaseUrlAlt(true);
                // key_watch_rule records that a rules page was opened from this dialog; the
                // agreement link sets it too.
                MmkvStore.putBoolean("key_watch_rule", true);
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "privacy");
                EventReporter.logEvent("u_watch_rule", map);
                Logger2.log("userRules", "close openPop");
                String URL = AppConfig.buildBaseUrlAlt(true);
                // Uses WebViewActivity instead of the X5 page used by the login dialogs, and
                // passes true to the URL builder.
                WebViewActivity.startWebViewActivity(context, URL,
                        new WebViewActivity.StartPreCall() {
                            @Override
                            public void callIntent(Intent intent) {
                                EventReporter.logEvent("u_click_show_privacy", null);
                                intent.putExtra("from", "p_user");
                                intent.putExtra("title", "隐私政策");
                                intent.putExtra("key_title_color_black", true);
                            }
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Links here are drawn in #B94646 and fake bold, and keep the default underline.
                textPaint.setColor(Color.parseColor("#B94646"));
                textPaint.setFakeBoldText(true);
            }
        };
        ssStart.setSpan(clickableSpan2, 0, ssStart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableString ssEnd = new SpannableString(
                context.getResources().getString(2131886751));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppConfigManager.pendingReportUrlAlt = AppConfig.buildBaseUrl(true);
                MmkvStore.putBoolean("key_watch_rule", true);
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "agreement");
                EventReporter.logEvent("u_watch_rule", map);
                Logger2.log("userRules", "close openPop");
                String URL = AppConfig.buildBaseUrl(true);
                WebViewActivity.startWebViewActivity(context, URL,
                        new WebViewActivity.StartPreCall() {
                            @Override
                            public void callIntent(Intent intent) {
                                EventReporter.logEvent("u_click_show_agreement", null);
                                intent.putExtra("from", "p_user");
                                intent.putExtra("title", "用户协议");
                                intent.putExtra("key_title_color_black", true);
                            }
                        });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#B94646"));
                textPaint.setFakeBoldText(true);
            }
        };
        ssEnd.setSpan(clickableSpan, 0, ssEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.dialogDescription9.append(ssHead);
        binding.dialogDescription9.append(ssStart);
        binding.dialogDescription9.append(ssMid);
        binding.dialogDescription9.append(ssEnd);
        binding.dialogDescription9.append(ssLast);
        binding.dialogDescription9.setMovementMethod(LinkMovementMethod.getInstance());
        binding.dialogDescription9.setOnLongClickListener(view -> true);

        dialog.setCanceledOnTouchOutside(false);
        // Returned without show, so the dialog appears only once the caller shows it.
        return dialog;
    }

    // ════════════════════════════════════════════════════════════════
    //  Click handlers
    // ════════════════════════════════════════════════════════════════

    public static void onSignNoticeDismiss(BaseDialog dialog, View view) {
        // Close handler of the select dialog; it posts the same "0" value as the third tab before
        // dismissing.
        EventBus.getDefault().post(new MessageEvent(7, "0"));
        dialog.dismiss();
    }

    public static void openWithdrawPage(Context context, View view) {
        // A repeated tap on the same view id is dropped.
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        // The page extra asks HomeActivity for the withdraw page; the reward dialog is not
        // dismissed.
        intent.putExtra("page", "key_withdraw_page");
        context.startActivity(intent);
    }

    /**
     * Dismisses the reward dialog, then loads a reward video on the normal slot. On reward it
     * reports with video_type tg and no_end, then updates the cash balance and chapter title text
     * from the reply. The raw reply goes to callBack only when code is 1. Ad load errors and
     * report failures are silent.
     */
    public static void onWatchAdClick(BaseDialog dialog,
                                      ResultCallback callBack,
                                      Context context,
                                      View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        EventReporter.logEvent("b_ad_show_auto_chapter", null);
        AdManager.getInstance().loadRewardVideo(new AdManager.RewardAdCallback() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onAdShow(String s) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", "tg");
                EventReporter.logEvent("b_ad_show", map);
                AdTextProvider.getInstance().showText(context, 2131820544);
                // Shown whenever the ad appears; the versionCode gate in showToast may still hide
                // it, since the content contains 红包.
                DialogHelper.showToast("观看视频", "领取大额红包", 0);
            }

            @Override
            public void onVideoComplete(String s) {
            }

            @Override
            public void onReward(String s, boolean isComplete, String stages, String groupId,
                                 String levelNum, boolean memberStatus, boolean noAdStatus) {
                HashMap<String, Object> hashMap = RewardUtils.buildAdParams(
                        stages, noAdStatus, groupId, levelNum, memberStatus, true);
                // no_end is 0 when the video played to completion and 1 when it ended early; the
                // same value goes into the request map and the logged event.
                int noEnd = isComplete ? 0 : 1;
                hashMap.put("video_type", "tg");
                hashMap.put("no_end", noEnd);

                HashMap<String, String> endMap = new HashMap<>();
                endMap.put("ad_type", "tg");
                endMap.put("no_end", String.valueOf(noEnd));
                EventReporter.logEvent("b_ad_reward", endMap);
                RewardUtils.reportAdReward(hashMap, new RewardUtils.RewardCallback() {
                    @Override
                    public void onSuccess2(String resStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(resStr);
                            int code = jsonObject.optInt("code");
                            // code 1 means success. Any other code shows the server message if
                            // present, and callBack is not called.
                            if (code == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                double cashBalance = data.optDouble("cash_balance");
                                AccountManager.getInstance().setCashBalanceValue(cashBalance);
                                // A missing bubble_balance becomes an empty title text.
                                String bubbleBalance = data.optString("bubble_balance", "");
                                ChapterConfig.setTitle(bubbleBalance);
                                if (callBack != null) {
                                    callBack.onResult(resStr);
                                }
                            } else {
                                String errTips = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(errTips)) {
                                    ToastHelper.showToast(AppContext.getContext(), errTips, 0);
                                }
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing data object ends up here; the balance
                            // stays unchanged and callBack is not called.
                            Logger2.log("DialogHelper", "Exception " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }, AdManager.getNormalSlotId(), false, null);
    }

    /** Without forced video the reward is submitted directly; otherwise a reward video is shown first. */
    public static void onForceVideoClick(BaseDialog dialog,
                                         ChapterRewardEntry.DataDTO data,
                                         ResultCallback callBack,
                                         Context context,
                                         View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        // force_video 0 posts directly to the submit endpoint and parses the reply like a video
        // reward. Any other value runs a full-slot reward video tagged force.
        if (data.getForce_video() == 0) {
            EventReporter.logEvent("b_only_chapter", null);
            RetrofitHttpManager.post("https://reader.example/game/chapter_only_submit")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            Logger2.log("DialogHelper", "refreshData onError e=" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(String o) {
                            super.onSuccess(o);
                            Logger2.log("DialogHelper", "refreshData onSuccess result=" + o);
                            try {
                                JSONObject jsonObject = new JSONObject(o);
                                int code = jsonObject.optInt("code");
                                if (code == 1) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    double cashBalance = data.optDouble("cash_balance");
                                    AccountManager.getInstance().setCashBalanceValue(cashBalance);
                                    String bubbleBalance = data.optString("bubble_balance", "");
                                    ChapterConfig.setTitle(bubbleBalance);
                                    if (callBack != null) {
                                        callBack.onResult(o);
                                    }
                                } else {
                                    String errTips = jsonObject.optString("message");
                                    if (!TextUtils.isEmpty(errTips)) {
                                        ToastHelper.showToast(AppContext.getContext(), errTips, 0);
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.log("DialogHelper", "Exception " + e.getMessage());
                            }
                        }
                    });
            // Return keeps the video path below from running as well.
            return;
        }
        EventReporter.logEvent("b_ad_force_chapter", null);
        AdManager.getInstance().loadRewardVideo(new AdManager.RewardAdCallback() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onAdShow(String s) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", "force");
                EventReporter.logEvent("b_ad_show", map);
                AdTextProvider.getInstance().showText(context, 2131820544);
                DialogHelper.showToast("观看视频", "领取大额红包", 0);
            }

            @Override
            public void onVideoComplete(String s) {
            }

            @Override
            public void onReward(String s, boolean isComplete, String stages, String groupId,
                                 String levelNum, boolean memberStatus, boolean noAdStatus) {
                HashMap<String, Object> hashMap = RewardUtils.buildAdParams(
                        stages, noAdStatus, groupId, levelNum, memberStatus, true);
                int noEnd = isComplete ? 0 : 1;
                // Same reporting as the normal video, but tagged force so the two paths can be
                // told apart in events and requests.
                hashMap.put("video_type", "force");
                hashMap.put("no_end", noEnd);

                HashMap<String, String> endMap = new HashMap<>();
                endMap.put("ad_type", "force");
                endMap.put("no_end", String.valueOf(noEnd));
                EventReporter.logEvent("b_ad_reward", endMap);
                RewardUtils.reportAdReward(hashMap, new RewardUtils.RewardCallback() {
                    @Override
                    public void onSuccess2(String resStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(resStr);
                            int code = jsonObject.optInt("code");
                            if (code == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                double cashBalance = data.optDouble("cash_balance");
                                AccountManager.getInstance().setCashBalanceValue(cashBalance);
                                String bubbleBalance = data.optString("bubble_balance", "");
                                ChapterConfig.setTitle(bubbleBalance);
                                if (callBack != null) {
                                    callBack.onResult(resStr);
                                }
                            } else {
                                String errTips = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(errTips)) {
                                    ToastHelper.showToast(AppContext.getContext(), errTips, 0);
                                }
                            }
                        } catch (Exception e) {
                            Logger2.log("DialogHelper", "Exception " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }, AdManager.getFullSlotId(), true, null);
    }

    /**
     * Both popup items launch their activity first and then dismiss the popup.
     */
    public static void openReadRecord(Context context, PopupWindow popupWindow, View view) {
        ReadRecordActivity.Companion.launch(context);
        popupWindow.dismiss();
    }

    public static void openReadClean(Context context, PopupWindow popupWindow, View view) {
        ReadCleanActivity.Companion.launch(context);
        popupWindow.dismiss();
    }

    public static void onBalanceConfirmClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public static void onGuideCenterClick(GuideNewUserDialogBinding binding, View view) {
        binding.lotteryView1.setVisibility(View.GONE);
        binding.lotteryView2.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.GONE);
    }

    /** Finishes the hosting activity and terminates the process. */
    public static void exitApp(Context context, View view) {
        try {
            // System.exit(0) runs even when the context is not an Activity or is already
            // destroyed.
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                ((Activity) context).finish();
            }
            System.exit(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * The login dialog closes in both branches; agreed[0] is the shared flag that
     * onAgreeCheckClick toggles.
     */
    public static void onWxLoginClick(BaseDialog dialog, boolean[] agreed, Context context, View view) {
        dialog.dismiss();
        if (!agreed[0]) {
            showLoginCheckDialog(context, true);
            return;
        }
        sendWxAuth(context);
    }

    public static void onAgreeCheckClick(boolean[] agreed, WxLoginDialogBinding binding, View view) {
        // Toggles the flag and swaps the image; checked and unchecked states use two image
        // resources.
        agreed[0] = !agreed[0];
        if (agreed[0]) {
            binding.checkBox.setImageResource(2131231750);
        } else {
            binding.checkBox.setImageResource(2131231749);
        }
    }

    /**
     * Dismisses only when the context is an Activity that is not destroyed; exceptions from
     * dismissing are swallowed.
     */
    public static void dismissIfAlive(Context context, BaseDialog dialog) {
        try {
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Main claim button of the partial reward dialog.
     */
    public static void onReceiveClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * Clean-book left button: reports onCancel2.
     */
    public static void onLeftBtnClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel2();
        }
    }

    /**
     * Claim button of the single-action reward dialog.
     */
    public static void onPrimaryClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * Unthrottled left button of showLeftRightDialog.
     */
    public static void onLeftCancelClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel2();
        }
    }

    public static void onLoginCancel(CancelListener cancelListener, View view) {
        // Logs with an empty map, unlike the null map used for other events.
        EventReporter.logEvent("b_click_cancel", new HashMap<>());
        if (cancelListener != null) {
            cancelListener.onCancel3();
        }
    }

    /**
     * OK in the login-check dialog.
     */
    public static void onWxLoginConfirm(BaseDialog dialog, Context context, View view) {
        dialog.dismiss();
        sendWxAuth(context);
    }

    /**
     * Sets LoginState.loginType, then sends a WeChat SendAuth request for the snsapi_userinfo
     * scope. The state string is "state" plus a random 64-bit value in hex. When sendReq returns
     * false, a toast asks the user to check the WeChat install.
     */
    private static void sendWxAuth(Context context) {
        EventReporter.logEvent("login_dialog_wx_click", null);
        Logger2.log("WXTest", "dialog show");
        LoginState.loginType = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Long.toHexString prints the value as unsigned, so a negative long gives 16 hex digits;
        // -1 gives ffffffffffffffff.
        req.state = "state" + Long.toHexString(new SecureRandom().nextLong());
        if (!new WxApiHolder(context).getWxApi().sendReq(req)) {
            ToastHelper.showToast(AppContext.getContext(), "打开微信失败，请检查微信是否安装！", 0);
        }
    }

    /**
     * Close icon of the no-ad dialog.
     */
    public static void onCloseCallback(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel2();
        }
    }

    /**
     * Receive text of the partial reward dialog: reports onCancel2.
     */
    public static void onPartialReceiveClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel2();
        }
    }

    /** Adds or removes the calendar reminders for every sign-in slot and stores the new state. */
    public static void toggleSignNotice(Context context, MoneyFragment target,
                                        List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> signInList,
                                        DialogSignDetailBinding binding, View view) {
        // Denied permission hands off to the fragment and changes nothing else.
        if (CalendarHelper.isCalendarPermissionDenied(context)) {
            target.requestCalendarPermission();
            return;
        }
        boolean isOpen = MmkvStore.getBoolean("is_open_notice", false);
        if (isOpen) {
            try {
                // Deletes by title once per slot; each slot was added as a separate event with the
                // same title.
                for (int i = 0; i < signInList.size(); i++) {
                    CalendarHelper.deleteEvent(context, "阅赚免费小说零钱提醒");
                }
                ToastHelper.showToast(context, "关闭提醒成功", 0);
                binding.moneySignNoticeTv.setText("开启提醒");
                binding.moneySignNoticeIv.setImageResource(2131231789);
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showToast(context, "关闭提醒失败，请检查日历权限是否开启", 0);
                return;
            }
        } else {
            try {
                for (int i = 0; i < signInList.size(); i++) {
                    MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO item = signInList.get(i);
                    // A false return stops at that slot: events added earlier stay in the
                    // calendar, and the stored flag is not flipped.
                    if (!CalendarHelper.addEvent(context, "阅赚免费小说零钱提醒", "",
                            item.getBegin_time(), item.getEnd_time())) {
                        ToastHelper.showToast(context, "开启提醒失败，请检查日历权限是否开启", 0);
                        return;
                    }
                }
                ToastHelper.showToast(context, "开启提醒成功", 0);
                binding.moneySignNoticeTv.setText("关闭提醒");
                binding.moneySignNoticeIv.setImageResource(2131231790);
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showToast(context, "开启提醒失败，请检查日历权限是否开启", 0);
                return;
            }
        }
        // The stored flag is flipped after either branch succeeds. The button label and icon read
        // it the next time the dialog opens.
        MmkvStore.putBoolean("is_open_notice", !isOpen);
    }

    /**
     * Unthrottled right button of showLeftRightDialog.
     */
    public static void onRightBtnClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public static void onSignDetailClose(BaseDialog dialog, View view) {
        // Copies the static timer into a local before cancelling; the field still holds the
        // cancelled timer afterwards.
        CountDownTimer timer = signCountDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        dialog.dismiss();
    }

    /**
     * The callback runs before dismiss, so the caller gets the position while the dialog is still
     * showing.
     */
    public static void onChapterSelected(ResultCallback callBack, BaseDialog dialog, int position) {
        if (callBack != null) {
            callBack.onResult(String.valueOf(position));
        }
        dialog.dismiss();
    }

    /**
     * Bottom button of the withdraw-success dialog.
     */
    public static void onHbBottomDismiss(BaseDialog dialog, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Close icon of the partial reward dialog: reports onCancel2, the same result as the receive
     * text.
     */
    public static void onHbCloseClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel2();
        }
    }

    /**
     * Logs guide step 2, sets reader status 2, dismisses, then posts a LottieRedMessageEvent
     * carrying the current cash balance.
     */
    public static void onGuideReceiveClick(BaseDialog dialog, View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("index", "2");
        EventReporter.logEvent("u_show_new_guid", map);
        AccountManager.getInstance().setReaderStatus(2);
        dialog.dismiss();
        EventBus.getDefault().post(new LottieRedMessageEvent(1, AccountManager.getInstance().getCashBalance()));
    }

    /**
     * Logs with an empty map and dismisses the info-protection dialog.
     */
    public static void onEnterClick(BaseDialog dialog, View view) {
        EventReporter.logEvent("b_click_enter", new HashMap<>());
        dialog.dismiss();
    }

    /**
     * Clean-book right button: reports onConfirm.
     */
    public static void onRightCancelClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * Close icon of the single-action reward dialog.
     */
    public static void onCloseIvClick(BaseDialog dialog, ConfirmListener confirmListener, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel2();
        }
    }

    /**
     * Close icon of the withdraw-success dialog.
     */
    public static void onCloseIvDismiss(BaseDialog dialog, View view) {
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Cancel in the login-check dialog; it only dismisses.
     */
    public static void onLayCancelClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Close icon of the book-brief dialog.
     */
    public static void onBriefCloseClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Tap on the chapter list root.
     */
    public static void onChapterListClose(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Close icon, shown only when needCancel is true.
     */
    public static void onWxLoginClose(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
