/*
 * Shows a vertical list of female-category books fetched page by page from a book-assortment
 * endpoint, and on one bus event overlays a highlight guide on the first book of a nested list.
 * onCreateView inflates the binding, registers with EventBus and sets up the RecyclerView;
 * onViewCreated resets the paging state and calls loadData, whose success callback fills
 * BoyListAdapter and moves the begin_index cursor on. Scrolling to the last item while idle and
 * not loading requests the next page. onDestroyView unregisters from EventBus and clears the
 * binding, which showGuide checks before posting its work.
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

import app.config.AppConfigManager;
import app.guide.GuideListener;
import app.guide.OnLayoutListener;
import app.ui.ActivityBridgeFactory;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.BookListActivity;
import com.dalnora.pack.fragment.bookcity.adapter.BookCityCenterAdapter;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.adapter.BoyListAdapter;
import com.dalnora.pack.fragment.bookcitynew.entry.BookBoyListData;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.ViewAnimUtils;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentGirlBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.util.Logger2;

import provider.AdTextProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.account.AccountManager;

public class BookGirlFragment extends BaseFragment {
    private static final String TAG = "BookCityFragment";

    private Context mContext;
    private Controller guideController;

    private BookCityCenterAdapter bookCenterAdapter;
    /**
     * Counts the loads requested after the first one; only the load made while page is 0 also
     * fills the score, recommend and end sections.
     */
    private int page = 0;
    /**
     * Cursor sent to the server as begin_index; after each successful load it becomes the
     * book_girl_sequence of the last book returned.
     */
    private int begin_index = 0;
    /**
     * Holds the number of books in the latest response, and the scroll listener compares page
     * against it: after a response with 10 books, more pages are requested while page is below 10.
     */
    private int totalPage = 0;
    /**
     * Set before a request and cleared in both callbacks, so the scroll listener cannot start a
     * second request while one is in flight.
     */
    private boolean isLoading = false;
    private LinearLayoutManager linearLayoutManager;
    private BoyListAdapter choiceItemLisrAdapter;
    private FragmentGirlBinding binding;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ArrayList<BookDetailEntry> mCenterList = new ArrayList<>();

    /**
     * Latest parsed response; the guide's click and removal handlers open its first recommended
     * book, so they need at least one successful load with a non-empty recommend list.
     */
    private BookBoyListData gameInfo;
    private Controller threeGuide;



    @Override
    public String getPageId() {
        return "p_book_girl";
    }



    /**
     * The EventBus registration made here is paired with the unregister in onDestroyView; it runs
     * each time the view is created.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        setReccyclerView();
    }

    /**
     *
     * 获取小说列表数据
     * begin_index   开始下标
     */
    private void loadData() {
        // Without a logged-in user no request is sent and isLoading stays false.
        if (!AccountManager.getInstance().isUserLogin()){
            set404Visibility(true);
            return;
        }
        isLoading = true;

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("begin_index", begin_index);
        hashMap.put("type", "female");

        // 加密
        String data = "";
        // The map is sent as the business_data parameter, either AES-encrypted JSON or plain JSON
        // depending on the config flag.
        boolean info = AppConfigManager.encryptResponses;
        if (info) {
            data = AesUtils.encrypt(new Gson().toJson(hashMap));
        } else {
            data = new Gson().toJson(hashMap);
        }

        PostRequest post = RetrofitHttpManager.post("https://books.example/book/book_assort_info");
        post.params("business_data", data).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                isLoading = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a response with code 1 is parsed; any other code leaves the adapter,
                    // cursor and totalPage as they were, and parse errors are caught and logged
                    // below.
                    if (jsonObject.optInt("code") == 1) {
                        gameInfo = GsonUtils.getGson().fromJson(response, BookBoyListData.class);

                        if (page == 0) {
                            choiceItemLisrAdapter.setScoreDataList(gameInfo.getData().getScore_info());
                            choiceItemLisrAdapter.setRecommDataList(gameInfo.getData().getRecommend_info());
                            choiceItemLisrAdapter.setEndDataList(gameInfo.getData().getEnd_info());
                        }
                        choiceItemLisrAdapter.setChoiceDataList(gameInfo.getData().getBook_info());
                        // With books whose sequences run 21 to 30, the next request starts at 30.
                        // An empty book_info makes this lookup throw after the choice list has
                        // already been set, so begin_index and totalPage keep their old values.
                        begin_index = gameInfo.getData().getBook_info().get(gameInfo.getData().getBook_info().size() - 1).getBook_girl_sequence();
                        totalPage = gameInfo.getData().getBook_info().size();
                    }
                } catch (Exception e) {
                    Logger2.log(TAG, "rException = " + e);
                }
            }

            @Override
            public void onError(ApiException e) {
                isLoading = false;
                Logger2.log(TAG, "loadData onError= " + e.getMessage());
            }
        });


    }

    private void setReccyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.bookList.setLayoutManager(linearLayoutManager);
        // No item animator, so adapter updates are redrawn without change animations.
        binding.bookList.setItemAnimator(null);

        choiceItemLisrAdapter = new BoyListAdapter(getContext());
        binding.bookList.setAdapter(choiceItemLisrAdapter);
        //添加底部加载监听器
        binding.bookList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动到底部，加载更多
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Paging needs all three: the last item visible, the scroll settled to idle and no
                // request in flight.
                if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    Logger2.log(TAG, "loadData lastVisibleItemPosition " + BaseApplication.getAppContext());
                    // Once page reaches totalPage, a toast is shown instead of a request.
                    if (page < totalPage) {
                        page += 1;
                        loadData();
                    } else {
                        Toast.makeText(getContext(), "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * 显示高亮蒙版(列表子项中的第一个item)
     */
    private void showGuide(int pos) {
        // The binding is nulled in onDestroyView, so this returns when the view is gone.
        if (binding == null || binding.bookList == null) {
            return;
        }
        try {
            // The guide is built 500 ms later through the list's message queue; the surrounding
            // try only covers posting, not exceptions thrown inside run().
            binding.bookList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int[] location = new int[2];
                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the highlight removes an existing guide; with no
                                    // controller yet it opens the first recommended book directly.
                                    if (guideController != null) {
                                        guideController.remove();
                                    } else {
                                        BookReaderLauncher.openBook(mContext, gameInfo.getData().getRecommend_info().get(0));
                                    }
                                }
                            }).build();

                    // pos indexes the outer list's currently attached children, not adapter
                    // positions; that row must contain a nested RecyclerView with id book_list,
                    // whose first attached child is highlighted.
                    if (linearLayoutManager != null && linearLayoutManager.getChildAt(pos) != null) {
                        RecyclerView rv = (RecyclerView) linearLayoutManager.getChildAt(pos).findViewById(R.id.book_list);
                        View view1 = rv.getLayoutManager().getChildAt(0);
                        // If the nested list has no child yet, location stays at 0,0.
                        if (view1 != null) {
                            view1.getLocationInWindow(location);
                        }
                        GuidePage guidePage = GuidePage.newInstance().addHighLightWithOptions(view1,
                                HighLight.Shape.ROUND_RECTANGLE,
                                DisplayUtils.dp2px(getActivity(), 8), 0, options)
                                .addHighLight(view1);
                        guidePage.setEverywhereCancelable(true);
                        guidePage.setLayoutRes(R.layout.view_guide_simple_2);
                        guidePage.setOnLayoutInflatedListener(new OnLayoutListener() {
                            @Override
                            public void onLayoutView(View view, Controller controller) {

                                ImageView imageView1 = view.findViewById(R.id.iv_good_goods);
                                // Places the guide layout 120 dp below the highlighted item's top
                                // in the window: an item at 300 px on a density-3 screen puts it
                                // at 300 + 360 = 660 px.
                                view.setY(location[1] + DisplayUtils.dp2px(mContext, 120));
                                ViewAnimUtils.pulseView(imageView1,false);
                                imageView1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BookReaderLauncher.openBook(mContext, gameInfo.getData().getRecommend_info().get(0));

                                    }
                                });
                            }
                        });

                        guideController = ActivityBridgeFactory.create(getActivity())
                                .setLabel("grid_view_guide_2")
                                .alwaysShow(false)
                                .addGuidePage(guidePage)
                                .setOnGuideChangedListener(new GuideListener() {
                                    @Override
                                    public void onShowed(Controller controller) {

                                    }

                                    @Override
                                    public void onRemoved(Controller controller) {
                                        // Removing the guide opens the first recommended book from
                                        // the last response.
                                        BookReaderLauncher.openBook(mContext, gameInfo.getData().getRecommend_info().get(0));
                                    }
                                })
                                .show();


                    }

                }
            }, 500);
        } catch (Exception e) {
        }


    }

    private void showThreeStep() {
        // Returns unless the fragment is currently marked visible to the user.
        if (!getUserVisibleHint()) {
            return;
        }



        AdTextProvider.getInstance().showText(mContext, 2131820551);
    }

    /**
     * 跳转小说列表
     */
    private void startBookList(String title, String type) {
        // BookListActivity receives the title and type as string extras.
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for launching books, dp conversion and building intents, including from callbacks
        // that run later.
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater and is not attached to the
        // container.
        binding = FragmentGirlBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the paging state so a recreated view starts again from the first page with page-0
        // sections filled.
        page = 0;
        begin_index = 0;
        totalPage = 0;
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 7 with value 2 shows the guide on the first attached row; a non-numeric value makes
        // parseInt throw here, uncaught.
        if (event.messageCode == 7) {
            int i = Integer.parseInt(event.value);
            if (i == 2) {
                showGuide(0);

            }
        }
    }

    @Override public void onResume() {
        super.onResume();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        new StringBuilder().append("setUserVisibleHint: ").append(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView; clearing the binding makes showGuide return
        // early.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void set404Visibility(boolean bool) {

    }
}
