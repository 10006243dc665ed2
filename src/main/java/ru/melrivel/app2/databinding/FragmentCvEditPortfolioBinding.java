/*
 * Gives typed, final references to the views of the fragment_cv_edit_portfolio layout, so callers
 * reach its two buttons, two text fields with their TextInputLayouts, progress bar, scroll view
 * and toolbar without their own lookups. Objects come only from the static factories. inflate
 * builds the view tree and passes its root to bind, and bind looks up each required id under that
 * root in a fixed order before calling the private constructor. The first id that finds nothing
 * ends in a NullPointerException naming it, so no field of a built binding is null. The root
 * itself must be a ConstraintLayout, because bind casts it.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * getRoot hands out rootView as the ViewBinding root, and every other view is a public final field
 * that is fixed once the constructor has run.
 */
public final class FragmentCvEditPortfolioBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same view object that was passed to bind,
   * after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSavePortfolioCv;

  @NonNull
  public final MaterialButton buttonUploadFile;

  @NonNull
  public final TextInputEditText fieldLinkToFile;

  @NonNull
  public final TextInputEditText fieldPortfolioName;

  @NonNull
  public final ConstraintLayout mainFieldsPortfolio;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollPortfolio;

  @NonNull
  public final TextInputLayout tilLinkToFileCv;

  @NonNull
  public final TextInputLayout tilNamePortfolioCv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCvEditPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSavePortfolioCv, @NonNull MaterialButton buttonUploadFile,
      @NonNull TextInputEditText fieldLinkToFile, @NonNull TextInputEditText fieldPortfolioName,
      @NonNull ConstraintLayout mainFieldsPortfolio, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollPortfolio, @NonNull TextInputLayout tilLinkToFileCv,
      @NonNull TextInputLayout tilNamePortfolioCv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSavePortfolioCv = buttonSavePortfolioCv;
    this.buttonUploadFile = buttonUploadFile;
    this.fieldLinkToFile = fieldLinkToFile;
    this.fieldPortfolioName = fieldPortfolioName;
    this.mainFieldsPortfolio = mainFieldsPortfolio;
    this.progress = progress;
    this.scrollPortfolio = scrollPortfolio;
    this.tilLinkToFileCv = tilLinkToFileCv;
    this.tilNamePortfolioCv = tilNamePortfolioCv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; with a null parent the inflater has nothing to build
    // layout params from, so the root's layout_ size attributes are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root
    // rather than the parent, which is what bind needs; the parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_cv_edit_portfolio, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the root is added
      // after inflation so the parent holds the same view that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditPortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before calling findViewById, so after a break id still holds the id
    // that failed, and the later lookups are skipped.
    missingId: {
      id = R.id.button_save_portfolio_cv;
      MaterialButton buttonSavePortfolioCv = rootView.findViewById(id);
      if (buttonSavePortfolioCv == null) {
        break missingId;
      }

      id = R.id.button_upload_file;
      MaterialButton buttonUploadFile = rootView.findViewById(id);
      if (buttonUploadFile == null) {
        break missingId;
      }

      id = R.id.field_link_to_file;
      TextInputEditText fieldLinkToFile = rootView.findViewById(id);
      if (fieldLinkToFile == null) {
        break missingId;
      }

      id = R.id.field_portfolio_name;
      TextInputEditText fieldPortfolioName = rootView.findViewById(id);
      if (fieldPortfolioName == null) {
        break missingId;
      }

      id = R.id.main_fields_portfolio;
      ConstraintLayout mainFieldsPortfolio = rootView.findViewById(id);
      if (mainFieldsPortfolio == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_portfolio;
      NestedScrollView scrollPortfolio = rootView.findViewById(id);
      if (scrollPortfolio == null) {
        break missingId;
      }

      id = R.id.til_link_to_file_cv;
      TextInputLayout tilLinkToFileCv = rootView.findViewById(id);
      if (tilLinkToFileCv == null) {
        break missingId;
      }

      id = R.id.til_name_portfolio_cv;
      TextInputLayout tilNamePortfolioCv = rootView.findViewById(id);
      if (tilNamePortfolioCv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast throws ClassCastException if the root passed in is
      // not a ConstraintLayout, even when all ids were found.
      return new FragmentCvEditPortfolioBinding((ConstraintLayout) rootView,
          buttonSavePortfolioCv, buttonUploadFile, fieldLinkToFile, fieldPortfolioName,
          mainFieldsPortfolio, progress, scrollPortfolio, tilLinkToFileCv, tilNamePortfolioCv,
          toolbar);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking field_link_to_file
    // yields a message ending in id/field_link_to_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
