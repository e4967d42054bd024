/*
 * Lists cancel reasons with the BasicAdapter library base class. Each row's reasonmessage view
 * shows the reason text. The selection mode config is passed to the base class. Checked state is
 * read from each item's own flag, not tracked by position.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import com.lhalcyon.adapter.BasicAdapter;
import com.lhalcyon.adapter.base.BaseViewHolder;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.CancleReasonData;

import java.util.List;

public class SingleChoiceAdapter extends BasicAdapter<CancleReasonData> {

    public SingleChoiceAdapter(com.lhalcyon.adapter.helper.ChoiceHelper.Config selectMode, List<CancleReasonData> datas) {
        super(selectMode, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, int i, CancleReasonData data) {
        baseViewHolder.setText(R.id.reasonmessage, data.getText());
    }

    @Override
    public boolean isItemChecked(CancleReasonData item, int position) {
        // Returns the item's stored flag and ignores position, so changing a selection means
        // updating the item itself.
        return item.isChecked();
    }
}
