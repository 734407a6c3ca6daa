/*
 * Wraps the widgets' shared preferences file with typed reads that fall back to defaults, giving
 * widget code one place for coin names, currency and cached responses.
 */
package de.jalvabex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * All widget state shares one preferences file, "de.jalvabex.app.widgets".
 */
public class SharedPref {
    private SharedPreferences sharedPreferences;

    public SharedPref(Context context){
        sharedPreferences = context.getSharedPreferences("de.jalvabex.app.widgets", Context.MODE_PRIVATE);
    }

    public String getString(String key){
        // A missing key reads as an empty string, never as null.
        return sharedPreferences.getString(key,"");
    }

    public void putString(String key,String value){
        // commit() writes synchronously, so the value is saved before the callback that stored it
        // asks a widget to redraw.
        sharedPreferences.edit().putString(key,value).commit();
    }


    /**
     *
     * @return coin names pref
     */

    public String[] getMultipleCoinNames(){
        String coinNames[] = new String[3];

        // Slot coin-0 is also what getSingleCoinName reads, so the single and multiple widgets
        // share their first coin.
        coinNames[0] = sharedPreferences.getString("coin-0","bitcoin");
        coinNames[1] = sharedPreferences.getString("coin-1","ethereum");
        coinNames[2] = sharedPreferences.getString("coin-2","tether");

        Log.d("TAG", "getMultipleCoinNames: coin0 : "+coinNames[0]);
        Log.d("TAG", "getMultipleCoinNames: coin1 : "+coinNames[1]);
        Log.d("TAG", "getMultipleCoinNames: coin2 : "+coinNames[2]);

        return coinNames;
    }

    /**
     *
     * @return currency pref
     */

    public String getCurrency(){
        Log.d("TAG", "getCurrency: "+ sharedPreferences.getString("vs_currency","eur"));
        return sharedPreferences.getString("vs_currency","eur");
    }

    public String getSingleCoinName(){
        return sharedPreferences.getString("coin-0","bitcoin");
    }

}
