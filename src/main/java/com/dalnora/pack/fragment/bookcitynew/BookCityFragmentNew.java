/*
 * Runs the book-city screen: a three-page pager whose top tab bar stays in step with it, a
 * chapter-reading reward badge built from ChapterConfig, a "recently read" banner loaded from the
 * server, and EventBus-driven reward toasts and cash tips. onAttach stores the context.
 * onCreateView inflates the binding, wires the views and registers with EventBus. onResume and
 * becoming visible both refresh the badge and the banner. onDestroyView unregisters and nulls the
 * binding, so callbacks that can arrive later check the binding first. When
 * AppConfigManager.versionCode is 1, the title bar, badge and red text are hidden and
 * MessageEvents are ignored.
 */
package com.dalnora.pack.fragment.bookcitynew;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.core.Controller;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.BookListActivity;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.entry.BookRecentData;
import com.dalnora.pack.fragment.bookcitynew.search.SearchActivity;
import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.ChapterConfig;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dalnora.pack.utils.RewardUtils;
import com.dalnora.pack.view.TopNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.yzmfxs.databinding.FragmentBookcityNewBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import provider.AdTextProvider;
import app.config.AppConfigManager;
import app.account.AccountManager;
import app.dialog.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.book.tabs.FragmentNames;
import app.util.ImageLoaderUtil;
import app.util.Logger2;

/**
 * Also serves as the top tab bar's click listener, so tab taps and programmatic page switches
 * share onClick.
 */
public class BookCityFragmentNew extends BaseFragment implements TopNavigationView.TabClickListener {
    private static final String TAG = "BookCityFragment";
    private Context mContext;
    private FragmentBookcityNewBinding binding;
    private Controller threeGuide;
    /**
     * Bound to the main looper so the delayed showThreeStep runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<BookDetailEntry> mCenterList = new ArrayList<>();


    public BookCityFragmentNew() {}



    /**
     * Called from onCreateView once the binding exists. Registering here pairs with the unregister
     * in onDestroyView.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        initViewPager();
        // Drawable alpha runs from 0 to 255, so 100 leaves the top bar background partly
        // transparent.
        binding.topView.getBackground().setAlpha(100);
        if (AppConfigManager.versionCode==1){
            binding.titleView.setVisibility(View.INVISIBLE);
        }else {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        binding.topMoreIv.setOnClickListener(view -> {
            DialogHelper.showRecordMenu(mContext, view);
        });
        binding.titleViewSearchTv.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            getContext().startActivity(intent);
        });
    }

    private void initViewPager() {
        // Child fragment manager, so the page fragments belong to this fragment rather than to the
        // activity.
        BookCityPagerAdapter pagerAdapter = new BookCityPagerAdapter(getChildFragmentManager());
        // With a fixed count of 3 pages, a limit of 3 keeps every page alive once it has been
        // created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        binding.topView.setOnItemClickListener(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Runs after the adapter and listeners are set, so page 0 and tab 0 start selected
        // together.
        onClick(0);
    }

    /**
     * Shows the next unfinished chapter task. The first entry whose status is not 2 is chosen.
     * Status 1 means the reward can be claimed now; any other status shows how many chapters
     * remain. The view tag records which case applies ("1" or "0") for the click handler. A null
     * config or versionCode 1 hides the whole badge.
     */
    private void isShowTopChapter() {
        JSONObject object = ChapterConfig.getConfig();
        if (object == null) {
            binding.redRl.setVisibility(View.GONE);
            return;
        }

        if (AppConfigManager.versionCode==1){
            binding.redRl.setVisibility(View.GONE);
            return;
        }
        binding.redRl.setVisibility(View.VISIBLE);
        Type listType = new TypeToken<ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO>>(){}.getType();
        ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO> infoDTO = new Gson().fromJson(object.optString("info"), listType);
        int index = -1;
        // The null check on the list lets missing or unparsable "info" fall through to index -1.
        for (int i = 0; infoDTO != null && i < infoDTO.size(); i++) {
            if (infoDTO.get(i).getStatus() != 2) {
                index = i;
                break;
            }
        }

        // Every task is at status 2 here, so only the label is hidden and the badge container
        // stays visible.
        if (index == -1) {
            binding.redCountNext.setVisibility(View.GONE);
        } else {
            binding.redCountNext.setVisibility(View.VISIBLE);
            MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO infoDto = infoDTO.get(index);
            infoDto.getChapter_task_reward_type();
            if (infoDto.getStatus() == 1) {
                binding.redCountNext.setText("点击领取");
                binding.redCountNext.setTag("1");
            } else {
                // Example: chapter_task_minute 10 and read_chapter_count 4 gives "6" chapters
                // left.
                int count = infoDto.getChapter_task_minute() - object.optInt("read_chapter_count");
                binding.redCountNext.setText(Html.fromHtml(count + "章节<br>后领取"));
                binding.redCountNext.setTag("0");
            }

            // The handler captures this config snapshot. Tag "1" asks the money page via EventBus;
            // otherwise it recomputes the same remaining count for a toast.
            binding.redRl.setOnClickListener(view -> {
                if (binding.redCountNext.getTag() == null) return;
                String count = (String) binding.redCountNext.getTag();
                if (count.equals("1")) {
                    EventBus.getDefault().post(new MessageEvent(2,"key_money_page"));
                } else {
                    int cout = infoDto.getChapter_task_minute() - object.optInt("read_chapter_count");
                    DialogHelper.showToast("","再看"+cout+"章节<br>可领取大额红包",0);
                }
            });
        }
    }

