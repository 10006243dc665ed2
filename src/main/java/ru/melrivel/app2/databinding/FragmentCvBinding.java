/*
 * Turns the fragment_cv layout into one object holding a typed reference to each view that the
 * screen code uses. The inflate methods build the view tree from the layout resource. They then
 * hand its root to bind, which finds each required view by id and wraps each included sub-layout
 * in its own binding object. bind passes all of these to the private constructor. Every field is
 * final and is set once, so an instance holds no mutable state of its own. If any required view is
 * absent from the tree, bind stops with a NullPointerException naming that view's id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.resources.view.ActionButton;

/**
 * An instance exists only after bind has found every view it looks for. Its non-null fields are
 * therefore guaranteed by bind's checks, not by the annotations, which are only hints to tools and
 * callers.
 */
public final class FragmentCvBinding implements ViewBinding {
  /**
   * This is the layout's top view, exposed through getRoot rather than as a public field. bind
   * casts whatever view it was given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the nested binding built from the view under R.id.aboutMe, not that view itself.
   * The other Include...Binding fields follow the same pattern for their own ids.
   */
  @NonNull
  public final IncludeCvAboutMeFieldsBinding aboutMe;

  /**
   * These are plain view references: nothing in this class attaches listeners, text or state to
   * them. That is left to whatever code holds the binding.
   */
  @NonNull
  public final MaterialButton buttonAddAboutMe;

  @NonNull
  public final MaterialButton buttonAddCertificates;

  @NonNull
  public final MaterialButton buttonAddDriverLicense;

  @NonNull
  public final MaterialButton buttonAddEducation;

  @NonNull
  public final MaterialButton buttonAddJobWishes;

  @NonNull
  public final MaterialButton buttonAddLanguages;

  @NonNull
  public final MaterialButton buttonAddPastJob;

  @NonNull
  public final MaterialButton buttonAddPortfolio;

  @NonNull
  public final MaterialButton buttonAddSkills;

  /**
   * buttonPublish and buttonSave use the app's ActionButton class. The view under each of these
   * ids must be an ActionButton or a subclass, or bind fails with a ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final ActionButton buttonPublish;

  @NonNull
  public final ActionButton buttonSave;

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
  public final ConstraintLayout frameSavePublishButtons;

  /**
   * The edit icons are typed as ImageView, so the layout may use ImageView or any subclass, such
   * as ImageButton, under these ids without any change here.
   */
  @NonNull
  public final ImageView imageButtonEditAboutMe;

  @NonNull
  public final ImageView imageButtonEditDriverLicense;

  @NonNull
  public final ImageView imageButtonEditJobWishes;

  @NonNull
  public final ImageView imageButtonEditLanguages;

  @NonNull
  public final ImageView imageButtonEditPersonalData;

  @NonNull
  public final ImageView imageButtonEditSkills;

  @NonNull
  public final IncludeCvLanguagesFieldsBinding language;

  /**
   * Each header field must be a ConstraintLayout or a subclass in the layout. Changing one to
   * another container class in the XML needs a matching type change here.
   */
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

