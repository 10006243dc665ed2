/*
 * Runs one of two actions on target, chosen by kind: 0 forces a resume repository update, and any
 * other value stops the splash timer trace.
 */
package app.splash.task

import app.task.Task2
import ru.melrivel.app2.features.resume.create.domain.scenario.PublishAndSaveResumeScenario
import ru.melrivel.app2.features.splash.presentation.SplashViewModelImpl

class ViewActionTask(
  private val target: Any,
  private val kind: Int
) : Task2 {
  override fun run() {
    // target must be of the type its kind expects, or the cast throws ClassCastException.
    when (kind) {
      0 -> (target as PublishAndSaveResumeScenario).publishUseCase.repository.update(force = true)
      else -> (target as SplashViewModelImpl).timer.trace().stop()
    }
  }
}
