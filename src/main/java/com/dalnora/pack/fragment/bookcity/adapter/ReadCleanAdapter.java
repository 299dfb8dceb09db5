/*
 * Binds a list of Book records into card rows showing a cover, a title, a progress or author line
 * and an optional red-packet note, and adds an edit mode for picking rows. Outside edit mode, a
 * tap copies the book's id, name, author, status and words into a BookDetailEntry and opens the
 * reader through BookReaderLauncher. In edit mode, a tap flips the book's own edit flag instead
 * and rebinds that row. The isEdit field is read both by binding and by click handling, so change
 * it through setEdit, which redraws every row. If a listener was set, it is called after either
 * branch.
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
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.RedPacketHtmlUtils;
import com.dallenia.yzmfxs.databinding.BookCleanItemBinding;

import io.legado.app.data.entities.Book;

import java.util.List;

public class ReadCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private Context mContext;
    //数据集
    private List<Book> mList;
    private static final String TAG = "ReadCleanAdapter";
    //条目点击事件
    private OnItemClickListener listener;
    private boolean isEdit = false;

    //构造方法
    public ReadCleanAdapter(Context mContext, List<Book> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null context is replaced by the parent's context on first use, so the later dp2px and
        // openBook calls have one.
        if (null == mContext) {
            mContext = parent.getContext();
        }
        BookCleanItemBinding binding = BookCleanItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list, an empty list or an out-of-range position leaves the holder as it was last
        // bound.
        if (null != mList && mList.size() != 0 && position >= 0 && position < mList.size()) {
            final Book book = mList.get(position);
            ViewHolder holder1 = (ViewHolder) holder;

            if (isEdit) {
                holder1.binding.choiceIv.setVisibility(View.VISIBLE);
                if (null != holder1.binding.choiceIv.getTag()) {
                    holder1.binding.choiceIv.setImageResource(2131230998);
                } else {
                    holder1.binding.choiceIv.setImageResource(2131230997);
                }
            } else {
                holder1.binding.choiceIv.setVisibility(View.GONE);
            }



            // The cover is loaded at 210 by 294 with a fallback resource id and a 4 dp value
            // converted to pixels for the current screen.
            ImageLoaderUtil.loadResized(
                    holder1.binding.likesItemIv, book.getCoverUrl(),
                    210, 294,
                    2131232047, DisplayUtils.dp2px(mContext, 4f)
            );

            holder1.binding.centerFirstTitle.setText(book.getName());

            // With no latest chapter title the author is shown; otherwise the line reads "阅读至"
            // followed by the title, e.g. "阅读至Chapter 12".
            if (TextUtils.isEmpty(book.getLatestChapterTitle())) {
                holder1.binding.centerFirstContent.setText(book.getAuthor());
            } else {
                holder1.binding.centerFirstContent.setText("阅读至" + book.getLatestChapterTitle());
            }

            // The text is built from the book id and the total chapter count, and is treated as
            // HTML by Html.fromHtml below.
            String info = RedPacketHtmlUtils.getChapterRedPacketText(
                    book.getBookId(),
                    book.getTotalChapterNum()
            );

            // The row is shown only when the text is non-empty and AppConfigManager.versionCode is
            // not 1. Both branches set visibility because a recycled holder keeps the previous
            // row's state.
            if (!TextUtils.isEmpty(info) && AppConfigManager.versionCode != 1) {
                holder1.binding.bookListItemRLl.setVisibility(View.VISIBLE);
                holder1.binding.centerFirstHb.setText(Html.fromHtml(info));
            } else {
                holder1.binding.bookListItemRLl.setVisibility(View.GONE);
            }


            // This block runs after the one above, so it decides the final state of the choice
            // icon: visible in edit mode with its image chosen by the book's own edit flag, and
            // hidden otherwise.
            if (isEdit) {
                holder1.binding.choiceIv.setVisibility(View.VISIBLE);
                if (book.isEdit()) {
                    holder1.binding.choiceIv.setImageResource(2131230998);
                } else {
                    holder1.binding.choiceIv.setImageResource(2131230997);
                }
            } else {
                holder1.binding.choiceIv.setVisibility(View.GONE);
            }
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    //设置编辑模式
    public void setEdit(boolean isEdit) {
        // Rebinds rows 0 to size minus 1 so that each one shows or hides its choice icon. The
        // per-book edit flags are left as they were.
        this.isEdit = isEdit;
        notifyItemRangeChanged(0, mList.size());
    }


    /**
     * Holds the inflated binding so that binding code reaches child views directly. The click
     * handler is attached once per holder, not on every bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public BookCleanItemBinding binding;

        public ViewHolder(@NonNull View view, BookCleanItemBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(v -> {
                // The position is read at tap time, so a row that has moved still maps to its
                // current book. A value of -1, returned during removal or before layout, is caught
                // by the check below.
                int position = getAdapterPosition();
                if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
                    return;
                }
                Book book = mList.get(position);

                if (isEdit) {
                    // Toggling changes the Book object itself, so the choice stays with the book
                    // across scrolling and is read back by onBindViewHolder.
                    book.setEdit(!book.isEdit());
                    ReadCleanAdapter.this.notifyItemChanged(position);
                } else {
                    // A null list element opens nothing here, but the listener below still
                    // receives it.
                    if (book != null) {
                        BookDetailEntry detailEntry = new BookDetailEntry();
                        detailEntry.set_id(book.getBookId());
                        detailEntry.setBook_name(book.getName());
                        detailEntry.setAuthor(book.getAuthor());
                        detailEntry.setStatus(book.getStatus());
                        detailEntry.setWords(book.getWords());
                        BookReaderLauncher.openBook(ReadCleanAdapter.this.mContext, detailEntry);
                    }
                }

                // Runs after the local action in both modes and passes the row view together with
                // the Book.
                if (listener != null) {
                    listener.onItemClick(view, book);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mList == null) ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Book book);
    }

    //添加条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
