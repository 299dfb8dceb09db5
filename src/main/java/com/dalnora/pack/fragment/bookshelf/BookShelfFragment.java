/*
 * Shows the user's bookshelf as a three-column grid, built from locally saved books plus server
 * recommendations, above a card for the most recently read book. loadData runs on resume and
 * whenever the page becomes visible. It returns early when the page is hidden, the user is logged
 * out or a load is running, and otherwise fetches the last-read book and the shelf. doSuccess
 * merges the recommendations into the local shelf books through doLit and refreshes the grid from
 * the shared mList. The binding exists only between onCreateView and onDestroyView, which also
 * bracket the EventBus registration, so callbacks that arrive later check binding before touching
 * views.
 */
package com.dalnora.pack.fragment.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.entry.BookRecentData;
import com.dalnora.pack.fragment.bookcitynew.search.SearchActivity;
import com.dalnora.pack.fragment.bookshelf.adapter.BookShelfAdapter;
import com.dalnora.pack.fragment.bookshelf.entry.BookShelfEntry;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.ChapterConfig;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.FragmentBookshelfBinding;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.dialog.DialogHelper;

import app.config.AppConfigManager;

import app.util.AppContext;
import app.util.ImageLoaderUtil;
import app.util.Logger2;
import app.util.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.account.AccountManager;

/**
 * 书架
 */
