/*
 * A group node for a two-level expandable list. It holds a title and the child list exactly as it
 * was passed in, not a copy. It starts expanded so its children show without a tap.
 */
package cn.aldevia.biz.employee.workbench.entry;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class FirstLevelNode extends BaseExpandNode {
    private String mTitle;
    private List<BaseNode> mChildNodes;

    public FirstLevelNode(String title, List<BaseNode> childNodes) {
        setExpanded(true);
        mTitle = title;
        mChildNodes = childNodes;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return mChildNodes;
    }
}
