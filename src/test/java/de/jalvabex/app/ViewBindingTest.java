/*
 * Inflates each generated view binding with the application's LayoutInflater, so a layout whose
 * views no longer match its binding fails here. For the main activity only the root type is
 * checked; for every other binding assertAllBound reads each public field by reflection and fails,
 * naming the field, when one is null.
 */
package de.jalvabex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.jalvabex.app.databinding.ActivityMainBinding;
import de.jalvabex.app.databinding.ItemWidgetBinding;
import de.jalvabex.app.databinding.LoadingViewBinding;
import de.jalvabex.app.databinding.MultipleCoinListWidgetBinding;
import de.jalvabex.app.databinding.NewsWidgetBinding;
import de.jalvabex.app.databinding.WidgetItemMultiCoinLargeBinding;
import de.jalvabex.app.databinding.WidgetItemMultiCoinSmallBinding;
import de.jalvabex.app.databinding.WidgetSingleCoinLargeBinding;
import de.jalvabex.app.databinding.WidgetSingleCoinSmallBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding inflates its layout and finds every view that it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    private static void assertAllBound(Object binding) throws IllegalAccessException {
        // getFields lists only public fields, which in a view binding are its view references.
        for (Field field : binding.getClass().getFields()) {
            assertNotNull(field.getName(), field.get(binding));
        }
    }

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws IllegalAccessException {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // assertSame on the class requires exactly CoordinatorLayout, not a subclass of it.
        assertSame(CoordinatorLayout.class, ActivityMainBinding.inflate(inflater).getRoot().getClass());
        assertAllBound(ItemWidgetBinding.inflate(inflater));
        assertAllBound(LoadingViewBinding.inflate(inflater));
        assertAllBound(MultipleCoinListWidgetBinding.inflate(inflater));
        assertAllBound(NewsWidgetBinding.inflate(inflater));
        assertAllBound(WidgetItemMultiCoinLargeBinding.inflate(inflater));
        assertAllBound(WidgetItemMultiCoinSmallBinding.inflate(inflater));
        assertAllBound(WidgetSingleCoinLargeBinding.inflate(inflater));
        assertAllBound(WidgetSingleCoinSmallBinding.inflate(inflater));
    }
}
