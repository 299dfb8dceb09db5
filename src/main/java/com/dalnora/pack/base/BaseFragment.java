package com.dalnora.pack.base;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import report.EventReporter;

/**
 * Base of the tab pages. Each page names itself with getPageId, which the page events carry;
 * isFirstEnter stays true until the page has been shown once.
 */
public class BaseFragment extends Fragment {

    protected boolean isFirstEnter = true;

    public BaseFragment() {
    }

    public String getPageId() {
        return getClass().getSimpleName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            reportPage("b_page_show");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            reportPage("b_page_show");
        }
        isFirstEnter = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            reportPage("b_page_hide");
        }
    }

    private void reportPage(String event) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page_id", getPageId());
        EventReporter.report(event, params);
    }
}
