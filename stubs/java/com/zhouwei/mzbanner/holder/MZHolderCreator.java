// Stands in for MZBannerView's holder.MZHolderCreator (com.zhouwei.mzbanner), not served here.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
