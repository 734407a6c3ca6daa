/*
 * Draws a large home-screen widget for one coin and refreshes its data on a timer. onUpdate asks
 * ApiUtil for the coin chosen in SharedPref, stores the reply under the "single_coin_data" key,
 * then redraws each widget ID through updateAppWidget. updateAppWidget only reads that cached
 * text: it parses the first coin, fills the layout, pushes it to the AppWidgetManager and re-arms
 * the AlarmHandler alarm under REQUEST_CODE. SingleSmallCoinWidget reads and writes the same key,
 * so a fetch by either widget changes what both show on their next redraw.
 */
package de.jalvabex.app.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.jalvabex.app.AlarmHandler;
import de.jalvabex.app.ImageHelper;
import de.jalvabex.app.R;
import de.jalvabex.app.SharedPref;
import de.jalvabex.app.model.Coin;
import de.jalvabex.app.remote.ApiUtil;
import de.jalvabex.app.remote.interfaces.VolleyResult;

import java.lang.reflect.Type;
import java.util.List;

public class SingleLargeCoinWidget extends AppWidgetProvider {
    /**
     * Passed to AlarmHandler to identify this widget's alarm; it differs from the small widget's
     * 3.
     */
    public static int REQUEST_CODE = 6;
    private static SharedPref sharedPreferences;
    /**
     * 600000 ms is ten minutes: 10 × 60 × 1000.
     */
    private final long _10Minutes = 600000L;

    /**
     * A fresh RemoteViews is built each call, and updateAppWidget replaces the widget's content,
     * so any view not set below shows its layout default.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        sharedPreferences = new SharedPref(context);
        String widgetJsonData = sharedPreferences.getString("single_coin_data");

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_single_coin_large);
        // The loading label starts visible and is hidden only once a coin parses, so an empty or
        // unparsable cache leaves it showing.
        views.setViewVisibility(R.id.txtLoading, View.VISIBLE);

        // An empty cache means either that no fetch has happened yet or that the last fetch
        // failed; an empty array (no coin found) gives no coin either.
        Coin coin = parseJson(widgetJsonData);
        if (coin != null) {
            views.setViewVisibility(R.id.txtLoading, View.GONE);

            // Tapping the root opens the coin's deepLink as an ACTION_VIEW intent; NEW_TASK is
            // needed because the activity is started from outside any activity task.
            Uri deepLinkUri = Uri.parse(coin.deepLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, deepLinkUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on;
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
            // extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.parent, pendingIntent);

            views.setTextViewText(R.id.txtCoinPrice, coin.current_price);
            views.setTextViewText(R.id.txtCoinName, coin.name);

            // Only the exact string "green" counts as a rise, and any other color shows the
            // negative badge; both badges get the same text, and only one is visible.
            boolean priceIsHigher = coin.color.equals("green");

            views.setViewVisibility(R.id.btnChangePercentageNegative, priceIsHigher ? View.GONE : View.VISIBLE);
            views.setViewVisibility(R.id.btnChangePercentagePositive, priceIsHigher ? View.VISIBLE : View.GONE);

            views.setTextViewText(R.id.btnChangePercentageNegative, coin.price_change_percentage_24h);
            views.setTextViewText(R.id.btnChangePercentagePositive, coin.price_change_percentage_24h);

            // When a decode returns null, the image is left unset, so the layout's default image
            // shows.
            Bitmap bitmap = ImageHelper.decodeBase64ToBitmap(coin.image_base64);

            if (bitmap != null) {
                views.setImageViewBitmap(R.id.imgCurrency, bitmap);
            }

            Bitmap imgBitmap = ImageHelper.decodeBase64ToBitmap(coin.chart_base64);

            if (imgBitmap != null) {
                views.setImageViewBitmap(R.id.imgGraph, imgBitmap);
            }

            views.setTextViewText(R.id.txtCoinSymbol, coin.symbol);
            // These two values appear only in the large layout; the small layout has no such
            // views.
            views.setTextViewText(R.id.txtMarketCapitalization, coin.market_cap);
            views.setTextViewText(R.id.txt24StdVolume, coin.volume_24h);
        }

        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Each redraw cancels and re-arms the alarm under REQUEST_CODE, passing 600000 ms.
        AlarmHandler ah = new AlarmHandler(context, SingleLargeCoinWidget.REQUEST_CODE);
        ah.cancelAlarmManager();
        ah.setAlarmManager(_10Minutes);
    }

    // Returns the first coin of the JSON array, or null if it cannot be parsed
    public Coin parseJson(String json) {
        Coin res = null;
        try {
            Type listType = new TypeToken<List<Coin>>() {
            }.getType();

            List<Coin> coins = new Gson().fromJson(json, listType);

            res = coins.get(0);

        } catch (Exception e) {
        }

        return res;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize redraws from the cached JSON only; no new fetch is made.
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The fetch is asynchronous and the redraw happens in the callback, so the widgets keep
        // their previous content until the reply or error arrives.
        SharedPref sharedPref = new SharedPref(context);

        String currencyName = sharedPref.getSingleCoinName();
        String currencyCode = sharedPref.getCurrency();

        ApiUtil.loadSingleCoin(context, currencyName, currencyCode, new VolleyResult() {
            @Override
            public void onResult(String result) {
                // A failed request stores "" here, replacing any earlier reply.
                sharedPref.putString("single_coin_data", result);

                // There may be multiple widgets active, so update all of them
                for (int appWidgetId : appWidgetIds) {
                    updateAppWidget(context, appWidgetManager, appWidgetId);
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last instance is removed; cancelling here stops the alarm that every
        // updateAppWidget call re-arms.
        AlarmHandler ah = new AlarmHandler(context, SingleLargeCoinWidget.REQUEST_CODE);
        ah.cancelAlarmManager();
    }
}
