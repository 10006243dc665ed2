/*
 * Static list built once, at class initialization, by passing ScenarioModuleKt.scenarioModule to
 * ServiceHelpers.singletonListOf.
 */
package app.scenario;

import app.services.ServiceHelpers;

import java.util.List;

import app.di3.a_2;

import ru.melrivel.app2.shared.appsettings.di.ScenarioModuleKt;

public final class ScenarioConfig {

    public static final List<a_2> scenarios = ServiceHelpers.singletonListOf(ScenarioModuleKt.scenarioModule);
}
