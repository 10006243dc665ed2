/*
 * Supplies the driver license classes as a single asynchronous result that emits the whole list or
 * an error.
 */
package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.resume.DriverLicense;

public interface DriverLicenseClassesRepository {
   @NotNull
   Single<List<DriverLicense>> getDriverLicenseClasses();
}
