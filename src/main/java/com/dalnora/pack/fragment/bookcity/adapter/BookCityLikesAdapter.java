/*
 * Shows a list of book rows with title, brief, status and word count, score, cover and an optional
 * red-packet line, followed by one footer row for paging progress. getItemCount reserves a slot
 * after the last book, and getItemViewType turns that slot into the footer. The footer's spinner
 * and text come from loadState. setLoadState updates loadState and asks RecyclerView to rebind
 * only the footer position. Clicks on book rows pass the entry at the holder's current position to
 * the registered listener.
 */
package com.dalnora.pack.fragment.bookcity.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.CountFormatUtils;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.BookCityLikesItemBinding;
import com.dallenia.yzmfxs.databinding.BookRefreshFootBinding;

import java.util.List;

public class BookCityLikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BookCityLikesAdapter";
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private Context mContext;
    private List<BookDetailEntry> mList;
    private OnItemClickListener listener;

    /**
     * Initial value is LOADING_COMPLETE, so the footer starts with no spinner and empty text.
     */
    private int loadState = 2; // 2:上拉加载更多
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底


    public BookCityLikesAdapter(Context mContext, List<BookDetailEntry> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // With an empty list this returns before the footer is bound, so the lone footer row keeps
        // its inflated or previously bound look.
        if (mList == null || mList.size() == 0 || position < 0) {
            return;
        }

        if (holder instanceof ViewFirstHolder) {
            // Indexing is safe, because only positions below mList.size() produce a
            // ViewFirstHolder; position mList.size() is the footer.
            BookDetailEntry entry = mList.get(position);

            ViewFirstHolder firstHolder = (ViewFirstHolder) holder;
            firstHolder.binding.centerFirstTitle.setText(entry.getBook_name());
            firstHolder.binding.centerFirstContent.setText(entry.getBrief());
            // Status 1 is labelled as finished and any other status as serialized, each followed
            // by the formatted word count and the "字" suffix.
            if (entry.getStatus() == 1) {
                firstHolder.binding.centerFirstState.setText("完结:" + CountFormatUtils.formatCount(entry.getWords()) + "字");
            } else {
                firstHolder.binding.centerFirstState.setText("连载:" + CountFormatUtils.formatCount(entry.getWords()) + "字");
            }
            // The row is visible only when the helper returns non-empty text and
            // AppConfigManager.versionCode is not 1. Visibility is set in both branches because
            // holders are reused between books.
            String redPacketText = RedPacketHtmlUtils.getPendingRedPacketText(entry.getUnclaimed_chapter_num());
            if (!TextUtils.isEmpty(redPacketText)&& AppConfigManager.versionCode != 1) {
                firstHolder.binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                firstHolder.binding.centerFirstHb.setText(Html.fromHtml(redPacketText));
            } else {
                firstHolder.binding.centerFirstHbLl.setVisibility(View.GONE);
            }
            // The score is shown with the "分" suffix appended to the raw value.
            firstHolder.binding.scoreTv.setText(entry.getBook_score() + "分");
            // The placeholder drawable shows until the cover loads; the last argument is 4 dp
            // converted to pixels using mContext.
            ImageLoaderUtil.loadResized(firstHolder.binding.likesItemIv, entry.getCover(),
                    210, 294, R.drawable.bg_common_color_loading_cover, DisplayUtils.dp2px(mContext, 4.0F));

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner with "loading…", LOADING_COMPLETE hides the spinner with
            // empty text, and LOADING_END hides the spinner and shows "no more".
            switch (loadState) {
                case LOADING:
                    footViewHolder.binding.progress.setVisibility(View.VISIBLE);
                    footViewHolder.binding.progressTv.setText("加载中…");
                    break;
                case LOADING_COMPLETE:
                    footViewHolder.binding.progress.setVisibility(View.GONE);
                    footViewHolder.binding.progressTv.setText("");
                    break;
                case LOADING_END:
                    footViewHolder.binding.progress.setVisibility(View.GONE);
                    footViewHolder.binding.progressTv.setText("没有更多了");
                    break;
                default:
                    break;
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed, so inflation and the dp2px call
        // in onBindViewHolder have one.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        // Remains null only for an unknown view type, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            BookCityLikesItemBinding binding = BookCityLikesItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            viewHolder = new ViewFirstHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_FOOTER) {
            BookRefreshFootBinding binding = BookRefreshFootBinding.inflate(LayoutInflater.from(mContext), parent, false);
            viewHolder = new FootViewHolder(binding.getRoot(), binding);
        }

        return viewHolder;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer sits at index mList.size(); for example, with 20 books it is position 20.
        // Only that row is rebound, and mList must be non-null here.
        notifyItemChanged(mList.size());

    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 20 books give 21, and a null list gives 0.
        return mList == null ? 0 : mList.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {

        public BookCityLikesItemBinding binding;

        public ViewFirstHolder(@NonNull View view, BookCityLikesItemBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(v -> {
                // Drops clicks whose position is negative while a layout is pending, or no longer
                // inside the list.
                int pos = getAdapterPosition();
                if (mList == null || mList.size() == 0 || pos < 0 || pos >= mList.size()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(v, mList.get(pos));
                }
            });
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public BookRefreshFootBinding binding;

        public FootViewHolder(@NonNull View itemView, BookRefreshFootBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, BookDetailEntry entry);

    }

    /**
     * Returns the value last given to setLoadState, or 2 if it was never set.
     */
    public int getLoadState() {
        return loadState;
    }

    /**
     * Replaces any previous listener; null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
