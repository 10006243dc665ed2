/*
 * Binds the dialog_resume_menu layout to typed fields: a ScrollView root and six AppCompatTextView
 * entries. Both inflate overloads build the view tree and then call bind. bind looks up each entry
 * by id in a fixed order and creates the binding only when all six are found.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class DialogResumeMenuBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView tvResumeDelete;

  @NonNull
  public final AppCompatTextView tvResumeDuplicate;

  @NonNull
  public final AppCompatTextView tvResumeOpenOnSite;

  @NonNull
  public final AppCompatTextView tvResumeSettings;

  @NonNull
  public final AppCompatTextView tvResumeUnpublish;

  @NonNull
  public final AppCompatTextView tvResumeUpdate;

  public DialogResumeMenuBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView tvResumeDelete, @NonNull AppCompatTextView tvResumeDuplicate,
      @NonNull AppCompatTextView tvResumeOpenOnSite, @NonNull AppCompatTextView tvResumeSettings,
      @NonNull AppCompatTextView tvResumeUnpublish, @NonNull AppCompatTextView tvResumeUpdate) {
    this.rootView = rootView;
    this.tvResumeDelete = tvResumeDelete;
    this.tvResumeDuplicate = tvResumeDuplicate;
    this.tvResumeOpenOnSite = tvResumeOpenOnSite;
    this.tvResumeSettings = tvResumeSettings;
    this.tvResumeUnpublish = tvResumeUnpublish;
    this.tvResumeUpdate = tvResumeUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent to supply layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards. The parent therefore only
    // supplies layout params, and bind runs on the new root in both cases.
    View root = inflater.inflate(R.layout.dialog_resume_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. For
    // example, if tvResumeUnpublish is absent, the four views already found are dropped and
    // tvResumeUpdate is never searched.
    missingId: {
      id = R.id.tvResumeDelete;
      AppCompatTextView tvResumeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeDelete == null) {
        break missingId;
      }

      id = R.id.tvResumeDuplicate;
      AppCompatTextView tvResumeDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeDuplicate == null) {
        break missingId;
      }

      id = R.id.tvResumeOpenOnSite;
      AppCompatTextView tvResumeOpenOnSite = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeOpenOnSite == null) {
        break missingId;
      }

      id = R.id.tvResumeSettings;
      AppCompatTextView tvResumeSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSettings == null) {
        break missingId;
      }

      id = R.id.tvResumeUnpublish;
      AppCompatTextView tvResumeUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeUnpublish == null) {
        break missingId;
      }

      id = R.id.tvResumeUpdate;
      AppCompatTextView tvResumeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new DialogResumeMenuBinding((ScrollView) rootView, tvResumeDelete, tvResumeDuplicate,
          tvResumeOpenOnSite, tvResumeSettings, tvResumeUnpublish, tvResumeUpdate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
