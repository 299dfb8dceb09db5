/*
 * A three-tab top bar: the constructor puts three Tab records in `tabs`, and `buildTabs` inflates
 * one item per record, sets its icon and word by position and wires its click. A click goes to
 * `onTabClick`, which marks the tab through `selectTab` and then passes the position to the
 * optional listener. Only the icon's selected state shows the choice, since these items have no
 * indicator. `initTabs` must run before `buildTabs`, which reads the list.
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

public class TopNavigationView extends LinearLayout {

    public final Context context;
    /**
     * The list order is the tab position. `buildTabs` writes that position into each `index`.
     */
    public List<Tab> tabs = new ArrayList<>();
    public TabClickListener itemClickListener;

    public TopNavigationView(Context context) {
        this(context, null);
    }

    public TopNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        buildTabs();
        getBackground().setAlpha(100);
    }


    public void setOnItemClickListener(TabClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The highlight changes first, then the listener hears the position.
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
            // Inflated with no parent, so the item root's layout params are replaced by the ones
            // given to `addView`.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_tab_item, null);
            tab.view = view;
            // The item layout must supply a background. An alpha of 100 out of 255 dims it.
            view.getBackground().setAlpha(100);
            tab.icon = view.findViewById(R.id.iv_tab);
            tab.title = view.findViewById(R.id.tv_tab);
            tab.index = index;
            // Icons and words are chosen by position. Tabs past the third keep the layout's image
            // and have no word.
            switch (index) {
                case 0:
                    tab.icon.setImageResource(R.drawable.bg_top_tab_recommend);
                    tab.title.setText(R.string.bookcity_tab_recommend);
                    break;
                case 1:
                    tab.icon.setImageResource(R.drawable.bg_top_tab_boy);
                    tab.title.setText(R.string.bookcity_tab_boy);
                    break;
                case 2:
                    tab.icon.setImageResource(R.drawable.bg_top_tab_girl);
                    tab.title.setText(R.string.bookcity_tab_girl);
                    break;
            }
            view.setOnClickListener(v -> onTabClick(tab, v));
            // -1 is MATCH_PARENT on both sides, and equal weight 1 shares the bar evenly between
            // the tabs.
            addView(view, new LayoutParams(-1, -1, 1));
            index++;
        }
        // Every rebuild starts with the first tab selected.
        selectTab(0);
    }

    /**
     * Walks the child views by position and reads `tabs` at the same position. -1 counts as 0.
     * With three tabs, `selectTab(1)` selects only the middle icon, while `selectTab(3)` selects
     * none.
     */
    public void selectTab(int index) {
        int p = getChildCount();
        int childCount = (index == -1 ? 0 : index);
        if (p > 0) {
            for (int i = 0; i < p; i++) {
                Tab tab = tabs.get(i);
                if (i == childCount) {
                    tab.icon.setSelected(true);
                } else {
                    tab.icon.setSelected(false);
                }
            }
        }
    }

    public void init() {
        initTabs();
    }

    /**
     * Each call appends three records. The keys are only stored here.
     */
    public final void initTabs() {
        Tab tab = new Tab();
        tab.index = 0;
        tab.key = "key_book_recommend";
        tabs.add(tab);

        Tab tab1 = new Tab();
        tab1.index = 1;
        tab1.key = "key_book_boy";
        tabs.add(tab1);

        Tab tab2 = new Tab();
        tab2.index = 2;
        tab2.key = "key_book_girl";
        tabs.add(tab2);
    }

    public class Tab {
        public int index;
        public String key;
        public View view;
        public ImageView icon;
        public TextView title;
    }

    public interface TabClickListener {
        void onClick(int index);
    }
}
