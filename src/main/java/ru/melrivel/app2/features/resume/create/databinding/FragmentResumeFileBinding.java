/*
 * Binds the resume file layout: a ConstraintLayout root, also exposed as searchParent, with twenty
 * views found inside it. These include two ActionButtons, two ProgressBars, two text inputs with
 * their layouts, and a file row with an image, remove button, name, extension and limits text.
 * inflate creates the view tree and passes its root to bind. bind resolves nineteen children by id
 * in a fixed order and throws a NullPointerException naming the first missing one, so a returned
 * binding has every field filled.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentResumeFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of two ActionButton fields, the other being btnAction; each comes from its own id.
   */
  @NonNull
  public final ActionButton abFileAction;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ActionButton btnAction;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final TextInputEditText etAdditional;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final AppCompatImageButton ibFileRemove;

  @NonNull
  public final AppCompatImageView ivFileImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbContent;

  /**
   * A second ProgressBar besides pbContent, bound to a separate id; both must exist in the layout.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextInputLayout tilAdditional;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvFileExtension;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvLimits;

  /**
   * Arguments are assigned in parameter order with no checks. Several share a type: abFileAction
   * and btnAction, etName and etAdditional, tilName and tilAdditional, pbContent and progress, and
   * the three text views. Swapping any such pair still compiles but wires the wrong view to a
   * field.
   */
  public FragmentResumeFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton abFileAction, @NonNull View actionDivider, @NonNull AppBarLayout appBar,
      @NonNull ActionButton btnAction, @NonNull ConstraintLayout clFile,
      @NonNull TextInputEditText etAdditional, @NonNull TextInputEditText etName,
      @NonNull AppCompatImageButton ibFileRemove, @NonNull AppCompatImageView ivFileImage,
      @NonNull LinearLayout llContent, @NonNull ProgressBar pbContent, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout searchParent, @NonNull ScrollView svContent,
      @NonNull TextInputLayout tilAdditional, @NonNull TextInputLayout tilName,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvFileExtension,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvLimits) {
    this.rootView = rootView;
    this.abFileAction = abFileAction;
    this.actionDivider = actionDivider;
    this.appBar = appBar;
    this.btnAction = btnAction;
    this.clFile = clFile;
    this.etAdditional = etAdditional;
    this.etName = etName;
    this.ibFileRemove = ibFileRemove;
    this.ivFileImage = ivFileImage;
    this.llContent = llContent;
    this.pbContent = pbContent;
    this.progress = progress;
    this.searchParent = searchParent;
    this.svContent = svContent;
    this.tilAdditional = tilAdditional;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvFileExtension = tvFileExtension;
    this.tvFileName = tvFileName;
    this.tvLimits = tvLimits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind gets the inflated root. The parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_resume_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tested in this order through tvLimits. If, say, etName and tvLimits are both
      // missing, the error names only etName.
      id = R.id.abFileAction;
      ActionButton abFileAction = ViewBindings.findChildViewById(rootView, id);
      if (abFileAction == null) {
        break missingId;
      }

      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clFile;
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.etAdditional;
      TextInputEditText etAdditional = ViewBindings.findChildViewById(rootView, id);
      if (etAdditional == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ibFileRemove;
      AppCompatImageButton ibFileRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibFileRemove == null) {
        break missingId;
      }

      id = R.id.ivFileImage;
      AppCompatImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pbContent;
      ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
      if (pbContent == null) {
        break missingId;
      }

      // progress has its own id, separate from pbContent, so a layout with one but not the other
      // stops at whichever is absent.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root itself, taken by cast because lookups cover only its children. A
      // non-ConstraintLayout root throws ClassCastException here, before svContent and the later
      // views are checked.
      ConstraintLayout searchParent = (ConstraintLayout) rootView;

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tilAdditional;
      TextInputLayout tilAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tilAdditional == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFileExtension;
      AppCompatTextView tvFileExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileExtension == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvLimits;
      AppCompatTextView tvLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvLimits == null) {
        break missingId;
      }

      // rootView and searchParent receive the same object, and the remaining nineteen arguments
      // must follow the constructor's parameter order.
      return new FragmentResumeFileBinding((ConstraintLayout) rootView, abFileAction, actionDivider,
          appBar, btnAction, clFile, etAdditional, etName, ibFileRemove, ivFileImage, llContent,
          pbContent, progress, searchParent, svContent, tilAdditional, tilName, toolbar,
          tvFileExtension, tvFileName, tvLimits);
    }
    // Reached only through a break. id names the first failed lookup, rendered in the
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
