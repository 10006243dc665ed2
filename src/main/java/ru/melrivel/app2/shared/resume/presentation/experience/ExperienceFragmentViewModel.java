/*
 * Defines the contract between the work-experience form and its view model. The view observes
 * LiveData for each form value, the edit-mode flag, the list of fields with errors, and one-off
 * requests to show a date picker or the delete dialog. It reports user input back through the on,
 * set and clear methods. Dates come back from the pickers as month and year pairs, and text fields
 * come back through setters that accept null.
 */
package ru.melrivel.app2.shared.resume.presentation.experience;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceField;

public interface ExperienceFragmentViewModel extends BaseViewModel {

	@NotNull
	LiveData<Long> getStartWork();

	@NotNull
	LiveData<Long> getEndWork();

	@NotNull
	LiveData<String> getCompany();

	@NotNull
	LiveData<String> getCity();

	@NotNull
	LiveData<String> getComment();

	@NotNull
	LiveData<Boolean> getWorkUntilNow();

	@NotNull
	LiveData<String> getPosition();

	@NotNull
	LiveData<Boolean> getEditMode();

	@NotNull
	LiveData<List<ExperienceField>> getFieldError();

	@NotNull
	LiveData<DatePickerView.DatePickerUpdateData> getShowStartWorkPicker();

	@NotNull
	LiveData<DatePickerView.DatePickerUpdateData> getShowEndWorkPicker();

	/**
	 * Carries Unit, so observers react to the emission itself rather than to any payload.
	 */
	@NotNull
	LiveData<Unit> getShowDeleteDialog();

	/**
	 * Takes the new flag value directly, while the other click handlers take no arguments and
	 * leave the resulting state to the implementation.
	 */
	void onWorkUntilClick(boolean isWorkUntilNow);

	void onStartWorkClick();

	void onEndWorkClick();

	/**
	 * Month and year are separate ints rather than a timestamp, even though the observed start
	 * value is a Long.
	 */
	void onStartWorkSelect(int month, int year);

	void onEndWorkSelect(int month, int year);

	void onCompanyClick();

	void setCompany(@Nullable String company);

	void clearCompany();

	void onCommentClick();

	void setComment(@Nullable String comment);

	void onPositionClick();

	void setPostion(@Nullable String name);

	void clearPosition();

	void onCityClick();

	void setCity(@Nullable String name);

	void clearCity();

	void clearStartWork();

	void clearEndWork();

	void onSaveClick();

	void onDeleteClick();

	void onDeleteConfirmClick();
}
