/*
 * Runs the book search screen: a history of past queries shown as tags from a local records store,
 * a grid of recommended books fetched from the server, and a list of search results. A query can
 * start from the keyboard search action, the search button or a tap on a history tag; each path
 * posts a MSG_SEARCH message to the handler, which re-checks the text field before calling
 * queryObjectiveCampaignByName. That method records the query, posts it as JSON (AES-encrypted
 * when the app config asks for it) and switches between the result list and the no-result view.
 * Any change in the records store fires its change listener, which reloads the history tags
 * through initData.
 */
package com.dalnora.pack.fragment.bookcitynew.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.adapter.HotAdapter;
import com.dalnora.pack.fragment.bookcitynew.adapter.HotTextListAdapter;
import com.dalnora.pack.fragment.bookcitynew.adapter.SearchResultListAdapter;
import com.dalnora.pack.fragment.bookcitynew.entry.ChoiceData;
import com.dalnora.pack.fragment.bookcitynew.entry.SearchData;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.DialogDelBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.config.AppConfigManager;

import app.util.Logger2;

import net.NetworkUtils;

import report.EventReporter;

/**
 * 搜索页
 */
public class SearchActivity extends AppBaseActivity {
    private static final String TAG = "SearchActivity";
    private LinearLayout ivBack;
    private EditText editText;
    private ImageView clearSearch;
    private TextView ivSearch;
    private RecyclerView serch_result_list;
    private SearchResultListAdapter searchResultListAdapter;
    private RecyclerView hotRecycler;
    private RelativeLayout hot_rl;
    private HotAdapter hotTextListAdapter;

    private TextView tvHistoryHint, clearAllRecords;
    private ImageView moreArrow;
    private TagFlowLayout tagFlowLayout;

    /**
     * Upper bound passed to queryRecords, so at most this many past queries are loaded into the
     * history tags.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    /**
     * Reassigned by initData to the list the DAO returns; tag clicks and the delete dialog index
     * into it by position, so it must hold the same items, in the same order, as the tag adapter
     * shows.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Created in onCreate before anything else reads it, and closed and released in onDestroy.
     */
    private RecordsDao mRecordsDao;
    private TagAdapter mRecordsAdapter;
    private RelativeLayout mHistoryContent;
    private RelativeLayout no_search_rl;
    /**
     * Current search results: cleared and refilled on each successful search that returns books,
     * and cleared by clearData.
     */
    private List<BookDetailEntry> hotDataList = new ArrayList<>();
    private RelativeLayout cl_toolbar;


    @Override
    public String getPageId(){
        return "p_search";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        // Must come before initData and initView, since both use the DAO at once.
        mRecordsDao = new RecordsDao(this, "asss");
        initData();
        initView();
        // Called after initView because its callback writes to hot_rl and hotTextListAdapter,
        // which initView assigns.
        getHotData();
    }

