/*
 * Declares what a company feedback screen exposes and accepts. It offers the form, position and
 * company as LiveData streams to observe, along with loading, submit-result and interaction
 * streams. It takes user events such as choosing an interaction, closing and submitting. It also
 * has calls to show the form, an error or success, and to hide progress.
 */
package app.company.feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.f_2;
import androidx.lifecycle.LiveData;

import navigation.Navigable;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

public interface ZalneViaView extends Navigable {
   MutableLiveData getFeedbackForm();

   LiveData<FeedbackPosition> getPosition();

   LiveData<CompanyIdName> getCompany();

   void onInteractionSelected(CompanyInteraction interaction);

   f_2 observeLoading();

   void hideProgress();

   void onCloseClicked();

   void onSubmitClicked();

   MutableLiveData observeSubmitResult();

   void showFeedbackForm();

   void showError();

   void showSuccess();

   MutableLiveData observeInteraction();
}
