/*
 * Tests the small and the large coin list widget end to end: placeAndRefresh places a provider,
 * expects the loading view and a first alarm two seconds out, fires that alarm, waits until
 * loading is gone, expects the next refresh ten minutes after the fire and binds the list through
 * the widget's RemoteViewsService. The tests then read the bound rows, tap them and remove the
 * widget, expecting its alarm to be cancelled. Prices come from the local WidgetApiServer in
 * euros, as no currency is stored.
 */
package de.jalvabex.app;

import static de.jalvabex.app.HomeScreen.alarms;
import static de.jalvabex.app.HomeScreen.await;
import static de.jalvabex.app.HomeScreen.context;
import static de.jalvabex.app.HomeScreen.text;
import static de.jalvabex.app.HomeScreen.widgets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViewsService;

import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidget;
import de.jalvabex.app.widgets.multiplelargecoinwidget.MultipleLargeCoinWidgetViewsFactory;
import de.jalvabex.app.widgets.multiplesmallcoinwidget.MultipleCoinWidgetViewsFactory;
import de.jalvabex.app.widgets.multiplesmallcoinwidget.MultipleSmallCoinWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The small and the large coin list widget: loading until the first refresh, then one row per
 * stored coin.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinListWidgetTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the app's API URL points at the server and update broadcasts
        // reach only the provider they name.
        HomeScreen.setUp();
    }

    /** Places the widget, checks its loading state and first alarm, fires it and binds the list. */
    private static ListView placeAndRefresh(Class<? extends AppWidgetProvider> provider,
                                            Class<? extends RemoteViewsService> service,
                                            String widget) throws Exception {
        // Taken before placing, so the alarm's set time, its trigger time minus the delay, must
        // fall between this moment and the check.
        long placedAt = System.currentTimeMillis();
        int id = HomeScreen.place(provider, R.layout.multiple_coin_list_widget);
        assertEquals(View.VISIBLE, widgets().getViewFor(id).findViewById(R.id.txtLoading).getVisibility());
        HomeScreen.assertNextAlarm(placedAt, 2_000, widget);

        long firedAt = System.currentTimeMillis();
        HomeScreen.fireNextAlarm();
        await(() -> widgets().getViewFor(id).findViewById(R.id.txtLoading).getVisibility() == View.GONE);
        HomeScreen.assertNextAlarm(firedAt, 600_000, widget);
        return HomeScreen.bindList(id, service);
    }

    @Test
    public void smallListShowsOneRowPerStoredCoinAndARowTapOpensItsLink() throws Exception {
        ListView list = placeAndRefresh(MultipleSmallCoinWidget.class, MultipleCoinWidgetViewsFactory.class,
                WidgetService.MULTIPLE_COIN_WIDGET);

        // Three rows for the stored coins, in stored order: bitcoin, ethereum and tether, whose
        // symbol is usdt.
        assertEquals(3, list.getChildCount());
        View ethereum = list.getChildAt(1);
        assertEquals("eth", text(ethereum, R.id.txtCoinSymbol));
        assertEquals("€2,852.00", text(ethereum, R.id.txtCoinPrice));
        assertEquals("-1.20%", text(ethereum, R.id.btnChangePercentageNegative));
        assertEquals(View.GONE, ethereum.findViewById(R.id.btnChangePercentagePositive).getVisibility());
        assertEquals("usdt", text(list.getChildAt(2), R.id.txtCoinSymbol));

        // The following await idles the main looper so whatever the tap posts runs before the
        // started activity is read; its data is the coin's deep link.
        HomeScreen.tapRow(list, 1);
        await(() -> true);
        assertEquals("jalvabex://coins/ethereum", shadowOf(context()).getNextStartedActivity().getDataString());

        // ACTION_APPWIDGET_DISABLED tells the provider its last widget is gone; its alarm is
        // expected to be cancelled.
        HomeScreen.removeLast(MultipleSmallCoinWidget.class);
        await(() -> alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void largeListRowsAlsoShowNameChartMarketCapAndVolume() throws Exception {
        ListView list = placeAndRefresh(MultipleLargeCoinWidget.class, MultipleLargeCoinWidgetViewsFactory.class,
                WidgetService.MULTIPLE_LARGE_COIN_WIDGET);

        View bitcoin = list.getChildAt(0);
        assertEquals("Bitcoin", text(bitcoin, R.id.txtCoinName));
        assertEquals("+2.40%", text(bitcoin, R.id.btnChangePercentagePositive));
        // Market cap and volume are expected in whole euros with grouping, while prices keep two
        // decimals.
        assertEquals("€1,159,200,000,000", text(bitcoin, R.id.txtMarketCapitalization));
        assertEquals("€28,520,000,000", text(bitcoin, R.id.txt24StdVolume));
        assertNotNull(((ImageView) bitcoin.findViewById(R.id.imgGraph)).getDrawable());

        HomeScreen.removeLast(MultipleLargeCoinWidget.class);
        await(() -> alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void aTapOnARowWhoseCoinIsNoLongerStoredOpensNothing() throws Exception {
        ListView list = placeAndRefresh(MultipleSmallCoinWidget.class, MultipleCoinWidgetViewsFactory.class,
                WidgetService.MULTIPLE_COIN_WIDGET);
        // Replaces the cached list after the rows were bound, so row 0 still shows its coin while
        // the cache holds only another coin's link; the tap is expected to start no activity.
        new SharedPref(context()).putString("multiple_coin_data", "[{\"deepLink\":\"jalvabex://coins/solana\"}]");

        HomeScreen.tapRow(list, 0);
        await(() -> true);
        assertNull(shadowOf(context()).getNextStartedActivity());
    }
}
