/*
 * Defines the analytics event names as public string constants in one holder class, so callers log
 * an event by passing a constant rather than typing its literal. Each constant is a compile-time
 * constant, so Java copies its value into every class that reads it. After a value changes, every
 * user must be recompiled, or it keeps logging the old string. The class holds no state and has no
 * methods, so nothing has to be set up or called in any order. Most values equal their field
 * names, but some are cut short or differ in case.
 */
package ru.melrivel.app2.shared.analytics.events;

/**
 * Declared final, so no subclass can add or hide names. It declares no constructor, so Java
 * supplies a public no-argument one.
 */
public final class FirebaseEvents {

    /**
     * Shared instance for callers that want an object reference. Every field is static and there
     * is no instance state, so reading a constant through this instance gives the same value as
     * reading it through the class name.
     */
    public static final FirebaseEvents INSTANCE = new FirebaseEvents();

    /**
     * These values carry "Preview", which sets them apart from the VacancyClick group further
     * down, so no preview value equals a vacancy-page value.
     */
    public static final String VacancyPreviewClickCompany = "VacancyPreviewClickCompany";
    public static final String VacancyPreviewClickContacts = "VacancyPreviewClickContacts";
    public static final String VacancyPreviewClickChat = "VacancyPreviewClickChat";
    public static final String VacancyPreviewClickFavorite = "VacancyPreviewClickFavorite";
    public static final String VacancyPreviewClickResponse = "VacancyPreviewClickResponse";
    public static final String VacancyPreviewClickPhone = "VacancyPreviewClickPhone";
    public static final String VacancyPreviewClickVacancy = "VacancyPreviewClickVacancy";


    /**
     * The value ends in "Mor" and is 39 characters long, so the logged name is not the field name.
     * Anything that matches events by string must use this shorter value.
     */
    public static final String VacancySearchFormClickSpecializationMore =
        "VacancySearchFormClickSpecializationMor";
    /**
     * This value is spelled in full, so the two "More" events are not cut the same way.
     */
    public static final String VacancySearchFormClickIndustryMore =
        "VacancySearchFormClickIndustryMore";

    public static final String VacancySearchFormClickIndustrySubmit =
        "VacancySearchFormClickIndustrySubmit";

    /**
     * The three Ignore names here carry values distinct from VacancySearchFormClickIgnore further
     * down, so a filter on one value does not catch the others.
     */
    public static final String VacancySearchFormIgnoreClickForm =
        "VacancySearchFormIgnoreClickForm";

    public static final String VacancySearchFormIgnoreShowPage =
        "VacancySearchFormIgnoreShowPage";

    public static final String VacancySearchFormIgnoreClickSubmit =
        "VacancySearchFormIgnoreClickSubmit";



    /**
     * Each option in this run has its own event name, so the chosen option is carried by the name
     * itself and not by any parameter defined in this class.
     */
    public static final String VacancySearchFormClickForPensioner =
        "VacancySearchFormClickForPensioner";

    public static final String VacancySearchFormClickForStudent =
        "VacancySearchFormClickForStudent";

    public static final String VacancySearchFormClickForDisabled =
        "VacancySearchFormClickForDisabled";

    public static final String VacancySearchFormClickNoRelocation =
        "VacancySearchFormClickNoRelocation";

    public static final String VacancySearchFormClickNoAgencies =
        "VacancySearchFormClickNoAgencies";

    public static final String VacancySearchFormClickNoPhones =
        "VacancySearchFormClickNoPhones";

    /**
     * Sits among the search-form names, but its value has no "SearchForm" part, so grouping by the
     * "VacancySearchForm" prefix leaves it out.
     */
    public static final String VacancySuccessResponse = "VacancySuccessResponse";

    public static final String VacancySearchFormClickMoreParams =
        "VacancySearchFormClickMoreParams";

    public static final String VacancySearchFormClickQuery = "VacancySearchFormClickQuery";
    public static final String VacancySearchFormClickLocation = "VacancySearchFormClickLocation";
    public static final String VacancySearchFormClickClear = "VacancySearchFormClickClear";
    public static final String VacancySearchFormClickSubmit = "VacancySearchFormClickSubmit";

