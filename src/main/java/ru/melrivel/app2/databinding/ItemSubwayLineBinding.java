/*
 * Binds the item_subway_line layout: a ConstraintLayout root holding a TriStateCheckbox, a
 * CircleStackView, an ImageView and a TextView, each found by id. Both inflate overloads funnel
 * into bind, which checks the four children in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it. After construction, callers reach the views
 * through the public final fields and get the root from getRoot for attaching to a hierarchy.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.TriStateCheckbox;
import ru.melrivel.circlestack.CircleStackView;

public final class ItemSubwayLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TriStateCheckbox cbLineSelector;

  @NonNull
  public final CircleStackView csvSubwayLineColor;

  @NonNull
  public final ImageView ibSubwayLineExpand;

  @NonNull
  public final TextView tvSubwayLineName;

  public ItemSubwayLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriStateCheckbox cbLineSelector, @NonNull CircleStackView csvSubwayLineColor,
      @NonNull ImageView ibSubwayLineExpand, @NonNull TextView tvSubwayLineName) {
    this.rootView = rootView;
    this.cbLineSelector = cbLineSelector;
    this.csvSubwayLineColor = csvSubwayLineColor;
    this.ibSubwayLineExpand = ibSubwayLineExpand;
    this.tvSubwayLineName = tvSubwayLineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubwayLineBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the returned root is unattached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubwayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to produce layout params; attaching is left to the addView call so the
    // returned root is the item layout itself and never the parent.
    View root = inflater.inflate(R.layout.item_subway_line, parent, false);
    // When attachToParent is true, parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubwayLineBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups run in the order cbLineSelector, csvSubwayLineColor, ibSubwayLineExpand,
    // tvSubwayLineName and only the first missing one is reported; with both ibSubwayLineExpand
    // and tvSubwayLineName absent, the message names ibSubwayLineExpand.
    missingId: {
      id = R.id.cbLineSelector;
      // findChildViewById returns a generic type inferred from this declaration, so a view with
      // this id but of another class fails here with ClassCastException rather than yielding null.
      TriStateCheckbox cbLineSelector = ViewBindings.findChildViewById(rootView, id);
      if (cbLineSelector == null) {
        break missingId;
      }

      id = R.id.csvSubwayLineColor;
      CircleStackView csvSubwayLineColor = ViewBindings.findChildViewById(rootView, id);
      if (csvSubwayLineColor == null) {
        break missingId;
      }

      id = R.id.ibSubwayLineExpand;
      ImageView ibSubwayLineExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibSubwayLineExpand == null) {
        break missingId;
      }

      id = R.id.tvSubwayLineName;
      TextView tvSubwayLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubwayLineName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSubwayLineBinding((ConstraintLayout) rootView, cbLineSelector,
          csvSubwayLineColor, ibSubwayLineExpand, tvSubwayLineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
