/*
 * Builds the navigation requests that leave the CV screen, one per target editing screen plus a
 * success action. Each private data class pairs a fixed action id from R.id with an arguments
 * Bundle, which is built anew from the class's fields on every read. Callers cannot name these
 * classes. They call the companion factories, which return them typed only as NavDirections. The
 * navigation library then reads actionId and arguments from the returned object. The string keys
 * written into each Bundle are the names a receiving screen has to look up, so renaming a key here
 * changes what that screen gets.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

/**
 * The private constructor means this outer class is never instantiated; it only acts as a
 * namespace for the nested classes and the companion factories.
 */
class CvFragmentDirections private constructor() {

    /**
     * Being a data class gives equality by field values, so two requests with the same vacancy id
     * and flags compare equal. The defaults of -1 and false match the defaults of the companion
     * factory.
     */
    private data class ActionCvFragmentToCvEditPersonalDataFragment(
        val vacancyId: Int = -1,
        val isSendAbAnalytics: Boolean = false,
        val isCheckPersonalData: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditPersonalDataFragment

        /**
         * This getter runs on each access and returns a new Bundle. Mutating one returned Bundle
         * therefore does not affect later reads. The keys mix styles ("vacancy_id",
         * "is_send_ab_analytics", "isCheckPersonalData") and are used exactly as written.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vacancy_id", this.vacancyId)
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putBoolean("isCheckPersonalData", this.isCheckPersonalData)
                return result
            }
    }

    /**
     * This class adds a String field, Argument, which defaults to "value" and is sent under the
     * key "Argument" alongside the flag and the vacancy id. Its parameter order differs from that
     * of the personal-data class.
     */
    private data class ActionCvFragmentToCvEditExperienceFragment(
        val Argument: String = "value",
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditExperienceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("Argument", this.Argument)
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * The flag is stored under the key "isCheckJobWisches", spelled exactly like the field, so any
     * reader must use that spelling.
     */
    private data class ActionCvFragmentToCvEditJobWishesFragment(
        val vacancyId: Int = -1,
        val isSendAbAnalytics: Boolean = false,
        val isCheckJobWisches: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditJobWishesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vacancy_id", this.vacancyId)
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putBoolean("isCheckJobWisches", this.isCheckJobWisches)
                return result
            }
    }

    /**
     * This class has the same three fields, keys and defaults as the experience action; only the
     * action id differs.
     */
    private data class ActionCvFragmentToCvEditEducationFragment(
        val Argument: String = "value",
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditEducationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("Argument", this.Argument)
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * This class carries just the analytics flag and the vacancy id, with no String argument and
     * no check flag.
     */
    private data class ActionCvFragmentToCvEditSkillsFragment(
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditSkillsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * This class has the same two-field shape and keys as the skills action, pointed at a
     * different action id.
     */
    private data class ActionCvFragmentToCvEditDriverLicenseFragment(
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditDriverLicenseFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * This class has the same two-field shape as the skills and driver-licence actions.
     */
    private data class ActionCvFragmentToCvEditLanguagesFragment(
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditLanguagesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * This class has the same String-plus-two-field layout as the experience and education
     * actions, so an unset Argument again arrives as "value".
     */
    private data class ActionCvFragmentToCvEditCertificatesFragment(
        val Argument: String = "value",
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditCertificatesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("Argument", this.Argument)
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * This class has the same layout as the certificates action; only the action id separates
     * them.
     */
    private data class ActionCvFragmentToCvEditPortfolioFragment(
        val Argument: String = "value",
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditPortfolioFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("Argument", this.Argument)
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * This class carries the analytics flag and the vacancy id only, like the skills action.
     */
    private data class ActionCvFragmentToCvEditAboutMeFragment(
        val isSendAbAnalytics: Boolean = false,
        val vacancyId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cvFragment_to_cvEditAboutMeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
                result.putInt("vacancy_id", this.vacancyId)
                return result
            }
    }

    /**
     * Unlike every other class here, both fields lack defaults, so a caller must supply both ids.
     * The keys are camelCase "vacancyId" and "regionId" rather than the "vacancy_id" used
     * elsewhere.
     */
    private data class SuccessResponseAction(val vacancyId: Int, val regionId: Int) : NavDirections {
        override val actionId: Int = R.id.successResponseAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vacancyId", this.vacancyId)
                result.putInt("regionId", this.regionId)
                return result
            }
    }

    /**
     * The factories return NavDirections, hiding the private classes. Their defaults repeat the
     * class defaults, so omitting an argument yields the same Bundle value either way.
     */
    companion object {
        /**
         * For example, calling actionCvFragmentToCvEditPersonalDataFragment(vacancyId = 42) yields
         * a Bundle holding vacancy_id=42, is_send_ab_analytics=false and
         * isCheckPersonalData=false.
         */
        fun actionCvFragmentToCvEditPersonalDataFragment(
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isCheckPersonalData: Boolean = false,
        ): NavDirections =
            ActionCvFragmentToCvEditPersonalDataFragment(vacancyId,
                    isSendAbAnalytics, isCheckPersonalData)

        /**
         * The parameter order is Argument, isSendAbAnalytics, vacancyId, which is the reverse of
         * the personal-data factory's order for the Int. Positional calls that copy one factory's
         * pattern into another would therefore fail to compile or would mismatch, so named
         * arguments are the safer form here.
         */
        fun actionCvFragmentToCvEditExperienceFragment(
            Argument: String = "value",
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditExperienceFragment(Argument, isSendAbAnalytics,
                vacancyId)

        /**
         * With no arguments, this factory produces vacancy_id=-1 and both flags false.
         */
        fun actionCvFragmentToCvEditJobWishesFragment(
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isCheckJobWisches: Boolean = false,
        ): NavDirections =
            ActionCvFragmentToCvEditJobWishesFragment(vacancyId,
                    isSendAbAnalytics, isCheckJobWisches)

        fun actionCvFragmentToCvEditEducationFragment(
            Argument: String = "value",
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditEducationFragment(Argument, isSendAbAnalytics,
                vacancyId)

        /**
         * The argument order is flag first, then vacancy id. The driver-licence, languages and
         * about-me factories share this order.
         */
        fun actionCvFragmentToCvEditSkillsFragment(
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditSkillsFragment(isSendAbAnalytics, vacancyId)

        fun actionCvFragmentToCvEditDriverLicenseFragment(
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditDriverLicenseFragment(isSendAbAnalytics,
                vacancyId)

        fun actionCvFragmentToCvEditLanguagesFragment(
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditLanguagesFragment(isSendAbAnalytics,
                vacancyId)

        /**
         * If Argument is omitted, the target receives the String "value" rather than an absent
         * key.
         */
        fun actionCvFragmentToCvEditCertificatesFragment(
            Argument: String = "value",
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditCertificatesFragment(Argument,
                isSendAbAnalytics, vacancyId)

        fun actionCvFragmentToCvEditPortfolioFragment(
            Argument: String = "value",
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditPortfolioFragment(Argument, isSendAbAnalytics,
                vacancyId)

        fun actionCvFragmentToCvEditAboutMeFragment(
            isSendAbAnalytics: Boolean = false,
            vacancyId: Int = -1,
        ): NavDirections = ActionCvFragmentToCvEditAboutMeFragment(isSendAbAnalytics,
                vacancyId)

        /**
         * ActionOnlyNavDirections carries only the action id with an empty arguments Bundle, so
         * this target gets no vacancy id or analytics flag.
         */
        fun actionCvFragmentToCvEditVisibilityFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_cvFragment_to_cvEditVisibilityFragment)

        /**
         * For example, calling successResponseAction(7, 3) builds a Bundle with vacancyId=7 and
         * regionId=3. Because there are no defaults, both values must always be passed.
         */
        fun successResponseAction(vacancyId: Int, regionId: Int): NavDirections =
            SuccessResponseAction(vacancyId, regionId)
    }
}
