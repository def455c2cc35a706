/*
 * Checks two custom widgets built in code rather than inflated. BackTitleBar gives itself
 * full-width layout params. E3CommonEmptyView's reload style shows the given title and puts the
 * action text on its button.
 */
package cn.aldevia.biz.employee.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.common.widget.BackTitleBar;
import cn.aldevia.biz.employee.common.widget.E3CommonEmptyView;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTitleBarMadeInCodeSpansTheWidth() {
        // A view built in code has no layout params until it is added to a parent, so a value here
        // must come from the widget's own constructor.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, new BackTitleBar(context).getLayoutParams().width);
    }

    @Test
    public void theReloadStyleShowsItsTitleAboveTheAction() {
        E3CommonEmptyView empty = new E3CommonEmptyView(context, null);
        empty.setReloadStyle(R.string.load_failed, R.string.reload, R.drawable.e3_icon_loadfailed_n);
        TextView title = empty.findViewById(R.id.tv_common_empty_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(context.getString(R.string.load_failed), title.getText().toString());
        assertEquals(context.getString(R.string.reload), ((TextView) empty.findViewById(R.id.btn_common_empty_action)).getText().toString());
    }
}
