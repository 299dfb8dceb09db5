/*
 * Shows a read-only list of Book records as rows with a cover, a title, a progress or author line
 * and an optional red-packet note. Tapping a row copies the book's id, name, author, status and
 * words into a BookDetailEntry and opens the reader through BookReaderLauncher. The Book list is
 * kept by reference and only read. The context falls back to the parent view's context when none
 * was given.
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
import com.dallenia.yzmfxs.databinding.BookRecordItemBinding;

import io.legado.app.data.entities.Book;

import java.util.List;

public class ReadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Book> mList;
    private static final String TAG = "ReadRecordAdapter";

    /**
     * The context may be null here; onCreateViewHolder then takes the parent's context, which the
     * later dp2px and openBook calls rely on.
     */
    public ReadRecordAdapter(Context mContext, List<Book> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (null == mContext) {
            mContext = parent.getContext();
        }
        BookRecordItemBinding binding = BookRecordItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list, an empty list or a stale position returns early and leaves the holder
        // untouched instead of throwing.
        if (null == mList || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }

        final Book book = mList.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        // The cover is loaded at 210 by 294 with a fallback resource id and a 4 dp value converted
        // to pixels for the current screen.
        ImageLoaderUtil.loadResized(
                holder1.binding.likesItemIv,
                book.getCoverUrl(),
                210, 294,
                2131232047,
                DisplayUtils.dp2px(mContext, 4f)
        );
        holder1.binding.centerFirstTitle.setText(book.getName());
        // A null or empty latest chapter title falls back to the author; otherwise the line is
        // "阅读至" plus the title.
        if (TextUtils.isEmpty(book.getLatestChapterTitle())) {
            holder1.binding.centerFirstContent.setText(book.getAuthor());
        } else {
            holder1.binding.centerFirstContent.setText("阅读至" + book.getLatestChapterTitle());
        }
        String info = RedPacketHtmlUtils.getChapterRedPacketText(book.getBookId(), book.getTotalChapterNum());
        new StringBuilder().append("onBindViewHolder: ").append(info);
        // The note row is shown only for non-empty HTML text when AppConfigManager.versionCode is
        // not 1. Both branches set visibility because holders are recycled.
        if (!TextUtils.isEmpty(info) && AppConfigManager.versionCode != 1) {
            holder1.binding.bookListItemRLl.setVisibility(View.VISIBLE);
            holder1.binding.centerFirstHb.setText(Html.fromHtml(info));
        } else {
            holder1.binding.bookListItemRLl.setVisibility(View.GONE);
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public BookRecordItemBinding binding;

        public ViewHolder(@NonNull View view, BookRecordItemBinding binding) {
            super(view);
            this.binding = binding;
            // The handler is attached once per holder and looks up the position at tap time. That
            // keeps a moved row pointing at its current book, and the value -1 seen during removal
            // is ignored.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (null == mList || mList.size() == 0 || position < 0 || position >= mList.size()) {
                    return;
                }

                final Book book = mList.get(position);
                // Only these five fields are copied; every other BookDetailEntry field keeps its
                // Java default.
                if (book != null) {
                    BookDetailEntry detailEntry = new BookDetailEntry();
                    detailEntry.set_id(book.getBookId());
                    detailEntry.setBook_name(book.getName());
                    detailEntry.setAuthor(book.getAuthor());
                    detailEntry.setStatus(book.getStatus());
                    detailEntry.setWords(book.getWords());
                    BookReaderLauncher.openBook(ReadRecordAdapter.this.mContext, detailEntry);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mList == null) ? 0 : mList.size();
    }

    public interface OnRecordClickListener {


    }

    public void setOnItemClickListener(OnRecordClickListener listener) {
    }
}
