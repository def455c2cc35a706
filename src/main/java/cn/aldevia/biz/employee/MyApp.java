/*
 * Application class that sets up the process at start-up: notification channel, push registration,
 * REST and H5 base addresses, player options, router and QR display. Order in onCreate matters:
 * initRestful reads XLinkAgent's user manager, so XLinkAgent.init runs first, and BARouter.init
 * precedes the interceptor and route registered on it. It also serves as the REST layer's
 * reauthorize listener and offers a press-twice-to-exit check.
 */
package cn.aldevia.biz.employee;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.aldevia.biz.employee.apiext.XLinkExtRestful;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.ContextUtil;
import cn.aldevia.biz.employee.common.utils.LogUtil;
import cn.aldevia.biz.employee.common.utils.ToastUtil;
import cn.aldevia.biz.employee.message.view.MessageCenterActivity;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.plugin.XLinkPluginPermissionInterceptor;
import cn.aldevia.h5container.H5App;
import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkReauthorizeListener;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.router.BARouter;
import cn.aldevia.sdk.qrcode.ZXingLibrary;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.saas.manager.UserManager;

public class MyApp extends MultiDexApplication implements XLinkReauthorizeListener {


    /**
     * Set near the end of onCreate, so getInstance returns null before that point, including from
     * any code the earlier init calls run.
     */
    private static MyApp application;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first isExit
     * call always shows the toast.
     */
    private long exitTime;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        createNotificationChannel();
        XLinkAgent.init(this);
        initCloudChannel(this);
        initThirdPush(this);
        initRestful();
        BARouter.init(this);
        XLinkPluginManager.init(this);
        BARouter.getInstance().registerRouteInterceptor(
                XLinkPluginPermissionInterceptor.class,
                Integer.MIN_VALUE
        );
        ContextUtil.init(this);
        application = this;
        ZXingLibrary.initDisplayOpinion(this);
        UserManager.getInstance().setContext(this);

        // 注册消息中心路由
        BARouter.getInstance().registerRoute(
                "/simulation/message_center",
                RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/simulation/message_center", "simulation", null, -1, Integer.MIN_VALUE));
    }


    public static MyApp getInstance() {
        return application;
    }


    public void initRestful() {
        cn.aldevia.biz.employee.common.manager.UserManager um = XLinkAgent.getInstance().getUserManager();
        H5App.registerH5ContainerBaseUrl(this, um.getH5BaseUrl());
        // The same addresses from the user manager feed the H5 container, both REST clients and,
        // below, the device manager, so they all share one API base address.
        XLinkRestful.init(this, um.getApiBaseUrl(), um.getH5BaseUrl(), this, null, true);
        XLinkExtRestful.init(um.getApiBaseUrl(), XLinkDataRepo.getInstance(), null, true);
        // IS_NEW_PLAYER is a Boolean unboxed here; both branches call IPCPlayConfig.init, but only
        // the new-player branch sets the yun-control, domain-model and event-player flags to true,
        // while the other sets the domain-model flag to false.
        if (BuildConfig.IS_NEW_PLAYER) {
            IPCPlayConfig.init(this);
            IPCPlayConfig.setIsYunControl(true);
            IPCPlayConfig.setVideoLinkVersionDomainModel(true);
            IPCPlayConfig.setEventPlayer(true);
        } else {
            IPCPlayConfig.init(this);
            IPCPlayConfig.setVideoLinkVersionDomainModel(false);
        }
        DeviceManagerConfig.registerAPIHost(this, um.getApiBaseUrl());
    }

    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Called back by the REST client registered in initRestful; it logs the invalid-token message,
     * clears stored user data except the account, then opens login.
     */
    @Override
    public void onReauthorize() {
        LogUtil.d(MyApp.this.getString(R.string.access_token_invalid));
        XLinkAgent.getInstance().getUserManager().clearInfoExceptAccount();
        Intent intent = LoginActivity.buildIntent(MyApp.this);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops every activity already in the task, so Back cannot return to screens from the old
        // session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 初始化阿里云推送通道
     */
    private void initCloudChannel(Context applicationContext){
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration reports back asynchronously; both outcomes are only logged, so a failed
        // registration does not stop start-up.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("ali_push", "init cloudchannel success"+pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("ali_push", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * Android O 通知渠道
     */
    private void createNotificationChannel(){
        //设置渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O, so older versions skip this block entirely.
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel  = new NotificationChannel(ConstantCode.NOTIFICATION_CHANNEL, "notification channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableLights(true); //开启通知指示灯
            notificationChannel.setLightColor(Color.RED); //指示灯颜色
            notificationChannel.enableVibration(true);
            // Alternates off and on durations in milliseconds: a 100 ms delay, then 200 ms on, 300
            // ms off, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            nm.createNotificationChannel(notificationChannel);
        }
    }
    /**
     * 初始化第三方推送通道
     */
    private void initThirdPush(Context context) {
        MiPushRegister.register(context, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
    }

    /**
     * Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 gives 1500,
     * not over 2000, so it returns true without updating exitTime; a gap of exactly 2000 also
     * returns true.
     */
    public boolean isExit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.getInstance()
                    .shortToast(getString(R.string.exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            return true;
        }
        return false;
    }
}
