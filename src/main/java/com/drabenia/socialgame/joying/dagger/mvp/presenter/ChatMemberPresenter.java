/*
 * Loads paged lists of a room's members through ApiService and applies moderator actions to single
 * members, pushing each result to a ChatMemberContract.View2. Every request runs on the io
 * scheduler, delivers on the Android main thread and is registered with the base class's
 * disposables so clearDisposables can cancel it. Paging state lives in page, which refreshMembers
 * resets, loadMoreMembers advances and loadMembers reads as is. The role, kick and manager actions
 * first succeed on the server, then broadcast a code and extras through
 * NimAbsChatFragment.sendTransform, then update the view.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatMemberContract;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.ChatMemberData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineData;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.fragment.NimAbsChatFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChatMemberPresenter extends BasePresenter<ChatMemberContract.View2> {

    @Inject
    public ChatMemberPresenter(ChatMemberContract.View2 view) {
        super(view);
    }

    /**
     * Filled by ChatMemberPresenterMembersInjector after construction, so chatApi and imageLoader
     * are still null inside the constructor.
     */
    @Inject
    ApiService chatApi;
    @Inject
    FragmentImageLoader imageLoader;
    int pageSize = 15;
    /**
     * Shared by all three loading methods; it stays 0 until refreshMembers sets it to 1.
     */
    int page;

    /**
     * Restarts the list from the first page: the view is notified first, then page 1 is requested
     * and, on success, replaces the shown rows because loadMore is false.
     */
    public void refreshMembers(int roomId, String member_type) {
        view.onMemberClose();
        page = 1;
        addDisposable(chatApi.getAnchorMembers(roomId, page, pageSize, member_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<ChatMemberData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<ChatMemberData>> response) {
                        List<ChatMemberData> ts = response.getT();
                        // An empty first page goes to onMemberEnd instead of showMembers, so the
                        // view never receives an empty list here.
                        if (ts.size() == 0) {
                            view.onMemberEnd();
                        } else {
                            // The third argument says whether another page may follow: with
                            // pageSize 15, a reply of 15 rows passes true and one of 9 passes
                            // false.
                            view.showMembers(ts, false, ts.size() >= pageSize);
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMemberError(errorMsg);
                        // On failure the error text is shown before onMemberStart is signalled,
                        // and page stays at 1.
                        view.onMemberStart();
                    }
                }));
    }

    public void loadMoreMembers(int roomId, String member_type) {
        // Advances page before the request so this call fetches the next page, e.g. page goes from
        // 1 to 2 right after a refresh.
        page = page + 1;
        addDisposable(chatApi.getAnchorMembers(roomId, page, pageSize, member_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<ChatMemberData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<ChatMemberData>> response) {
                        List<ChatMemberData> ts = response.getT();
                        if (ts.size() == 0) {
                            view.onMemberLoad();
                        } else {
                            view.showMembers(ts, true, ts.size() >= pageSize);
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.onMemberReset();
                        // Undoes the advance so the next load-more asks for the same page again: a
                        // failed request for page 2 leaves page at 1, and the retry requests 2.
                        page = page - 1;
                    }
                }));
    }

    /**
     * Single entry point for both modes that sends page unchanged and never modifies it; loadMore
     * decides whether rows are appended and which view callback fires for an empty result or an
     * error.
     */
    public void loadMembers(int roomId, boolean loadMore, String member_type) {
        if (!loadMore) {
            view.onMemberRefresh();
        }
        addDisposable(chatApi.getAnchorMembers(roomId, page, pageSize, member_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<ChatMemberData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<ChatMemberData>> response) {
                        List<ChatMemberData> ts = response.getT();
                        if (ts.size() == 0) {
                            if (loadMore) {
                                view.onMemberLoad();
                            } else {
                                view.onMemberEnd();
                            }
                        } else {
                            view.showMembers(ts, loadMore, ts.size() >= pageSize);
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        if (loadMore) {
                            view.onMemberReset();
                        } else {
                            view.onMemberStart();
                        }
                    }
                }));
    }

    /**
     * Asks the server to seat the member via joinWheat; on success it broadcasts the member's uid,
     * nickname, vip and the position the server returned, then redraws the row at the given list
     * position.
     */
    public void setMemberRole(int position, int roomId, String apply_id, ChatMemberData data, Context context) {
        addDisposable(chatApi.joinWheat(roomId, apply_id, data.uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<OnLineData>>() {
                    @Override
                    public void onSuccess(ApiResponse<OnLineData> onLineData) {
                        OnLineData apply_to_conn = onLineData.getT();
                        Map<String, Object> extra2 = new HashMap<>();
                        extra2.put("apply_uid", data.uid + "");
                        extra2.put("position", apply_to_conn.position);
                        extra2.put("nickname", data.nickname);
                        extra2.put("from_vip", data.vip);
                        // apply_id "1" selects code 1022 and any other value, null included,
                        // selects 1023; calling equals on the literal keeps a null apply_id from
                        // being dereferenced.
                        NimAbsChatFragment.sendTransform(context, "1".equals(apply_id) ? 1022 : 1023, extra2);
                        view.showMemberNotice(onLineData.getInfo());
                        // The role follows the same choice: apply_id "1" sets role 2 and anything
                        // else sets 4, before the row at position is redrawn.
                        data.role = "1".equals(apply_id) ? 2 : 4;
                        view.showMember(position, data);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMemberError(errorMsg);
                    }
                }));
    }

    /**
     * @param roomId  直播间id
     * @param huanxin 环信直播间id
     * @param data    当前被踢用户
     */
    public void kickMember(int count, int roomId, String huanxin, ChatMemberData data, Context context) {
        // On success it broadcasts code 1041 with both room ids and the removed user's details,
        // then passes count to showMemberCount unchanged, since this method does not adjust count
        // itself.
        addDisposable(chatApi.shotChatRoom(roomId, data.uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List<Object>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<Object>> response) {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("chatroom_id", roomId + "");
                        extra.put("easemob_chatroom_id", huanxin);
                        extra.put("shot_uid", data.uid);
                        extra.put("nickname", data.nickname);
                        extra.put("from_vip", data.vip);
                        NimAbsChatFragment.sendTransform(context, 1041, extra);
                        view.showMemberNotice("踢出成功");
                        view.showMemberCount(count);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMemberError(errorMsg);
                    }
                }));
    }

    /**
     * onoff 1 grants manager status; any other value revokes it.
     */
    public void setManager(int position, int roomId, int onoff, ChatMemberData data, Context context) {
        addDisposable(chatApi.setManagerStatus(roomId, data.uid, onoff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<ApiResponse<List>>() {

                    @Override
                    public void onSuccess(ApiResponse<List> response) {
                        Map<String, Object> extra2 = new HashMap<>();
                        extra2.put("nickname", data.nickname);
                        extra2.put("from_vip", data.vip);
                        // With onoff 1 the broadcast code is 1051 and manager_role becomes 2; any
                        // other onoff gives 1052 and 3.
                        NimAbsChatFragment.sendTransform(context, onoff == 1 ? 1051 : 1052, extra2);
                        view.showMemberNotice(response.getInfo());
                        if (onoff == 1) {
                            data.manager_role = 2;
                        } else {
                            data.manager_role = 3;
                        }
                        view.showMember(position, data);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMemberError(errorMsg);
                    }
                }));
    }

    public void loadImage(final Fragment fragment, final ImageView view, final String url) {
        // Reads the measured size inside a runnable posted to the view rather than at once, so the
        // loader gets the size the view has when the message runs, not the possibly zero size of a
        // view not yet laid out.
        view.post((new Runnable() {
            @Override
            public void run() {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                imageLoader.load(fragment, url, width, height, false, view);
            }
        }));
    }
}
