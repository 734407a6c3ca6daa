/*
 * Builds the widget API URLs and runs GET requests for JSON arrays through one shared Volley
 * queue. loadSingleCoin and loadMultipleCoins only fill COIN_API_URL and delegate to loadData.
 * loadData reports the reply to the VolleyResult as JSON text, or as an empty string on any error.
 * The queue is created lazily on first use and kept in a static field.
 */
package de.jalvabex.app.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import de.jalvabex.app.remote.interfaces.VolleyResult;

import org.json.JSONArray;

public class ApiUtil {
    /**
     * Scheme and host of the widget API; the system property "widget.api.url" points it elsewhere.
     */
    private static final String API_URL =
            System.getProperty("widget.api.url", "https://btc-echo-app-api.vercel.app");

    /**
     * The first %s takes the currency code and the second the coin IDs, so callers must pass them
     * in that order.
     */
    public static final String COIN_API_URL =
            API_URL + "/api/widget/coins?vs_currency=%s&ids=%s";

    public static final String NEWS_API_URL =
            API_URL + "/api/widget/news/5?platform=android";

    private static RequestQueue requestQueue;

    /**
     * Volley delivers both listeners on the main thread by default; callers can tell a failure
     * from a reply only by the empty string.
     */
    public static void loadData(Context context, String targetUrl, final VolleyResult volleyResult) {
        // One request queue, with its dispatcher threads, serves every call.
        if (requestQueue == null) {
            // The application context lets the static queue outlive the caller's context without
            // holding a reference to it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                (Request.Method.GET, targetUrl, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        volleyResult.onResult(response.toString());
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        volleyResult.onResult("");
                    }
                });
        requestQueue.add(jsArrRequest);
    }

    public static void loadSingleCoin(Context context,
                                      String currencyName,
                                      String currencyCode,
                                      final VolleyResult volleyResult) {
        // For example, code "eur" and name "bitcoin" give a query of vs_currency=eur&ids=bitcoin.
        String sourceUrl = String.format(ApiUtil.COIN_API_URL, currencyCode, currencyName);
        ApiUtil.loadData(context, sourceUrl, volleyResult);
    }

    public static void loadMultipleCoins(Context context,
                                      String[] currencyNames,
                                      String currencyCode,
                                      final VolleyResult volleyResult) {

        // The names are joined into one comma-separated ids value, so one request returns every
        // listed coin.
        String sourceUrl = String.format(ApiUtil.COIN_API_URL,
                                            currencyCode,
                                            convertToCommaSeparatedString(currencyNames));

        ApiUtil.loadData(context, sourceUrl, volleyResult);
    }

    /**
     * Blank entries are skipped, so they add no empty IDs or stray commas: ["bitcoin", " ",
     * "ethereum"] gives "bitcoin,ethereum", and an all-blank array gives "".
     */
    private static String convertToCommaSeparatedString(String[] textArr) {

        StringBuilder sb = new StringBuilder();

        for(int i = 0; i< textArr.length; i++) {
            if(textArr[i].isBlank()) continue;

            // The first kept entry goes in bare; each later one is prefixed with a comma.
            if (sb.length() == 0)
                sb.append(textArr[i]);
            else
                sb.append(",").append(textArr[i]);
        }

        return sb.toString();
    }
}
