/*
 * Runs a book storefront screen: a featured pick with a grid of further picks, a liked-books list
 * that grows a page at a time as the scroll view reaches its bottom, a recent-reading row and a
 * chapter-reward entry. loadData posts the paging cursor lastLikesBookId, and doSuccess fills
 * mCenterList and mLikesList, which the two adapters read directly. Each load that passes its
 * guards, and each updatePartData call from onResume or a visibility change, also refreshes the
 * reward entry (isShowTopChapter) and the recent row (uploadRecentlyData). initView must run
 * before any load because it creates both adapters and registers with EventBus; onDestroyView
 * undoes the registration and drops the binding. EventBus messages toggle the cash tips or show a
 * reward toast that leads into a highlighted guide step.
 */
package com.dalnora.pack.fragment.bookcity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.adapter.BookCityCenterAdapter;
import com.dalnora.pack.fragment.bookcity.adapter.BookCityLikesAdapter;
import com.dalnora.pack.fragment.bookcity.entry.BookCityEntry;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.entry.BookRecentData;
import com.dalnora.pack.fragment.bookcitynew.search.SearchActivity;
import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.RewardUtils;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.ChapterConfig;
import com.dalnora.pack.utils.CountFormatUtils;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dalnora.pack.utils.ViewAnimUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentBookcityBinding;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.guide.GuideListener;
import app.ui.ActivityBridgeFactory;
import app.util.AppContext;
import app.util.ClickThrottle;
import app.util.ImageLoaderUtil;
import app.util.Logger2;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import provider.AdTextProvider;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import report.EventReporter;

/**
 * Serves as the click listener for the header and navigation views wired in initView, and onClick
 * dispatches by view id.
 */
@SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
public class BookCityFragment extends BaseFragment implements View.OnClickListener {
    // Assigned in onAttach and used for adapters, dp conversion and launching screens.
    private Context mContext;//上下文
    // Inflated in onCreateView and set to null in onDestroyView, so code that may run outside the
    // view's lifetime (updatePartData, the MessageEvent handler, showThreeStep) checks it first.
    private FragmentBookcityBinding binding;

    //喜欢 adapter
    private BookCityLikesAdapter bookCityLikesAdapter;

    //就是喜欢
    private final ArrayList<BookDetailEntry> mLikesList = new ArrayList<>();

    // Main-looper handler used to post showThreeStep 2000 ms after the new-user reward toast
    // appears.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    //随书个性
    private BookDetailEntry topPicksBean;
    //中间导航
    private BookCityCenterAdapter bookCenterAdapter;
    //中间导航
    private final ArrayList<BookDetailEntry> mCenterList = new ArrayList<>();
    private static final String TAG = "BookCityFragment";
    // Set when a bottom-of-scroll load starts so repeated scroll events don't stack requests;
    // loadData's early exits and both callbacks clear it so a later scroll can try again.
    private boolean isLoadingMore = false;
    // True from sending the page request until its callback runs; a loadData call in that window
    // returns without doing anything.
    private boolean isLoading = false;
    // Paging cursor sent as begin_index: "0" asks for the first page, and after each page it
    // becomes the book_sequence of the last liked book.
    private String lastLikesBookId = "0";

