/*
 * Lists data lookups for companies, vacancies, responses and vacancy status, each keyed by string
 * identifiers and returning an untyped RxJava Single.
 */
package app.api;

import io.reactivex.Single;

public interface SingleApiProvider {
    Single getCompany(String companyId);

    Single getVacancy(String vacancyId);

    Single getVacancyResponses(String vacancyId, String userEmail);

    Single getVacancyWithCompany(String vacancyId, String companyId);

    Single getCompanyVacancies(String companyId, String regionId);

    Single getVacancyStatus(String vacancyId);
}
