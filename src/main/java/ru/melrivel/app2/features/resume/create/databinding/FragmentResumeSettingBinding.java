/*
 * Gives a fragment typed access to the views of the resume settings screen. These are a visibility
 * radio group, three visibility radio buttons, four switches, dividers, a save button, a progress
 * bar, a scroll container and the toolbar. Both inflate overloads build the
 * fragment_resume_setting layout and pass it to bind, and bind can also be used on a tree inflated
 * elsewhere. bind finds each of the sixteen required children by id and hands them to the
 * constructor. Every field is therefore non-null once an instance exists.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentResumeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ActionButton btnSave;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RadioGroup groupVisibility;

  @NonNull
  public final View hideDivider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRadioButton rbVisibilityAll;

  @NonNull
  public final MaterialRadioButton rbVisibilityRegistered;

  @NonNull
  public final MaterialRadioButton rbVisibilityResponded;

  @NonNull
  public final SwitchMaterial switchAge;

  @NonNull
  public final SwitchMaterial switchContacts;

  @NonNull
  public final SwitchMaterial switchFullName;

  @NonNull
  public final SwitchMaterial switchLastWork;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHideTitle;

  @NonNull
  public final View visibilityDivider;

  /**
   * Only stores its arguments and performs no lookup, so a direct caller has to supply views that
   * really belong to the tree headed by rootView.
   */
  public FragmentResumeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ActionButton btnSave, @NonNull NestedScrollView content,
      @NonNull RadioGroup groupVisibility, @NonNull View hideDivider, @NonNull ProgressBar progress,
      @NonNull MaterialRadioButton rbVisibilityAll,
      @NonNull MaterialRadioButton rbVisibilityRegistered,
      @NonNull MaterialRadioButton rbVisibilityResponded, @NonNull SwitchMaterial switchAge,
      @NonNull SwitchMaterial switchContacts, @NonNull SwitchMaterial switchFullName,
      @NonNull SwitchMaterial switchLastWork, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvHideTitle, @NonNull View visibilityDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.content = content;
    this.groupVisibility = groupVisibility;
    this.hideDivider = hideDivider;
    this.progress = progress;
    this.rbVisibilityAll = rbVisibilityAll;
    this.rbVisibilityRegistered = rbVisibilityRegistered;
    this.rbVisibilityResponded = rbVisibilityResponded;
    this.switchAge = switchAge;
    this.switchContacts = switchContacts;
    this.switchFullName = switchFullName;
    this.switchLastWork = switchLastWork;
    this.toolbar = toolbar;
    this.tvHideTitle = tvHideTitle;
    this.visibilityDivider = visibilityDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout attributes get no
   * parent to be resolved against.
   */
  @NonNull
  public static FragmentResumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, which keeps the return value the layout's own root.
   * Attaching is done afterwards with addView, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentResumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the sixteen children up in a fixed order and stops at the first absent one. The root
   * itself is not searched for, but it must be a ConstraintLayout for the cast in the return.
   */
  @NonNull
  public static FragmentResumeSettingBinding bind(@NonNull View rootView) {
    // Tracks the id last searched for, so after a break it identifies the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error below; the return inside is
    // reached only when all sixteen are found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ActionButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.groupVisibility;
      RadioGroup groupVisibility = ViewBindings.findChildViewById(rootView, id);
      if (groupVisibility == null) {
        break missingId;
      }

      id = R.id.hideDivider;
      View hideDivider = ViewBindings.findChildViewById(rootView, id);
      if (hideDivider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rbVisibilityAll;
      MaterialRadioButton rbVisibilityAll = ViewBindings.findChildViewById(rootView, id);
      if (rbVisibilityAll == null) {
        break missingId;
      }

      id = R.id.rbVisibilityRegistered;
      MaterialRadioButton rbVisibilityRegistered = ViewBindings.findChildViewById(rootView, id);
      if (rbVisibilityRegistered == null) {
        break missingId;
      }

      id = R.id.rbVisibilityResponded;
      MaterialRadioButton rbVisibilityResponded = ViewBindings.findChildViewById(rootView, id);
      if (rbVisibilityResponded == null) {
        break missingId;
      }

      id = R.id.switchAge;
      SwitchMaterial switchAge = ViewBindings.findChildViewById(rootView, id);
      if (switchAge == null) {
        break missingId;
      }

      id = R.id.switchContacts;
      SwitchMaterial switchContacts = ViewBindings.findChildViewById(rootView, id);
      if (switchContacts == null) {
        break missingId;
      }

      id = R.id.switchFullName;
      SwitchMaterial switchFullName = ViewBindings.findChildViewById(rootView, id);
      if (switchFullName == null) {
        break missingId;
      }

      id = R.id.switchLastWork;
      SwitchMaterial switchLastWork = ViewBindings.findChildViewById(rootView, id);
      if (switchLastWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHideTitle;
      AppCompatTextView tvHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTitle == null) {
        break missingId;
      }

      id = R.id.visibilityDivider;
      View visibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (visibilityDivider == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, after all the lookups have
      // already succeeded.
      return new FragmentResumeSettingBinding((ConstraintLayout) rootView, appBar, btnSave, content,
          groupVisibility, hideDivider, progress, rbVisibilityAll, rbVisibilityRegistered,
          rbVisibilityResponded, switchAge, switchContacts, switchFullName, switchLastWork, toolbar,
          tvHideTitle, visibilityDivider);
    }
    // Example: if switchContacts were absent, the lookups from appBar through switchAge succeed
    // and id stays at R.id.switchContacts. The NullPointerException message then ends with that
    // id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
