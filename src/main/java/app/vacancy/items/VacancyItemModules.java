/*
 * Holds a static one-element list of Module containing vacancyItemModule.
 */
package app.vacancy.items;

import java.util.List;

import app.di3.Module;
import lists.ListUtils;
import ru.melrivel.app2.di.snippet.VacancyItemModuleKt;

public final class VacancyItemModules {

	public final static List<Module> items = ListUtils.listOf(VacancyItemModuleKt.vacancyItemModule);
}
