package app.di.factory;

import ru.melrivel.plugin.abtest.AbTestSetting;
import ru.melrivel.plugin.abtest.AndroidRequiredAutorization;

/** Проверка с помощью AB-тестирования. */
public final class AbTestAuthChecker {

  public final AbTestSetting abTestSetting;

  public AbTestAuthChecker(AbTestSetting abTestSetting) {
    this.abTestSetting = abTestSetting;
  }

  /** Проверяет, выбран ли целевой вариант теста обязательной авторизации. */
  public final boolean isAndroidAuthRequired() {
    // Any other variant, including null, yields false, since == compares against the single target
    // constant.
    return abTestSetting.getAndroidRequiredAutorization()
        == AndroidRequiredAutorization.ANDROID_REQUIRED_AUTORIZATION_TARGET;
  }
}
