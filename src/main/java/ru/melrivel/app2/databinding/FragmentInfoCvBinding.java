/*
 * Binds the fragment_info_cv layout to typed, final fields so callers can reach its views without
 * looking them up again. A caller either inflates the layout with inflate, which passes the new
 * tree to bind, or calls bind on a tree it already has. bind looks up each required id under the
 * root in a fixed order and wraps each included sub-layout in its own binding class. It builds the
 * object only when every lookup succeeds; the first absent id ends the lookup with a
 * NullPointerException that names it. The object holds no other state, and its fields never change
 * after construction.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

/**
 * Holds one reference for each id that bind requires: plain views for buttons, headers, separators
 * and containers, and nested binding objects for the included sub-layouts, so a view inside a
 * sub-layout is reached through two field accesses.
 */
public final class FragmentInfoCvBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind stores the exact view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.aboutMe rather than the raw view itself;
   * the other Include* fields are built the same way from their own ids.
   */
  @NonNull
  public final IncludeCvAboutMeFieldsBinding aboutMe;

  @NonNull
  public final MaterialButton buttonCreateRespond;

  @NonNull
  public final IncludeCvCertificateFieldsBinding certificate;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final IncludeCvDriverDataFieldsBinding cvDriver;

  @NonNull
  public final IncludeCvEducationFieldsBinding educations;

  @NonNull
  public final IncludeCvExperienceFieldsBinding experience;

  @NonNull
  public final ConstraintLayout frameButtonCreateRespond;

  @NonNull
  public final IncludeCvLanguagesFieldsBinding language;

  @NonNull
  public final ConstraintLayout layoutAboutHeader;

  @NonNull
  public final ConstraintLayout layoutCertificatesHeader;

  @NonNull
  public final ConstraintLayout layoutDriverLicenseHeader;

  @NonNull
  public final ConstraintLayout layoutEducationHeader;

  @NonNull
  public final ConstraintLayout layoutExperienceHeader;

  @NonNull
  public final ConstraintLayout layoutJobWishesHeader;

  @NonNull
  public final ConstraintLayout layoutLanguagesHeader;

  @NonNull
  public final ConstraintLayout layoutPersonalDataHeader;

  @NonNull
  public final ConstraintLayout layoutPortfolioHeader;

  @NonNull
  public final ConstraintLayout layoutSkillsHeader;

  @NonNull
  public final NestedScrollView nestedScrollViewRoot;

  @NonNull
  public final IncludeCvPersonalDataBinding personal;

  @NonNull
  public final IncludeCvPortfolioFieldsBinding portfolio;

  @NonNull
  public final ProgressBar progress;

  /**
   * Each separator is a plain View reference that bind requires like every other field, so
   * removing one from the layout makes bind throw even though only its presence is checked.
   */
  @NonNull
  public final View separatorEight;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorNine;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorSeven;

  @NonNull
  public final View separatorSix;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final IncludeCvSkillsFieldsBinding skills;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final IncludeCvJobWishesBinding wishes;

  /**
   * Private so that instances come only from bind, which passes non-null views that all come from
   * one hierarchy. The parameter order must match the single call in bind, so adding or removing a
   * view means changing the field, this signature, the assignments and that call together.
   */
  private FragmentInfoCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCvAboutMeFieldsBinding aboutMe, @NonNull MaterialButton buttonCreateRespond,
      @NonNull IncludeCvCertificateFieldsBinding certificate, @NonNull LinearLayout content,
      @NonNull IncludeCvDriverDataFieldsBinding cvDriver,
      @NonNull IncludeCvEducationFieldsBinding educations,
      @NonNull IncludeCvExperienceFieldsBinding experience,
      @NonNull ConstraintLayout frameButtonCreateRespond,
      @NonNull IncludeCvLanguagesFieldsBinding language,
      @NonNull ConstraintLayout layoutAboutHeader,
      @NonNull ConstraintLayout layoutCertificatesHeader,
      @NonNull ConstraintLayout layoutDriverLicenseHeader,
      @NonNull ConstraintLayout layoutEducationHeader,
      @NonNull ConstraintLayout layoutExperienceHeader,
      @NonNull ConstraintLayout layoutJobWishesHeader,
      @NonNull ConstraintLayout layoutLanguagesHeader,
      @NonNull ConstraintLayout layoutPersonalDataHeader,
      @NonNull ConstraintLayout layoutPortfolioHeader,
      @NonNull ConstraintLayout layoutSkillsHeader,
      @NonNull NestedScrollView nestedScrollViewRoot,
      @NonNull IncludeCvPersonalDataBinding personal,
      @NonNull IncludeCvPortfolioFieldsBinding portfolio, @NonNull ProgressBar progress,
      @NonNull View separatorEight, @NonNull View separatorFive, @NonNull View separatorFour,
      @NonNull View separatorNine, @NonNull View separatorOne, @NonNull View separatorSeven,
      @NonNull View separatorSix, @NonNull View separatorThree, @NonNull View separatorTwo,
      @NonNull IncludeCvSkillsFieldsBinding skills, @NonNull Toolbar toolbar,
      @NonNull IncludeCvJobWishesBinding wishes) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.buttonCreateRespond = buttonCreateRespond;
    this.certificate = certificate;
    this.content = content;
    this.cvDriver = cvDriver;
    this.educations = educations;
    this.experience = experience;
    this.frameButtonCreateRespond = frameButtonCreateRespond;
    this.language = language;
    this.layoutAboutHeader = layoutAboutHeader;
    this.layoutCertificatesHeader = layoutCertificatesHeader;
    this.layoutDriverLicenseHeader = layoutDriverLicenseHeader;
    this.layoutEducationHeader = layoutEducationHeader;
    this.layoutExperienceHeader = layoutExperienceHeader;
    this.layoutJobWishesHeader = layoutJobWishesHeader;
    this.layoutLanguagesHeader = layoutLanguagesHeader;
    this.layoutPersonalDataHeader = layoutPersonalDataHeader;
    this.layoutPortfolioHeader = layoutPortfolioHeader;
    this.layoutSkillsHeader = layoutSkillsHeader;
    this.nestedScrollViewRoot = nestedScrollViewRoot;
    this.personal = personal;
    this.portfolio = portfolio;
    this.progress = progress;
    this.separatorEight = separatorEight;
    this.separatorFive = separatorFive;
    this.separatorFour = separatorFour;
    this.separatorNine = separatorNine;
    this.separatorOne = separatorOne;
    this.separatorSeven = separatorSeven;
    this.separatorSix = separatorSix;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.skills = skills;
    this.toolbar = toolbar;
    this.wishes = wishes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, the top of the layout, not nestedScrollViewRoot or
    // any other child.
    return rootView;
  }

  @NonNull
  public static FragmentInfoCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root, and always with
    // attachToRoot false; with false, inflate returns the new root rather than the parent, and any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_info_cv, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when an id is missing the exception comes after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every lookup in this block either passes or breaks out, and the only normal exit is the
    // return at its end. The lookups run in a fixed order, so when several views are absent only
    // the first in this order is reported. For example, if both separator_six and toolbar are
    // absent, id holds R.id.separator_six at the break and toolbar is never searched.
    missingId: {
      id = R.id.aboutMe;
      // findViewById checks the root and then its whole subtree, so the id may sit at any depth
      // below the root.
      View aboutMe = rootView.findViewById(id);
      if (aboutMe == null) {
        break missingId;
      }
      // The included layout's root goes to its own binding class's bind, and the resulting nested
      // object is what gets stored.
      IncludeCvAboutMeFieldsBinding binding_aboutMe = IncludeCvAboutMeFieldsBinding.bind(aboutMe);

      id = R.id.button_create_respond;
      // The generic findViewById casts to the declared type at this assignment. A view that has
      // this id but is of another class therefore throws ClassCastException here instead of
      // breaking to the error below.
      MaterialButton buttonCreateRespond = rootView.findViewById(id);
      if (buttonCreateRespond == null) {
        break missingId;
      }

      id = R.id.certificate;
      View certificate = rootView.findViewById(id);
      if (certificate == null) {
        break missingId;
      }
      IncludeCvCertificateFieldsBinding binding_certificate = IncludeCvCertificateFieldsBinding.bind(certificate);

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cvDriver;
      View cvDriver = rootView.findViewById(id);
      if (cvDriver == null) {
        break missingId;
      }
      IncludeCvDriverDataFieldsBinding binding_cvDriver = IncludeCvDriverDataFieldsBinding.bind(cvDriver);

      id = R.id.educations;
      View educations = rootView.findViewById(id);
      if (educations == null) {
        break missingId;
      }
      IncludeCvEducationFieldsBinding binding_educations = IncludeCvEducationFieldsBinding.bind(educations);

      id = R.id.experience;
      View experience = rootView.findViewById(id);
      if (experience == null) {
        break missingId;
      }
      IncludeCvExperienceFieldsBinding binding_experience = IncludeCvExperienceFieldsBinding.bind(experience);

      id = R.id.frame_button_create_respond;
      ConstraintLayout frameButtonCreateRespond = rootView.findViewById(id);
      if (frameButtonCreateRespond == null) {
        break missingId;
      }

      id = R.id.language;
      View language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }
      IncludeCvLanguagesFieldsBinding binding_language = IncludeCvLanguagesFieldsBinding.bind(language);

      id = R.id.layout_about_header;
      ConstraintLayout layoutAboutHeader = rootView.findViewById(id);
      if (layoutAboutHeader == null) {
        break missingId;
      }

      id = R.id.layout_certificates_header;
      ConstraintLayout layoutCertificatesHeader = rootView.findViewById(id);
      if (layoutCertificatesHeader == null) {
        break missingId;
      }

      id = R.id.layout_driver_license_header;
      ConstraintLayout layoutDriverLicenseHeader = rootView.findViewById(id);
      if (layoutDriverLicenseHeader == null) {
        break missingId;
      }

      id = R.id.layout_education_header;
      ConstraintLayout layoutEducationHeader = rootView.findViewById(id);
      if (layoutEducationHeader == null) {
        break missingId;
      }

      id = R.id.layout_experience_header;
      ConstraintLayout layoutExperienceHeader = rootView.findViewById(id);
      if (layoutExperienceHeader == null) {
        break missingId;
      }

      id = R.id.layout_job_wishes_header;
      ConstraintLayout layoutJobWishesHeader = rootView.findViewById(id);
      if (layoutJobWishesHeader == null) {
        break missingId;
      }

      id = R.id.layout_languages_header;
      ConstraintLayout layoutLanguagesHeader = rootView.findViewById(id);
      if (layoutLanguagesHeader == null) {
        break missingId;
      }

      id = R.id.layout_personal_data_header;
      ConstraintLayout layoutPersonalDataHeader = rootView.findViewById(id);
      if (layoutPersonalDataHeader == null) {
        break missingId;
      }

      id = R.id.layout_portfolio_header;
      ConstraintLayout layoutPortfolioHeader = rootView.findViewById(id);
      if (layoutPortfolioHeader == null) {
        break missingId;
      }

      id = R.id.layout_skills_header;
      ConstraintLayout layoutSkillsHeader = rootView.findViewById(id);
      if (layoutSkillsHeader == null) {
        break missingId;
      }

      // Looked up like any other child; this scroll view is separate from rootView, which stays
      // the object's root.
      id = R.id.nestedScrollView_root;
      NestedScrollView nestedScrollViewRoot = rootView.findViewById(id);
      if (nestedScrollViewRoot == null) {
        break missingId;
      }

      id = R.id.personal;
      View personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }
      IncludeCvPersonalDataBinding binding_personal = IncludeCvPersonalDataBinding.bind(personal);

      id = R.id.portfolio;
      View portfolio = rootView.findViewById(id);
      if (portfolio == null) {
        break missingId;
      }
      IncludeCvPortfolioFieldsBinding binding_portfolio = IncludeCvPortfolioFieldsBinding.bind(portfolio);

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.separator_eight;
      View separatorEight = rootView.findViewById(id);
      if (separatorEight == null) {
        break missingId;
      }

      id = R.id.separator_five;
      View separatorFive = rootView.findViewById(id);
      if (separatorFive == null) {
        break missingId;
      }

      id = R.id.separator_four;
      View separatorFour = rootView.findViewById(id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.separator_nine;
      View separatorNine = rootView.findViewById(id);
      if (separatorNine == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_seven;
      View separatorSeven = rootView.findViewById(id);
      if (separatorSeven == null) {
        break missingId;
      }

      id = R.id.separator_six;
      View separatorSix = rootView.findViewById(id);
      if (separatorSix == null) {
        break missingId;
      }

      id = R.id.separator_three;
      View separatorThree = rootView.findViewById(id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.skills;
      View skills = rootView.findViewById(id);
      if (skills == null) {
        break missingId;
      }
      IncludeCvSkillsFieldsBinding binding_skills = IncludeCvSkillsFieldsBinding.bind(skills);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wishes;
      View wishes = rootView.findViewById(id);
      if (wishes == null) {
        break missingId;
      }
      IncludeCvJobWishesBinding binding_wishes = IncludeCvJobWishesBinding.bind(wishes);

      // The cast assumes the root is a ConstraintLayout. Any other root throws ClassCastException,
      // and it does so only after every lookup has already succeeded.
      return new FragmentInfoCvBinding((ConstraintLayout) rootView, binding_aboutMe,
          buttonCreateRespond, binding_certificate, content, binding_cvDriver, binding_educations,
          binding_experience, frameButtonCreateRespond, binding_language, layoutAboutHeader,
          layoutCertificatesHeader, layoutDriverLicenseHeader, layoutEducationHeader,
          layoutExperienceHeader, layoutJobWishesHeader, layoutLanguagesHeader,
          layoutPersonalDataHeader, layoutPortfolioHeader, layoutSkillsHeader,
          nestedScrollViewRoot, binding_personal, binding_portfolio, progress, separatorEight,
          separatorFive, separatorFour, separatorNine, separatorOne, separatorSeven, separatorSix,
          separatorThree, separatorTwo, binding_skills, toolbar, binding_wishes);
    }
    // Reached only through a break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, for example
    // "ru.melrivel.app2:id/toolbar", so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
