/*
 * Renders the top-level, expandable rows of the workbench node list. Each row shows the node
 * title, and the arrow icon plays one of two animations depending on whether the node is expanded
 * when it is bound.
 */
package cn.aldevia.biz.employee.workbench.provider;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.workbench.entry.FirstLevelNode;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FirstLevelNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 0 keeps these rows apart from SecondLevelNodeProvider's type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_level_1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FirstLevelNode entity = (FirstLevelNode) baseNode;
        baseViewHolder.setText(R.id.tv_name, entity.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.iv_arrow);
        // An expanded node plays the collapse animation and a collapsed node plays the expand
        // animation, so swapping these branches swaps which state runs which anim resource.
        if (entity.isExpanded()) {
            startCollapseAnim(imageView);
        } else {
            startExpandAnim(imageView);
        }
    }

    private void startExpandAnim(ImageView iv) {
        // A fresh Animation is loaded on every bind, so no animation object is shared between
        // recycled arrow views.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_item_expand);
        iv.setAnimation(anim);
        iv.startAnimation(anim);
    }

    private void startCollapseAnim(ImageView iv) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_item_collapse);
        iv.setAnimation(anim);
        iv.startAnimation(anim);
    }
}
