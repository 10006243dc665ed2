/*
 * Binds item_company_condition_indicator_button: a ConstraintLayout root holding a Barrier, an
 * indicator view, an ImageView and two text views. Both inflate overloads converge on bind. bind
 * checks five ids in a fixed order and returns a holder only when every one resolves. The first
 * null lookup exits the labeled block, and the exception reports that id's resource name.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyConditionIndicatorButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrierButtonNext;

  /**
   * Declared as plain View, so any view class with this id passes the lookup, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View ivIndicator;

  /**
   * Typed as ImageView rather than an AppCompat subclass, so any ImageView subclass in the layout
   * satisfies it.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final AppCompatTextView tvNumberIndicators;

  public ItemCompanyConditionIndicatorButtonBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierButtonNext, @NonNull View ivIndicator, @NonNull ImageView ivNext,
      @NonNull AppCompatTextView tvCondition, @NonNull AppCompatTextView tvNumberIndicators) {
    this.root = root;
    this.barrierButtonNext = barrierButtonNext;
    this.ivIndicator = ivIndicator;
    this.ivNext = ivNext;
    this.tvCondition = tvCondition;
    this.tvNumberIndicators = tvNumberIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyConditionIndicatorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyConditionIndicatorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView means the returned root is the layout's own
    // root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_company_condition_indicator_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyConditionIndicatorButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrierButtonNext, ivIndicator, ivNext, tvCondition, tvNumberIndicators. If
    // tvCondition and tvNumberIndicators are both missing, only tvCondition is reported.
    missingId: {
      id = R.id.barrierButtonNext;
      Barrier barrierButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtonNext == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      View ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      AppCompatTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvNumberIndicators;
      AppCompatTextView tvNumberIndicators = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberIndicators == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemCompanyConditionIndicatorButtonBinding((ConstraintLayout) rootView,
          barrierButtonNext, ivIndicator, ivNext, tvCondition, tvNumberIndicators);
    }
    // id still holds the failing lookup, and getResourceName expands it to the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
