/*
 * Manages the locally stored music list through the MusicDao of the injected DaoSession. loadMusic
 * reads all rows, or those whose name contains a keyword, and hands the result to the view.
 * deleteAll and deleteMusic remove rows, show a notice, then call loadMusic with the same keyword
 * so the list stays filtered the same way. Each operation is an RxJava subscription registered
 * through addDisposable, with results delivered on the Android main thread.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.qiniu.android.utils.StringUtils;
import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactListContract;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.table.dao.MusicDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MusicListPresenter extends BasePresenter<ContactListContract.View2> {


    @Inject
    ActivityImageLoader dataManager;

    @Inject
    DaoSession daoSession;

    @Inject
    public MusicListPresenter(ContactListContract.View2 view) {
        super(view);
    }

    /**
     * The list passed in is emitted as a single item and is not read: every row in the music table
     * is removed, whatever the list holds.
     */
    public void deleteAll(List<ExtendedRecord> allGroupMembers, String keyword){

        // subscribeOn(io) moves only the emission. Because observeOn(mainThread) comes before the
        // consumer, the table delete and the start of the reload both run on the main thread.
        addDisposable(Observable.fromArray(allGroupMembers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ExtendedRecord>>() {
                    @Override
                    public void accept(List<ExtendedRecord> extendedRecords) throws Exception {

                        deleteAllDone(extendedRecords);

                    }

                    public void deleteAllDone(List<ExtendedRecord> extendedRecords) throws Exception {

                        daoSession.getMusicDao().deleteAll();

                        view.showContactListError("清空完成");

                        loadMusic(keyword);

                    }

                }));

    }

    /**
     * Deletes the one given record, shows a notice, and reloads with the current keyword.
     */
    public void deleteMusic(ExtendedRecord please, String keyword){

        addDisposable(Observable.fromArray(please)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExtendedRecord>() {
                    @Override
                    public void accept(ExtendedRecord extendedRecords) throws Exception {

                        deleteDone(extendedRecords);

                    }

                    public void deleteDone(ExtendedRecord please) throws Exception {

                        daoSession.getMusicDao().delete(please);

                        view.showContactListError("删除成功");

                        loadMusic(keyword);

                    }

                }));

    }

    public void loadMusic(String keyword){

        addDisposable(Observable
                .create(new ObservableOnSubscribe<List<ExtendedRecord>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ExtendedRecord>> emitter) throws Exception {

                        List<ExtendedRecord> result = new ArrayList<>();

                        // A null or empty keyword returns every row. Otherwise the name is matched
                        // with SQL LIKE, so keyword "ab" becomes "%ab%" and matches "cabin". A %
                        // or _ inside the keyword also acts as a wildcard.
                        if (StringUtils.isNullOrEmpty(keyword)) {

                            result.addAll(daoSession.getMusicDao().loadAll());
                        } else {

                            result.addAll(daoSession.getMusicDao().queryBuilder().where(MusicDao.Properties.Name.like("%" + keyword + "%")).list());
                        }

                        // Exactly one list is emitted, and the stream is never completed.
                        emitter.onNext(result);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ExtendedRecord>>() {
                    @Override
                    public void accept(List<ExtendedRecord> extendedRecords) throws Exception {

                        showResult(extendedRecords);

                    }

                    public void showResult(List<ExtendedRecord> extendedRecords) throws Exception {

                        // An empty result still sends an empty list after onContactEnd, so the
                        // view clears old rows instead of keeping them.
                        if(extendedRecords.isEmpty()){

                            view.onContactEnd();

                            view.showContactList(new ArrayList<>());
                        }else {

                            view.onContactRefresh();
                            view.showContactList(extendedRecords);
                        }
                    }
                }));
    }


}
