/*
 * Pairs the workbench view, which receives function nodes or an error code and message, with a
 * presenter that fetches the function entries.
 */
package cn.aldevia.biz.employee.workbench.contract;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public interface WorkBenchContract {

    interface WorkBenchView {
        void showFunctions(List<BaseNode> list);

        void showErrorMsg(int errCode, String errorMsg);
    }

    interface WorkBenchPresenter {
        void getFunEntrance();
    }
}
