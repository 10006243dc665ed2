/*
 * Gives the resume file screen typed access to its root and twenty child views, from the toolbar
 * and loading progress to the name, link and year inputs and the select, option, delete and upload
 * buttons. inflate builds the tree from fragment_file_v2 and hands its root to bind. bind checks
 * for one view and then calls the private constructor, which does all the lookups itself. Every
 * field is final and assigned once, so one instance stays bound to one view tree.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * Binding of fragment_file_v2, the resume file screen (diploma, portfolio): its views by id.
 */
public final class FragmentFileV2Binding implements ViewBinding {

  /**
   * Private, unlike the view fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final LinearLayout fileContainer;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileExtension;

  @NonNull
  public final TextView tvFileError;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etExtra;

  @NonNull
  public final TextInputLayout tilLink;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputLayout yearLayout;

  @NonNull
  public final TextInputEditText yearInput;

  @NonNull
  public final Button btnFileOption;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUploadFile;

  /**
   * Each field comes from findViewById on the root, which searches the root and its whole subtree,
   * so these views may sit at any depth of the layout.
   */
  private FragmentFileV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.progressLoading = rootView.findViewById(R.id.progressLoading);
    this.scrollContent = rootView.findViewById(R.id.scrollContent);
    this.tvDescription = rootView.findViewById(R.id.tvDescription);
    this.btnSelectFile = rootView.findViewById(R.id.btnSelectFile);
    this.fileContainer = rootView.findViewById(R.id.fileContainer);
    this.ivPreview = rootView.findViewById(R.id.ivPreview);
    this.tvFileName = rootView.findViewById(R.id.tvFileName);
    this.tvFileExtension = rootView.findViewById(R.id.tvFileExtension);
    this.tvFileError = rootView.findViewById(R.id.tvFileError);
    this.tilName = rootView.findViewById(R.id.tilName);
    this.etName = rootView.findViewById(R.id.etName);
    this.etExtra = rootView.findViewById(R.id.etExtra);
    this.tilLink = rootView.findViewById(R.id.tilLink);
    this.etLink = rootView.findViewById(R.id.etLink);
    this.yearLayout = rootView.findViewById(R.id.yearLayout);
    this.yearInput = rootView.findViewById(R.id.yearInput);
    this.btnFileOption = rootView.findViewById(R.id.btnFileOption);
    this.btnDelete = rootView.findViewById(R.id.btnDelete);
    this.btnUploadFile = rootView.findViewById(R.id.btnUploadFile);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives bind the layout's own root in
    // every case; if the inflater attached, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_file_v2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when the view is not this layout's root (a required view is missing). */
  @NonNull
  public static FragmentFileV2Binding bind(@NonNull View rootView) {
    // btnUploadFile is the only view checked before construction, so its absence is the one case
    // bind reports itself; the message names it with a fixed string rather than through resources.
    if (rootView.findViewById(R.id.btnUploadFile) == null) {
      throw new NullPointerException("Missing required view with ID: btnUploadFile");
    }
    // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
    // before the constructor runs.
    return new FragmentFileV2Binding((LinearLayout) rootView);
  }
}
