/*
 * Holds one DriverLicenseClassesRepository in a public final field, assigned once by the
 * constructor and never changed.
 */
package app.di.holders;

import ru.melrivel.app2.features.resume.create.domain.repository.DriverLicenseClassesRepository;

public final class KmActionHolderC {

    public final DriverLicenseClassesRepository dependency;

    public KmActionHolderC(final DriverLicenseClassesRepository dependency) {
        this.dependency = dependency;
    }
}
