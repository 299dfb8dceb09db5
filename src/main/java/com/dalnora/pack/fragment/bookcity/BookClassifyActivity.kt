/*
 * Builds a book category screen that lists every category group returned by
 * ChapterConfig.getBookCategories(). Each group becomes one inflated section with its name as a
 * heading and its sub-categories in a three-column grid, appended to parentLl in the order the
 * list is returned. Tapping a sub-category opens BookListActivity for that category. The onClick
 * handler ignores repeated taps on the same view and closes the screen when the back icon is
 * tapped.
 */
package com.dalnora.pack.fragment.bookcity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ClickThrottle
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.bookcity.adapter.BookClassifyAdapter
import com.dalnora.pack.utils.ChapterConfig
import com.dalnora.pack.utils.GridSpacingItemDecoration
import com.dallenia.yzmfxs.databinding.ActivityBookClassifyBinding
import com.dallenia.yzmfxs.databinding.ItemClassifyBinding

class BookClassifyActivity : AppBaseActivity() {
    private lateinit var binding: ActivityBookClassifyBinding

    private lateinit var mContext: Context

    companion object BookClassifyCompanion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookClassifyBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.getRoot())
        initData()
        initViews()
    }

    /**
     * A fresh ItemClassifyBinding, layout manager, decoration and adapter are created for each
     * group, so no section shares grid state with another.
     */
    private fun initViews() {
        binding.settingBackInclude.backTv.setText("分类")
        val geature=ChapterConfig.getBookCategories()
        geature.forEach {
            val inflate = ItemClassifyBinding.inflate(LayoutInflater.from(mContext))
            inflate.classTitle.setText(it.getName())
            var manager = GridLayoutManager(mContext,3)
            manager.setOrientation(RecyclerView.VERTICAL)
            // With nested scrolling off, scroll gestures on a section's grid are not passed on to
            // an enclosing nested-scrolling parent.
            inflate.classRecycler.setNestedScrollingEnabled(false)
            inflate.classRecycler.setLayoutManager(manager)
            inflate.classRecycler.addItemDecoration(GridSpacingItemDecoration(3,mContext!!.getResources().getDimensionPixelSize(2131166171),true))
            var bookClassifyAdapter = BookClassifyAdapter(mContext, it.getCate_list())
            // BookListActivity gets the tapped sub-category's name as its title, the fixed type
            // "category" and that sub-category's cate_id.
            bookClassifyAdapter.setOnItemClickListener { view, bean ->
                var intent = Intent(mContext, BookListActivity::class.java)
                intent.putExtra("title",bean.getName())
                intent.putExtra("type","category")
                intent.putExtra("cate_id",bean.getCate_id())
                startActivity(intent)
            }
            inflate.classRecycler.setAdapter(bookClassifyAdapter)
            binding.parentLl.addView(inflate.getRoot())
        }
    }

    private fun initData() {
    }

    override fun getPageId(): String {
        return "p_book_classify"
    }

    /**
     * ClickThrottle.isRepeat is keyed by view id, so a rapid second tap on the same view is
     * dropped. Of the tapped views, only back_iv has an action here.
     */
    fun onClick(view: View) {
        if(ClickThrottle.isRepeat(view.getId())){
            return
        }
        if(view.getId()== com.dallenia.yzmfxs.R.id.back_iv){
            finish()
        }
    }
}
