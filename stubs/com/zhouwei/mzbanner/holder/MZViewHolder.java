// Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder (MZBannerView library, not served by any
// registry): makes one banner page's view and binds its data.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