public class BookShelfFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BookShelfFragment";
    private FragmentBookshelfBinding binding;
    private BookShelfAdapter bookShelfAdapter;
    /**
     * Handed to the adapter in initView. doSuccess clears and refills this same list and then
     * notifies the adapter, rather than assigning a new list.
     */
    private ArrayList<BookDetailEntry> mList = new ArrayList<>();
    /**
     * Set in onAttach, which runs before onCreateView, so initView can use it for the layout
     * manager and the adapter.
     */
    private Context mContext;

    /**
     * Set when the shelf request starts and cleared in both the success and error callbacks.
     * Repeated onResume and visibility calls therefore do not stack requests.
     */
    private boolean isLoading;


    /**
     * 合并数据
     */
    private List<BookDetailEntry> doLit(BookShelfEntry.DataDTO data){
        // Local shelf books come first, in their stored order. Each recommendation is then
        // inserted at a 1-based slot taken from ChapterConfig.getIntList, clamped to the current
        // end of the list.
        List<BookDetailEntry> result = new ArrayList<>();
        List<BookDetailEntry> recommendList = data.getRecommend_list();
        ArrayList<Integer> intList = ChapterConfig.getIntList();


        ArrayList<Book> addShelfList = (ArrayList<Book>) GetNovelUtil.getAddShelfList();


        // Ids of the shelf books, so a recommendation already on the shelf is not added a second
        // time.
        ArrayList<String> bookIdList = new ArrayList<>();
        for (int i = 0; i < addShelfList.size(); i++) {
            final Book book = addShelfList.get(i);
            BookDetailEntry data2 = new BookDetailEntry();
            data2.set_id(book.getBookId());
            data2.setBook_name(book.getName());
            data2.setCover(book.getCoverUrl());
            data2.setLastChapterTitle(book.getLatestChapterTitle());
            data2.setChaptercount(book.getTotalChapterNum());
            result.add(data2);
            bookIdList.add(book.getBookId());
        }

        for (int i = 0; i < recommendList.size(); i++) {
            // Take two shelf books and slots 1 and 5. The first recommendation goes to index
            // min(0, 2) = 0 and the list grows to 3; the second goes to min(4, 3) = 3, the end.
            // The clamp uses the size at that moment, which grows with each insert.
            int index = Math.min(intList.get(i)-1,result.size());
            // Marked as a recommendation even when the duplicate check below skips inserting it.
            recommendList.get(i).setRecommend(true);
            if (!bookIdList.contains(recommendList.get(i).get_id())){
                result.add(index,recommendList.get(i));
            }
        }

        return result;
    }

    /**
     * 请求书架成功
     */
    private void doSuccess(BookShelfEntry.DataDTO data) {
        // A null payload leaves the current grid unchanged.
        if (data == null) {
            return;
        }
        mList.clear();
        mList.addAll(doLit(data));
        bookShelfAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // EventBus rejects a second register of the same subscriber, so this must stay matched
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.bookShelfRecyclerView.setLayoutManager(layoutManager);
        // Item animations are off, so full refreshes through notifyDataSetChanged redraw without
        // animating.
        binding.bookShelfRecyclerView.setItemAnimator(null);
        bookShelfAdapter = new BookShelfAdapter(mContext, mList);
        bookShelfAdapter.setOnItemClickListener((view, data) -> {
            BookReaderLauncher.openBook(mContext,data);
        });


        binding.bookShelfRecyclerView.setAdapter(bookShelfAdapter);
        binding.topMoreIv.setOnClickListener(this);
        binding.topSearchIv.setOnClickListener(this);
        binding.bookCityCenterLlL.setOnClickListener(this);
        // When AppConfigManager.versionCode is 1, the title bar is hidden with INVISIBLE, which
        // keeps its space in the layout. The red-packet line in the recent-book card is also
        // hidden in that case.
        if (AppConfigManager.versionCode == 1) {
            binding.titleView.setVisibility(View.INVISIBLE);

        } else {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        binding.titleViewSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
            }
        });
    }


    private void set404Visibility(boolean visible){
    }


    private void loadData() {

        // The guards run in this order: hidden page, logged-out user, load already running. Only
        // the logged-out branch calls set404Visibility.
        if (!getUserVisibleHint()){
            return;
        }

        if (!AccountManager.getInstance().isUserLogin()){
            set404Visibility(true);
            return;
        }
        if (isLoading) {
            return;
        }

        // The last-read request goes out only after every guard has passed, just before the shelf
        // request, and its result never touches isLoading.
        uploadRecentlyData();
        isLoading = true;
        RetrofitHttpManager.post("https://api.example/book/bookshelf").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    set404Visibility(false);
                    JSONObject jsonObject = new JSONObject(result);

                    int code = jsonObject.optInt("code");
                    String message = "";
                    // Only code 1 is parsed into BookShelfEntry. Any other code shows the server's
                    // message as a toast, if it has one.
                    if (code == 1) {
                        BookShelfEntry data = GsonUtils.getGson().fromJson(result, BookShelfEntry.class);
                        doSuccess(data.getData());
                    } else {
                        message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message)){
                            ToastHelper.showToast(AppContext.getContext(),message,0);
                        }
                    }

                } catch (Exception e) {
                    // Parse or merge failures are logged and the 404 state is requested. isLoading
                    // is still reset below, because the catch does not return.
                    Logger2.log(TAG, "Exception " + e.getMessage());
                    set404Visibility(true);
                }
                isLoading = false;

            }

            @Override
            public void onError(ApiException throwable) {
                // On a network error the shelf keeps its previous contents; only the loading flag
                // is cleared.
                isLoading = false;

            }

        });


    }

    private void uploadRecentlyData() {

        if (!AccountManager.getInstance().isUserLogin()) {
            return;
        }

        RetrofitHttpManager.post("https://api.example/book/last_read")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The response can arrive after onDestroyView has cleared binding, in
                        // which case it is dropped.
                        if (binding == null) {
                            return;
                        }
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            if (code == 1) {
                                BookRecentData data = GsonUtils.getGson().fromJson(result, BookRecentData.class);
                                // The recent-book card and its marker appear only when the payload
                                // has a non-empty book id; otherwise both are hidden.
                                if (data.getData() != null && !data.getData().getBook_id().isEmpty()) {
                                    binding.bookCityCenterLlL.setVisibility(View.VISIBLE);
                                    binding.zuijinIv.setVisibility(View.VISIBLE);
                                    binding.centerFirstTitle.setText(data.getData().getBook_name());
                                    // With no last chapter title, the author is shown instead of
                                    // the reading position.
                                    if (TextUtils.isEmpty(data.getData().getLast_chapter_title())){
                                        binding.centerFirstContent.setText(data.getData().getAuthor());
                                    }else {
                                        binding.centerFirstContent.setText("阅读至" + data.getData().getLast_chapter_title());
                                    }

                                    String text=RedPacketHtmlUtils.getChapterRedPacketText(data.getData().getBook_id(),data.getData().getTotal_chapter_num());

                                    // The red-packet line is hidden when the helper returns empty
                                    // text or when versionCode is 1.
                                    if (TextUtils.isEmpty(text)||AppConfigManager.versionCode == 1){
                                        binding.centerFirstHbLl.setVisibility(View.GONE);
                                    }else {
                                        binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                                        binding.centerFirstHb.setText(Html.fromHtml(text));
                                    }

                                    // The last argument is 4 dp converted to pixels for the
                                    // current screen.
                                    ImageLoaderUtil.loadResized(binding.bookRecentlyIv, data.getData().getCover_url(), 294, 411, R.drawable.ic_placeholder_book, DisplayUtils.dp2px(mContext,4f));
                                } else {
                                    binding.bookCityCenterLlL.setVisibility(View.GONE);
                                    binding.zuijinIv.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            // Any failure while reading the response hides the card rather than
                            // leaving stale data on screen.
                            binding.bookCityCenterLlL.setVisibility(View.GONE);
                            binding.zuijinIv.setVisibility(View.GONE);
                            Logger2.log(TAG, "rException = " + e);
                        }

                    }

                    @Override
                    public void onError(ApiException throwable) {
                        Logger2.log(TAG, "loadData onError= " + throwable.getMessage());

                    }

                });


    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater with no parent, and the fragment system attaches the
        // returned root.
        binding = FragmentBookshelfBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so that late network callbacks and events see through their null checks that the
        // view is gone.
        binding = null;
    }


    @Override
    public String getPageId() {
        return "p_book_shelf";
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 5 and 6 show and hide the title's cash tips. Binding is checked because it is null once
        // the view is destroyed.
        if (event.messageCode == 5) {
           if (binding != null){
               binding.titleView.showCashTips();
           }
        } else if (event.messageCode == 6) {
            if (binding != null){
                binding.titleView.hideCashTips();

            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. isLoading keeps this from overlapping a request already started
        // by setUserVisibleHint.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads the shelf; becoming hidden releases the adapter's feed ad. The
        // adapter is null-checked because the hint can change before onCreateView has built it.
        if (isVisibleToUser){
            loadData();
        }else {
            if (bookShelfAdapter != null) {
                bookShelfAdapter.releaseUnionFeedAd();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_more_iv:
                DialogHelper.showRecordMenu(mContext, view);
                break;
            case R.id.book_city_center_ll_l:


                // Taps from a logged-out user do nothing.
                if (!AccountManager.getInstance().isUserLogin()) {
                    return;
                }

                // Fetches the last-read book again at tap time instead of reusing the card's data,
                // so the opened book matches the server's latest record.
                RetrofitHttpManager.post("https://api.example/book/last_read")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {

                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.optInt("code");
                                    if (code == 1) {
                                        BookRecentData data = GsonUtils.getGson().fromJson(result, BookRecentData.class);
                                        if (data.getData() != null && !data.getData().getBook_id().isEmpty() && data.getData()!=null) {
                                            // Only the id, name, author, status and word count are
                                            // copied into the entry handed to the reader launcher.
                                            BookDetailEntry entry = new BookDetailEntry();
                                            entry.set_id(data.getData().getBook_id());
                                            entry.setBook_name(data.getData().getBook_name());
                                            entry.setAuthor(data.getData().getAuthor());
                                            entry.setStatus(data.getData().getStatus());
                                            entry.setWords(data.getData().getWords());
                                            BookReaderLauncher.openBook(mContext, entry);
                                        }
                                    }
                                } catch (Exception e) {

                                    // Failures are only logged, and the tap then opens nothing.
                                    Logger2.log(TAG, "rException = " + e);
                                }

                            }

                            @Override
                            public void onError(ApiException throwable) {
                                Logger2.log(TAG, "loadData onError= " + throwable.getMessage());

                            }

                        });


                break;
        }
    }
}
