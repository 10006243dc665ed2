/*
 * Holds a ConstraintLayout row from item_foreign_language that contains a TextInputLayout with its
 * edit field, an ImageButton and a FrameLayout. inflate builds the tree and passes the root to
 * bind. bind looks up the four children in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. When all four are found, they go into the
 * holder with the root, so callers reach each view without repeating lookups.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class ItemForeignLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextForeignLanguage;

  @NonNull
  public final ImageButton foreignLanguageEndIcon;

  @NonNull
  public final FrameLayout foreignLanguageLayout;

  @NonNull
  public final TextInputLayout textInputForeignLanguage;

  public ItemForeignLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextForeignLanguage,
      @NonNull ImageButton foreignLanguageEndIcon, @NonNull FrameLayout foreignLanguageLayout,
      @NonNull TextInputLayout textInputForeignLanguage) {
    this.rootView = rootView;
    this.editTextForeignLanguage = editTextForeignLanguage;
    this.foreignLanguageEndIcon = foreignLanguageEndIcon;
    this.foreignLanguageLayout = foreignLanguageLayout;
    this.textInputForeignLanguage = textInputForeignLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForeignLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForeignLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params; the flag alone
    // decides the addView below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_foreign_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForeignLanguageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order edit field, end icon, frame layout, text input layout. For example,
    // if only the frame layout is missing, the first two succeed, id holds
    // R.id.foreign_language_layout at the break, and the text input layout is never searched.
    missingId: {
      id = R.id.editText_foreign_language;
      // The lookup result is cast to the assigned type here, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      TextInputEditText editTextForeignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (editTextForeignLanguage == null) {
        break missingId;
      }

      id = R.id.foreign_language_end_icon;
      ImageButton foreignLanguageEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageEndIcon == null) {
        break missingId;
      }

      id = R.id.foreign_language_layout;
      FrameLayout foreignLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageLayout == null) {
        break missingId;
      }

      id = R.id.textInput_foreign_language;
      TextInputLayout textInputForeignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textInputForeignLanguage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the argument order must match the
      // constructor's parameter order, and the root must be a ConstraintLayout.
      return new ItemForeignLanguageBinding((ConstraintLayout) rootView, editTextForeignLanguage,
          foreignLanguageEndIcon, foreignLanguageLayout, textInputForeignLanguage);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
