/*
 * Exposes CapacitorWidget to the web layer as the plugin named CapacitorWidget. Each method reads
 * its arguments from the call, rejects if one is missing, delegates to the instance created in
 * load(), and resolves with the outcome under a "results" key. An exception becomes a rejection
 * plus a severe log entry.
 */
package de.jalvabex.app;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.logging.Logger;

@CapacitorPlugin(name = "CapacitorWidget")
public class CapacitorWidgetPlugin extends Plugin {

    private static final Logger LOGGER = Logger.getLogger(CapacitorWidgetPlugin.class.getName());
    private CapacitorWidget implementation;

    /**
     * Runs when the bridge loads the plugin. If construction fails, implementation stays null, and
     * each later method throws inside its try, which rejects the call.
     */
    @Override
    public void load() {
        try {
            implementation = new CapacitorWidget(getContext());
        } catch (Exception e) {
            LOGGER.severe("Error initializing CapacitorWidget: " + e.getMessage());
        }
    }

    @PluginMethod
    public void setItem(PluginCall call) {
        String key = call.getString("key");
        String value = call.getString("value");
        String group = call.getString("group");

        // Checking here lets the call reject with a clear message. CapacitorWidget repeats the
        // check, so a false result can only come from a preferences failure.
        if (key == null || value == null || group == null) {
            call.reject("Must provide key, value, and group.");
            return;
        }

        try {
            boolean results = implementation.setItem(key, value,group);
            JSObject result = new JSObject();
            result.put("results", results);
            call.resolve(result);
        } catch (Exception e) {
            call.reject("Failed to set item due to an internal error.", e.toString());
            LOGGER.severe("Set item error: " + e.getMessage());
        }
    }

    @PluginMethod
    public void getItem(PluginCall call) {
        String key = call.getString("key");
        String group = call.getString("group");

        if (key == null || group == null) {
            call.reject("Must provide key and group.");
            return;
        }

        try {
            // A key that was never stored resolves successfully with the null that getItem
            // returns, so JavaScript sees an empty result, not an error.
            String item = implementation.getItem(key,group);
            JSObject result = new JSObject();
            result.put("results", item);
            call.resolve(result);
        } catch (Exception e) {
            call.reject("Failed to get item due to an internal error.", e.toString());
            LOGGER.severe("Get item error: " + e.getMessage());
        }
    }

    @PluginMethod
    public void removeItem(PluginCall call) {
        String key = call.getString("key");
        String group = call.getString("group");
        if (key == null || group == null) {
            call.reject("Must provide key and group.");
            return;
        }

        try {
            boolean results = implementation.removeItem(key,group);
            JSObject result = new JSObject();
            result.put("results", results);
            call.resolve(result);
        } catch (Exception e) {
            call.reject("Failed to remove item due to an internal error.", e.toString());
            LOGGER.severe("Remove item error: " + e.getMessage());
        }
    }

    @PluginMethod
    public void reloadWidget(PluginCall call) {
        try {
            // Needs no arguments. The broadcasts go out before the call resolves, but the widgets
            // redraw later, once WidgetService's fetches answer.
            boolean results = implementation.reloadWidget();
            JSObject result = new JSObject();
            result.put("results", results);
            call.resolve(result);
        } catch (Exception e) {
            call.reject("Failed to reload widget due to an internal error.", e.toString());
            LOGGER.severe("Reload widget error: " + e.getMessage());
        }
    }
}
