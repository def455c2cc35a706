// Stand-in for the BannerViewPager library (com.zhpan.bannerview, not served by any registry): the
// holder of one banner page, which binds that page's data item.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bindData(T data, int position, int pageSize);

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
