/*
 * Shows a ranked list of books followed by one footer row that reports paging progress.
 * getItemCount reserves one slot past the end of the list, and getItemViewType marks that last
 * slot as the footer, so onCreateViewHolder inflates either a book row or the footer layout and
 * onBindViewHolder fills whichever holder it gets. Book rows combine the entry's own fields with a
 * category name looked up in ChapterConfig and a numbered rank badge. The footer reads the
 * loadState field, which callers change through setLoadState to redraw the list.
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
import com.dalnora.pack.fragment.bookcity.entry.BookContegryEntry;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.ChapterConfig;
import com.dalnora.pack.utils.CountFormatUtils;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.BookListItemBinding;
import com.dallenia.yzmfxs.databinding.BookRefreshFootBinding;

import java.util.ArrayList;
import java.util.List;

public class BookCaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BookListAdapter";

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * differ so the last slot gets the footer layout instead of a book row.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private Context mContext;
    private List<BookDetailEntry> mList;
    private OnItemClickListener listener;

    /**
     * Starts at LOADING_COMPLETE, so the footer shows no spinner and no text until setLoadState is
     * called; a value outside 1 to 3 hits the default branch and leaves the footer as it was last
     * bound.
     */
    private int loadState = 2; // 2:上拉加载更多
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底


    /**
     * Keeps the caller's list reference itself, so later changes to that list appear after a
     * notify call. mContext may be null here; onCreateViewHolder then takes it from the parent.
     */
    public BookCaAdapter(Context mContext, List<BookDetailEntry> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemCount = getItemCount();
        // This is only zero when mList is null, because otherwise the count always includes the
        // footer slot.
        if (itemCount <= 0) return;
        if (holder instanceof ViewFirstHolder) {
            // Safe to index here: only the last position yields a footer holder, so a book
            // holder's position is always below mList.size().
            BookDetailEntry entry = mList.get(position);
            ViewFirstHolder firstHolder = (ViewFirstHolder) holder;
            firstHolder.binding.centerFirstTitle.setText(entry.getBook_name());
            firstHolder.binding.centerFirstContent.setText(entry.getBrief());
            firstHolder.binding.centerFirstState.setText(entry.getAuthor());
            firstHolder.binding.centerFirstNum.setText(CountFormatUtils.formatCount(entry.getWords()) + "字");
            // The red packet row is shown only when the helper returns non-empty text and
            // AppConfigManager.versionCode is not 1. Otherwise it is set to GONE so it takes no
            // space. Both branches set visibility because holders are recycled between books.
            String redPacketText = RedPacketHtmlUtils.getPendingRedPacketText(entry.getUnclaimed_chapter_num());
            if (!TextUtils.isEmpty(redPacketText) && AppConfigManager.versionCode != 1) {
                firstHolder.binding.bookListItemRLl.setVisibility(View.VISIBLE);
                firstHolder.binding.centerFirstHb.setText(Html.fromHtml(redPacketText));
            } else {
                firstHolder.binding.bookListItemRLl.setVisibility(View.GONE);
            }
            ArrayList<BookContegryEntry> bookCategories = ChapterConfig.getBookCategories();
            // Cleared first so a recycled row does not keep the previous book's category when no
            // group id matches; the loop stops at the first matching category.
            firstHolder.binding.centerFirstCon.setText("");
            for (int i = 0; i < bookCategories.size(); i++) {
                String group_id = bookCategories.get(i).getGroup_id();
                if (entry.getGroup_id().equals(group_id)) {
                    firstHolder.binding.centerFirstCon.setText(bookCategories.get(i).getName());
                    break;
                }
            }
            // Loads the cover into likesItemIv, with the placeholder drawable shown until it
            // arrives; the last argument is 4 dp converted to pixels using mContext.
            ImageLoaderUtil.loadResized(firstHolder.binding.likesItemIv, entry.getCover(),
                    210, 294, R.drawable.bg_common_color_loading_cover, DisplayUtils.dp2px(mContext, 4.0F));
            // The rank is 1-based, so position 0 shows "1". Positions 0, 1 and 2 each get their
            // own badge background, and every later row shares one background.
            firstHolder.binding.likesItemIvIndex.setText(String.valueOf(position + 1));
            if (position == 0) {
                firstHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.corner_bg_index_fisr);
            } else if (position == 1) {
                firstHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.corner_bg_index_second);
            } else if (position == 2) {
                firstHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.corner_bg_index_third);
            } else {
                firstHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.corner_bg_index_other);
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner with "loading…", LOADING_COMPLETE hides the spinner and
            // clears the text, and LOADING_END hides the spinner and shows "no more".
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
        // This is the fallback when the adapter was built with a null context. Each holder is
        // created before it is bound, so mContext is set before onBindViewHolder passes it to
        // dp2px.
        if (mContext == null) {
            mContext = parent.getContext();

        }

        // This stays null only for a view type other than the two codes, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder result = null;
        if (viewType == TYPE_ITEM) {
            BookListItemBinding binding = BookListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            result = new ViewFirstHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_FOOTER) {
            BookRefreshFootBinding footBinding = BookRefreshFootBinding.inflate(LayoutInflater.from(mContext), parent, false);
            result = new FootViewHolder(footBinding.getRoot(), footBinding);
        }
        return result;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the footer, so all book rows are
     * redrawn too.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 10 books give 11, an empty list gives 1 (footer only), and
        // a null list gives 0.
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

        public BookListItemBinding binding;

        public ViewFirstHolder(@NonNull View view, BookListItemBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(v -> {
                // getAdapterPosition can be negative while a layout update is pending, so
                // out-of-range positions are dropped.
                int pos = getAdapterPosition();
                if (mList == null || mList.size() == 0 || pos < 0 || pos >= mList.size()) {
                    return;
                }
                // clicks on this list are not forwarded to any listener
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
    }

    /**
     * Returns the value last passed to setLoadState, or 2 if it was never called.
     */
    public int getLoadState() {
        return loadState;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
}
