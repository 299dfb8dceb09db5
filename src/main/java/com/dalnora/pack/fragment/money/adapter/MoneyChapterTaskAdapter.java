/*
 * Lists chapter-reading reward tasks as a vertical timeline, one row per task. Each bind sets the
 * connector lines by position, then picks the reward content by reward type, then the colour
 * scheme by status. Status styling runs last and sets the icon background again, so it overrides
 * the icon that the reward-type step chose. A row tap passes that row's task to a listener
 * registered through setOnItemClickListener.
 */
package com.dalnora.pack.fragment.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.MoneyFlItemBinding;

import java.util.List;

public class MoneyChapterTaskAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder > {

    private final static String TAG = "MoneyChapterTaskAdapter";

    private Context mContext;

    /**
     * The constructor stores the caller's list itself, so edits made by the caller appear only
     * after the caller notifies the adapter.
     */
    private List< MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO > mList;

    private MoneyChapterItemClickListener listener;

    public void setOnItemClickListener(MoneyChapterItemClickListener listener) {
        this.listener = listener;
    }

    public interface MoneyChapterItemClickListener {
        void onItemClick(View view, MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO entry);
    }

    public MoneyChapterTaskAdapter(Context context, List< MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO > list) {
        mContext = context;
        mList = list;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (null == mList || mList.size() == 0 || position < 0 || position >= mList.size())
            return;
        MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO entry = mList.get(position);
        ViewFirstHolder viewFirstHolder = (ViewFirstHolder) holder;
        // Row 0 hides line1 and the last row hides line2. With 3 rows, row 0 shows only line2, row
        // 1 shows both and row 2 shows only line1. A list of one row takes the first branch and
        // keeps line2 visible.
        if (position == 0) {
            viewFirstHolder.binding.line1.setVisibility(View.GONE);
            viewFirstHolder.binding.line2.setVisibility(View.VISIBLE);
        } else {
            if (position == mList.size() - 1) {
                viewFirstHolder.binding.line2.setVisibility(View.GONE);
            } else {
                viewFirstHolder.binding.line2.setVisibility(View.VISIBLE);
            }
            viewFirstHolder.binding.line1.setVisibility(View.VISIBLE);
        }
        //领奖类型：0：现金 1：抽奖
        int rewardType = entry.getChapter_task_reward_type();
        // Reward types other than 0 and 1 change neither the icons nor the label, so a recycled
        // holder keeps what its previous bind set.
        if (rewardType == 0) {
            viewFirstHolder.binding.moneyFlItemIcon.setBackgroundResource(R.drawable.money_flitem_dian_red);
            viewFirstHolder.binding.moneyCj.setVisibility(View.GONE);
            viewFirstHolder.binding.moneyFlItemIcon.setVisibility(View.VISIBLE);
            viewFirstHolder.binding.moneyFlItemTv.setText(entry.getChapter_task_money() + "元");
        } else if (rewardType == 1) {
            viewFirstHolder.binding.moneyCj.setVisibility(View.VISIBLE);
            viewFirstHolder.binding.moneyFlItemIcon.setVisibility(View.GONE);
            viewFirstHolder.binding.moneyCj.setBackgroundResource(R.drawable.cj_new);
            viewFirstHolder.binding.moneyFlItemTv.setText("抽奖福利");
        }

        viewFirstHolder.binding.flItemTimeTv.setText(entry.getChapter_task_minute() + "章");
        // Only statuses 2, 1 and 0 restyle the row; any other value leaves the previous bind's
        // colours and backgrounds. Statuses 1 and 0 replace the red-dot icon set above for cash
        // rewards.
        if (entry.getStatus() == 2) {
            viewFirstHolder.binding.moneyFlItemLl.setBackgroundResource(R.drawable.cash_item_bfalse_new);
            viewFirstHolder.binding.moneyFlItemIcon.setBackgroundResource(R.drawable.money_flitem_dian_red);
            viewFirstHolder.binding.flItemTimeTv.setTextColor(Color.parseColor("#EA3F61"));
            viewFirstHolder.binding.moneyFlItemTv.setTextColor(Color.parseColor("#999FA0"));
            viewFirstHolder.binding.point.setBackgroundResource(R.drawable.points_bfalse);
            viewFirstHolder.binding.line1.setBackgroundResource(R.color.color_bfalse_line);
            viewFirstHolder.binding.line2.setBackgroundResource(R.color.color_bfalse_line);
        } else if (entry.getStatus() == 1) {
            viewFirstHolder.binding.moneyFlItemLl.setBackgroundResource(R.drawable.cash_item_cyellow_new);
            viewFirstHolder.binding.moneyFlItemIcon.setBackgroundResource(R.drawable.money_flitem_dian_new);
            viewFirstHolder.binding.flItemTimeTv.setTextColor(Color.parseColor("#EA3F61"));
            viewFirstHolder.binding.moneyFlItemTv.setTextColor(Color.parseColor("#FFFFFF"));
            viewFirstHolder.binding.point.setBackgroundResource(R.drawable.points_cyellow);
            viewFirstHolder.binding.line1.setBackgroundResource(R.color.color_bfalse_line);
            viewFirstHolder.binding.line2.setBackgroundResource(R.color.color_bfalse_line);
        } else if (entry.getStatus() == 0) {
            viewFirstHolder.binding.moneyFlItemIcon.setBackgroundResource(R.drawable.money_flitem_dian_new);
            viewFirstHolder.binding.moneyFlItemLl.setBackgroundResource(R.drawable.cash_item_btrue_new);
            viewFirstHolder.binding.flItemTimeTv.setTextColor(Color.parseColor("#999FA0"));
            viewFirstHolder.binding.moneyFlItemTv.setTextColor(Color.parseColor("#EA3F61"));
            viewFirstHolder.binding.point.setBackgroundResource(R.drawable.points_btrue);
            viewFirstHolder.binding.line1.setBackgroundResource(R.color.color_btrue_line);
            viewFirstHolder.binding.line2.setBackgroundResource(R.color.color_btrue_line);
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Inflation falls back to the parent's context when the constructor got none.
        if (null == mContext) {
            mContext = parent.getContext();
        }
        MoneyFlItemBinding binding = MoneyFlItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        // No footer or header is added, so each position maps straight to a list index.
        return (null == mList) ? 0 : mList.size();
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public MoneyFlItemBinding binding;

        public ViewFirstHolder(@androidx.annotation.NonNull View itemView, MoneyFlItemBinding binding) {
            super(itemView);
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be negative while a row is being removed or laid out,
                    // and such clicks are ignored here instead of indexing the list.
                    int position = getAdapterPosition();
                    if (null == mList || mList.size() == 0 || position < 0 || position >= mList.size()) {
                        return;
                    }
                    MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO entry = mList.get(position);
                    if (null != listener) {
                        listener.onItemClick(v, entry);
                    }
                }
            });
        }
    }
}
