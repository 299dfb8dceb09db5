/*
 * Renders a list of withdrawal records in a RecyclerView using two row layouts. getItemViewType
 * maps status 0 to view type 1 and every other status to 0. onCreateViewHolder inflates the
 * matching binding for that type. onBindViewHolder derives the type again from the position and
 * hands the holder to the matching fill method, which casts it back. The list is read by index on
 * every call and never changed here, so the three overrides agree only while the caller keeps the
 * list's contents stable.
 */
package com.dalnora.pack.fragment.withdraw.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnora.pack.fragment.withdraw.entry.RecordEntity
import com.dallenia.yzmfxs.R
import com.dallenia.yzmfxs.databinding.WithdrawRecordItem1Binding
import com.dallenia.yzmfxs.databinding.WithdrawRecordItem2Binding

/**
 * The context is used only to get a LayoutInflater for rows. The record list is the caller's own
 * reference, not a copy.
 */
class RecordAdapter(
    private val mContext: Context, private val recordEntityList: List<RecordEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for status 0 rows. It keeps the generated binding so the fill code reaches views
     * directly.
     */
    class CheckingItemHolder(itemView: View, var binding: WithdrawRecordItem1Binding) :
        RecyclerView.ViewHolder(itemView)

    class NormalItemHolder(itemView: View, var binding: WithdrawRecordItem2Binding) :
        RecyclerView.ViewHolder(itemView)

    private fun handleCheckingRecord(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because this runs only for view type 1, which onCreateViewHolder builds
         * as a CheckingItemHolder.
         */
        val checkingItemHolder = holder as CheckingItemHolder
        val recordEntity = recordEntityList[position]
        checkingItemHolder.binding.tvWithdrawStatus.text = recordEntity.desc
        checkingItemHolder.binding.tvWithdrawType.text = recordEntity.title
        /**
         * The amount is the Double's toString plus the unit suffix, so 50.0 shows as "50.0元".
         */
        checkingItemHolder.binding.tvWithdrawNum.text = recordEntity.withdraw_num.toString() + "元"
        checkingItemHolder.binding.tvWithdrawTime.text = recordEntity.withdraw_time
    }

    private fun handleNormalRecord(holder: RecyclerView.ViewHolder, position: Int) {
        val normalItemHolder = holder as NormalItemHolder
        val recordEntity = recordEntityList[position]

        normalItemHolder.binding.tvWithdrawTitle.text = recordEntity.title

        // Only status 1 gets the success icon and the #EA3F61 title color. Any other nonzero
        // status, such as 2, takes the fail branch.
        if (recordEntity.status == 1) {
            normalItemHolder.binding.withdrawStatusIv.setBackgroundResource(R.drawable.my_withdraw_success_icon)
            normalItemHolder.binding.tvWithdrawTitle.setTextColor(Color.parseColor("#EA3F61"))
        } else {
            normalItemHolder.binding.withdrawStatusIv.setBackgroundResource(R.drawable.my_withdraw_fail_icon)
            normalItemHolder.binding.tvWithdrawTitle.setTextColor(Color.parseColor("#333333"))
        }
        normalItemHolder.binding.tvWithdrawTime.text = recordEntity.withdraw_time
        normalItemHolder.binding.tvWithdrawCount.text = recordEntity.withdraw_num.toString() + "元"

        // TextUtils.isEmpty treats both null and "" as empty. Both branches set visibility because
        // a recycled row would otherwise keep the previous record's tips state.
        if (TextUtils.isEmpty(recordEntity.tip)) {
            normalItemHolder.binding.layoutTips.visibility = View.GONE
        } else {
            normalItemHolder.binding.layoutTips.visibility = View.VISIBLE
            normalItemHolder.binding.tvWithdrawTip.text = recordEntity.tip
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same mapping used when the holder was created. No other branch is
        // needed because getItemViewType returns only 0 or 1.
        when (getItemViewType(position)) {
            0 -> handleNormalRecord(holder, position)

            1 -> handleCheckingRecord(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> {
                val normalBinding = WithdrawRecordItem2Binding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
                holder = NormalItemHolder(normalBinding.root, normalBinding)
            }

            1 -> {
                val checkingBinding = WithdrawRecordItem1Binding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
                holder = CheckingItemHolder(checkingBinding.root, checkingBinding)
            }
        }
        // The !! cannot fail for the types this adapter reports. Any viewType other than 0 or 1
        // would throw NullPointerException here.
        return holder!!
    }

    override fun getItemCount(): Int {
        return recordEntityList.size
    }

    /**
     * For example, status 0 gives type 1 and the checking layout, while status 1 or 2 gives type 0
     * and the normal layout.
     */
    override fun getItemViewType(position: Int): Int { //state=0->审核中
        return if (recordEntityList[position].status == 0) {
            1
        } else {
            0
        }
    }
}
