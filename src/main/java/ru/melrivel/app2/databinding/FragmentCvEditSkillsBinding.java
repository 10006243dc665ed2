/*
 * Holds typed, final references to the views of the fragment_cv_edit_skills layout: a save button,
 * an auto-complete text field with its TextInputLayout, a RecyclerView, a progress bar, a
 * FrameLayout, an inner ConstraintLayout and a toolbar. The static inflate methods build that
 * layout and pass its root to bind. bind resolves each of the eight ids in turn and calls the
 * private constructor only once all of them are present. If any id is absent, bind throws a
 * NullPointerException naming the first absent one, so a constructed binding has no null fields.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

public final class FragmentCvEditSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveSkillCv;

  /**
   * Found by the id constraintLayout like any other child lookup; the root is kept apart in
   * rootView and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed to the project's InstantAutoCompleteTextView, so the view under field_skills_name must
   * be that class or a subclass, or the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final InstantAutoCompleteTextView fieldSkillsName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerSkillsCv;

  @NonNull
  public final FrameLayout skillParent;

  @NonNull
  public final TextInputLayout tilSkillsName;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCvEditSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveSkillCv, @NonNull ConstraintLayout constraintLayout,
      @NonNull InstantAutoCompleteTextView fieldSkillsName, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerSkillsCv, @NonNull FrameLayout skillParent,
      @NonNull TextInputLayout tilSkillsName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSaveSkillCv = buttonSaveSkillCv;
    this.constraintLayout = constraintLayout;
    this.fieldSkillsName = fieldSkillsName;
    this.progress = progress;
    this.recyclerSkillsCv = recyclerSkillsCv;
    this.skillParent = skillParent;
    this.tilSkillsName = tilSkillsName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that the returned view is the layout root, not the parent; the
    // parent, if any, only provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_cv_edit_skills, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attachToParent set to true leads straight to addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order fixes which id is reported: with both recycler_skills_cv and toolbar absent,
    // the break happens at recycler_skills_cv and toolbar is never tried.
    missingId: {
      id = R.id.button_save_skill_cv;
      MaterialButton buttonSaveSkillCv = rootView.findViewById(id);
      if (buttonSaveSkillCv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.field_skills_name;
      InstantAutoCompleteTextView fieldSkillsName = rootView.findViewById(id);
      if (fieldSkillsName == null) {
        break missingId;
      }

      // progress and toolbar are app-wide id constants shared with other layouts; findViewById
      // searches only rootView and its descendants, so the match comes from this tree.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_skills_cv;
      RecyclerView recyclerSkillsCv = rootView.findViewById(id);
      if (recyclerSkillsCv == null) {
        break missingId;
      }

      id = R.id.skill_parent;
      FrameLayout skillParent = rootView.findViewById(id);
      if (skillParent == null) {
        break missingId;
      }

      id = R.id.til_skills_name;
      TextInputLayout tilSkillsName = rootView.findViewById(id);
      if (tilSkillsName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after eight non-null lookups; the root cast fails with ClassCastException if
      // bind was given a view other than a ConstraintLayout.
      return new FragmentCvEditSkillsBinding((ConstraintLayout) rootView, buttonSaveSkillCv,
          constraintLayout, fieldSkillsName, progress, recyclerSkillsCv, skillParent, tilSkillsName,
          toolbar);
    }
    // The saved id is turned into its resource name for the message, for example one ending in
    // id/skill_parent when that FrameLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
