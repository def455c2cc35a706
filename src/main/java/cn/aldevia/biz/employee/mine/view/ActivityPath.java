/*
 * Lets the user switch the app to one of the server environments listed in the xlink_url XML
 * resource. initView first fills pathInfoList through getXml, shows the API and H5 base URLs in
 * effect now, and lists the parsed entries. Tapping an entry stores its URLs, signs out any
 * member, points the IPC player at the new API URL, and restarts at the login screen in a fresh
 * task.
 */
package cn.aldevia.biz.employee.mine.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.mine.adapter.PathInfoAdapter;
import cn.aldevia.biz.employee.mine.entry.PathInfo;
import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldevia.device_manage.DeviceManagerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActivityPath extends AbsBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Filled by getXml in document order and handed to the adapter as is, so a tapped position
     * indexes it directly. getXml appends without clearing, so a second call would duplicate every
     * entry.
     */
    private List<PathInfo> pathInfoList = new ArrayList<>();

    public static Intent buildIntent(Context context) {
        return new Intent(context, ActivityPath.class);
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void initView() {
        // Must run before adapter.setList below, or the adapter would receive an empty list.
        getXml();
        tvMessage.setText("当前环境\n APIBaseUrl：" + XLinkRestful.getBaseRetrofit().baseUrl().toString()
                + "\n H5BaseUrl：" + XLinkAgent.getInstance().getUserManager().getH5BaseUrl());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PathInfoAdapter adapter = new PathInfoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(pathInfoList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PathInfo pathInfo = pathInfoList.get(position);
                // The new URLs are stored before logout and before the login screen opens, so the
                // next session runs against the chosen environment.
                XLinkAgent.getInstance().getUserManager().setBaseUrl(pathInfo.apiBaseUrl, pathInfo.h5BaseUrl);
                //已登录则先登出
                if (XLinkDataRepo.getInstance().getMemberId() != null) {
                    // Reached only when a member id is present: local data is cleared first, then
                    // the user manager logs out.
                    XLinkDataRepo.getInstance().clear();
                    XLinkAgent.getInstance().getUserManager().logout();
                    //解绑devicemanager
                    DeviceManagerConfig.onLogout();
                }
                //切换IPC第三方接口的BaseUrl
                IPCPlayConfig.setThirdPartBaseUrl(pathInfo.apiBaseUrl);
                //跳转登录页
                Intent intent = new Intent(ActivityPath.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // no screen opened under the old environment stays on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                // Runs after setBaseUrl and before finish, so the REST setup happens with the
                // newly stored URLs already in place.
                MyApp.getInstance().initRestful();
                finish();
            }
        });
    }

    /**
     * Each START_TAG named systemInfo becomes one PathInfo, and all other events are skipped. A
     * missing attribute leaves its field null. A parse or read error is only logged, so entries
     * read before it stay in the list. The parser is closed in every case.
     */
    public void getXml() {
        XmlResourceParser xmlResourceParser = getResources().getXml(
                R.xml.xlink_url);
        StringBuilder sb = new StringBuilder("");
        try {

            // next() advances one event per pass, and the loop stops at END_DOCUMENT. Example: a
            // root holding two systemInfo tags yields two entries in that order.
            while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                // 如果xml没有结束，则导航到下一个元素节点
                switch (xmlResourceParser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        if (xmlResourceParser.getName().equals("systemInfo")) {
                            PathInfo pathInfo = new PathInfo();
                            // Attribute names are case-sensitive: APIbaseUrl has a lower-case b,
                            // while H5BaseUrl does not.
                            pathInfo.apiBaseUrl = xmlResourceParser.getAttributeValue(null, "APIbaseUrl");
                            pathInfo.h5BaseUrl = xmlResourceParser.getAttributeValue(null, "H5BaseUrl");
                            pathInfo.title = xmlResourceParser.getAttributeValue(null, "title");
                            pathInfoList.add(pathInfo);
                        }
                        sb.append("\n");
                        break;
                }
                xmlResourceParser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xmlResourceParser.close();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_path;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }
}
