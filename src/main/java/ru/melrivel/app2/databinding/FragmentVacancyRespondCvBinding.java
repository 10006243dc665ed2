/*
 * Gives typed access to the views of the CV respond layout. That layout holds an authenticated
 * section and a not-authenticated section, a CV list, a commentary field for the employer and a
 * loading indicator. The two inflate overloads create the tree from
 * R.layout.fragment_vacancy_respond_cv and pass its root to bind. bind resolves each required id
 * under that root and only then calls the constructor, which stores the seventeen references
 * unchanged. Because bind throws a NullPointerException naming the first id it cannot find, every
 * field of an instance built this way refers to a real view. Both sections are bound together,
 * whatever their visibility.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentVacancyRespondCvBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the layout, returned by getRoot; responseCvParent refers to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAuthenticatedCreateCv;

  @NonNull
  public final MaterialButton buttonAuthenticatedRespondWithCv;

  @NonNull
  public final MaterialButton buttonNotAuthenticatedRespondWithCv;

  @NonNull
  public final CardView cardViewNotAuthenticatedRespondWithoutCv;

  @NonNull
  public final TextInputEditText editTextCommentaryForEmployer;

  @NonNull
  public final ConstraintLayout frameGreyArea;

  @NonNull
  public final ImageView imageViewCvOk;

  /**
   * The authenticated and not-authenticated sections are separate views, and bind requires both to
   * exist in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutVacancyRespondAuthenticated;

  @NonNull
  public final ConstraintLayout layoutVacancyRespondNotAuthenticated;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCvs;

  /**
   * Not found by id: bind assigns it by casting rootView, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout responseCvParent;

  @NonNull
  public final TextView texViewLogin;

  @NonNull
  public final TextInputLayout textInputCommentaryForEmployer;

  @NonNull
  public final TextView textViewApplyWithoutCv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that ensures they are
   * non-null and were all found under one root.
   */
  public FragmentVacancyRespondCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAuthenticatedCreateCv,
      @NonNull MaterialButton buttonAuthenticatedRespondWithCv,
      @NonNull MaterialButton buttonNotAuthenticatedRespondWithCv,
      @NonNull CardView cardViewNotAuthenticatedRespondWithoutCv,
      @NonNull TextInputEditText editTextCommentaryForEmployer, @NonNull ConstraintLayout frameGreyArea,
      @NonNull ImageView imageViewCvOk, @NonNull ConstraintLayout layoutVacancyRespondAuthenticated,
      @NonNull ConstraintLayout layoutVacancyRespondNotAuthenticated,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewCvs,
      @NonNull ConstraintLayout responseCvParent, @NonNull TextView texViewLogin,
      @NonNull TextInputLayout textInputCommentaryForEmployer, @NonNull TextView textViewApplyWithoutCv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAuthenticatedCreateCv = buttonAuthenticatedCreateCv;
    this.buttonAuthenticatedRespondWithCv = buttonAuthenticatedRespondWithCv;
    this.buttonNotAuthenticatedRespondWithCv = buttonNotAuthenticatedRespondWithCv;
    this.cardViewNotAuthenticatedRespondWithoutCv = cardViewNotAuthenticatedRespondWithoutCv;
    this.editTextCommentaryForEmployer = editTextCommentaryForEmployer;
    this.frameGreyArea = frameGreyArea;
    this.imageViewCvOk = imageViewCvOk;
    this.layoutVacancyRespondAuthenticated = layoutVacancyRespondAuthenticated;
    this.layoutVacancyRespondNotAuthenticated = layoutVacancyRespondNotAuthenticated;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCvs = recyclerViewCvs;
    this.responseCvParent = responseCvParent;
    this.texViewLogin = texViewLogin;
    this.textInputCommentaryForEmployer = textInputCommentaryForEmployer;
    this.textViewApplyWithoutCv = textViewApplyWithoutCv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root on every call; no inflation or lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static FragmentVacancyRespondCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyRespondCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_vacancy_respond_cv, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRespondCvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and left unchanged by a failed check. For example, if the first
    // three buttons are found but cardView_not_authenticated_respond_without_cv is missing, id
    // equals that card's id when the block exits.
    missingId: {
      id = R.id.button_authenticated_create_cv;
      // Each lookup searches the descendants of rootView, not rootView itself, and finds a
      // matching view at any depth below it.
      MaterialButton buttonAuthenticatedCreateCv = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthenticatedCreateCv == null) {
        break missingId;
      }

      id = R.id.button_authenticated_respond_with_cv;
      MaterialButton buttonAuthenticatedRespondWithCv = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthenticatedRespondWithCv == null) {
        break missingId;
      }

      id = R.id.button_not_authenticated_respond_with_cv;
      MaterialButton buttonNotAuthenticatedRespondWithCv = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotAuthenticatedRespondWithCv == null) {
        break missingId;
      }

      id = R.id.cardView_not_authenticated_respond_without_cv;
      CardView cardViewNotAuthenticatedRespondWithoutCv = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotAuthenticatedRespondWithoutCv == null) {
        break missingId;
      }

      id = R.id.editText_commentary_for_employer;
      TextInputEditText editTextCommentaryForEmployer = ViewBindings.findChildViewById(rootView, id);
      if (editTextCommentaryForEmployer == null) {
        break missingId;
      }

      id = R.id.frame_grey_area;
      ConstraintLayout frameGreyArea = ViewBindings.findChildViewById(rootView, id);
      if (frameGreyArea == null) {
        break missingId;
      }

      id = R.id.imageView_cv_ok;
      ImageView imageViewCvOk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCvOk == null) {
        break missingId;
      }

      id = R.id.layout_vacancy_respond_authenticated;
      ConstraintLayout layoutVacancyRespondAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (layoutVacancyRespondAuthenticated == null) {
        break missingId;
      }

      id = R.id.layout_vacancy_respond_not_authenticated;
      ConstraintLayout layoutVacancyRespondNotAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (layoutVacancyRespondNotAuthenticated == null) {
        break missingId;
      }

      // R.id.progressBar_loading and R.id.toolbar are the same constants the chat binding uses,
      // because R ids are shared per name across the app. The lookups stay independent because
      // each search is scoped to its own rootView.
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_cvs;
      RecyclerView recyclerViewCvs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCvs == null) {
        break missingId;
      }

      // The root is taken by casting rootView instead of by lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, after eleven lookups have already passed.
      ConstraintLayout responseCvParent = (ConstraintLayout) rootView;

      id = R.id.texView_login;
      TextView texViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (texViewLogin == null) {
        break missingId;
      }

      id = R.id.textInput_commentary_for_employer;
      TextInputLayout textInputCommentaryForEmployer = ViewBindings.findChildViewById(rootView, id);
      if (textInputCommentaryForEmployer == null) {
        break missingId;
      }

      id = R.id.textView_apply_without_cv;
      TextView textViewApplyWithoutCv = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyWithoutCv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeeded. rootView is cast again here and
      // responseCvParent is passed alongside it, so the instance holds the root under two fields.
      return new FragmentVacancyRespondCvBinding((ConstraintLayout) rootView,
          buttonAuthenticatedCreateCv, buttonAuthenticatedRespondWithCv,
          buttonNotAuthenticatedRespondWithCv, cardViewNotAuthenticatedRespondWithoutCv,
          editTextCommentaryForEmployer, frameGreyArea, imageViewCvOk,
          layoutVacancyRespondAuthenticated, layoutVacancyRespondNotAuthenticated,
          progressBarLoading, recyclerViewCvs, responseCvParent, texViewLogin,
          textInputCommentaryForEmployer, textViewApplyWithoutCv, toolbar);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the exception
    // message identifies the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
