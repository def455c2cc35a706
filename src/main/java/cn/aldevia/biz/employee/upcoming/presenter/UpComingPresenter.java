/*
 * Loads the plugin list through XLinkPluginManager and turns it into upcoming entries for the
 * fragment. A build flag selects the new resource API or the old plugin API, both for the fetch
 * and for how the result is read. The callback receives no data. On success it reads the task
 * plugins back from the manager, keeps only those for which the manager returns a route, and hands
 * the view a list. HTTP errors report a fixed code and message, and API errors pass on the
 * server's code and message. Each reply checks for a detached view first.
 */
package cn.aldevia.biz.employee.upcoming.presenter;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.base.presenter.BasePresenter;
import cn.aldevia.biz.employee.plugin.XLPluginRoute;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.upcoming.contract.UpcomingContract;
import cn.aldevia.biz.employee.upcoming.entry.UpcomingData;
import cn.aldevia.biz.employee.upcoming.view.UpComingFragment;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.PluginApi;

import java.util.ArrayList;
import java.util.List;

public class UpComingPresenter extends BasePresenter<UpComingFragment> implements UpcomingContract.UpcomingPresenter {
    public UpComingPresenter(UpComingFragment view) {
        super(view);
    }

    @Override
    public void getUpcoming() {
        XLinkCallback<Void> callback = new XLinkCallback<Void>() {
            @Override
            public void onHttpError(Throwable tr) {
                if(getView()!=null){
                    getView().showErrorMsg(1001001, "网络异常，请稍候重试");
                }
            }

            @Override
            public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                if (getView() != null) {
                    getView().showErrorMsg(error.code, error.msg);
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                List<UpcomingData> upcomingData = new ArrayList<>();
                if(BuildConfig.IS_NEW_PLUGIN){
                    // In the new mode each resource gives at most one entry, named after the
                    // resource, with its icon taken from the resource's data.
                    List<PluginApi.PluginResources> pluginList = XLinkPluginManager.getInstance().getNewTaskPlugins();
                    for(PluginApi.PluginResources resources : pluginList){
                        XLPluginRoute route = XLinkPluginManager.getInstance().getPluginRoute(resources.id);
                        if(route != null){
                            upcomingData.add(new UpcomingData(resources.data.icon, resources.name, route));
                        }
                    }
                } else {
                    List<PluginApi.Plugin> pluginList = XLinkPluginManager.getInstance().getTaskPlugins();
                    for(PluginApi.Plugin plugin : pluginList){
                        // In the old mode a plugin without config or modules adds nothing.
                        // Otherwise every module with a route becomes its own entry, so one plugin
                        // with three routed modules yields three entries.
                        if(plugin.config == null || plugin.config.modules == null || plugin.config.modules.isEmpty() ){
                            continue;
                        }
                        for(PluginApi.Plugin.Config.Module module : plugin.config.modules){
                            XLPluginRoute route = XLinkPluginManager.getInstance().getPluginRoute(plugin.id, module.id);
                            if(route != null){
                                upcomingData.add(new UpcomingData(module.icon, module.name, module,route));
                            }
                        }
                    }
                }
                if(getView()!=null){
                    // The view receives a fresh copy of the list.
                    getView().showUpcomingItems(new ArrayList<>(upcomingData));
                }
            }
        };
        // The callback is built before the fetch starts, so the same handling serves both APIs.
        if(BuildConfig.IS_NEW_PLUGIN){
            XLinkPluginManager.getInstance().getNewResourcesCorp(true, callback);
        } else {
            XLinkPluginManager.getInstance().getPluginList(true, callback);
        }
    }

}
