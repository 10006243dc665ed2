/*
 * Binds the fragment_exclusion_filter layout: a ConstraintLayout root with a toolbar, a text input
 * field and its TextInputLayout, an apply button, a RecyclerView, a hint text and a RelativeLayout
 * group with two text views. inflate builds the tree and hands it to bind. bind resolves nine
 * child ids in order and either builds the binding with every field set or throws
 * NullPointerException naming the first id it could not find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentExclusionFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyExclusionFilter;

  @NonNull
  public final TextInputEditText etExclusionInput;

  /**
   * A RelativeLayout group, unlike the ConstraintLayout root; tvExcluded and tvExcludedWord are
   * still looked up from rootView, not from this group.
   */
  @NonNull
  public final RelativeLayout excludedLayout;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final RecyclerView rvExclusionWords;

  @NonNull
  public final TextInputLayout tilExclusion;

  @NonNull
  public final Toolbar toolbarExclusion;

  @NonNull
  public final AppCompatTextView tvExcluded;

  @NonNull
  public final AppCompatTextView tvExcludedWord;

  public FragmentExclusionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyExclusionFilter, @NonNull TextInputEditText etExclusionInput,
      @NonNull RelativeLayout excludedLayout, @NonNull AppCompatTextView hint,
      @NonNull RecyclerView rvExclusionWords, @NonNull TextInputLayout tilExclusion,
      @NonNull Toolbar toolbarExclusion, @NonNull AppCompatTextView tvExcluded,
      @NonNull AppCompatTextView tvExcludedWord) {
    this.rootView = rootView;
    this.btnApplyExclusionFilter = btnApplyExclusionFilter;
    this.etExclusionInput = etExclusionInput;
    this.excludedLayout = excludedLayout;
    this.hint = hint;
    this.rvExclusionWords = rvExclusionWords;
    this.tilExclusion = tilExclusion;
    this.toolbarExclusion = toolbarExclusion;
    this.tvExcluded = tvExcluded;
    this.tvExcludedWord = tvExcludedWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the result has no parent and no
    // container-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are generated for it; attachToRoot
    // stays false.
    View root = inflater.inflate(R.layout.fragment_exclusion_filter, parent, false);
    if (attachToParent) {
      // Adding after inflation attaches the root once when requested; a null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExclusionFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so leaving this labeled block early carries out the
    // id that failed; falling through to the return never reaches the throw below.
    missingId: {
      id = R.id.btnApplyExclusionFilter;
      MaterialButton btnApplyExclusionFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyExclusionFilter == null) {
        break missingId;
      }

      id = R.id.etExclusionInput;
      TextInputEditText etExclusionInput = ViewBindings.findChildViewById(rootView, id);
      if (etExclusionInput == null) {
        break missingId;
      }

      id = R.id.excludedLayout;
      RelativeLayout excludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludedLayout == null) {
        break missingId;
      }

      // The id name is plain hint, so this lookup finds whichever descendant of rootView carries
      // R.id.hint.
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.rvExclusionWords;
      RecyclerView rvExclusionWords = ViewBindings.findChildViewById(rootView, id);
      if (rvExclusionWords == null) {
        break missingId;
      }

      // tilExclusion and etExclusionInput each need their own id in the layout; finding one does
      // not make the other resolve.
      id = R.id.tilExclusion;
      TextInputLayout tilExclusion = ViewBindings.findChildViewById(rootView, id);
      if (tilExclusion == null) {
        break missingId;
      }

      id = R.id.toolbarExclusion;
      Toolbar toolbarExclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExclusion == null) {
        break missingId;
      }

      id = R.id.tvExcluded;
      AppCompatTextView tvExcluded = ViewBindings.findChildViewById(rootView, id);
      if (tvExcluded == null) {
        break missingId;
      }

      id = R.id.tvExcludedWord;
      AppCompatTextView tvExcludedWord = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludedWord == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentExclusionFilterBinding((ConstraintLayout) rootView,
          btnApplyExclusionFilter, etExclusionInput, excludedLayout, hint, rvExclusionWords,
          tilExclusion, toolbarExclusion, tvExcluded, tvExcludedWord);
    }
    // Converts the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
