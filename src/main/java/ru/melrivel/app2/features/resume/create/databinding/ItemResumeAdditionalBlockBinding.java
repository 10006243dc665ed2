/*
 * Holds typed references to the views of the item_resume_additional_block layout: a
 * ConstraintLayout root with a barrier, an arrow image and five text views. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each child by id and returns
 * a binding only when all seven are found; otherwise it throws NullPointerException naming the
 * first absent id. The fields are final and set once in the constructor, so a binding keeps
 * pointing at the tree it was bound to.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeAdditionalBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvAboutYourself;

  @NonNull
  public final TextView tvCertificates;

  @NonNull
  public final TextView tvDriverLicense;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvPortfolio;

  /**
   * Stores the views exactly as given; the presence checks happen only in bind, so building a
   * binding directly skips them.
   */
  public ItemResumeAdditionalBlockBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView tvAboutYourself, @NonNull TextView tvCertificates,
      @NonNull TextView tvDriverLicense, @NonNull TextView tvLanguages,
      @NonNull TextView tvPortfolio) {
    this.root = root;
    this.barrierIcon = barrierIcon;
    this.ivArrow = ivArrow;
    this.tvAboutYourself = tvAboutYourself;
    this.tvCertificates = tvCertificates;
    this.tvDriverLicense = tvDriverLicense;
    this.tvLanguages = tvLanguages;
    this.tvPortfolio = tvPortfolio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeAdditionalBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the XML root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeAdditionalBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that bind receives the layout's own root rather than the
    // parent. The parent, if given, only supplies layout params, and attaching happens separately
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_additional_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeAdditionalBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup breaks out with id still naming that view.
    // For example, if tvCertificates is absent, the three earlier lookups succeed and the
    // exception names tvCertificates.
    missingId: {
      id = R.id.barrierIcon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAboutYourself;
      TextView tvAboutYourself = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutYourself == null) {
        break missingId;
      }

      id = R.id.tvCertificates;
      TextView tvCertificates = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificates == null) {
        break missingId;
      }

      id = R.id.tvDriverLicense;
      TextView tvDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicense == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tvPortfolio;
      TextView tvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemResumeAdditionalBlockBinding((ConstraintLayout) rootView, barrierIcon, ivArrow,
          tvAboutYourself, tvCertificates, tvDriverLicense, tvLanguages, tvPortfolio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