    /**
     * Skipped for logged-out users. A response code other than 1 leaves the banner as it was.
     * Valid data with a book id fills and shows the banner. Missing data, an empty id or any
     * parsing exception hides it.
     */
    private void loadRecentData() {
        if(!AccountManager.getInstance().isUserLogin())return ;
        RetrofitHttpManager.post("https://api.novel-app.example/book/last_read")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The request can finish after onDestroyView has cleared the binding.
                        if (binding == null) return;
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 1) {
                                BookRecentData recentData = GsonUtils.getGson().fromJson(response, BookRecentData.class);
                                // A null book id throws here and reaches the catch, which hides
                                // the banner.
                                if (recentData != null && recentData.getData() != null&&!recentData.getData().getBook_id().isEmpty()) {
                                    binding.recentlyRl.setVisibility(View.VISIBLE);
                                    binding.bookTitle.setText(recentData.getData().getBook_name());
                                    ImageLoaderUtil.loadWithPlaceholder(binding.choiceImg, recentData.getData().getCover_url(), 0);
                                    String results = RedPacketHtmlUtils.getPendingRedPacketText(recentData.getData().getUnclaimed_chapter_num());

                                    if (AppConfigManager.versionCode==1){
                                        binding.redTv.setVisibility(View.GONE);
                                    }else {
                                        binding.redTv.setVisibility(View.VISIBLE);
                                    }
                                    Logger2.log(TAG, "loadData results= " + results);
                                    binding.redTv.setText(Html.fromHtml(results));
                                    // Falls back to the author when there is no last chapter
                                    // title.
                                    if (TextUtils.isEmpty(recentData.getData().getLast_chapter_title())) {
                                        binding.textCount.setText(recentData.getData().getAuthor());
                                    } else {
                                        binding.textCount.setText("上次阅读至" + recentData.getData().getLast_chapter_title());
                                    }

                                    // Closing hides the banner only until the next refresh from
                                    // onResume or visibility.
                                    binding.close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            binding.recentlyRl.setVisibility(View.GONE);
                                        }
                                    });

                                    binding.recentlyRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Builds a BookDetailEntry from the five fields the
                                            // recent-read data supplies and opens the reader with
                                            // it.
                                            BookDetailEntry data = new BookDetailEntry();
                                            data.set_id(recentData.getData().getBook_id());
                                            data.setBook_name(recentData.getData().getBook_name());
                                            data.setAuthor(recentData.getData().getAuthor());
                                            data.setStatus(recentData.getData().getStatus());
                                            data.setWords(recentData.getData().getWords());
                                            BookReaderLauncher.openBook(mContext, data);
                                        }
                                    });


                                } else {
                                    binding.recentlyRl.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            binding.recentlyRl.setVisibility(View.GONE);
                            Logger2.log(TAG, "rException = " + e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger2.log(TAG, "loadData onError= " + e.getMessage());
                    }
                });
    }

    /**
     * Runs 2 seconds after the new-user reward. The visibility check skips it if the fragment is
     * no longer the visible one by then.
     */
    private void showThreeStep() {
        if (!getUserVisibleHint()) return;
        AdTextProvider.getInstance().showText(mContext, 2131820551);
    }


    /**
     * Opens BookListActivity, passing the display name as "title" and the category as "type"
     * extras.
     */
    private void startBookList(String name, String type) {
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread. Floating icons and the final animation run for every event.
     * Only messageCode 1 also fills the new-user toast, shows it, schedules showThreeStep and
     * opens the select dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        RewardUtils.addFloatingIcons(mContext,binding.rewardCashToast.ivCashIcon,binding.rlCashAnim, 1, true, 1);
        if (event.messageCode == 1) {

            binding.rewardCashToast.rewardCashToastTitle.setText("新手奖励");
            // Passes the event's cash amount to MoneyFormatter and prefixes a plus sign.
            binding.rewardCashToast.tvToastCash.setText("+"+ MoneyFormatter.format(event.cash,true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);
            mHandler.postDelayed(this::showThreeStep, 2000);
            DialogHelper.showSelectDialog(getContext());
        }

        RewardUtils.showAdWithAnimation(mContext,binding.rlCashAnim,null,binding.titleView.binding.cashImg,null,binding.rewardCashToast.getRoot(),binding.titleView.binding.titleLeftRl,1,0.0,true,null);

    }

    /**
     * Guarded because setUserVisibleHint can be called before onCreateView or after onDestroyView.
     */
    private void uploadRecentlyData(){
        if (binding == null) return;
        isShowTopChapter();
        loadRecentData();
    }

    @Override
    public void onResume() {
        super.onResume();

        uploadRecentlyData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            uploadRecentlyData();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container; the root is
        // returned for the framework to attach.
        binding = FragmentBookcityNewBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initView, so each created view registers once.
        EventBus.getDefault().unregister(this);
        // A null binding tells late callbacks and events that the view is gone.
        binding = null;
    }

    /**
     * Keeps the tab bar in step when the user swipes between pages.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            binding.topView.selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The state adapter can destroy pages outside the offscreen limit and restore their saved
     * state later.
     */
    public class BookCityPagerAdapter extends FragmentStatePagerAdapter {

        public BookCityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page fragments are created by class name from FragmentNames using the position.
            String fname = FragmentNames.getCityFragmentName(position);
            return Fragment.instantiate(getActivity(), fname);
        }

        @Override
        public int getCount() {
            // Fixed at 3; it must match the pages FragmentNames provides and the tabs in the top
            // bar.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Switches pages without a smooth scroll. The tab is selected directly as well as through
     * onPageSelected.
     */
    @Override
    public void onClick(int index) {
        if (binding == null) {
            return;
        }
        binding.viewPager.setCurrentItem(index, false);
        binding.topView.selectTab(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (AppConfigManager.versionCode==1){
           return ;
        }
        switch (event.messageCode) {
            case 5:
                if (binding != null) binding.titleView.hideCashTips();
                break;
            case 6:
                if (binding != null) binding.titleView.showCashTips();
                break;
            case 7:
                String tab_page_index = event.value;
                int page_index = Integer.parseInt(tab_page_index);
                if (page_index != 0) {
                    onClick(page_index);
                }
                break;
        }

    }

    @Override
    public String getPageId() {
        return "p_book_city";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
