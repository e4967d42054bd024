/*
 * Validates a music search keyword and, when present, broadcasts it. A null or empty keyword shows
 * an error through the view. Otherwise the view gets the keyword, and a SearchMessageEvent
 * carrying source and keyword is posted on the default EventBus for other components to handle.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import com.qiniu.android.utils.StringUtils;
import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractP;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.MusicSearchHelper;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class MusicSearchPresenter extends BasePresenter<ChatRoomContractP.View2> {


    @Inject
    ActivityImageLoader dataManager;

    @Inject
    DaoSession daoSession;
    /**
     * The Repository.
     */
    @Inject
    ApiService repository;

    @Inject
    public MusicSearchPresenter(ChatRoomContractP.View2 view) {
        super(view);
    }


    public void searchMusic(String source, String keyword) {

        // Only null or empty keywords are refused; a keyword of spaces passes and is posted as-is.
        if (StringUtils.isNullOrEmpty(keyword)) {

            view.showPError("请输入关键字");

        } else {

            view.showPMessage(keyword);

            // The event is posted synchronously on the calling thread, after the view has been
            // given the keyword.
            EventBus.getDefault().post(new MusicSearchHelper.SearchMessageEvent(0,source,keyword));

        }

    }

}
