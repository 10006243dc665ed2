/*
 * Contract for a search-results screen, on top of NavigationController. Callers move it through
 * loading, empty, error-code and message states, and push user-status and career-potential data to
 * it. They also record vacancy-click and autoresponse analytics through it, open a company's
 * filter, and trigger onRetry.
 */
package app.feature.autoresponse;

import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;
import ru.melrivel.app2.components.models.company.DataCompany;
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;
import ru.melrivel.app2.components.models.userstatus.UserStatusSource;
import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData;
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle;

import navigation.NavigationController;

public interface SearchResultsView extends NavigationController {
  void showError(int c);

  void showMessage(String m);

  void showLoading();

  void hideLoading();

  void showEmpty();

  void showUserStatus(UserStatusSource s);

  void trackVacancyClick(DataVacancy vacancy, String source, ParamsBundle paramsBundle);

  void trackAutoresponse(AutoresponseSource source);

  /**
   * Has the same signature as CompanySearchNavigation.showCompanyFilter, although this interface
   * does not extend that one.
   */
  void showCompanyFilter(DataCompany company, SearchFilter f);

  void onRetry();

  void showCareerPotential(CareerPotentialData data);
}
