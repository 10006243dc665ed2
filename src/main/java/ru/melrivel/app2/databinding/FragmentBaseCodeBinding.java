/*
 * Binds the fragment_base_code layout. Its ConstraintLayout root contains a nested content
 * ConstraintLayout, a PinEntryEditText, an AppCompatImageButton, a ProgressBar and five TextViews
 * for title, description, timer, retry timer and entry error. Control flows from either inflate
 * overload into bind, which resolves the nine children by id in a fixed order before it constructs
 * the binding. The binding holds only final view references and keeps no other state.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ru.melrivel.app2.R;

public final class FragmentBaseCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not the same view as rootView. This is a child found by R.id.content, while rootView is the
   * root itself; findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final PinEntryEditText etPinEntry;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCodeDescription;

  @NonNull
  public final TextView tvCodeTimer;

  @NonNull
  public final TextView tvCodeTimerRetry;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPinEntryError;

  /**
   * Takes the views in the same order that bind looks them up, after the root.
   */
  public FragmentBaseCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull PinEntryEditText etPinEntry,
      @NonNull AppCompatImageButton ivBack, @NonNull ProgressBar progress,
      @NonNull TextView tvCodeDescription, @NonNull TextView tvCodeTimer,
      @NonNull TextView tvCodeTimerRetry, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvPinEntryError) {
    this.rootView = rootView;
    this.content = content;
    this.etPinEntry = etPinEntry;
    this.ivBack = ivBack;
    this.progress = progress;
    this.tvCodeDescription = tvCodeDescription;
    this.tvCodeTimer = tvCodeTimer;
    this.tvCodeTimerRetry = tvCodeTimerRetry;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPinEntryError = tvPinEntryError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params. Attaching is deferred so that the value
    // passed on is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_base_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCodeBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves the id of the view that was not
      // found.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etPinEntry;
      PinEntryEditText etPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (etPinEntry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCodeDescription;
      TextView tvCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDescription == null) {
        break missingId;
      }

      id = R.id.tvCodeTimer;
      TextView tvCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTimer == null) {
        break missingId;
      }

      id = R.id.tvCodeTimerRetry;
      TextView tvCodeTimerRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTimerRetry == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvPinEntryError;
      TextView tvPinEntryError = ViewBindings.findChildViewById(rootView, id);
      if (tvPinEntryError == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast of the root to ConstraintLayout is the
      // last step that can fail.
      return new FragmentBaseCodeBinding((ConstraintLayout) rootView, content, etPinEntry, ivBack,
          progress, tvCodeDescription, tvCodeTimer, tvCodeTimerRetry, tvCodeTitle,
          tvPinEntryError);
    }
    // Example: a layout that has etPinEntry but no ivBack breaks at the third lookup, so the
    // message ends with ":id/ivBack". getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