    @SuppressLint("NotifyDataSetChanged")
    private void doSuccess(BookCityEntry.DataDTO data) {
        if (data == null) {
            return;
        }
        List<BookDetailEntry> topPicksInfo = data.getTop_picks_info();
        if (topPicksInfo != null && topPicksInfo.size() > 0) {
            topPicksBean = topPicksInfo.get(0);
            ImageLoaderUtil.loadResized(binding.bookCityCenterIv, topPicksBean.getCover(), 210, 294, 2131232047, DisplayUtils.dp2px(mContext, 4.0F));
            binding.centerFirstTitle.setText(topPicksBean.getBook_name());
            binding.centerFirstContent.setText(topPicksBean.getBrief());
            // Only status 1 gets the finished label; any other status shows the serialized label,
            // both with the formatted word count.
            if (topPicksBean.getStatus() == 1) {
                binding.centerFirstState.setText(("完结:" + CountFormatUtils.formatCount(topPicksBean.getWords()) + "字"));
            } else {
                binding.centerFirstState.setText(("连载:" + CountFormatUtils.formatCount(topPicksBean.getWords()) + "字"));
            }
            String pendingRedPacketText = RedPacketHtmlUtils.getPendingRedPacketText(topPicksBean.getUnclaimed_chapter_num());
            // The red-packet row is hidden when the helper returns empty text or when versionCode
            // is 1; updatePartData repeats this rule and the two must stay in sync.
            if (TextUtils.isEmpty(pendingRedPacketText) || AppConfigManager.versionCode == 1) {
                binding.centerFirstHbLl.setVisibility(View.GONE);
            } else {
                binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                binding.centerFirstHb.setText(Html.fromHtml(pendingRedPacketText));
            }
            // Clearing before adding makes a reload replace the grid, and removing index 0 keeps
            // the featured book out of the grid.
            mCenterList.clear();
            topPicksInfo.remove(0);
            mCenterList.addAll(topPicksInfo);
            bookCenterAdapter.notifyDataSetChanged();
        }
        if (data.getLike_info() != null && data.getLike_info().size() != 0) {
            mLikesList.addAll(data.getLike_info());
            lastLikesBookId = mLikesList.get(mLikesList.size() - 1).getBook_sequence();
            // Notifies only the new rows. For example, 10 books plus a page of 5 gives an insert
            // at position 10 with count 5, and the cursor becomes the 15th book's sequence. An
            // empty or missing page sets load state 3 instead.
            bookCityLikesAdapter.notifyItemRangeInserted(mLikesList.size() - data.getLike_info().size(), data.getLike_info().size());
            bookCityLikesAdapter.setLoadState(2);
        } else {
            bookCityLikesAdapter.setLoadState(3);
        }
    }

    // Wires the click targets, both lists, the scroll-to-bottom pager and search. It registers
    // this fragment with EventBus, which must pair with the unregister in onDestroyView because
    // the view can be created again.
    private void initView() {
        EventBus.getDefault().register(this);
        binding.bookCityTopTimeRl.setOnClickListener(this);
        binding.bookCityCompletedIv.setOnClickListener(this);
        binding.bookCityClassifyIv.setOnClickListener(this);
        binding.bookCityOrderIv.setOnClickListener(this);
        binding.bookCityNewIv.setOnClickListener(this);
        binding.popularMore.setOnClickListener(this);
        binding.recentlyRl.setOnClickListener(this);
        binding.bookCityCenterLlL.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        binding.centerRecyclerView.setLayoutManager(gridLayoutManager);
        // Both lists drop item animations, so notify calls redraw rows without animating them.
        binding.centerRecyclerView.setItemAnimator(null);
        bookCenterAdapter = new BookCityCenterAdapter(mContext, mCenterList);
        bookCenterAdapter.setOnItemClickListener((view, entry) -> BookReaderLauncher.openBook(mContext, entry));
        binding.centerRecyclerView.setAdapter(bookCenterAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.likeRecyclerView.setLayoutManager(layoutManager);
        bookCityLikesAdapter = new BookCityLikesAdapter(mContext, mLikesList);
        bookCityLikesAdapter.setOnItemClickListener((view, entry) -> BookReaderLauncher.openBook(mContext, entry));
        binding.likeRecyclerView.setAdapter(bookCityLikesAdapter);
        binding.likeRecyclerView.setItemAnimator(null);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so its
        // listener is the one that sees the bottom of the likes list.
        binding.likeRecyclerView.setNestedScrollingEnabled(false);
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 检测滚动到底部
            if (!isLoadingMore && scrollY > oldScrollY && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // 显示加载中
                bookCityLikesAdapter.setLoadState(1);
                isLoadingMore = true;
                // 加载下一页数据
                loadData();
            }
        });
        // versionCode 1 hides the whole title bar, including its search field and cash tips.
        if (AppConfigManager.versionCode == 1) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        binding.titleViewSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    //判断是否显示章后领取按钮
    private void isShowTopChapter() {
        // Shows the chapter-reward entry for the first task whose status is not 2, and hides it
        // when the config is missing or no such task exists. The entry is visible only when
        // versionCode is 0.
        JSONObject chapterConfig = ChapterConfig.getConfig();
        if (chapterConfig == null) {
            binding.bookCityTopTimeRl.setVisibility(View.GONE);
            return;
        }
        TypeToken<ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO>> type = new TypeToken<ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO>>() {
        };
        ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO> lists = new
                Gson().fromJson(chapterConfig.optString("info"), type);
        // Despite its name, this holds the first index whose task status is not 2.
        int lastIndex = -1;
        for (int i = 0; lists != null && i < lists.size(); i++) {
            if (lists.get(i).getStatus() != 2) {
                lastIndex = i;
                break;
            }
        }
        if (lastIndex == -1) {
            binding.bookCityTopTimeRl.setVisibility(View.GONE);
            return;
        }
        if (AppConfigManager.versionCode == 0) {
            binding.bookCityTopTimeRl.setVisibility(View.VISIBLE);
        } else {
            binding.bookCityTopTimeRl.setVisibility(View.GONE);
        }
        MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO infoDTO = lists.get(lastIndex);
        // Type 0 and type 1 each load their own animation asset; any other type leaves whatever
        // animation was set before.
        switch (infoDTO.getChapter_task_reward_type()) {
            case 0:
                binding.bookCityTopIv.setAnimation("task_hb_d/data.json");
                binding.bookCityTopIv.setImageAssetsFolder("task_hb_d/images");
                break;
            case 1:
                binding.bookCityTopIv.setAnimation("task_slot_d/data.json");
                binding.bookCityTopIv.setImageAssetsFolder("task_slot_d/images");
                break;
        }
        // Status 1 means claimable: the tag becomes "1", which onClick requires before posting the
        // claim event. Otherwise the tag is "0" and the counter shows the chapters left.
        if (infoDTO.getStatus() == 1) {
            binding.bookCityTopTimeFirst.setVisibility(View.GONE);
            binding.bookCityTopRe.setText("点击领取");
            binding.bookCityTopRe.setTag("1");
            binding.bookCityTopIv.playAnimation();
        } else {
            binding.bookCityTopTimeFirst.setVisibility(View.VISIBLE);
            binding.bookCityTopRe.setText("章后领取");
            binding.bookCityTopRe.setTag("0");
            // Chapters left is the task's target minus the chapters read so far; a target of 10
            // with 7 read displays 3.
            int currentChapter = infoDTO.getChapter_task_minute() - chapterConfig.optInt("read_chapter_count");
            binding.bookCityTopTimeFirst.setText(String.valueOf(currentChapter));
            binding.bookCityTopIv.clearAnimation();
        }
    }

