// Stand-in for com.zhouwei.mzbanner.holder.MZHolderCreator (MZBannerView library, not served by any
// registry): makes a view holder for each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder<?>> {

    VH createViewHolder();
}