    public static final String VacancySearchFormClickSalary = "VacancySearchFormClickSalary";
    public static final String VacancySearchFormClickExperience = "VacancySearchFormClickExperience";

    /**
     * Not the same as VacancySearchFormIgnoreClickForm above, because the words come in a
     * different order in both the field and the value.
     */
    public static final String VacancySearchFormClickIgnore = "VacancySearchFormClickIgnore";
    public static final String VacancySearchFormClickSpecialization = "VacancySearchFormClickSpecialization";
    public static final String VacancySearchFormClickIndustry = "VacancySearchFormClickIndustry";
    public static final String VacancySearchFormClickSchedule = "VacancySearchFormClickSchedule";

    public static final String VacancySearchFormClickMetro =
        "VacancySearchFormClickMetro";

    /**
     * The Short group repeats ShowPage, ClickQuery, ClickLocation and ClickSubmit from the full
     * form with "Short" inserted after "Form", so the two forms log separate names for matching
     * actions.
     */
    public static final String VacancySearchFormShortShowPage =
        "VacancySearchFormShortShowPage";

    public static final String VacancySearchFormShortClickQuery =
        "VacancySearchFormShortClickQuery";

    public static final String VacancySearchFormShortClickLocation =
        "VacancySearchFormShortClickLocation";

    public static final String VacancySearchFormShortClickSubmit =
        "VacancySearchFormShortClickSubmit";

    /**
     * The field name starts in lower case, but the value starts with "V", so the logged value
     * still matches the neighbouring VacancySearchFormShort values.
     */
    public static final String vacancySearchFormShortShowStory =
        "VacancySearchFormShortShowStory";

    public static final String VacancySearchFormShortClickStory =
        "VacancySearchFormShortClickStory";

    /**
     * The Map and Metro groups each have their own ClickRadius and ClickSubmit values, distinct
     * from each other and from ChooseLocationFormClickRadius further down.
     */
    public static final String VacancySearchFormMapShowPage =
        "VacancySearchFormMapShowPage";

    public static final String VacancySearchFormMapClickMap =
        "VacancySearchFormMapClickMap";

    public static final String VacancySearchFormMapClickRadius =
        "VacancySearchFormMapClickRadius";
    public static final String VacancySearchFormMapClickSubmit =
        "VacancySearchFormMapClickSubmit";

    public static final String VacancySearchFormMetroClickInsideRing =
        "VacancySearchFormMetroClickInsideRing";
    /**
     * The value ends in "MetroR", cut to 39 characters, so it no longer reads as InsideMetroRing.
     * String matching must use this exact value, which still differs from the InsideRing value
     * above.
     */
    public static final String VacancySearchFormMetroClickInsideMetroRing =
        "VacancySearchFormMetroClickInsideMetroR";
    public static final String VacancySearchFormMetroClickRadius =
        "VacancySearchFormMetroClickRadius";
    public static final String VacancySearchFormMetroClickMetro =
        "VacancySearchFormMetroClickMetro";
    public static final String VacancySearchFormMetroClickSubmit =
        "VacancySearchFormMetroClickSubmit";
    public static final String VacancySearchFormMetroShowPage =
        "VacancySearchFormMetroShowPage";

    /**
     * This value is 39 characters long and spelled in full. The three names after it are longer as
     * fields and cut to 39 characters as values.
     */
    public static final String VacancySearchFormSpecializationShowPage =
        "VacancySearchFormSpecializationShowPage";
    public static final String VacancySearchFormSpecializationClickForm =
        "VacancySearchFormSpecializationClickFor";
    /**
     * The three cut values end in "For", "Spe" and "Sub" and otherwise share the same prefix, so
     * comparisons must be exact and cover the whole string.
     */
    public static final String VacancySearchFormSpecializationClickSpecialization =
        "VacancySearchFormSpecializationClickSpe";
    public static final String VacancySearchFormSpecializationClickSubmit =
        "VacancySearchFormSpecializationClickSub";

    /**
     * One of two VelveRex names here; the other is VelveRexShowPage further down.
     */
    public static final String VelveRexClickSimilarVacancy =
        "VelveRexClickSimilarVacancy";
    /**
     * A separate value from SocialLoginSuccessAuth further down; both exist side by side.
     */
    public static final String SocialLoginSuccessLogin =
        "SocialLoginSuccessLogin";

