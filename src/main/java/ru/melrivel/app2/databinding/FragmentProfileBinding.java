/*
 * Gives typed access to the views of the fragment_profile layout, so callers need no id lookups of
 * their own. Both inflate overloads build the tree from R.layout.fragment_profile and hand it to
 * bind, which can also be called directly on a tree that already exists. bind resolves every
 * required id first and calls the constructor only when all are found, so a finished instance has
 * no null field. getRoot returns the top ConstraintLayout, and every other field points to a view
 * beneath it.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top view of the layout: bind receives it as a plain View and casts it to ConstraintLayout
   * before storing it, and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addResumeInfoTxt;

  @NonNull
  public final ConstraintLayout aps;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final ImageView birthIcon;

  @NonNull
  public final MaterialButton buttonCreateCv;

  @NonNull
  public final ConstraintLayout fieldsMain;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ConstraintLayout layoutCvs;

  @NonNull
  public final ConstraintLayout layoutNoCvs;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final CardView mainEmpty;

  @NonNull
  public final CardView mainFields;

  @NonNull
  public final TextView myResumeTitle;

  @NonNull
  public final NestedScrollView nestedScrollViewCvs;

  @NonNull
  public final NestedScrollView nestedScrollViewRoot;

  @NonNull
  public final TextView personFullName;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView recyclerResume;

  @NonNull
  public final TextView textViewMyCvs;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use
   * that class or a subclass under this id for bind to accept it.
   */
  @NonNull
  public final Toolbar toolbar;

  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addResumeInfoTxt, @NonNull ConstraintLayout aps,
      @NonNull TextView birthDate, @NonNull ImageView birthIcon,
      @NonNull MaterialButton buttonCreateCv, @NonNull ConstraintLayout fieldsMain,
      @NonNull ImageView imageView, @NonNull ImageView imgMail, @NonNull ImageView imgPhone,
      @NonNull ConstraintLayout layoutCvs, @NonNull ConstraintLayout layoutNoCvs,
      @NonNull TextView mailTxt, @NonNull CardView mainEmpty, @NonNull CardView mainFields,
      @NonNull TextView myResumeTitle, @NonNull NestedScrollView nestedScrollViewCvs,
      @NonNull NestedScrollView nestedScrollViewRoot, @NonNull TextView personFullName,
      @NonNull TextView phoneTxt, @NonNull ImageView profileAvatar, @NonNull FrameLayout progress,
      @NonNull RecyclerView recyclerResume, @NonNull TextView textViewMyCvs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addResumeInfoTxt = addResumeInfoTxt;
    this.aps = aps;
    this.birthDate = birthDate;
    this.birthIcon = birthIcon;
    this.buttonCreateCv = buttonCreateCv;
    this.fieldsMain = fieldsMain;
    this.imageView = imageView;
    this.imgMail = imgMail;
    this.imgPhone = imgPhone;
    this.layoutCvs = layoutCvs;
    this.layoutNoCvs = layoutNoCvs;
    this.mailTxt = mailTxt;
    this.mainEmpty = mainEmpty;
    this.mainFields = mainFields;
    this.myResumeTitle = myResumeTitle;
    this.nestedScrollViewCvs = nestedScrollViewCvs;
    this.nestedScrollViewRoot = nestedScrollViewRoot;
    this.personFullName = personFullName;
    this.phoneTxt = phoneTxt;
    this.profileAvatar = profileAvatar;
    this.progress = progress;
    this.recyclerResume = recyclerResume;
    this.textViewMyCvs = textViewMyCvs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container LayoutInflater has nothing to build
   * layout parameters from, so the layout attributes on the root element are dropped and the root
   * is left unattached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in every case, using parent only to build matching layout
   * parameters, then adds the root itself when asked; parent must be non-null whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // The add happens before bind, so if a required id is missing the exception is thrown with
      // the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all 24 ids checked below; because the cast comes
   * only after every lookup, a missing id is reported even when the root type is also wrong.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Single failure exit: success returns from inside the block, and every break lands after it
    // with id still set to the lookup that failed, so the lines after the block run only on
    // failure.
    missingId: {
      // The order of these checks decides which name the message shows: with both birth_date and
      // toolbar absent, the break at birth_date happens first and toolbar is never looked up.
      id = R.id.add_resume_info_txt;
      // The generic result is cast to TextView on assignment, so a view with this id but another
      // class throws ClassCastException here instead of counting as missing.
      TextView addResumeInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (addResumeInfoTxt == null) {
        break missingId;
      }

      id = R.id.aps;
      ConstraintLayout aps = ViewBindings.findChildViewById(rootView, id);
      if (aps == null) {
        break missingId;
      }

      id = R.id.birth_date;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_icon;
      ImageView birthIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthIcon == null) {
        break missingId;
      }

      id = R.id.button_create_cv;
      MaterialButton buttonCreateCv = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCv == null) {
        break missingId;
      }

      id = R.id.fields_main;
      ConstraintLayout fieldsMain = ViewBindings.findChildViewById(rootView, id);
      if (fieldsMain == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_mail;
      ImageView imgMail = ViewBindings.findChildViewById(rootView, id);
      if (imgMail == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.layout_cvs;
      ConstraintLayout layoutCvs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvs == null) {
        break missingId;
      }

      id = R.id.layout_no_cvs;
      ConstraintLayout layoutNoCvs = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCvs == null) {
        break missingId;
      }

      id = R.id.mail_txt;
      TextView mailTxt = ViewBindings.findChildViewById(rootView, id);
      if (mailTxt == null) {
        break missingId;
      }

      id = R.id.main_empty;
      CardView mainEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mainEmpty == null) {
        break missingId;
      }

      id = R.id.main_fields;
      CardView mainFields = ViewBindings.findChildViewById(rootView, id);
      if (mainFields == null) {
        break missingId;
      }

      id = R.id.my_resume_title;
      TextView myResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myResumeTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_cvs;
      NestedScrollView nestedScrollViewCvs = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewCvs == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_root;
      NestedScrollView nestedScrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewRoot == null) {
        break missingId;
      }

      id = R.id.person_full_name;
      TextView personFullName = ViewBindings.findChildViewById(rootView, id);
      if (personFullName == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a FrameLayout, so the view carrying the progress id must be a FrameLayout or
      // a subclass of it.
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_resume;
      RecyclerView recyclerResume = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResume == null) {
        break missingId;
      }

      id = R.id.textView_my_cvs;
      TextView textViewMyCvs = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyCvs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the 24 views in the constructor's parameter order, which matches the order of the
      // lookups above.
      return new FragmentProfileBinding((ConstraintLayout) rootView, addResumeInfoTxt, aps,
          birthDate, birthIcon, buttonCreateCv, fieldsMain, imageView, imgMail, imgPhone, layoutCvs,
          layoutNoCvs, mailTxt, mainEmpty, mainFields, myResumeTitle, nestedScrollViewCvs,
          nestedScrollViewRoot, personFullName, phoneTxt, profileAvatar, progress, recyclerResume,
          textViewMyCvs, toolbar);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message ends in id/toolbar when toolbar is the first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
