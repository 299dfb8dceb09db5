/*
 * A tab bar: on construction it fills `tabs` with three Tab records, then `buildTabs` inflates one
 * item view per record, sets its icon and word by position and wires its click. A click goes
 * through `onTabClick`, which highlights the tab through `selectTab` and then reports the position
 * to the optional listener. `selectTab` marks one tab by its icon's selected state and a red
 * indicator, and gives every other tab a gray indicator. `initTabs` must run before `buildTabs`,
 * because `buildTabs` only walks what `tabs` already holds.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallenia.yzmfxs.R;

import java.util.ArrayList;
import java.util.List;

public class BoyNavigationView extends LinearLayout {

    public final Context context;
    /**
     * The list order is the tab position. `buildTabs` overwrites each `index` with that position,
     * and `selectTab` reads this list by child position.
     */
    public List<Tab> tabs = new ArrayList<>();
    /**
     * May stay null; clicks then only move the highlight.
     */
    public TabClickListener itemClickListener;

    public BoyNavigationView(Context context) {
        this(context, null);
    }

    public BoyNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        buildTabs();
        // A view with no background from its attributes is left as it is. An alpha of 100 out of
        // 255 leaves it partly transparent.
        if (getBackground() != null) {
            getBackground().setAlpha(100);
        }
    }


    public void setOnItemClickListener(TabClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The highlight changes before the listener is told, so the listener already sees the new tab
     * marked.
     */
    private void onTabClick(Tab tab, View view) {
        selectTab(tab.index);
        if (itemClickListener != null) {
            itemClickListener.onClick(tab.index);
        }
    }

    public void buildTabs() {
        removeAllViews();
        int index = 0;
        for (Tab tab : tabs) {
            // It is inflated with no parent, so the item root's own layout params are dropped;
            // `addView` below supplies them.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_boy_tab_item, null);
            tab.view = view;
            // Each item layout must have a background, or this call fails.
            view.getBackground().setAlpha(100);
            tab.icon = view.findViewById(R.id.iv_tab);
            tab.title = view.findViewById(R.id.tv_tab);
            tab.indicator = view.findViewById(R.id.v_tab_bottom);
            tab.index = index;
            // Icons and words are chosen by position. Any tab past the third keeps the image from
            // the item layout and has no word.
            switch (index) {
                case 0:
                    tab.icon.setImageResource(R.drawable.new_book_bg_tab_recommend);
                    tab.title.setText(R.string.bookcity_tab_recommend);
                    break;
                case 1:
                    tab.icon.setImageResource(R.drawable.new_book_bg_tab_bookshelf);
                    tab.title.setText(R.string.bookcity_tab_score);
                    break;
                case 2:
                    tab.icon.setImageResource(R.drawable.new_book_bg_tab_finsh);
                    tab.title.setText(R.string.bookcity_tab_end);
                    break;
            }
            // The lambda keeps this `tab`, so each view reports its own position.
            view.setOnClickListener(v -> onTabClick(tab, v));
            // -1 is MATCH_PARENT for both sides, and weight 1 on every item splits the bar's
            // length evenly between the tabs.
            addView(view, new LayoutParams(-1, -1, 1));
            index++;
        }
        // Each rebuild resets the highlight to the first tab.
        selectTab(0);
    }

    /**
     * Loops over child views and reads `tabs` at the same position. -1 is treated as 0. With three
     * tabs, `selectTab(2)` turns the third red and the first two gray, while `selectTab(5)`
     * matches no child and leaves all three gray.
     */
    public void selectTab(int index) {
        int p = getChildCount();
        int childCount = (index == -1 ? 0 : index);
        if (p > 0) {
            for (int i = 0; i < p; i++) {
                Tab tab = tabs.get(i);
                if (i == childCount) {
                    tab.icon.setSelected(true);
                    tab.indicator.setBackgroundResource(R.drawable.shape_bg_tab_indicator_red);
                } else {
                    tab.icon.setSelected(false);
                    tab.indicator.setBackgroundResource(R.drawable.shape_bg_tab_indicator_gray);
                }
            }
        }
    }

    public void init() {
        initTabs();
    }

    /**
     * Appends on each call, so a second call would add three more records for `buildTabs` to turn
     * into views.
     */
    public final void initTabs() {
        Tab tab = new Tab();
        tab.index = 0;
        tab.key = "key_recommend";
        tabs.add(tab);

        Tab tab1 = new Tab();
        tab1.index = 1;
        tab1.key = "key_score";
        tabs.add(tab1);

        Tab tab2 = new Tab();
        tab2.index = 2;
        tab2.key = "key_end";
        tabs.add(tab2);
    }

    /**
     * Holds the views found in the inflated item. They are null until `buildTabs` fills them.
     */
    public class Tab {
        public int index;
        public String key;
        public View view;
        public ImageView icon;
        public TextView title;
        public View indicator;
    }

    /**
     * Receives the clicked tab's position, 0 to 2 for the tabs built here.
     */
    public interface TabClickListener {
        void onClick(int index);
    }
}
