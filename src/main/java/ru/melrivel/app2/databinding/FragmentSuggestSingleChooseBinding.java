/*
 * Binds the fragment_suggest_single_choose layout to typed fields: an input field and its layout,
 * a progress bar, a result list, a toolbar and an empty-result text. The inflate methods build the
 * view tree and hand its root to bind. bind looks each view up by id and either returns a binding
 * holding all six or throws, naming the first id it could not find. The constructor is private, so
 * every instance comes from bind with all views present.
 */
package ru.melrivel.app2.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentSuggestSingleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentSuggestSingleChooseBinding(@NonNull ConstraintLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because LayoutInflater would otherwise return the parent rather than
    // the layout's root, and bind would then search from the wrong view. The parent is still
    // passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_suggest_single_choose, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestSingleChooseBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.etSuggestInput;
      // Lookups run in this order and stop at the first miss. For example, if etSuggestInput and
      // progress are found but rvSuggestResult is not, id is R.id.rvSuggestResult at the break,
      // and the last three views are never searched.
      TextInputEditText etSuggestInput = rootView.findViewById(id);
      if (etSuggestInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvSuggestResult;
      RecyclerView rvSuggestResult = rootView.findViewById(id);
      if (rvSuggestResult == null) {
        break missingId;
      }

      id = R.id.tilSuggestInput;
      TextInputLayout tilSuggestInput = rootView.findViewById(id);
      if (tilSuggestInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSearchSuggestEmpty;
      AppCompatTextView tvSearchSuggestEmpty = rootView.findViewById(id);
      if (tvSearchSuggestEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // six views exist.
      return new FragmentSuggestSingleChooseBinding((ConstraintLayout) rootView, etSuggestInput,
          progress, rvSuggestResult, tilSuggestInput, toolbar, tvSearchSuggestEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
