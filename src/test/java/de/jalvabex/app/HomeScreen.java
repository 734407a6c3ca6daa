package de.jalvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.android.internal.widget.IRemoteViewsFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

import widgetapi.WidgetApiServer;

/**
 * The home screen's part, done with Robolectric's shadows: places widgets, binds a list widget's
 * RemoteViewsService and taps its rows, and fires due alarms. Runs the widget API stand-in.
 */
public final class HomeScreen {
    private HomeScreen() {
    }

    /**
     * Starts the widget API stand-in once, points the app's setting at it, and lets broadcasts
     * reach their receivers as on a device. Gives back the server where this call started it.
     */
    public static HttpServer setUp() throws IOException {
        deliverBroadcastsAsAndroidDoes();
        if (System.getProperty("widget.api.url") != null) {
            return null;
        }
        HttpServer server = WidgetApiServer.start(0);
        System.setProperty("widget.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper, as the app's fetches answer, until done holds: ten seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    public static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(context()));
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Robolectric also hands an explicit broadcast to every receiver whose filter takes its action,
     * where Android gives it to the named component alone. Empties the providers' filters, so
     * each of them gets only what is sent to it, as on a device.
     */
    private static void deliverBroadcastsAsAndroidDoes() {
        for (ShadowApplication.Wrapper receiver : shadowOf(context()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                receiver.intentFilter = new IntentFilter();
            }
        }
    }

    public static int place(Class<? extends AppWidgetProvider> provider, int layout) {
        return widgets().createWidget(provider, layout);
    }

    /** Tells the provider that its last widget is gone, as the home screen does. */
    public static void removeLast(Class<? extends AppWidgetProvider> provider) {
        context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(context(), provider));
    }

    /** Checks that the next alarm sends WidgetService widget, delay ms after a time since then. */
    public static void assertNextAlarm(long since, long delay, String widget) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        long setAt = alarm.triggerAtTime - delay;
        assertTrue(setAt >= since && setAt <= System.currentTimeMillis());
        assertEquals(widget, shadowOf(alarm.operation).getSavedIntent().getStringExtra("widget"));
    }

    public static void fireNextAlarm() {
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Binds the widget's list to its RemoteViewsService and lays out its rows. */
    public static ListView bindList(int widgetId, Class<? extends RemoteViewsService> service) throws Exception {
        Intent intent = new Intent(context(), service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        IRemoteViewsFactory factory = IRemoteViewsFactory.Stub.asInterface(Robolectric.setupService(service).onBind(intent));
        factory.onDataSetChanged();
        List<RemoteViews> rows = new ArrayList<>();
        for (int position = 0; position < factory.getCount(); position++) {
            rows.add(factory.getViewAt(position));
        }
        ListView list = widgets().getViewFor(widgetId).findViewById(R.id.listView);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rows.get(position).apply(context(), parent);
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    public static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }
}
