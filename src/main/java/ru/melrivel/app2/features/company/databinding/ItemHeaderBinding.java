/*
 * Binds the item_header layout: an action button, an image view and two text views under a
 * ConstraintLayout root. inflate produces the tree and hands its root to bind. bind resolves each
 * child by id in a fixed order and returns them in final fields. A missing child stops binding at
 * the first absent id with a NullPointerException naming it, so later ids are not checked.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.company.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnAllVacancies;

  @NonNull
  public final AppCompatImageView ivLogoCompany;

  @NonNull
  public final AppCompatTextView tvSiteCompany;

  @NonNull
  public final AppCompatTextView tvTitleCompany;

  /**
   * Assigns the given views directly, with no lookup or validation; bind is the route that
   * guarantees they exist.
   */
  public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnAllVacancies, @NonNull AppCompatImageView ivLogoCompany,
      @NonNull AppCompatTextView tvSiteCompany, @NonNull AppCompatTextView tvTitleCompany) {
    this.rootView = rootView;
    this.btnAllVacancies = btnAllVacancies;
    this.ivLogoCompany = ivLogoCompany;
    this.tvSiteCompany = tvSiteCompany;
    this.tvTitleCompany = tvTitleCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root rather than parent, while a non-null
    // parent still provides layout params. attachToParent true then adds the root by hand, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves the id of the first missing view for the
    // message. Example: if btnAllVacancies is absent, the block exits at once with id equal to
    // R.id.btnAllVacancies.
    missingId: {
      id = R.id.btnAllVacancies;
      ActionButton btnAllVacancies = ViewBindings.findChildViewById(rootView, id);
      if (btnAllVacancies == null) {
        break missingId;
      }

      id = R.id.ivLogoCompany;
      AppCompatImageView ivLogoCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCompany == null) {
        break missingId;
      }

      id = R.id.tvSiteCompany;
      AppCompatTextView tvSiteCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCompany == null) {
        break missingId;
      }

      id = R.id.tvTitleCompany;
      AppCompatTextView tvTitleCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompany == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHeaderBinding((ConstraintLayout) rootView, btnAllVacancies, ivLogoCompany,
          tvSiteCompany, tvTitleCompany);
    }
    // The numeric id is turned into its full resource name, for example one ending in
    // id/tvSiteCompany.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
