/*
 * Binds the item_company_verification_marker layout: three text views under a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind looks them up by id in the
 * order listMarker, tvDescription, tvTitle and keeps them in final fields. The first id that
 * cannot be found stops binding with a NullPointerException naming it.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyVerificationMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView listMarker;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemCompanyVerificationMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView listMarker, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.listMarker = listMarker;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyVerificationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyVerificationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root that bind expects. The later
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_verification_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyVerificationMarkerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; breaking out of this block skips the return and carries the
    // failing id to the throw below.
    missingId: {
      id = R.id.listMarker;
      AppCompatTextView listMarker = ViewBindings.findChildViewById(rootView, id);
      if (listMarker == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCompanyVerificationMarkerBinding((ConstraintLayout) rootView, listMarker,
          tvDescription, tvTitle);
    }
    // Example: if tvTitle is absent, both earlier lookups succeed and the message ends with
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
