package app.di.holders;

import resume.DriverLicenseClassesRepository;

public final class KmActionHolderC {

    /**
     * Holds the repository for injection.
     */
    public final DriverLicenseClassesRepository dependency;

    public KmActionHolderC(final DriverLicenseClassesRepository dependency) {
        this.dependency = dependency;
    }
}
