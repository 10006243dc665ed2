/*
 * Binds the views of the fragment_region_suggest layout, a toolbar, a text input with its layout
 * and a RecyclerView for results, to typed, non-null fields. Both inflate overloads inflate
 * R.layout.fragment_region_suggest and delegate to bind. bind checks the four ids in a fixed order
 * and only then calls the private constructor. The first missing id is reported by name through a
 * NullPointerException.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentRegionSuggestBinding implements ViewBinding {
  /**
   * Root of the tree; kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit field and its TextInputLayout are separate lookups, so each must carry its own id in
   * the layout or bind fails.
   */
  @NonNull
  public final TextInputEditText fieldRegionSuggest;

  @NonNull
  public final TextInputLayout inputLayoutRegionSuggest;

  /**
   * Only the RecyclerView is provided here; it carries no adapter or layout manager set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvRegionSuggestResult;

  @NonNull
  public final Toolbar toolbarRegionSuggest;

  private FragmentRegionSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText fieldRegionSuggest,
      @NonNull TextInputLayout inputLayoutRegionSuggest,
      @NonNull RecyclerView rvRegionSuggestResult, @NonNull Toolbar toolbarRegionSuggest) {
    this.rootView = rootView;
    this.fieldRegionSuggest = fieldRegionSuggest;
    this.inputLayoutRegionSuggest = inputLayoutRegionSuggest;
    this.rvRegionSuggestResult = rvRegionSuggestResult;
    this.toolbarRegionSuggest = toolbarRegionSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot create layout params for the root, so the root's
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below does the
    // attaching, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_region_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionSuggestBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return at its end or by a break; only the break path reaches
    // the error, with id set to the failing lookup.
    missingId: {
      // Order matters for error reporting: if both fieldRegionSuggest and rvRegionSuggestResult
      // are absent, only fieldRegionSuggest is named.
      id = R.id.fieldRegionSuggest;
      TextInputEditText fieldRegionSuggest = (TextInputEditText) rootView.findViewById(id);
      if (fieldRegionSuggest == null) {
        break missingId;
      }

      id = R.id.inputLayoutRegionSuggest;
      TextInputLayout inputLayoutRegionSuggest = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutRegionSuggest == null) {
        break missingId;
      }

      id = R.id.rvRegionSuggestResult;
      RecyclerView rvRegionSuggestResult = (RecyclerView) rootView.findViewById(id);
      if (rvRegionSuggestResult == null) {
        break missingId;
      }

      id = R.id.toolbarRegionSuggest;
      Toolbar toolbarRegionSuggest = (Toolbar) rootView.findViewById(id);
      if (toolbarRegionSuggest == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root element fails
      // with ClassCastException after all lookups succeed.
      return new FragmentRegionSuggestBinding((ConstraintLayout) rootView, fieldRegionSuggest,
          inputLayoutRegionSuggest, rvRegionSuggestResult, toolbarRegionSuggest);
    }
    // getResourceName gives the full package:type/entry form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
