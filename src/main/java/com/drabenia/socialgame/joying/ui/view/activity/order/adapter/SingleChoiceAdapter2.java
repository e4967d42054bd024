/*
 * Lists appeal reasons with the BasicAdapter library base class. Each row's reasonmessage view
 * shows the reason text. The selection mode config is passed to the base class. Checked state is
 * read from each AppealData's own flag, not from its position.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import com.lhalcyon.adapter.BasicAdapter;
import com.lhalcyon.adapter.base.BaseViewHolder;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;

import java.util.List;

/**
 * 申诉原因
 */
public class SingleChoiceAdapter2 extends BasicAdapter<AppealData> {

    public SingleChoiceAdapter2(com.lhalcyon.adapter.helper.ChoiceHelper.Config selectMode, List<AppealData> datas) {
        super(selectMode, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, int i, AppealData appealData) {
        baseViewHolder.setText(R.id.reasonmessage,appealData.getText());
    }

    @Override
    public boolean isItemChecked(AppealData item, int position) {
        // position is unused. The item's stored flag is the only source of the checked state, so
        // toggling must update the item.
        return item.isChecked();
    }

}
