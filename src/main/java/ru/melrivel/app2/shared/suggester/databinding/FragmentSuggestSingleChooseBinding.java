/*
 * Binds the six child views of the fragment_suggest_single_choose layout to typed fields under a
 * ConstraintLayout root. Each inflate overload builds the tree and passes its root to bind. bind
 * checks the ids in a fixed order and throws on the first one it cannot find. The multi-choose
 * binding also calls this bind on its nested suggest view, so the same six ids must exist there.
 */
package ru.melrivel.app2.shared.suggester.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.shared.suggester.R;

/**
 * Every field is final and set once in the constructor, so a binding instance always refers to the
 * same views.
 */
public final class FragmentSuggestSingleChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etSuggestInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSuggestResult;

  @NonNull
  public final TextInputLayout tilSuggestInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSearchSuggestEmpty;

  public FragmentSuggestSingleChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etSuggestInput, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvSuggestResult, @NonNull TextInputLayout tilSuggestInput,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvSearchSuggestEmpty) {
    this.rootView = rootView;
    this.etSuggestInput = etSuggestInput;
    this.progress = progress;
    this.rvSuggestResult = rvSuggestResult;
    this.tilSuggestInput = tilSuggestInput;
    this.toolbar = toolbar;
    this.tvSearchSuggestEmpty = tvSearchSuggestEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root itself. That root is what
    // bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_suggest_single_choose, parent, false);
    // When attachToParent is true, parent has to be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestSingleChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from anywhere inside this block jumps to the exception below. The view constructed
    // in the return is never built unless all six lookups succeed.
    missingId: {
      id = R.id.etSuggestInput;
      // findChildViewById returns null when no view in the subtree has this id, which triggers the
      // break.
      TextInputEditText etSuggestInput = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvSuggestResult;
      RecyclerView rvSuggestResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestResult == null) {
        break missingId;
      }

      id = R.id.tilSuggestInput;
      TextInputLayout tilSuggestInput = ViewBindings.findChildViewById(rootView, id);
      if (tilSuggestInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last required view. Once it is found, every field the constructor needs is
      // non-null.
      id = R.id.tvSearchSuggestEmpty;
      AppCompatTextView tvSearchSuggestEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails here with a
      // ClassCastException.
      return new FragmentSuggestSingleChooseBinding((ConstraintLayout) rootView, etSuggestInput,
          progress, rvSuggestResult, tilSuggestInput, toolbar, tvSearchSuggestEmpty);
    }
    // id is the lookup that failed; its resource name, such as the one for toolbar, is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
