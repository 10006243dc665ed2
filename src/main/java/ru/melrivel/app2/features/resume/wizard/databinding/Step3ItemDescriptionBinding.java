/*
 * Binds a layout whose top view is itself a single text view, so both fields refer to that same
 * view. inflate builds it and may attach it to a parent, then bind wraps the root with no child
 * lookup.
 */
package ru.melrivel.app2.features.resume.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.features.resume.wizard.R;

public final class Step3ItemDescriptionBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView tvStep3Description;

  public Step3ItemDescriptionBinding(@NonNull AppCompatTextView root,
      @NonNull AppCompatTextView tvStep3Description) {
    this.root = root;
    this.tvStep3Description = tvStep3Description;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static Step3ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step3ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.step3_item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step3ItemDescriptionBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is "rootView" when the view is null.
    Objects.requireNonNull(rootView, "rootView");

    // No search by id: the layout's root is the description view, so a root of another type throws
    // ClassCastException here.
    AppCompatTextView tvStep3Description = (AppCompatTextView) rootView;

    // Passes the same object twice, so root and tvStep3Description are always identical.
    return new Step3ItemDescriptionBinding((AppCompatTextView) rootView, tvStep3Description);
  }
}
