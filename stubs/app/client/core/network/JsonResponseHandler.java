// Stand-in response handler: passes a JSON object reply and its tag to the ApiCaller's listener.
package app.client.core.network;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class JsonResponseHandler extends JsonHttpResponseHandler {
    private final ApiCaller apiCaller;
    private final String tag;

    public JsonResponseHandler(ApiCaller apiCaller, String tag) {
        this.apiCaller = apiCaller;
        this.tag = tag;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        apiCaller.listener.onJsonResponse(response, tag);
    }
}
