// Stand-in for Capacitor's bridge: Capacitor's Android library can't be had here (see README).
package com.getcapacitor;

import android.content.Context;

/**
 * Base of a plugin. The bridge hands it its activity as context, then calls load().
 */
public class Plugin {
    Context context;

    public Context getContext() {
        return context;
    }

    public void load() {
    }
}
