// Stand-in for Capacitor's bridge: Capacitor's Android library can't be had here (see README).
package com.getcapacitor;

/**
 * One call of the web app: its data, and what the plugin resolved it with or rejected it for.
 */
public class PluginCall {
    private final JSObject data;
    private JSObject result;
    private String errorMessage;

    public PluginCall(JSObject data) {
        this.data = data;
    }

    /**
     * The string under key, or null where the call holds none.
     */
    public String getString(String key) {
        Object value = data.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public void resolve(JSObject result) {
        this.result = result;
    }

    public void reject(String message) {
        errorMessage = message;
    }

    public void reject(String message, String error) {
        reject(message + " " + error);
    }

    public JSObject getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
