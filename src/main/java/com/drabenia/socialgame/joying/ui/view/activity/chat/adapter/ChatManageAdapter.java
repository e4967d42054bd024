/*
 * Wraps FragmentAdapter for the chat management screen without adding behaviour, handing the
 * context and fragment manager straight to its constructor.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.drabenia.socialgame.joying.adapter.FragmentAdapter;

public class ChatManageAdapter extends FragmentAdapter {
    public ChatManageAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }
}
