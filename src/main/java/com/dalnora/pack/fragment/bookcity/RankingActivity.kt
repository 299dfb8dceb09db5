/*
 * Shows a paged, gender-filtered book ranking and opens a book when a row is tapped. onCreate
 * sends the first page request and then builds the tabs, list and adapter. Later pages load when
 * scrolling stops on the last row, and switching tabs clears the list and cursor and starts again
 * from the first page. Each request posts begin_index, type and gender as JSON. A successful
 * response appends rows and moves the lastLikesBookId cursor forward. requestSeq and isLoading are
 * shared by every callback, so responses from before a tab switch are dropped and scroll requests
 * cannot overlap.
 */
package com.dalnora.pack.fragment.bookcity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickThrottle
import com.melneza.retrofithttp.RetrofitHttpManager
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.bookcity.adapter.BookRankingAdapter
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry
import com.dalnora.pack.utils.BookReaderLauncher
import com.dalnora.pack.utils.DisplayUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityBookRankingBinding
import org.json.JSONObject

class RankingActivity : AppBaseActivity() {
    companion object {
        /**
         * Puts title and type into extras; initViews reads title and initData reads type.
         */
        fun start(mContext: Context, title: String, type: String) {
            val intent = Intent(mContext, RankingActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            mContext.startActivity(intent)
        }
    }

    /**
     * The adapter holds this same list, so rows added or cleared here show up after a notify call.
     */
    var mList: ArrayList<BookDetailEntry> = ArrayList()
    /**
     * Paging cursor sent as begin_index; "0" asks for the first page and is set back to "0" on
     * every tab switch.
     */
    var lastLikesBookId = "0"
    var genderType: Int = 1
    /**
     * Generation counter: each request keeps a copy of it, and a tab switch increments it so older
     * callbacks no longer match.
     */
    private var requestSeq = 0
    private var isLoading = false
    private var type: String = ""
    var bookRankingAdapter: BookRankingAdapter? = null
    private lateinit var binding: ActivityBookRankingBinding
    private lateinit var mContext: Context

    fun initData() {
        // The string template turns a missing extra into the text "null" rather than a null value.
        type = "${intent.getStringExtra("type")}"
        val hashMap = HashMap<String, Any>()
        hashMap["begin_index"] = lastLikesBookId
        hashMap["type"] = type
        hashMap["gender"] = genderType
        var toJson = Gson().toJson(hashMap)
        val seq = requestSeq
        isLoading = true
        RetrofitHttpManager.post("https://books-api.example/book/book_info")
            .params("business_data", toJson)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                    // A response from an older generation returns here without touching isLoading,
                    // because the newer request has already set it.
                    if (seq != requestSeq) return
                    isLoading = false
                    bookRankingAdapter?.let { it.setLoadState(it.LOADING_COMPLETE) }
                }

                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    if (seq != requestSeq) return
                    isLoading = false
                    try {
                        var jsonObject = JSONObject(t)
                        // A code other than 1 leaves the list and load state as they are.
                        if (jsonObject.optInt("code") == 1) {
                            doSuccess(jsonObject.optJSONObject("data"))
                        }
                    } catch (e: Exception) {
                        // Any failure while parsing or appending shows the end-of-list state.
                        bookRankingAdapter!!.setLoadState(bookRankingAdapter!!.LOADING_END)
                    }
                }
            })
    }

    private fun doSuccess(jSONObject: JSONObject) {
        if (jSONObject == null) return
        var mTypeToken = object : TypeToken<ArrayList<BookDetailEntry>>() {}.type
        // A missing or empty book_info array means no more pages.
        if (jSONObject.optJSONArray("book_info")==null || jSONObject.optJSONArray("book_info").length()==0){
            bookRankingAdapter!!.setLoadState(bookRankingAdapter!!.LOADING_END)
        }else{
            mList.addAll(Gson().fromJson(jSONObject.optString("book_info"), mTypeToken))
            bookRankingAdapter?.notifyDataSetChanged()
            // The cursor field depends on type; for example, with type "popular" and 20 rows
            // loaded, the next begin_index is mList[19].book_sequence_popular.
            if (type.equals("popular")) {
                lastLikesBookId = mList[mList.size-1].book_sequence_popular
            } else if (type.equals("recommend")) {
                lastLikesBookId = mList[mList.size-1].book_sequence_recommend
            } else {
                lastLikesBookId = mList[mList.size-1].book_sequence
            }
            bookRankingAdapter!!.setLoadState(bookRankingAdapter!!.LOADING_COMPLETE)
        }
    }

    fun onClick(view: View) {
        // Repeated taps on the same view id are ignored.
        if (ClickThrottle.isRepeat(view.id)) {
            return
        }
        when (view.id) {
            R.id.back_iv -> {
                finish()
            }
        }
    }

    private fun initViews() {
        var title = intent.getStringExtra("title")
        binding.settingBackInclude.backTv.text = title
        val tab:TabLayout.Tab = binding.tablayout.newTab()
        tab.text = "男生"
        val tab1:TabLayout.Tab = binding.tablayout.newTab()
        tab1.text = "女生"
        binding.tablayout.addTab(tab)
        binding.tablayout.addTab(tab1)
        binding.tablayout.setSelectedTabIndicatorColor(Color.parseColor("#EFA43A"));
        binding.tablayout.setSelectedTabIndicatorHeight(DisplayUtils.dp2px(this, 4.0f));
        binding.tablayout.setTabIndicatorFullWidth(false)
        binding.tablayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#EFA43A"));
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selectedTab: TabLayout.Tab) {
                // The selected tab is compared by identity with the two tabs created above.
                if (selectedTab == tab) {
                    //男生
                    genderType = 1
                } else if (selectedTab == tab1) {
                    //女生
                    genderType = 0
                }
                // The list is cleared and the counter bumped before the new request, so a late
                // response for the old gender cannot add rows to the new list.
                mList.clear()
                bookRankingAdapter?.notifyDataSetChanged()
                lastLikesBookId = "0"
                requestSeq++
                initData()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        var linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        bookRankingAdapter = BookRankingAdapter(mContext, mList)
        bookRankingAdapter!!.setOnItemClickListener { view, bookDetailEntry -> BookReaderLauncher.openBook(mContext,bookDetailEntry) }
        binding.recyclerView.adapter= bookRankingAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads only when idle, not already loading, and the last item is fully visible;
                // for example, with itemCount 21 the trigger is position 20.
                if (!isLoading && newState == RecyclerView.SCROLL_STATE_IDLE && (linearLayoutManager.findLastCompletelyVisibleItemPosition() == (linearLayoutManager.itemCount - 1))) {
                    bookRankingAdapter!!.setLoadState(bookRankingAdapter!!.LOADING)
                    initData()
                }
            }
        })
    }

    override fun getPageId(): String {
        return "p_book_list"
    }

    override fun getReportParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            // Reports the ranking type read in initData.
            put("type", type)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookRankingBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        // The request starts before the views and adapter are built; its callback runs later.
        initData()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        if (bookRankingAdapter != null) {
            // Rebinds every current row on return without changing the list.
            bookRankingAdapter!!.notifyItemRangeChanged(0, mList.size)
        }
    }

}
