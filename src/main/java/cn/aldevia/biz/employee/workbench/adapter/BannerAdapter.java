/*
 * Supplies the top banner's pages, whose data are Integers: every view type inflates
 * item_top_banner, and binding is passed to BannerViewHolder.
 */
package cn.aldevia.biz.employee.workbench.adapter;

import android.view.View;

import cn.aldevia.biz.employee.R;

import com.zhpan.bannerview.BaseBannerAdapter;

public class BannerAdapter extends BaseBannerAdapter<Integer, BannerViewHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_top_banner;
    }

    @Override
    protected void onBind(BannerViewHolder holder, Integer data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BannerViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerViewHolder(itemView);
    }
}
