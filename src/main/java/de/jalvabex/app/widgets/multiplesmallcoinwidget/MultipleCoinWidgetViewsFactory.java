/*
 * Hands each list-adapter request a new MultipleCoinWidgetListFactory on the application context,
 * which reads the stored coin data.
 */
package de.jalvabex.app.widgets.multiplesmallcoinwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MultipleCoinWidgetViewsFactory extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MultipleCoinWidgetListFactory(this.getApplicationContext(),
                intent);
    }
}
