/*
 * Inflates a menu item layout, landscape or portrait as chosen by the constructor flag, then looks
 * up its tab layout, icon and label so callers can fill them.
 */
package floatmenu.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.ResourceUtils;

public class MenuItemView extends RelativeLayout {
    public RelativeLayout tabLayout;

    public RelativeLayout getTabLayout() {
        return tabLayout;
    }

    public TextView wordView;
    public ImageView iconView;

    public MenuItemView(Context context, boolean isLandscape) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The orientation flag picks one of two layouts; initViews then looks up the same three
        // ids in whichever one was inflated.
        inflater.inflate(ResourceUtils.getLayoutId(isLandscape ? "com_tencent_ysdk_icon_item_view_landscape"
                : "com_tencent_ysdk_icon_item_view_portrait"), this, true);
        initViews();
    }

    /**
     * Must run after inflation; before that, findViewById finds nothing and the fields stay null.
     */
    public final void initViews() {
        tabLayout = (RelativeLayout) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_float_window_tab_layout"));
        iconView = (ImageView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_item_icon"));
        wordView = (TextView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_item_word"));
    }
}
