/*
 * Shows a list of comment strings in a RecyclerView, followed by one footer row that reflects a
 * paging load state. Each comment row takes its text from mList. It takes its author name and
 * avatar from userInfo at the same index, which setUserInfo supplies separately. getItemCount and
 * getItemViewType together reserve the last adapter position for the footer, and
 * onCreateViewHolder picks the binding from that view type. Callers change the footer through
 * setLoadState, which rebinds every row.
 */
package com.dalnora.pack.fragment.bookcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.entry.BookCommentEntry;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.BookRefreshFootBinding;
import com.dallenia.yzmfxs.databinding.CommentItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoaderUtil;

public class BookCommentAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BookCommentAdapter";

    /**
     * View type for comment rows, returned by getItemViewType for every position before the footer
     * and matched in onCreateViewHolder.
     */
    private final int TYPE_ITEM = 1;
    // 普通布局

    private final int TYPE_FOOTER = 2;
    // 脚布局

    private int loadState = 2;

    /**
     * These state values are instance fields, so callers read them through the adapter object when
     * passing one to setLoadState.
     */
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底
    private Context mContext;
    /**
     * The constructor keeps the caller's list reference, so the caller's later changes to the list
     * are what onBindViewHolder and getItemCount read.
     */
    private List<String> mList;
    /**
     * Parallel to mList by index. It may be null or shorter than mList, which onBindViewHolder
     * tolerates.
     */
    private ArrayList<BookCommentEntry.DataDTO.CommentUserInfoDTO> userInfo;


    public BookCommentAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 如果列表空空的就不操作
        if (getItemCount() <= 0) {
            return;
        }

        if (holder instanceof ViewFirstHolder) {
            // Footer positions get a FootViewHolder and never reach this branch, so position here
            // is below mList.size().
            String entry = mList.get(position);
            ViewFirstHolder mHolder = (ViewFirstHolder) holder;

            mHolder.binding.itemCommentTv.setText(entry);
            // userInfo is matched to comments by position. If it is unset or shorter than mList,
            // the author name is cleared and the avatar shows the default image during this bind.
            if (userInfo!=null && position<userInfo.size()){
                mHolder.binding.itemCommentAuthor.setText(userInfo.get(position).getName());
                ImageLoaderUtil.loadBlurred(mHolder.binding.itemCommentIv,userInfo.get(position).getHead(),R.drawable.livelihood_bj);
            } else {
                mHolder.binding.itemCommentAuthor.setText("");
                ImageLoaderUtil.loadBlurred(mHolder.binding.itemCommentIv, null, R.drawable.livelihood_bj);
            }


        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // A loadState outside 1 to 3 matches no case, so a recycled footer keeps whatever
            // progress and text it showed before.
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
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one. The value
        // is stored for later inflations and binds.
        if (null == mContext) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_ITEM) {
            CommentItemBinding binding = CommentItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);

        } else if (viewType == TYPE_FOOTER) {
            BookRefreshFootBinding binding = BookRefreshFootBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new FootViewHolder(binding.getRoot(), binding);
        } else {
            // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this branch is not reached
            // through it.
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
        // A full refresh rebinds the footer and every comment row, even though only the footer's
        // look depends on loadState.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One extra slot is added for the footer. For example, three comments give a count of 4,
        // with the footer at position 3.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With an empty list the count is 1, and position 0
        // is the footer.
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
        public CommentItemBinding binding;

        public ViewFirstHolder(@NonNull View itemView, CommentItemBinding binding) {
            super(itemView);
            this.binding = binding;

        }
    }

    /**
     * Stores the reference without notifying the adapter, so rows pick up names and avatars only
     * on their next bind, for example after setLoadState.
     */
    public void setUserInfo(ArrayList<BookCommentEntry.DataDTO.CommentUserInfoDTO> userInfo) {
        this.userInfo = userInfo;
    }
}
