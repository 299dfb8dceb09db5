/*
 * Shows a fund screen with the user's coin balance, level progress and a list of level entries,
 * all taken from one POST request. onCreateView inflates the binding and initView registers the
 * EventBus subscriber, sets up the RecyclerView and wires the withdrawal button. onViewCreated and
 * setUserVisibleHint both call loadData, which skips the request when the page is hidden, offline
 * or already loading. On a response with code 1 it stores FundData, which the click handler later
 * reads, fills the views and refills mCenterList for the adapter. onDestroyView unregisters and
 * nulls the binding, so the next view registers again.
 */
package com.dalnora.pack.fragment.bookfund;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.core.Controller;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.BookListActivity;
import com.dalnora.pack.fragment.bookfund.adapter.BookFundAdapter;
import com.dalnora.pack.fragment.bookfund.entry.FundData;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.databinding.FragmentFundBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.util.AppContext;
import app.util.ClickThrottle;
import app.util.Logger2;
import app.util.ToastHelper;

import net.NetworkUtils;

public class BookFundFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BookCityFragment";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentFundBinding binding;
    /**
     * Only ever cleared in the callbacks; isLoading is the flag that actually blocks overlapping
     * requests.
     */
    private boolean isLoadingMore = false;
    private boolean isLoading = false;
    private Controller threeGuide;

    /**
     * Null until the first response with code 1 is parsed; the withdrawal click handler returns
     * early while it is null.
     */
    private FundData fundData;

    /**
     * The same list instance is cleared and refilled on every successful load and then handed to
     * the adapter.
     */
    private ArrayList<FundData.DataBeans.TgLevelBeans> mCenterList = new ArrayList<>();

    /**
     * Captured in onAttach and used for the layout manager, the adapter, the network check and the
     * Intent.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {

        // Repeated taps on the same view id within the throttle window return here.
        if (ClickThrottle.isRepeat(view.getId())) {
            return;
        }

        view.getId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, and the root is returned as the fragment's view.
        binding = FragmentFundBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, which runs once per onCreateView. Nulling the
        // binding makes setUserVisibleHint skip loading until a new view exists.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initView() {
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.fundRecycler.setLayoutManager(layoutManager);
        // With no item animator, setList swaps rows without change animations.
        binding.fundRecycler.setItemAnimator(null);

        bookFundAdapter = new BookFundAdapter(mContext);

        // Any row click posts MessageEvent code 2 with the shelf key; the clicked item is not
        // used.
        bookFundAdapter.setOnItemClickListener((view, newsData) -> {
            EventBus.getDefault().post(new MessageEvent(2, "key_book_shelf_page"));
        });

        binding.fundRecycler.setAdapter(bookFundAdapter);

        binding.wxTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Level info is only known once the first request has succeeded
                if (fundData == null) {
                    return;
                }

                // A toast appears when the balance reaches the total but the level is below
                // total_level, or when the balance is short. At total_level or above with enough
                // balance, nothing happens.
                if (fundData.getData().getLevel_info().getCoin_balance() >= fundData.getData().getLevel_info().getTotal_coin_balance()) {
                    if (fundData.getData().getLevel_info().getUser_level() < fundData.getData().getLevel_info().getTotal_level()) {
                        Toast.makeText(BookFundFragment.this.getActivity(), "用户等级不足，请继续提升等级吧", 0).show();
                    }
                } else {
                    Toast.makeText(BookFundFragment.this.getActivity(), "余额不足，请继续提升阅读等级吧", 0).show();
                }
            }
        });
    }

    private BookFundAdapter bookFundAdapter;

    private void loadData() {

        // In a pager, pages the user cannot see do not fetch; setUserVisibleHint retries once the
        // page becomes visible.
        if (!getUserVisibleHint()) {
            return;
        }

        // This returns before isLoading is set, so a later call can still retry once the network
        // is back.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        if (isLoading) return;
        isLoading = true;

        // An empty map serializes to "{}", which is sent as the business_data parameter.
        HashMap postDataMap = new HashMap();

        PostRequest postRequest = RetrofitHttpManager.post("https://reader-api.example/behaviors/tg_level_info");
        postRequest.params("business_data", new Gson().toJson(postDataMap));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure the flags are cleared so the next visibility change can retry;
                // fundData and the views keep their previous state.
                isLoading = false;
                isLoadingMore = false;
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    // Flags are reset before parsing, so a parse exception below still leaves
                    // loading open for a retry.
                    isLoading = false;
                    isLoadingMore = false;
                    set404Visibility(false);

                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {

                        // The same body is parsed a second time, now with Gson into the typed
                        // model; fundData is assigned before any view is touched.
                        fundData = GsonUtils.getGson().fromJson(s, FundData.class);
                        binding.acountNum.setText("" + fundData.getData().getLevel_info().getCoin_balance());
                        // The level section appears only when the balance has reached the total;
                        // otherwise it is hidden.
                        if (fundData.getData().getLevel_info().getCoin_balance() >= fundData.getData().getLevel_info().getTotal_coin_balance()) {
                            binding.levelRl.setVisibility(View.VISIBLE);
                            binding.tips3.setText(" 用户等级" + fundData.getData().getLevel_info().getTotal_level() + "级可立即提现");
                            // The progress bar is shown only one level below total_level. For
                            // example, progress1 0.456 sets progress to 45 because the int cast
                            // truncates, while the label reads 46% because Math.round rounds.
                            if (fundData.getData().getLevel_info().getUser_level() == (fundData.getData().getLevel_info().getTotal_level() - 1)) {
                                binding.redProgress.setVisibility(View.VISIBLE);
                                binding.progressTv.setVisibility(View.VISIBLE);
                                binding.tips4.setText(Html.fromHtml("【当前等级】：<font color = '#F61B1D'> " + fundData.getData().getLevel_info().getUser_level() + "级" + "</font>"));
                                binding.redProgress.setProgress((int) (100 * fundData.getData().getLevel_info().getProgress1()));
                                binding.redProgress.setMax(100);
                                binding.progressTv.setText(Math.round(fundData.getData().getLevel_info().getProgress1() * 100) + "%");
                                binding.tips5.setText(fundData.getData().getLevel_info().getNext_user_level() + "级");
                            } else {
                                // At other levels the bar is hidden and the hint shows
                                // need_video_count and next_user_level instead.
                                binding.tips4.setText(Html.fromHtml("【当前等级】：<font color = '#F61B1D'> " + fundData.getData().getLevel_info().getUser_level() + "级" + "</font>"));
                                binding.redProgress.setVisibility(View.GONE);
                                binding.progressTv.setVisibility(View.GONE);
                                binding.tips5.setText("（再看" + fundData.getData().getLevel_info().getNeed_video_count() + "个视频可以升到Lv" + fundData.getData().getLevel_info().getNext_user_level() + " )");
                            }
                        } else {
                            binding.levelRl.setVisibility(View.GONE);
                        }

                        mCenterList.clear();
                        mCenterList.addAll(fundData.getData().getTg_level());
                        bookFundAdapter.setList(mCenterList);

                    } else {
                        String msg = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(msg))
                            ToastHelper.showToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Catches JSON errors, Gson errors and nulls anywhere in the getter chains;
                    // fundData may already hold the new value at this point.
                    Logger2.log(TAG, "Exception " + e.getMessage());
                    set404Visibility(true);
                }
            }
        });
    }



    private void set404Visibility(boolean visible) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load for a newly created view; it still depends on getUserVisibleHint being true.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView or after onDestroyView there are no views to fill, so no request is
        // made.
        if (binding != null) {
            loadData();
        }
    }

    /**
     * Opens BookListActivity, passing the title and type as string extras.
     */
    private void startBookList(String title, String type) {
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public String getPageId() {
        return "p_book_fund";
    }

    /**
     * EventBus delivers on the main thread while the fragment is registered between initView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        int messageCode = event.messageCode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
