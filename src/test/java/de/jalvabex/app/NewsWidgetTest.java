/*
 * Follows one news widget from placing to removal: it stays loading with its first refresh five
 * seconds out, and after that alarm fires it shows rows and schedules the next refresh fifteen
 * minutes after the fire. Rows come from NewsWidgetViewsFactory through HomeScreen.bindList; a row
 * tap opens the item's link as a browsable ACTION_VIEW.
 */
package de.jalvabex.app;

import static de.jalvabex.app.HomeScreen.alarms;
import static de.jalvabex.app.HomeScreen.await;
import static de.jalvabex.app.HomeScreen.context;
import static de.jalvabex.app.HomeScreen.text;
import static de.jalvabex.app.HomeScreen.widgets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import de.jalvabex.app.widgets.newsWidget.NewsWidget;
import de.jalvabex.app.widgets.newsWidget.NewsWidgetViewsFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news widget: loading until its first alarm, then the five newest items, each opening its
 * article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {

    @Before
    public void setUp() throws Exception {
        HomeScreen.setUp();
    }

    @Test
    public void showsTheFiveNewestItemsAndARowTapOpensItsArticle() throws Exception {
        // Taken before placing so the first alarm's set time can be bounded by it.
        long placedAt = System.currentTimeMillis();
        int id = HomeScreen.place(NewsWidget.class, R.layout.news_widget);
        assertEquals(View.VISIBLE, widgets().getViewFor(id).findViewById(R.id.txtLoading).getVisibility());
        HomeScreen.assertNextAlarm(placedAt, 5_000, WidgetService.WIDGET_NEWS);

        long firedAt = System.currentTimeMillis();
        HomeScreen.fireNextAlarm();
        await(() -> widgets().getViewFor(id).findViewById(R.id.txtLoading).getVisibility() == View.GONE);
        HomeScreen.assertNextAlarm(firedAt, 900_000, WidgetService.WIDGET_NEWS);

        ListView list = HomeScreen.bindList(id, NewsWidgetViewsFactory.class);
        // The news cache keeps five items, so five rows are laid out.
        assertEquals(5, list.getChildCount());
        assertEquals("Bitcoin holds above 60,000 dollars", text(list.getChildAt(0), R.id.txtWidget));
        assertEquals("2026-12-12", text(list.getChildAt(4), R.id.txtDate));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imageWidget)).getDrawable());

        HomeScreen.tapRow(list, 1);
        // Idles the main looper so the tap's activity start is recorded before it is read.
        await(() -> true);
        Intent opened = shadowOf(context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://news.example/articles/ethereum-upgrade", opened.getDataString());

        HomeScreen.removeLast(NewsWidget.class);
        // Disabling the last widget is expected to cancel its pending alarm.
        await(() -> alarms().getScheduledAlarms().isEmpty());
    }
}
