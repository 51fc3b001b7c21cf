// Stand-in for the async HTTP client's request params (shrunk name j.d.a.a.r): g adds one
// key and value, sent form-encoded.
package j.d.a.a;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class r {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void g(String key, String value) {
        params.put(key, value);
    }

    String formEncoded() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
