/*
 * Binds the include_cv_languages_fields layout to final fields: a LinearLayout root holding a
 * barrier, two separators and two TextViews. inflate builds the tree and delegates to bind, which
 * checks each child by id and throws naming the first absent one, so every field of a returned
 * object is non-null. layoutLanguages and rootView are one object.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvLanguagesFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierNativeLanguage;

  @NonNull
  public final LinearLayout layoutLanguages;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView textViewNativeLanguage;

  @NonNull
  public final TextView textViewOtherLanguages;

  private IncludeCvLanguagesFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierNativeLanguage, @NonNull LinearLayout layoutLanguages,
      @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull TextView textViewNativeLanguage, @NonNull TextView textViewOtherLanguages) {
    this.rootView = rootView;
    this.barrierNativeLanguage = barrierNativeLanguage;
    this.layoutLanguages = layoutLanguages;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.textViewNativeLanguage = textViewNativeLanguage;
    this.textViewOtherLanguages = textViewOtherLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCvLanguagesFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, the same as passing null and false to the other
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvLanguagesFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater's return value is always the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_cv_languages_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvLanguagesFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier_native_language;
      // Checks run barrier, then separators, then TextViews. If separator_two and
      // textView_native_language are both absent, only separator_two is reported.
      Barrier barrierNativeLanguage = rootView.findViewById(id);
      if (barrierNativeLanguage == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout layoutLanguages = (LinearLayout) rootView;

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

      id = R.id.textView_native_language;
      TextView textViewNativeLanguage = rootView.findViewById(id);
      if (textViewNativeLanguage == null) {
        break missingId;
      }

      id = R.id.textView_other_languages;
      TextView textViewOtherLanguages = rootView.findViewById(id);
      if (textViewOtherLanguages == null) {
        break missingId;
      }

      return new IncludeCvLanguagesFieldsBinding((LinearLayout) rootView, barrierNativeLanguage,
          layoutLanguages, separatorOne, separatorTwo, textViewNativeLanguage,
          textViewOtherLanguages);
    }
    // The break leaves id at the failed lookup, and getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