  /**
   * This view cannot be the root returned by getRoot, because the root must be a ConstraintLayout.
   * findViewById therefore finds it somewhere below the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewRoot;

  @NonNull
  public final IncludeCvPersonalDataBinding personal;

  @NonNull
  public final TextView personalDataHeader;

  @NonNull
  public final IncludeCvPortfolioFieldsBinding portfolio;

  @NonNull
  public final ProgressBar progress;

  /**
   * The separators are typed as plain View, so any view class under those ids satisfies bind. Only
   * the View API is available through these fields.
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

  /**
   * This is AndroidX AppCompat's Toolbar, not android.widget.Toolbar. The layout must use the
   * AppCompat class, or a subclass, under this id, or the lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final IncludeCvJobWishesBinding wishes;

  @NonNull
  public final TextView workEducationHeader;

  @NonNull
  public final TextView workExperienceHeader;

  @NonNull
  public final TextView workWishesHeader;

  /**
   * The constructor is private, so bind is the only way to create an instance; inflate also goes
   * through bind. The constructor checks nothing and relies on bind having rejected nulls. Many
   * parameters share a type: ten ConstraintLayout headers, nine View separators and nine
   * MaterialButton adds. Because of that, two swapped arguments in bind's call still compile but
   * silently put the wrong view into a field.
   */
  private FragmentCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCvAboutMeFieldsBinding aboutMe, @NonNull MaterialButton buttonAddAboutMe,
      @NonNull MaterialButton buttonAddCertificates, @NonNull MaterialButton buttonAddDriverLicense,
      @NonNull MaterialButton buttonAddEducation, @NonNull MaterialButton buttonAddJobWishes,
      @NonNull MaterialButton buttonAddLanguages, @NonNull MaterialButton buttonAddPastJob,
      @NonNull MaterialButton buttonAddPortfolio, @NonNull MaterialButton buttonAddSkills,
      @NonNull ActionButton buttonPublish, @NonNull ActionButton buttonSave,
      @NonNull IncludeCvCertificateFieldsBinding certificate, @NonNull LinearLayout content,
      @NonNull IncludeCvDriverDataFieldsBinding cvDriver,
      @NonNull IncludeCvEducationFieldsBinding educations,
      @NonNull IncludeCvExperienceFieldsBinding experience,
      @NonNull ConstraintLayout frameSavePublishButtons,
      @NonNull ImageView imageButtonEditAboutMe, @NonNull ImageView imageButtonEditDriverLicense,
      @NonNull ImageView imageButtonEditJobWishes, @NonNull ImageView imageButtonEditLanguages,
      @NonNull ImageView imageButtonEditPersonalData, @NonNull ImageView imageButtonEditSkills,
      @NonNull IncludeCvLanguagesFieldsBinding language,
      @NonNull ConstraintLayout layoutAboutHeader,
      @NonNull ConstraintLayout layoutCertificatesHeader,
      @NonNull ConstraintLayout layoutDriverLicenseHeader,
      @NonNull ConstraintLayout layoutEducationHeader,
      @NonNull ConstraintLayout layoutExperienceHeader,
      @NonNull ConstraintLayout layoutJobWishesHeader,
      @NonNull ConstraintLayout layoutLanguagesHeader,
      @NonNull ConstraintLayout layoutPersonalDataHeader,
      @NonNull ConstraintLayout layoutPortfolioHeader, @NonNull ConstraintLayout layoutSkillsHeader,
      @NonNull NestedScrollView nestedScrollViewRoot, @NonNull IncludeCvPersonalDataBinding personal,
      @NonNull TextView personalDataHeader, @NonNull IncludeCvPortfolioFieldsBinding portfolio,
      @NonNull ProgressBar progress, @NonNull View separatorEight, @NonNull View separatorFive,
      @NonNull View separatorFour, @NonNull View separatorNine, @NonNull View separatorOne,
      @NonNull View separatorSeven, @NonNull View separatorSix, @NonNull View separatorThree,
      @NonNull View separatorTwo, @NonNull IncludeCvSkillsFieldsBinding skills,
      @NonNull Toolbar toolbar, @NonNull IncludeCvJobWishesBinding wishes,
      @NonNull TextView workEducationHeader, @NonNull TextView workExperienceHeader,
      @NonNull TextView workWishesHeader) {
    this.rootView = rootView;
    // For each included sub-layout, the stored object is the nested binding that bind built, not
    // the raw include root found under the id.
    this.aboutMe = aboutMe;
    this.buttonAddAboutMe = buttonAddAboutMe;
    this.buttonAddCertificates = buttonAddCertificates;
    this.buttonAddDriverLicense = buttonAddDriverLicense;
    this.buttonAddEducation = buttonAddEducation;
    this.buttonAddJobWishes = buttonAddJobWishes;
    this.buttonAddLanguages = buttonAddLanguages;
    this.buttonAddPastJob = buttonAddPastJob;
    this.buttonAddPortfolio = buttonAddPortfolio;
    this.buttonAddSkills = buttonAddSkills;
    this.buttonPublish = buttonPublish;
    this.buttonSave = buttonSave;
    this.certificate = certificate;
    this.content = content;
    this.cvDriver = cvDriver;
    this.educations = educations;
    this.experience = experience;
    this.frameSavePublishButtons = frameSavePublishButtons;
    this.imageButtonEditAboutMe = imageButtonEditAboutMe;
    this.imageButtonEditDriverLicense = imageButtonEditDriverLicense;
    this.imageButtonEditJobWishes = imageButtonEditJobWishes;
    this.imageButtonEditLanguages = imageButtonEditLanguages;
    this.imageButtonEditPersonalData = imageButtonEditPersonalData;
    this.imageButtonEditSkills = imageButtonEditSkills;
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
    this.personalDataHeader = personalDataHeader;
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
    this.workEducationHeader = workEducationHeader;
    this.workExperienceHeader = workExperienceHeader;
    this.workWishesHeader = workWishesHeader;
  }

  /**
   * Returns the same ConstraintLayout that bind received. It narrows ViewBinding's View return
   * type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With no parent, the LayoutInflater cannot
   * build LayoutParams from the root's layout_ attributes. The caller must then place getRoot into
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. With false, inflate returns the
    // layout's own root and still uses parent, if given, to build that root's LayoutParams. With
    // true it would return parent instead, and bind's cast to ConstraintLayout would then apply to
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_cv, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same result as attaching during inflation: the root
      // becomes parent's last child, using the LayoutParams made above.
      parent.addView(root);
    }
    // bind searches only the subtree under root, so whether it is already attached to parent does
    // not change what is found.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, normally one inflated from
   * fragment_cv. rootView itself must be a ConstraintLayout. That cast runs only after every
   * lookup has passed, so a wrongly typed root fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentCvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. break missingId skips the return and
    // lands on the error code, with id still holding the id that failed. The lookups run in a
    // fixed order, so when several views are missing only the first one in this order is reported.
    missingId: {
      id = R.id.aboutMe;
      // findViewById checks rootView and then its descendants. If an id occurs more than once in
      // the tree, for example in two included layouts, whichever match it reaches first is used.
      View aboutMe = rootView.findViewById(id);
      if (aboutMe == null) {
        break missingId;
      }
      // The nested binding is built right after its include root is found, before the remaining
      // lookups. If that nested bind throws, the views later in this sequence are never checked.
      IncludeCvAboutMeFieldsBinding binding_aboutMe = IncludeCvAboutMeFieldsBinding.bind(aboutMe);

      id = R.id.button_add_about_me;
      // findViewById is generic, so this assignment inserts a cast. A view with this id but of a
      // class that is not a MaterialButton fails here with a ClassCastException, not through the
      // missing-id path.
      MaterialButton buttonAddAboutMe = rootView.findViewById(id);
      if (buttonAddAboutMe == null) {
        break missingId;
      }

      id = R.id.button_add_certificates;
      MaterialButton buttonAddCertificates = rootView.findViewById(id);
      if (buttonAddCertificates == null) {
        break missingId;
      }

      id = R.id.button_add_driver_license;
      MaterialButton buttonAddDriverLicense = rootView.findViewById(id);
      if (buttonAddDriverLicense == null) {
        break missingId;
      }

      id = R.id.button_add_education;
      MaterialButton buttonAddEducation = rootView.findViewById(id);
      if (buttonAddEducation == null) {
        break missingId;
      }

      id = R.id.button_add_job_wishes;
      MaterialButton buttonAddJobWishes = rootView.findViewById(id);
      if (buttonAddJobWishes == null) {
        break missingId;
      }

      id = R.id.button_add_languages;
      MaterialButton buttonAddLanguages = rootView.findViewById(id);
      if (buttonAddLanguages == null) {
        break missingId;
      }

      id = R.id.button_add_past_job;
      MaterialButton buttonAddPastJob = rootView.findViewById(id);
      if (buttonAddPastJob == null) {
        break missingId;
      }

      id = R.id.button_add_portfolio;
      MaterialButton buttonAddPortfolio = rootView.findViewById(id);
      if (buttonAddPortfolio == null) {
        break missingId;
      }

      id = R.id.button_add_skills;
      MaterialButton buttonAddSkills = rootView.findViewById(id);
      if (buttonAddSkills == null) {
        break missingId;
      }

      id = R.id.button_publish;
      // The same cast rule applies to the app's ActionButton type. A standard Button under
      // button_publish would fail here.
      ActionButton buttonPublish = rootView.findViewById(id);
      if (buttonPublish == null) {
        break missingId;
      }

      id = R.id.button_save;
      ActionButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.certificate;
      // Include roots are looked up as plain View, so any view class is accepted at this step.
      // Only the nested bind on the next step puts further demands on what the included layout
      // contains.
      View certificate = rootView.findViewById(id);
      if (certificate == null) {
        break missingId;
      }
      IncludeCvCertificateFieldsBinding binding_certificate = IncludeCvCertificateFieldsBinding.bind(certificate);

      id = R.id.content;
      // content is required as a LinearLayout. A different container under this id fails with a
      // ClassCastException at this assignment.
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

      // frame_save_publish_buttons must be a ConstraintLayout. Its children buttonPublish and
      // buttonSave were already found by their own ids, so no lookup here goes through this frame.
      id = R.id.frame_save_publish_buttons;
      ConstraintLayout frameSavePublishButtons = rootView.findViewById(id);
      if (frameSavePublishButtons == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_about_me;
      ImageView imageButtonEditAboutMe = rootView.findViewById(id);
      if (imageButtonEditAboutMe == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_driver_license;
      ImageView imageButtonEditDriverLicense = rootView.findViewById(id);
      if (imageButtonEditDriverLicense == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_job_wishes;
      ImageView imageButtonEditJobWishes = rootView.findViewById(id);
      if (imageButtonEditJobWishes == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_languages;
      ImageView imageButtonEditLanguages = rootView.findViewById(id);
      if (imageButtonEditLanguages == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_personal_data;
      ImageView imageButtonEditPersonalData = rootView.findViewById(id);
      if (imageButtonEditPersonalData == null) {
        break missingId;
      }

      id = R.id.imageButton_edit_skills;
      ImageView imageButtonEditSkills = rootView.findViewById(id);
      if (imageButtonEditSkills == null) {
        break missingId;
      }

      // This is the fifth of the ten include roots found in this pass, each immediately wrapped by
      // its own binding's bind method.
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

      // The scroll container is looked up like any other view. Being required means a layout
      // variant without it cannot be bound by this class.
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

      id = R.id.personal_data_header;
      TextView personalDataHeader = rootView.findViewById(id);
      if (personalDataHeader == null) {
        break missingId;
      }

      id = R.id.portfolio;
      View portfolio = rootView.findViewById(id);
      if (portfolio == null) {
        break missingId;
      }
      IncludeCvPortfolioFieldsBinding binding_portfolio = IncludeCvPortfolioFieldsBinding.bind(portfolio);

      // The progress bar keeps whatever initial state the layout gives it. Nothing in bind changes
      // visibility or progress.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The separators are checked in the order eight, five, four, nine, one, seven, six, three,
      // two. For example, if separator_one and separator_eight are both missing, the message names
      // separator_eight, because it is looked up first.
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
      // If the layout uses the platform Toolbar instead of the AppCompat one, the lookup succeeds
      // but this assignment throws a ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wishes;
      View wishes = rootView.findViewById(id);
      if (wishes == null) {
        break missingId;
      }
      // This is the last nested binding built. After it, only the three header TextViews remain
      // before the object is created.
      IncludeCvJobWishesBinding binding_wishes = IncludeCvJobWishesBinding.bind(wishes);

      id = R.id.work_education_header;
      TextView workEducationHeader = rootView.findViewById(id);
      if (workEducationHeader == null) {
        break missingId;
      }

      id = R.id.work_experience_header;
      TextView workExperienceHeader = rootView.findViewById(id);
      if (workExperienceHeader == null) {
        break missingId;
      }

      // This is the final lookup, so a missing work_wishes_header is reported only when every
      // earlier view was found.
      id = R.id.work_wishes_header;
      TextView workWishesHeader = rootView.findViewById(id);
      if (workWishesHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments are positional and must
      // line up with the constructor's parameter list. Nested bindings are passed in place of
      // their raw include roots.
      return new FragmentCvBinding((ConstraintLayout) rootView, binding_aboutMe, buttonAddAboutMe,
          buttonAddCertificates, buttonAddDriverLicense, buttonAddEducation, buttonAddJobWishes,
          buttonAddLanguages, buttonAddPastJob, buttonAddPortfolio, buttonAddSkills, buttonPublish,
          buttonSave, binding_certificate, content, binding_cvDriver, binding_educations,
          binding_experience, frameSavePublishButtons, imageButtonEditAboutMe,
          imageButtonEditDriverLicense, imageButtonEditJobWishes, imageButtonEditLanguages,
          imageButtonEditPersonalData, imageButtonEditSkills, binding_language, layoutAboutHeader,
          layoutCertificatesHeader, layoutDriverLicenseHeader, layoutEducationHeader,
          layoutExperienceHeader, layoutJobWishesHeader, layoutLanguagesHeader,
          layoutPersonalDataHeader, layoutPortfolioHeader, layoutSkillsHeader, nestedScrollViewRoot,
          binding_personal, personalDataHeader, binding_portfolio, progress, separatorEight,
          separatorFive, separatorFour, separatorNine, separatorOne, separatorSeven, separatorSix,
          separatorThree, separatorTwo, binding_skills, toolbar, binding_wishes, workEducationHeader,
          workExperienceHeader, workWishesHeader);
    }
    // Reached only through a break. id is the resource id that failed. getResourceName turns it
    // into a readable name of the form package:id/entry, for example ending in id/button_save, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so neither bind nor the inflate methods declare it. The
    // constructor is never called on this path, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
