/*
 * Fragment for the withdrawal page: it asks a server endpoint for the user's cash withdrawal data
 * and fills the header, a three-column grid of withdrawal tiers and the panel for the selected
 * tier. refreshData loads the data into cData and cashList and redraws the page.
 * choiceIndexFromList then selects the tier whose cash equals the account's extract_ratio, and a
 * grid tap selects another tier through choiceIndex. The withdraw button checks login and the
 * tier's click_desc before withDraw sends the request, which ends in a refresh. Refreshes also run
 * on resume, on becoming visible, on a PersonRefreshMessageEvent and on an account change.
 */
package com.dalnora.pack.fragment.withdraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.withdraw.adapter.CashingInfoAdapter;
import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.WithdrawRequestUtils;
import com.dalnora.pack.utils.ViewAnimUtils;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentWithdrawBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.dialog.DialogHelper;
import net.NetworkUtils;
import app.util.AppContext;
import app.util.ChannelHelper;
import app.util.ClickThrottle;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

public class WithDrawFragment extends BaseFragment implements View.OnClickListener, AccountManager.AccountListener {
    private static final String TAG = "WithDrawFragment";

    private final DecimalFormat df = new DecimalFormat("0.00");
    private FragmentWithdrawBinding binding;
    /**
     * Holds the latest successful response data. It stays null until the first code-1 load, and
     * the click and withdraw paths test it before use.
     */
    private ExtraCashEntity.DataDTO cData;
    private ExtraCashEntity cashEntity;
    /**
     * This same list object goes to the adapter's constructor and is cleared and refilled in
     * place, never reassigned, before notifyDataSetChanged.
     */
    private ArrayList<ExtraCashEntity.DataDTO.InfoDTO> cashList = new ArrayList<>();
    private Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index into cashList of the chosen tier. It survives refreshes, so setWithDraw checks its
     * range against the new list.
     */
    private int selectIndex = 0;

    private CashingInfoAdapter cashingInfoAdapter;

    @Override
    public void updatePublicMsg() {

    }

    @Override
    public void updateAccountInfo() {

    }