    // Controller for the guide overlay, kept in a field so the highlight's own click handler can
    // remove it.
    private Controller threeGuide;

    //显示范引导
    private void showThreeStep() {
        // Runs 2 s after it is posted, so it re-checks that the view still exists and the page is
        // visible before showing the highlight over the featured block.
        if (binding == null || !getUserVisibleHint()) {
            return;
        }
        AdTextProvider.getInstance().showText(mContext, 2131820551);
        final int[] location = new int[2];
        // The block's on-screen position is captured before showing; the inflated guide layout is
        // then placed 120 dp below its top edge.
        binding.bookCityCenterTopParentRl.getLocationOnScreen(location);
        HighlightOptions timeHint = new HighlightOptions.Builder()
                .setOnClickListener(v -> {
                    // The guide is removed before the throttle check, so a throttled repeat tap
                    // still dismisses it. A passing tap reports guide step 3 and opens the
                    // featured book in the reader.
                    if (threeGuide != null) {
                        threeGuide.remove();
                    }
                    if (ClickThrottle.isRepeat(v.getId())) {
                        return;
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("index", "3");
                    EventReporter.report("u_show_new_guid", params);
                    BookReaderLauncher.startReadActivity(mContext, topPicksBean, true);
                }).build();
        threeGuide = ActivityBridgeFactory.create(getActivity())
                .setLabel("three_guide")
                .alwaysShow(true)
                .setOnGuideChangedListener(new GuideListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Hides the reward toast that preceded the guide so it doesn't show
                        // through the overlay.
                        binding.rewardCashRl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .addGuidePage(GuidePage.newInstance().addHighLight(binding.bookCityCenterTopParentRl,
                                timeHint).setEverywhereCancelable(false)
                        .setLayoutRes(2131493113)
                        .setOnLayoutInflatedListener((varView, varGuideController) -> {
                            ImageView varImgView = (ImageView) varView.findViewById(R.id.iv_guide);
                            varView.setY(location[1] + DisplayUtils.dp2px(mContext, 120.0F));
                            ViewAnimUtils.pulseView(varImgView, false);
                        })
                ).show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater, and initView must run before returning
        // because loadData in onViewCreated needs the adapters.
        binding = FragmentBookcityBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page request; loadData itself returns early if the page is not visible or the
        // user is not logged in.
        loadData();//加载数据
    }

    private void set404Visibility(boolean value) {
    }

    //推书列表
    private void startBookList(String title, String type) {
        // Passes a display title and a list type key, for example "完本" with "end" for finished
        // books.
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //加载data
    private void loadData() {
        // Guards run in this order: visibility, login, then the in-flight flag. The first two
        // clear isLoadingMore so a later scroll can retry. The reward and recent rows are
        // refreshed on every request that passes, pagination included.
        if (!getUserVisibleHint()) {
            isLoadingMore = false;
            return;
        }
        if (!AccountManager.getInstance().isUserLogin()) {
            set404Visibility(true);
            isLoadingMore = false;
            return;

        }
        if (isLoading) {
            return;
        }
        isShowTopChapter();//是否显示章节
        uploadRecentlyData();//获取最近阅读
        isLoading = true;
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("begin_index", lastLikesBookId);
        // The first page sends business_data as {"begin_index":"0"}.
        String likesMapParamsJson = new Gson().toJson(mapParams);
        PostRequest postRequest = RetrofitHttpManager.post("https://books.example/book/book_info");
        postRequest.params("business_data", likesMapParamsJson).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Clears both flags and sets load state 2 without moving the cursor, so the next
                // bottom scroll requests the same page again.
                isLoading = false;
                isLoadingMore = false;
                bookCityLikesAdapter.setLoadState(2);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    isLoading = false;
                    isLoadingMore = false;
                    set404Visibility(false);
                    JSONObject jsonObject = new JSONObject(t);
                    // Only code 1 is parsed as data; any other code shows the server message as a
                    // toast if it has one. A parse exception sets load state 3.
                    if (jsonObject.optInt("code") == 1) {
                        BookCityEntry bookCityEntry = GsonUtils.getGson().fromJson(t, BookCityEntry.class);
                        doSuccess(bookCityEntry.getData());
                    } else {
                        String msg = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastHelper.showToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    Logger2.log(TAG, "Exception " + e.getMessage());
                    bookCityLikesAdapter.setLoadState(3);
                    set404Visibility(true);
                }
            }

        });
    }

