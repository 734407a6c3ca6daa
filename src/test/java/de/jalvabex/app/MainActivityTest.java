/*
 * Drives the CapacitorWidget plugin through activity.call, with a fresh MainActivity and bridge
 * for each test, and checks results against the SharedPreferences file that the call's group
 * names. setItem, getItem and removeItem answer with a results value, calls missing an argument
 * fail with an error message and write nothing, and reloadWidget sends one refresh broadcast per
 * coin widget to WidgetService.
 */
package de.jalvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web app's calls of the CapacitorWidget plugin, through the bridge that MainActivity starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * keysAndValues alternates keys and values; an odd count throws ArrayIndexOutOfBoundsException
     * when i + 1 runs past the end.
     */
    private PluginCall call(String method, String... keysAndValues) throws JSONException {
        JSObject data = new JSObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return activity.call("CapacitorWidget", method, data);
    }

    @Test
    public void setItemStoresInTheGroupsFileAndGetItemGivesItBack() throws JSONException {
        PluginCall set = call("setItem", "key", "coin-0", "value", "solana", "group", "de.jalvabex.app.widgets");
        assertTrue(set.getResult().getBoolean("results"));
        // SharedPref reads the same file, and its single coin name is the value stored under
        // coin-0.
        assertEquals("solana", new SharedPref(activity).getSingleCoinName());

        assertEquals("solana", call("getItem", "key", "coin-0", "group", "de.jalvabex.app.widgets")
                .getResult().getString("results"));
        // The group picks the preference file, so the same key in another group is not found and
        // results is JSON null.
        assertTrue(call("getItem", "key", "coin-0", "group", "other").getResult().isNull("results"));
    }

    @Test
    public void removeItemRemovesTheValue() throws JSONException {
        call("setItem", "key", "vs_currency", "value", "usd", "group", "prefs");
        assertTrue(call("removeItem", "key", "vs_currency", "group", "prefs").getResult().getBoolean("results"));
        // Read straight from the preference file to show that the key itself is gone.
        assertNull(activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("vs_currency", null));
    }

    @Test
    public void callsWithoutKeyValueOrGroupAreRejected() throws JSONException {
        assertEquals("Must provide key, value, and group.",
                call("setItem", "key", "coin-0", "group", "prefs").getErrorMessage());
        assertEquals("Must provide key and group.", call("getItem", "key", "coin-0").getErrorMessage());
        assertEquals("Must provide key and group.", call("removeItem", "group", "prefs").getErrorMessage());
        // The rejected setItem left the prefs file empty.
        assertTrue(activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void reloadWidgetAsksWidgetServiceForEachCoinWidget() throws JSONException {
        // Four broadcasts, all to WidgetService, in this order; the news widget is not among them.
        assertTrue(call("reloadWidget").getResult().getBoolean("results"));
        List<String> widgets = new ArrayList<>();
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            assertEquals(WidgetService.class.getName(), intent.getComponent().getClassName());
            widgets.add(intent.getStringExtra("widget"));
        }
        assertEquals(List.of(WidgetService.SINGLE_SMALL_COIN_WIDGET, WidgetService.SINGLE_LARGE_COIN_WIDGET,
                WidgetService.MULTIPLE_COIN_WIDGET, WidgetService.MULTIPLE_LARGE_COIN_WIDGET), widgets);
    }
}
