/*
 * Shows the books on the shelf and lets the user select several of them and remove them from the
 * shelf. Each Book's isEdit flag marks whether it is selected, while the activity's isEdit field
 * switches selection mode on and off. mList is handed to the adapter, and every change to it is
 * followed by a notify call. onCreate builds the views and the adapter, onResume reloads the list,
 * and updateTxt recomputes the counters after each change.
 */
package com.dalnora.pack.fragment.bookcity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AppConfigManager
import app.dialog.DialogHelper
import app.util.ClickThrottle
import com.dalnora.pack.HomeActivity
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.bookcity.adapter.ReadCleanAdapter
import com.dalnora.pack.utils.RedPacketHtmlUtils
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.ActivityReadCleanBinding
import io.legado.app.data.entities.Book
import io.legado.app.utils.GetNovelUtil

class ReadCleanActivity : AppBaseActivity(){

    companion object {
        fun launch(mContext: Context) {
            mContext.startActivity(Intent(mContext, ReadCleanActivity::class.java))
        }
    }

    private lateinit var binding: ActivityReadCleanBinding
    private lateinit var readCleanAdapter: ReadCleanAdapter
    private lateinit var mContext: Context
    /**
     * True while in selection mode; changeState copies it into readCleanAdapter.isEdit.
     */
    var isEdit = false
    val mList = ArrayList<Book>()

    /**
     * Clears every selection flag but does not refresh the counters, so callers run updateTxt
     * afterward, as changeState does.
     */
    private fun allCancel() {
        mList.forEach {
            it.isEdit = false
        }
        readCleanAdapter.notifyItemRangeChanged(0, mList.size)
    }

    /**
     * Selects every book and refreshes the counters, so four books show 已选择（4） and 删除（4）.
     */
    private fun allChoice() {
        mList.forEach {
            it.isEdit = true
        }
        readCleanAdapter.notifyItemRangeChanged(0, mList.size)
        updateTxt()
    }

    /**
     * Entering edit mode clears selections left over from before, shows the bottom bar and resets
     * the header counter. Leaving it hides the bar but keeps the flags, which the next entry
     * clears.
     */
    fun changeState() {
        isEdit = !isEdit
        if (isEdit) {
            binding.choiceCompleted.text = "完成"
            binding.choiceTv.text = "已选择（0）"
            binding.bottomRl.visibility = View.VISIBLE
            allCancel()
        } else {
            binding.choiceCompleted.text = "编辑"
            binding.choiceTv.text = ""
            binding.bottomRl.visibility = View.GONE
        }
        readCleanAdapter.isEdit = isEdit
        updateTxt()
    }

    /**
     * Runs from onResume and after a deletion, so the adapter from initView must already exist. An
     * empty shelf shows noHaveRl and hides the edit toggle, which leaves no way into edit mode.
     */
    fun initData() {
        mList.clear()
        mList.addAll(GetNovelUtil.getAddShelfList() as ArrayList<Book>)
        readCleanAdapter.notifyDataSetChanged()
        if (mList.size == 0) {
            binding.noHaveRl.visibility = View.VISIBLE
            binding.choiceCompleted.visibility = View.GONE
        } else {
            binding.noHaveRl.visibility = View.GONE
            binding.choiceCompleted.visibility = View.VISIBLE
        }

        updateTxt()
    }

    private fun initView() {
        val manager = LinearLayoutManager(mContext)
        // When AppConfigManager.versionCode equals 1, bookShelfChapter is hidden; any other value
        // shows it.
        if (AppConfigManager.versionCode == 1){
            binding.bookShelfChapter.visibility= View.GONE
        }else{
            binding.bookShelfChapter.visibility = View.VISIBLE
        }
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.apply {
            layoutManager = manager
            // Without an item animator, the range-change notifications redraw rows with no change
            // animation.
            itemAnimator = null
        }
        readCleanAdapter = ReadCleanAdapter(mContext,mList)
        // The listener's arguments are unused; it only refreshes the counters, and only in edit
        // mode.
        readCleanAdapter.setOnItemClickListener { sharedElement, itemData ->
            if (isEdit) {
                updateTxt()
            }
        }
        binding.recyclerView.adapter = readCleanAdapter
        // Finishes this screen, then opens HomeActivity with the page extra key_book_city_page.
        binding.bookShelfAddIv.setOnClickListener {
            finish()
            val intent = Intent(mContext, HomeActivity::class.java)
            intent.putExtra("page", "key_book_city_page")
            mContext.startActivity(intent)
        }
        binding.choiceCompleted.setOnClickListener {
            changeState()
        }

        binding.bottomAll.setOnClickListener {
            allChoice()
        }

        binding.bottomDel.setOnClickListener {
            // Counts the selected books and sums RedPacketHtmlUtils.getRemainingChapterCount over
            // them; three selected books yielding 2, 0 and 5 give select 3 and a total of 7.
            var select = 0
            var remainingChapterCount=0
            mList.forEach {
                if (it.isEdit) {
                    select++
                    remainingChapterCount+=RedPacketHtmlUtils.getRemainingChapterCount(it.bookId, it.totalChapterNum)
                }
            }
            // With nothing selected, a toast is shown and no dialog opens.
            if (select == 0) {
                DialogHelper.showToast("暂无选中书籍", "", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            // The message is HTML markup for showCleanBookDialog; the red-packet line is added
            // only when the total is above zero.
            val sb= StringBuilder("选中<font color = '#FF6A6A'>$select" +"本</font>书籍")
            if (remainingChapterCount>0){
                sb.append("<br>共有<font color = '#FF6A6A'>$remainingChapterCount" +"个红包</font>待领取")
            }
            sb.append("<br><font color = '#FF6A6A'>是否从书架删除？</font>")

            DialogHelper.showCleanBookDialog(mContext,sb.toString(),object : DialogHelper.ConfirmListener{
                override fun onConfirm() {

                }

                // Removal runs in this callback: each selected book still on the shelf has
                // isAddShelf cleared and is passed to GetNovelUtil.delShelf, and then the list is
                // reloaded.
                override fun onCancel2() {
                    mList.forEach {
                        if (it.isEdit){
                            if (it.isAddShelf){
                                it.isAddShelf=false
                                GetNovelUtil.delShelf(it)
                            }
                        }
                    }
                    initData()
                    // isEdit is true at this point, so changeState leaves edit mode and hides the
                    // bottom bar once the shelf is empty.
                    if (mList.size==0){
                        changeState()
                    }
                }
            })
        }
    }



    /**
     * Counts selections only in edit mode; outside it, the texts stay as changeState set them.
     */
    private fun updateTxt(){
        var select=0
        if (isEdit){
            mList.forEach {
                if (it.isEdit) {
                    select++
                }
            }

            binding.choiceTv.text = "已选择（$select）"
            binding.bottomDel.text = "删除（$select）"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadCleanBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Returns early when ClickThrottle.isRepeat reports the view id as a repeat; only back_iv is
     * handled, by finishing.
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
        return "p_read_clean"
    }
}