    //点击事件
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Taps repeated within the throttle window for the same view id are ignored.
        if (ClickThrottle.isRepeat(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.book_city_top_time_rl://章后领取
                // The tag stays null until isShowTopChapter has run, and only tag "1" (claimable)
                // posts the money-page event.
                if (binding.bookCityTopRe.getTag() == null) {
                    return;
                }
                if (((String) binding.bookCityTopRe.getTag()).equals("1")) {
                    EventBus.getDefault().post(new MessageEvent(2, "key_money_page"));
                }
                break;
            case R.id.book_city_classify_iv://分类中心
                startActivity(new Intent(mContext, BookClassifyActivity.class));
                break;
            case R.id.book_city_completed_iv://全本
                startBookList("完本", "end");
                break;
            case R.id.popular_more://人气精选
                startBookList("人气精选", "popular");
                break;
            case R.id.book_city_new_iv://新书
                startBookList("新书", "new");
                break;
            case R.id.book_city_center_ll_l:
                // Uses the featured book from the last load, which is null before the first
                // success.
                BookReaderLauncher.openBook(mContext, topPicksBean);
                break;
            case R.id.book_city_order_iv://排行
                RankingActivity.Companion.start(mContext, "排行", "gender");
                break;
        }
    }

    @Override
    public String getPageId() {
        // Page identifier this fragment reports to its base class.
        return "p_book_city";
    }

