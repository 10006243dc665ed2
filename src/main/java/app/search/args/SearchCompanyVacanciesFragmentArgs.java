/*
 * Typed holder for the two integer navigation arguments of the company vacancies search, read back
 * from a Bundle by fromBundle. Equality, hashing and the text form all depend on both ids, so
 * instances with equal ids are interchangeable as keys.
 */
package app.search.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import text.IntAppender;

public final class SearchCompanyVacanciesFragmentArgs implements NavArgs {
    public final int companyId;
    public final int regionId;

    public SearchCompanyVacanciesFragmentArgs(int companyId, int regionId) {
        this.companyId = companyId;
        this.regionId = regionId;
    }

    /**
     * Both keys are required and have no default. company_id is checked first, so a bundle lacking
     * both keys reports company_id. Values are read with getInt, so a value stored under another
     * type reads as 0 instead of being rejected.
     */
    public static final SearchCompanyVacanciesFragmentArgs fromBundle(Bundle bundle) {
        if (bundle.containsKey("company_id")) {
            int companyId = bundle.getInt("company_id");
            if (bundle.containsKey("region_id")) {
                return new SearchCompanyVacanciesFragmentArgs(companyId, bundle.getInt("region_id"));
            }
            throw new IllegalArgumentException("Required argument \"region_id\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"company_id\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchCompanyVacanciesFragmentArgs)) {
                return false;
            }
            SearchCompanyVacanciesFragmentArgs searchCompanyVacanciesFragmentArgs = (SearchCompanyVacanciesFragmentArgs) obj;
            return this.companyId == searchCompanyVacanciesFragmentArgs.companyId && this.regionId == searchCompanyVacanciesFragmentArgs.regionId;
        }
        return true;
    }

    public final int hashCode() {
        // Equals 31 * companyId + regionId, because Integer.hashCode returns the int itself:
        // companyId 2 and regionId 5 give 67.
        return Integer.hashCode(this.regionId) + (Integer.hashCode(this.companyId) * 31);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("SearchCompanyVacanciesFragmentArgs(companyId=").append(this.companyId).append(", regionId="), this.regionId, ")");
    }
}
