// Stands in for basic-adapter's helper.ItemClickListener (com.lhalcyon.adapter), not served here.
package com.lhalcyon.adapter.helper;

import com.lhalcyon.adapter.base.BaseViewHolder;

public interface ItemClickListener {
    void onItemClick(BaseViewHolder viewHolder, int position);
}
