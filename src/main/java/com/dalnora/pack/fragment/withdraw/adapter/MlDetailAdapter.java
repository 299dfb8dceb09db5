/*
 * Splits a total chapter count into blocks of 100 and shows each block as a row labelled
 * "start-end". getItemCount gets the row count by ceiling division, handleType builds each label
 * from the row position, and a tap reports the zero-based index of the block's first chapter.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.databinding.ItemConTvBinding;

public class MlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MlDetailAdapter";
    private final Context mContext;
    private MlDetailItemClickListener listener;
    private final int totalChapterNum;

    public MlDetailAdapter(Context context, int chapterNum) {
        this.mContext = context;
        this.totalChapterNum = chapterNum;
    }

    private void handleType(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int idx = position;
        // The end is capped at the total, so the last block can be shorter. With a total of 250,
        // row 2 gets start 201 and end 250.
        int end = Math.min((idx + 1) * 100, this.totalChapterNum);
        int start = idx * 100 + 1;
        CharSequence text = start + "-" + end;
        viewHolder.binding.itemTv.setText(text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemConTvBinding binding = ItemConTvBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    @Override
    public int getItemCount() {
        // This is ceiling division by 100. A total of 250 gives 2 with remainder 50, so 3 rows. A
        // total of 200 gives exactly 2 rows, and 0 gives none.
        int remainSize = (this.totalChapterNum % 100);
        int total = this.totalChapterNum / 100;
        return remainSize == 0 ? total : total+1;
    }

    public void setOnItemClickListener(MlDetailItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    final public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemConTvBinding binding;
        public ViewHolder(@NonNull View itemView, ItemConTvBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.itemTv.setOnClickListener(v -> {
                int idx = getAdapterPosition();
                if (listener != null) {
                    // Sends idx*100, the zero-based offset of the block's first chapter, not the
                    // row index. Row 2 sends 200 while its label starts at 201.
                    listener.onItemClick(idx*100);
                }
            });
        }
    }

    public interface MlDetailItemClickListener {
        public void onItemClick(int position);
    }
}
