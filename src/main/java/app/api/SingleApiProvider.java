package app.api;

import io.reactivex.internal.operators.single.a_2;

/**
 * Remote calls returning single-result streams; ids are passed as strings.
 */
public interface SingleApiProvider {
    a_2 getCompany(String companyId);

    a_2 getVacancy(String vacancyId);

    a_2 getVacancyResponses(String vacancyId, String userEmail);

    a_2 getVacancyWithCompany(String vacancyId, String companyId);

    a_2 getCompanyVacancies(String companyId, String regionId);

    a_2 getVacancyStatus(String vacancyId);
}
