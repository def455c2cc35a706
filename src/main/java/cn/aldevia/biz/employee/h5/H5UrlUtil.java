package cn.aldevia.biz.employee.h5;

import cn.aldevia.restful.XLinkDataRepo;

/**
 * Page paths of the estate H5 apps: when the H5 base URL already ends with the apps' folder, the
 * folder is taken off the path, so base + path names the page once. Absolute URLs stay as they are.
 */
public class H5UrlUtil {
    private static final String ESTATE_APPS = "/estate-h5-apps";

    public static String getUrl(String url) {
        String base = XLinkDataRepo.getInstance().getH5BaseUrl();
        if (base != null && base.endsWith(ESTATE_APPS) && url.startsWith(ESTATE_APPS)) {
            return url.substring(ESTATE_APPS.length());
        }
        return url;
    }
}
