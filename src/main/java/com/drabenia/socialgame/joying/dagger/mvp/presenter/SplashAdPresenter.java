/*
 * Decides at startup whether to show a splash ad. If the stored StartUpAD table has any rows, it
 * randomly picks one whose time window contains the current moment, puts it in the bundle under
 * "ad" and calls onBundleA. With no rows or no active ad, it calls onBundleB with the bundle
 * untouched.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BundleContract;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.StartUpAD;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.table.dao.StartUpADDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Random;

import javax.inject.Inject;

public class SplashAdPresenter extends BasePresenter<BundleContract.View2> {

    @Inject
    ApiService repository;

    @Inject
    DaoSession daoSession;

    @Inject
    public SplashAdPresenter(BundleContract.View2 view) {
        super(view);
    }

    @Override
    public void clearDisposables(){
        super.clearDisposables();
    }

    public void showAd(Activity activity, int request, Bundle bundle) {

        // 是否具备启动广告条件
        if (daoSession.getStartUpADDao().count() != 0) {
            // 有广告数据
            StartUpAD startUpAD = pickRandomAd();
            // A non-empty table can still end in onBundleB when every stored ad is outside its
            // time window.
            if (startUpAD != null) {

                bundle.putSerializable("ad", startUpAD);

                view.onBundleA(request, bundle);
            } else {

                view.onBundleB(request, bundle);
            }

        } else {

            view.onBundleB(request, bundle);
        }
    }

    /**
     * The random offset is drawn over the ads whose start and end times bracket now; with none,
     * null is returned, which falls back to onBundleB.
     */
    private StartUpAD pickRandomAd() {

        // 当前时间（秒）
        long time = System.currentTimeMillis() / 1000;

        // 限定日期范围
        QueryBuilder<StartUpAD> query = daoSession.getStartUpADDao().queryBuilder()
                .where(StartUpADDao.Properties.StartTime.lt(time), StartUpADDao.Properties.EndTime.gt(time));

        // Times are whole seconds compared strictly, so an ad whose StartTime equals the current
        // second does not count yet.
        long count = query.count();
        if (count == 0) {
            return null;
        }
        // Example: three active ads give count 3, nextInt(3) returns 0, 1 or 2, and that value
        // becomes the row offset, so each ad is equally likely.
        int rn = new Random().nextInt((int) count);

        StartUpAD startUpAD = query
                .offset(rn)
                .limit(1)
                .unique();



        return  startUpAD;

    }
}
