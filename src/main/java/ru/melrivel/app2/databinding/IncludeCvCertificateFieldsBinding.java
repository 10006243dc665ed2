/*
 * Binds the include_cv_certificate_fields layout, a ConstraintLayout root that also serves as
 * certificateField, to a certificate RecyclerView and two separators. inflate builds the tree and
 * calls bind. bind searches the root's subtree for each id in turn and returns the binding only
 * when all three are found; otherwise it throws, naming the first absent id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvCertificateFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; both names reach the root.
   */
  @NonNull
  public final ConstraintLayout certificateField;

  @NonNull
  public final RecyclerView recyclerCertificate;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  private IncludeCvCertificateFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout certificateField, @NonNull RecyclerView recyclerCertificate,
      @NonNull View separatorOne, @NonNull View separatorTwo) {
    this.rootView = rootView;
    this.certificateField = certificateField;
    this.recyclerCertificate = recyclerCertificate;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCvCertificateFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvCertificateFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for root from the
    // parent, while still returning root itself for bind.
    View root = inflater.inflate(R.layout.include_cv_certificate_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvCertificateFieldsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Taken from the root with a cast rather than a lookup, so it never triggers a break. A root
      // of another type throws ClassCastException before any id is checked.
      ConstraintLayout certificateField = (ConstraintLayout) rootView;

      id = R.id.recycler_certificate;
      RecyclerView recyclerCertificate = rootView.findViewById(id);
      if (recyclerCertificate == null) {
        break missingId;
      }

      // The same id names appear in the about-me fields binding, but each search covers only the
      // root passed in.
      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      return new IncludeCvCertificateFieldsBinding((ConstraintLayout) rootView, certificateField,
          recyclerCertificate, separatorOne, separatorTwo);
    }
    // getResourceName yields the package:id/entry form, so a missing list shows as a name ending
    // in id/recycler_certificate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
