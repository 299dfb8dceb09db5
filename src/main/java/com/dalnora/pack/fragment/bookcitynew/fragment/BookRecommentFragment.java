/*
 * Shows a vertical list of recommended books that are fetched page by page from a remote endpoint
 * and can show a one-off guide overlay that opens a book. Each time the view is created, the
 * paging counters are reset and the first request runs. When scrolling stops at the last item, the
 * next page is loaded, using a cursor taken from the previous response. An EventBus message
 * triggers a delayed highlight over a visible row, and every way of closing that highlight funnels
 * into one guarded book launch. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView.
 */
package com.dalnora.pack.fragment.bookcitynew.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.BookListActivity;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.adapter.ChoiceItemLisrAdapter;
import com.dalnora.pack.fragment.bookcitynew.entry.BookListData;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.ViewAnimUtils;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentRecommentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.config.AppConfigManager;
import app.guide.GuideListener;
import app.guide.OnLayoutListener;
import app.ui.ActivityBridgeFactory;
import app.util.Logger2;
import app.util.MmkvStore;

import provider.AdTextProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.NetworkUtils;

/**
 * Keeps paging state in plain fields that are read and written on the main thread by the network
 * callbacks, the scroll listener and the guide overlay.
 */
public class BookRecommentFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so a null value tells showGuide the view
     * is gone.
     */
    private FragmentRecommentBinding binding;
    private ChoiceItemLisrAdapter choiceItemLisrAdapter;
    private Controller threeGuide;
    /**
     * Holds the last successful response, and openGuideBook reads its first book.
     */
    private BookListData gameInfo;
    /**
     * Counts the next-page requests made since the view was created; the hot list is filled only
     * while this is 0.
     */
    private int page = 0;
    /**
     * Replaced after each successful load by the last book's recommend tab sequence and sent back
     * as the begin_index request field.
     */
    private int begin_index = 0;//分页起点
    /**
     * Holds the size of the last page, not a page count; for example, a 10-book response allows
     * loading to continue while page is below 10.
     */
    private int totalPage = 0;
    private LinearLayoutManager linearLayoutManager;

    private static final String TAG = "BookCityFragment";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private ArrayList<BookDetailEntry> mCenterList = new ArrayList<>();
    private Controller guideController;
    /**
     * Set just before a request and cleared in both callbacks, so the scroll listener cannot start
     * overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * Reset each time a guide is built, because three closing paths all call openGuideBook and
     * only the first of them should launch the reader.
     */
    private boolean guideBookOpened = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater and does not attach to the container, so the returned
        // root is added by the fragment framework.
        binding = FragmentRecommentBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        setReccyclerView();
    }


    /**
     * 加载推荐书籍数据
     */
    private void loadData() {
        // Returns before isLoading is set, so a later scroll to the bottom can try again once the
        // network is back.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            set404Visibility(true);
            return;
        }
        isLoading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("begin_index", begin_index);
        params.put("type", "recommend");
        // The parameters are serialized to JSON and then AES-encrypted only when the config flag
        // asks for it; either form is sent as the single business_data field.
        final String json = new Gson().toJson(params);
        final String business_data = AppConfigManager.encryptResponses
                ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("https://api.example/book/book_assort_info")
                .params("business_data", business_data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        isLoading = false;
                        Logger2.log(TAG, "loadData onError= " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String resultJson) {
                        // Cleared before parsing, so a malformed response cannot block further
                        // paging.
                        isLoading = false;
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            // Only code 1 counts as success; any other code leaves the list and
                            // both cursors unchanged.
                            if (jsonObject.optInt("code") == 1) {
                                gameInfo = GsonUtils.getGson().fromJson(resultJson, BookListData.class);
                                if (page == 0) {
                                    choiceItemLisrAdapter.setHotDataList(gameInfo.getData().getReco_book_info());
                                }
                                choiceItemLisrAdapter.setChoiceDataList(gameInfo.getData().getBook_info());
                                // Books with sequences 21 to 30 give a begin_index of 30; an empty
                                // book list makes get(-1) throw, and the catch below then leaves
                                // both cursors as they were.
                                begin_index = gameInfo.getData().getBook_info().get(gameInfo.getData().getBook_info().size() - 1).getBook_recommend_tab_sequence();
                                totalPage = gameInfo.getData().getBook_info().size();
                            }
                        } catch (Exception e) {
                            Logger2.log(TAG, "rException = " + e);
                        }
                    }
                });
    }

    private void set404Visibility(boolean b) {
    }


    /**
     * 设置recyclerView
     */
    private void setReccyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.bookList.setLayoutManager(linearLayoutManager);
        // With no item animator, the adapter's data changes redraw without change animations.
        binding.bookList.setItemAnimator(null);
        choiceItemLisrAdapter = new ChoiceItemLisrAdapter(getContext());
        binding.bookList.setAdapter(choiceItemLisrAdapter);
        // A missing key reads as true, so only the first run of the app disables auto play and
        // then stores false to skip this branch afterwards.
        if (MmkvStore.getBoolean("is_first_enter_video", true)) {
            MmkvStore.putBoolean("is_first_enter_video", false);
            choiceItemLisrAdapter.setAutoPlay(false);
            choiceItemLisrAdapter.notifyDataSetChanged();
        }

        binding.bookList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断当前状态是静止状态再执行
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                /*
                当前页和总页数
                 */
                    Logger2.log(TAG, "loadData lastVisibleItemPosition " + BaseApplication.getAppContext());
                    if (page < totalPage) {
                        // Incremented before loadData, so later pages never replace the hot list.
                        ++page;
                        loadData();
                    } else {
                        Toast.makeText(getContext(), "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    private void showGuide(int position) {
        // getChildAt indexes the currently attached children, not adapter positions, so position 1
        // means the second row on screen.
        if (binding == null || binding.bookList == null || (linearLayoutManager != null && linearLayoutManager.getChildAt(position) == null))
            return;
        try {
            // The 500 ms delay lets the list lay out before the row is measured; location stays at
            // 0,0 if the target view is not found.
            binding.bookList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    View target = linearLayoutManager.getChildAt(position) == null ? null
                            : linearLayoutManager.getChildAt(position).findViewById(R.id.tv_hallbg_txt);
                    if (target != null) {
                        target.getLocationOnScreen(location);
                    }
                    guideBookOpened = false;
                    HighlightOptions view = new HighlightOptions.Builder().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click on the highlight launches first and then removes the guide;
                            // the removal also reaches onRemoved, where the flag stops a second
                            // launch.
                            openGuideBook();
                            if (guideController != null) {
                                guideController.remove();
                            }
                        }
                    }).build();
                    GuidePage highLight = GuidePage.newInstance()
                            .addHighLightWithOptions(linearLayoutManager.getChildAt(position).findViewById(R.id.tv_hallbg_txt), HighLight.Shape.ROUND_RECTANGLE, DisplayUtils.dp2px(getActivity(), 8), 0, view).addHighLight(linearLayoutManager.getChildAt(position).findViewById(R.id.tv_hallbg_txt));
                    // Tapping anywhere also dismisses the guide, which goes through onRemoved and
                    // so still opens the book.
                    highLight.setEverywhereCancelable(true);
                    highLight.setLayoutRes(2131493110);
                    highLight.setOnLayoutInflatedListener(new OnLayoutListener() {
                        @Override
                        public void onLayoutView(View view, Controller controller) {
                            ImageView tv_close = view.findViewById(R.id.tv_close);
                            // The tip's Y is 120dp below the top of the highlighted view on screen.
                            view.setY(location[1] + DisplayUtils.dp2px(mContext, 120));
                            ViewAnimUtils.pulseView(tv_close, false);
                            // The close icon removes the guide first and then opens the book;
                            // whichever call comes second is absorbed by guideBookOpened.
                            tv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (guideController != null) {
                                        guideController.remove();
                                    }
                                    openGuideBook();
                                }
                            });
                        }
                    });
                    guideController = ActivityBridgeFactory.create(getActivity())
                            .setLabel("grid_view_guide_2")
                            .alwaysShow(false)
                            .addGuidePage(highLight)
                            .setOnGuideChangedListener(new GuideListener() {
                                @Override
                                public void onShowed(Controller controller) {
                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    // Covers dismissals that do not come from either click
                                    // listener.
                                    openGuideBook();
                                }
                            })
                            .show();
                }
            }, 500);
        } catch (Exception e) {

        }
    }

    private void openGuideBook() {
        if (guideBookOpened) {
            return;
        }
        guideBookOpened = true;
        // Depends on a successful load having filled gameInfo with at least one book.
        BookReaderLauncher.openBook(mContext, gameInfo.getData().getBook_info().get(0));
    }

    private void showThreeStep() {
        // Does nothing unless the fragment is marked visible through the user-visible hint.
        if (!getUserVisibleHint()) {
            return;
        }
        AdTextProvider.getInstance().showText(mContext, 2131820551);

    }

    private void startBookList(String title, String type) {
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the paging counters so that a recreated view starts again from the first page and
        // refills the hot list.
        page = 0;
        begin_index = 0;
        totalPage = 0;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The message value is parsed as an integer; only code 7 with value 0 shows the guide on
        // the second attached row.
        if (messageEvent.messageCode == 7 && Integer.parseInt(messageEvent.value) == 0) {
            showGuide(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        new StringBuilder().append("setUserVisibleHint: ").append(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public String getPageId() {
        return "p_book_recomment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dropping the binding lets showGuide's early check see that the view has been destroyed.
        binding = null;
    }
}
