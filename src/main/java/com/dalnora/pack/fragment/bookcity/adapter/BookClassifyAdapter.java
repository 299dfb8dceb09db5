/*
 * Lists category entries as single text cells showing each entry's name, one cell per list
 * element. A tap resolves the holder's current adapter position back to its CateBean. It then
 * passes the tapped view and that entry to the listener set through setOnItemClickListener, when
 * one is set.
 */
package com.dalnora.pack.fragment.bookcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.entry.BookContegryEntry;
import com.dallenia.yzmfxs.databinding.ItemConTvBinding;

import java.util.List;

public class BookClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BookClassifyAdapter";
    private Context mContext;
    private List<BookContegryEntry.CateBean> mList;
    private BookClassifyAdapter.OnItemClickListener listener;


    /**
     * Keeps the caller's list reference rather than copying it; a null context is filled in from
     * the parent in onCreateViewHolder.
     */
    public BookClassifyAdapter(Context mContext, List<BookContegryEntry.CateBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Returns without binding for a null or empty list or a position outside the list, so the
        // cell keeps its previous text.
        if (null == mList || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }

        BookContegryEntry.CateBean entry = mList.get(position);

        // The cast cannot fail, because onCreateViewHolder creates only this holder type.
        BookClassifyAdapter.ViewFirstHolder firstHolder = (BookClassifyAdapter.ViewFirstHolder) holder;
        firstHolder.binding.itemTv.setText(entry.getName());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context when the constructor was given none, so the inflater always
        // has one.
        if (mContext == null) {
            mContext = parent.getContext();

        }
        ItemConTvBinding binding = ItemConTvBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new BookClassifyAdapter.ViewFirstHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        // One cell per category; a null list gives zero cells.
        return mList == null ? 0 : mList.size();

    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {

        public ItemConTvBinding binding;

        public ViewFirstHolder(@NonNull View view, ItemConTvBinding binding) {
            super(view);
            this.binding = binding;

            view.setOnClickListener(v -> {
                // The position may be negative during a pending layout, or beyond the list after
                // it shrinks; such taps are ignored.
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
        void onItemClick(View view, BookContegryEntry.CateBean entry);
    }

    /**
     * Overwrites the earlier listener; setting null stops taps from being forwarded.
     */
    public void setOnItemClickListener(BookClassifyAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
