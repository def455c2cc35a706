/*
 * Shows one banner page by loading its Integer data into the iv_banner image with Glide. Glide
 * treats an Integer as a resource id, and the bitmap is drawn with corners rounded by 10 pixels.
 */
package cn.aldevia.biz.employee.workbench.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.aldevia.biz.employee.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerViewHolder extends BaseViewHolder<Integer> {
    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Integer data, int position, int pageSize) {
        // The image view is looked up again on each bind rather than kept in a field.
        ImageView ivBanner = (ImageView) findView(R.id.iv_banner);
        Glide.with(ivBanner.getContext())
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(ivBanner);
    }
}
