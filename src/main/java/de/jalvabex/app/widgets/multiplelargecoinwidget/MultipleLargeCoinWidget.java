/*
 * Drives a home-screen widget whose list rows come from a RemoteViewsService and opens a link when
 * a row is tapped. updateAppWidget hides the loading text once coin JSON is stored and binds the
 * list to MultipleLargeCoinWidgetViewsFactory. It then installs a tap template that broadcasts
 * back to this provider, pushes the views, makes the list reload and reschedules an alarm through
 * AlarmHandler. onReceive handles the tap broadcast, and isKnownDeepLink lets it open only a link
 * found as a deepLink in the same stored JSON the rows are drawn from.
 */
package de.jalvabex.app.widgets.multiplelargecoinwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import de.jalvabex.app.AlarmHandler;
import de.jalvabex.app.R;
import de.jalvabex.app.SharedPref;
import de.jalvabex.app.model.Coin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MultipleLargeCoinWidget extends AppWidgetProvider {
    private static SharedPref sharedPreferences;
    private static final String MULTI_DEEP_LINK = "MULTI_DEEP_LINK";
    /**
     * Serves both as the PendingIntent request code and as the AlarmHandler key, so the alarm
     * cancelled in updateAppWidget and onDisabled is the same one set there; the small widget uses
     * 4 for these roles.
     */
    public static int REQUEST_CODE = 10;
    /**
     * Delays in milliseconds chosen in updateAppWidget: 2000 while nothing is stored, 600000 (10 ×
     * 60 × 1000) once data exists.
     */
    private long _2Second = 2000;
    private long _10minutes = 600000;

    void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        sharedPreferences = new SharedPref(context);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.multiple_coin_list_widget);
        String response = sharedPreferences.getString("multiple_coin_data");
        // With an empty stored string the loading text stays visible and the 2-second delay is
        // chosen below.
        Boolean isDataAvailable = !response.isEmpty();
        if (isDataAvailable) {
            view.setViewVisibility(R.id.txtLoading,View.GONE);
        }
        Intent intent = new Intent(context, MultipleLargeCoinWidgetViewsFactory.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Putting the intent's own URI into its data makes intents for different appWidgetIds
        // compare as different, since Intent equality ignores extras; without it one adapter could
        // be reused for every instance.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        view.setRemoteAdapter(R.id.listView, intent);

        // Each row's fill-in intent adds the "str" extra to this template, and the merged
        // broadcast returns to onReceive with action MULTI_DEEP_LINK.
        Intent templateIntent = new Intent(context, MultipleLargeCoinWidget.class);
        templateIntent.setAction(MULTI_DEEP_LINK);
        templateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent pi;
        // You need to specify a proper flag for the intent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // FLAG_MUTABLE lets the rows merge their fill-in extras into this template.
            pi = PendingIntent.getBroadcast(context, REQUEST_CODE, templateIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else{
            pi = PendingIntent.getBroadcast(context, REQUEST_CODE, templateIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        view.setPendingIntentTemplate(R.id.listView, pi);

        appWidgetManager.updateAppWidget(appWidgetId, view);
        // Makes the factory run onDataSetChanged, so rows are reparsed from the stored JSON even
        // when the adapter intent is unchanged.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);

        AlarmHandler alarmHandler = new AlarmHandler(context,REQUEST_CODE);
        // Cancel runs before set, and the new delay is 600000 ms when data was found, 2000 ms
        // otherwise.
        alarmHandler.cancelAlarmManager();
        alarmHandler.setAlarmManager(isDataAvailable ? _10minutes : _2Second);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize or other option change rebuilds the whole widget after the base class runs,
        // which also resets the alarm.
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the tap broadcast is handled here; other actions go to the base class, which
        // dispatches update, options and disable events.
        if (MULTI_DEEP_LINK.equals(intent.getAction())) {
            String data = intent.getStringExtra("str");
            // A missing "str" extra or a link absent from the stored coins is dropped without
            // starting any activity.
            if (!isKnownDeepLink(context, data)) {
                super.onReceive(context, intent);
                return;
            }
            Uri uri = Uri.parse(data);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            // A receiver's context is not an activity, so starting one needs
            // FLAG_ACTIVITY_NEW_TASK.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        }
        super.onReceive(context, intent);
    }

    /**
     * Returns true only on an exact, case-sensitive match with a stored coin's deepLink: with
     * coins linking "A" and "B", "A" passes, while "a", null, or anything when the store is empty
     * gives false.
     */
    private static boolean isKnownDeepLink(Context context, String link) {
        if (link == null) {
            return false;
        }
        String response = new SharedPref(context).getString("multiple_coin_data");
        if (response == null || response.isEmpty()) {
            return false;
        }
        // TypeToken keeps the generic List<Coin> type so Gson builds Coin objects rather than
        // maps.
        Type listType = new TypeToken<List<Coin>>() {}.getType();
        List<Coin> coins = new Gson().fromJson(response, listType);
        if (coins == null) {
            return false;
        }
        for (Coin coin : coins) {
            // Null entries are skipped, and link is non-null here, so calling equals on it cannot
            // throw.
            if (coin != null && link.equals(coin.deepLink)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
        AlarmHandler alarmHandler = new AlarmHandler(context,REQUEST_CODE);
        // Runs when the last instance is removed and cancels the alarm that updateAppWidget keeps
        // rescheduling.
        alarmHandler.cancelAlarmManager();
    }
}
