/*
 * Binds each book entry to a cell showing its name and cover, with one cell per list element and
 * no footer. A click looks up the entry at the holder's current adapter position. It then passes
 * the clicked view and that entry to the listener registered through setOnItemClickListener, if
 * there is one.
 */
package com.dalnora.pack.fragment.bookcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoaderUtil;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.DisplayUtils;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.BookCityCenterItemBinding;

import java.util.List;

public class BookCityCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BookCityCenterAdapter";
    private Context mContext;
    private List<BookDetailEntry> mList;
    private OnItemClickListener listener;


    /**
     * Stores the caller's list reference, not a copy. A null context is allowed, because
     * onCreateViewHolder fills it from the parent before any bind uses it.
     */
    public BookCityCenterAdapter(Context mContext, List<BookDetailEntry> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Skips binding for a null or empty list or an out-of-range position, which leaves the
        // cell showing whatever it was last bound with.
        if (null == mList || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }

        BookDetailEntry entry = mList.get(position);

        // The cast always holds, because onCreateViewHolder only ever creates ViewFirstHolder.
        ViewFirstHolder firstHolder = (ViewFirstHolder) holder;
        firstHolder.binding.itemName.setText(entry.getBook_name());
        // The cover uses the placeholder drawable until it loads; the last argument is 4 dp
        // converted to pixels for this screen.
        ImageLoaderUtil.loadResized(firstHolder.binding.itemIv, entry.getCover(),
                210, 294, R.drawable.bg_common_color_loading_cover, DisplayUtils.dp2px(mContext, 4.0F));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the parent's context when none was given, so inflation and the later dp2px call
        // have a context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        BookCityCenterItemBinding binding = BookCityCenterItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();

    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {

        public BookCityCenterItemBinding binding;

        public ViewFirstHolder(@NonNull View view, BookCityCenterItemBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(v -> {
                // The position can be negative during a pending layout, or stale after the list
                // shrinks, so both cases are dropped before the list is indexed.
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


    public interface OnItemClickListener {
        void onItemClick(View view, BookDetailEntry entry);
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
