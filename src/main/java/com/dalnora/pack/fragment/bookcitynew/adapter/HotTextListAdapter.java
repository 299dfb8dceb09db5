/*
 * RecyclerView adapter that lists book names as plain text rows and hands a tapped row's entry to
 * a listener supplied by the caller. setDataList copies entries into the adapter's own list and
 * refreshes. onCreateViewHolder then inflates each row, and onBindViewHolder fills in the title
 * and attaches the click handler. With no listener set, a tap does nothing.
 */
package com.dalnora.pack.fragment.bookcitynew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger2;

public class HotTextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoBannerAdapter";
    private Context mContext;
    /**
     * The adapter's own copy of the displayed entries, filled only by setDataList; getItemCount
     * reads its size.
     */
    private List<BookDetailEntry> mHotSkitsBean = new ArrayList<>();
    private OnItemClickListener listener;

    public HotTextListAdapter(Context contexts) {
        this.mContext = contexts;
    }

    /**
     * Casts to HotTextHolder, the only holder type onCreateViewHolder returns. The click handler
     * reads listener at tap time, so a listener set after binding still receives taps.
     */
    private void hotTextView(RecyclerView.ViewHolder holder, final int position) {
        HotTextHolder homeHolder = (HotTextHolder) holder;
        BookDetailEntry skitsBean = mHotSkitsBean.get(position);
        homeHolder.video_title.setText(skitsBean.getBook_name());
        homeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(v,skitsBean);
                }
            }
        });
    }
    /**
     * Any exception while binding, such as a failed cast or an out-of-range position, is caught
     * and logged, and the row keeps whatever the recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null) {
            return;
        }
        try {
            hotTextView(holder, position);
        } catch (Exception e) {
            Logger2.log(TAG, "TreeTaskAdapter error=" + e.getMessage());
        }
    }
    /**
     * Falls back to the parent's context when the constructor got none. Inflating against the
     * parent with attachToRoot false gives the row RecyclerView layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.bc_list_item_hot_text, parent, false);
        return  new HotTextHolder(view);
    }
    /**
     * An empty list keeps the current rows but still calls notifyDataSetChanged, so every visible
     * row rebinds to the old data; a null list throws on size().
     */
    public void setDataList(List<BookDetailEntry> newHotSkits) {
        Logger2.log("HomeFragment", "hotSkitsBean.size()= "  +  newHotSkits.size());
        if (newHotSkits.size()>0){
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(newHotSkits);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = (TextView) itemView.findViewById(R.id.video_title);
        }
    }
    /**
     * The new listener applies from the next tap on any row, because the click handler reads the
     * field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * SearchResultListAdapter uses this same interface for its rows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BookDetailEntry skitsBean);
    }
}
