/*
 * Shows short toasts through the application context stored by init.
 * H5App.registerH5ContainerBaseUrl makes that call, so it must run before shortToast.
 */
package cn.aldevia.h5container.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private Context mContext;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void shortToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
