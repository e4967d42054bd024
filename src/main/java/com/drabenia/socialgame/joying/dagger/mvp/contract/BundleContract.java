/*
 * Groups the View2 callbacks onBundleA and onBundleB, each of which hands the view an int code and
 * an Android Bundle.
 */
package com.drabenia.socialgame.joying.dagger.mvp.contract;

import android.os.Bundle;

import com.drabenia.socialgame.joying.dagger.mvp.contract.base.BaseView;

public interface BundleContract {

    interface View2 extends BaseView {

        //  view 显示信息
        void onBundleA(int code, Bundle b);

        void onBundleB(int code, Bundle b);
    }

}
