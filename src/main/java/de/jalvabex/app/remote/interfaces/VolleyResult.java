/*
 * Callback that receives a request's result as one string.
 */
package de.jalvabex.app.remote.interfaces;

public interface VolleyResult {
    void onResult(String result);
}
