/*
 * Shows a chapter list followed by one footer row whose text follows the load state. getItemCount
 * adds one row to the list size, and getItemViewType makes the last position the footer. A chapter
 * row shows its name and highlights the chapter whose order_num - 1 equals cIndex. When the logger
 * state is 0, it also checks the local database in the background to pick the row's label and
 * icon. Row clicks reach OnItemClickListener with the chapter and its list index.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.R;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.databinding.BookRefreshFootBinding;
import io.legado.app.databinding.ItemCatalogueBinding;

import java.util.List;

import app.stats.LogManager;

public class BookCaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    /**
     * Held as passed in; the row count follows this list's size at each call.
     */
    private List<BookCaEntry.DataDTO.ChapterInfoDTO> mList;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Starts at LOADING_COMPLETE, so the footer begins with no spinner and empty text.
     */
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    private static final String TAG = "BookCaAdapter";
    private Context mContext;
    /**
     * Zero-based chapter index compared against order_num - 1; the default 0 highlights the
     * chapter whose order_num is 1.
     */
    private int cIndex = 0;

    public BookCaAdapter(Context context, List<BookCaEntry.DataDTO.ChapterInfoDTO> list) {
        this.mContext = context;
        this.mList = list;
        new StringBuilder().append("lasterOrder mList.size() ").append(mList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // A non-null list always yields at least one row, the footer, so this returns only when
        // the list is null.
        if (getItemCount() <= 0) return;
        if (holder instanceof ViewFirstHolder) {
            // Chapter rows occupy positions 0 to size - 1, so pos is a valid list index here.
            BookCaEntry.DataDTO.ChapterInfoDTO bean = mList.get(pos);
            ViewFirstHolder viewHolder = (ViewFirstHolder) holder;
            viewHolder.binding.caName.setText(bean.getChapter_name());
            // The label and icon appear only while the logger state is 0; otherwise both are
            // hidden.
            if (LogManager.getInstance().getLogger().getState() == 0) {
                viewHolder.binding.caRight.setVisibility(View.VISIBLE);
                viewHolder.binding.caHb.setVisibility(View.VISIBLE);
                // Looks up the locally stored chapter at zero-based index order_num - 1 off the
                // main thread. A stored chapter selects the claimed label and icon, shown if the
                // row still holds this chapter.
                viewHolder.itemView.setTag(bean);
                AppDatabaseKt.getAppDb().getQueryExecutor().execute(() -> {
                    BookChapter blocal = AppDatabaseKt.getAppDb().getBookChapterDao().getChapter(bean.getBook_id(), bean.getOrder_num() - 1);
                    // The result is handed back to the main thread because the views must only be
                    // changed there.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (viewHolder.itemView.getTag() != bean) return;
                        if (blocal == null) {
                            viewHolder.binding.caRight.setText("本章红包待领取");
                            viewHolder.binding.caHb.setImageResource(R.drawable.ca_hb);
                        } else {
                            viewHolder.binding.caRight.setText("已领取");
                            viewHolder.binding.caHb.setImageResource(R.drawable.empty_hb);
                        }
                    });
                });
            } else {
                viewHolder.binding.caRight.setVisibility(View.GONE);
                viewHolder.binding.caHb.setVisibility(View.GONE);
            }
            // With cIndex 4, the chapter whose order_num is 5 is drawn bold in the highlight
            // color, and every other row is reset to the plain style.
            if (cIndex == bean.getOrder_num() - 1) {
                viewHolder.binding.caName.setTextColor(Color.parseColor("#AB7E37"));
                viewHolder.binding.caName.getPaint().setFakeBoldText(true);
            } else {
                viewHolder.binding.caName.setTextColor(Color.parseColor("#462D0A"));
                viewHolder.binding.caName.getPaint().setFakeBoldText(false);
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            // A value other than the three constants leaves the footer as it was last bound.
            switch (loadState) {
                case LOADING://正在加载
                    viewHolder.binding.progress.setVisibility(View.VISIBLE);
                    viewHolder.binding.progressTv.setText("加载中…");
                    break;
                case LOADING_COMPLETE://加载完成
                    viewHolder.binding.progress.setVisibility(View.GONE);
                    viewHolder.binding.progressTv.setText("");
                    break;
                case LOADING_END://加载到底
                    viewHolder.binding.progress.setVisibility(View.GONE);
                    viewHolder.binding.progressTv.setText("没有更多了");
                    break;
            }
        }
    }

    public int getLoadState() {
        return loadState;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //根据返回的类型确定加载ViewHolder的布局
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was given none.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // A view type other than TYPE_ITEM or TYPE_FOOTER returns null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            ItemCatalogueBinding binding = ItemCatalogueBinding.inflate(LayoutInflater.from(mContext), parent, false);
            holder = new ViewFirstHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_FOOTER) {
            BookRefreshFootBinding binding = BookRefreshFootBinding.inflate(LayoutInflater.from(mContext), parent, false);
            holder = new FootViewHolder(binding.getRoot(), binding);
        }
        return holder;
    }

    //根据不同的类型来划分
    @Override
    public int getItemViewType(int position) {
        // With 10 chapters the count is 11, so position 10 is the footer and positions 0 to 9 are
        // chapters.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, with no footer either.
        return mList == null ? 0 : mList.size() + 1;
    }

    //设置上啦加载状态
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinding every row also restarts the database lookups for the visible chapter rows.
        notifyDataSetChanged();
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(@NonNull View itemView, BookRefreshFootBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public BookRefreshFootBinding binding;
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {

        public ViewFirstHolder(@NonNull View itemView, ItemCatalogueBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // getAdapterPosition can be -1 while the layout is changing, so the range check
                // below is needed.
                int pos = getAdapterPosition();
                // The footer sits at position mList.size(), so a click on it is dropped by the
                // upper bound.
                if (mList == null || mList.size() == 0 || pos < 0 || pos >= mList.size() || listener == null) {
                    return;
                }

                listener.onItemClick(v, mList.get(pos), pos);
            });

        }

        public ItemCatalogueBinding binding;
    }

    public interface OnItemClickListener {

        /**
         * position is the chapter's index in the adapter's list.
         */
        void onItemClick(View view, BookCaEntry.DataDTO.ChapterInfoDTO data, int position);
    }

    /**
     * Does not refresh the list; the new highlight shows on the next bind.
     */
    public void setcIndex(int index) {
        cIndex = index;
    }
}
