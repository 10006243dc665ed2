package ru.melrivel.plugin.abtest

/**
 * Настройки a/b тестов
 * */
class AbTestSetting {

  /**
   * Nps Huawei
   * */
  var npsHuawei: NpsHuawei = NpsHuawei.DISABLED

  /**
   * Мониторинг падений приложения
   * */
  var androidPrirazo: AndroidPrirazo = AndroidPrirazo.DISABLED

  /**
   * АБ-тест черновиков
   * */
  var androidResumeDrafts: AndroidResumeDrafts = AndroidResumeDrafts.DISABLED

  /**
   * АБ-тест "Поиск по всей России"
   * */
  var androidSearchOverRussia: AndroidSearchOverRussia = AndroidSearchOverRussia.DISABLED

  /**
   * АБ-тест "Новая регистрация"
   * */
  var androidNewRegistration: AndroidNewRegistration = AndroidNewRegistration.DISABLED

  /**
   * АБ-тест "Звонок по телефону для подачи заявки на вакансию"
   * */
  var androidCallResponse: AndroidCallResponse = AndroidCallResponse.DISABLED

  /**
   * АБ-тест "Программа отслеживания статуса отлика"
   * */
  var androidCareerAssistantStatus: AndroidCareerAssistantStatus = AndroidCareerAssistantStatus.DISABLED

  /**
   * АБ-тест "Сброс фильтров"
   * */
  var androidResetFilters: AndroidResetFilters = AndroidResetFilters.DISABLED

  /**
   * АБ-тест "Статус пользователя на главном экране"
   * */
  var androidUserstatusMainpage: AndroidUserstatusMainpage = AndroidUserstatusMainpage.DISABLED

  /**
   * АБ-тест "Вопросы к репсонду"
   * */
  var androidVacancyQuestions: AndroidVacancyQuestions = AndroidVacancyQuestions.DISABLED

  /**
   * АБ-тест "Типы занятости"
   * */
  var newTypesOfEmployment: NewTypesOfEmployment = NewTypesOfEmployment.DISABLED

  /**
   * АБ-тест "Создание резюме - новый экран"
   * */
  var androidCreateResume = AndroidCreateResume.DISABLED

  /**
   * АБ-тест "Скрыть социальные сети"
   * */
  var androidHideSocialNetworks = AndroidHideSocialNetworks.DISABLED

  /**
   * АБ-тест по работе регионов
   * */
  var appWorkRegions = AppWorkRegions.DISABLED

  /**
   * АБ-тест для нового онбоардинга
   * */
  var androidNewOnboarding = AndroidNewOnboarding.DISABLED

  /**
   * АБ-тест для Авторизации через Сбер первой
   * */
  var androidAuthSberFirst = AndroidAuthSberFirst.DISABLED

  /**
   * АБ-тест обязательной авторизации
   * */
  var androidRequiredAutorization = AndroidRequiredAutorization.DISABLED

  /**
   * АБ-тест для быстрого отклика
   * */
  var androidQuickResponse = AndroidQuickResponse.DISABLED

  /**
   * АБ-тест для размещения рекламного баннера на главной
   * */
  var androidAdBannerOnMain = AndroidAdBannerOnMain.DISABLED

  /**
   * АБ-тест для капчи в WebView
   * */
  var androidWebviewCaptcha = AndroidWebviewCaptcha.DISABLED

  /**
   * АБ-тест для баннера карьерного потенциала
   * */
  var androidCareerPotentialBanner = AndroidCareerPotentialBanner.DISABLED

  /**
   * АБ-тест нового онбординга
   * */
  var onboardingV2 = OnboardingV2.DISABLED

  /**
   * АБ-тест автоприменения региона
   * */
  var changeRegionAutoApply = ChangeRegionAutoApply.DISABLED

  /**
   * АБ-тест встроенной оценки приложения
   * */
  var inlineRating = InlineRating.DISABLED

  /**
   * АБ-тест всплывающей оценки приложения
   * */
  var popupRatingAndroid = PopupRatingAndroid.DISABLED

  /**
   * АБ-тест мастера создания резюме
   * */
  var wizardResume = WizardResume.DISABLED
  /**
   * АБ-тест истории рекомендаций на главной
   * */
  var recommendationStoryAndroid = RecommendationStoryAndroid.DISABLED
}
