/*
 * Gives typed references to the views of the fragment_search_suggest layout: the input fields, the
 * buttons, the result list, the empty-state text and the progress indicator. inflate creates the
 * tree and hands the root to bind. bind looks up ten required children by id and returns an
 * instance with a final field for each of them, plus the root. A missing child stops binding with
 * a NullPointerException that names its id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.SearchInputView;

public final class FragmentSearchSuggestBinding implements ViewBinding {
  /**
   * The outermost layout element. bind casts the root to ConstraintLayout, so the layout must keep
   * that class at the top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFindSearchSuggest;

  /**
   * etSuggestInput and tilSuggestInput are looked up separately by their own ids. Each lookup
   * searches the whole subtree, so their nesting inside other views does not matter.
   */
  @NonNull
  public final TextInputEditText etSuggestInput;

  @NonNull
  public final ImageButton ivBackSearchSuggest;

  @NonNull
  public final LinearLayout llSearchSuggest;

  @NonNull
  public final RecyclerView rvSearchSuggestResult;

  @NonNull
  public final TextInputLayout tilSuggestInput;

  @NonNull
  public final AppCompatTextView tvSearchSuggestEmpty;

  /**
   * Declared as SearchInputView, so a view with this id of another class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final SearchInputView searchSuggestInput;

  @NonNull
  public final MaterialButton btnSearchSuggestCategories;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores each argument without checks. Only bind is shown calling it, and bind passes only views
   * it found.
   */
  public FragmentSearchSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFindSearchSuggest, @NonNull TextInputEditText etSuggestInput,
      @NonNull ImageButton ivBackSearchSuggest, @NonNull LinearLayout llSearchSuggest,
      @NonNull RecyclerView rvSearchSuggestResult, @NonNull TextInputLayout tilSuggestInput,
      @NonNull AppCompatTextView tvSearchSuggestEmpty, @NonNull SearchInputView searchSuggestInput,
      @NonNull MaterialButton btnSearchSuggestCategories, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnFindSearchSuggest = btnFindSearchSuggest;
    this.etSuggestInput = etSuggestInput;
    this.ivBackSearchSuggest = ivBackSearchSuggest;
    this.llSearchSuggest = llSearchSuggest;
    this.rvSearchSuggestResult = rvSearchSuggestResult;
    this.tilSuggestInput = tilSuggestInput;
    this.tvSearchSuggestEmpty = tvSearchSuggestEmpty;
    this.searchSuggestInput = searchSuggestInput;
    this.btnSearchSuggestCategories = btnSearchSuggestCategories;
    this.progress = progress;
  }

  /**
   * Returns the cast root directly, so callers get ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved, and the caller must attach
    // the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root even when a parent is supplied.
    // The parent is still used to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_search_suggest, parent, false);
    // Manual attachment requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so later views are never searched
    // once one is missing.
    missingId: {
      id = R.id.btnFindSearchSuggest;
      // Yields null when nothing under rootView has this id, which leads to the error path below.
      MaterialButton btnFindSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnFindSearchSuggest == null) {
        break missingId;
      }

      id = R.id.etSuggestInput;
      TextInputEditText etSuggestInput = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestInput == null) {
        break missingId;
      }

      id = R.id.ivBackSearchSuggest;
      ImageButton ivBackSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSearchSuggest == null) {
        break missingId;
      }

      id = R.id.llSearchSuggest;
      LinearLayout llSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuggest == null) {
        break missingId;
      }

      id = R.id.rvSearchSuggestResult;
      RecyclerView rvSearchSuggestResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestResult == null) {
        break missingId;
      }

      id = R.id.tilSuggestInput;
      TextInputLayout tilSuggestInput = ViewBindings.findChildViewById(rootView, id);
      if (tilSuggestInput == null) {
        break missingId;
      }

      id = R.id.tvSearchSuggestEmpty;
      AppCompatTextView tvSearchSuggestEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestEmpty == null) {
        break missingId;
      }

      id = R.id.searchSuggestInput;
      SearchInputView searchSuggestInput = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestInput == null) {
        break missingId;
      }

      id = R.id.btnSearchSuggestCategories;
      MaterialButton btnSearchSuggestCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSuggestCategories == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSearchSuggestBinding((ConstraintLayout) rootView, btnFindSearchSuggest,
          etSuggestInput, ivBackSearchSuggest, llSearchSuggest, rvSearchSuggestResult,
          tilSuggestInput, tvSearchSuggestEmpty, searchSuggestInput, btnSearchSuggestCategories, progress);
    }
    // Converts the last id tried into its package:type/entry name. For example, a missing progress
    // view yields ":id/progress" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
