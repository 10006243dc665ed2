/*
 * Holds typed references to the views of the profile settings layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves every view by ID beneath the root, stops at the first one that is absent and throws a
 * NullPointerException naming that ID. Only when all are found does it call the constructor, which
 * stores each reference in a final field. The root and profileSettingsParent are the same object,
 * and getRoot hands that object back.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Every field is final and marked non-null, and bind returns only after each lookup has succeeded,
 * so a maintainer can use any field without a null check for as long as the binding is kept.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; getRoot returns this reference, and profileSettingsParent
   * points at the same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutMain;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final MaterialButton buttonLogout;

  /**
   * Container that bind finds by the camel-case ID clHonorChannel, unlike the snake_case IDs used
   * for most other views in the layout.
   */
  @NonNull
  public final ConstraintLayout clHonorChannel;

  /**
   * The date-of-birth, mail, name, second-name and surname inputs are TextInputEditText views,
   * while the phone input below has a different type.
   */
  @NonNull
  public final TextInputEditText editTextDateOfBirth;

  @NonNull
  public final TextInputEditText editTextMail;

  @NonNull
  public final TextInputEditText editTextName;

  /**
   * Typed as MaskedEditText from the masked edit text library rather than TextInputEditText, so
   * code that treats all the inputs alike must account for this one.
   */
  @NonNull
  public final MaskedEditText editTextPhone;

  @NonNull
  public final TextInputEditText editTextSecondName;

  @NonNull
  public final TextInputEditText editTextSurname;

  /**
   * Looked up by the ID field_root; bind requires it like every other view.
   */
  @NonNull
  public final ConstraintLayout fieldRoot;

  /**
   * A FrameLayout, not a ConstraintLayout like the other section containers, which matters if
   * layout parameters are cast for it.
   */
  @NonNull
  public final FrameLayout genderMain;

  @NonNull
  public final TextView genderTitle;

  /**
   * The seven image views that follow are each paired with a FrameLayout and, except
   * imageViewSberbank, with an id TextView further down; all seven are required by bind.
   */
  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewGoogle;

  @NonNull
  public final ImageView imageViewMailRu;

  @NonNull
  public final ImageView imageViewOk;

  @NonNull
  public final ImageView imageViewSberbank;

  @NonNull
  public final ImageView imageViewVk;

  @NonNull
  public final ImageView imageViewYandex;

  @NonNull
  public final ConstraintLayout itemParent;

  /**
   * Named with the truncated form layoutAppVersio, matching the resource ID layout_app_versio;
   * renaming the field alone would not change the ID bind looks up.
   */
  @NonNull
  public final FrameLayout layoutAppVersio;

  @NonNull
  public final FrameLayout layoutFacebook;

  @NonNull
  public final FrameLayout layoutGoogle;

  @NonNull
  public final FrameLayout layoutMailRu;

  @NonNull
  public final FrameLayout layoutOk;

  @NonNull
  public final FrameLayout layoutSberbank;

  @NonNull
  public final FrameLayout layoutVk;

  /**
   * Resolved from R.id.layout_write_to_support; bind fails if the layout lacks it.
   */
  @NonNull
  public final FrameLayout layoutWriteToSupport;

  @NonNull
  public final FrameLayout layoutYandex;

  @NonNull
  public final ConstraintLayout mainFieldsProfile;

  /**
   * Scroll container found beneath the root; it is not the root itself, which is the
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewRoot;

  /**
   * A RecyclerView reference only; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView notificationList;

  /**
   * Not looked up by ID: bind casts the root to ConstraintLayout and stores it here, so this field
   * and rootView always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout profileSettingsParent;

  /**
   * Required like every other view; its visibility is left to whoever holds the binding.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView sberbankId;

  @NonNull
  public final TextView sberbankLabel;

  /**
   * Typed as the SegmentedControl widget from the segmented control library; the stored reference
   * is whatever findChildViewById returned for the segmentedControl_gender ID.
   */
  @NonNull
  public final SegmentedControl segmentedControlGender;

  /**
   * Six plain View separators are bound; their IDs skip separate3 and separate4, so only
   * separate1, 2, 5, 6, 7 and 8 exist as fields.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate5;

  @NonNull
  public final View separate6;

  @NonNull
  public final View separate7;

  @NonNull
  public final View separate8;

  /**
   * socialMain and socialParent are distinct containers with distinct IDs; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout socialMain;

  @NonNull
  public final ConstraintLayout socialParent;

  @NonNull
  public final TextView socialTitle;

  @NonNull
  public final ConstraintLayout switchesMain;

  /**
   * Each TextInputLayout here wraps one of the edit text fields above; the wrapper and the field
   * are separate references with separate IDs, and both are required.
   */
  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  @NonNull
  public final TextInputLayout textInputMail;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputSecondName;

  @NonNull
  public final TextInputLayout textInputSurname;

  /**
   * Text view found by R.id.textView_app_version, separate from its FrameLayout container
   * layoutAppVersio.
   */
  @NonNull
  public final TextView textViewAppVersion;

  /**
   * The six id TextViews that follow pair with the image views and FrameLayouts above; the
   * sberbank row instead uses sberbankId and sberbankLabel.
   */
  @NonNull
  public final TextView textViewFacebookId;

  @NonNull
  public final TextView textViewGoogleId;

  @NonNull
  public final TextView textViewMailRuId;

  @NonNull
  public final TextView textViewOkId;

  @NonNull
  public final TextView textViewVkId;

  @NonNull
  public final TextView textViewYandexId;

  /**
   * Typed as the AppCompat Toolbar, so code that hands it to an activity's support action bar
   * needs no cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Both honor channel text views are AppCompatTextView rather than plain TextView, and both are
   * found by camel-case IDs.
   */
  @NonNull
  public final AppCompatTextView tvHonorChannel;

  @NonNull
  public final AppCompatTextView tvHonorChannelTitle;

  /**
   * Last view that bind resolves; if every earlier lookup succeeds but this one fails, its ID is
   * the one in the exception message.
   */
  @NonNull
  public final TextView userNotificationsTitle;

  /**
   * Takes every view as a parameter in the same order as the fields; only bind calls it in this
   * class, after all lookups have succeeded, so no argument is checked for null here.
   */
  public FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutMain, @NonNull TextView aboutTitle,
      @NonNull MaterialButton buttonLogout, @NonNull ConstraintLayout clHonorChannel,
      @NonNull TextInputEditText editTextDateOfBirth, @NonNull TextInputEditText editTextMail,
      @NonNull TextInputEditText editTextName, @NonNull MaskedEditText editTextPhone,
      @NonNull TextInputEditText editTextSecondName, @NonNull TextInputEditText editTextSurname,
      @NonNull ConstraintLayout fieldRoot, @NonNull FrameLayout genderMain,
      @NonNull TextView genderTitle, @NonNull ImageView imageViewFacebook,
      @NonNull ImageView imageViewGoogle, @NonNull ImageView imageViewMailRu,
      @NonNull ImageView imageViewOk, @NonNull ImageView imageViewSberbank,
      @NonNull ImageView imageViewVk, @NonNull ImageView imageViewYandex,
      @NonNull ConstraintLayout itemParent, @NonNull FrameLayout layoutAppVersio,
      @NonNull FrameLayout layoutFacebook, @NonNull FrameLayout layoutGoogle,
      @NonNull FrameLayout layoutMailRu, @NonNull FrameLayout layoutOk,
      @NonNull FrameLayout layoutSberbank, @NonNull FrameLayout layoutVk,
      @NonNull FrameLayout layoutWriteToSupport, @NonNull FrameLayout layoutYandex,
      @NonNull ConstraintLayout mainFieldsProfile, @NonNull NestedScrollView nestedScrollViewRoot,
      @NonNull RecyclerView notificationList, @NonNull ConstraintLayout profileSettingsParent,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView sberbankId,
      @NonNull TextView sberbankLabel, @NonNull SegmentedControl segmentedControlGender,
      @NonNull View separate1, @NonNull View separate2, @NonNull View separate5,
      @NonNull View separate6, @NonNull View separate7, @NonNull View separate8,
      @NonNull ConstraintLayout socialMain, @NonNull ConstraintLayout socialParent,
      @NonNull TextView socialTitle, @NonNull ConstraintLayout switchesMain,
      @NonNull TextInputLayout textInputDateOfBirth, @NonNull TextInputLayout textInputMail,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputSecondName, @NonNull TextInputLayout textInputSurname,
      @NonNull TextView textViewAppVersion, @NonNull TextView textViewFacebookId,
      @NonNull TextView textViewGoogleId, @NonNull TextView textViewMailRuId,
      @NonNull TextView textViewOkId, @NonNull TextView textViewVkId,
      @NonNull TextView textViewYandexId, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvHonorChannel, @NonNull AppCompatTextView tvHonorChannelTitle,
      @NonNull TextView userNotificationsTitle) {
    // Plain assignments with no side effects; the order has no effect on the result.
    this.rootView = rootView;
    this.aboutMain = aboutMain;
    this.aboutTitle = aboutTitle;
    this.buttonLogout = buttonLogout;
    this.clHonorChannel = clHonorChannel;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextMail = editTextMail;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.editTextSecondName = editTextSecondName;
    this.editTextSurname = editTextSurname;
    this.fieldRoot = fieldRoot;
    this.genderMain = genderMain;
    this.genderTitle = genderTitle;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewGoogle = imageViewGoogle;
    this.imageViewMailRu = imageViewMailRu;
    this.imageViewOk = imageViewOk;
    this.imageViewSberbank = imageViewSberbank;
    this.imageViewVk = imageViewVk;
    this.imageViewYandex = imageViewYandex;
    this.itemParent = itemParent;
    this.layoutAppVersio = layoutAppVersio;
    this.layoutFacebook = layoutFacebook;
    this.layoutGoogle = layoutGoogle;
    this.layoutMailRu = layoutMailRu;
    this.layoutOk = layoutOk;
    this.layoutSberbank = layoutSberbank;
    this.layoutVk = layoutVk;
    this.layoutWriteToSupport = layoutWriteToSupport;
    this.layoutYandex = layoutYandex;
    this.mainFieldsProfile = mainFieldsProfile;
    this.nestedScrollViewRoot = nestedScrollViewRoot;
    this.notificationList = notificationList;
    this.profileSettingsParent = profileSettingsParent;
    this.progressBarLoading = progressBarLoading;
    this.sberbankId = sberbankId;
    this.sberbankLabel = sberbankLabel;
    this.segmentedControlGender = segmentedControlGender;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.separate5 = separate5;
    this.separate6 = separate6;
    this.separate7 = separate7;
    this.separate8 = separate8;
    this.socialMain = socialMain;
    this.socialParent = socialParent;
    this.socialTitle = socialTitle;
    this.switchesMain = switchesMain;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputMail = textInputMail;
    this.textInputName = textInputName;
    this.textInputPhone = textInputPhone;
    this.textInputSecondName = textInputSecondName;
    this.textInputSurname = textInputSurname;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewFacebookId = textViewFacebookId;
    this.textViewGoogleId = textViewGoogleId;
    this.textViewMailRuId = textViewMailRuId;
    this.textViewOkId = textViewOkId;
    this.textViewVkId = textViewVkId;
    this.textViewYandexId = textViewYandexId;
    this.toolbar = toolbar;
    this.tvHonorChannel = tvHonorChannel;
    this.tvHonorChannelTitle = tvHonorChannelTitle;
    this.userNotificationsTitle = userNotificationsTitle;
  }

  /**
   * Satisfies ViewBinding by returning the top view, which callers such as a fragment typically
   * return from their view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the resulting root has no layout
   * parameters taken from a parent until some code adds it to one.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the result is the same as calling
   * LayoutInflater.inflate yourself and then bind.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate so that the root's layout parameters are generated for that
    // parent, but the attach flag is always false here and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // When attachToParent is true the caller must supply a non-null parent; with a null parent
    // this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so any failure from a missing view occurs with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView in a fixed order and either returns a complete
   * binding or throws; there is no partial result.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be turned into a message.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after the block
    // with one break, instead of repeating the throw many times.
    missingId: {
      // The ID is stored before each lookup, not after, which is what makes id name the missing
      // view when the following null check breaks out.
      id = R.id.about_main;
      // findChildViewById searches the views beneath rootView for this ID and yields null when no
      // match exists; the result is assigned straight to the declared type with no explicit cast.
      ConstraintLayout aboutMain = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no view with this ID beneath the root; control leaves the
      // block with id still set to R.id.about_main.
      if (aboutMain == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.button_logout;
      MaterialButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.clHonorChannel;
      ConstraintLayout clHonorChannel = ViewBindings.findChildViewById(rootView, id);
      if (clHonorChannel == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are absent the
      // exception reports only the first one in this order.
      id = R.id.editText_date_of_birth;
      TextInputEditText editTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editText_mail;
      TextInputEditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editText_name;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      // The editText_phone view is declared as MaskedEditText here, so its reference is held with
      // that type rather than TextInputEditText.
      id = R.id.editText_phone;
      MaskedEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editText_second_name;
      TextInputEditText editTextSecondName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondName == null) {
        break missingId;
      }

      id = R.id.editText_surname;
      TextInputEditText editTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSurname == null) {
        break missingId;
      }

      id = R.id.field_root;
      ConstraintLayout fieldRoot = ViewBindings.findChildViewById(rootView, id);
      if (fieldRoot == null) {
        break missingId;
      }

      id = R.id.gender_main;
      FrameLayout genderMain = ViewBindings.findChildViewById(rootView, id);
      if (genderMain == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // Example of the failure path: if about_main through gender_title are all found but
      // imageView_facebook is not, the break happens here, id equals R.id.imageView_facebook, and
      // that ID's resource name appears in the thrown message.
      id = R.id.imageView_facebook;
      ImageView imageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebook == null) {
        break missingId;
      }

      id = R.id.imageView_google;
      ImageView imageViewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoogle == null) {
        break missingId;
      }

      id = R.id.imageView_mail_ru;
      ImageView imageViewMailRu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMailRu == null) {
        break missingId;
      }

      id = R.id.imageView_ok;
      ImageView imageViewOk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOk == null) {
        break missingId;
      }

      id = R.id.imageView_sberbank;
      ImageView imageViewSberbank = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSberbank == null) {
        break missingId;
      }

      id = R.id.imageView_vk;
      ImageView imageViewVk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVk == null) {
        break missingId;
      }

      id = R.id.imageView_yandex;
      ImageView imageViewYandex = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYandex == null) {
        break missingId;
      }

      id = R.id.item_parent;
      ConstraintLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      id = R.id.layout_app_versio;
      FrameLayout layoutAppVersio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersio == null) {
        break missingId;
      }

      id = R.id.layout_facebook;
      FrameLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layout_google;
      FrameLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layout_mail_ru;
      FrameLayout layoutMailRu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailRu == null) {
        break missingId;
      }

      id = R.id.layout_ok;
      FrameLayout layoutOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.layout_sberbank;
      FrameLayout layoutSberbank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSberbank == null) {
        break missingId;
      }

      id = R.id.layout_vk;
      FrameLayout layoutVk = ViewBindings.findChildViewById(rootView, id);
      if (layoutVk == null) {
        break missingId;
      }

      id = R.id.layout_write_to_support;
      FrameLayout layoutWriteToSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteToSupport == null) {
        break missingId;
      }

      id = R.id.layout_yandex;
      FrameLayout layoutYandex = ViewBindings.findChildViewById(rootView, id);
      if (layoutYandex == null) {
        break missingId;
      }

      id = R.id.main_fields_profile;
      ConstraintLayout mainFieldsProfile = ViewBindings.findChildViewById(rootView, id);
      if (mainFieldsProfile == null) {
        break missingId;
      }

      // The scroll container is searched for beneath the root like any other view; a layout whose
      // root were this scroll view itself would fail this lookup.
      id = R.id.nestedScrollView_root;
      NestedScrollView nestedScrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewRoot == null) {
        break missingId;
      }

      // Required even though list content is supplied elsewhere; an absent list stops bind here.
      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      // Takes the place of a lookup for the profile settings parent, because that view is the root
      // itself; if the root were not a ConstraintLayout this cast would throw ClassCastException
      // instead of the missing-ID exception.
      ConstraintLayout profileSettingsParent = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; the id variable was not changed by that cast, so a
      // failure here still reports progressBar_loading.
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.sberbank_id;
      TextView sberbankId = ViewBindings.findChildViewById(rootView, id);
      if (sberbankId == null) {
        break missingId;
      }

      id = R.id.sberbank_label;
      TextView sberbankLabel = ViewBindings.findChildViewById(rootView, id);
      if (sberbankLabel == null) {
        break missingId;
      }

      // The segmentedControl_gender view is bound as the SegmentedControl widget from the library
      // that class comes from.
      id = R.id.segmentedControl_gender;
      SegmentedControl segmentedControlGender = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlGender == null) {
        break missingId;
      }

      // The separators are bound as plain View because nothing beyond the base class is needed
      // from them.
      id = R.id.separate1;
      View separate1 = ViewBindings.findChildViewById(rootView, id);
      if (separate1 == null) {
        break missingId;
      }

      id = R.id.separate2;
      View separate2 = ViewBindings.findChildViewById(rootView, id);
      if (separate2 == null) {
        break missingId;
      }

      id = R.id.separate5;
      View separate5 = ViewBindings.findChildViewById(rootView, id);
      if (separate5 == null) {
        break missingId;
      }

      id = R.id.separate6;
      View separate6 = ViewBindings.findChildViewById(rootView, id);
      if (separate6 == null) {
        break missingId;
      }

      id = R.id.separate7;
      View separate7 = ViewBindings.findChildViewById(rootView, id);
      if (separate7 == null) {
        break missingId;
      }

      id = R.id.separate8;
      View separate8 = ViewBindings.findChildViewById(rootView, id);
      if (separate8 == null) {
        break missingId;
      }

      id = R.id.social_main;
      ConstraintLayout socialMain = ViewBindings.findChildViewById(rootView, id);
      if (socialMain == null) {
        break missingId;
      }

      id = R.id.social_parent;
      ConstraintLayout socialParent = ViewBindings.findChildViewById(rootView, id);
      if (socialParent == null) {
        break missingId;
      }

      id = R.id.social_title;
      TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      id = R.id.switches_main;
      ConstraintLayout switchesMain = ViewBindings.findChildViewById(rootView, id);
      if (switchesMain == null) {
        break missingId;
      }

      id = R.id.textInput_date_of_birth;
      TextInputLayout textInputDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textInput_mail;
      TextInputLayout textInputMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputMail == null) {
        break missingId;
      }

      id = R.id.textInput_name;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInput_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInput_second_name;
      TextInputLayout textInputSecondName = ViewBindings.findChildViewById(rootView, id);
      if (textInputSecondName == null) {
        break missingId;
      }

      id = R.id.textInput_surname;
      TextInputLayout textInputSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputSurname == null) {
        break missingId;
      }

      id = R.id.textView_app_version;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textView_facebook_id;
      TextView textViewFacebookId = ViewBindings.findChildViewById(rootView, id);
      if (textViewFacebookId == null) {
        break missingId;
      }

      id = R.id.textView_google_id;
      TextView textViewGoogleId = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoogleId == null) {
        break missingId;
      }

      id = R.id.textView_mail_ru_id;
      TextView textViewMailRuId = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailRuId == null) {
        break missingId;
      }

      id = R.id.textView_ok_id;
      TextView textViewOkId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOkId == null) {
        break missingId;
      }

      id = R.id.textView_vk_id;
      TextView textViewVkId = ViewBindings.findChildViewById(rootView, id);
      if (textViewVkId == null) {
        break missingId;
      }

      id = R.id.textView_yandex_id;
      TextView textViewYandexId = ViewBindings.findChildViewById(rootView, id);
      if (textViewYandexId == null) {
        break missingId;
      }

      // The toolbar is found beneath the root like every other view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHonorChannel;
      AppCompatTextView tvHonorChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorChannel == null) {
        break missingId;
      }

      id = R.id.tvHonorChannelTitle;
      AppCompatTextView tvHonorChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorChannelTitle == null) {
        break missingId;
      }

      // Final lookup; passing this check means every required view exists, so the return below
      // runs only in the all-found case.
      id = R.id.user_notifications_title;
      TextView userNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNotificationsTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument; since the same object was cast to
      // ConstraintLayout above, this cast cannot fail at this point.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, aboutMain, aboutTitle,
          buttonLogout, clHonorChannel, editTextDateOfBirth, editTextMail, editTextName,
          editTextPhone, editTextSecondName, editTextSurname, fieldRoot, genderMain, genderTitle,
          imageViewFacebook, imageViewGoogle, imageViewMailRu, imageViewOk, imageViewSberbank,
          imageViewVk, imageViewYandex, itemParent, layoutAppVersio, layoutFacebook, layoutGoogle,
          layoutMailRu, layoutOk, layoutSberbank, layoutVk, layoutWriteToSupport, layoutYandex,
          mainFieldsProfile, nestedScrollViewRoot, notificationList, profileSettingsParent,
          progressBarLoading, sberbankId, sberbankLabel, segmentedControlGender, separate1,
          separate2, separate5, separate6, separate7, separate8, socialMain, socialParent,
          socialTitle, switchesMain, textInputDateOfBirth, textInputMail, textInputName,
          textInputPhone, textInputSecondName, textInputSurname, textViewAppVersion,
          textViewFacebookId, textViewGoogleId, textViewMailRuId, textViewOkId, textViewVkId,
          textViewYandexId, toolbar, tvHonorChannel, tvHonorChannelTitle, userNotificationsTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, for example a name ending in id/about_title when about_title was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name so the missing view can be matched to the
    // layout; bind never returns a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
