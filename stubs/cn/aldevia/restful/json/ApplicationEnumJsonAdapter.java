// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// Gson adapters for enumerations that travel as numbers.
package cn.aldevia.restful.json;

import cn.aldevia.restful.XLinkRestfulEnum.UserSource;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ApplicationEnumJsonAdapter {

    private ApplicationEnumJsonAdapter() {
    }

    public static class UserSourceAdapter extends TypeAdapter<UserSource> {
        @Override
        public void write(JsonWriter out, UserSource value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.value);
            }
        }

        @Override
        public UserSource read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int value = in.nextInt();
            for (UserSource source : UserSource.values()) {
                if (source.value == value) {
                    return source;
                }
            }
            return null;
        }
    }
}
