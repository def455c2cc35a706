package cn.aldevia.ipc.player.second.config;

import android.content.Context;

import cn.aldevia.restful.XLinkRestful;

import retrofit2.Retrofit;

/**
 * 播放模块配置: set by the host app (MyApp.initRestful, ActivityPath) and read by the module.
 */
public class IPCPlayConfig {

    private static Context sContext;
    // 是否支持云台控制
    private static boolean sIsYunControl;
    // 是否使用新版域名模式
    private static boolean sVideoLinkVersionDomainModel;
    // 是否使用事件播放器
    private static boolean sEventPlayer;
    // 第三方接口 (IPC API) 的 base URL
    private static String sThirdPartBaseUrl;

    /**
     * Keeps the application context the module's database and resources use. The other settings
     * are left as they are, so a second call (environment switch) keeps the chosen base URL.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setIsYunControl(boolean isYunControl) {
        sIsYunControl = isYunControl;
    }

    public static boolean isYunControl() {
        return sIsYunControl;
    }

    public static void setVideoLinkVersionDomainModel(boolean domainModel) {
        sVideoLinkVersionDomainModel = domainModel;
    }

    public static boolean isVideoLinkVersionDomainModel() {
        return sVideoLinkVersionDomainModel;
    }

    public static void setEventPlayer(boolean eventPlayer) {
        sEventPlayer = eventPlayer;
    }

    public static boolean isEventPlayer() {
        return sEventPlayer;
    }

    /**
     * The IPC API's base URL; a URL without a trailing slash gets one, as Retrofit needs it.
     */
    public static void setThirdPartBaseUrl(String baseUrl) {
        sThirdPartBaseUrl = baseUrl == null || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * The URL set above; until one is set, the REST SDK's API base URL (the host app's cloud).
     */
    public static String getThirdPartBaseUrl() {
        Retrofit restful = XLinkRestful.getBaseRetrofit();
        return sThirdPartBaseUrl != null || restful == null ? sThirdPartBaseUrl : restful.baseUrl().toString();
    }
}
