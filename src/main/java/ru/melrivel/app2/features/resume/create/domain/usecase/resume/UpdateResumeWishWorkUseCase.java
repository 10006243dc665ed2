/*
 * Sends the wish-work section of a resume as one edit request. That section covers position,
 * experience, business trips, relocation, salary, schedules, specializations, work hours and
 * employments. Each nullable part of the Resume is converted on its own: a null list or value
 * stays null in the request, and a present list is mapped item by item in its original order. The
 * request goes to editWishWork, and the result is chained to UpdateResumeWishWorkUseCase$invoke$7,
 * which holds this use case. The chain is wrapped in MotivationSingle.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import java.util.ArrayList;
import java.util.List;

import ru.melrivel.app2.components.models.operation.DataEmployment;
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule;
import ru.melrivel.app2.components.models.operation.DataWorkHours;
import ru.melrivel.app2.components.models.resume.Relocation;
import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.components.models.resume.ResumeSpecialization;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditWishWork;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditWishWorkRequest;
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment;
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours;
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule;
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation;
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary;

import converters.ResultObject;

import ru.melrano.mobile.clickstream.utils.CollectionUtils;

import specializations.SpecializationMapper;

import adapters3.ConsumerFunctionAdapter;

import wrappers.MotivationSingle;

import operators.AutoresponseRequest;

import storage.ResumeStorage;

import resume.ResumeRepository;

public final class UpdateResumeWishWorkUseCase {

	public final ResumeRepository api;
	public final ResumeStorage resumeStorage;

	public UpdateResumeWishWorkUseCase(ResumeRepository api, ResumeStorage resumeStorage) {
		this.api = api;
		this.resumeStorage = resumeStorage;
	}

	public final MotivationSingle invoke(Resume resume, Integer resumeId) {
		Integer id;
		ArrayList employments = null;
		// An explicit resumeId takes priority. Only when it is null is the id read from the Resume
		// itself, which may also be null.
		if (resumeId == null) id = resume.id;
		else id = resumeId;

		List<DataOperatingSchedule> operatingSchedules = resume.operatingSchedule;
		ArrayList apiOperatingSchedule;
		if (operatingSchedules != null) {
			// Capacity comes from CollectionUtils.sizeOrDefault with 10 as its fallback. Each
			// schedule is converted by ResultObject.toApiSchedule.
			apiOperatingSchedule = new ArrayList<>(CollectionUtils.sizeOrDefault(operatingSchedules, 10));
			for (DataOperatingSchedule schedule : operatingSchedules) {
				apiOperatingSchedule.add(ResultObject.toApiSchedule(schedule));
			}
		} else {
			apiOperatingSchedule = null;
		}

		Relocation relocation = resume.relocation;
		// A missing relocation stays null rather than becoming an empty object.
		ApiV4Relocation apiRelocation = relocation == null ? null :
				ResultObject.toApiRelocation(relocation);

		Number salaryFrom = resume.salaryFrom;
		// Only the lower salary bound is sent, and intValue drops any fraction. For example, a
		// salaryFrom of 50000.7 is sent as 50000.
		ApiV4Salary salary = salaryFrom == null ? null :
				new ApiV4Salary(salaryFrom.intValue(), null, null, 6, null);

		List<ResumeSpecialization> specializations = resume.specializations;
		ArrayList apiSpecializations;
		if (specializations != null) {
			apiSpecializations = new ArrayList<>(CollectionUtils.sizeOrDefault(specializations, 10));
			for (ResumeSpecialization specialization : specializations) {
				// Specializations are converted by SpecializationMapper rather than ResultObject.
				apiSpecializations.add(SpecializationMapper.toApiSpecialization(specialization));
			}
		} else {
			apiSpecializations = null;
		}

		List<DataOperatingSchedule> workSchedule = resume.workSchedule;
		ArrayList apiWorkSchedule;
		if (workSchedule != null) {
			apiWorkSchedule = new ArrayList<>(CollectionUtils.sizeOrDefault(workSchedule, 10));
			for (DataOperatingSchedule schedule : workSchedule) {
				Integer scheduleId = schedule.id;
				// A schedule with a null id is sent as id 0 rather than skipped. A source of three
				// schedules therefore always yields three entries.
				apiWorkSchedule.add(new ApiV4ResumeWorkSchedule(scheduleId != null ? scheduleId.intValue() : 0));
			}
		} else {
			apiWorkSchedule = null;
		}

		List<DataWorkHours> workHours = resume.workHours;
		ArrayList apiWorkHours;
		if (workHours != null) {
			apiWorkHours = new ArrayList<>(CollectionUtils.sizeOrDefault(workHours, 10));
			for (DataWorkHours hours : workHours) {
				Integer hoursId = hours.id;
				// Same rule as the work schedule: a null work-hours id becomes 0, and the list
				// keeps the source length.
				apiWorkHours.add(new ApiV4ResumeWorkHours(hoursId != null ? hoursId.intValue() : 0));
			}
		} else {
			apiWorkHours = null;
		}

		// Unlike the other lists, employments starts as null at the top of the method and is only
		// assigned here. A null source therefore leaves it null.
		List<DataEmployment> employment1 = resume.employments;
		if (employment1 != null) {
			employments = new ArrayList<>(CollectionUtils.sizeOrDefault(employment1, 10));
			for (DataEmployment employment : employment1) {
				Integer employmentId = employment.id;
				// A null employment id is sent as 0, as with schedules and work hours.
				employments.add(new ApiV4ResumeEmployment(employmentId != null ? employmentId.intValue() : 0));
			}
		}

		// The arguments follow the constructor's order: the id, the scalar fields, then
		// relocation, salary and the five converted lists.
		ApiV4EditWishWork wishWork = new ApiV4EditWishWork(
				id,
				resume.position,
				resume.experienceTotal,
				resume.readyToBusinessTrip,
				null,
				apiRelocation,
				salary,
				apiOperatingSchedule,
				apiSpecializations,
				apiWorkSchedule,
				apiWorkHours,
				employments,
				16,
				null);

		final ApiV4EditWishWorkRequest request = new ApiV4EditWishWorkRequest(wishWork);

		// The chained callback holds this use case and so can reach its ResumeStorage once the
		// edit result arrives.
		MotivationSingle response = new MotivationSingle<>(new AutoresponseRequest<>(api.editWishWork(request),
				new ConsumerFunctionAdapter(new UpdateResumeWishWorkUseCase$invoke$7(this), 8)));

		return response;
	}
}
