/*
 * Rewrites the url of routes to the H5 path before they continue, and passes every other route on
 * unchanged. An H5 route without a url is interrupted with an error. Otherwise the url goes
 * through H5UrlUtil, and any entries of the serializable query map are encoded as key=value pairs
 * and joined into the url's query string. The rewritten url is stored back on the route under the
 * same key.
 */
package cn.aldevia.biz.employee.plugin;

import android.net.Uri;
import android.os.Bundle;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.h5.H5UrlUtil;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.router.BAInterceptor;
import cn.aldevia.router.BAInterceptorCallback;
import cn.aldevia.router.BARoute;

import java.util.Iterator;
import java.util.Map;

public class XLinkPluginPermissionInterceptor implements BAInterceptor {

  public XLinkPluginPermissionInterceptor() {
  }

  @Override
  public void process(BARoute route, BAInterceptorCallback callback) {
    // The path is compared ignoring case, so "/app/h5" is rewritten too.
    if ("/APP/H5".equalsIgnoreCase(route.getPath())) {
      Bundle bundle = route.getExtras();
      String url = bundle.getString("url");
      if (url == null) {
        callback.onInterrupt(new Throwable("H5 module url can not be empty."));
        return;
      }
      url = H5UrlUtil.getUrl(url);
      Map<String, String> query = (Map<String, String>) bundle.getSerializable("query");
      // An empty query leaves the url as it is.
      if (query != null && !query.isEmpty()) {
        StringBuilder queryString = new StringBuilder();
        for (String key : query.keySet()) {
          String value = query.get(key);
          value = value == null ? "" : value;
          queryString.append(key).append("=");
          // placeholder values are replaced with the current session data, and every value is
          // URL-encoded, so it stays one parameter
          switch (value) {
            case "{b_app_accessToken}":
              queryString.append(Uri.encode(XLinkDataRepo.getInstance().getAccessToken()));
              break;
            case "{b_app_memberId}":
              queryString.append(Uri.encode(XLinkDataRepo.getInstance().getMemberId()));
              break;
            case "{b_app_phone}":
              queryString.append(Uri.encode(XLinkAgent.getInstance().getUserManager().getPhoneNum()));
              break;
            case "{b_app_id}":
              queryString.append(BuildConfig.APP_ID);
              break;
            default:
              queryString.append(Uri.encode(value));
              break;
          }
          queryString.append("&");
        }
        String[] urlSplit = url.split("\\?");

        if (urlSplit.length == 1) {
          url = urlSplit[0];
          url += "?" + queryString.substring(0, queryString.length() - 1);
        } else {
          url = urlSplit[0];
          url += "?" + queryString.toString();
          url += urlSplit[1];
        }
      }


      route.withParam("url", url);
      callback.onContinue(route);
      return;
    }
    callback.onContinue(route);
  }
}
