package com.drabenia.socialgame.joying.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.drabenia.socialgame.joying.bean.BannerData;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * Shared handling of paged lists shown in a TwinklingRefreshLayout, and of banner taps.
 */
public class ListRefreshHelper {

    // The screens a banner opens, named (not imported) so that this helper stays below them.
    private static final String SCREENS = "com.drabenia.socialgame.joying.ui.view.activity.";

    /**
     * Applies one page to the list the adapter shows: a refresh (isLoadMore false) replaces the
     * list, a load-more page is appended. A null page adds nothing. Ends the matching refresh or
     * load-more state and redraws the list.
     *
     * @param host the screen that shows the list
     */
    public static <T> void updateList(Object host, TwinklingRefreshLayout refreshLayout, List<? extends T> page,
                                      RecyclerView.Adapter<?> adapter, List<T> list, boolean isLoadMore) {
        if (!isLoadMore) {
            list.clear();
        }
        if (page != null) {
            list.addAll(page);
        }
        // The adapter shows the screen's list (PlayBabyFragment and PlayBossFragment never hand it over).
        if (adapter instanceof com.drabenia.socialgame.joying.base.BaseAdapter && ((com.drabenia.socialgame.joying.base.BaseAdapter) adapter).getItems() != list) {
            ((com.drabenia.socialgame.joying.base.BaseAdapter) adapter).setItems(list);
        }
        finishRefresh(refreshLayout, isLoadMore);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends the load-more state when isLoadMore, else the pull-to-refresh state.
     */
    public static void finishRefresh(TwinklingRefreshLayout refreshLayout, boolean isLoadMore) {
        if (refreshLayout == null) return;
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefreshing();
        }
    }

    /**
     * Opens a banner's target by its type: 14 recharge, 15 a chat room (urlid), 16 a user (urlid),
     * 17 the in-app web page, 18 the address in a browser. Other types do nothing.
     */
    public static void openBanner(Context context, BannerData.BannerActualData data) {
        Intent intent = null;
        switch (data.type) {
            case 14:
                intent = new Intent().setClassName(context, SCREENS + "wallet.Wallet_DiRechargeActivity");
                break;
            case 15:
                intent = new Intent().setClassName(context, SCREENS + "chat.newChatroom.GoingChatRoomActivity");
                intent.putExtra("chatroom_id", data.urlid);
                break;
            case 16:
                intent = new Intent().setClassName(context, SCREENS + "mine.NewUserCenterActivity");
                Bundle bundle = new Bundle();
                bundle.putInt("uid", data.urlid);
                intent.putExtras(bundle);
                break;
            case 17:
                intent = new Intent().setClassName(context, SCREENS + "common.CommonWebViewActivity");
                intent.putExtra("url", data.address);
                intent.putExtra("share_url", data.share_url);
                intent.putExtra("title", data.title);
                intent.putExtra("content", data.describe);
                break;
            case 18:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.address));
                break;
            default:
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
