/*
 * Fixes MultiChooseViewModel's type parameter to FilterData and declares no further members.
 */
package app.filters;

import viewmodel.MultiChooseViewModel;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;

public interface FilterDataCallback extends MultiChooseViewModel<FilterData> {
}
