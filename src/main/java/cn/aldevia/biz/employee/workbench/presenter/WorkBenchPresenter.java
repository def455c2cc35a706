/*
 * Builds the workbench's grouped function list from data cached in XLinkPluginManager.
 * getFunEntrance picks one of two fetches by IS_NEW_PLUGIN. On success, each fetch reads the
 * manager's lists, turns them into FirstLevelNode groups of SecondLevelNode entries and passes
 * them to showFunctions. An HTTP failure is reported with code 1001001 and the throwable's
 * message; an API error carries the server's code and message. getView is checked before each view
 * call, so a null view drops the result.
 */
package cn.aldevia.biz.employee.workbench.presenter;

import android.os.Build;
import android.text.TextUtils;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.base.presenter.BasePresenter;
import cn.aldevia.biz.employee.plugin.XLPluginRoute;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.workbench.contract.WorkBenchContract;
import cn.aldevia.biz.employee.workbench.entry.FirstLevelNode;
import cn.aldevia.biz.employee.workbench.entry.SecondLevelNode;
import cn.aldevia.biz.employee.workbench.view.WorkBenchFragment;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.PluginApi;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WorkBenchPresenter extends BasePresenter<WorkBenchFragment> implements WorkBenchContract.WorkBenchPresenter {

    public WorkBenchPresenter(WorkBenchFragment view) {
        super(view);
    }

    @Override
    public void getFunEntrance() {
        if (BuildConfig.IS_NEW_PLUGIN) {
            XLinkPluginManager.getInstance().getNewResourcesCorp(true, new XLinkCallback<Void>() {
                @Override
                public void onHttpError(Throwable t) {
                    if (getView() != null) {
                        getView().showErrorMsg(1001001, t.getMessage());
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    if (getView() != null) {
                        getView().showErrorMsg(error.code, error.msg);
                    }
                }

                @Override
                public void onSuccess(Void data) {
                    // These lists are read from the manager after the request succeeds, so
                    // onSuccess depends on the fetch having filled them.
                    List<PluginApi.PluginResources> pluginsResources = XLinkPluginManager.getInstance().getPluginsResources();
                    List<PluginApi.NewPlugin> newPlugins = XLinkPluginManager.getInstance().getNewPlugins();
                    List<BaseNode> list = new ArrayList<>();
                    // For every plugin, every resource is scanned, costing plugins times
                    // resources. A resource joins a plugin when the pluginIds match and a route
                    // exists for the resource id. For example, with plugins A and B and resources
                    // r1(A), r2(B) and r3(A, no route), A gets r1 and B gets r2.
                    for (PluginApi.NewPlugin newPlugin : newPlugins) {
                        List<BaseNode> childNodes = new ArrayList<>();
                        for (PluginApi.PluginResources pluginResource : pluginsResources) {
                            XLPluginRoute route = XLinkPluginManager.getInstance().getPluginRoute(pluginResource.id);
                            // TextUtils.equals also counts two null pluginIds as equal.
                            if (route != null && TextUtils.equals(newPlugin.pluginId, pluginResource.pluginId)) {
                                childNodes.add(new SecondLevelNode(pluginResource.name, pluginResource.data.icon, route));
                            }
                        }
                        FirstLevelNode firstLevelNode = new FirstLevelNode(newPlugin.name, childNodes);
                        // Groups whose resources all lack a matching route are left out, so no
                        // empty heading appears.
                        if (!firstLevelNode.getChildNode().isEmpty()) {
                            list.add(firstLevelNode);
                        }
                    }
                    // The list is built even when the view is gone; only sorting and display wait
                    // for it.
                    if (getView() != null) {
                        // List.sort exists only from API 24 (N); on older devices, groups keep the
                        // order of getNewPlugins.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //设置数据排序规则:根据中文环境进行排序
                            Collator collator = Collator.getInstance(Locale.CHINA);
                            list.sort(new Comparator<BaseNode>() {
                                @Override
                                public int compare(BaseNode o1, BaseNode o2) {
                                    // Every element added to list is a FirstLevelNode, which these
                                    // casts rely on.
                                    return collator.compare(((FirstLevelNode) o1).getTitle(), ((FirstLevelNode) o2).getTitle());
                                }
                            });
                        }
                        getView().showFunctions(list);
                    }
                }
            });
        } else {
            XLinkPluginManager.getInstance().getPluginList(true, new XLinkCallback<Void>() {
                @Override
                public void onHttpError(Throwable t) {
                    if (getView() != null) {
                        getView().showErrorMsg(1001001, t.getMessage());
                    }
                }

                @Override
                public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
                    if (getView() != null) {
                        getView().showErrorMsg(error.code, error.msg);
                    }
                }

                @Override
                public void onSuccess(Void data) {
                    List<PluginApi.Plugin> plugins = XLinkPluginManager.getInstance().getPlugins();
                    List<BaseNode> list = new ArrayList<>();
                    for (PluginApi.Plugin plugin : plugins) {
                        // Plugins lacking a config, a module list or any module are skipped before
                        // any node is built.
                        if (plugin.config == null || plugin.config.modules == null || plugin.config.modules.isEmpty()) {
                            continue;
                        }
                        List<BaseNode> childNodes = new ArrayList<>();
                        for (PluginApi.Plugin.Config.Module module : plugin.config.modules) {
                            // Routes here are looked up by the plugin id and module id pair. A
                            // module without a route is left out, and the module itself is kept in
                            // the node for the availability check on click.
                            XLPluginRoute route = XLinkPluginManager.getInstance().getPluginRoute(plugin.id, module.id);
                            if (route != null) {
                                childNodes.add(new SecondLevelNode(module.name, module.icon, module, route));
                            }
                        }
                        // Unlike the new path, a group is added even when none of its modules has
                        // a route, and no sort is applied, so the order from getPlugins is kept.
                        list.add(new FirstLevelNode(plugin.name, childNodes));
                    }
                    if (getView() != null) {
                        getView().showFunctions(list);
                    }
                }
            });
        }
    }
}