    @Override
    public void addMoneyListener() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept for network checks, the adapter, activity launches and the
        // HomeActivity cast in setUserVisibleHint.
        this.mContext = context;
    }

    /**
     * The adapter, the stored index and the panel must change together, so every tier choice goes
     * through here.
     */
    private void choiceIndex(int index) {
        cashingInfoAdapter.setSelectedIdx(index);
        selectIndex = index;
        setWithDraw();
    }

    private void choiceIndexFromList() {
        // The first tier whose cash equals extract_ratio exactly wins. If none matches, the
        // selection and panel stay unchanged.
        for (int i = 0; i <= cashList.size() - 1; i++) {
            ExtraCashEntity.DataDTO.InfoDTO dto = cashList.get(i);
            if (cData.getExtract_ratio() == dto.getCash()) {
                choiceIndex(i);
                return;
            }
        }
    }

    private void initViews() {
        binding.withdrawSet.setOnClickListener(this);

        updateAccount();
        binding.withdrawRecord.setOnClickListener(this);
        binding.tvCashing.setOnClickListener(this);

        cashingInfoAdapter = new CashingInfoAdapter(mContext, cashList);
        cashingInfoAdapter.setOnItemClickListener(position -> choiceIndex(position));
        // Three columns, matching the span count given to GridSpacingItemDecoration below.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.gridCashing.setLayoutManager(linearLayoutManager);
        binding.gridCashing.setAdapter(cashingInfoAdapter);
        binding.gridCashing.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelSize(R.dimen.w_35), true));
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Returns early when the fragment is not marked visible, so onResume on a hidden page
        // sends no request.
        if (!getUserVisibleHint()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        // Updates the account header first, so it is current even when the request then fails.
        updateAccount();

        RetrofitHttpManager.post("https://reader-api.example/behaviors/extract_cash_info")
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
                            // The error state is cleared as soon as any reply arrives. A code
                            // other than 1 (a missing code counts as 0) leaves the earlier data on
                            // screen.
                            set404Visibility(false);
                            JSONObject jsobjet = new JSONObject(result);
                            int code = jsobjet.optInt("code", 0);
                            if (code == 1) {
                                cashEntity = GsonUtils.getGson().fromJson(result, ExtraCashEntity.class);
                                ExtraCashEntity.DataDTO data = cashEntity.getData();
                                if (data != null) {
                                    cData = data;
                                    binding.txtUserLevel.setText("LV." + data.getUser_level());
                                    if (data.getCash_balance() >= 1000) {
                                        binding.withdrawBalanceTv.setTextSize(30);
                                    } else {
                                        binding.withdrawBalanceTv.setTextSize(30);
                                    }
                                    binding.withdrawBalanceTv.setText(String.valueOf(data.getCash_balance()));

                                    // Turns the ratio into a percentage without trailing zeros.
                                    // For example, 0.5 becomes "50" and 0.07 becomes "7".
                                    String extract_ratio = BigDecimal.valueOf(data.getExtract_ratio()).movePointRight(2).stripTrailingZeros().toPlainString();

                                    binding.withdrawBalanceTopTv.setText(Html.fromHtml("阅读等级<font color = '#EA3F61'>" + data.getGame_level() + "级</font>，" + "红包可按<font color = '#EA3F61'>" + extract_ratio + "%</font>全部打款"));
                                    // The tier list is replaced here, before setWithDraw and
                                    // choiceIndexFromList read it.
                                    cashList.clear();
                                    cashList.addAll(data.getInfo());

                                    cashingInfoAdapter.notifyDataSetChanged();
                                    // Redraws the panel with the kept selectIndex against the new
                                    // list. choiceIndexFromList below may then move it to the tier
                                    // that matches the ratio.
                                    setWithDraw();

                                    if (!TextUtils.isEmpty(cData.getNotes())) {
                                        binding.noticeDesc.setText(Html.fromHtml(cData.getNotes()));

                                        // The fixed rule text is set only when the server notes
                                        // are non-empty, statusCode is 1 and the build channel is
                                        // "vivo".
                                        if (AppConfigManager.statusCode == 1) {
                                            String channel = ChannelHelper.getChannel(AppContext.getContext());
                                            if ("vivo".equals(channel)) {
                                                binding.noticeDescMarket.setText(Html.fromHtml("您可满足对应提现比例要求后进行提现，具体规则如下<br>" + "(1)1%提现：红包的兑换比例为100:1，即100元红包=1元人民币；<br>" + "(2)1.2%提现：红包的兑换比例为100:1.2，即100元红包=1.2元人民币，用户需要满足观看等级达到5级；<br>" + "(3)1.5%提现：红包的兑换比例为100:1.5，即100元红包=1.5元人民币，用户需要满足观看等级达到15级；<br>" + "(4)30%提现：红包的兑换比例为100:30，即100元红包=30元人民币，用户需要依次满足观看等级达到25级，累计登录10天且每天阅读80章，用户等级达到31级；<br>" + "(5)100%提现：红包的兑换比例为100:100，即100元红包=100元人民币，用户需要依次满足观看等级达到30级，累计登录20天且每天阅读80章，用户等级达到32级；<br>" + "(6)200%提现：红包的兑换比例为100:200，即100元红包=200元人民币，用户需要依次满足观看等级达到35级，累计登录30天且每天阅读80章，用户等级达到33级"));
                                            }
                                        }
                                    }

                                    choiceIndexFromList();
                                }
                            }
                        } catch (Exception e) {
                            // JSON, Gson and parse errors raised anywhere in the success path,
                            // including setWithDraw, end here and show the error state.
                            Logger2.log(TAG, "Exception " + e.getMessage());
                            set404Visibility(true);
                        }
                    }
                });
    }

    private void set404Visibility(boolean b) {

    }

    /**
     * 设置提现信息
     */
    private void setWithDraw() {
        // An empty list or a stale index skips the whole panel update, leaving the previous tier's
        // amount and texts.
        if (selectIndex >= 0 && selectIndex < cashList.size()) {
            ExtraCashEntity.DataDTO.InfoDTO info = cashList.get(selectIndex);
            // The balance times the tier's cash is multiplied by 10.00 (10000/1000) and divided by
            // 10 with DOWN, so the result is that product truncated to two decimals. A balance of
            // 1234.5 at cash 0.015 gives 18.5175, which truncates to 18.51.
            BigDecimal valueTotal = BigDecimal.valueOf(cData.getCash_balance()).multiply(BigDecimal.valueOf(info.getCash())).multiply(BigDecimal.valueOf(10000).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP)).divide(BigDecimal.valueOf(10), 2, RoundingMode.DOWN);

            // String.valueOf on a double drops trailing zeros, so 18.50 shows as "18.5".
            double total = valueTotal.doubleValue();
            if (total >= 1000) {
                binding.withdrawWxTv.setTextSize(34);
            } else {
                binding.withdrawWxTv.setTextSize(36);
            }
            binding.withdrawWxTv.setText(String.valueOf(total));
            ExtraCashEntity.DataDTO.InfoDTO.DescDtO desc = info.getDesc();
            // A null desc leaves all tip texts as they were. An empty desc1 also keeps the old
            // tipsDesc text, while desc3 alone decides whether tipsDesc2 is shown.
            if (desc != null) {
                if (!TextUtils.isEmpty(desc.getDesc1())) {
                    StringBuilder sb = new StringBuilder(desc.getDesc1());
                    if (!TextUtils.isEmpty(desc.getDesc2())) {
                        sb.append("<br>").append(desc.getDesc2());
                    }
                    binding.tipsDesc.setText(Html.fromHtml(sb.toString()));
                }
                if (!TextUtils.isEmpty(desc.getDesc3())) {
                    binding.tipsDesc2.setVisibility(View.VISIBLE);
                    binding.tipsDesc2.setText(Html.fromHtml(desc.getDesc3()));
                } else {
                    binding.tipsDesc2.setVisibility(View.GONE);
                }
            }
            ExtraCashEntity.DataDTO.InfoDTO.ProgressDTO progress = info.getProgress();
            if (progress != null) {
                if (!TextUtils.isEmpty(progress.getProgress1())) {
                    binding.withdrawProgress.setMax(100);
                    // The bar takes the value truncated toward zero, while the label shows the raw
                    // string: "37.8" gives a bar at 37 and the label "37.8%". A non-numeric string
                    // makes parseDouble throw, and when this runs from refreshData that lands in
                    // its catch block.
                    double v = Double.parseDouble(progress.getProgress1());
                    int i = (int) v;
                    binding.withdrawProgress.setProgress(i);
                    binding.tvProgress.setText(progress.getProgress1() + "%");
                }
                // Only the second bar is hidden when its value is empty. The first bar keeps its
                // earlier value when progress1 is empty.
                if (!TextUtils.isEmpty(progress.getProgress2())) {
                    binding.withdrawProgress2.setVisibility(View.VISIBLE);
                    binding.tvProgress2.setVisibility(View.VISIBLE);

                    binding.withdrawProgress2.setMax(100);
                    double v = Double.parseDouble(progress.getProgress2());
                    int i = (int) v;
                    binding.withdrawProgress2.setProgress(i);
                    binding.tvProgress2.setText(progress.getProgress2() + "%");
                } else {
                    binding.withdrawProgress2.setVisibility(View.GONE);
                    binding.tvProgress2.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Reads the avatar, name and id from the AccountManager singleton each time, so the header
     * follows the current account.
     */
    private void updateAccount() {
        ImageLoaderUtil.loadBlurred(binding.imgUserAvatar, AccountManager.getInstance().getAvatarUrl(), R.drawable.im_icon_error);
        binding.txtUserNickName.setText(AccountManager.getInstance().getUname());
        binding.txtUserId.setText("ID:" + AccountManager.getInstance().getUid());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A click that ClickThrottle reports as a repeat for this view id is ignored.
        if (ClickThrottle.isRepeat(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.withdraw_set:
                PersonalSettingsActivity.Companion.launch(mContext);
                break;
            case R.id.withdraw_record:
                CashingRecordActivity.Companion.start(mContext);
                break;
            case R.id.tv_cashing:
                // Any press on the withdraw button hides the pointing-hand guide, even when the
                // user must log in first.
                ViewAnimUtils.hideView(binding.handGuide);
                // Users who are not logged in, and tourists, get the login dialog instead of a
                // request.
                if (!AccountManager.getInstance().isUserLogin() || AccountManager.getInstance().isTourist()) {
                    DialogHelper.showWxLoginDialog(getActivity(), true);
                    return;
                }
                // cData is null until the first successful load, and the tier list may be empty,
                // so the button does nothing without a tier to withdraw.
                if (cData == null || selectIndex >= cashList.size()) {
                    return;
                }

                ExtraCashEntity.DataDTO.InfoDTO infoDTO = cashList.get(selectIndex);
                // A non-empty click_desc marks a tier that cannot be withdrawn yet. Its text is
                // shown as a toast and no request is made.
                if (TextUtils.isEmpty(infoDTO.getClick_desc())) {
                    withDraw(infoDTO.getId());
                } else {
                    DialogHelper.showToast(infoDTO.getClick_desc(), "", Toast.LENGTH_SHORT);
                }

                break;
        }
    }

    private void withDraw(String id) {
        // The same guard as refreshData, plus cData, since a withdrawal needs loaded data.
        if (!NetworkUtils.isNetworkAvailable(mContext) || cData == null) {
            set404Visibility(true);
            return;
        }

        WithdrawRequestUtils.requestWithdraw(id, cashAmount -> {
            try {
                // After a completed withdrawal, the amount is broadcast as a type-4 MessageEvent
                // and the page reloads to show the new balance.
                EventBus.getDefault().post(new MessageEvent(4, String.valueOf(cashAmount), 1));
                refreshData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @NonNull
    @Override
    public String getPageId() {
        return "p_withdraw";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentWithdrawBinding.inflate(getLayoutInflater());
        // EventBus throws if a subscriber registers twice, so this must stay paired with the
        // unregister in onDestroyView for each view creation.
        EventBus.getDefault().register(this);
        initViews();
        AccountManager.getInstance().addListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding marks the view as gone. setUserVisibleHint and accountStateChange
        // check it before refreshing.
        binding = null;
        EventBus.getDefault().unregister(this);
        AccountManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view exists, so the binding check guards the refresh.
        // The host must be HomeActivity for the cast below.
        if (isVisibleToUser && binding != null) {
            refreshData();
            // The flag is cleared before the pulse starts, so the guide animation plays once per
            // setting of the flag.
            if (((HomeActivity) mContext).isShowWdGuide) {
                ((HomeActivity) mContext).isShowWdGuide = false;
                ViewAnimUtils.pulseView(binding.handGuide, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PersonRefreshMessageEvent messageEvent) {
        // Runs on the main thread, so refreshData can touch the views directly.
        refreshData();
    }

    @Override
    public void accountStateChange() {
        // Account changes can arrive while no view exists, and the refresh needs the binding.
        if (binding != null)
            refreshData();
    }
}
