/*
 * Binds the item_widget layout: a LinearLayout root holding an image and two text views, exposed
 * as final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by id in turn and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package de.jalvabex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.jalvabex.app.R;

public final class ItemWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageWidget;

  /**
   * The root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtWidget;

  private ItemWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageWidget,
      @NonNull LinearLayout parent, @NonNull TextView txtDate, @NonNull TextView txtWidget) {
    this.rootView = rootView;
    this.imageWidget = imageWidget;
    this.parent = parent;
    this.txtDate = txtDate;
    this.txtWidget = txtWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the root is added at most once.
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // with imageWidget found but txtDate absent, the message ends in the full resource name of
    // txtDate, and txtWidget is never looked up.
    missingId: {
      id = R.id.imageWidget;
      ImageView imageWidget = ViewBindings.findChildViewById(rootView, id);
      if (imageWidget == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, since the child search covers only views below
      // the root.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtWidget;
      TextView txtWidget = ViewBindings.findChildViewById(rootView, id);
      if (txtWidget == null) {
        break missingId;
      }

      return new ItemWidgetBinding((LinearLayout) rootView, imageWidget, parent, txtDate,
          txtWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