    public static final String LoginFormSuccessLogin =
        "LoginFormSuccessLogin";

    public static final String CodeConfirmFormSuccessLogin =
        "CodeConfirmFormSuccessLogin";

    /**
     * LoginForm, CodeConfirmForm, RegistrationForm and RestoreAccessForm each have a
     * SuccessCodeSent value, so only the screen prefix tells these apart.
     */
    public static final String LoginFormSuccessCodeSent =
        "LoginFormSuccessCodeSent";

    public static final String CodeConfirmFormSuccessCodeSent =
        "CodeConfirmFormSuccessCodeSent";

    /**
     * RegistrationForm has three further success values besides SuccessCodeSent: Registration,
     * Response and CreateResume.
     */
    public static final String RegistrationFormSuccessRegistration =
        "RegistrationFormSuccessRegistration";

    public static final String RegistrationFormSuccessResponse =
        "RegistrationFormSuccessResponse";

    public static final String RegistrationFormSuccessCreateResume =
        "RegistrationFormSuccessCreateResume";

    public static final String RegistrationFormSuccessCodeSent =
        "RegistrationFormSuccessCodeSent";

    public static final String RestoreAccessFormSuccessCodeSent =
        "RestoreAccessFormSuccessCodeSent";

    public static final String ChangePasswordFormSuccessChangePassword =
        "ChangePasswordFormSuccessChangePassword";


    public static final String LoginAddPasswordShowPage =
        "LoginAddPasswordShowPage";

    public static final String LoginAddPasswordClickForm =
        "LoginAddPasswordClickForm";

    public static final String LoginAddPasswordClickSubmit =
        "LoginAddPasswordClickSubmit";



    /**
     * The value ends in "Subscript", cut to 39 characters, so it differs from the field name.
     */
    public static final String VacancySubscriptionFormSuccessSubscription =
        "VacancySubscriptionFormSuccessSubscript";

    /**
     * PopularQueriesClickLink and SearchQueriesClickLink further down are separate values despite
     * their similar names.
     */
    public static final String PopularQueriesClickLink = "PopularQueriesClickLink";
    public static final String SearchHistoryItemClick = "SearchHistoryItemClick";

    public static final String SocialLoginSuccessAuth =
        "SocialLoginSuccessAuth";

    public static final String SearchQueriesClickLink =
        "SearchQueriesClickLink";

    public static final String SocialLoginClickLink =
        "SocialLoginClickLink";

    /**
     * This group has ClickMap, ClickShare and ClickLocations, which the VacancyPreview group
     * lacks. VacancyPreviewClickChat and VacancyPreviewClickVacancy have no counterpart here.
     */
    public static final String VacancyClickResponse = "VacancyClickResponse";
    public static final String VacancyClickContacts = "VacancyClickContacts";
    public static final String VacancyClickFavorite = "VacancyClickFavorite";
    public static final String VacancyClickPhone = "VacancyClickPhone";
    public static final String VacancyClickMap = "VacancyClickMap";
    public static final String VacancyClickCompany = "VacancyClickCompany";
    public static final String VacancyClickShare = "VacancyClickShare";
    public static final String VacancyClickLocations = "VacancyClickLocations";

    public static final String NpsSurveyShowPage = "NpsSurveyShowPage";

    public static final String VacancyShowPage = "VacancyShowPage";


    public static final String VacancySearchResultsShowPage = "VacancySearchResultsShowPage";

    /**
     * The sort choices (relevance, date, distance, salary) and the period choices (day, three
     * days, week, month, all time) each log their own value.
     */
    public static final String VacancySearchResultsClickSortRelevance =
        "VacancySearchResultsClickSortRelevance";
    public static final String VacancySearchResultsClickSortDate =
        "VacancySearchResultsClickSortDate";
    public static final String VacancySearchResultsClickSortDistance =
        "VacancySearchResultsClickSortDistance";
    public static final String VacancySearchResultsClickSortSalary =
        "VacancySearchResultsClickSortSalary";
    public static final String VacancySearchResultsClickPeriodDay =
        "VacancySearchResultsClickPeriodDay";
    /**
     * The value ends in "ThreeDay" with no final "s", cut to 39 characters. The Week and Month
     * values are spelled in full.
     */
    public static final String VacancySearchResultsClickPeriodThreeDays =
        "VacancySearchResultsClickPeriodThreeDay";

