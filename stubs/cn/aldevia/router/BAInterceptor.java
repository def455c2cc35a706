// Stand-in for the maker's router SDK (not served by any registry): a route interceptor.
package cn.aldevia.router;

/** Runs before a registered route opens; must call exactly one method of the callback. */
public interface BAInterceptor {
    void process(BARoute route, BAInterceptorCallback callback);
}
