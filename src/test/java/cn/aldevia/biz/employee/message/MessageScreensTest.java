/*
 * Runs the message center and the per-group message list against the test cloud. The center test
 * expects four groups in a fixed order with their unread counts and a badge only above zero. It
 * shows a count of 150 as "99", opens a group's list on tap, and reloads when that list closes, so
 * the first group drops from 13 to 12 after one message is read. The list test moves from a failed
 * load with a reload button to two pages of 20 plus 1, marks the first message read through its
 * detail dialog, and shows a no-action empty state for a group with no messages.
 */
package cn.aldevia.biz.employee.message;

import static cn.aldevia.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.biz.employee.AppTestBase;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.common.widget.E3CommonEmptyView;
import cn.aldevia.biz.employee.message.entity.MessageGroup;
import cn.aldevia.biz.employee.message.view.MessageActivity;
import cn.aldevia.biz.employee.message.view.MessageCenterActivity;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.MessageApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest extends AppTestBase {
    @Test
    public void centerShowsUnreadCountsOpensAGroupAndReloadsWhenAReadListCloses() throws Exception {
        cloudLogin("zhangsan@example.com");
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity center = controller.get();
        RecyclerView groups = center.findViewById(R.id.rv_message_group);
        BaseQuickAdapter<MessageGroup, ?> adapter = adapter(groups);
        // Group loading is asynchronous, so the assertions wait until all four groups have
        // arrived.
        waitFor(() -> adapter.getItemCount() == 4, 10);
        String[] names = {center.getString(R.string.wisdom_maintenance), center.getString(R.string.wisdom_video),
                center.getString(R.string.wisdom_car), center.getString(R.string.wisdom_pedestrian)};
        // Unread counts per group in display order, matching the names above.
        int[] unread = {13, 1, 0, 0};
        // Lets the RecyclerView bind its rows; findViewHolderForAdapterPosition returns null for
        // rows that are not laid out yet.
        idle();
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], adapter.getItem(i).getName());
            assertEquals(unread[i], adapter.getItem(i).getUnreadCount());
            TextView count = row(groups, i).findViewById(R.id.tv_unread_count);
            // The badge must be visible exactly when the count is positive, e.g. visible for 13
            // and 1, hidden for both zeros.
            assertEquals(unread[i] > 0, count.getVisibility() == View.VISIBLE);
            if (unread[i] > 0) assertEquals(String.valueOf(unread[i]), count.getText().toString());
        }

        // Tapping the first group records a MessageActivity start, and that intent is reused below
        // to open the list for that group.
        click(row(groups, 0));
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        // Feeds a single group with 150 unread directly into the center's success callback, which
        // should display the badge text "99".
        center.refreshSuccess(Collections.singletonList(new MessageGroup("x", R.drawable.icon_equipment_n, 150, "device_option")));
        idle();
        assertEquals("99", ((TextView) row(groups, 0).findViewById(R.id.tv_unread_count)).getText().toString());

        // Opening the list from the recorded intent shows the first group's messages, whose first
        // page holds 20 items.
        ActivityController<MessageActivity> list = Robolectric.buildActivity(MessageActivity.class, open).setup();
        RecyclerView messages = list.get().findViewById(R.id.rv_message);
        waitFor(() -> adapter(messages).getData().size() == 20, 10);
        click(row(messages, 0));
        // Tapping a row marks it read on the cloud, and the item's status changes only after that
        // request returns.
        waitFor(() -> ((MessageApi.Message) adapter(messages).getItem(0)).status == XLinkRestfulEnum.ReadStatus.HAS_READ, 10);
        // Closing the list must make the center reload from the cloud, which replaces the single
        // injected group with all four and lowers the first count from 13 to 12.
        list.pause().stop().destroy();
        waitFor(() -> adapter.getItemCount() == 4 && adapter.getItem(0).getUnreadCount() == 12, 10);
        controller.pause().stop().destroy();
    }

    @Test
    public void listPagesMarksReadShowsDetailAndHasEmptyAndFailedStates() throws Exception {
        // The list is opened before this test logs in, so its first load fails and the empty view
        // shows the reload state.
        ActivityController<MessageActivity> failed = Robolectric.buildActivity(MessageActivity.class,
                MessageActivity.buildIntent(RuntimeEnvironment.getApplication(), "device_option")).setup();
        E3CommonEmptyView state = failed.get().findViewById(R.id.layout_empty_view);
        waitFor(() -> state.getVisibility() == View.VISIBLE, 10);
        assertEquals(E3CommonEmptyView.STATE_DEFAULT_RELOAD, state.getCurrentState());

        cloudLogin("zhangsan@example.com");
        // After login, the empty view's action button retries the load.
        click(state.findViewById(R.id.btn_common_empty_action));
        RecyclerView messages = failed.get().findViewById(R.id.rv_message);
        BaseQuickAdapter<MessageApi.Message, ?> adapter = adapter(messages);
        waitFor(() -> adapter.getData().size() == 20, 10);
        assertEquals(View.GONE, state.getVisibility());
        assertEquals("msg025", adapter.getItem(0).id);
        // Forces the load-more module to fetch the next page, which adds one item (20 to 21) and
        // leaves the module in the End state.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 21, 10);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Binds the rows, so the unread dots of the first two items can be read; only the first
        // item is still unread.
        idle();
        View first = row(messages, 0), second = row(messages, 1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_unread).getVisibility());
        assertTrue(second.findViewById(R.id.v_unread).getVisibility() != View.VISIBLE);
        MessageApi.Message message = adapter.getItem(0);
        click(first);
        // Tapping a row shows a detail dialog, found as the most recent dialog.
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(message.title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(message.content, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The expected date is createTime, parsed as an ISO instant and formatted as year, month,
        // day, hour and minute in the system default zone.
        assertEquals(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(message.createTime)),
                ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        // Opening the detail also marks the message read, asynchronously, and the row's unread dot
        // hides after the next bind.
        waitFor(() -> message.status == XLinkRestfulEnum.ReadStatus.HAS_READ, 10);
        idle();
        assertTrue(row(messages, 0).findViewById(R.id.v_unread).getVisibility() != View.VISIBLE);
        // Asks the cloud directly for the group's unread messages, so the read state is checked on
        // the server and not just in the adapter.
        List<MessageApi.Message> unread = XLinkRestful.getApplicationApi().getUnReadNumByMsgName("device_option").blockingFirst().data.list;
        assertTrue(unread.stream().noneMatch(m -> m.id.equals("msg025")));
        failed.pause().stop().destroy();

        // The "smart_parking" group returns no messages, which must give the no-action empty state
        // instead of the reload one.
        ActivityController<MessageActivity> empty = Robolectric.buildActivity(MessageActivity.class,
                MessageActivity.buildIntent(RuntimeEnvironment.getApplication(), "smart_parking")).setup();
        E3CommonEmptyView none = empty.get().findViewById(R.id.layout_empty_view);
        waitFor(() -> none.getVisibility() == View.VISIBLE, 10);
        assertEquals(E3CommonEmptyView.STATE_DEFAULT_NO_ACTION, none.getCurrentState());
        empty.pause().stop().destroy();
    }

    /**
     * The cast is unchecked: the caller picks T, and a wrong choice only fails later when an item
     * is used as T.
     */
    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /**
     * Throws NullPointerException if the row at that position is not bound, which is why callers
     * idle or wait first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
