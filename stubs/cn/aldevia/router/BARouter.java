// Stand-in for the maker's router SDK (not served by any registry), on the served ARouter: keeps
// the registered routes and interceptors, and opens a route's activity with its parameters as
// extras. Routes are also added to ARouter, so ARouter.getInstance().build(path) reaches them too.
package cn.aldevia.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BARouter {
    private static final String TAG = "BARouter";
    private static volatile BARouter instance;

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, RouteMeta> routes = new ConcurrentHashMap<>();
    /** Sorted by ascending priority; equal priorities keep their registration order. */
    private final List<Interceptor> interceptors = new ArrayList<>();

    private static final class Interceptor {
        final BAInterceptor interceptor;
        final int priority;

        Interceptor(BAInterceptor interceptor, int priority) {
            this.interceptor = interceptor;
            this.priority = priority;
        }
    }

    private BARouter(Application application) {
        this.application = application;
    }

    /**
     * Initialises ARouter as well. A later call with the same application does nothing; with
     * another one (a new process, or a new test) it starts with no routes and no interceptors.
     */
    public static synchronized void init(Application application) {
        if (instance != null && instance.application == application) {
            return;
        }
        initARouter(application);
        instance = new BARouter(application);
    }

    /**
     * ARouter finds generated route classes by scanning the APK's dex files, and decides whether
     * to scan again by the package's versionName. Its own route group (the interceptor and
     * autowired services that navigation and inject need) is added here, so that ARouter works
     * where the scan finds nothing. A second application in one process (a test host) restarts
     * ARouter, which only debug mode allows, so it starts activities from the new one.
     */
    private static void initARouter(Application application) {
        if (instance != null) {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        }
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot add ARouter's own routes", e);
        }
        ARouter.init(application);
    }

    public static BARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BARouter.init(application) has not been called");
        }
        return instance;
    }

    /** A path registered again replaces the earlier route. */
    public void registerRoute(String path, RouteMeta meta) {
        routes.put(path, meta);
        if (!ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, meta))) {
            Log.w(TAG, "ARouter refused " + path + ": its group must be the path's first segment");
        }
    }

    /** Interceptors run for every route, the lowest priority value first. */
    public void registerRouteInterceptor(Class<? extends BAInterceptor> clazz, int priority) {
        BAInterceptor interceptor;
        try {
            interceptor = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create interceptor " + clazz.getName(), e);
        }
        synchronized (interceptors) {
            int i = 0;
            while (i < interceptors.size() && interceptors.get(i).priority <= priority) {
                i++;
            }
            interceptors.add(i, new Interceptor(interceptor, priority));
        }
    }

    public BARoute build(String path) {
        return new BARoute(this, path);
    }

    void navigate(BARoute route, Context context, BANavigationCallback callback) {
        RouteMeta meta = routes.get(route.getPath());
        if (meta == null) {
            Log.w(TAG, "No route for " + route.getPath());
            if (callback != null) {
                callback.onLost(route);
            }
            return;
        }
        if (callback != null) {
            callback.onFound(route);
        }
        List<Interceptor> chain;
        synchronized (interceptors) {
            chain = new ArrayList<>(interceptors);
        }
        intercept(chain, 0, route, meta, context != null ? context : application, callback);
    }

    private void intercept(List<Interceptor> chain, int index, BARoute route, RouteMeta meta,
                           Context context, BANavigationCallback callback) {
        if (index == chain.size()) {
            runOnMain(() -> open(route, meta, context, callback));
            return;
        }
        chain.get(index).interceptor.process(route, new BAInterceptorCallback() {
            @Override
            public void onContinue(BARoute next) {
                intercept(chain, index + 1, next, meta, context, callback);
            }

            @Override
            public void onInterrupt(Throwable reason) {
                Log.i(TAG, "Route " + route.getPath() + " interrupted: " + reason);
                if (callback != null) {
                    runOnMain(() -> callback.onInterrupt(route));
                }
            }
        });
    }

    private void open(BARoute route, RouteMeta meta, Context context, BANavigationCallback callback) {
        Intent intent = new Intent(context, meta.getDestination()).putExtras(route.getExtras());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (callback != null) {
            callback.onArrival(route);
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
