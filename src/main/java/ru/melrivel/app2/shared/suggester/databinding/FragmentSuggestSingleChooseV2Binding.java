/*
 * Holds the single-choice suggest views found under a root. bind looks each view up by id and
 * passes all of them to the constructor, which only assigns them. The root is kept as a plain
 * View, so the layout's top element can be of any class.
 */
package ru.melrivel.app2.shared.suggester.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.shared.suggester.R;

/**
 * Typed access to the views of fragment_suggest_single_choose_v2 (the V2 single-choice suggest
 * screens): the query field, the nothing-found text, the result list, the progress and the submit
 * button.
 */
public final class FragmentSuggestSingleChooseV2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etSuggestInput;

  @NonNull
  public final AppCompatTextView placeholder;

  @NonNull
  public final RecyclerView rvSuggestResult;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as a plain View, so the submit element can be a button or any other view class.
   */
  @NonNull
  public final View submitButton;

  private FragmentSuggestSingleChooseV2Binding(@NonNull View rootView, @NonNull EditText etSuggestInput,
      @NonNull AppCompatTextView placeholder, @NonNull RecyclerView rvSuggestResult,
      @NonNull ProgressBar progress, @NonNull View submitButton) {
    this.rootView = rootView;
    this.etSuggestInput = etSuggestInput;
    this.placeholder = placeholder;
    this.rvSuggestResult = rvSuggestResult;
    this.progress = progress;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestSingleChooseV2Binding bind(@NonNull View rootView) {
    // Each findViewById result takes its type from the matching constructor parameter. Every
    // lookup searches all descendants of the root.
    return new FragmentSuggestSingleChooseV2Binding(rootView,
        rootView.findViewById(R.id.etSuggestInput), rootView.findViewById(R.id.placeholder),
        rootView.findViewById(R.id.rvSuggestResult), rootView.findViewById(R.id.progress),
        rootView.findViewById(R.id.submitButton));
  }
}