    //更新部分UI数据 ------onResume setUserVisibleHint
    private void updatePartData() {
        try {
            if (binding == null) {
                return;
            }
            if (bookCityLikesAdapter != null && bookCenterAdapter != null) {
                isShowTopChapter();
                uploadRecentlyData();
                // Rebinds every loaded liked row in place, without changing how many items there
                // are.
                bookCityLikesAdapter.notifyItemRangeChanged(0, mLikesList.size());
            }
            if (topPicksBean == null) {
                return;
            }
            String pendingRedPacketText = RedPacketHtmlUtils.getPendingRedPacketText(topPicksBean.getUnclaimed_chapter_num());
            if (TextUtils.isEmpty(pendingRedPacketText) || AppConfigManager.versionCode == 1) {
                binding.centerFirstHbLl.setVisibility(View.GONE);
            } else {
                binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                binding.centerFirstHb.setText(Html.fromHtml(pendingRedPacketText));
            }
        } catch (Exception e) {

        }
    }

    //获取最近阅读
    private void uploadRecentlyData() {
        // Fetches the last-read book for the logged-in user. A missing book id hides the row and
        // switches the top area to another background. Parse errors are only logged.
        if (!AccountManager.getInstance().isUserLogin()) {
            return;
        }
        PostRequest postRequest = RetrofitHttpManager.post("https://books.example/book/last_read");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    //最近浏览
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.optInt("code") != 1) {
                        return;
                    }

                    BookRecentData bookRecentData = GsonUtils.getGson().fromJson(t, BookRecentData.class);
                    if (bookRecentData.getData() == null || bookRecentData.getData().getBook_id().isEmpty()) {
                        binding.recentlyRl.setVisibility(View.GONE);
                        binding.bookCityTopRl.setBackgroundResource(2131230992);
                        return;
                    }
                    binding.recentlyRl.setVisibility(View.VISIBLE);
                    // Uses the last chapter title when there is one and the author otherwise, for
                    // example 《Name》 followed by the chapter title.
                    if (TextUtils.isEmpty(bookRecentData.getData().getLast_chapter_title())) {
                        binding.recentlyTv.setText(("《" + bookRecentData.getData().getBook_name() + "》 "
                                + bookRecentData.getData().getAuthor()));
                    } else {
                        binding.recentlyTv.setText(("《" + bookRecentData.getData().getBook_name() + "》 "
                                + bookRecentData.getData().getLast_chapter_title()));
                    }
                    binding.bookCityTopRl.setBackgroundResource(2131230991);
                } catch (Exception e) {
                    Logger2.log(TAG, "rException = " + e);
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger2.log(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // All cash-tip messages are ignored when versionCode is 1; code 5 hides the tips, 6 shows
        // them, and other codes do nothing.
        if (AppConfigManager.versionCode == 1) {
            return;
        }
        if (event.messageCode == 5) {
            if (binding != null) {
                binding.titleView.hideCashTips();
            }
        } else if (event.messageCode == 6) {
            if (binding != null) {
                binding.titleView.showCashTips();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        // Every event adds the floating icons and plays the cash animation toward the title bar's
        // cash image; only code 1 also shows the new-user reward toast.
        RewardUtils.addFloatingIcons(mContext,
                binding.rewardCashToast.ivCashIcon,
                binding.rlCashAnim,
                1, true, 1);
        if (event.messageCode == 1) {
            binding.rewardCashToast.rewardCashToastTitle.setText("新手奖励");
            binding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.format(event.cash, true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);
            // Schedules the guide highlight two seconds after the reward toast appears.
            mHandler.postDelayed(this::showThreeStep, 2000);
            // An empty listener makes the reward row clickable, so taps on it don't reach the
            // views beneath.
            binding.rewardCashRl.setOnClickListener(v -> {
            });
        }
        RewardUtils.showAdWithAnimation(mContext, binding.rlCashAnim,
                null, binding.titleView.binding.cashImg,
                null, binding.rewardCashToast.getRoot(),
                binding.titleView.binding.titleLeftRl,
                1, 0.0, true,
                null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 当 Fragment 对用户可见或不可见时会调用此方法
        // 在这里处理可见性变化的逻辑
        super.setUserVisibleHint(isVisibleToUser);
        // The first load happens here only when the page becomes visible, the view exists and
        // nothing has loaded yet (no featured book and no liked books).
        updatePartData();
        if (isVisibleToUser && binding != null && topPicksBean == null && mLikesList.isEmpty()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the parts that may have changed while another screen was in front.
        updatePartData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView; the binding is dropped so view-dependent code sees
        // null until the next onCreateView.
        EventBus.getDefault().unregister(this);
        this.binding = null;
    }

}
