/*
 * Binds the experience editor layout to typed fields in one pass. bind casts the given root to
 * LinearLayout, and the constructor then fills every field through find. A layout that lacks any
 * listed id therefore fails at bind time instead of at first use.
 */
package ru.melrivel.app2.shared.resume.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.shared.resume.R;

/**
 * Typed access to the views of fragment_experience_v2 (the experience editor on ExperienceFragmentV2).
 */
public final class FragmentExperienceV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts to
   * that type.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ProgressBar progress;
  @NonNull public final LinearLayout content;
  /**
   * These input layouts pair by name with the edit texts below. findViewById searches all
   * descendants of the root, so nested views are reached too.
   */
  @NonNull public final TextInputLayout tilPosition, tilCompany, tilCity, tilStartWork, tilEndWork, tilComment;
  @NonNull public final TextInputEditText etPosition, etCompany, etCity, etStartWork, etEndWork, etComment;
  @NonNull public final ComposeView composeView;
  @NonNull public final Button btnContinue, btnDelete;

  /**
   * The lookups run in field order, and the first missing id throws, so no partially filled
   * binding escapes.
   */
  private FragmentExperienceV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = find(rootView, R.id.toolbar);
    progress = find(rootView, R.id.progress);
    content = find(rootView, R.id.content);
    tilPosition = find(rootView, R.id.tilPosition);
    tilCompany = find(rootView, R.id.tilCompany);
    tilCity = find(rootView, R.id.tilCity);
    tilStartWork = find(rootView, R.id.tilStartWork);
    tilEndWork = find(rootView, R.id.tilEndWork);
    tilComment = find(rootView, R.id.tilComment);
    etPosition = find(rootView, R.id.etPosition);
    etCompany = find(rootView, R.id.etCompany);
    etCity = find(rootView, R.id.etCity);
    etStartWork = find(rootView, R.id.etStartWork);
    etEndWork = find(rootView, R.id.etEndWork);
    etComment = find(rootView, R.id.etComment);
    composeView = find(rootView, R.id.composeView);
    btnContinue = find(rootView, R.id.btnContinue);
    btnDelete = find(rootView, R.id.btnDelete);
  }

  /**
   * T is inferred from the field being assigned, so the constructor needs no casts.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its resource name, so the message shows which
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceV2Binding bind(@NonNull View rootView) {
    // A root of any other class throws ClassCastException here, before any lookup runs.
    return new FragmentExperienceV2Binding((LinearLayout) rootView);
  }
}
