// Stand-in for the maker's container SDK (not served by any registry): a native module that
// serves one route group.
package cn.aldevia.container;

import android.content.Context;

/**
 * Created for a group by its {@link BANativeContainerConstructor}; the host calls onCreate, then
 * onRouterRegister, on the main thread. onRouterRegister registers the group's routes with
 * {@code BARouter.getInstance().registerRoute(path, RouteMeta)}.
 */
public interface BANativeContainer {
    void onCreate(Context context);

    void onRouterRegister();
}
