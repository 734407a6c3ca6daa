/*
 * Binds the multiple_coin_list_widget layout, a LinearLayout root with a ListView and a loading
 * TextView. Both inflate overloads create the root and pass it to bind. bind checks listView and
 * then txtLoading by id; the first one missing stops the search and is named in the thrown
 * NullPointerException.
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

public final class MultipleCoinListWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtLoading;

  private MultipleCoinListWidgetBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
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
  public static MultipleCoinListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleCoinListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so adding to parent happens once, below, and only when
    // requested.
    View root = inflater.inflate(R.layout.multiple_coin_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleCoinListWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and jumps to the error path, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new MultipleCoinListWidgetBinding((LinearLayout) rootView, listView, txtLoading);
    }
    // If listView is found but txtLoading is not, id equals R.id.txtLoading here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
