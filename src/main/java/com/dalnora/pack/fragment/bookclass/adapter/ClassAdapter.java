/*
 * Shows the categories of one group as tiles, each with an icon and a name image loaded from URLs.
 * The length of a category's name decides which of three name image views shows its name image.
 * Tapping a tile starts BookClassActivity with the category name, the type "category" and the
 * category's id list. ClassListAdapter creates one of these adapters per group row and fills it
 * through setClassDataList.
 */
package com.dalnora.pack.fragment.bookclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookclass.BookClassActivity;
import com.dalnora.pack.fragment.bookclass.entry.BookClassData;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger2;
import app.util.ImageLoaderUtil;

/**
 * 分类
 */
public class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Constructor context, or the parent's context when null at onCreateViewHolder. It is used for
     * inflation and to start the activity.
     */
    private Context mContext;
    /**
     * Starts empty, and setClassDataList replaces its contents as a whole.
     */
    private List<BookClassData.CateListBeans> mBookDataList = new ArrayList<>();

    public ClassAdapter(Context context) {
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
        View view = LayoutInflater.from(mContext).inflate(2131493141, parent, false);
        TopHolder holder = new TopHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (mBookDataList == null) {
            return;
        }
        //图书
        handTopView(holder, position);

    }

    private void handTopView(RecyclerView.ViewHolder holder, int position) {

        // getName() must not be null, because its length is read for the log and for each branch
        // below.
        final BookClassData.CateListBeans bookClassData = mBookDataList.get(position);
        TopHolder topHolder = (TopHolder) holder;
        Logger2.log("mmmmm",bookClassData.getName()+" bookClassData.getName().length() "+bookClassData.getName().length());
        // The name's length (2, 3 or 4 characters) picks which of three image views shows the
        // name_url image. Any other length hides all three views, so a recycled holder shows no
        // stale name image.
        if (bookClassData.getName().length() == 2) {
            topHolder.class_name2.setVisibility(View.VISIBLE);
            topHolder.class_name3.setVisibility(View.GONE);
            topHolder.class_name4.setVisibility(View.GONE);
            ImageLoaderUtil.load(topHolder.class_name2,bookClassData.getName_url());
        } else if (bookClassData.getName().length() == 3) {
            topHolder.class_name2.setVisibility(View.GONE);
            topHolder.class_name3.setVisibility(View.VISIBLE);
            topHolder.class_name4.setVisibility(View.GONE);
            ImageLoaderUtil.load(topHolder.class_name3,bookClassData.getName_url());
        } else if (bookClassData.getName().length() == 4) {
            topHolder.class_name2.setVisibility(View.GONE);
            topHolder.class_name3.setVisibility(View.GONE);
            topHolder.class_name4.setVisibility(View.VISIBLE);
            ImageLoaderUtil.load(topHolder.class_name4,bookClassData.getName_url());
        } else {
            topHolder.class_name2.setVisibility(View.GONE);
            topHolder.class_name3.setVisibility(View.GONE);
            topHolder.class_name4.setVisibility(View.GONE);
        }
        // The icon loads for every tile whatever the name length. A five-character name, for
        // example, hides all three name views but still shows its icon.
        ImageLoaderUtil.load(topHolder.class_icon,bookClassData.getName_icon_url());
        // The listener captures this position's category and replaces any listener left on a
        // recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BookClassActivity gets three extras: the category name as "title", the fixed
                // string "category" as "type", and the id list under "cate_id".
                Intent intent = new Intent(getContext(ClassAdapter.this), BookClassActivity.class);
                intent.putExtra("title", bookClassData.getName());
                intent.putExtra("type", "category");
                // putStringArrayListExtra takes an ArrayList, so getCate_id must return one. The
                // cast fails at run time for any other List type.
                intent.putStringArrayListExtra("cate_id",(ArrayList<String>)bookClassData.getCate_id());
                // The activity starts from the adapter's context, which is either the
                // constructor's or the parent view's.
                getContext(ClassAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Replaces the contents only when the new list has items. An empty list keeps the current
     * tiles but still refreshes, and classDataList must not be null.
     */
    public void setClassDataList(List<BookClassData.CateListBeans> classDataList) {
        if (classDataList.size() > 0) {
            mBookDataList.clear();
            mBookDataList.addAll(classDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Static accessor that lets the anonymous click listener reach the adapter's current context.
     */
    public static Context getContext(ClassAdapter context) {
        return context.mContext;
    }

    /**
     * Holds the category icon and one name image view for each supported name length: 2, 3 or 4
     * characters.
     */
    public final class TopHolder extends RecyclerView.ViewHolder {
        public ImageView class_icon, class_name2, class_name3, class_name4;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            class_name2 = itemView.findViewById(2131296623);
            class_name3 = itemView.findViewById(2131296624);
            class_name4 = itemView.findViewById(2131296625);
            class_icon = itemView.findViewById(2131296620);
        }
    }
}
