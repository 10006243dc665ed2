/*
 * Opens the input screens of a resume's work-experience entry, passing the current value of each
 * field so the screen can start prefilled. The company, city and position suggesters are separate
 * graphs whose start destinations read the matching Args, while the free-text description goes to
 * a single fragment. The class holds no state; each call is one navigate.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.resume.create.ui.about.AboutExperienceFragmentArgs
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.resume.ui.experience.suggesters.city.ExperienceCitySuggesterFragmentArgs
import ru.melrivel.app2.shared.resume.ui.experience.suggesters.company.ExperienceBriveTorFragmentArgs
import ru.melrivel.app2.shared.resume.ui.experience.suggesters.position.ExperiencePositionSuggesterFragmentArgs

class ExperienceCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), ExperienceCoordinator {

    override fun openCompanySuggester(companyName: String?) {
        // A null companyName is allowed and reaches the suggester as null, meaning no prefilled
        // company.
        navigate(
            R.id.company_experience_graph,
            ExperienceBriveTorFragmentArgs(companyName).toBundle()
        )
    }

    override fun openCitySuggester(city: String?) {
        navigate(
            R.id.city_experience_graph,
            ExperienceCitySuggesterFragmentArgs(city).toBundle()
        )
    }

    override fun openPositionSuggester(position: String?) {
        navigate(
            R.id.position_experience_graph,
            ExperiencePositionSuggesterFragmentArgs(position).toBundle()
        )
    }

    override fun openComment(description: String?) {
        // Unlike the three suggesters above, this targets a fragment id rather than a graph.
        navigate(
            R.id.about_experience_fragment,
            AboutExperienceFragmentArgs(description).toBundle()
        )
    }
}
