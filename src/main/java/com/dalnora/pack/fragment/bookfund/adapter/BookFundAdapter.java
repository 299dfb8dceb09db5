/*
 * Shows reading-level reward tiers in a RecyclerView, one card per TgLevelBeans entry. setList
 * copies the given entries into the adapter's own list and redraws everything. onCreateViewHolder
 * inflates the same card for any view type, and onBindViewHolder fills in the reward, level and
 * chapter text and a progress bar. The card's read button passes the tapped entry to whichever
 * OnItemClickListener is set at tap time, so the listener can be set before or after cards exist.
 */
package com.dalnora.pack.fragment.bookfund.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookfund.entry.FundData;
import com.dallenia.yzmfxs.databinding.BookRoundItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BookFundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BookListAdapter";
    /**
     * Owned by the adapter and never replaced. setList clears and refills it, so later changes to
     * the caller's list do not show here.
     */
    private List<FundData.DataBeans.TgLevelBeans> mList = new ArrayList<>();
    private Context mContext;

    /**
     * context may be null; onCreateViewHolder then falls back to the parent's context.
     */
    public BookFundAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ViewFirstHolder is ever created, so the instanceof check passes for every holder
        // this adapter makes.
        if (getItemCount() > 0 && mList.size() > 0) {
            if (holder instanceof ViewFirstHolder) {
                FundData.DataBeans.TgLevelBeans bookBean = mList.get(position);
                ViewFirstHolder viewFirstHolder = (ViewFirstHolder) holder;
                viewFirstHolder.binding.coinTv.setText(bookBean.getReward_coin() + "元");
                viewFirstHolder.binding.tips1.setText(Html.fromHtml("阅读等级<font color = '#FF7000'> " + bookBean.getReading_level() + " </font>"+"级可领取"));
                viewFirstHolder.binding.tips2.setText(Html.fromHtml("再阅读<font color = '#FF7000'> " + bookBean.getNeed_chapter() + "章 </font>"+"可升级"));
                // The bar's max is the level's chapter total and its progress is the chapters
                // read. The percent text uses integer division, so 7 of 20 gives 35% and 7 of 30
                // gives 700/30 = 23%, truncated rather than rounded.
                viewFirstHolder.binding.firstProgress.setMax(bookBean.getReading_level_chaptertotal());
                viewFirstHolder.binding.firstProgress.setProgress(bookBean.getRead_chapter_count());
                // a level without chapters shows 0% instead of dividing by zero
                viewFirstHolder.binding.progressTv.setText((bookBean.getReading_level_chaptertotal() == 0 ? 0
                        : bookBean.getRead_chapter_count()*100/bookBean.getReading_level_chaptertotal())+"%");
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToParent is false because RecyclerView attaches item views itself.
        BookRoundItemBinding binding = BookRoundItemBinding.inflate(LayoutInflater.from(mContext),parent,false);
        return new ViewFirstHolder(binding.getRoot(), binding);
}




    public void setList(List<FundData.DataBeans.TgLevelBeans> list) {
        mList.clear();
        mList.addAll(list);
        // Redraws every card, not just the ones that changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FundData.DataBeans.TgLevelBeans tgLevelBeans);
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public BookRoundItemBinding binding;

        public ViewFirstHolder(@NonNull View itemView,BookRoundItemBinding binding) {
            super(itemView);
            mountBinding(binding);
        }

        private void mountBinding(@NonNull BookRoundItemBinding binding) {
            this.binding = binding;
            View.OnClickListener listener = v -> {
                // getAdapterPosition returns -1 while the item is being removed or before layout.
                // The bounds check below drops such taps instead of indexing outside the list.
                int position = getAdapterPosition();
                if (getList() == null || getList().size() == 0
                        ||position < 0||position >= getList().size()) {
                    return;
                }
                if (getListener() == null) {
                    return;
                }
                // The cast is needed because getList returns a raw List.
                getListener().onItemClick(v, (FundData.DataBeans.TgLevelBeans) getList().get(position));
            };
            this.binding.readBtn.setOnClickListener(listener);
        }

    }


    private List getList() {
        return mList;
    }

    private OnItemClickListener getListener() {
        return listener;
    }
}
