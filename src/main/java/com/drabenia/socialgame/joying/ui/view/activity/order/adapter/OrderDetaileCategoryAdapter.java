/*
 * An order-detail adapter over strings whose bindItem leaves every view untouched. Its only
 * constructor is protected and passes a null context, a zero layout id and a null list to
 * BaseRecycleAdapter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;

public class OrderDetaileCategoryAdapter extends BaseRecycleAdapter<String> {



    protected OrderDetaileCategoryAdapter() {
        super(null, 0, null);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, String item) {

    }
}
