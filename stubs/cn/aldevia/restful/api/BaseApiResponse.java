// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// answers wrapped as {"data": ..}, and lists as {"count": total, "list": [..]}.
package cn.aldevia.restful.api;

import java.util.List;

public class BaseApiResponse<T> {
    public T data;

    public static class CollectionResponse<T> {
        public int count;
        public List<T> list;
    }
}
