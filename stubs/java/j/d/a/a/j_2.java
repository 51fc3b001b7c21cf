// Stand-in for the async HTTP client's JSON response handler (shrunk name j.d.a.a.j_2). Every
// callback is an empty default; the client calls them on the main looper. It has no field or
// nested type, so the app's own names stay visible inside its anonymous subclasses.
package j.d.a.a;

import org.json.JSONObject;

public class j_2 {
    /** A 2xx reply whose body is a JSON object. */
    public void N(int statusCode, k.a.a.a.e[] headers, JSONObject response) {
    }

    /** A reply whose body is not a JSON object, or no response at all (status 0, empty body). */
    public void H(int statusCode, k.a.a.a.e[] headers, String responseString, Throwable throwable) {
    }

    /** A non-2xx reply whose body is a JSON object. */
    public void L(int statusCode, k.a.a.a.e[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    /** Before each retry of a request that got no response. */
    public void w(int retryNo) {
    }

    /** Once, when the request has ended. */
    public void u() {
    }
}
