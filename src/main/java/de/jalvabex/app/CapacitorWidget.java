/*
 * Stores, reads and removes string values in a named SharedPreferences file, and asks the coin
 * widgets to refresh; it is the native side of the JavaScript plugin. Each storage method checks
 * its arguments and turns a failure into a logged false or null instead of an exception.
 */
package de.jalvabex.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class CapacitorWidget {

    private final Context appContext;

    public CapacitorWidget(Context context) {
        this.appContext = context;
    }

    /**
     * The group is the preferences file name, so a write reaches widget state only when the group
     * names the file SharedPref reads. apply() saves in the background, so true means the edit was
     * queued, not that it is already on disk.
     */
    public boolean setItem(String key, String value,String group) {
        if (key == null || value == null || group == null) {
            Log.e("CapacitorWidget", "Key, value, or group cannot be null.");
            return false;
        }
        try {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(group, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
            return true;
        } catch (Exception e) {
            Log.e("CapacitorWidget", "Failed to set item in SharedPreferences", e);
            return false;
        }
    }

    /**
     * Returns null both when the key is absent and when the lookup fails.
     */
    public String getItem(String key,String group) {
        if (key == null || group == null) {
            Log.e("CapacitorWidget", "Key or group cannot be null.");
            return null;
        }
        try {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(group, Context.MODE_PRIVATE);
            return sharedPreferences.getString(key, null);
        } catch (Exception e) {
            Log.e("CapacitorWidget", "Failed to retrieve item from SharedPreferences", e);
            return null;
        }
    }

    public boolean removeItem(String key,String group) {
        if (key == null || group == null) {
            Log.e("CapacitorWidget", "Key or group cannot be null.");
            return false;
        }
        try {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(group, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
            return true;
        } catch (Exception e) {
            Log.e("CapacitorWidget", "Failed to remove item from SharedPreferences", e);
            return false;
        }
    }

    /**
     * Broadcasts to WidgetService once for each of the four coin widgets so each one refetches its
     * data; the news widget is not included. Always reports true, since sending is not checked.
     */
    public boolean reloadWidget() {
        sendBroadCastForWidgetUpdate(WidgetService.SINGLE_SMALL_COIN_WIDGET);
        sendBroadCastForWidgetUpdate(WidgetService.SINGLE_LARGE_COIN_WIDGET);
        sendBroadCastForWidgetUpdate(WidgetService.MULTIPLE_COIN_WIDGET);
        sendBroadCastForWidgetUpdate(WidgetService.MULTIPLE_LARGE_COIN_WIDGET);
        return true;
    }

    private void sendBroadCastForWidgetUpdate(String widgetName) {
        Intent widgetUpdateIntent = new Intent(appContext, WidgetService.class);
        widgetUpdateIntent.putExtra("widget",widgetName);
        this.appContext.sendBroadcast(widgetUpdateIntent);
    }
}
