/*
 * Serialises a parameter map to JSON with Gson and wraps it as an OkHttp body of type
 * application/json. For example, a map of copywriterType to 1 becomes {"copywriterType":1}.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody fromMap(Map<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
