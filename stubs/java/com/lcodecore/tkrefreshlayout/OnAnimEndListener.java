// Stands in for TwinklingRefreshLayout's OnAnimEndListener (com.lcodecore:tkrefreshlayout), not served here.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
