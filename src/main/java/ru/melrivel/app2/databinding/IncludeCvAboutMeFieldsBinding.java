/*
 * Binds the include_cv_about_me_fields layout, a LinearLayout root that also serves as
 * aboutMeField, to two separator views and a text view. inflate builds the tree and calls bind.
 * bind checks the three ids in order and either returns the binding or throws, naming the first
 * one missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvAboutMeFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutMeField;

  /**
   * Typed as plain View, so a view of any class under separator_one is accepted. bind checks only
   * that the id exists.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView textViewAboutMe;

  private IncludeCvAboutMeFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutMeField, @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull TextView textViewAboutMe) {
    this.rootView = rootView;
    this.aboutMeField = aboutMeField;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.textViewAboutMe = textViewAboutMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCvAboutMeFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvAboutMeFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cv_about_me_fields, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. Inflation used attach false so that root, not
      // parent, reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvAboutMeFieldsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      LinearLayout aboutMeField = (LinearLayout) rootView;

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

      // A view with this id that is not a TextView throws ClassCastException on assignment instead
      // of the missing-id exception.
      id = R.id.textView_about_me;
      TextView textViewAboutMe = rootView.findViewById(id);
      if (textViewAboutMe == null) {
        break missingId;
      }

      return new IncludeCvAboutMeFieldsBinding((LinearLayout) rootView, aboutMeField, separatorOne,
          separatorTwo, textViewAboutMe);
    }
    // For example, a layout with separator_one but not separator_two leaves id as
    // R.id.separator_two, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
