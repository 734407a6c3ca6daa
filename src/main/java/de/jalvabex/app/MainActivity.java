/*
 * Launches the Capacitor web app. The plugin is registered before super.onCreate so that the
 * bridge built there includes it.
 */
package de.jalvabex.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(CapacitorWidgetPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
