/*
 * Drives the news home-screen widget: each update hides the loading text once the "data"
 * preference holds content, binds the list to NewsWidgetViewsFactory and sets a broadcast
 * template, so that tapped rows come back to onReceive. onReceive opens the tapped row's link.
 * Every update also reschedules an alarm through AlarmHandler: 5 seconds while no data is cached,
 * otherwise 15 minutes. onDisabled cancels that alarm with the same REQUEST_CODE.
 */
package de.jalvabex.app.widgets.newsWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import de.jalvabex.app.AlarmHandler;
import de.jalvabex.app.R;
import de.jalvabex.app.SharedPref;

public class NewsWidget extends AppWidgetProvider {

    /**
     * Used both as the request code of the click PendingIntent and for the AlarmHandler that
     * updateAppWidget and onDisabled cancel.
     */
    public static int REQUEST_CODE = 2;
    /**
     * Marks broadcasts coming from list taps; onReceive acts only on this action.
     */
    private static final String TOAST_ACTION = "TOAST_ACTION";
    private static SharedPref sharedPreferences;
    /**
     * 5 * 1000 = 5000 and 60 * 1000 * 15 = 900000, used as the 5 s and 15 min alarm delays.
     */
    private long _5Second = 5 * 1000;
    private long _15minutes = 60 * 1000 * 15;


    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
    {
        sharedPreferences = new SharedPref(context);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.news_widget);

        // Der erste Zugriff auf das Widget erfolgt nicht sofort, zuerst wird nach 5 Sekunden der erste AlarmManager geworfen
        // und anschließend das Intervall auf 15 min verlängert.
        boolean notFirstAccess = !sharedPreferences.getString("data").isEmpty();
        // An empty "data" string means nothing has been fetched yet, so the loading text stays
        // visible.
        if(notFirstAccess){
            views.setViewVisibility(R.id.txtLoading, View.GONE);
        }

        Intent svcIntent=new Intent(context, NewsWidgetViewsFactory.class);
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Turning the intent into its own URI puts the widget id extra into the data, so intents
        // for different widget ids are not seen as equal and do not share one adapter.
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

        views.setRemoteAdapter(R.id.listView,svcIntent);

        Intent clickIntent=new Intent(context, NewsWidget.class);
        clickIntent.setAction(NewsWidget.TOAST_ACTION);
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

        PendingIntent toastPendingIntent = null;
        // From Android 12 a mutability flag is required; FLAG_MUTABLE lets each row's fill-in
        // intent add its "str" extra to this template.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            toastPendingIntent =  PendingIntent.getBroadcast(context, REQUEST_CODE, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else {
            toastPendingIntent =  PendingIntent.getBroadcast(context, REQUEST_CODE, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        }
        views.setPendingIntentTemplate(R.id.listView,toastPendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);
        // Makes the list factory run onDataSetChanged and re-read "data".
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);

        //AlarmManagar erstellen. Der erste Request soll nach 5 Sekunden starten. Nachfolgende Widget Updates im Intervall von 15min
        AlarmHandler alarmHandler = new AlarmHandler(context, REQUEST_CODE);
        // Cancelling first means the delay chosen below replaces the earlier schedule.
        alarmHandler.cancelAlarmManager();
        // Example: with "data" empty the alarm is set to 5000; after data arrives the next update
        // sets 900000.
        alarmHandler.setAlarmManager(notFirstAccess ? _15minutes : _5Second);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        for (int i = 0; i< appWidgetIds.length; ++i) {
            updateAppWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }

    public void onReceive(Context context, Intent intent)
    {
        // A tapped list item opens its link in a viewer
        String link = intent.getStringExtra("str");
        // "str" is the deep link from the row's fill-in intent; other broadcasts go only to the
        // superclass.
        if (TOAST_ACTION.equals(intent.getAction()) && link != null)
        {
            Uri uri = Uri.parse(link);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the link to be resolved by action, data
            // and category alone.
            viewIntent.setComponent(null);
            viewIntent.setSelector(null);
            // Needed because the activity is started from a receiver context, not from an
            // activity.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
        }

        // The superclass routes the standard widget broadcasts to onUpdate, onDisabled and the
        // other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {
        AlarmHandler alarmHandler = new AlarmHandler(context, REQUEST_CODE);
        alarmHandler.cancelAlarmManager();
    }
}
