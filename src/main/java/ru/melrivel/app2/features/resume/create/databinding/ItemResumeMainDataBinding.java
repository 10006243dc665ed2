/*
 * Binds the item_resume_main_data layout: a ConstraintLayout root with a barrier, an arrow image
 * and six AppCompatTextViews for birthday, citizenship, city, phone, email and name. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up the eight children one after
 * another and builds the binding only if every one exists. The first missing view ends the lookups
 * with a NullPointerException that carries its resource name.
 */
package ru.melrivel.app2.features.resume.create.databinding;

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

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeMainDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvCitizenship;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Stores the views as given; only bind verifies they exist, so direct construction must pass
   * non-null views.
   */
  public ItemResumeMainDataBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierIcon,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvBirthday,
      @NonNull AppCompatTextView tvCitizenship, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvUserEmail,
      @NonNull AppCompatTextView tvUserName) {
    this.root = root;
    this.barrierIcon = barrierIcon;
    this.ivArrow = ivArrow;
    this.tvBirthday = tvBirthday;
    this.tvCitizenship = tvCitizenship;
    this.tvCity = tvCity;
    this.tvPhone = tvPhone;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout, not the parent, comes back for
    // bind's cast. The parent only shapes layout params, and attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resume_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeMainDataBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break reports exactly the view that
    // failed. For example, if tvPhone is absent, the five lookups before it succeed, the break
    // leaves id at R.id.tvPhone, and the message names tvPhone.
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

      id = R.id.tvBirthday;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not an AppCompatTextView fails with ClassCastException rather than the
      // missing-id error.
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCitizenship;
      AppCompatTextView tvCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tvCitizenship == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemResumeMainDataBinding((ConstraintLayout) rootView, barrierIcon, ivArrow,
          tvBirthday, tvCitizenship, tvCity, tvPhone, tvUserEmail, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
