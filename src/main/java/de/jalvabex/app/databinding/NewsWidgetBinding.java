/*
 * Binds the news_widget layout: a LinearLayout root with a ListView and a loading TextView, held
 * in final fields. inflate builds the root and delegates to bind. bind resolves listView before
 * txtLoading and constructs the binding only if both exist.
 */
package de.jalvabex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.jalvabex.app.R;

public final class NewsWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtLoading;

  private NewsWidgetBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.listView = listView;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, which keeps inflation and
    // attachment separate. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      // Searches the children of rootView. A null result means no view with this id lies below the
      // root.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new NewsWidgetBinding((LinearLayout) rootView, listView, txtLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