    public static final String VacancySearchResultsClickPeriodWeek =
        "VacancySearchResultsClickPeriodWeek";

    public static final String VacancySearchResultsClickPeriodMonth =
        "VacancySearchResultsClickPeriodMonth";

    public static final String VacancySearchResultsClickPeriodAlltime =
        "VacancySearchResultsClickPeriodAlltime";

    public static final String VacancySearchResultsClickOnMap =
        "VacancySearchResultsClickOnMap";

    public static final String VelveRexShowPage = "VelveRexShowPage";


    /**
     * AppSuccessOpen, StartApplication and AppFirstOpen are three distinct values, and
     * StartApplication does not share the "App" prefix.
     */
    public static final String AppSuccessOpen = "AppSuccessOpen";

    public static final String StartApplication = "StartApplication";

    public static final String AppFirstOpen = "AppFirstOpen";

    /**
     * The onboarding names end in Show, Accept or Click with no "Page", unlike the ShowPage names
     * elsewhere.
     */
    public static final String OnboardingLocationShow = "OnboardingLocationShow";

    public static final String OnboardingFiltersShow = "OnboardingFiltersShow";

    public static final String OnboardingFiltersAccept = "OnboardingFiltersAccept";

    public static final String OnboardingPositionShow = "OnboardingPositionShow";

    public static final String OnboardingPositionClick = "OnboardingPositionClick";

    public static final String OnboardingPermissionShow = "OnboardingPermissionShow";

    /**
     * Most forms from here on use the screen name followed by ShowPage, ClickForm, ShowErrors and
     * ClickSubmit, with extra clicks for their other controls. AuthForm has no ShowErrors value.
     */
    public static final String AuthFormShowPage = "AuthFormShowPage";
    public static final String AuthFormClickForm = "AuthFormClickForm";
    public static final String AuthFormClickSubmit = "AuthFormClickSubmit";

    public static final String LoginFormShowPage = "LoginFormShowPage";
    public static final String LoginFormClickForm = "LoginFormClickForm";
    public static final String LoginFormShowErrors = "LoginFormShowErrors";
    public static final String LoginFormClickRestorePassword = "LoginFormClickRestorePassword";
    public static final String LoginFormClickSubmit = "LoginFormClickSubmit";

    public static final String CodeConfirmFormShowPage = "CodeConfirmFormShowPage";
    public static final String CodeConfirmFormClickForm = "CodeConfirmFormClickForm";
    public static final String CodeConfirmFormShowErrors = "CodeConfirmFormShowErrors";
    public static final String CodeConfirmFormClickResendCode = "CodeConfirmFormClickResendCode";
    public static final String CodeConfirmFormClickSubmit = "CodeConfirmFormClickSubmit";
    public static final String CodeConfirmFormClickChangeLogin = "CodeConfirmFormClickChangeLogin";

    public static final String ChooseResumeFormShowPage = "ChooseResumeFormShowPage";
    public static final String ChooseResumeFormClickResume = "ChooseResumeFormClickResume";
    public static final String ChooseResumeFormClickCreateResume =
        "ChooseResumeFormClickCreateResume";
    public static final String ChooseResumeFormShowErrors = "ChooseResumeFormShowErrors";
    public static final String ChooseResumeFormClickSubmit = "ChooseResumeFormClickSubmit";

    /**
     * This form has no submit value. Its actions are only address, map and radius clicks.
     */
    public static final String ChooseLocationFormShowPage = "ChooseLocationFormShowPage";
    public static final String ChooseLocationFormClickAddress = "ChooseLocationFormClickAddress";
    public static final String ChooseLocationFormClickMap = "ChooseLocationFormClickMap";
    public static final String ChooseLocationFormClickRadius = "ChooseLocationFormClickRadius";

