/*
 * Navigation contract with one action, which opens the search filter for a given company.
 */
package app.feature.autoresponse;

import ru.melrivel.app2.components.models.company.DataCompany;
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;

import navigation.NavigationController;

public interface CompanySearchNavigation extends NavigationController {

  void showCompanyFilter(DataCompany company, SearchFilter filter);
}
