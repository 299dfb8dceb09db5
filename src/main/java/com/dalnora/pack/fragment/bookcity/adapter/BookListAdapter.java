/*
 * Shows a ranked list of books in a RecyclerView, with a footer row after the last book for the
 * paging load state. Each book row is filled from a BookDetailEntry: title, brief, author, a
 * formatted word count, a pending red-packet line and a category name looked up in ChapterConfig's
 * category list. The row also gets a cover image and a rank badge chosen by position. getItemCount
 * and getItemViewType reserve the final position for the footer. Row taps go to the listener set
 * through setOnItemClickListener, and setLoadState changes the footer and rebinds all rows.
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

import app.config.AppConfigManager;
import app.util.ImageLoaderUtil;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BookListAdapter";

    private final int TYPE_ITEM = 1;
    // 普通布局

    private final int TYPE_FOOTER = 2;
    // 脚布局

    private int loadState = 2;

    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底
    private Context mContext;
    /**
     * Kept by reference from the constructor. Both binding and the click handler in
     * ViewFirstHolder index into it by adapter position.
     */
    private List<BookDetailEntry> mList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private BookListItemClickListener listener;

    public BookListAdapter(Context mContext, List<BookDetailEntry> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 如果列表空空的就不操作
        if (getItemCount() <= 0) {
            return;
        }

        // An exception anywhere in this bind is printed, and the remaining steps of that bind are
        // skipped. A recycled row can then keep values from its previous bind.
        try {
            if (holder instanceof ViewFirstHolder) {
                BookDetailEntry entry = mList.get(position);
                ViewFirstHolder mHolder = (ViewFirstHolder) holder;

                mHolder.binding.centerFirstTitle.setText(entry.getBook_name());
                mHolder.binding.centerFirstContent.setText(entry.getBrief());
                mHolder.binding.centerFirstState.setText(entry.getAuthor());
                mHolder.binding.centerFirstNum.setText(CountFormatUtils.formatCount(entry.getWords())+"字");

                // The red-packet row is shown only when the pending text is non-empty and
                // AppConfigManager.versionCode is not 1. The text is rendered as HTML. Otherwise
                // the row is hidden, so a recycled row does not show an earlier book's text.
                String red = RedPacketHtmlUtils.getPendingRedPacketText(entry.getUnclaimed_chapter_num());
                if (!TextUtils.isEmpty(red) && AppConfigManager.versionCode!=1){
                    mHolder.binding.bookListItemRLl.setVisibility(View.VISIBLE);
                    mHolder.binding.centerFirstHb.setText(Html.fromHtml(red));
                }else{
                    mHolder.binding.bookListItemRLl.setVisibility(View.GONE);
                }



                // 书籍 group_id 类型处理
                // The first category whose group_id matches wins. If none matches, centerFirstCon
                // is cleared during this bind. A null group_id, or categories not loaded yet, skip
                // the lookup without stopping the cover and rank below.
                mHolder.binding.centerFirstCon.setText("");
                try {
                    ArrayList<BookContegryEntry> bookCategories = ChapterConfig.getBookCategories();
                    for (int i = 0; i < bookCategories.size(); i++) {
                        String group_id = bookCategories.get(i).getGroup_id();
                        if (group_id != null && group_id.equals(entry.getGroup_id())) {
                            mHolder.binding.centerFirstCon.setText(bookCategories.get(i).getName());
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }


                // onCreateViewHolder has already set mContext by this point. The 4dp value is
                // converted against it and passed to loadResized with the 210 by 294 size and the
                // bj_jzjb drawable.
                ImageLoaderUtil.loadResized(mHolder.binding.likesItemIv, entry.getCover(), 210, 294, R.drawable.bj_jzjb, DisplayUtils.dp2px(mContext, 4.0F));
                // The badge shows a 1-based rank. For example, position 0 shows 1 and position 4
                // shows 5.
                mHolder.binding.likesItemIvIndex.setText(String.valueOf(position+1));
                // Positions 0 to 2 each get their own background, and every later position gets
                // num_jb. Because every branch sets a background, a recycled row never keeps a
                // top-three background at a later position.
                if(position == 0){
                    mHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.num_jb1);
                }else if(position == 1){
                    mHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.num_jb2);
                }else if(position == 2){
                    mHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.num_jb3);
                }else{
                    mHolder.binding.likesItemIvIndex.setBackgroundResource(R.drawable.num_jb);
                }

            } else if (holder instanceof FootViewHolder) {
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // A loadState outside 1 to 3 matches no case and leaves the footer as it was last
                // bound.
                switch (loadState) {
                    case LOADING: // 正在加载
                        footViewHolder.binding.progress.setVisibility(View.VISIBLE);
                        footViewHolder.binding.progressTv.setText("加载中…");
                        break;
                    case LOADING_COMPLETE: // 加载完成
                        footViewHolder.binding.progress.setVisibility(View.GONE);
                        footViewHolder.binding.progressTv.setText("");
                        break;
                    case LOADING_END: // 加载到底
                        footViewHolder.binding.progress.setVisibility(View.GONE);
                        footViewHolder.binding.progressTv.setText("没有更多了");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor got null. Later binds use the
        // stored value for the dp conversion.
        if (null == mContext) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_ITEM) {
            BookListItemBinding binding = BookListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);

        } else if (viewType == TYPE_FOOTER) {
            BookRefreshFootBinding binding = BookRefreshFootBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new FootViewHolder(binding.getRoot(), binding);
        } else {
            return null;
        }
    }

    /**
     * 脚布局的holder
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public BookRefreshFootBinding binding;

        public FootViewHolder(@NonNull View itemView, BookRefreshFootBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * 设置加载的状态，根据不同状态，设置RecyclerView的脚布局显示
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every book row as well as the footer, because notifyDataSetChanged invalidates
        // all positions.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer. For example, 10 books give a count of 11, with the footer
        // at position 10.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer. An empty list yields just the footer at position
        // 0.
        if ((position + 1) == getItemCount()) {
            // 最后一个item设置为FooterView
            return TYPE_FOOTER;
        } else {
            // 其他条目显示
            return TYPE_ITEM;
        }
    }

    public int getLoadState() {
        return loadState;
    }
    //继承自RecyclerView.ViewHolder
    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public BookListItemBinding  binding;

        public ViewFirstHolder(@NonNull View itemView, BookListItemBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns -1 when the holder has no current position, such as
                // during a pending update. The range check drops that value and any index at or
                // past mList.size().
                int position = getAdapterPosition();
                if (mList!= null&&mList.size()!=0&&position>=0&&position<mList.size()){
                    if (listener != null) {
                        // 通知点击事件
                        listener.onItemClick(view, mList.get(position));
                    }
                }
            });

        }
    }

    public interface BookListItemClickListener {
        void onItemClick(View view, BookDetailEntry entry);
    }


    /**
     * Replaces any earlier listener. Passing null stops tap delivery.
     */
    public void setOnItemClickListener(BookListItemClickListener listener){
        this.listener = listener;
    }
}