    @Override
    public void onDestroy() {
        mRecordsDao.close();
        mRecordsDao.release();
        // Drops any queued MSG_SEARCH so the handler does not run a search against views of a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posts to the recommended-books endpoint; a code of 1 shows the section and hands the parsed
     * book_info list to the grid adapter, any other code hides the section. Parse errors and
     * request errors are only logged and leave the section as it was.
     */
    private void getHotData() {
        RetrofitHttpManager.post("https://api.novelshop.example/book/choice_books").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        hot_rl.setVisibility(View.VISIBLE);
                        ChoiceData hotBookMode = GsonUtils.getGson().fromJson(response, ChoiceData.class);
                        hotTextListAdapter.setChoiceDataList(hotBookMode.getData().getBook_info());
                    } else {
                        hot_rl.setVisibility(View.GONE);
                    }

                } catch (Exception rException) {
                    Logger2.log(TAG, "rException = " + rException);
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger2.log(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

    /**
     * Keeps only a weak reference, so messages still waiting in the queue do not hold the activity
     * in memory.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<SearchActivity> activityRef;

        public ActivityHandler(SearchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj carries the query text as it was when the message was posted.
                case MSG_SEARCH: {
                    SearchActivity activity = activityRef.get();
                    String curInput = activity.editText.getText().toString();
                    // Only search if the input has not changed since the message was posted
                    if (msg.obj.toString().equals(curInput)) {
                        activity.queryObjectiveCampaignByName(curInput);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that builds the
     * activity, and its messages are handled on the main thread.
     */
    private Handler mHandler = new ActivityHandler(this);

    /**
     * Resets the result state: empties the result data and hides both the result list and the
     * no-result view.
     */
    private void clearData() {
        hotDataList.clear();
        serch_result_list.setVisibility(View.GONE);
        no_search_rl.setVisibility(View.GONE);
    }

    /**
     * The only message code the handler acts on; other codes are ignored.
     */
    private static final int MSG_SEARCH = 1;

    /**
     * Reads the stored queries on an io thread and delivers them on the main thread, hiding the
     * history section when the list is null or empty. Because delivery is posted to the main
     * thread, it comes after the current onCreate has run.
     */
    private void initData(){
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> records = mRecordsDao.queryRecords(DEFAULT_RECORD_NUMBER);
                emitter.onNext(records);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        recordList.clear();
                        // The field now points at a new list, so the adapter must be handed it
                        // through setData below, or it would keep showing the old one.
                        recordList = strings;
                        if (recordList == null || recordList.size() == 0) {
                            mHistoryContent.setVisibility(View.GONE);
                        } else {
                            mHistoryContent.setVisibility(View.VISIBLE);
                        }
                        // Skips updating the adapter if a result arrives before initView has
                        // created it.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        cl_toolbar = findViewById(R.id.cl_toolbar);
        editText = findViewById(R.id.edit_query);
        clearSearch = findViewById(R.id.clear_search);
        no_search_rl = findViewById(R.id.no_search_rl);
        ivSearch = findViewById(R.id.searchBtn);
        setTextViewStyles(ivSearch);
        tvHistoryHint = findViewById(R.id.tv_history_hint);
        clearAllRecords = findViewById(R.id.clearAll_records);
        tagFlowLayout = findViewById(R.id.tl_history_record);
        moreArrow = findViewById(R.id.record_no_more_arrow);
        hotRecycler = findViewById(R.id.hot_recycler);
        mHistoryContent = findViewById(R.id.history_content);
        hot_rl = findViewById(R.id.hot_rl);
        serch_result_list = findViewById(R.id.serch_result_list);
        // The watcher starts no search; searches run only from the keyboard action, the search
        // button or a history tag.
        editText.addTextChangedListener(new SearchTextWatcher());
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false lets the field's default
                // handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(SearchActivity.this);
                    String query = editText.getText().toString();
                    if (!TextUtils.isEmpty(query)) {
                        // The query is stored here and again inside queryObjectiveCampaignByName;
                        // how repeated names are kept is up to RecordsDao.
                        mRecordsDao.insert(query);
                        // Removing a pending search first means only the newest query is handled.
                        if (mHandler.hasMessages(MSG_SEARCH)) {
                            mHandler.removeMessages(MSG_SEARCH);
                        }
                        if (!TextUtils.isEmpty(query)) {
                            Message msg = Message.obtain();
                            msg.what = MSG_SEARCH;
                            msg.obj = query;
                            // Even with a delay of 0 the message is queued, so the search runs
                            // after this listener returns.
                            mHandler.sendMessageDelayed(msg, 0);
                        } else{
                            clearData();
                        }

                    } else{
                        serch_result_list.setVisibility(View.GONE);
                        no_search_rl.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
        setReccyclerView();
        setSerchResultReccyclerView();
        // Built over the current recordList; each tag inflates record_hot_flow_item with
        // tagFlowLayout as parent but without attaching, so the layout params come from the flow
        // layout.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.record_hot_flow_item,
                                tagFlowLayout, false);
                tv.setText(s);
                tv.setTextColor(Color.BLACK);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                editText.setText("");
                editText.setText(recordList.get(position));
                editText.setSelection(editText.length());
                // Pending searches are not removed here; an older queued message is dropped by the
                // handler because its text no longer matches the field.
                Message msg = Message.obtain();
                msg.what = MSG_SEARCH;
                msg.obj = recordList.get(position);
                mHandler.sendMessageDelayed(msg, 0);
            }
        });
        // A long press opens the dialog that deletes just that one record.
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, int position) {
                showDelDialog(position, false);
            }
        });
        // Runs on every layout pass. The expand arrow is shown only while both isLimit() and isOverFlow() report
        // true, and is hidden otherwise.
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverflow = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && isOverflow) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });
        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifting the limit and refreshing lays out every tag; the limit is set back only
                // when all records are cleared in the delete dialog.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is not used when clearAll is true.
                showDelDialog(0, true);
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(SearchActivity.this);
                String query = editText.getText().toString();
                if (!TextUtils.isEmpty(query)) {
                    mRecordsDao.insert(query);
                    if (mHandler.hasMessages(MSG_SEARCH)) {
                        mHandler.removeMessages(MSG_SEARCH);
                    }
                    if (!TextUtils.isEmpty(query)) {
                        Message msg = Message.obtain();
                        msg.what = MSG_SEARCH;
                        msg.obj = query;
                        mHandler.sendMessageDelayed(msg, 0);
                    } else{
                        clearData();
                    }

                } else{
                    serch_result_list.setVisibility(View.GONE);
                    no_search_rl.setVisibility(View.GONE);
                }
            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                serch_result_list.setVisibility(View.GONE);
                no_search_rl.setVisibility(View.GONE);
            }
        });
        // Every insert or delete in the store reloads the history, so the tags follow the stored
        // records without manual refresh.
        mRecordsDao.setOnChangeListener(new RecordsDao.OnChangeListener() {
            @Override
            public void onChanged() {
                reloadData();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serch_result_list.setVisibility(View.GONE);
                no_search_rl.setVisibility(View.GONE);
                finish();
            }
        });

    }

    /**
     * Uses the decor view's window token, so it hides the keyboard no matter which view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private void reloadData() {
        initData();
    }

    /**
     * Shows a toast when the network is down, hides both result views and returns on an empty
     * name, and otherwise stores the name and posts it to the search endpoint. The callback fills
     * the result list or shows the no-result view.
     */
    private void queryObjectiveCampaignByName(String mBookName) {
        if (!NetworkUtils.isNetworkAvailable(SearchActivity.this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
        }

        if (TextUtils.isEmpty(mBookName)) {
            serch_result_list.setVisibility(View.GONE);
            no_search_rl.setVisibility(View.GONE);
            return;
        } else {
            no_search_rl.setVisibility(View.GONE);
            mRecordsDao.insert(mBookName);
        }
        Map<String, String> map = new HashMap<>();
        map.put("msg", mBookName);
        // The body is a one-key map; a query of "abc" becomes {"msg":"abc"}, sent as is or
        // encrypted when encryptResponses is set, under the business_data parameter.
        String json = "";
        if (AppConfigManager.encryptResponses) {
            json = AesUtils.encrypt(new Gson().toJson(map));
        } else {
            json = new Gson().toJson(map);
        }
        RetrofitHttpManager.post("https://api.novelshop.example/book/search")
                .params("business_data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            // Any code other than 1 leaves the views and the result data as they
                            // were.
                            if (code == 1) {
                                SearchData hotSearchData = GsonUtils.getGson().fromJson(response, SearchData.class);
                                // A null or empty result list hides the list and shows the
                                // no-result view.
                                if (hotSearchData.getData() != null && hotSearchData.getData().size() > 0) {
                                    serch_result_list.setVisibility(View.VISIBLE);
                                    hotDataList.clear();
                                    hotDataList.addAll(hotSearchData.getData());
                                    searchResultListAdapter.setDataList(hotDataList);
                                } else {
                                    serch_result_list.setVisibility(View.GONE);
                                    no_search_rl.setVisibility(View.VISIBLE);
                                }
                                // Reported for every response with code 1, whether or not it
                                // returned books.
                                Map<String, String> maps = new HashMap<>();
                                EventReporter.report("b_click_start_search", maps);
                            }

                        } catch (Exception rException) {
                            Logger2.log(TAG, "rException = " + rException);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger2.log(TAG, "loadData onError= " + e.getMessage());
                    }
                });
    }

    private void setReccyclerView() {
        // Two-column vertical grid for the recommended books; the null item animator turns off
        // change animations.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        hotRecycler.setLayoutManager(layoutManager);
        hotRecycler.setItemAnimator(null);
        hotTextListAdapter = new HotAdapter(SearchActivity.this);
        hotRecycler.setAdapter(hotTextListAdapter);
    }

    private void setSerchResultReccyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        serch_result_list.setLayoutManager(linearLayoutManager);
        serch_result_list.setItemAnimator(null);
        searchResultListAdapter = new SearchResultListAdapter(SearchActivity.this);
        serch_result_list.setAdapter(searchResultListAdapter);
        // Tapping a result opens the reader for that book and closes the search screen.
        searchResultListAdapter.setOnItemClickListener(new HotTextListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BookDetailEntry hotBookData) {
                BookReaderLauncher.openBook(SearchActivity.this, hotBookData);
                finish();
            }
        });
    }

    /**
     * Attached to the query field in initView; its callbacks only read the text.
     */
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String query = s.toString();
        }
    }

    /**
     * Paints the label with a horizontal two-color gradient that ends at textSize times the
     * character count, a rough text width: 2 characters at a 40px size end the gradient at 80px.
     * Past that point CLAMP keeps the last color.
     */
    private void setTextViewStyles(TextView tv) {
        float textSize = tv.getPaint().getTextSize();
        float endX = textSize * tv.getText().length();
        Shader mShader = new LinearGradient(0, 0, endX, 0,
                new int[]{
                        Color.parseColor("#DF3D32"),
                        Color.parseColor("#EC6A42"),},
                null, Shader.TileMode.CLAMP);
        tv.getPaint().setShader(mShader);
        tv.invalidate();
    }


    /**
     * Shows a full-screen delete confirmation. Cancel only dismisses; delete either clears every
     * record and restores the tag limit, or deletes the record at the given position by name.
     * Either delete fires the store's change listener, which reloads the history.
     */
    private void showDelDialog(final int position, boolean clearAll) {
        BaseDialog delDialog = new BaseDialog(this, R.style.ShareDialog);
        DialogDelBinding binding = DialogDelBinding.inflate(delDialog.getLayoutInflater());
        delDialog.setContentView(binding.getRoot());
        Window dialogWindow = delDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;//宽度
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;//高度
        dialogWindow.setAttributes(lp);
        // Neither outside touches nor back close the dialog, so one of its two buttons must be
        // pressed.
        delDialog.setCanceledOnTouchOutside(false);
        delDialog.setCancelable(false);
        delDialog.show();
        delDialog.findViewById(com.dallenia.yzmfxs.R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog.dismiss();
            }
        });
        delDialog.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog.dismiss();
                if (clearAll) {
                    tagFlowLayout.setLimit(true);
                    mRecordsDao.deleteAll();
                } else {

                    // The name is read from recordList when the button is pressed, so the position
                    // has to still match the list loaded when the dialog opened.
                    mRecordsDao.deleteByName(recordList.get(position));
                }
            }
        });

    }
}
