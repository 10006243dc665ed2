/*
 * Wraps the item_excluded_word layout, whose root is itself the AppCompatTextView, so rootView and
 * tvExcludedWord always refer to the same view. Both inflate overloads build the view tree and
 * hand the root to bind, which casts it and builds the holder. A caller that already has the view
 * can call bind directly and skip inflation.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ItemExcludedWordBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvExcludedWord;

  public ItemExcludedWordBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvExcludedWord) {
    this.rootView = rootView;
    this.tvExcludedWord = tvExcludedWord;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcludedWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcludedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, which still takes layout params from parent, and is
    // attached below only when the flag asks; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_excluded_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcludedWordBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout has no children to look up, so the root is the field; a root that is not an
    // AppCompatTextView fails here with ClassCastException.
    AppCompatTextView tvExcludedWord = (AppCompatTextView) rootView;

    return new ItemExcludedWordBinding((AppCompatTextView) rootView, tvExcludedWord);
  }
}
