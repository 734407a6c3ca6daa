/*
 * Binds the widget_item_multi_coin_large layout, giving typed access to its LinearLayout root and
 * its text and image children. inflate inflates the layout unattached, optionally adds it to a
 * parent, then calls bind. bind resolves seven children one at a time by id, in a fixed order, and
 * builds the binding only when each is found. The first missing one ends the search and is
 * reported by resource name in a NullPointerException.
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

public final class WidgetItemMultiCoinLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangePercentageNegative;

  @NonNull
  public final TextView btnChangePercentagePositive;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgGraph;

  /**
   * The same object as rootView; bind sets it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtCoinName;

  @NonNull
  public final TextView txtCoinPrice;

  @NonNull
  public final TextView txtCoinSymbol;

  private WidgetItemMultiCoinLargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChangePercentageNegative,
      @NonNull TextView btnChangePercentagePositive, @NonNull ImageView imgCurrency,
      @NonNull ImageView imgGraph, @NonNull LinearLayout parent, @NonNull TextView txtCoinName,
      @NonNull TextView txtCoinPrice, @NonNull TextView txtCoinSymbol) {
    this.rootView = rootView;
    this.btnChangePercentageNegative = btnChangePercentageNegative;
    this.btnChangePercentagePositive = btnChangePercentagePositive;
    this.imgCurrency = imgCurrency;
    this.imgGraph = imgGraph;
    this.parent = parent;
    this.txtCoinName = txtCoinName;
    this.txtCoinPrice = txtCoinPrice;
    this.txtCoinSymbol = txtCoinSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemMultiCoinLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemMultiCoinLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so addView below is the only attachment and runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_item_multi_coin_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemMultiCoinLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view. For
    // example, if the first four are found and txtCoinName is absent, the message names
    // txtCoinName and the last two are never looked up.
    missingId: {
      id = R.id.btnChangePercentageNegative;
      TextView btnChangePercentageNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePercentageNegative == null) {
        break missingId;
      }

      id = R.id.btnChangePercentagePositive;
      TextView btnChangePercentagePositive = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePercentagePositive == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.imgGraph;
      ImageView imgGraph = ViewBindings.findChildViewById(rootView, id);
      if (imgGraph == null) {
        break missingId;
      }

      // Needs no lookup or null check: it is the root itself, which the child search would not
      // match.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.txtCoinName;
      TextView txtCoinName = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinName == null) {
        break missingId;
      }

      id = R.id.txtCoinPrice;
      TextView txtCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinPrice == null) {
        break missingId;
      }

      id = R.id.txtCoinSymbol;
      TextView txtCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinSymbol == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so parent and rootView end up as the
      // same object.
      return new WidgetItemMultiCoinLargeBinding((LinearLayout) rootView,
          btnChangePercentageNegative, btnChangePercentagePositive, imgCurrency, imgGraph, parent,
          txtCoinName, txtCoinPrice, txtCoinSymbol);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
