// Stand-in for Capacitor's bridge: Capacitor's Android library can't be had here (see README).
package com.getcapacitor;

import org.json.JSONObject;

/**
 * The data of a call and of its answer, as JSON.
 */
public class JSObject extends JSONObject {
}
