/*
 * Boots MainActivity under Robolectric against the local WidgetApiServer, prints what the bridge's
 * CapacitorWidget plugin gives for vs_currency, places one widget of each of the five providers,
 * runs their first refresh and prints the visible texts of each widget and of each list widget's
 * rows. HomeScreen.setUp has to run before anything fetches, because it sets the widget.api.url
 * property that points the app at the server; the server it gives back is stopped in the finally
 * block.
 */
package de.jalvabex.app;

import static de.jalvabex.app.HomeScreen.alarms;
import static de.jalvabex.app.HomeScreen.await;
import static de.jalvabex.app.HomeScreen.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.getcapacitor.JSObject;
import com.sun.net.httpserver.HttpServer;

import de.jalvabex.app.widgets.SingleLargeCoinWidget;
import de.jalvabex.app.widgets.SingleSmallCoinWidget;
import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidget;
import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidgetViewsFactory;
import de.jalvabex.app.widgets.multiplesmallcoinwidget.MultipleCoinWidgetViewsFactory;
import de.jalvabex.app.widgets.multiplesmallcoinwidget.MultipleSmallCoinWidget;
import de.jalvabex.app.widgets.newsWidget.NewsWidget;
import de.jalvabex.app.widgets.newsWidget.NewsWidgetViewsFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (the default test run leaves it out): runs the app on Robolectric, its
 * host here, with the widget API stand-in, places one of each widget as a home screen does, and
 * prints what each widget shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Run through JUnit so that Robolectric's runner supplies the Android framework; nothing is
     * asserted except the timeouts inside await.
     */
    @Test
    public void start() throws Exception {
        // Null when an earlier setUp in this JVM already started the server and set
        // widget.api.url, which the null check before stop covers.
        HttpServer server = HomeScreen.setUp();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            JSObject data = new JSObject();
            data.put("key", "vs_currency");
            data.put("group", "de.jalvabex.app.widgets");
            // opt gives null rather than throwing when nothing is stored under the key, so an
            // empty preference file still prints.
            System.out.println("MainActivity started; the bridge's CapacitorWidget.getItem(vs_currency) resolves with "
                    + activity.call("CapacitorWidget", "getItem", data).getResult().opt("results"));

            // A LinkedHashMap keeps the placing order, so the printout follows it; the values are
            // the widget ids that ShadowAppWidgetManager hands out.
            Map<String, Integer> placed = new LinkedHashMap<>();
            placed.put("Single coin widget (small)", HomeScreen.place(SingleSmallCoinWidget.class, R.layout.widget_single_coin_small));
            placed.put("Single coin widget (large)", HomeScreen.place(SingleLargeCoinWidget.class, R.layout.widget_single_coin_large));
            placed.put("Coin list widget (small)", HomeScreen.place(MultipleSmallCoinWidget.class, R.layout.multiple_coin_list_widget));
            placed.put("Coin list widget (large)", HomeScreen.place(MultipleLargeCoinWidget.class, R.layout.multiple_coin_list_widget));
            placed.put("News widget", HomeScreen.place(NewsWidget.class, R.layout.news_widget));

            // The single-coin widgets fetch when placed; then each widget's first alarm comes due.
            await(() -> alarms().getScheduledAlarms().size() == placed.size());
            // Counting down from placed.size() fires exactly one alarm per placed widget, each
            // time the one that is due earliest.
            for (int i = placed.size(); i > 0; i--) {
                HomeScreen.fireNextAlarm();
            }
            await(() -> placed.values().stream().allMatch(
                    id -> widgets().getViewFor(id).findViewById(R.id.txtLoading).getVisibility() == View.GONE));
            // Lets the refreshes that the alarms started finish.
            Thread.sleep(1000);
            // With a condition that always holds, await just idles the main looper once, so it
            // applies what the refreshes posted during the sleep.
            await(() -> true);

            // Only the list widgets have a RemoteViewsService that builds rows; the single-coin
            // widgets are absent here, so only their own view is printed.
            Map<String, Class<? extends RemoteViewsService>> lists = Map.of(
                    "Coin list widget (small)", MultipleCoinWidgetViewsFactory.class,
                    "Coin list widget (large)", MultipleLargeCoinWidgetViewsFactory.class,
                    "News widget", NewsWidgetViewsFactory.class);
            for (Map.Entry<String, Integer> widget : placed.entrySet()) {
                System.out.println();
                System.out.println(widget.getKey() + ": " + String.join(" | ", texts(widgets().getViewFor(widget.getValue()))));
                if (lists.containsKey(widget.getKey())) {
                    // bindList lays the list out at 1000 by 2000 pixels, so the laid-out rows are
                    // the children counted below.
                    ListView list = HomeScreen.bindList(widget.getValue(), lists.get(widget.getKey()));
                    for (int row = 0; row < list.getChildCount(); row++) {
                        System.out.println("  row " + (row + 1) + ": " + String.join(" | ", texts(list.getChildAt(row))));
                    }
                }
            }
        } finally {
            if (server != null) {
                server.stop(0);
            }
        }
    }

    /** The texts that a person sees in view, top to bottom. */
    private static List<String> texts(View view) {
        // Walks the tree depth first: an invisible or gone view drops its whole subtree, a
        // TextView with empty text adds nothing, and a ListView's children are skipped because its
        // rows are printed on their own after bindList. For example, a gone txtLoading contributes
        // no entry.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
