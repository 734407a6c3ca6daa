/*
 * Supplies the rows of the widget list. It parses the JSON stored under "data" with Gson into
 * Widget items, both when it is built and in onDataSetChanged, which runs after NewsWidget calls
 * notifyAppWidgetViewDataChanged. Each row shows the item's title and date, and an image decoded
 * from Base64 when one is present. Each row also carries a fill-in intent whose "str" extra holds
 * the deep link that NewsWidget.onReceive opens.
 */
package de.jalvabex.app.widgets.newsWidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.jalvabex.app.ImageHelper;
import de.jalvabex.app.R;
import de.jalvabex.app.SharedPref;
import de.jalvabex.app.model.Widget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsWidgetListFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;
    private List<Widget> itemList;
    private SharedPref sharedPreferences;


    public NewsWidgetListFactory(Context context, Intent intent) {
        this.context = context;
        sharedPreferences = new SharedPref(context);

        String jsonResponse = sharedPreferences.getString("data");

        // An empty string means nothing is cached, so the list is empty and getCount returns 0.
        if (!jsonResponse.isEmpty()){
            itemList = parseJsonResponse(jsonResponse);
        }
        else{
            itemList = new ArrayList<>();
        }
    }

    private List<Widget> parseJsonResponse(String jsonResponse) {
        // Json statischer TypeT
        Type listType = new TypeToken<List<Widget>>() {}.getType();
        return new Gson().fromJson(jsonResponse, listType);
    }

    public void onCreate(){

        Log.d("AppWidget", "onCreate: ");
    }

    @Override
    public void onDataSetChanged()
    {
        Log.d("AppWidget", "onDataSetChanged: ");
        // A fresh SharedPref is created so that the value saved since the last load is read.
        sharedPreferences = new SharedPref(context);

        String jsonResponse = sharedPreferences.getString("data");

        if (!jsonResponse.isEmpty()){
            itemList = parseJsonResponse(jsonResponse);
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
        return itemList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // Out-of-range positions yield null instead of an IndexOutOfBoundsException.
        if (position < 0 || position >= getCount()) {
            return null;
        }

        Widget currentItem = itemList.get(position);

        RemoteViews rowView = new RemoteViews(context.getPackageName(), R.layout.item_widget);
        rowView.setTextViewText(R.id.txtWidget, currentItem.getTitle());
        rowView.setTextViewText(R.id.txtDate, currentItem.getDate());

        Bundle extras = new Bundle();
        // The key "str" must match the key that NewsWidget.onReceive reads.
        extras.putString("str", currentItem.getDeepLink());

        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);

        // This intent is merged into the PendingIntent template that NewsWidget sets on the list
        // view.
        rowView.setOnClickFillInIntent(R.id.parent, fillInIntent);

        // The image name field holds Base64 image data; when it is empty, the image view keeps its
        // layout default.
        if(!currentItem.getImageName().isEmpty())
        {
            Bitmap decodeBitmap = ImageHelper.decodeBase64ToBitmap(currentItem.getImageName());
            rowView.setImageViewBitmap(R.id.imageWidget, decodeBitmap);
        }

        return rowView;
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the item id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Shown in place of a row until getViewAt returns it.
        return new RemoteViews(context.getPackageName(), R.layout.loading_view);
    }

}
