/*
 * Binds a resume list row, keeping references to an avatar card and image, an info icon, a
 * selection radio button, and salary and title texts. Both inflate overloads inflate the layout
 * and pass the root to bind. bind checks six children by id in a fixed order and casts the root
 * itself for the root field. The first child it cannot find ends bind with an exception naming
 * that id. The finished binding exposes the root through getRoot and every child through its
 * public final field.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.melrivel.app2.R;

public final class ItemCvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView avaContainer;

  @NonNull
  public final ImageView imageViewCvAvatar;

  @NonNull
  public final ImageView imageViewCvInfo;

  @NonNull
  public final MaterialRadioButton radioButtonChecked;

  /**
   * Same object as rootView. The root carries this id, so bind casts the root instead of searching
   * for it, because the child lookup does not examine the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewCvSalary;

  @NonNull
  public final TextView textViewCvTitle;

  public ItemCvBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avaContainer,
      @NonNull ImageView imageViewCvAvatar, @NonNull ImageView imageViewCvInfo,
      @NonNull MaterialRadioButton radioButtonChecked, @NonNull ConstraintLayout root,
      @NonNull TextView textViewCvSalary, @NonNull TextView textViewCvTitle) {
    this.rootView = rootView;
    this.avaContainer = avaContainer;
    this.imageViewCvAvatar = imageViewCvAvatar;
    this.imageViewCvInfo = imageViewCvInfo;
    this.radioButtonChecked = radioButtonChecked;
    this.root = root;
    this.textViewCvSalary = textViewCvSalary;
    this.textViewCvTitle = textViewCvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The result is not attached to anything and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView step, taken only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, and the first miss wins. For example, if both
    // imageView_cv_info and textView_cv_title are absent, id holds imageView_cv_info when the
    // block breaks, and that is the name reported.
    missingId: {
      id = R.id.ava_container;
      CardView avaContainer = ViewBindings.findChildViewById(rootView, id);
      if (avaContainer == null) {
        break missingId;
      }

      id = R.id.imageView_cv_avatar;
      ImageView imageViewCvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCvAvatar == null) {
        break missingId;
      }

      id = R.id.imageView_cv_info;
      ImageView imageViewCvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCvInfo == null) {
        break missingId;
      }

      id = R.id.radioButton_checked;
      MaterialRadioButton radioButtonChecked = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonChecked == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a ConstraintLayout therefore passes
      // the first four checks and then throws ClassCastException before the salary and title
      // lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView_cv_salary;
      TextView textViewCvSalary = ViewBindings.findChildViewById(rootView, id);
      if (textViewCvSalary == null) {
        break missingId;
      }

      id = R.id.textView_cv_title;
      TextView textViewCvTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCvTitle == null) {
        break missingId;
      }

      return new ItemCvBinding((ConstraintLayout) rootView, avaContainer, imageViewCvAvatar,
          imageViewCvInfo, radioButtonChecked, root, textViewCvSalary, textViewCvTitle);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
