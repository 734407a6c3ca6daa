/*
 * Wraps the views of the small single-coin widget layout so callers get typed references instead
 * of repeated lookups. Both inflate overloads build the layout from
 * R.layout.widget_single_coin_small and hand the root to bind. bind looks up each required child
 * by ID and throws, naming the missing ID's resource name, if any is absent. The root, which must
 * be a LinearLayout, is exposed both through getRoot and through the parent field.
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

public final class WidgetSingleCoinSmallBinding implements ViewBinding {
  @Nullable
  private final LinearLayout rootView;

  @Nullable
  public final TextView btnChangePercentageNegative;

  @Nullable
  public final TextView btnChangePercentagePositive;

  @Nullable
  public final ImageView imgCurrency;

  @Nullable
  public final ImageView imgGraph;

  @Nullable
  public final LinearLayout listView;

  /**
   * parent holds the root view itself, not a looked-up child; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout parent;

  @Nullable
  public final TextView txtCoinName;

  @Nullable
  public final TextView txtCoinPrice;

  @Nullable
  public final TextView txtCoinSymbol;

  @Nullable
  public final TextView txtLoading;

  /**
   * Only bind calls this, and only after every child lookup has succeeded.
   */
  private WidgetSingleCoinSmallBinding(@Nullable LinearLayout rootView,
      @Nullable TextView btnChangePercentageNegative,
      @Nullable TextView btnChangePercentagePositive, @Nullable ImageView imgCurrency,
      @Nullable ImageView imgGraph, @Nullable LinearLayout listView, @NonNull LinearLayout parent,
      @Nullable TextView txtCoinName, @Nullable TextView txtCoinPrice,
      @Nullable TextView txtCoinSymbol, @Nullable TextView txtLoading) {
    this.rootView = rootView;
    this.btnChangePercentageNegative = btnChangePercentageNegative;
    this.btnChangePercentagePositive = btnChangePercentagePositive;
    this.imgCurrency = imgCurrency;
    this.imgGraph = imgGraph;
    this.listView = listView;
    this.parent = parent;
    this.txtCoinName = txtCoinName;
    this.txtCoinPrice = txtCoinPrice;
    this.txtCoinSymbol = txtCoinSymbol;
    this.txtLoading = txtLoading;
  }

  @Override
  @Nullable
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSingleCoinSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSingleCoinSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand still lets the inflater use parent to build the
    // root's layout params, while the attach happens here; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.widget_single_coin_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSingleCoinSmallBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a check breaks out of the block it
    // names the view that was not found.
    int id;
    // Every lookup sits inside this labeled block; a full run returns from inside it, and only a
    // break reaches the throw below.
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
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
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

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new WidgetSingleCoinSmallBinding((LinearLayout) rootView,
          btnChangePercentageNegative, btnChangePercentagePositive, imgCurrency, imgGraph, listView,
          parent, txtCoinName, txtCoinPrice, txtCoinSymbol, txtLoading);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
