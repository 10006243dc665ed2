/*
 * Binds the layout_vacancy_tag layout, a ConstraintLayout root, to its tag image and tag name
 * views. Inflation always returns the layout root and passes it through bind, which finds
 * ivTagImage and then tvTagName by id. A missing view ends the labelled block and becomes a
 * NullPointerException naming that view.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrivel.app2.components.ui.R;

/**
 * Use the {@link #inflate} method to create an instance of this class instead of calling
 * {@link #LayoutVacancyTagBinding} directly.
 */
public final class LayoutVacancyTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTagImage;

  @NonNull
  public final MaterialTextView tvTagName;

  public LayoutVacancyTagBinding(@NonNull ConstraintLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root; attachment is done
    // separately. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_vacancy_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTagImage;
      // A null result here sends control past the constructor call to the exception below the
      // block.
      AppCompatImageView ivTagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      MaterialTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Casting the root assumes it is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutVacancyTagBinding((ConstraintLayout) rootView, ivTagImage, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
