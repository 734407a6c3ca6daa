/*
 * Receives update broadcasts from the alarms and from the plugin, fetches fresh data for the
 * widget named in the "widget" extra, caches it in SharedPref, and then asks every placed instance
 * of that widget class to redraw. A wake lock is taken on arrival and released when the fetch
 * callback runs, which keeps the device awake while the request is in flight.
 */
package de.jalvabex.app;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.jalvabex.app.remote.ApiUtil;
import de.jalvabex.app.remote.interfaces.VolleyResult;
import de.jalvabex.app.widgets.SingleLargeCoinWidget;
import de.jalvabex.app.widgets.SingleSmallCoinWidget;
import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidget;
import de.jalvabex.app.widgets.multiplesmallcoinwidget.MultipleSmallCoinWidget;
import de.jalvabex.app.widgets.newsWidget.NewsWidget;

public class WidgetService extends BroadcastReceiver {

    /**
     * These values are the "widget" extras that AlarmHandler and CapacitorWidget send. Matching is
     * by string value, and the value of SINGLE_SMALL_COIN_WIDGET differs from its name.
     */
    public static String MULTIPLE_COIN_WIDGET = "MULTIPLE_COIN_WIDGET";
    public static String WIDGET_NEWS = "WIDGET_NEWS";
    public static String SINGLE_SMALL_COIN_WIDGET = "SINGLE_COIN_WIDGET";
    public static String SINGLE_LARGE_COIN_WIDGET = "SINGLE_LARGE_COIN_WIDGET";
    public static String MULTIPLE_LARGE_COIN_WIDGET = "MULTIPLE_LARGE_COIN_WIDGET";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d("TAG", "onReceive:");
        // The lock times out after ten seconds, so a response that never arrives cannot keep the
        // device awake.
        WakeLocker.acquire(context);

        SharedPref sharedPref = new SharedPref(context);

        String widget = intent.getStringExtra("widget");

        if (widget == null) return;

        // Both single-coin sizes share one request and one cached entry; only the size that asked
        // is redrawn afterwards.
        if (widget.equals(SINGLE_SMALL_COIN_WIDGET) || widget.equals(SINGLE_LARGE_COIN_WIDGET)) {
            ApiUtil.loadSingleCoin(context, sharedPref.getSingleCoinName(), sharedPref.getCurrency(), new VolleyResult() {
                @Override
                public void onResult(String data) {

                    // Stored even when the response is empty. The news and multi-coin paths below
                    // instead keep the earlier cache when the response is empty.
                    sharedPref.putString("single_coin_data", data);

                    if (widget.equals(SINGLE_SMALL_COIN_WIDGET)) {
                        updateWidget(context, SingleSmallCoinWidget.class);
                    }

                    if (widget.equals(SINGLE_LARGE_COIN_WIDGET)) {
                        updateWidget(context, SingleLargeCoinWidget.class);
                    }

                    WakeLocker.release();

                }
            });

        } else if (widget.equals(WIDGET_NEWS)) {
            ApiUtil.loadData(context, ApiUtil.NEWS_API_URL, new VolleyResult() {
                @Override
                public void onResult(String data) {

                    // An empty response leaves the previous news data in place, and the widget
                    // still redraws from it.
                    if (!data.isEmpty()) {
                        sharedPref.putString("data", data);
                    }

                    updateWidget(context, NewsWidget.class);
                    WakeLocker.release();

                }
            });
        } else if (widget.equals(MULTIPLE_COIN_WIDGET) || widget.equals(MULTIPLE_LARGE_COIN_WIDGET)) {
            ApiUtil.loadMultipleCoins(context, sharedPref.getMultipleCoinNames(), sharedPref.getCurrency(), new VolleyResult() {
                @Override
                public void onResult(String data) {

                    if (!data.isEmpty()) {
                        sharedPref.putString("multiple_coin_data", data);
                    }

                    if (widget.equals(MULTIPLE_COIN_WIDGET)) {
                        updateWidget(context, MultipleSmallCoinWidget.class);
                    }

                    if (widget.equals(MULTIPLE_LARGE_COIN_WIDGET)) {
                        updateWidget(context, MultipleLargeCoinWidget.class);
                    }

                    WakeLocker.release();
                }
            });
        }
    }

    /**
     * Sends the same ACTION_APPWIDGET_UPDATE the system uses, aimed at cls and carrying every
     * widget ID currently placed for it, so all instances update together; with none placed the ID
     * array is empty.
     */
    private <T> void updateWidget(Context context, Class<T> cls) {
        Intent updateIntent = new Intent(context, cls);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls));
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(updateIntent);
    }


}
