/*
 * Declares how the upcoming screen's presenter loads items and how its view shows them or an error
 * code and message.
 */
package cn.aldevia.biz.employee.upcoming.contract;

import cn.aldevia.biz.employee.upcoming.entry.UpcomingData;

import java.util.List;

public interface UpcomingContract {
    interface UpcomingPresenter{

        void getUpcoming();
    }
    interface UpcomingView{
        void showUpcomingItems(List<UpcomingData> upcomingDatas);
        void showErrorMsg(int code, String msg);
    }
}
