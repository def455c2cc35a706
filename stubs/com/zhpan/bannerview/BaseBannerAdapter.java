// Stand-in for the BannerViewPager library (com.zhpan.bannerview, not served by any registry): makes
// the banner's pages. BannerViewPager inflates getLayoutId(0) (one view type) for each data item,
// wraps the view with createViewHolder and binds it with onBind.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View itemView, int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);
}
