/*
 * Binds each PathInfo to an item_path_info row, writing its API base URL, H5 base URL and title
 * after fixed label prefixes.
 */
package cn.aldevia.biz.employee.mine.adapter;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.mine.entry.PathInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PathInfoAdapter extends BaseQuickAdapter<PathInfo, BaseViewHolder> {

    public PathInfoAdapter() {
        super(R.layout.item_path_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, PathInfo item) {
        // String concatenation turns a null field into the text "null" after its label.
        helper.setText(R.id.tv_apibaseUrl,"APIBaseUrl：" + item.apiBaseUrl)
                .setText(R.id.tv_h5BaseUrl,"H5BaseUrl：" + item.h5BaseUrl)
                .setText(R.id.tv_Title,"环境：" + item.title);
    }
}
