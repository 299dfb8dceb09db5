/*
 * Shows the books of one or more categories in a vertical list and loads more pages as the user
 * scrolls to the end. onCreate reads the title and the cate_id list from the Intent, builds the
 * RecyclerView and starts the first loadData; every later request comes from the scroll listener.
 * The network callback and the scroll listener share page, begin_index, totalPage and loading. The
 * listener moves page forward and starts a request only while loading is false. The callback
 * clears loading and stores the cursor and page count that the next request needs.
 */
package com.dalnora.pack.fragment.bookclass;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.bookclass.adapter.Class2Adapter;
import com.dalnora.pack.fragment.bookclass.entry.BookClass2Data;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.databinding.ActivityBookClassBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.util.Logger2;

public class BookClassActivity extends AppBaseActivity  {

    private static final String TAG = "BookClassActivity";

    private ActivityBookClassBinding binding;
    private String title;

    private Class2Adapter classListAdapter;
    /**
     * Index of the last page asked for. The scroll listener increments it before a request, and
     * onError decrements it so the next bottom scroll asks for the same page again.
     */
    private int page = 0;
    /**
     * Cursor sent as begin_index. It is 0 for the first request and afterwards holds the sequence
     * value of the last book received.
     */
    private int begin_index = 0;
    /**
     * The page count of the whole list (total_page). Loading continues while a page after page
     * is below it.
     */
    private int totalPage = 0;
    /**
     * Category ids copied from the Intent and sent unchanged with every request.
     */
    private ArrayList<String> cate_id = new ArrayList<>();
    /**
     * True while a page request is in flight.
     */
    private boolean loading = false;

    /**
     * Sends one page request and passes the books it returns to the adapter. The body is a single
     * form parameter, business_data, which holds a JSON object with the keys begin_index and
     * cate_id. loading is set first so the scroll listener cannot start a second request while
     * this one is pending.
     */
    private void loadData() {
        loading = true;
        HashMap<String, Object> business_data = new HashMap<>();
        business_data.put("begin_index", begin_index);
        business_data.put("cate_id", cate_id);
        String business_data2 = new Gson().toJson(business_data);

        RetrofitHttpManager
                .post("https://books.example/book/category_assort_info")
                .params("business_data", business_data2)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // loading is cleared before parsing, so a rejected or malformed response
                        // still lets a later scroll start another request.
                        loading = false;
                        try {
                            JSONObject jsObject=new JSONObject(result);
                            int code=jsObject.optInt("code");
                            // Any code other than 1 leaves the list, totalPage and begin_index as
                            // they were, and page keeps the increment the scroll listener gave it.
                            if (code != 1){
                                return;
                            }
                            BookClass2Data bookClass2Data = GsonUtils.getGson().fromJson(result,BookClass2Data.class);
                            // Passes only this response's book_info to the adapter.
                            classListAdapter.setClassDataList(bookClass2Data.getData().getBook_info());
                            totalPage = bookClass2Data.getData().getTotal_page();
                            // The next request starts from the last item's sequence. If the last
                            // book has sequence 40, the following call sends begin_index 40. An
                            // empty book_info throws here and is only logged, so begin_index keeps
                            // its old value.
                            begin_index = bookClass2Data.getData().getBook_info().get(bookClass2Data.getData().getBook_info().size()-1).getBook_recommend_tab_sequence();
                        }catch (Exception e){
                            // Parse failures end here with the list unchanged. loading is already
                            // false.
                            Logger2.log(TAG,"rException = "+e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure begin_index is untouched, so the retry sends the same cursor.
                        // page never drops below 0.
                        loading = false;
                        if (page > 0) {
                            page--;
                        }
                    }
                });
    }


    private void setReccyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.classList.setLayoutManager(linearLayoutManager);
        // With no item animator, list updates appear at once without change animations.
        binding.classList.setItemAnimator(null);

        classListAdapter = new Class2Adapter(this);
        binding.classList.setAdapter(classListAdapter);

        binding.classList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                //cant scroll down
                if (!loading && lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger2.log(TAG, "loadData lastVisibleItemPosition " + BaseApplication.getAppContext());

                    // page is the index of the last page asked for; the first load was page 0.
                    if (page + 1 < totalPage) {
                        // With totalPage 3, the first load is page 0, two bottom scrolls load
                        // pages 1 and 2, and the third shows the toast. Before the first response
                        // arrives totalPage is 0, so reaching the end only shows the toast.
                        page++;
                        loadData();
                    } else {
                        Toast.makeText(BookClassActivity.this, "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        title = getIntent().getStringExtra("title");
        // The Intent must carry a cate_id string list, because addAll on a missing extra throws
        // and onCreate fails.
        cate_id.addAll(getIntent().getStringArrayListExtra("cate_id"));

        binding.className.setText(title + "");
        setReccyclerView();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first request goes out with page 0 and begin_index 0.
        loadData();
    }

    @Override
    public String getPageId() {
        return "p_book_list";
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
