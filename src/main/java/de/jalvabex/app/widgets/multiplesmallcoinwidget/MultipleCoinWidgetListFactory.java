/*
 * Supplies the rows of the small coin widget's list from the JSON stored under
 * "multiple_coin_data". The constructor and onDataSetChanged both parse that string with Gson into
 * itemList, falling back to an empty list when it is empty, and getCount and getViewAt read that
 * list. getViewAt fills one row per coin, choosing the row layout by isFullWidth. It also attaches
 * a fill-in intent carrying the coin's deepLink under "str", which the provider's tap template
 * turns into a broadcast.
 */
package de.jalvabex.app.widgets.multiplesmallcoinwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.jalvabex.app.ImageHelper;
import de.jalvabex.app.R;
import de.jalvabex.app.SharedPref;
import de.jalvabex.app.model.Coin;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleCoinWidgetListFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Static and false here, so rows use the small layout and the block in getViewAt that sets
     * name, chart, market cap and volume is skipped.
     */
    protected static Boolean isFullWidth = false;
    private final String TAG = "MultipleCoinWidgetListFactory";

    private SharedPref sharedPreferences;
    private Context context = null;
    private List<Coin> itemList = null;

    public MultipleCoinWidgetListFactory(Context context, Intent intent) {
        Log.d(TAG, "MultipleCoinWidgetListFactory");
        this.context = context;
        sharedPreferences = new SharedPref(context);
        String response = sharedPreferences.getString("multiple_coin_data");
        if(!response.isEmpty()) {
            itemList = parseJsonResponse(response);
        }
        else{
            itemList = new ArrayList<>();
        }
    }
    private List<Coin> parseJsonResponse(String jsonStr) {
        Log.d(TAG,"parseJsonResponse");
        Type listType = new TypeToken<List<Coin>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, listType);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate()");
    }

    @Override
    public void onDataSetChanged() {
        // Runs after the provider calls notifyAppWidgetViewDataChanged, so the list is reparsed
        // and rows follow the latest stored JSON.
        Log.d(TAG, "onDataSetChanged()");
        sharedPreferences = new SharedPref(context);
        String response = sharedPreferences.getString("multiple_coin_data");
        if(!response.isEmpty()) {
            itemList = parseJsonResponse(response);
        }
        else{
            itemList = new ArrayList<>();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        Log.d(TAG, "getCount() = " + itemList.size());
        return itemList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Out-of-range positions give null instead of an IndexOutOfBoundsException, e.g. position
        // 5 when five coins are stored.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        Coin item = itemList.get(position);
        Log.d(TAG, "getViewAt: " + item);
        RemoteViews rv = new RemoteViews(context.getPackageName(), isFullWidth ? R.layout.widget_item_multi_coin_large:R.layout.widget_item_multi_coin_small);
        rv.setTextViewText(R.id.txtCoinPrice,item.current_price);
        rv.setTextViewText(R.id.txtCoinSymbol,item.symbol);

        String color = item.color;
        // Only the exact string "green" shows the positive badge and hides the negative one; any
        // other value does the reverse. Both badges get the same percentage text, so only
        // visibility differs.
        rv.setViewVisibility(R.id.btnChangePercentageNegative, color.equals("green") ? View.GONE : View.VISIBLE);
        rv.setViewVisibility(R.id.btnChangePercentagePositive, color.equals("green") ? View.VISIBLE : View.GONE);
        rv.setTextViewText(R.id.btnChangePercentageNegative, item.price_change_percentage_24h);
        rv.setTextViewText(R.id.btnChangePercentagePositive, item.price_change_percentage_24h);
        Bitmap bitmapImage = ImageHelper.decodeBase64ToBitmap(item.image_base64);
        // When decoding gives null the image view keeps whatever the layout supplies.
        if(bitmapImage != null)
            rv.setImageViewBitmap(R.id.imgCurrency,bitmapImage);
        if (isFullWidth) {
            rv.setTextViewText(R.id.txtCoinName,item.name);
            rv.setTextViewText(R.id.txtCoinPrice,item.current_price);
            bitmapImage = ImageHelper.decodeBase64ToBitmap(item.chart_base64);
            if(bitmapImage != null)
                rv.setImageViewBitmap(R.id.imgGraph,bitmapImage);
            rv.setTextViewText(R.id.txtMarketCapitalization,item.market_cap);
            rv.setTextViewText(R.id.txt24StdVolume,item.volume_24h);
        }
        Bundle b = new Bundle();
        // MultipleSmallCoinWidget.onReceive reads this "str" key; setting it on R.id.parent makes
        // the whole row clickable.
        b.putString("str", item.deepLink);
        Intent i = new Intent();
        i.putExtras(b);
        rv.setOnClickFillInIntent(R.id.parent, i);
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(context.getPackageName(), R.layout.loading_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and hasStableIds is false, so a reordered stored list is treated as
        // new rows.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
