/*
 * Fetches plugin lists from the REST API, caches them in memory and turns each routable entry into
 * an XLPluginRoute that callers look up by id. Three loaders share one loading flag and one
 * lock/condition: the new plugin list, the resource list and the deprecated plugin list. A call
 * made while any load runs waits on a background thread, for at most five seconds, for a signal.
 * It then reports success or a time-out depending only on whether its own list is filled.
 * Registering a route also builds a native container by reflection, once per route group, and
 * starts it on the main thread. init must run before getInstance, and setFragmentPlugin before the
 * tab text method.
 */
package cn.aldevia.biz.employee.plugin;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.MyApp;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.AppExecutors;
import cn.aldevia.container.BANativeContainer;
import cn.aldevia.container.BANativeContainerConstructor;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.CommonQuery.Equal;
import cn.aldevia.restful.api.CommonQuery.Query;
import cn.aldevia.restful.api.CommonQuery.Request;
import cn.aldevia.restful.api.app.PluginApi.NewPlugin;
import cn.aldevia.restful.api.app.PluginApi.Plugin;
import cn.aldevia.restful.api.app.PluginApi.PluginListResponse;
import cn.aldevia.restful.api.app.PluginApi.PluginResources;
import cn.aldevia.router.utils.RouteUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class XLinkPluginManager {

    /**
     * Only the first init call creates the instance. Later calls, even with another Application,
     * keep the first one, and getInstance checks this flag rather than sInstance.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static XLinkPluginManager sInstance;

    public static void init(Application context) {
        if (initialized.compareAndSet(false, true)) {
            sInstance = new XLinkPluginManager(context);
        }
    }

    /**
     * Throws IllegalStateException until init has run; this method never creates the instance
     * itself.
     */
    public static XLinkPluginManager getInstance() {
        if (!initialized.get()) {
            throw new IllegalStateException("XLinkPluginManager has not init yet, call init first.");
        }
        return sInstance;
    }

    private Application mContext;

    /**
     * True while any of the three loaders has a request in flight. The flag is shared, so a call
     * to one loader during another loader's request waits on that other request.
     */
    private AtomicBoolean mLoading = new AtomicBoolean(false);
    private Lock mLock;
    /**
     * Waiters block on this condition for at most five seconds. The success and failure paths of
     * every loader call signalAll on it.
     */
    private Condition mCondition;
    /**
     * Native containers keyed by route group, so each group's container is built and started once,
     * as long as building succeeds.
     */
    private Map<String, BANativeContainer> mContainerMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Keyed by resource id for resources, or by "pluginId.moduleId" for the deprecated plugin
     * list. A later entry with the same key replaces the earlier one.
     */
    private Map<String, XLPluginRoute> mPluginRoutes = Collections.synchronizedMap(new HashMap<>());
    @Deprecated
    private @NonNull
    List<Plugin> mPlugins = new ArrayList<>();
    @Deprecated
    private @NonNull
    List<Plugin> mTaskPlugins = new ArrayList<>();
    /**
     * Filled by getNewPluginList. It is a copy-on-write list, so getNewPlugins can hand out the
     * live list and iterations over it see a snapshot while a load appends.
     */
    private @NonNull
    List<NewPlugin> mNewPlugins = new CopyOnWriteArrayList<>();
    /**
     * Resources of the built-in to-do list and message-center plugins; all other resources go to
     * mPluginsResources.
     */
    private @NonNull
    List<PluginResources> mNewTaskPlugins = new ArrayList<>();
    private @NonNull List<PluginResources> mPluginsResources = new CopyOnWriteArrayList<>();
    private IFragmentsPlugin mFragmentPlugin;

    private XLinkPluginManager(Application context) {
        mContext = context;

        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
    }

    public void getNewPluginList(boolean syncRemote, @Nullable XLinkCallback<Void> callback) {

        // A load is already running, so wait on a network thread instead of the caller's, then
        // report on the main thread. A non-empty mNewPlugins counts as success even when the wait
        // timed out. An empty one is reported as a "time out." HTTP error.
        if (mLoading.get()) {
            AppExecutors.getInstance().networkIO().execute(() -> {
                mLock.lock();
                try {
                    // await releases the lock while waiting and returns on signalAll or after five
                    // seconds. The lock is held again until the result has been posted.
                    mCondition.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppExecutors.getInstance().mainThread().execute(() -> {
                    if (callback != null) {
                        if (mNewPlugins.isEmpty()) {
                            callback.onHttpError(new Throwable("time out."));
                        } else {
                            callback.onSuccess(null);
                        }
                    }
                });
                mLock.unlock();
            });
            return;
        }

        // Fetch when forced or when nothing is cached. Otherwise the cached list is reported as
        // success at once, on the caller's thread.
        if (syncRemote || mNewPlugins.isEmpty()) {
            mLoading.compareAndSet(false, true);
            // Both lists are emptied before the request. Until it succeeds, getNewPlugins sees an
            // empty list, and a failed request leaves it empty.
            mNewPlugins.clear();
            mNewTaskPlugins.clear();
            XLinkRestful.getApplicationApi().getNewPlugin(null).enqueue(new XLinkCallback<PluginListResponse<NewPlugin>>() {
                @Override
                public void onHttpError(Throwable t) {
                    // The flag is cleared before waiters are woken. Since the list was emptied
                    // above, a failed load makes every waiter report the "time out." error at
                    // once.
                    mLoading.compareAndSet(true, false);
                    signalLoadFailed();
                    if (callback != null) {
                        callback.onHttpError(t);
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    mLoading.compareAndSet(true, false);
                    signalLoadFailed();
                    if (callback != null) {
                        callback.onApiError(error);
                    }
                }

                @Override
                public void onSuccess(@NonNull PluginListResponse<NewPlugin> response) {
                    // Filtering runs on a network thread. Entries with a null plugin field and the
                    // built-in to-do list plugin are dropped: a response of [to-do list, A, null
                    // plugin] leaves only A.
                    AppExecutors.getInstance().networkIO().execute(() -> {
                        if (response.plugins != null) {
                            for (NewPlugin newPlugin : response.plugins) {
                                if (newPlugin.plugin != null && !"mobile_platformbuiltin_todo_list".equals(newPlugin.plugin)) {
                                    mNewPlugins.add(newPlugin);
                                }
                            }
                        }
                        // The caller's callback is posted before waiters are signalled, and both
                        // receive null as the success value.
                        mLoading.compareAndSet(true, false);
                        AppExecutors.getInstance().mainThread().execute(() -> {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        });

                        // signalAll needs the lock held, so it is taken around the call.
                        mLock.lock();
                        try {
                            mCondition.signalAll();
                        } catch (IllegalMonitorStateException e) {
                            e.printStackTrace();
                        }
                        mLock.unlock();
                    });
                }
            });
            return;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Uses the same wait-and-signal scheme and the same loading flag as getNewPluginList, but the
     * cache and a waiter's outcome are judged from the resource lists.
     */
    public void getNewResourcesCorp(boolean syncRemote, @Nullable XLinkCallback<Void> callback) {

        if (mLoading.get()) {
            // The waiter runs on a network thread and posts its result to the main thread, the
            // same as in getNewPluginList.
            AppExecutors.getInstance().networkIO().execute(() -> {
                mLock.lock();
                try {
                    mCondition.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppExecutors.getInstance().mainThread().execute(() -> {
                    if (callback != null) {
                        // Success needs only one of the two resource lists to be non-empty. A load
                        // that filled only the to-do/message-center list still counts.
                        if (mPluginsResources.isEmpty() && mNewTaskPlugins.isEmpty()) {
                            callback.onHttpError(new Throwable("time out."));
                        } else {
                            callback.onSuccess(null);
                        }
                    }
                });
                mLock.unlock();
            });
            return;
        }

        // The cache counts as filled under the same rule, so a cached to-do/message-center entry
        // alone skips the request unless syncRemote is set.
        if (syncRemote || (mPluginsResources.isEmpty() && mNewTaskPlugins.isEmpty())) {
            mLoading.compareAndSet(false, true);
            mNewTaskPlugins.clear();
            mPluginsResources.clear();
            XLinkRestful.getApplicationApi().getNewResourcesCorp(null, null).enqueue(new XLinkCallback<PluginListResponse<PluginResources>>() {
                @Override
                public void onHttpError(Throwable t) {
                    mLoading.compareAndSet(true, false);
                    signalLoadFailed();
                    if (callback != null) {
                        callback.onHttpError(t);
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    mLoading.compareAndSet(true, false);
                    signalLoadFailed();
                    if (callback != null) {
                        callback.onApiError(error);
                    }
                }

                @Override
                public void onSuccess(@NonNull PluginListResponse<PluginResources> response) {
                    AppExecutors.getInstance().networkIO().execute(() -> {
                        // handlePluginRegister sorts each resource into one of the two lists and
                        // registers its route and container. This happens before the flag is
                        // cleared and waiters are woken, so a woken waiter sees the filled lists.
                        handlePluginRegister(response.plugins);
                        mLoading.compareAndSet(true, false);
                        AppExecutors.getInstance().mainThread().execute(() -> {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        });

                        mLock.lock();
                        try {
                            mCondition.signalAll();
                        } catch (IllegalMonitorStateException e) {
                            e.printStackTrace();
                        }
                        mLock.unlock();
                    });
                }
            });
            return;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Deprecated
    public void getPluginList(boolean syncRemote, @Nullable XLinkCallback<Void> callback) {
        if (mLoading.get()) {
            AppExecutors.getInstance().networkIO().execute(() -> {
                mLock.lock();
                try {
                    mCondition.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppExecutors.getInstance().mainThread().execute(() -> {
                    if (callback != null) {
                        // Success here is judged by mPlugins only; cached task plugins alone count
                        // as a time-out.
                        if (mPlugins.isEmpty()) {
                            callback.onHttpError(new Throwable("time out."));
                        } else {
                            callback.onSuccess(null);
                        }
                    }
                });
                mLock.unlock();
            });
            return;
        }

        if (syncRemote || mPlugins.isEmpty()) {
            mLoading.compareAndSet(false, true);
            mPlugins.clear();
            mTaskPlugins.clear();
            // Only the first page of at most 100 plugins is requested, filtered by equality
            // conditions on terminal, platform_status and enable.
            Request request = new Request();
            request.offset = 0;
            request.limit = 100;
            request.query = new HashMap<String, Query>() {
                {
                    put("terminal", new Equal<>(1));
                    put("platform_status", new Equal<>(2));
                    put("enable", new Equal<>(true));
                }
            };
            XLinkRestful.getApplicationApi().getPluginList(request).enqueue(new XLinkCallback<PluginListResponse<Plugin>>() {
                @Override
                public void onHttpError(Throwable t) {
                    mLoading.compareAndSet(true, false);
                    signalLoadFailed();
                    if (callback != null) {
                        callback.onHttpError(t);
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    mLoading.compareAndSet(true, false);
                    signalLoadFailed();
                    if (callback != null) {
                        callback.onApiError(error);
                    }
                }

                @Override
                public void onSuccess(@NonNull PluginListResponse<Plugin> response) {
                    AppExecutors.getInstance().networkIO().execute(() -> {
                        // Unlike getNewPluginList, success goes through handlePluginRegister. That
                        // call keeps only plugins with a routable module, registers their routes
                        // and containers, and sorts the lists by order.
                        handlePluginRegister(response);
                        mLoading.compareAndSet(true, false);
                        AppExecutors.getInstance().mainThread().execute(() -> {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        });

                        mLock.lock();
                        try {
                            mCondition.signalAll();
                        } catch (IllegalMonitorStateException e) {
                            e.printStackTrace();
                        }
                        mLock.unlock();
                    });
                }
            });
            return;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public @NonNull
    @Deprecated
    List<Plugin> getPlugins() {
        // Returns a copy, so callers can't change the cached list. getNewPlugins and
        // getPluginsResources return their live lists instead.
        return new ArrayList<>(mPlugins);
    }

    public @NonNull
    List<NewPlugin> getNewPlugins() {
        // This is the live list. A later load clears and refills this same object, and callers
        // holding it see those changes.
        return mNewPlugins;
    }

    public @NonNull
    @Deprecated
    List<Plugin> getTaskPlugins() {
        return new ArrayList<>(mTaskPlugins);
    }

    public @NonNull
    List<PluginResources> getNewTaskPlugins() {
        // A copy, unlike getPluginsResources, which returns its live list.
        return new ArrayList<>(mNewTaskPlugins);
    }

    public @NonNull
    List<PluginResources> getPluginsResources() {
        // The live list: it is cleared at the start of each resource load and refilled by
        // handlePluginRegister.
        return mPluginsResources;
    }

    /**
     * True only when exactly one plugin is cached and its config.app.homePage is non-empty; any
     * null along that chain gives false. For example, two cached plugins give false whatever their
     * config.
     */
    public @Deprecated
    boolean onePluginOnly() {
        boolean onePluginOnly;
        if (mPlugins.size() == 1) {
            Plugin plugin = mPlugins.get(0);
            onePluginOnly = plugin.config != null && plugin.config.app != null && plugin.config.app.homePage != null && plugin.config.app.homePage.length() > 0;
        } else {
            onePluginOnly = false;
        }
        return onePluginOnly;
    }

    /**
     * Same rule applied to mNewPlugins, with personalizedLink as the field that must be non-empty.
     */
    public boolean oneNewPluginOnly() {
        boolean onePluginOnly;
        if (mNewPlugins.size() == 1) {
            NewPlugin plugin = mNewPlugins.get(0);
            onePluginOnly = plugin.personalizedLink != null && plugin.personalizedLink.length() > 0;
        } else {
            onePluginOnly = false;
        }
        return onePluginOnly;
    }

    public void setFragmentPlugin(IFragmentsPlugin fragmentPlugin) {
        mFragmentPlugin = fragmentPlugin;
    }

    /**
     * Returns null until setFragmentPlugin is called. After that, each call asks the plugin for
     * new fragment instances.
     */
    public List<Fragment> getFragments() {
        if (mFragmentPlugin == null) {
            return null;
        }
        return mFragmentPlugin.createFragments();
    }

    /**
     * IS_NEW_PLUGIN picks which cached list feeds the labels. An empty list returns the default
     * tab_main array without touching mFragmentPlugin. Otherwise only the first plugin is passed
     * on, and mFragmentPlugin must already be set.
     */
    public String[] getNewTabTexts() {
        if (BuildConfig.IS_NEW_PLUGIN) {
            if (mNewPlugins == null || mNewPlugins.isEmpty()) {
                return MyApp.getInstance().getResources().getStringArray(R.array.tab_main);
            }
            return mFragmentPlugin.tabText(mNewPlugins.get(0));
        } else {
            if (mPlugins == null || mPlugins.isEmpty()) {
                return MyApp.getInstance().getResources().getStringArray(R.array.tab_main);
            }
            return mFragmentPlugin.tabText(mPlugins.get(0));
        }
    }

    /**
     * Returns null until setFragmentPlugin is called.
     */
    public int[] getTabIcons() {
        if (mFragmentPlugin == null) {
            return null;
        }
        return mFragmentPlugin.tabIcons();
    }

    /**
     * Builds the composite key used by the deprecated registration. For example, plugin "p1" and
     * module "m2" give "p1.m2".
     */
    @Deprecated
    public XLPluginRoute getPluginRoute(String pluginId, String moduleId) {
        return getPluginRoute(pluginId + "." + moduleId);
    }

    /**
     * Returns null for an id that no load has registered.
     */
    public XLPluginRoute getPluginRoute(String id) {
        return mPluginRoutes.get(id);
    }

    private void handlePluginRegister(@Nullable List<PluginResources> pluginResources) {
        // A null or empty response leaves every list and map unchanged.
        if (pluginResources == null || pluginResources.isEmpty()) {
            return;
        }
        for (PluginResources pluginResource : pluginResources) {
            // Resources without data, plugin or route get neither a list entry nor a route.
            if (pluginResource.data == null || pluginResource.plugin == null || pluginResource.data.route == null) {
                continue;
            }

            XLPluginRoute xlPluginRoute = new XLPluginRoute();
            // "/app/h5" in any letter case is stored as "/APP/H5"; other routes are kept exactly
            // as given.
            if ("/app/h5".equalsIgnoreCase(pluginResource.data.route)) {
                xlPluginRoute.path = "/APP/H5";
            } else {
                xlPluginRoute.path = pluginResource.data.route;
            }
            xlPluginRoute.parameters = new HashMap<>();
            // parameter is a JSON object string. When parsing throws, the exception is swallowed
            // and the route keeps an empty parameter map.
            if (pluginResource.data.parameter != null) {
                try {
                    Map<String, Object> parameter = new Gson().fromJson(pluginResource.data.parameter, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    xlPluginRoute.parameters.putAll(parameter);
                } catch (Exception e) {
                    // 参数无法解析时忽略
                }
            }

            // For the worksheet route, four identity values are added after the parsed parameters.
            // They replace any parsed entries with the same keys. The path match is
            // case-sensitive.
            if ("/estateManage/worksheet/index".equals(xlPluginRoute.path)) {
                xlPluginRoute.parameters.put("b_app_memberId", XLinkDataRepo.getInstance().getMemberId());
                xlPluginRoute.parameters.put("b_app_corpId", XLinkDataRepo.getInstance().getCorpId());
                xlPluginRoute.parameters.put("b_app_phone", XLinkAgent.getInstance().getUserManager().getPhoneNum());
                xlPluginRoute.parameters.put("b_app_appId", BuildConfig.APP_ID);
            }

            // Only these two built-in plugins go to the task list; every other accepted resource
            // goes to mPluginsResources.
            if ("mobile_platformbuiltin_todo_list".equals(pluginResource.plugin) || "mobile_platformbuiltin_message_center".equals(pluginResource.plugin)) {
                mNewTaskPlugins.add(pluginResource);
            } else {
                mPluginsResources.add(pluginResource);
            }

            // Every accepted resource gets a route and a container attempt, whichever list it
            // joined. A repeated id replaces the earlier route, while both entries stay in the
            // list.
            mPluginRoutes.put(pluginResource.id, xlPluginRoute);
            registerContainer(xlPluginRoute);
        }

    }

    /**
     * Works like the resource registration, but walks each plugin's modules instead of flat
     * resources and keys routes by plugin and module id.
     */
    @Deprecated
    private void handlePluginRegister(PluginListResponse<Plugin> response) {
        if (response.plugins == null || response.plugins.isEmpty()) {
            return;
        }
        boolean hasModule = false;
        for (Plugin plugin : response.plugins) {
            if (plugin.config == null || plugin.config.modules == null || plugin.config.modules.isEmpty()) {
                continue;
            }
            // Modules are sorted in place by ascending order, which reorders the response's own
            // lists, so routes are registered in that order.
            Collections.sort(plugin.config.modules, (o1, o2) -> o1.order - o2.order);
            // Reset for each plugin. A plugin is cached only if at least one of its modules has a
            // non-empty route path.
            hasModule = false;
            for (Plugin.Config.Module module : plugin.config.modules) {
                if (module.route == null || module.route.path == null || module.route.path.isEmpty()) {
                    continue;
                }

                hasModule = true;

                XLPluginRoute xlPluginRoute = new XLPluginRoute();

                Map<String, Object> parameters = new HashMap<>();

                // For H5 routes the module's url goes in first, so a "url" key in the parsed
                // parameters overrides it.
                if ("/app/h5".equalsIgnoreCase(module.route.path)) {
                    xlPluginRoute.path = "/APP/H5";
                    parameters.put("url", module.route.url);
                } else {
                    xlPluginRoute.path = module.route.path;
                }

                if (module.route.parameter != null) {
                    try {
                        Map<String, Object> parameter = new Gson().fromJson(module.route.parameter, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        parameters.putAll(parameter);
                    } catch (Exception e) {
                        // 参数无法解析时忽略
                    }
                }

                if ("/estateManage/worksheet/index".equals(xlPluginRoute.path)) {
                    parameters.put("b_app_memberId", XLinkDataRepo.getInstance().getMemberId());
                    parameters.put("b_app_corpId", XLinkDataRepo.getInstance().getCorpId());
                    parameters.put("b_app_phone", XLinkAgent.getInstance().getUserManager().getPhoneNum());
                    parameters.put("b_app_appId", BuildConfig.APP_ID);
                }

                xlPluginRoute.parameters = parameters;
                // For example, plugin id "p1" with module id "m2" is stored under "p1.m2", the key
                // getPluginRoute(pluginId, moduleId) builds.
                mPluginRoutes.put(plugin.id + "." + module.id, xlPluginRoute);
                registerContainer(xlPluginRoute);
            }
            if (!hasModule) {
                continue;
            }

            // Only the to-do list plugin counts as a task plugin here; the message-center plugin
            // is not split out on this path.
            if ("mobile_platformbuiltin_todo_list".equals(plugin.plugin)) {
                mTaskPlugins.add(plugin);
            } else {
                mPlugins.add(plugin);
            }
        }

        // After the batch, both cached lists are sorted by ascending plugin order.
        Collections.sort(mTaskPlugins, (o1, o2) -> o1.order - o2.order);
        Collections.sort(mPlugins, (o1, o2) -> o1.order - o2.order);
    }

    /**
     * Wakes the callers waiting on a load that has failed, so they report at once instead of after
     * their time-out.
     */
    private void signalLoadFailed() {
        mLock.lock();
        try {
            mCondition.signalAll();
        } finally {
            mLock.unlock();
        }
    }

    private void registerContainer(XLPluginRoute route) {
        // The group comes from RouteUtils. A route without a group gets no container, but its
        // route entry stays registered.
        String group = RouteUtils.getPathGroup(route.path);
        if (group == null || group.isEmpty()) {
            // 不合法的路由
            return;
        }
        // A cached container means the group is already built and started, so nothing more is
        // done.
        BANativeContainer container = mContainerMap.get(group);
        if (container == null) {
            // For group G the class name is
            // "cn.aldevia.biz.employee.container.ContainerConstructor$$G". It is loaded by
            // reflection.
            String className = "cn.aldevia.biz.employee.container.ContainerConstructor$$" + group;
            try {
                Class rootClazz = Class.forName(className);
                // The class must implement BANativeContainerConstructor and have a public
                // no-argument constructor. A missing class or failed instantiation is printed and
                // skipped, and because nothing is cached, the next route in that group tries
                // again.
                container = ((BANativeContainerConstructor) rootClazz.newInstance()).constructContainer();
                // The container is cached before onCreate and onRouterRegister run on the main
                // thread. It can therefore sit in the map before those steps have run.
                mContainerMap.put(group, container);
                final BANativeContainer finalContainer = container;
                AppExecutors.getInstance().mainThread().execute(() -> {
                    finalContainer.onCreate(mContext);
                    finalContainer.onRouterRegister();
                });
            } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
