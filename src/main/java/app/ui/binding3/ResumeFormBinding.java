/*
 * Holds typed references to every view of a resume-style form under one ConstraintLayout root.
 * These are four action buttons, a nested header binding, three check boxes, ten text inputs, nine
 * TextInputLayout fields, two spacers, a divider, a scroll view, a loading bar, a section list, a
 * toolbar and four text labels. The class only stores what its constructor receives and returns
 * the root from getRoot; it looks up no views itself.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ResumeFormBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ActionButton applyButton;
   public final ActionButton cancelButton;
   public final ActionButton saveButton;
   public final ActionButton deleteButton;
   /**
    * A nested binding, not a view. When TextViewPairBinding.bind creates it, its root and
    * firstText are the same TextView, so headerBlock.firstText and headerBlock.getRoot() reach the
    * same header text.
    */
   public final TextViewPairBinding headerBlock;
   /**
    * The three check boxes are told apart only by constructor position, firstCheckBox through
    * thirdCheckBox in that order.
    */
   public final MaterialCheckBox firstCheckBox;
   public final MaterialCheckBox secondCheckBox;
   public final MaterialCheckBox thirdCheckBox;
   /**
    * A second ConstraintLayout, separate from root; getRoot returns root, never this one.
    */
   public final ConstraintLayout containerLayout;
   public final View divider;
   public final TextInputEditText nameInput;
   public final TextInputEditText surnameInput;
   public final TextInputEditText cityInput;
   public final TextInputEditText phoneInput;
   public final TextInputEditText emailInput;
   public final TextInputEditText salaryInput;
   public final TextInputEditText positionInput;
   public final TextInputEditText companyInput;
   public final TextInputEditText educationInput;
   /**
    * The only text input with no TextInputLayout field in this class, so code that loops over
    * input-and-layout pairs has to handle it separately.
    */
   public final TextInputEditText experienceInput;
   /**
    * topSpacer, bottomSpacer and divider are typed as plain View, so only View methods are
    * available on them without a cast.
    */
   public final View topSpacer;
   public final View bottomSpacer;
   public final NestedScrollView scrollView;
   public final ProgressBar loadingBar;
   public final RecyclerView sectionList;
   public final TextInputLayout nameLayout;
   public final TextInputLayout surnameLayout;
   public final TextInputLayout cityLayout;
   public final TextInputLayout phoneLayout;
   public final TextInputLayout emailLayout;
   public final TextInputLayout salaryLayout;
   public final TextInputLayout positionLayout;
   public final TextInputLayout companyLayout;
   public final TextInputLayout educationLayout;
   public final Toolbar toolbar;
   public final TextView titleText;
   public final TextView subtitleText;
   /**
    * primaryLabel and secondaryLabel are AppCompatTextView, while titleText and subtitleText are
    * plain TextView; the declared types limit which methods callers can use without casting.
    */
   public final AppCompatTextView primaryLabel;
   public final AppCompatTextView secondaryLabel;

   /**
    * Forty positional parameters, many of repeated types: four ActionButtons, ten
    * TextInputEditTexts and nine TextInputLayouts. Swapping two arguments of the same type still
    * compiles and silently binds the wrong view, so callers must keep exactly this order.
    */
   public ResumeFormBinding(
      ConstraintLayout root,
      ActionButton applyButton,
      ActionButton cancelButton,
      ActionButton saveButton,
      ActionButton deleteButton,
      TextViewPairBinding headerBlock,
      MaterialCheckBox firstCheckBox,
      MaterialCheckBox secondCheckBox,
      MaterialCheckBox thirdCheckBox,
      ConstraintLayout containerLayout,
      View divider,
      TextInputEditText nameInput,
      TextInputEditText surnameInput,
      TextInputEditText cityInput,
      TextInputEditText phoneInput,
      TextInputEditText emailInput,
      TextInputEditText salaryInput,
      TextInputEditText positionInput,
      TextInputEditText companyInput,
      TextInputEditText educationInput,
      TextInputEditText experienceInput,
      View topSpacer,
      View bottomSpacer,
      NestedScrollView scrollView,
      ProgressBar loadingBar,
      RecyclerView sectionList,
      TextInputLayout nameLayout,
      TextInputLayout surnameLayout,
      TextInputLayout cityLayout,
      TextInputLayout phoneLayout,
      TextInputLayout emailLayout,
      TextInputLayout salaryLayout,
      TextInputLayout positionLayout,
      TextInputLayout companyLayout,
      TextInputLayout educationLayout,
      Toolbar toolbar,
      TextView titleText,
      TextView subtitleText,
      AppCompatTextView primaryLabel,
      AppCompatTextView secondaryLabel
   ) {
      this.root = root;
      this.applyButton = applyButton;
      this.cancelButton = cancelButton;
      this.saveButton = saveButton;
      this.deleteButton = deleteButton;
      this.headerBlock = headerBlock;
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.thirdCheckBox = thirdCheckBox;
      this.containerLayout = containerLayout;
      this.divider = divider;
      this.nameInput = nameInput;
      this.surnameInput = surnameInput;
      this.cityInput = cityInput;
      this.phoneInput = phoneInput;
      this.emailInput = emailInput;
      this.salaryInput = salaryInput;
      this.positionInput = positionInput;
      this.companyInput = companyInput;
      this.educationInput = educationInput;
      this.experienceInput = experienceInput;
      this.topSpacer = topSpacer;
      this.bottomSpacer = bottomSpacer;
      this.scrollView = scrollView;
      this.loadingBar = loadingBar;
      this.sectionList = sectionList;
      this.nameLayout = nameLayout;
      this.surnameLayout = surnameLayout;
      this.cityLayout = cityLayout;
      this.phoneLayout = phoneLayout;
      this.emailLayout = emailLayout;
      this.salaryLayout = salaryLayout;
      this.positionLayout = positionLayout;
      this.companyLayout = companyLayout;
      this.educationLayout = educationLayout;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.primaryLabel = primaryLabel;
      this.secondaryLabel = secondaryLabel;
   }

   /**
    * Returns root, the first constructor argument, not containerLayout or scrollView.
    */
   @Override
   public final View getRoot() {
      return this.root;
   }
}
