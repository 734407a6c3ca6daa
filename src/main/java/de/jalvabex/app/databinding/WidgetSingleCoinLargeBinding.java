/*
 * Binds the widget_single_coin_large layout, exposing the root and its text, image and nested
 * layout children as final fields. inflate inflates the layout unattached, optionally adds it to a
 * parent, and calls bind. bind resolves eleven children by id in a fixed order, checking each for
 * null before moving to the next. It constructs the binding only when all eleven are present; the
 * first missing id is reported in a NullPointerException, and later ones are not checked.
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

public final class WidgetSingleCoinLargeBinding implements ViewBinding {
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
   * Typed as LinearLayout, not ListView, so callers get a LinearLayout from this field and the
   * lookup in bind infers that type.
   */
  @NonNull
  public final LinearLayout listView;

  /**
   * The root LinearLayout, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txt24StdVolume;

  @NonNull
  public final TextView txtCoinName;

  @NonNull
  public final TextView txtCoinPrice;

  @NonNull
  public final TextView txtCoinSymbol;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtMarketCapitalization;

  private WidgetSingleCoinLargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChangePercentageNegative,
      @NonNull TextView btnChangePercentagePositive, @NonNull ImageView imgCurrency,
      @NonNull ImageView imgGraph, @NonNull LinearLayout listView, @NonNull LinearLayout parent,
      @NonNull TextView txt24StdVolume, @NonNull TextView txtCoinName,
      @NonNull TextView txtCoinPrice, @NonNull TextView txtCoinSymbol,
      @NonNull TextView txtLoading, @NonNull TextView txtMarketCapitalization) {
    this.rootView = rootView;
    this.btnChangePercentageNegative = btnChangePercentageNegative;
    this.btnChangePercentagePositive = btnChangePercentagePositive;
    this.imgCurrency = imgCurrency;
    this.imgGraph = imgGraph;
    this.listView = listView;
    this.parent = parent;
    this.txt24StdVolume = txt24StdVolume;
    this.txtCoinName = txtCoinName;
    this.txtCoinPrice = txtCoinPrice;
    this.txtCoinSymbol = txtCoinSymbol;
    this.txtLoading = txtLoading;
    this.txtMarketCapitalization = txtMarketCapitalization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSingleCoinLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSingleCoinLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater. With true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.widget_single_coin_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSingleCoinLargeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the failed view. For
    // example, if txtLoading is absent, the nine lookups before it succeed,
    // txtMarketCapitalization is never looked up, and the message names txtLoading.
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

      id = R.id.listView;
      // The generic lookup infers LinearLayout here, so if the view with this id is another type
      // the assignment throws ClassCastException.
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Set from the root itself instead of a child lookup, so it has no null check.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.txt24StdVolume;
      TextView txt24StdVolume = ViewBindings.findChildViewById(rootView, id);
      if (txt24StdVolume == null) {
        break missingId;
      }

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

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtMarketCapitalization;
      TextView txtMarketCapitalization = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketCapitalization == null) {
        break missingId;
      }

      // All eleven looked-up views are non-null here, matching the @NonNull fields.
      return new WidgetSingleCoinLargeBinding((LinearLayout) rootView,
          btnChangePercentageNegative, btnChangePercentagePositive, imgCurrency, imgGraph, listView,
          parent, txt24StdVolume, txtCoinName, txtCoinPrice, txtCoinSymbol, txtLoading,
          txtMarketCapitalization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name from getResourceName, in the package:id/name
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
