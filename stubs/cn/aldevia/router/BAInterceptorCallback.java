// Stand-in for the maker's router SDK (not served by any registry): an interceptor's verdict.
package cn.aldevia.router;

public interface BAInterceptorCallback {
    /** Hands the (possibly changed) route to the next interceptor, or opens it after the last. */
    void onContinue(BARoute route);

    /** Stops the navigation; the caller's callback gets onInterrupt. */
    void onInterrupt(Throwable reason);
}
