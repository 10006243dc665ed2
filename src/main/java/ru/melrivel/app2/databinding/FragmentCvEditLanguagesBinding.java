/*
 * Binds the views of the fragment_cv_edit_languages layout to typed final fields, so callers reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the layout
 * from the resource and passes its root to bind, or by calling bind on a root that already exists.
 * bind looks up all nine required ids in a fixed order and constructs the object only when each
 * one is found. The first id that is absent ends the lookup with an exception that names it. The
 * root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

public final class FragmentCvEditLanguagesBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; every public field below is a view found
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddLanguage;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to each view it references.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final InstantAutoCompleteTextView editTextNativeLanguage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewForeignLanguages;

  @NonNull
  public final TextInputLayout textInputNativeLanguage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentCvEditLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddLanguage, @NonNull MaterialButton buttonSave,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Group content,
      @NonNull InstantAutoCompleteTextView editTextNativeLanguage, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewForeignLanguages,
      @NonNull TextInputLayout textInputNativeLanguage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddLanguage = buttonAddLanguage;
    this.buttonSave = buttonSave;
    this.constraintLayout3 = constraintLayout3;
    this.content = content;
    this.editTextNativeLanguage = editTextNativeLanguage;
    this.progress = progress;
    this.recyclerViewForeignLanguages = recyclerViewForeignLanguages;
    this.textInputNativeLanguage = textInputNativeLanguage;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent; a non-null parent still supplies the root's layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_cv_edit_languages, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditLanguagesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break skips the constructor and falls through to the error. Lookups run in this order, so
    // only the first missing id is reported: if button_save and toolbar are both absent, the
    // message names button_save.
    missingId: {
      id = R.id.button_add_language;
      MaterialButton buttonAddLanguage = rootView.findViewById(id);
      if (buttonAddLanguage == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText_native_language;
      InstantAutoCompleteTextView editTextNativeLanguage = rootView.findViewById(id);
      if (editTextNativeLanguage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_foreign_languages;
      RecyclerView recyclerViewForeignLanguages = rootView.findViewById(id);
      if (recyclerViewForeignLanguages == null) {
        break missingId;
      }

      id = R.id.textInput_native_language;
      TextInputLayout textInputNativeLanguage = rootView.findViewById(id);
      if (textInputNativeLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentCvEditLanguagesBinding((ConstraintLayout) rootView, buttonAddLanguage,
          buttonSave, constraintLayout3, content, editTextNativeLanguage, progress,
          recyclerViewForeignLanguages, textInputNativeLanguage, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
