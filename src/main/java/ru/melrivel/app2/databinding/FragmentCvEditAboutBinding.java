/*
 * Holds typed references to the views of the about-me edit screen: a save button, a text field
 * inside its input layout, a progress bar, a toolbar, a Group and an inner ConstraintLayout.
 * Either inflate overload inflates the layout and hands its root to bind. bind finds each required
 * view by id and throws on the first one that is absent. The private constructor sets every field
 * once, so each binding stays tied to the single view tree it was built from.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentCvEditAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText editTextAboutMe;

  @NonNull
  public final ConstraintLayout layoutWhiteArea;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout textInputAboutMe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCvEditAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull Group content,
      @NonNull TextInputEditText editTextAboutMe, @NonNull ConstraintLayout layoutWhiteArea,
      @NonNull ProgressBar progress, @NonNull TextInputLayout textInputAboutMe,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.content = content;
    this.editTextAboutMe = editTextAboutMe;
    this.layoutWhiteArea = layoutWhiteArea;
    this.progress = progress;
    this.textInputAboutMe = textInputAboutMe;
    this.toolbar = toolbar;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated view itself, not the
    // parent. The parent is still passed so that layout params matching it are applied to the
    // root.
    View root = inflater.inflate(R.layout.fragment_cv_edit_about, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.button_save;
      // findViewById searches rootView and its descendants only, so a view with this id outside
      // the inflated tree is not found.
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText_about_me;
      TextInputEditText editTextAboutMe = rootView.findViewById(id);
      if (editTextAboutMe == null) {
        break missingId;
      }

      id = R.id.layout_white_area;
      ConstraintLayout layoutWhiteArea = rootView.findViewById(id);
      if (layoutWhiteArea == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textInput_about_me;
      TextInputLayout textInputAboutMe = rootView.findViewById(id);
      if (textInputAboutMe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException, not the missing-view error.
      return new FragmentCvEditAboutBinding((ConstraintLayout) rootView, buttonSave, content,
          editTextAboutMe, layoutWhiteArea, progress, textInputAboutMe, toolbar);
    }
    // getResourceName returns the full package:type/entry name. For example, if button_save is
    // present but content is not, id is R.id.content and the message ends with that id's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
