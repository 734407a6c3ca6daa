/*
 * Service that the widget's list adapter binds to; it builds a NewsWidgetListFactory with the
 * application context.
 */
package de.jalvabex.app.widgets.newsWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class NewsWidgetViewsFactory extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new NewsWidgetListFactory(getApplicationContext(), intent);
    }

}
