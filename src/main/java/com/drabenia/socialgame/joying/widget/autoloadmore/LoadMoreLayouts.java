/*
 * Holds the layout resources the adapter inflates for its loading, failed and finish footers;
 * every instance starts with the three static defaults.
 */
package com.drabenia.socialgame.joying.widget.autoloadmore;

import com.drabenia.socialgame.joying.R;

public class LoadMoreLayouts {

    private static int defaultLoadingLayout = R.layout.auto_loadmore_loading;
    private static int defaultFailedLayout = R.layout.auto_loadmore_load_failed;
    private static int defaultFinishLayout = R.layout.auto_loadmore_load_finish;

    int loadingLayout = defaultLoadingLayout, failedLayout = defaultFailedLayout, finishLayout = defaultFinishLayout;
}
