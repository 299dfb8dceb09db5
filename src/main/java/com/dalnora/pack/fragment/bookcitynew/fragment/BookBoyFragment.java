/*
 * Shows a vertical list of male-category books and pages through it from a server endpoint, and
 * can overlay a one-step guide that highlights a recommended book. onViewCreated resets the paging
 * fields and calls loadData, which posts a JSON (optionally AES-encrypted) request and passes the
 * parsed lists to BoyListAdapter. The scroll listener calls loadData again when the last row
 * settles, using begin_index and totalPage from the previous reply and isLoadingMore to avoid
 * overlapping requests. An EventBus message triggers showGuide, whose dismissal or tap opens the
 * first recommended book through BookReaderLauncher.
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
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.adapter.BoyListAdapter;
import com.dalnora.pack.fragment.bookcitynew.entry.BookBoyListData;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.ViewAnimUtils;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentBoyBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.util.Logger2;
import app.config.AppConfigManager;
import app.guide.GuideListener;
import app.guide.OnLayoutListener;
import app.ui.ActivityBridgeFactory;
import provider.AdTextProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import net.NetworkUtils;

public class BookBoyFragment extends BaseFragment {

    private static final String TAG = "BookCityFragment";

    private FragmentBoyBinding binding;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Created in setReccyclerView before any request is sent, so the success callback can always
     * reach it.
     */
    private BoyListAdapter choiceItemLisrAdapter;

    /**
     * Counts scroll-triggered loads; only page 0 fills the score, recommend and end sections,
     * later loads only pass the main book list.
     */
    private int page = 0;
    /**
     * Last parsed reply; showGuide reads its first recommended book, so the guide needs at least
     * one successful load first.
     */
    private BookBoyListData gameInfo;
    /**
     * Sent as the paging cursor: the book_boy_sequence of the last book in the previous reply, 0
     * for the first request.
     */
    private int begin_index = 0;
    /**
     * Holds the size of the last reply's book list; the scroll listener loads more only while page
     * is below it, e.g. a 10-book reply allows loads until page reaches 10.
     */
    private int totalPage = 0;
    /**
     * Set before a request and cleared in both callbacks, so the scroll listener starts no second
     * request while one is pending.
     */
    private boolean isLoadingMore = false;
    /**
     * Lets onRemoved tell a tap that already opened the book from a plain dismissal, so the book
     * opens once.
     */
    private boolean guideBookOpened = false;
    /**
     * Assigned in onAttach; null before attachment, so the launch and guide code depends on the
     * fragment being attached.
     */
    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<BookDetailEntry> mCenterList = new ArrayList<>();

    private void initView() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so each created view must be destroyed before the next registers.
        EventBus.getDefault().register(this);
        setReccyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared in onDestroyView; showGuide checks for null because its event can arrive after
        // the view is gone.
        binding = FragmentBoyBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting all three paging fields makes a recreated view start again from the first page
        // and refill the header sections.
        page = 0;
        begin_index = 0;
        totalPage = 0;
        loadData();
    }

    @Override
    public String getPageId() {
        return "p_book_boy";
    }

    private void set404Visibility(boolean show) {
    }

    private void loadData() {
        // Offline, the method returns before touching isLoadingMore, so a later scroll may try
        // again.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            set404Visibility(true);
            return;
        }
        isLoadingMore = true;
        //设置请求数据的map
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("begin_index", begin_index);
        hashMap.put("type", "male");

        // The request map becomes a JSON string such as begin_index 0 and type male, sent as the
        // single business_data parameter.
        String string = new Gson().toJson(hashMap);

        if (AppConfigManager.encryptResponses) {
            // When the config flag is set the JSON is AES-encrypted before sending; the reply is
            // parsed as plain JSON either way.
            string = AesUtils.encrypt(string);
        }

        PostRequest headers = (PostRequest) RetrofitHttpManager.post("https://books.example/book/book_assort_info")
                .params("business_data", string);


        headers.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger2.log(TAG, "loadData onError= " + e.getMessage());
                isLoadingMore = false;

            }

            @Override
            public void onSuccess(String t) {
                // Cleared before parsing so a malformed reply does not block further loads.
                isLoadingMore = false;
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    // Any code other than 1 leaves the list, cursor and page limit unchanged.
                    if (code == 1) {
                        gameInfo = GsonUtils.getGson().fromJson(t, BookBoyListData.class);
                        //更新界面数据
                        if ((page == 0)) {
                            choiceItemLisrAdapter.setScoreDataList(gameInfo.getData().getScore_info());
                            choiceItemLisrAdapter.setRecommDataList(gameInfo.getData().getRecommend_info());
                            choiceItemLisrAdapter.setEndDataList(gameInfo.getData().getEnd_info());
                        }
                        choiceItemLisrAdapter.setChoiceDataList(gameInfo.getData().getBook_info());
                        // Takes the sequence of the last book as the next cursor; for a reply
                        // whose last book has sequence 57, the next request sends begin_index 57.
                        // An empty book list throws here, is logged by the catch, and leaves
                        // begin_index and totalPage as they were.
                        BookBoyFragment.this.begin_index =gameInfo.getData().getBook_info().get(gameInfo.getData().getBook_info().size() - 1).getBook_boy_sequence();
                        BookBoyFragment.this.totalPage =gameInfo.getData().getBook_info().size();
                    }
                } catch (Exception e) {
                    Logger2.log(TAG, "rException = " + e);
                }

            }
        });
    }


    private void setReccyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.bookList.setLayoutManager(linearLayoutManager);
        // A null item animator means rows change without the default change animations.
        binding.bookList.setItemAnimator(null);

        choiceItemLisrAdapter = new BoyListAdapter(getContext());
        binding.bookList.setAdapter(choiceItemLisrAdapter);
        binding.bookList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Fires only when the last adapter position is visible, scrolling has stopped and
                // no request is pending; each idle stop at the bottom can start at most one
                // request.
                if (lastVisibleItemPosition == itemCount - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadingMore) {
                    Logger2.log(TAG, "loadData lastVisibleItemPosition " + BaseApplication.getAppContext());
                    if (page < totalPage) {
                        page++;
                        loadData();
                    } else {
                        // When the page limit is reached a short toast is shown instead of another
                        // request.
                        Toast.makeText(getContext(), "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private Controller threeGuide;

    /**
     * Opens BookListActivity with the given title and type as extras; needs mContext from
     * onAttach.
     */
    private void startBookList(String title, String type){
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private Controller guideController;

    private void showGuide(int choice) {
        // Guards against an event arriving after onDestroyView cleared the binding.
        if (binding == null || binding.bookList == null) return;
        try {
            // The 500 ms delay gives the list time to lay out its children before the item views
            // are looked up.
            binding.bookList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // location is filled from the highlighted card below, so the guide layout sits
                    // 120 dp below its top.
                    final int[] location = new int[2];
                    /**2.配置蒙层*/
                    HighlightOptions.Builder optionsBuilder = new HighlightOptions.Builder();
                    // Tapping the highlighted area opens the book and sets the flag before
                    // removing the guide, so onRemoved does not open it again.
                    optionsBuilder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BookReaderLauncher.openBook(mContext, gameInfo.getData().getRecommend_info().get(0));
                            guideBookOpened = true;
                            if (guideController != null) {
                                guideController.remove();
                            }
                        }
                    });
                    HighlightOptions highlightOptions = optionsBuilder.build();
                    // choice indexes the currently attached children of the outer list, not an
                    // adapter position; if that child is not laid out no guide is shown.
                    if (linearLayoutManager ==null || linearLayoutManager.getChildAt(choice) == null) return;
                    View itemView = linearLayoutManager.getChildAt(choice);
                    // Expects the chosen item to contain its own book_list RecyclerView.
                    RecyclerView recyclerView = itemView.findViewById(R.id.book_list);
                    // The highlight targets the first child of the nested book_list
                    // inside that item.
                    View child = recyclerView.getLayoutManager().getChildAt(0);
                    if (child != null) {
                        // If the nested list has no child yet, location stays at 0,0 and the guide
                        // layout is placed from the top of the window.
                        child.getLocationInWindow(location);
                    }
                    GuidePage builder =
                            GuidePage.newInstance()
                                    .addHighLightWithOptions(child, HighLight.Shape.ROUND_RECTANGLE, DisplayUtils.dp2px(getActivity(), 8.0F), 0, highlightOptions)
                                    .addHighLight(child);
                    // A tap anywhere removes the guide, which reaches onRemoved with the flag
                    // still false.
                    builder.setEverywhereCancelable(true);
                    builder.setLayoutRes(R.layout.view_guide_choice_book);
                    builder.setOnLayoutInflatedListener(new OnLayoutListener() {
                        @Override
                        public void onLayoutView(View view, Controller controller) {
                            ImageView imageView = view.findViewById(R.id.guide_lott);
                            // Runs after location was filled above, placing the guide layout 120
                            // dp below the highlighted card's top.
                            view.setY(location[1] + DisplayUtils.dp2px(mContext, 120.0F) );
                            ViewAnimUtils.pulseView(imageView, false);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    guideBookOpened = true;
                                    if (guideController != null) {
                                        guideController.remove();
                                    }
                                    BookReaderLauncher.openBook(mContext, gameInfo.getData().getRecommend_info().get(0));
                                }
                            });
                        }
                    });
                    // Reset before showing so a flag left true by an earlier guide cannot suppress
                    // the open on dismissal.
                    guideBookOpened = false;
                    guideController = ActivityBridgeFactory.create(getActivity()).setLabel("grid_view_guide_2")
                            .alwaysShow(false)
                            .addGuidePage(builder)
                            .setOnGuideChangedListener(new GuideListener() {
                                @Override
                                public void onShowed(Controller controller) {
                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    // Removing the guide also opens the first recommended book, unless a tap already opened it.
                                    if (!guideBookOpened) {
                                        BookReaderLauncher.openBook(mContext, gameInfo.getData().getRecommend_info().get(0));
                                    }
                                }
                            })
                            .show();
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    private void showThreeStep() {
        // Does nothing unless the fragment is marked visible to the user.
        if (!getUserVisibleHint()) {
            return;
        }
        // Passes a fixed resource id to the shared text provider using the attached context.
        AdTextProvider.getInstance().showText(mContext, 2131820551);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView so the subscriber is not kept after its view is
        // destroyed.
        EventBus.getDefault().unregister(this);
        binding = null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        new StringBuilder().append("setUserVisibleHint: ").append(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The value is parsed only when the code is 7, because of short-circuit evaluation; a
        // non-numeric value then throws NumberFormatException. Code 7 with value 1 shows the guide
        // on the first attached item.
        if (messageEvent.messageCode == 7 && Integer.parseInt(messageEvent.value) == 1) {
            showGuide(0);
        }
    }

}
