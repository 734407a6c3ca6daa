/*
 * Places the small and the large single-coin widget and checks what they show. Unlike the list
 * widgets they fetch as soon as they are placed, so showing() polls with await until the coin name
 * appears, and their one alarm is the next refresh ten minutes after placing. The coin and
 * currency are the SharedPref values coin-0 and vs_currency, set before placing or before firing
 * the alarm; with neither stored, the widgets show Bitcoin in euros.
 */
package de.jalvabex.app;

import static de.jalvabex.app.HomeScreen.alarms;
import static de.jalvabex.app.HomeScreen.await;
import static de.jalvabex.app.HomeScreen.context;
import static de.jalvabex.app.HomeScreen.text;
import static de.jalvabex.app.HomeScreen.widgets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import de.jalvabex.app.widgets.SingleLargeCoinWidget;
import de.jalvabex.app.widgets.SingleSmallCoinWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The small and the large single-coin widget, placed on the home screen and refreshed by their
 * alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleCoinWidgetTest {

    @Before
    public void setUp() throws Exception {
        HomeScreen.setUp();
    }

    /** Waits until the widget shows the coin named name, and gives back its view. */
    private static View showing(int widgetId, String name) throws InterruptedException {
        // await fails with a timeout after ten seconds if the name never appears.
        await(() -> name.equals(text(widgets().getViewFor(widgetId), R.id.txtCoinName)));
        return widgets().getViewFor(widgetId);
    }

    @Test
    public void smallWidgetShowsCoin0AndItsTapOpensTheDeepLink() throws Exception {
        long placedAt = System.currentTimeMillis();
        int id = HomeScreen.place(SingleSmallCoinWidget.class, R.layout.widget_single_coin_small);
        View view = showing(id, "Bitcoin");

        assertEquals(View.GONE, view.findViewById(R.id.txtLoading).getVisibility());
        assertEquals("€58,880.00", text(view, R.id.txtCoinPrice));
        assertEquals("btc", text(view, R.id.txtCoinSymbol));
        assertEquals("+2.40%", text(view, R.id.btnChangePercentagePositive));
        // A rising coin shows its change in the positive button only, the falling case the
        // reverse.
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnChangePercentagePositive).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnChangePercentageNegative).getVisibility());
        assertNotNull(((ImageView) view.findViewById(R.id.imgCurrency)).getDrawable());
        assertNotNull(((ImageView) view.findViewById(R.id.imgGraph)).getDrawable());

        // The click's activity start is already recorded when performClick returns, so no looper
        // idling is needed before reading it.
        view.findViewById(R.id.parent).performClick();
        Intent opened = shadowOf(context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("jalvabex://coins/bitcoin", opened.getDataString());

        // Exactly one alarm, although the widget already fetched once on placing.
        assertEquals(1, alarms().getScheduledAlarms().size());
        HomeScreen.assertNextAlarm(placedAt, 600_000, WidgetService.SINGLE_SMALL_COIN_WIDGET);
    }

    @Test
    public void largeWidgetAlsoShowsMarketCapAndVolumeOfAFallingCoin() throws Exception {
        // Stored before placing, so the very first fetch is for ethereum.
        new SharedPref(context()).putString("coin-0", "ethereum");
        long placedAt = System.currentTimeMillis();
        int id = HomeScreen.place(SingleLargeCoinWidget.class, R.layout.widget_single_coin_large);
        View view = showing(id, "Ethereum");

        assertEquals("€2,852.00", text(view, R.id.txtCoinPrice));
        assertEquals("-1.20%", text(view, R.id.btnChangePercentageNegative));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnChangePercentageNegative).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnChangePercentagePositive).getVisibility());
        assertEquals("€340,400,000,000", text(view, R.id.txtMarketCapitalization));
        assertEquals("€12,880,000,000", text(view, R.id.txt24StdVolume));
        HomeScreen.assertNextAlarm(placedAt, 600_000, WidgetService.SINGLE_LARGE_COIN_WIDGET);
    }

    @Test
    public void theNextRefreshShowsAChangedCoinAndCurrency() throws Exception {
        int id = HomeScreen.place(SingleSmallCoinWidget.class, R.layout.widget_single_coin_small);
        showing(id, "Bitcoin");
        SharedPref prefs = new SharedPref(context());
        // Changed after the first fetch; only the next refresh, started by firing the alarm, picks
        // up solana and the dollar currency.
        prefs.putString("coin-0", "solana");
        prefs.putString("vs_currency", "usd");

        HomeScreen.fireNextAlarm();
        assertEquals("$145.00", text(showing(id, "Solana"), R.id.txtCoinPrice));
    }

    @Test
    public void aCoinTheApiDoesNotKnowLeavesBothWidgetsLoading() throws Exception {
        new SharedPref(context()).putString("coin-0", "dogecoin");
        int small = HomeScreen.place(SingleSmallCoinWidget.class, R.layout.widget_single_coin_small);
        int large = HomeScreen.place(SingleLargeCoinWidget.class, R.layout.widget_single_coin_large);

        // For a coin the API does not know, each widget still schedules its alarm, so waiting for
        // two alarms lets both placements finish before the loading views are checked.
        await(() -> alarms().getScheduledAlarms().size() == 2);
        for (int id : new int[] {small, large}) {
            assertEquals(View.VISIBLE, widgets().getViewFor(id).findViewById(R.id.txtLoading).getVisibility());
        }
    }

    @Test
    public void removingTheLastWidgetCancelsItsAlarm() throws Exception {
        int id = HomeScreen.place(SingleLargeCoinWidget.class, R.layout.widget_single_coin_large);
        showing(id, "Bitcoin");
        // Disabling the provider is expected to clear the one alarm it had.
        HomeScreen.removeLast(SingleLargeCoinWidget.class);
        await(() -> alarms().getScheduledAlarms().isEmpty());
    }
}
