/*
 * Shows and hides a progress bar found by resource name in the presenter's activity. A flag makes
 * repeated show or hide calls do nothing. The views are looked up once in the constructor, so the
 * activity's layout must already be set.
 */
package qrlogin;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import resources.ResourceUtils;

public class LoadingIndicator {
    public ProgressBar mProgressBar;
    /**
     * True while the bar is shown; it skips redundant visibility changes.
     */
    public boolean mLoading;

    public LoadingIndicator(QRCodePresenter qrCodePresenter) {
        Activity activity = qrCodePresenter.getActivity();
        Resources resources = activity.getResources();
        String packageName = activity.getPackageName();

        ImageView qrCodeImageView = (ImageView) activity.findViewById(ResourceUtils.getResId(resources,"com_tencent_ysdk_qrCodeIm",packageName));
        TextView qrCodeTipsTextView = (TextView) activity.findViewById(ResourceUtils.getResId(resources,"com_tencent_ysdk_tipsTv",packageName));
        // Resource ids are resolved by name at run time through ResourceUtils, using the app's
        // package.
        mProgressBar = (ProgressBar) activity.findViewById(ResourceUtils.getResId(resources,"com_tencent_ysdk_loadingIm",packageName));
    }

    public void show() {
        if (mLoading)
            return;

        mLoading = true;
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (!mLoading)
            return;

        mLoading = false;
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

}
