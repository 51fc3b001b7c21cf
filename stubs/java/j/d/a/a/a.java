// Stand-in for the async HTTP client (shrunk name j.d.a.a.a), over HttpURLConnection. m POSTs the
// params on a background thread and hands the outcome to the handler on the main looper. When the
// system property stubs.server is set (for example http://127.0.0.1:8089), the request goes to
// that server with the URL's path and query; unset, to the URL as written.
package j.d.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    private static final int MAX_RETRIES = 2;
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void m(String url, r params, j_2 handler) {
        // This stub starts a new thread for every request, unlike the async HTTP client library,
        // which runs requests on a shared thread pool.
        new Thread(() -> run(url, params.formEncoded(), handler)).start();
    }

    private void run(String url, String body, j_2 handler) {
        for (int retry = 0; ; retry++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) target(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                k.a.a.a.e[] headers = headers(connection);
                String text = read(status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                post(() -> reply(handler, status, headers, text));
                return;
            } catch (IOException ex) {
                // This stub retries every IOException at most twice, unlike the library, whose
                // default allows five retries and never retries some exception types, such as an
                // unknown host.
                if (retry == MAX_RETRIES) {
                    post(() -> handler.H(0, new k.a.a.a.e[0], "", ex));
                    post(handler::u);
                    return;
                }
                int retryNo = retry + 1;
                post(() -> handler.w(retryNo));
            }
        }
    }

    private static void reply(j_2 handler, int status, k.a.a.a.e[] headers, String text) {
        try {
            JSONObject json = new JSONObject(text);
            if (status / 100 == 2) {
                handler.N(status, headers, json);
            } else {
                handler.L(status, headers, new IOException("HTTP " + status), json);
            }
        } catch (JSONException ex) {
            handler.H(status, headers, text, ex);
        }
        handler.u();
    }

    private static URL target(String url) throws IOException {
        URL written = new URL(url);
        String server = System.getProperty("stubs.server");
        return server == null ? written : new URL(server + written.getFile());
    }

    private static k.a.a.a.e[] headers(HttpURLConnection connection) {
        List<k.a.a.a.e> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(new k.a.a.a.e(field.getKey(), value));
                }
            }
        }
        return headers.toArray(new k.a.a.a.e[0]);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
