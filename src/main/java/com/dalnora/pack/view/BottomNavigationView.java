/*
 * Builds a row of equally wide tabs during construction. initTabs fills the tabs list. Then
 * buildTabs or buildTabsAlt inflates one view per entry, sets its title and a position-based icon,
 * and selects position 1. A click marks that tab's icon and title as selected and passes its
 * position to the listener. updateRedDots refreshes the money and withdraw badges from
 * ChapterConfig, and indexOfKey turns a key into a position. The tabs list and the child views
 * must stay in the same order, because several methods bound a loop over one by the size of the
 * other.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.AppConfigManager;

import com.dalnora.pack.R;
import com.dalnora.pack.utils.ChapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. AppConfigManager.versionCode picks the tab set: 0 gives five tabs including a
 * money tab, and any other value gives four without it.
 */
public class BottomNavigationView extends LinearLayout {
    public final Context appContext;
    /**
     * Filled once by initTabs. Its order is the order of the child views and of each item's index.
     */
    public List<TabItem> tabs = new ArrayList<>();
    public int selectedColor;
    public int unselectedColor;

    public BottomNavigationView(Context context) {
        this(context, null);
    }
    /**
     * Inner, not static, so each item belongs to one bar. view, icon, badge and titleView stay
     * null until a build method runs, which also overwrites index with the item's position.
     */
    public class TabItem {
        public View view;
        public ImageView icon;
        public TextView badge;
        public TextView titleView;
        public String title;
        public int index;
        public String key;


        public TabItem(String title) {
            this.title = title;
        }
    }

    /**
     * The money tab shows the task count as badge text, and the withdraw tab shows a badge with no
     * text. Both hide the badge when the value is 0 or less. key must be non-null here.
     */
    private void setRedCount(TabItem tabItem) {
        if (tabItem.key.equals("key_money_page")) {
            int rankGuide = ChapterConfig.getCount();
            if (rankGuide > 0) {
                tabItem.badge.setVisibility(VISIBLE);
                tabItem.badge.setText(String.valueOf(rankGuide));
            } else {
                tabItem.badge.setVisibility(GONE);
            }
        } else if (tabItem.key.equals("key_withdraw_page")) {
            if (ChapterConfig.getIndex() > 0) {
                tabItem.badge.setVisibility(VISIBLE);
            } else {
                tabItem.badge.setVisibility(GONE);
            }
        }
    }

    public interface OnTabClickListener {
        void onClick(int id);
    }

    public OnTabClickListener tabClickListener;

