/*
 * Exposes the state of a vacancy call screen as LiveData (call and contact strings, phone list,
 * loading flag) and receives phone number clicks from the view.
 */
package ru.melrivel.app2.shared.vacancycall.presentation;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.phone.DataPhone;

public interface VacancyCallViewModel {
  @NotNull
  LiveData<String> getCall();

  @NotNull
  LiveData<String> getContact();

  @NotNull
  LiveData<List<DataPhone>> getPhones();

  @NotNull
  LiveData<Boolean> isLoading();

  void onPhoneNumberClick(@NotNull String number);

}