    public static final String RegistrationFormShowPage = "RegistrationFormShowPage";
    public static final String RegistrationFormClickForm = "RegistrationFormClickForm";
    public static final String RegistrationFormShowErrors = "RegistrationFormShowErrors";
    public static final String RegistrationFormClickSubmit = "RegistrationFormClickSubmit";
    public static final String RegistrationFormClickLogin = "RegistrationFormClickLogin";

    public static final String RestoreAccessFormShowPage = "RestoreAccessFormShowPage";
    public static final String RestoreAccessFormClickForm = "RestoreAccessFormClickForm";
    public static final String RestoreAccessFormShowErrors = "RestoreAccessFormShowErrors";
    public static final String RestoreAccessFormClickSubmit = "RestoreAccessFormClickSubmit";

    public static final String ChangePasswordFormShowPage = "ChangePasswordFormShowPage";
    public static final String ChangePasswordFormClickForm = "ChangePasswordFormClickForm";
    public static final String ChangePasswordFormShowErrors = "ChangePasswordFormShowErrors";
    public static final String ChangePasswordFormClickSubmit = "ChangePasswordFormClickSubmit";
    public static final String ChangePasswordFormClickMiss = "ChangePasswordFormClickMiss";

    /**
     * Placed apart from the other ChooseResumeForm names above, but it uses the same prefix.
     */
    public static final String ChooseResumeFormSuccessResponse = "ChooseResumeFormSuccessResponse";

    public static final String CreateResumeFormShowPage = "CreateResumeFormShowPage";
    public static final String CreateResumeFormClickForm = "CreateResumeFormClickForm";
    public static final String CreateResumeFormShowErrors = "CreateResumeFormShowErrors";
    public static final String CreateResumeFormClickSubmit = "CreateResumeFormClickSubmit";
    /**
     * CreateResumeForm logs SuccessResponse and SuccessCreateResume, while FillResumeForm below
     * logs SuccessResponse and SuccessSaveResume.
     */
    public static final String CreateResumeFormSuccessResponse = "CreateResumeFormSuccessResponse";
    public static final String CreateResumeFormSuccessCreateResume =
        "CreateResumeFormSuccessCreateResume";

    public static final String FillResumeFormShowPage = "FillResumeFormShowPage";
    public static final String FillResumeFormClickForm = "FillResumeFormClickForm";
    public static final String FillResumeFormShowErrors = "FillResumeFormShowErrors";
    public static final String FillResumeFormClickSubmit = "FillResumeFormClickSubmit";
    public static final String FillResumeFormSuccessResponse = "FillResumeFormSuccessResponse";
    public static final String FillResumeFormSuccessSaveResume = "FillResumeFormSuccessSaveResume";

    /**
     * The field starts in lower case, but the value starts with "R", so the logged name is
     * capitalised.
     */
    public static final String recommendationListShowPage = "RecommendationListShowPage";

    /**
     * Each Rateme step (Popup, Store, Comment) has ShowPage and ClickDismiss values plus its own
     * action click, so dismissals are counted per step.
     */
    public static final String RatemePopupShowPage = "RatemePopupShowPage";
    public static final String RatemePopupClickDismiss = "RatemePopupClickDismiss";
    public static final String RatemePopupClickRate = "RatemePopupClickRate";

    public static final String RatemeStoreShowPage = "RatemeStoreShowPage";
    public static final String RatemeStoreClickDismiss = "RatemeStoreClickDismiss";
    public static final String RatemeStoreClickStore = "RatemeStoreClickStore";

    public static final String RatemeCommentShowPage = "RatemeCommentShowPage";
    public static final String RatemeCommentClickDismiss = "RatemeCommentClickDismiss";
    public static final String RatemeCommentClickForm = "RatemeCommentClickForm";
    public static final String RatemeCommentClickSent = "RatemeCommentClickSent";

    /**
     * These values begin with lower-case "zalneVia", exactly like the fields. The About, Rating
     * and Review wizard steps each have ShowPage and ClickSubmit values.
     */
    public static final String zalneViaClickFeedbackAdd = "zalneViaClickFeedbackAdd";
    public static final String zalneViaWizardAboutClickSubmit = "zalneViaWizardAboutClickSubmit";
    public static final String zalneViaWizardRatingClickSubmit = "zalneViaWizardRatingClickSubmit";
    public static final String zalneViaWizardReviewClickSubmit = "zalneViaWizardReviewClickSubmit";

