// Stand-in for SmartRefreshLayout 1.x (not served): a header or footer view shown by the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    /** Called when a refresh or load-more starts (true) or finishes (false). */
    void onStateChanged(boolean running);
}
