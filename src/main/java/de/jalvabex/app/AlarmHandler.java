/*
 * Schedules and cancels a one-shot wake-up alarm that broadcasts to WidgetService for one widget
 * type, chosen by the request code given at construction. setAlarmManager maps that code to a
 * "widget" extra, wraps the intent in a broadcast PendingIntent keyed by the same code, and hands
 * it to AlarmManager. cancelAlarmManager rebuilds a matching PendingIntent so the system can find
 * and drop that alarm.
 */
package de.jalvabex.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import de.jalvabex.app.widgets.SingleLargeCoinWidget;
import de.jalvabex.app.widgets.SingleSmallCoinWidget;
import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidget;
import de.jalvabex.app.widgets.multiplesmallcoinwidget.MultipleSmallCoinWidget;
import de.jalvabex.app.widgets.newsWidget.NewsWidget;

import java.util.Calendar;

public class AlarmHandler {

    private final String TAG = "AlarmHandler";
    private int REQUEST_CODE;
    final private Context context;

    public AlarmHandler(Context context, int REQUEST_CODE) {
        this.REQUEST_CODE = REQUEST_CODE;
        this.context = context;
    }


    //schedules the widget update broadcast
    public void setAlarmManager(long millis) {
        Intent alarmIntent = new Intent(context, WidgetService.class);
        // The request code picks the extra that WidgetService dispatches on; a code matching none
        // of these sends no extra, and WidgetService then returns without fetching anything.
        if (REQUEST_CODE == NewsWidget.REQUEST_CODE) {
            alarmIntent.putExtra("widget",WidgetService.WIDGET_NEWS);
        }else if(REQUEST_CODE==SingleSmallCoinWidget.REQUEST_CODE){
            alarmIntent.putExtra("widget",WidgetService.SINGLE_SMALL_COIN_WIDGET);
        } else if (REQUEST_CODE==MultipleSmallCoinWidget.REQUEST_CODE){
            alarmIntent.putExtra("widget",WidgetService.MULTIPLE_COIN_WIDGET);
        } else if (REQUEST_CODE==SingleLargeCoinWidget.REQUEST_CODE) {
            alarmIntent.putExtra("widget",WidgetService.SINGLE_LARGE_COIN_WIDGET);
        }else if (REQUEST_CODE==MultipleLargeCoinWidget.REQUEST_CODE) {
            alarmIntent.putExtra("widget",WidgetService.MULTIPLE_LARGE_COIN_WIDGET);
        }

        PendingIntent pendingIntent;
        // Apps targeting Android 12 (API 31) or later must state a PendingIntent's mutability.
        // FLAG_UPDATE_CURRENT lets a repeat call with the same request code swap in the new
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent
                    .getBroadcast(context, REQUEST_CODE, alarmIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            pendingIntent = PendingIntent
                    .getBroadcast(context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        if (alarmManager != null) {
            // RTC_WAKEUP counts wall-clock time, which matches the Calendar reading above, so
            // millis is a delay: 900000 fires about fifteen minutes from now. Scheduling the same
            // PendingIntent again replaces the earlier alarm, and the idle allowance lets it fire
            // during Doze.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTimeMillis + millis, pendingIntent);
        }

    }

    public void cancelAlarmManager() {
        // No extra is set here because PendingIntent matching ignores extras; the same target
        // class and request code are enough to find the alarm set above.
        Intent alarmIntent = new Intent(this.context, WidgetService.class);
        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent
                    .getBroadcast(this.context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent
                    .getBroadcast(this.context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

}
