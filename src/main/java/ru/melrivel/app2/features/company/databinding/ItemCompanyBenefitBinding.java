/*
 * Binds item_company_benefit: a ConstraintLayout root with a logo image, title and description
 * texts, and a Barrier. inflate produces the tree and passes it to bind. bind looks up the four
 * children by id in field order and builds the holder only when every lookup succeeds. Otherwise
 * it throws with the resource name of the first absent id.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyBenefitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Barrier only positions other views, yet bind still requires one with this id, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierLogo;

  @NonNull
  public final AppCompatImageView ivBenefitLogo;

  @NonNull
  public final AppCompatTextView tvBenefitDescription;

  @NonNull
  public final AppCompatTextView tvBenefitTitle;

  public ItemCompanyBenefitBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierLogo,
      @NonNull AppCompatImageView ivBenefitLogo, @NonNull AppCompatTextView tvBenefitDescription,
      @NonNull AppCompatTextView tvBenefitTitle) {
    this.root = root;
    this.barrierLogo = barrierLogo;
    this.ivBenefitLogo = ivBenefitLogo;
    this.tvBenefitDescription = tvBenefitDescription;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the inflated layout root rather than
    // the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is looked up first, so a layout missing both it and a text view reports
      // barrierLogo.
      id = R.id.barrierLogo;
      Barrier barrierLogo = ViewBindings.findChildViewById(rootView, id);
      if (barrierLogo == null) {
        break missingId;
      }

      id = R.id.ivBenefitLogo;
      AppCompatImageView ivBenefitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLogo == null) {
        break missingId;
      }

      id = R.id.tvBenefitDescription;
      AppCompatTextView tvBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      AppCompatTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      // All four children were found. The cast then requires the root to be a ConstraintLayout, or
      // it throws ClassCastException.
      return new ItemCompanyBenefitBinding((ConstraintLayout) rootView, barrierLogo, ivBenefitLogo,
          tvBenefitDescription, tvBenefitTitle);
    }
    // id here is the one whose lookup returned null, because each id is assigned just before its
    // lookup and the block exits at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
