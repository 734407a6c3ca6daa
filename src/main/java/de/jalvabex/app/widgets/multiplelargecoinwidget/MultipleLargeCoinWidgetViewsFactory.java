/*
 * Hands each list-adapter request a new MultipleLargeCoinWidgetListFactory on the application
 * context, which reads the stored coin data.
 */
package de.jalvabex.app.widgets.multiplelargecoinwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MultipleLargeCoinWidgetViewsFactory extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MultipleLargeCoinWidgetListFactory(this.getApplicationContext(),
                intent);
    }
}
