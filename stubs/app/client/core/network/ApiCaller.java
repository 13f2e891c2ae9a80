// Stand-in for the API caller: holds the listener that JSON replies are handed to.
package app.client.core.network;

import org.json.JSONObject;

public class ApiCaller {
    public interface ResponseListener { void onJsonResponse(JSONObject response, String tag); }

    final ResponseListener listener;

    public ApiCaller(ResponseListener listener) { this.listener = listener; }
}
