/*
 * Shows one book's rating summary and a paged list of its comments, using the book_id and
 * book_name extras supplied through start(). initData posts the book id and an offset, and the
 * reply is parsed into BookCommentEntry. doSuccess then fills the score header on the first page
 * and appends comments and user info to lists the adapter shares. A scroll listener asks for the
 * next page when the last item is fully visible. The isLoading and isEnd flags stop overlapping
 * requests and end the paging, and the adapter's footer shows LOADING, LOADING_COMPLETE or
 * LOADING_END.
 */
package com.dalnora.pack.fragment.bookcity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melneza.retrofithttp.GsonUtils
import com.melneza.retrofithttp.RetrofitHttpManager
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException
import com.melneza.retrofithttp.request.PostRequest
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.bookcity.adapter.BookCommentAdapter
import com.dalnora.pack.fragment.bookcity.entry.BookCommentEntry
import com.google.gson.Gson
import com.dallenia.yzmfxs.databinding.ActivityBookCommentBinding

import org.json.JSONObject

class BookCommentActivity : AppBaseActivity() {
    private lateinit var binding: ActivityBookCommentBinding

    companion object BookCommentCompanion {
        /**
         * These two extras are read later: book_name sets the title in initViews and book_id goes
         * into every request in initData.
         */
        fun start(mContext: Context, bookId: String, bookName: String) {
            var userCommentIntent = Intent(mContext, BookCommentActivity::class.java)
            userCommentIntent.putExtra("book_id", bookId)
            userCommentIntent.putExtra("book_name", bookName)
            mContext.startActivity(userCommentIntent)
        }

    }

    /**
     * This is the offset sent as begin_index. It always equals the number of comments already in
     * mList, and 0 means the first page has not been loaded yet.
     */
    private var begin_index = 0

    private var isLoading = false

    private var isEnd = false

    private lateinit var mContext: Context

    /**
     * mList is the same instance handed to the adapter, so addAll followed by notifyDataSetChanged
     * shows new pages without passing the list again.
     */
    private var mList = ArrayList<String>()
    private var userInfo=ArrayList<BookCommentEntry.DataDTO.CommentUserInfoDTO>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookCommentBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.getRoot())
        // initViews has to run first, because initData's callbacks dereference bookCommentAdapter,
        // which is only assigned in initViews.
        initViews()
        initData()
    }

    private fun initViews() {
        binding!!.backIv.setOnClickListener {
            finish()
        }
        var bookName = intent.getStringExtra("book_name")
        binding!!.backTv.setText(bookName)
        val manager = LinearLayoutManager(mContext)
        manager.setOrientation(RecyclerView.VERTICAL)
        binding!!.commentRecyclerview.setLayoutManager(manager)
        bookCommentAdapter=BookCommentAdapter(mContext, mList)
        binding!!.commentRecyclerview.setAdapter(bookCommentAdapter)

        // load the next page once the list is scrolled to its last item
        binding!!.commentRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A fetch starts only when scrolling has stopped, the last completely visible
                // position is the final one, no request is in flight and paging has not ended.
                if(newState==RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount()-1 && !isLoading && !isEnd){
                    bookCommentAdapter!!.setLoadState(bookCommentAdapter!!.LOADING)
                    initData()
                }
            }
        })

    }

    var bookCommentAdapter: BookCommentAdapter?=null

    fun initData() {
        var bookId = intent.getStringExtra("book_id").toString()
        isLoading = true
        val mpa = HashMap<String, Any>()
        mpa["book_id"] = bookId
        mpa.put("begin_index", begin_index)
        // The book id and offset travel as one JSON string in the form field business_data, for
        // example {"book_id":"42","begin_index":20}.
        var req = Gson().toJson(mpa)
        val postRequest: PostRequest =
            RetrofitHttpManager.post("https://api.bookapp.example/book/book_comment").
            params("business_data", req) as PostRequest

        postRequest.execute(object : SimpleCallBack<String>() {
            // On a network error the footer goes back to LOADING_COMPLETE and isEnd stays false,
            // so the next scroll to the bottom tries the same offset again.
            override fun onError(e: ApiException) {
                isLoading = false
                bookCommentAdapter!!.setLoadState(bookCommentAdapter!!.LOADING_COMPLETE)
                Toast.makeText(mContext, "请检查网络是否异常", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                isLoading = false
                // Only a reply with code 1 is parsed. Any exception thrown here, including from
                // doSuccess, marks the list as ended.
                try {
                    var jsonObject = JSONObject(t)
                    if (jsonObject.optInt("code") == 1) {
                        var gson = GsonUtils.getGson()
                        var bookCommentEntry = gson.fromJson(t, BookCommentEntry::class.java)
                        doSuccess(bookCommentEntry)
                    }
                }catch ( e: Exception){
                    isEnd = true
                    bookCommentAdapter!!.setLoadState(bookCommentAdapter!!.LOADING_END)
                }
            }
        })

    }

    private fun doSuccess(bookCommentEntry: BookCommentEntry) {
        if(bookCommentEntry==null){
            return
        }
        // The score, the star bars and the totals are filled only for the first page, not on later
        // pages.
        if(begin_index==0) {
            binding!!.scoreTv.setText(bookCommentEntry.getData().getBook_score().toString())
            binding!!.scoreCommentTv.setText(bookCommentEntry.getData().getCommenting_num().toString() + "人点评")

            // star_scale must have at least five entries. Index 0 feeds firstProgress through
            // index 4 for fifthProgress, each truncated by toInt, so 37.8 shows as 37.
            var starScale = bookCommentEntry.getData().getStar_scale()
            binding.firstProgress.setProgress(starScale.get(0).toInt())
            binding.secondProgress.setProgress(starScale.get(1).toInt())
            binding.thirdProgress.setProgress(starScale.get(2).toInt())
            binding.fourthProgress.setProgress(starScale.get(3).toInt())
            binding.fifthProgress.setProgress(starScale.get(4).toInt())


            binding.commentTopAllTv.setText(
                "全部书评 . " + bookCommentEntry.getData().getComment_num()
                    .toString() + "条"
            )
        }

        // A null or empty comment_list means there are no more pages, so isEnd is set and the
        // footer shows LOADING_END.
        if(bookCommentEntry.getData().getComment_list()!=null && bookCommentEntry.getData().getComment_list().size!=0) {
            // User info accumulates alongside the comments, and the whole list is passed to the
            // adapter again after each page.
            userInfo.addAll(bookCommentEntry.getData().getComment_user_info())
            bookCommentAdapter?.setUserInfo(userInfo)
            mList.addAll(bookCommentEntry.getData().getComment_list())
            // If the first page brings 20 comments, begin_index becomes 20 and the next request
            // asks from offset 20.
            begin_index = mList.size

            bookCommentAdapter?.notifyDataSetChanged()
            bookCommentAdapter!!.setLoadState(bookCommentAdapter!!.LOADING_COMPLETE)
        }else{
            isEnd = true
            bookCommentAdapter!!.setLoadState(bookCommentAdapter!!.LOADING_END)
        }
    }


    override fun getPageId(): String {
        return "p_book_comment"
    }
}
