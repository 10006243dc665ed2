/*
 * Holds typed references to the views of the vacancy respond chat layout, so callers need no
 * findViewById calls. The inflate overloads build the view tree from
 * R.layout.fragment_vacancy_respond_chat and hand its root to bind. bind looks up each required
 * view by id and only then calls the constructor, which just stores what bind found. A missing id
 * stops construction with a NullPointerException that names that id, so an instance built through
 * bind has all fourteen fields pointing at real views.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.R;

public final class FragmentVacancyRespondChatBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; getRoot returns it, and it is the same object stored in
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextMessage;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  /**
   * Same object as rootView: bind sets it by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView vacancyCompanyInfo;

  @NonNull
  public final TextView vacancySalary;

  @NonNull
  public final ConstraintLayout vacancyShotInfoContainer;

  @NonNull
  public final TextView vacancyTitle;

  public FragmentVacancyRespondChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextMessage, @NonNull AppCompatImageView icArrow,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout messageContainer,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewMessages,
      @NonNull ConstraintLayout root, @NonNull AppCompatImageButton send,
      @NonNull Toolbar toolbar, @NonNull TextView vacancyCompanyInfo,
      @NonNull TextView vacancySalary, @NonNull ConstraintLayout vacancyShotInfoContainer,
      @NonNull TextView vacancyTitle) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.icArrow = icArrow;
    this.layoutContent = layoutContent;
    this.messageContainer = messageContainer;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewMessages = recyclerViewMessages;
    this.root = root;
    this.send = send;
    this.toolbar = toolbar;
    this.vacancyCompanyInfo = vacancyCompanyInfo;
    this.vacancySalary = vacancySalary;
    this.vacancyShotInfoContainer = vacancyShotInfoContainer;
    this.vacancyTitle = vacancyTitle;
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
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentVacancyRespondChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyRespondChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent; parent is used only to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_vacancy_respond_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRespondChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a failed check breaks out, id still holds the
    // id that was not found. For example, if editText_message and ic_arrow exist but
    // layout_content does not, id equals R.id.layout_content when the block exits.
    missingId: {
      id = R.id.editText_message;
      // findChildViewById searches beneath rootView, so each id must belong to a descendant, not
      // to rootView itself.
      TextInputEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_messages;
      RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      // The root element is not looked up; rootView itself is cast. Binding a view that is not a
      // ConstraintLayout therefore fails here with ClassCastException, after the earlier lookups
      // have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.send;
      AppCompatImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vacancy_company_info;
      TextView vacancyCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (vacancyCompanyInfo == null) {
        break missingId;
      }

      id = R.id.vacancy_salary;
      TextView vacancySalary = ViewBindings.findChildViewById(rootView, id);
      if (vacancySalary == null) {
        break missingId;
      }

      id = R.id.vacancy_shot_info_container;
      ConstraintLayout vacancyShotInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyShotInfoContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_title;
      TextView vacancyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new FragmentVacancyRespondChatBinding((ConstraintLayout) rootView, editTextMessage,
          icArrow, layoutContent, messageContainer, progressBarLoading, recyclerViewMessages, root,
          send, toolbar, vacancyCompanyInfo, vacancySalary, vacancyShotInfoContainer,
          vacancyTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
