/*
 * Shows the books returned by GetNovelUtil.getAllRecordBook as a vertical list with no selection
 * or editing. onCreate inflates the binding and calls initView, which creates the adapter over
 * mList. onResume then calls initData, which refills mList, notifies the adapter and switches the
 * empty-state view, so the list refreshes each time the screen comes back to the foreground.
 */
package com.dalnora.pack.fragment.bookcity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AppConfigManager
import app.util.ClickThrottle
import com.dalnora.pack.HomeActivity
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.bookcity.adapter.ReadRecordAdapter
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityReadRecordBinding
import io.legado.app.data.entities.Book
import io.legado.app.utils.GetNovelUtil
import io.legado.app.utils.gone
import io.legado.app.utils.visible

class ReadRecordActivity : AppBaseActivity(){

    companion object {
        fun launch(mContext: Context) {
            mContext.startActivity(Intent(mContext, ReadRecordActivity::class.java))
        }
    }

    private lateinit var binding: ActivityReadRecordBinding
    private lateinit var readRecordAdapter: ReadRecordAdapter
    private lateinit var mContext: Context
    private val mList = ArrayList<Book>()

    /**
     * Needs the adapter from initView. Clearing before adding keeps repeated resumes from
     * duplicating entries, and an empty result shows noHaveRl.
     */
    private fun initData() {
        mList.clear()
        mList.addAll(GetNovelUtil.getAllRecordBook() as ArrayList<Book>)
        readRecordAdapter.notifyDataSetChanged()
        if (mList.size == 0) {
            binding.noHaveRl.visibility = View.VISIBLE
        } else {
            binding.noHaveRl.visibility = View.GONE
        }
    }

    private fun initView() {
        // A versionCode of 1 hides bookShelfChapter, and any other value shows it.
        if (AppConfigManager.versionCode == 1){
            binding.bookShelfChapter.gone()
        }else{
            binding.bookShelfChapter.visible()
        }
        binding.settingBackInclude.backTv.text = "阅读记录"
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        readRecordAdapter = ReadRecordAdapter(mContext,mList)
        binding.recyclerView.adapter = readRecordAdapter
        // Finishes this screen before starting HomeActivity with the page extra
        // key_book_city_page.
        binding.bookShelfAddIv.setOnClickListener {
            finish()
            val intent = Intent(mContext, HomeActivity::class.java)
            intent.putExtra("page", "key_book_city_page")
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadRecordBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Drops the click when ClickThrottle.isRepeat flags the view id; only back_iv is handled, by
     * finishing.
     */
    fun onClick(v: View) {
        if (ClickThrottle.isRepeat(v.id)) {
            return
        }

        when (v.id) {
            R.id.back_iv -> {
                finish()
            }
        }
    }

    override fun getPageId(): String {
        return "p_read_record"
    }
}
