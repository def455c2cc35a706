/*
 * Turns the url injected by ARouter into a full address, opens it in H5Activity and then closes
 * itself. An empty url shows an error toast and closes without opening anything.
 */
package cn.aldevia.h5container;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.aldevia.h5container.common.helper.EnvironmentHelper;
import cn.aldevia.h5container.common.utils.ToastUtil;
import cn.aldevia.h5container.modules.h5.activity.H5Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity extends AppCompatActivity {

    @Autowired
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsbrige_activity_main);
        // Injection must run before url is read, or url stays null and the activity always takes
        // the error path.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.getInstance().shortToast("页面路径错误");
            finish();
            return;
        }
        String targetUrl;
        // Addresses with an http, https or file scheme are passed through unchanged.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            targetUrl = url;
        } else {
            String baseUrl = EnvironmentHelper.getInstance().getBaseUrl();
            // For the Estate app, the result always contains exactly one "/estate-h5-apps"
            // segment. For example, with a baseUrl ending in "/estate-h5-apps" and a url of
            // "/estate-h5-apps/home", the prefix is removed from url and the result is baseUrl +
            // "/home". With a baseUrl lacking the segment and a url of "/home", the segment is
            // inserted to give baseUrl + "/estate-h5-apps/home".
            if (H5App.isEstateh5app) {
                //Estate h5项目配置兼容处理
                if (baseUrl.endsWith("/estate-h5-apps")) {
                    if (url.startsWith("/estate-h5-apps")) {
                        targetUrl = baseUrl + url.substring("/estate-h5-apps".length());
                    } else {
                        targetUrl = baseUrl + url;
                    }
                } else {
                    if (url.startsWith("/estate-h5-apps")) {
                        targetUrl = baseUrl + url;
                    } else {
                        targetUrl = baseUrl + "/estate-h5-apps" + url;
                    }
                }
            } else {
                // Other apps join baseUrl and url as they are, without adding or removing slashes.
                targetUrl = baseUrl + url;
            }

        }
        H5Activity.open(this, targetUrl);
        // Finishing right after the launch removes this routing activity from the back stack.
        finish();
    }
}
