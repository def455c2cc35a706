// Stand-in for the maker's router SDK (not served by any registry): route path helpers.
package cn.aldevia.router.utils;

public final class RouteUtils {
    private RouteUtils() {
    }

    /** The first segment of a path such as "/APP/H5" ("APP"), or null if the path has no group. */
    public static String getPathGroup(String path) {
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        int end = path.indexOf('/', 1);
        return end > 1 ? path.substring(1, end) : null;
    }
}
