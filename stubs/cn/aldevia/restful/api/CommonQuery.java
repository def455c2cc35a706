// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// a paged query, {"offset": .., "limit": .., "query": {"field": {"$eq": value}}}.
package cn.aldevia.restful.api;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class CommonQuery {

    private CommonQuery() {
    }

    public static class Request {
        public int offset;
        public int limit;
        public Map<String, Query> query;
    }

    /** One condition on a field. */
    public abstract static class Query {
    }

    public static class Equal<T> extends Query {
        @SerializedName("$eq")
        public T value;

        public Equal(T value) {
            this.value = value;
        }
    }
}
