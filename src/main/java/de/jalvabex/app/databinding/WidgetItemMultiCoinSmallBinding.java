/*
 * Binds the widget_item_multi_coin_small layout, holding its LinearLayout root and the text and
 * image children that show a coin's change percentage, currency image, price and symbol. The
 * inflate methods build the root and pass it to bind. bind looks up five children by id in a fixed
 * order and constructs the binding only if all are present. The first missing one halts the search
 * and is named in a NullPointerException.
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

public final class WidgetItemMultiCoinSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangePercentageNegative;

  @NonNull
  public final TextView btnChangePercentagePositive;

  @NonNull
  public final ImageView imgCurrency;

  /**
   * Refers to the root LinearLayout, the same object returned by getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtCoinPrice;

  @NonNull
  public final TextView txtCoinSymbol;

  private WidgetItemMultiCoinSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChangePercentageNegative,
      @NonNull TextView btnChangePercentagePositive, @NonNull ImageView imgCurrency,
      @NonNull LinearLayout parent, @NonNull TextView txtCoinPrice, @NonNull TextView txtCoinSymbol
      ) {
    this.rootView = rootView;
    this.btnChangePercentageNegative = btnChangePercentageNegative;
    this.btnChangePercentagePositive = btnChangePercentagePositive;
    this.imgCurrency = imgCurrency;
    this.parent = parent;
    this.txtCoinPrice = txtCoinPrice;
    this.txtCoinSymbol = txtCoinSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemMultiCoinSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemMultiCoinSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.widget_item_multi_coin_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemMultiCoinSmallBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this label skips the constructor, and id then holds the id of the view whose
    // lookup returned null.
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

      // Taken from the root by cast rather than by lookup, since the child search covers only
      // views below the root.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.txtCoinPrice;
      TextView txtCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinPrice == null) {
        break missingId;
      }

      // Checked last: if only txtCoinSymbol is absent, the other four lookups succeed and the
      // message names txtCoinSymbol.
      id = R.id.txtCoinSymbol;
      TextView txtCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinSymbol == null) {
        break missingId;
      }

      return new WidgetItemMultiCoinSmallBinding((LinearLayout) rootView,
          btnChangePercentageNegative, btnChangePercentagePositive, imgCurrency, parent,
          txtCoinPrice, txtCoinSymbol);
    }
    // Converts the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
