package cn.aldevia.biz.employee.container;

import android.content.Context;

import cn.aldevia.container.BANativeContainer;
import cn.aldevia.container.BANativeContainerConstructor;
import cn.aldevia.router.BARouter;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

/**
 * The container of route group APP, loaded by name when a plugin route of that group arrives:
 * /APP/H5 opens the H5 container with the route's "url".
 */
public class ContainerConstructor$$APP implements BANativeContainerConstructor {

    @Override
    public BANativeContainer constructContainer() {
        return new BANativeContainer() {
            @Override
            public void onCreate(Context context) {
            }

            @Override
            public void onRouterRegister() {
                BARouter.getInstance().registerRoute("/APP/H5", RouteMeta.build(RouteType.ACTIVITY,
                        cn.aldevia.h5container.MainActivity.class, "/APP/H5", "APP", null, -1, Integer.MIN_VALUE));
            }
        };
    }
}
