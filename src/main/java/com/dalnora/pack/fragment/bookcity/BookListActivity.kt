/*
 * Shows a paged, vertically scrolling list of books and loads more pages from a server as the user
 * scrolls. The first request goes out at creation, and each later one when scrolling stops with
 * the last item fully visible. Each request carries the list type and the sequence value of the
 * last book loaded so far. Replies are appended to one shared list that the adapter renders, and
 * the adapter's load state is switched between loading, complete and end. A busy flag keeps a
 * scroll from starting a second request while one is pending, and tapping a book opens it in the
 * reader.
 */
package com.dalnora.pack.fragment.bookcity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigManager
import app.util.ClickThrottle
import com.melneza.baseutils.AesUtils
import com.melneza.retrofithttp.RetrofitHttpManager
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.bookcity.adapter.BookListAdapter
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry
import com.dalnora.pack.utils.BookReaderLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityBookListBinding
import org.json.JSONObject
import app.account.AccountManager

class BookListActivity : AppBaseActivity() {

    companion object

    var bookListAdapter: BookListAdapter? = null
    private var mList = arrayListOf<BookDetailEntry>()
    /**
     * Paging cursor sent as begin_index: it starts at "0", and after each non-empty page it
     * becomes a sequence field of the last book in mList, chosen by the list type.
     */
    private var lastLikesBookId = "0"
    /**
     * Set just before a request is sent and cleared in both callbacks; the scroll listener reads
     * it.
     */
    private var isLoading = false
    private lateinit var mContext:Context
    private var type = ""
    private lateinit var binding: ActivityBookListBinding

    /**
     * Appends the book_info array from the reply's data object to mList and advances the cursor,
     * while an absent or empty array marks the end of the list. Example: with type "popular" and
     * three books appended, the third book's book_sequence_popular becomes the next begin_index.
     */
    private fun doSuccess(jsonObject: JSONObject) {
        if (jsonObject == null) {
            return
        }

        val type = object : TypeToken<ArrayList<BookDetailEntry>>() {}.type
        if (jsonObject.optJSONArray("book_info") != null && jsonObject.optJSONArray("book_info").length() != 0) {
            mList.addAll(Gson().fromJson(jsonObject.optString("book_info"),type))
            bookListAdapter?.notifyDataSetChanged()
            // Inside this method the local type holds the Gson element type, so this.type is
            // needed to reach the list type.
            lastLikesBookId = if (this.type.equals("popular")) {
                mList[mList.size - 1].book_sequence_popular
            } else if (this.type.equals("recommend")) {
                mList[mList.size - 1].book_sequence_recommend
            } else {
                mList[mList.size - 1].book_sequence
            }
            bookListAdapter!!.setLoadState(bookListAdapter!!.LOADING_COMPLETE)
        } else {

            bookListAdapter!!.setLoadState(bookListAdapter!!.LOADING_END)
        }
    }

    fun initData() {
        // toString turns a missing extra into the text "null" rather than a null value.
        type = intent.getStringExtra("type").toString()
        val cateId = intent.getStringExtra("cate_id")

        val params = HashMap<String, String>()
        // Only category lists send cate_id; a missing extra appended to "" gives the text "null".
        if(type == "category") {
            params["cate_id"] = cateId + ""
        }

        params["begin_index"] = lastLikesBookId
        params["type"] = type + ""
        System.out.println("ddd eddd")
        // With no logged-in user no request is sent and isLoading is left unchanged.
        if (!AccountManager.getInstance().isUserLogin) return

        isLoading = true
        val jsonStr = Gson().toJson(params)
        // The parameters go out as one JSON string in business_data, AES-encrypted only when the
        // app config asks for it.
        val encrypted = if (AppConfigManager.encryptResponses) {
            AesUtils.encrypt(jsonStr)
        }else{
            jsonStr
        }   //aes加密

        RetrofitHttpManager.post("https://books.example/book/book_info")
            .params("business_data", encrypted)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    System.out.println("ddd e"+e)
                    isLoading = false
                    // On failure the state goes back to complete, not end, so a later scroll can
                    // request the page again.
                    bookListAdapter?.let { it.setLoadState(it.LOADING_COMPLETE) }
                }

                override fun onSuccess(s: String) {
                    super.onSuccess(s)
                    isLoading = false

                    try {
                        val jsonObject = JSONObject(s)

                        // A reply whose code is not 1 is ignored and leaves the load state as it
                        // was.
                        if (jsonObject.optInt("code") == 1) {
                            val data = jsonObject.optJSONObject("data")
                            doSuccess(data)
                        }
                    } catch (e: Exception) {
                        System.out.println("e"+e)
                        bookListAdapter!!.setLoadState(bookListAdapter!!.LOADING_END)
                    }
                }
            })
    }

    private fun initViews() {
        val title = intent.getStringExtra("title")
        binding.settingBackInclude.backTv.text = title

        val manager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.setLayoutManager(manager)

        bookListAdapter = BookListAdapter(mContext, mList)
        bookListAdapter!!.setOnItemClickListener { view, data ->
            BookReaderLauncher.openBook(mContext, data)
        }
        binding.recyclerView.adapter = bookListAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The next page is requested only once scrolling has stopped, no request is
                // pending and the adapter's last position is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading //滑动停止
                    && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
                ) {
                    bookListAdapter!!.setLoadState(bookListAdapter!!.LOADING)
                    initData()
                }
            }
        })
    }

    /**
     * Adds the list type from the launching intent to this page's report parameters.
     */
    override fun getReportParams(): HashMap<String, String> {
        val params= HashMap<String, String>()
        val type = intent.getStringExtra("type").toString()
        params["type"] = type
        return params
    }

    fun onClick(v: View){
        // A repeated click on the same view, as judged by ClickThrottle, is dropped.
        if (ClickThrottle.isRepeat(v.id)) return
        when (v.id) {
            R.id.back_iv -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookListBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        // initData reads the intent extras and sends the first request; initViews then builds the
        // adapter over the same mList that replies fill.
        initData()
        initViews()
    }
    override fun getPageId(): String = "p_book_list"

    override fun onResume() {
        super.onResume()
        // Rebinds every loaded row each time the screen comes back to the foreground.
        bookListAdapter?.notifyItemRangeChanged(0, mList.size)
    }

}
