/*
 * Binds a tag layout of an image and a text label under a ConstraintLayout root, so callers can
 * set the tag's icon and name through typed fields. Both inflate overloads end in bind, which
 * finds ivTagImage and tvTagName once and throws if either is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrivel.app2.R;

public final class LayoutVacancyTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTagImage;

  @NonNull
  public final MaterialTextView tvTagName;

  private LayoutVacancyTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTagImage, @NonNull MaterialTextView tvTagName) {
    this.rootView = rootView;
    this.ivTagImage = ivTagImage;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because the view is attached by addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_vacancy_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivTagImage;
      // findViewById searches the root and its descendants; a view of another type under this id
      // would fail the cast on assignment with ClassCastException.
      AppCompatImageView ivTagImage = rootView.findViewById(id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      MaterialTextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      return new LayoutVacancyTagBinding((ConstraintLayout) rootView, ivTagImage, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
