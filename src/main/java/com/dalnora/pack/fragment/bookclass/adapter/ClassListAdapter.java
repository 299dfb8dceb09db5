/*
 * Shows category groups as rows, each with a group name image and a nested two-column grid of that
 * group's categories. Every bind builds a new GridLayoutManager and ClassAdapter for the row's
 * inner RecyclerView and gives it the group's cate_list. The view type is the position itself, so
 * RecyclerView never reuses one row's holder at another position.
 */
package com.dalnora.pack.fragment.bookclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookclass.entry.BookClassData;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoaderUtil;

/**
 * 分类
 */
public class ClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Constructor context, or the parent's context when null at onCreateViewHolder. It is passed
     * on to each inner layout manager and ClassAdapter.
     */
    private Context mContext;
    private List<BookClassData> mBookDataList = new ArrayList<>();

    public ClassListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mBookDataList.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(2131493139, parent, false);
        TopHolder holder = new TopHolder(view);
        return holder;
    }


    /**
     * Each position is its own view type, so RecyclerView only recycles a holder into the same
     * position. onCreateViewHolder ignores viewType and inflates one layout for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (mBookDataList == null) {
            return;
        }
        //图书
        handTopView(holder, position);

    }

    /**
     * Each bind makes a new layout manager and inner adapter, so nothing from an earlier bind
     * stays attached to the inner list.
     */
    private void handTopView(RecyclerView.ViewHolder holder, int position) {

        final BookClassData classData = mBookDataList.get(position);

        TopHolder topHolder = (TopHolder) holder;

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        topHolder.class_list.setLayoutManager(manager);
        // Item animations are turned off for the inner grid.
        topHolder.class_list.setItemAnimator(null);
        ClassAdapter classAdapter = new ClassAdapter(mContext);
        topHolder.class_list.setAdapter(classAdapter);
        // The group's cate_list must not be null, because ClassAdapter.setClassDataList reads its
        // size.
        classAdapter.setClassDataList(classData.getCate_list());
        ImageLoaderUtil.load(topHolder.class_name, classData.getName_url());
        classAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the groups only when the new list has items. An empty list keeps the current rows
     * but still refreshes, and classDataList must not be null.
     */
    public void setClassDataList(List<BookClassData> classDataList) {
        if (classDataList.size() > 0) {
            mBookDataList.clear();
            mBookDataList.addAll(classDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the group's name image and the inner RecyclerView that shows its category tiles.
     */
    public final class TopHolder extends RecyclerView.ViewHolder {
        public ImageView class_name;
        public RecyclerView class_list;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            class_name = itemView.findViewById(2131296622);
            class_list = itemView.findViewById(2131296621);
        }
    }
}
