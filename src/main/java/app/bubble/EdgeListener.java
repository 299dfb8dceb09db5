package app.bubble;

import android.view.View;

/**
 * Told when the icon is touched and when it goes to rest at an edge.
 */
public interface EdgeListener {
    void onViewAttached(View view);

    void play(int edge, FloatIcon floatIcon);

    void cancel();
}
