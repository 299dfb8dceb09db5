/*
 * Drives a rewards page. loadData posts for the task info and hands the payload to doSuccess,
 * which refills the sign-in slot list and chapter task list in place, sets header labels and fills
 * the level bar. Taps on a slot or task open a reward dialog, and the shared signInInfo and
 * chapter_task_info fields from the last load supply its text. Confirming plays a reward video
 * whose reward is reported (showAd), while the other choice submits the task directly
 * (signInReadReceive); both end by animating the cash gained and calling loadData again. The
 * reminder button adds or deletes calendar events behind a calendar permission request, and
 * EventBus events refresh or animate the cash display.
 */
package com.dalnora.pack.fragment.money;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.money.adapter.MoneyChapterTaskAdapter;
import com.dalnora.pack.fragment.money.adapter.MoneySignAdapter;
import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dalnora.pack.fragment.money.entry.SignDetailEntry;
import com.dalnora.pack.fragment.money.entry.SignInEntry;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.ChapterConfig;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.RewardUtils;
import com.dalnora.pack.utils.SignInTimeUtils;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentMoneyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.dialog.DialogHelper;
import app.util.AppContext;
import app.util.CalendarHelper;
import app.util.ClickThrottle;
import app.util.Logger2;
import app.util.MmkvStore;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import provider.AdTextProvider;

import net.NetworkUtils;

import lottery.LotteryManager;

import report.EventReporter;

import permission.PermissionRequester;

import ad.AdManager;

import annotations.PermissionGranted;
import annotations.PermissionDenied;
import annotations.PermissionNeverAskAgain;

/**
 * The view listeners registered in initView all route to the onClick switch below, which first
 * drops repeated taps through ClickThrottle.
 */
