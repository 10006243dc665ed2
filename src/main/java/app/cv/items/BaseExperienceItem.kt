/*
 * Binds one experience entry. A root click calls the listener, and position, company and period
 * are filled from the item's data or hidden.
 */
package app.cv.items

import android.view.View
import binding2.ExperienceBinding
import dates.formatPeriod
import formatting.formatVacancyName
import views.setTextOrHide

abstract class BaseExperienceItem(
    val clickListener: () -> Unit
) : E9.a_2<ExperienceBinding>() {

    override fun g() = 2131558728

    override fun v(view: View) = ExperienceBinding.bind(view)

    override fun r(viewBinding: ExperienceBinding, position: Int) {
        with(viewBinding) {
            root.setOnClickListener { clickListener.invoke() }
            // This cast means the instance must be an ExperienceItem, or binding fails.
            with((this@BaseExperienceItem as ExperienceItem).experienceData) {
                // Inside this with block, plain position means the data field, so the view is
                // reached through viewBinding.
                viewBinding.position.setTextOrHide(this.position?.formatVacancyName())
                company.setTextOrHide(companyName)
                period.setTextOrHide(period.context.formatPeriod(startedAt, finishedAt))
            }
        }
    }
}
