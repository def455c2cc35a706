package cn.aldevia.h5container;

import android.content.Context;

import cn.aldevia.h5container.common.helper.EnvironmentHelper;
import cn.aldevia.h5container.common.utils.ToastUtil;

/**
 * Entry point of the H5 container: the host registers the H5 base URL that relative page paths
 * are joined to.
 */
public class H5App {
    /**
     * The pages are the estate H5 apps, served under "/estate-h5-apps" of the base URL.
     */
    public static boolean isEstateh5app = true;

    public static void registerH5ContainerBaseUrl(Context context, String baseUrl) {
        ToastUtil.getInstance().init(context);
        EnvironmentHelper.getInstance().setBaseUrl(baseUrl);
    }
}
