/*
 * Sends broadcasts to WidgetService whose widget extra names a widget, waits until an
 * ACTION_APPWIDGET_UPDATE broadcast to a provider is recorded, and then reads what WidgetService
 * cached through SharedPref: single_coin_data, multiple_coin_data and data for the news. A failing
 * fetch is provoked with an unknown vs_currency; a broadcast without the extra must update nothing
 * and cache nothing.
 */
package de.jalvabex.app;

import static de.jalvabex.app.HomeScreen.await;
import static de.jalvabex.app.HomeScreen.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import de.jalvabex.app.widgets.SingleSmallCoinWidget;
import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidget;
import de.jalvabex.app.widgets.newsWidget.NewsWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WidgetService fetches, caches and hands on to the provider that its "widget" extra names.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {
    private SharedPref prefs;

    @Before
    public void setUp() throws Exception {
        HomeScreen.setUp();
        prefs = new SharedPref(context());
    }

    private void send(String widget) {
        // An explicit intent to WidgetService; HomeScreen.setUp emptied the providers' filters, so
        // only WidgetService receives it.
        context().sendBroadcast(new Intent(context(), WidgetService.class).putExtra("widget", widget));
    }

    /** The providers that were sent an update, by class name. */
    private static List<String> updated() {
        List<String> providers = new ArrayList<>();
        // The recorded broadcasts include the sends to WidgetService, so only update broadcasts
        // are counted, by their target class.
        for (Intent intent : shadowOf(context()).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
                providers.add(intent.getComponent().getClassName());
            }
        }
        return providers;
    }

    @Test
    public void singleCoinCachesCoin0InTheStoredCurrency() throws Exception {
        prefs.putString("coin-0", "ethereum");
        prefs.putString("vs_currency", "usd");
        send(WidgetService.SINGLE_SMALL_COIN_WIDGET);
        await(() -> !updated().isEmpty());

        JSONArray coins = new JSONArray(prefs.getString("single_coin_data"));
        assertEquals(1, coins.length());
        assertEquals("Ethereum", coins.getJSONObject(0).getString("name"));
        // The stored usd currency gives the dollar sign and two decimals.
        assertEquals("$3,100.00", coins.getJSONObject(0).getString("current_price"));
        assertEquals(List.of(SingleSmallCoinWidget.class.getName()), updated());
    }

    @Test
    public void multipleCoinsCachesEachStoredCoinAndSkipsABlankOne() throws Exception {
        // A coin id of one space counts as blank, so only the other two stored coins, bitcoin and
        // tether, are cached.
        prefs.putString("coin-1", " ");
        send(WidgetService.MULTIPLE_LARGE_COIN_WIDGET);
        await(() -> !updated().isEmpty());

        JSONArray coins = new JSONArray(prefs.getString("multiple_coin_data"));
        assertEquals(2, coins.length());
        assertEquals("bitcoin", coins.getJSONObject(0).getString("id"));
        assertEquals("tether", coins.getJSONObject(1).getString("id"));
        assertEquals("€0.92", coins.getJSONObject(1).getString("current_price"));
        assertEquals(List.of(MultipleLargeCoinWidget.class.getName()), updated());
    }

    @Test
    public void newsCachesTheFiveNewestItems() throws Exception {
        send(WidgetService.WIDGET_NEWS);
        await(() -> !updated().isEmpty());

        JSONArray news = new JSONArray(prefs.getString("data"));
        assertEquals(5, news.length());
        // The first cached item is the one with the newest date.
        assertEquals("2026-12-16", news.getJSONObject(0).getString("date"));
        assertEquals(List.of(NewsWidget.class.getName()), updated());
    }

    @Test
    public void aFailedFetchEmptiesTheSingleCoinCacheButKeepsTheListCache() throws Exception {
        prefs.putString("single_coin_data", "[{}]");
        prefs.putString("multiple_coin_data", "[{}]");
        // An unknown currency makes both fetches fail; both providers are still updated, which the
        // wait for two updates relies on.
        prefs.putString("vs_currency", "xyz");
        send(WidgetService.SINGLE_LARGE_COIN_WIDGET);
        send(WidgetService.MULTIPLE_COIN_WIDGET);
        await(() -> updated().size() == 2);

        // The failed single-coin fetch stored an empty string, while the list cache kept its old
        // value.
        assertEquals("", prefs.getString("single_coin_data"));
        assertEquals("[{}]", prefs.getString("multiple_coin_data"));
    }

    @Test
    public void aBroadcastWithoutWidgetFetchesNothing() throws Exception {
        context().sendBroadcast(new Intent(context(), WidgetService.class));
        // Gives any background fetch time to run before the looper is idled; if one had started,
        // an update or a cache value would show.
        Thread.sleep(300);
        await(() -> true);

        assertTrue(updated().isEmpty());
        // Per this check, SharedPref.getString gives an empty string for a key never written, so
        // all three concatenated must be empty.
        assertEquals("", prefs.getString("single_coin_data") + prefs.getString("multiple_coin_data") + prefs.getString("data"));
    }
}