    /**
     * Loops over the child count but reads tabs, so tabs must hold at least that many entries. -1
     * maps to the first tab. An index at or past the count selects nothing and clears every tab.
     */
    public void selectTab(int index) {
        int childCount = getChildCount();
        if (index == -1) {
            index = 0;
        }
        setBackgroundColor(Color.WHITE);
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                TabItem tabItem = tabs.get(i);
                if (i == index) {
                    tabItem.icon.setSelected(true);
                    tabItem.titleView.setSelected(true);
                } else {
                    tabItem.icon.setSelected(false);
                    tabItem.titleView.setSelected(false);
                }
            }

        }
    }

    /**
     * Selection is updated before the listener runs, so the listener sees the new tab already
     * marked. It receives the position, not the key.
     */
    private void onTabClick(TabItem tabItem, View v) {
        // 将之前选中的设为 未选中状态
        selectTab(tabItem.index);
        if (tabClickListener != null) {
            tabClickListener.onClick(tabItem.index);
        }

    }

    /**
     * Icons follow position, not key. This four-case switch matches the order of addDefaultTabs,
     * while buildTabs matches the five-tab order. The constructor picks the builder with the same
     * versionCode test as initTabs, which keeps the two paired.
     */
    public void buildTabsAlt() {
        // Clearing first lets a rebuild replace the old tab views instead of adding more.
        removeAllViews();
        int tabIndex = 0;
        for (TabItem tabItem : tabs) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.base_bottom_tab_item, null);
            tabItem.view = itemView;
            tabItem.icon = itemView.findViewById(R.id.tab_icon);
            tabItem.badge = itemView.findViewById(R.id.tab_badge);
            tabItem.titleView = itemView.findViewById(R.id.tab_title);
            tabItem.titleView.setText(tabItem.title);
            tabItem.index = tabIndex;
            switch (tabIndex) {
                case 0:
                    tabItem.icon.setImageResource(R.drawable.book_shelf_icon);
                    break;
                case 1:
                    tabItem.icon.setImageResource(R.drawable.book_store_icon);
                    break;
                case 2:
                    tabItem.icon.setImageResource(R.drawable.book_type_icon);
                    break;
                case 3:
                    tabItem.icon.setImageResource(R.drawable.book_user_icon);
                    break;
                default:
                    break;
            }

            itemView.setOnClickListener(v -> {
                onTabClickAlt(tabItem, v);
            });

            // The view is inflated without a parent, so these params size it. MATCH_PARENT with
            // weight 1 on every tab gives each the same share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            super.addView(itemView, params);
            tabIndex++;
        }
        // Position 1 is the book city tab in both tab sets, so it starts out selected.
        selectTab(1);
    }

    private void onTabClickAlt(TabItem tabItem, View v) {
        selectTab(tabItem.index);
        if (tabClickListener != null) {
            tabClickListener.onClick(tabItem.index);
        }

    }

    /**
     * Only tabs that have been built are touched. In the four-tab set the user tab carries
     * key_withdraw_page, so that tab gets the withdraw badge whenever versionCode is not 1.
     */
    public void updateRedDots() {
        if (AppConfigManager.versionCode == 1) return;
        for (TabItem tabItem : tabs) {
            // Skipping items that have no view yet avoids touching a null badge.
            if (tabItem.view == null) continue;
            if (tabItem.key.equals("key_money_page") ||
                    tabItem.key.equals("key_withdraw_page")) {
                setRedCount(tabItem);
            }
        }
    }

    /**
     * Same steps as buildTabsAlt, but the five-case icon switch follows the order of
     * addTabsWithMoney, where position 2 is the money tab.
     */
    public void buildTabs() {
        removeAllViews();
        int tabIndex = 0;
        for (TabItem tabItem : tabs) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.base_bottom_tab_item, null);
            tabItem.view = itemView;
            tabItem.icon = itemView.findViewById(R.id.tab_icon);
            tabItem.badge = itemView.findViewById(R.id.tab_badge);
            tabItem.titleView = itemView.findViewById(R.id.tab_title);
            tabItem.titleView.setText(tabItem.title);
            tabItem.index = tabIndex;
            switch (tabIndex) {
                case 0:
                    tabItem.icon.setImageResource(R.drawable.book_shelf_icon);
                    break;
                case 1:
                    tabItem.icon.setImageResource(R.drawable.book_store_icon);
                    break;
                case 2:
                    tabItem.icon.setImageResource(R.drawable.book_money_icon);
                    break;
                case 3:
                    tabItem.icon.setImageResource(R.drawable.book_type_icon);
                    break;
                case 4:
                    tabItem.icon.setImageResource(R.drawable.book_user_icon);
                    break;
                default:
                    break;
            }

            itemView.setOnClickListener(v -> {
                onTabClick(tabItem, v);
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            super.addView(itemView, params);
            tabIndex++;
        }
        selectTab(1);
    }

    /**
     * Appends to tabs without clearing, so a second call would leave two sets in the list. The
     * constructor calls it once.
     */
    public void initTabs() {
        if (AppConfigManager.versionCode == 0) {
            addTabsWithMoney();
        } else {
            addDefaultTabs();
        }
    }

    /**
     * Four tabs at positions 0 to 3. The last one, titled with the user string, carries
     * key_withdraw_page, which links it to the withdraw badge.
     */
    public final void addDefaultTabs() {
        TabItem tab1 = new TabItem(getContext().getString(R.string.books_shelf));
        tab1.index = 0;
        tab1.key = "key_book_shelf_page";
        tabs.add(tab1);

        TabItem tab2 = new TabItem(getContext().getString(R.string.books_city));
        tab2.index = 1;
        tab2.key = "key_book_city_page";
        tabs.add(tab2);

        TabItem tab4 = new TabItem(getContext().getString(R.string.books_class));
        tab4.index = 2;
        tab4.key = "key_class_page";
        tabs.add(tab4);

        TabItem tab5 = new TabItem(getContext().getString(R.string.tab_user));
        tab5.index = 3;
        tab5.key = "key_withdraw_page";
        tabs.add(tab5);
    }

    /**
     * Five tabs, with the money tab at position 2 between book city and class. This matches case 2
     * of buildTabs.
     */
    public final void addTabsWithMoney() {
        TabItem tab1 = new TabItem(getContext().getString(R.string.books_shelf));
        tab1.index = 0;
        tab1.key = "key_book_shelf_page";
        tabs.add(tab1);

        TabItem tab2 = new TabItem(getContext().getString(R.string.books_city));
        tab2.index = 1;
        tab2.key = "key_book_city_page";
        tabs.add(tab2);

        TabItem tab3 = new TabItem(getContext().getString(R.string.books_money));
        tab3.index = 2;
        tab3.key = "key_money_page";
        tabs.add(tab3);

        TabItem tab4 = new TabItem(getContext().getString(R.string.books_class));
        tab4.index = 3;
        tab4.key = "key_class_page";
        tabs.add(tab4);

        TabItem tab5 = new TabItem(getContext().getString(R.string.message_user));
        tab5.index = 4;
        tab5.key = "key_withdraw_page";
        tabs.add(tab5);

    }

    /**
     * Searches only as many entries as there are children. It returns 0, the shelf tab, both for a
     * missing key and for a key at position 0, so callers cannot tell the two apart. Example:
     * key_class_page gives 2 in the four-tab set and 3 in the five-tab set.
     */
    public int indexOfKey(String key) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TabItem item = tabs.get(i);
            if (item.key.equals(key)) {
                return i;
            }
        }
        return 0;
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
        selectedColor = getContext().getResources().getColor(R.color.maincolor);
        unselectedColor = getContext().getResources().getColor(R.color.gray6c);
        // Tabs must be listed before a build runs, since the build methods iterate over the list
        // and selectTab reads it by position.
        initTabs();
        if (AppConfigManager.versionCode == 0) {
            buildTabs();
        } else {
            buildTabsAlt();
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns click forwarding off, since both click
     * handlers check for null.
     */
    public void setOnItemClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }
}
