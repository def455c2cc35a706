// Stand-in for the maker's router SDK (not served by any registry): navigation outcome callback.
package cn.aldevia.router;

public interface BANavigationCallback {
    void onFound(BARoute route);

    void onLost(BARoute route);

    void onArrival(BARoute route);

    void onInterrupt(BARoute route);
}
