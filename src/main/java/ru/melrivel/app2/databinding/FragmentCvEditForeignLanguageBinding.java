/*
 * Gives typed access to the views of the foreign-language editing layout. inflate builds the tree
 * from R.layout.fragment_cv_edit_foreign_language and hands its root to bind. bind resolves nine
 * ids in a fixed order and either constructs the binding or throws for the first one it cannot
 * find. Unlike the other two bindings here, it keeps no public root field, so the top-level view
 * is reachable only through getRoot.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

public final class FragmentCvEditForeignLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLanguageAdd;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility applies to the views it
   * references. It is still a required lookup, so the layout must contain it.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final InstantAutoCompleteTextView editTextLanguage;

  @NonNull
  public final InstantAutoCompleteTextView editTextLanguageLevel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout textInputLanguage;

  @NonNull
  public final TextInputLayout textInputLanguageLevel;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCvEditForeignLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLanguageAdd, @NonNull ConstraintLayout constraintLayout2,
      @NonNull Group content, @NonNull InstantAutoCompleteTextView editTextLanguage,
      @NonNull InstantAutoCompleteTextView editTextLanguageLevel, @NonNull ProgressBar progress,
      @NonNull TextInputLayout textInputLanguage, @NonNull TextInputLayout textInputLanguageLevel,
      @NonNull Toolbar toolbar) {
    // Every argument was already null-checked in bind, so each field is non-null from here on.
    this.rootView = rootView;
    this.buttonLanguageAdd = buttonLanguageAdd;
    this.constraintLayout2 = constraintLayout2;
    this.content = content;
    this.editTextLanguage = editTextLanguage;
    this.editTextLanguageLevel = editTextLanguageLevel;
    this.progress = progress;
    this.textInputLanguage = textInputLanguage;
    this.textInputLanguageLevel = textInputLanguageLevel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditForeignLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditForeignLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the inflated root.
    // parent must then be non-null whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_cv_edit_foreign_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditForeignLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id naming the
    // lookup that failed. Because the lookups run one after another, only the first absent view is
    // reported.
    missingId: {
      id = R.id.button_language_add;
      MaterialButton buttonLanguageAdd = rootView.findViewById(id);
      if (buttonLanguageAdd == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText_language;
      InstantAutoCompleteTextView editTextLanguage = rootView.findViewById(id);
      if (editTextLanguage == null) {
        break missingId;
      }

      id = R.id.editText_language_level;
      InstantAutoCompleteTextView editTextLanguageLevel = rootView.findViewById(id);
      if (editTextLanguageLevel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textInput_language;
      TextInputLayout textInputLanguage = rootView.findViewById(id);
      if (textInputLanguage == null) {
        break missingId;
      }

      id = R.id.textInput_language_level;
      TextInputLayout textInputLanguageLevel = rootView.findViewById(id);
      if (textInputLanguageLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException even after all nine lookups succeed.
      return new FragmentCvEditForeignLanguageBinding((ConstraintLayout) rootView,
          buttonLanguageAdd, constraintLayout2, content, editTextLanguage, editTextLanguageLevel,
          progress, textInputLanguage, textInputLanguageLevel, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // "ru.melrivel.app2:id/content". It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
