package app.bridge;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

import app.guide.GuideListener;

/**
 * Builds a highlight guide over an activity: a label (a guide is shown once per label unless
 * alwaysShow), its pages and a listener told when it is shown and removed.
 */
public class ActivityBridge {
    private final Activity activity;
    private String label;
    private boolean alwaysShow;
    private final List<GuidePage> pages = new ArrayList<>();
    private GuideListener listener;

    public ActivityBridge(Activity activity) {
        this.activity = activity;
    }

    public ActivityBridge setLabel(String label) {
        this.label = label;
        return this;
    }

    public ActivityBridge alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public ActivityBridge addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public ActivityBridge setOnGuideChangedListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(activity, label, alwaysShow, pages, listener);
        controller.show();
        return controller;
    }
}