    public static final String zalneViaWizardRatingClickRating = "zalneViaWizardRatingClickRating";

    public static final String zalneViaWizardAboutShowPage = "zalneViaWizardAboutShowPage";
    public static final String zalneViaWizardRatingShowPage = "zalneViaWizardRatingShowPage";
    public static final String zalneViaWizardReviewShowPage = "zalneViaWizardReviewShowPage";

    /**
     * From here to the end, every value starts with a lower-case letter, unlike most names above,
     * so case-sensitive matching must keep that lower case.
     */
    public static final String companyShowPage = "companyShowPage";
    public static final String companyShowPhotoTab = "companyShowPhotoTab";
    public static final String companyShowContactsTab = "companyShowContactsTab";
    public static final String companyShowVacanciesPage = "companyShowVacanciesPage";
    public static final String companyShowSalariesTab = "companyShowSalariesTab";
    public static final String companyShowSalariesPage = "companyShowSalariesPage";
    public static final String companyShowFeedbackTab = "companyShowFeedbackTab";
    public static final String companyShowFeedbackPage = "companyShowFeedbackPage";
    public static final String companyShowAwardsTab = "companyShowAwardsTab";
    public static final String companyShowAwardsPage = "companyShowAwardsPage";
    public static final String companyShowBonusTab = "companyShowBonusTab";
    public static final String companyShowMoreTab = "companyShowMoreTab";

    /**
     * Verification has one general show value, plus a show-page value and a click value for each
     * colour: green, yellow and red.
     */
    public static final String companyShowVerification = "companyShowVerification";
    public static final String companyShowVerificationGreenPage = "companyShowVerificationGreenPage";
    public static final String companyShowVerificationYellowPage = "companyShowVerificationYellowPage";
    public static final String companyShowVerificationRedPage = "companyShowVerificationRedPage";

    /**
     * companyShowCustomTab and companyCustomTabShowPage put their words in different orders and
     * are separate values.
     */
    public static final String companyShowCustomTab = "companyShowCustomTab";
    public static final String companyCustomTabShowPage = "companyCustomTabShowPage";

    public static final String companyClickFeedbackTab = "companyClickFeedbackTab";
    public static final String companyClickFeedbackAdd = "companyClickFeedbackAdd";
    public static final String companyClickMore = "companyClickMore";
    public static final String companyClickVacanciesTab = "companyClickVacanciesTab";
    public static final String companyClickVerificationGreen = "companyClickVerificationGreen";
    public static final String companyClickVerificationYellow = "companyClickVerificationYellow";
    public static final String companyClickVerificationRed = "companyClickVerificationRed";

    public static final String companyClickCustomTab = "companyClickCustomTab";

    public static final String companyClickSite = "companyClickSite";
    public static final String companyClickSalariesTab = "companyClickSalariesTab";

    public static final String companyShowBrandingHeaderBanner = "companyShowBrandingHeaderBanner";

    /**
     * quickFilterNoAgency is singular, while VacancySearchFormClickNoAgencies above is plural.
     */
    public static final String quickFilterNoRelocation = "quickFilterNoRelocation";
    public static final String quickFilterNoAgency = "quickFilterNoAgency";
    public static final String quickFilterRadius = "quickFilterRadius";
    public static final String quickFilterScheduleRemote = "quickFilterScheduleRemote";

    /**
     * These values differ from the VacancySearchResults values above only in the case of their
     * first letter, so case-insensitive matching would merge the two prefixes.
     */
    public static final String vacancySearchResultsShowCreateResume = "vacancySearchResultsShowCreateResume";
    public static final String vacancySearchResultsShowBlockProfs = "vacancySearchResultsShowBlockProfs";
    public static final String vacancySearchResultsClickCreateResume = "vacancySearchResultsClickCreateResume";
    /**
     * Show and Click values pair up for both CreateResume and BlockProfs.
     */
    public static final String vacancySearchResultsClickBlockProfs = "vacancySearchResultsClickBlockProfs";
}