public class MoneyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and set to null in onDestroyView; the MessageEvent handler checks
     * for null before touching it.
     */
    private FragmentMoneyBinding binding;

    /**
     * Stored in onAttach and used for adapters, dialogs, network checks, toasts and calendar
     * calls.
     */
    private Context mContext;
    /**
     * Last payload passed to doSuccess; the chapter item click handler ignores taps while it is
     * null, so nothing happens before the first successful load.
     */
    private MoneyEntry.DataDTO cData;

    /**
     * When true, sign-in slot taps skip the status check and always open the reward dialog; only
     * the testTv click handler flips it.
     */
    boolean isOpenTest = false;

    /**
     * doSuccess clears and refills this same instance and then notifies the adapter built on it;
     * the sign detail dialog also receives it together with that adapter.
     */
    private List<MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO> moneySignList = new ArrayList<>();
    /**
     * Refilled in place by doSuccess and scanned by getChapterTaskPos and getChapterTaskNoGrayPos
     * to choose the header label, scroll target and header action.
     */
    private List<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO> chapterTaskList = new ArrayList<>();

    /**
     * Sign-in section of the last payload; showSignReadDialog reads its only_reward text when the
     * task type is "sign_in".
     */
    private MoneyEntry.DataDTO.SignInInfoDTO signInInfo;
    /**
     * Chapter task section of the last payload; showSignReadDialog reads its only_reward text for
     * every task type other than "sign_in".
     */
    private MoneyEntry.DataDTO.ChapterTaskInfoDTO chapter_task_info;

    private MoneySignAdapter moneySignAdapter;
    private MoneyChapterTaskAdapter moneyChapterAdapter;

    private LinearLayoutManager chapterManager;

    /**
     * Holds the last sign detail dialog so that a permission grant can replay the reminder click
     * on the dialog's own notice view while it is showing.
     */
    private Dialog signDetailDialog;

    private static final String TAG = "MoneyFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, then wires listeners and
        // adapters before the root view is returned.
        binding = FragmentMoneyBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Registration happens on every view creation and is balanced by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);

        binding.moneySignNotice.setOnClickListener(this);
        binding.moneySignContentDetail.setOnClickListener(this);
        binding.moneySignContentGoRead.setOnClickListener(this);
        binding.moneyReceiveFlTopGoRead.setOnClickListener(this);
        binding.moneyGradeTopGoRead.setOnClickListener(this);

        // Sets the reminder label and icon from the stored flag before any data arrives.
        updateNoticeState();

        moneySignAdapter = new MoneySignAdapter(mContext, moneySignList);
        // Builds the dialog title from the slot id: "breakfast", "lunch", "dinner" and "sleep" map
        // to a meal or bedtime label followed by "红包", so "lunch" gives "午餐红包"; an unknown id
        // gives just "红包".
        moneySignAdapter.setOnItemClickListener((view, info, infoDTOS) -> {

            StringBuilder stringBuilder = new StringBuilder();
            switch (info.getId()) {
                case "breakfast":
                    stringBuilder.append("早餐");
                    break;
                case "lunch":
                    stringBuilder.append("午餐");
                    break;
                case "dinner":
                    stringBuilder.append("晚餐");
                    break;
                case "sleep":
                    stringBuilder.append("睡前");
                    break;
                default:
                    break;
            }
            stringBuilder.append("红包");

            // Test mode returns here, so it never reaches the row refresh at the end of this
            // handler.
            if (isOpenTest) {
                showSignReadDialog(stringBuilder.toString(), info.getId(), info.getReward(), "sign_in");
                return;
            }

            // SignInTimeUtils works the status out from this slot and the whole slot list: 1
            // already claimed, 2 claimable and opens the reward dialog, 3 timed out, 4 not started
            // yet with a countdown text; any other value shows nothing.
            int status = SignInTimeUtils.getSignInStatus(info, infoDTOS);

            if (status == 1) {
                DialogHelper.showToast("红包已领取", "继续阅读领取", 0);
            } else if (status == 2) {
                showSignReadDialog(stringBuilder.toString(), info.getId(), info.getReward(), "sign_in");
            } else if (status == 3) {
                DialogHelper.showToast("红包已超时", "继续阅读领取", 0);
            } else if (status == 4) {
                DialogHelper.showToast("红包未开始", SignInTimeUtils.getCountdownText(info) + "后领取", 28);
            }
            // Runs after every non-test tap, so all slot rows are rebound whichever branch was
            // taken.
            moneySignAdapter.notifyItemRangeChanged(0, moneySignList.size());
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.moneySignRecyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the notify calls in doSuccess and the click handlers redraw rows
        // without change animations.
        binding.moneySignRecyclerView.setItemAnimator(null);
        binding.moneySignRecyclerView.setAdapter(moneySignAdapter);

        moneyChapterAdapter = new MoneyChapterTaskAdapter(mContext, chapterTaskList);
        moneyChapterAdapter.setOnItemClickListener(new MoneyChapterTaskAdapter.MoneyChapterItemClickListener() {
            @Override
            public void onItemClick(View view, MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO info) {
                // Taps that arrive before the first successful load are ignored.
                if (cData == null) return;
                if (info.getStatus() == 0) {
                    // Chapters still to read are the task's chapter_task_minute minus today's read
                    // count; a task needing 10 with 7 read shows "继续阅读3章". Status values other
                    // than 0 and 1 do nothing.
                    int def = info.getChapter_task_minute() - cData.getChapter_task_info().getRead_chapter_count();
                    DialogHelper.showToast("继续阅读" + def + "章", "即可领取奖励哦", 0);
                } else if (info.getStatus() == 1) {
                    // Reward type 0 opens the red packet dialog; any other type opens the lottery
                    // dialog, which is given loadData to call afterwards.
                    if (info.getChapter_task_reward_type() == 0) {
                        showSignReadDialog("阅读红包", info.getId(), info.getChapter_task_money(), "chapter_task");
                    } else {
                        LotteryManager.showLotteryDialog(mContext, info.getId(), "chapter_task", MoneyFragment.this::loadData);
                    }
                }
            }
        });
        chapterManager = new LinearLayoutManager(mContext);
        chapterManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.moneyReceiveFlRecyclerView.setLayoutManager(chapterManager);
        binding.moneyReceiveFlRecyclerView.setItemAnimator(null);
        binding.moneyReceiveFlRecyclerView.setAdapter(moneyChapterAdapter);
        // Turns off nested scrolling so this horizontal list does not take part in its parent's
        // scrolling.
        binding.moneyReceiveFlRecyclerView.setNestedScrollingEnabled(false);

        // The label names the state the next tap switches to: while test mode is off it reads
        // "测试开", and after a tap turns it on it reads "测试关".
        binding.testTv.setOnClickListener(v -> {
            if (!isOpenTest) {
                binding.testTv.setText("测试关");
            } else {
                binding.testTv.setText("测试开");
            }
            isOpenTest = !isOpenTest;
        });

        // isOpenTest starts false, so the first label is always "测试开".
        if (!isOpenTest) {
            binding.testTv.setText("测试开");
        }
    }

    /**
     * The reminder tap sets this to false, so the next onResume skips one reload (for example
     * after the permission or calendar screens) and sets it back to true for later resumes.
     */
    private boolean isRefresh = true;

    /**
     * Reloads each time the page becomes visible, except while the inherited isFirstEnter flag is
     * set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirstEnter) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            loadData();
        } else {
            isRefresh = true;
        }
    }

    /**
     * Does nothing while the page is not visible to the user. Without a network it takes the error
     * path and makes no request. On a response with code 1 it parses the body with Gson, then
     * calls doSuccess and updates ChapterConfig; any other code shows the server message if it is
     * non-empty, and a parse exception takes the error path.
     */
    private void loadData() {
        boolean isVisibleToUser = getUserVisibleHint();
        if (!isVisibleToUser) return;
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        String url = "https://api.example/tasks/task_info";
        RetrofitHttpManager.post(url).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                set404Visibility(true);
                Logger2.log(TAG, "refreshData onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger2.log(TAG, "refreshData onSuccess result=" + result);
                try {
                    set404Visibility(false);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        MoneyEntry moneyEntry = GsonUtils.getGson().fromJson(result, MoneyEntry.class);
                        MoneyEntry.DataDTO data = moneyEntry.getData();
                        if (data != null) {
                            doSuccess(data);
                            // Gson has already produced non-null data, so the "data" object is
                            // present; its chapter section is handed to ChapterConfig as raw JSON
                            // after the views are filled.
                            ChapterConfig.setConfig(jsonObject.optJSONObject("data").optJSONObject("chapter_task_info"));
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastHelper.showToast(AppContext.getContext(), message, 0);
                        }
                    }
                } catch (Exception e) {
                    Logger2.log(TAG, "Exception " + e.getMessage());
                    set404Visibility(true);
                }
            }
        });
    }

    /**
     * 播放激励视频，奖励上报成功后刷新数据
     */
    private void showAd(String taskId, String adType) {
        // Requests a reward video on the normal slot. Only onAdShow and onReward act; the error
        // and completion callbacks are empty.
        AdManager.getInstance().loadRewardVideo(new AdManager.RewardAdCallback() {
            @Override
            public void onAdShow(String token) {
                // Reports the show event tagged with the task type that was passed in as adType,
                // then shows a text resource and a toast prompting the user to watch.
                final HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", adType);
                EventReporter.report("b_ad_show", params);

                AdTextProvider.getInstance().showText(mContext, 2131820544);

                DialogHelper.showToast("观看视频", "领取大额红包", 0);

            }

            @Override
            public void onReward(String ad_key, boolean is_end, String sk, String req_id, String ad_type, boolean has_reported, boolean has_rewarded) {
                // RewardUtils builds the base reward parameters from the callback values, and this
                // method then adds video_type, no_end and task_id.
                final HashMap<String, Object> map = RewardUtils.buildAdParams(sk, has_rewarded, req_id, ad_type, has_reported, true);

                // Inverts is_end: a finished video sends 0 and an unfinished one sends 1, both in
                // the report map and in the event parameters.
                int no_end = is_end ? 0 : 1;
                map.put("video_type", adType);
                map.put("no_end", no_end);
                map.put("task_id", taskId);

                final HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", adType);
                params.put("no_end", String.valueOf(no_end));

                EventReporter.report("b_ad_reward", params);

                // Only a response code of 1 changes state. It stores the new cash balance and
                // bubble title, plays the cash animation and reloads the page. Another code shows
                // the server message, and onFailure does nothing.
                RewardUtils.reportAdReward(map, new RewardUtils.RewardCallback() {
                    @Override
                    public void onSuccess2(String baseResult) {
                        try {
                            set404Visibility(false);
                            JSONObject jsonObject = new JSONObject(baseResult);
                            int code = jsonObject.optInt("code");
                            if (code == 1) {
                                // getJSONObject throws when "data" is missing, which ends in the
                                // catch below; a missing cash field comes back from optDouble as
                                // NaN.
                                double cash_balance = jsonObject.getJSONObject("data").optDouble("cash_balance");
                                double add_cash_balance = jsonObject.getJSONObject("data").optDouble("cash_reward");
                                AccountManager.getInstance().setCashBalanceValue(cash_balance);
                                ChapterConfig.setTitle(jsonObject.getJSONObject("data").optString("bubble_balance", ""));
                                // Calls the event handler directly instead of posting to the bus,
                                // so only this fragment plays the gained-cash animation.
                                onMessageEvent(new LottieRedMessageEvent(5, add_cash_balance));
                                loadData();
                            } else {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastHelper.showToast(AppContext.getContext(), message, 0);
                                }
                            }
                        } catch (Exception e) {
                            Logger2.log(TAG, "Exception " + e.getMessage());
                            set404Visibility(true);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onVideoComplete(String token) {

            }
        }, AdManager.getNormalSlotId(), false, null);
    }

    private void doSuccess(MoneyEntry.DataDTO data) {
        // cData is assigned before the null check, so a null payload also clears it and the
        // chapter item click handler then ignores taps.
        cData = data;
        if (data == null) return;

        signInInfo = data.getSign_in_info();
        binding.moneySignContentDays.setText("已连续签到" + signInInfo.getSign_in_days() + "天");
        binding.moneySignContentTome.setText("明日签到可领取" + signInInfo.getCheck_in_total() + "元红包");
        moneySignList.clear();
        moneySignList.addAll(signInInfo.getInfo());
        // Passes the section's finished value to the sign adapter before the list is rebound.
        moneySignAdapter.setFinished(signInInfo.getFinished());
        moneySignAdapter.notifyDataSetChanged();

        chapter_task_info = data.getChapter_task_info();
        binding.moneyChapterFlContentDe.setText("今日已读" + chapter_task_info.getRead_chapter_count() + "章");
        chapterTaskList.clear();
        chapterTaskList.addAll(chapter_task_info.getInfo());

        // The header label and the header button's action in onClick both come from
        // getChapterTaskPos, so "点击领取" is shown exactly when a tap on it will claim a task.
        if (getChapterTaskPos() >= 0) {
            binding.moneyReceiveFlTopGoRead.setText("点击领取");
        } else {
            binding.moneyReceiveFlTopGoRead.setText("去读书");
        }
        moneyChapterAdapter.notifyDataSetChanged();

        // Scrolls to the first task that is still open or claimable. The scroll is posted to the
        // view's queue, so it runs after the notifyDataSetChanged pass above.
        int noGrayPos = getChapterTaskNoGrayPos();
        if (noGrayPos >= 0) {
            binding.moneyReceiveFlRecyclerView.post(() -> binding.moneyReceiveFlRecyclerView.smoothScrollToPosition(noGrayPos));
        }

        //没有升级信息时隐藏升级栏
        MoneyEntry.DataDTO.LevelUpgradeInfoDTO level_upgrade_info = data.getLevel_upgrade_info();
        if (level_upgrade_info == null || TextUtils.isEmpty(level_upgrade_info.getDesc())) {
            binding.moneyBottomLlGrade.setVisibility(View.GONE);
        } else {
            binding.moneyBottomLlGrade.setVisibility(View.VISIBLE);
            // Renders the level number in an orange font tag inside the "阅读等级" title.
            binding.moneyGradeTopTv.setText(Html.fromHtml("阅读等级 " + "<font color = '#F79317'>" + level_upgrade_info.getLevel() + "</font> 级"));
            binding.moneyGradeContentDe.setText(Html.fromHtml(level_upgrade_info.getDesc()));

            // A description containing "基金" shows a percentage. Multiplying before the integer
            // division keeps precision, so 30 of 120 chapters gives 30*100/120 = 25, shown as
            // "25%", and 7 of 9 truncates to "77%". A required count of 0 shows "0%", as the bar.
            if (level_upgrade_info.getDesc().contains("基金")) {
                int need = level_upgrade_info.getNeed_read_chapter_count();
                binding.tvProgress.setText((need == 0 ? 0 : level_upgrade_info.getRead_chapter_count() * 100 / need) + "%");
            } else {
                // Other descriptions show raw counts, so 30 read of 120 shows "30/120".
                binding.tvProgress.setText(level_upgrade_info.getRead_chapter_count() + "" + "/" + level_upgrade_info.getNeed_read_chapter_count());
            }
            // The bar takes the raw counts as its max and progress, whichever text format was
            // chosen above.
            binding.taskProgress.setMax(level_upgrade_info.getNeed_read_chapter_count());
            binding.taskProgress.setProgress(level_upgrade_info.getRead_chapter_count());
        }
    }

    /**
     * Returns the index of the first task with status 0 or 1, or -1 for an empty or null list;
     * statuses [2, 2, 0, 1] give 2.
     */
    private int getChapterTaskNoGrayPos() {
        if (chapterTaskList == null) return -1;
        for (int i = 0; i < chapterTaskList.size(); i++) {
            MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO info = chapterTaskList.get(i);
            if (info.getStatus() == 0 || info.getStatus() == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first claimable task, with status 1, or -1 if none; statuses [2, 2,
     * 0, 1] give 3.
     */
    private int getChapterTaskPos() {
        if (chapterTaskList == null) return -1;
        for (int i = 0; i < chapterTaskList.size(); i++) {
            MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO info = chapterTaskList.get(i);
            if (info.getStatus() == 1) {
                return i;
            }
        }
        return -1;
    }

    private void set404Visibility(boolean state) {
    }

    /**
     * Posts for the sign-in detail list. On code 1 it opens the detail dialog with the shared slot
     * list, its adapter and this fragment, and it keeps the dialog so that a later permission
     * grant can find it.
     */
    private void showSignDetail() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        String url = "https://api.example/tasks/sign_in_list";
        RetrofitHttpManager.post(url).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                set404Visibility(true);
                Logger2.log(TAG, "refreshData onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger2.log(TAG, "refreshData onSuccess result=" + result);
                try {
                    set404Visibility(false);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        SignDetailEntry signDetailEntry = GsonUtils.getGson().fromJson(result, SignDetailEntry.class);
                        SignDetailEntry.DataDTO data = signDetailEntry.getData();
                        signDetailDialog = DialogHelper.showSignDetailDialog(mContext, data, moneySignList, moneySignAdapter, MoneyFragment.this);
                        // Closing the dialog rereads the stored reminder flag, so the page label
                        // matches any change made while the dialog was open.
                        signDetailDialog.setOnDismissListener(dialogInterface -> updateNoticeState());
                    } else {
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastHelper.showToast(AppContext.getContext(), message, 0);
                        }
                    }
                } catch (Exception e) {
                    Logger2.log(TAG, "Exception " + e.getMessage());
                    set404Visibility(true);
                }
            }
        });
    }

    /**
     * taskType selects which section's only_reward text is shown, and it is also passed to showAd
     * as the ad type.
     */
    private void showSignReadDialog(String text, String taskId, String reward, String taskType) {

        String text2 = "";
        if (taskType.equals("sign_in")) {
            text2 = signInInfo.getOnly_reward();
        } else {
            text2 = chapter_task_info.getOnly_reward();
        }

        // Confirming plays the reward video through showAd; the other choice, onCancel2, claims
        // the reward directly without a video.
        DialogHelper.showPartialRewardDialog(mContext, text, reward, text2, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                showAd(taskId, taskType);
            }

            @Override
            public void onCancel2() {
                signInReadReceive(taskId, taskType);
            }
        });
    }

    /**
     * 不看视频直接领取任务奖励
     */
    private void signInReadReceive(String taskId, String taskType) {
        // Sends the task type and id as a JSON business_data field. The response is handled like
        // the ad path: code 1 updates the balance and bubble title, animates the reward and
        // reloads.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        String url = "https://api.example/tasks/task_only_submit";

        HashMap<String, String> businessData = new HashMap<>();
        businessData.put("task_type", taskType);
        businessData.put("task_id", taskId);

        // The JSON is AES-encrypted only while AppConfigManager.encryptResponses is set; otherwise
        // it is sent as plain JSON.
        String businessDataStr = AppConfigManager.encryptResponses ? AesUtils.encrypt(new Gson().toJson(businessData)):new Gson().toJson(businessData);
        ((PostRequest) RetrofitHttpManager.post(url).params("business_data", businessDataStr))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        set404Visibility(true);
                        Logger2.log(TAG, "refreshData onError e=" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger2.log(TAG, "refreshData onSuccess result=" + result);
                        try {
                            set404Visibility(false);
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            if (code == 1) {
                                SignInEntry signInEntry = GsonUtils.getGson().fromJson(result, SignInEntry.class);
                                SignInEntry.DataDTO dataDTO = signInEntry.getData();
                                AccountManager.getInstance().setCashBalanceValue(dataDTO.getCash_balance());
                                ChapterConfig.setTitle(dataDTO.getBubble_balance());
                                onMessageEvent(new LottieRedMessageEvent(5, dataDTO.getCash_reward()));
                                loadData();
                            } else {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastHelper.showToast(AppContext.getContext(), message, 0);
                                }
                            }
                        } catch (Exception e) {
                            Logger2.log(TAG, "Exception " + e.getMessage());
                            set404Visibility(true);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the throttle window are dropped before any
        // branch runs.
        if (ClickThrottle.isRepeat(v.getId())) return;
        switch (v.getId()) {
            case R.id.money_sign_notice:
                isRefresh = false;
                // While a calendar permission is denied, the flow goes to the permission request
                // and stops here. OnMPermissionGranted then replays this click on whichever notice
                // view is showing.
                if (CalendarHelper.isCalendarPermissionDenied(mContext)) {
                    requestCalendarPermission();
                    return;
                }
                // The stored flag picks the branch: true deletes events under the fixed reminder
                // title, false adds events.
                boolean isOpenNotice = MmkvStore.getBoolean("is_open_notice", false);
                if (isOpenNotice) {
                    try {
                        for (int i = 0; i < moneySignList.size(); i++) {
                            CalendarHelper.deleteEvent(mContext, "阅赚免费小说零钱提醒");
                        }
                        ToastHelper.showToast(mContext, "关闭提醒成功", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.showToast(mContext, "关闭提醒失败，请检查日历权限是否开启", 0);
                        return;
                    }
                } else {
                    try {
                        // Adds one calendar event per sign-in slot with that slot's begin and end
                        // times. The first add that returns false stops the loop with a toast, and
                        // events added before it remain.
                        for (int i = 0; i < moneySignList.size(); i++) {
                            MoneyEntry.DataDTO.SignInInfoDTO.InfoDTO info = moneySignList.get(i);
                            boolean result = CalendarHelper.addEvent(mContext, "阅赚免费小说零钱提醒", "", info.getBegin_time(), info.getEnd_time());
                            if (!result) {
                                ToastHelper.showToast(mContext, "开启提醒失败，请检查日历权限是否开启", 0);
                                return;
                            }
                        }
                        ToastHelper.showToast(mContext, "开启提醒成功", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.showToast(mContext, "开启提醒失败，请检查日历权限是否开启", 0);
                        return;
                    }
                }
                // The flag is toggled after either branch finishes. A failed add or a calendar
                // call that throws returns first and leaves it unchanged.
                MmkvStore.putBoolean("is_open_notice", !isOpenNotice);
                updateNoticeState();

                break;
            case R.id.money_sign_content_detail:
                showSignDetail();
                break;
            case R.id.money_receive_fl_top_go_read:
                // A claimable task starts the same reward flow as tapping its list item. With none
                // claimable, a code-2 event with a page key is posted; this fragment's own handler
                // reacts only to codes 5 and 6.
                int chapterTaskPos = getChapterTaskPos();
                if (chapterTaskPos >= 0) {
                    MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO infoDTO = chapterTaskList.get(chapterTaskPos);
                    if (infoDTO.getChapter_task_reward_type() == 0) {
                        showSignReadDialog("阅读红包", infoDTO.getId(), infoDTO.getChapter_task_money(), "chapter_task");
                    } else {
                        LotteryManager.showLotteryDialog(mContext, infoDTO.getId(), "chapter_task", this::loadData);
                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
                }
                break;
            case R.id.money_grade_top_go_read:
                // Posts the same code-2 page event as the chapter header button does when no task
                // is claimable.
                EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
                break;
        }
    }

    /**
     * The label names the action a tap will take: "关闭提醒" while reminders are on and "开启提醒" while
     * they are off. Each state also sets its own icon resource.
     */
    private void updateNoticeState() {
        boolean isOpenNotice = MmkvStore.getBoolean("is_open_notice", false);
        if (isOpenNotice) {
            binding.moneySignNoticeTv.setText("关闭提醒");
            binding.moneySignNoticeIv.setImageResource(2131231790);
        } else {
            binding.moneySignNoticeTv.setText("开启提醒");
            binding.moneySignNoticeIv.setImageResource(2131231789);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the bus and drops the binding, matching the registration in initView, so the
        // bus no longer calls the handlers.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Codes 5 and 6 both refresh the cash shown in the title view; the binding check skips events
     * that arrive after the view is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.messageCode == 5 && binding != null) {
            binding.titleView.refreshCash();
        } else if (event.messageCode == 6 && binding != null) {
            binding.titleView.refreshCash();
        }
    }

    /**
     * Code 5 sets the "+amount" toast text and floating icons, then animates from the toast toward
     * the title's cash icon. The reward flows call it directly, and the bus can also deliver it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        if (event.messageCode == 5) {
            binding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.format(event.cash, true));
            RewardUtils.addFloatingIcons(mContext, binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, true, 1);
            double coin = event.cash;
            binding.rewardCashToast.rewardCashToastTitle.setText("恭喜获得");
            RewardUtils.showAdWithAnimation(mContext, binding.rlCashAnim, null, binding.titleView.binding.cashImg, null, binding.rewardCashToast.getRoot(), binding.titleView.binding.titleLeftRl, 1, coin, true, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the calendar request code are forwarded, and PermissionRequester then
        // calls the method annotated with that code.
        if (requestCode == CALENDAR_PERMISSION_REQUEST_CODE) {
            PermissionRequester.dispatchFragmentResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Must equal the 111 in the three permission annotations below; changing one without the
     * others stops the callbacks from being matched.
     */
    public static final int CALENDAR_PERMISSION_REQUEST_CODE = 111;

    public void requestCalendarPermission() {
        PermissionRequester.newInstance(this)
                .setRequestCode(CALENDAR_PERMISSION_REQUEST_CODE)
                .setPermissions(CalendarHelper.permissions)
                .execute();
    }

    /**
     * Replays the reminder tap after a grant, so the toggle goes on without a second tap. The
     * dialog's notice view is used while the dialog is showing, and the page's button otherwise.
     */
    @PermissionGranted(111)
    public void OnMPermissionGranted() {
        if (signDetailDialog != null && signDetailDialog.isShowing()) {
            signDetailDialog.findViewById(R.id.money_sign_notice).performClick();
        } else {
            binding.moneySignNotice.performClick();
        }
    }

    @PermissionDenied(111)
    public void OnMPermissionDenied() {
    }

    /**
     * A permanent denial only shows a toast pointing to the settings page, while a plain denial
     * does nothing.
     */
    @PermissionNeverAskAgain(111)
    public void OnMPermissionNeverAskAgain() {
        ToastHelper.showUpdatedToast(mContext, "该权限已被永久拒绝，可在设置页面重新开启", 1);
    }

    @Override
    public String getPageId() {
        // Returns the fixed page identifier "p_money" that BaseFragment asks for.
        return "p_money";
    }
}
