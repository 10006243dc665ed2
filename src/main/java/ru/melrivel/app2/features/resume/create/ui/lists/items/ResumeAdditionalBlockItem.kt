/*
 * Renders a clickable list item that sums up a resume's extra details: driver licenses, languages,
 * certificates, portfolio and the "about yourself" text. On each bind it sets the click callback
 * and subscribes each text view to its own observable from the item view model. Every observer
 * formats its value through setPrefixedText, so a missing or empty value clears the view instead
 * of showing a bare label. The binding factory and the map from autoresponse fields to views are
 * handed to the generic base class through the two getter overrides.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeAdditionalBlockBinding as ResumeAdditionalBlockBinding
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeAdditionalBlockItemViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeAdditionalBlockItemViewModel
import java.util.Locale

internal class ResumeAdditionalBlockItem(
    private val onClick: () -> Unit
) : ItemWithAutoresponseRequiredFields<ResumeAdditionalBlockBinding, ResumeAdditionalBlockItemViewModelImpl>() {

    /**
     * Binds an inflated view to the generated binding class; this is what getViewBinder returns.
     */
    private val viewBindingFactory: (View) -> ResumeAdditionalBlockBinding =
        { ResumeAdditionalBlockBinding.bind(it) }

    /**
     * Pairs each autoresponse resume field with the TextView that displays it. Driver license
     * classes are shown by tvDriverLicense, and additional information is shown by
     * tvAboutYourself.
     */
    private val autoresponseFieldsMapper: (ResumeAdditionalBlockBinding) -> Map<AutoresponseFieldInResume, TextView> =
        { binding ->
            mapOf(
                AutoresponseFieldInResume.LANGUAGES to binding.tvLanguages,
                AutoresponseFieldInResume.DRIVER_LICENSE_CLASSES to binding.tvDriverLicense,
                AutoresponseFieldInResume.CERTIFICATES to binding.tvCertificates,
                AutoresponseFieldInResume.PORTFOLIO to binding.tvPortfolio,
                AutoresponseFieldInResume.ADDITIONAL_INFORMATION to binding.tvAboutYourself
            )
        }

    /**
     * The view model comes from the base class's viewModel delegate. This same instance is
     * returned by getViewModel and is the one observed in bind.
     */
    private val itemViewModel: ResumeAdditionalBlockItemViewModelImpl by viewModel<ResumeAdditionalBlockItemViewModelImpl>()

    override fun getViewModel() = itemViewModel

    override fun getLayout() = R.layout.item_resume_additional_block

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        // The base class binds first, before this item attaches its listener and observers.
        super.bind(viewHolder, position)
        // A fresh binding is created from the holder's itemView on every bind rather than kept in
        // a field.
        with(ResumeAdditionalBlockBinding.bind(viewHolder.itemView)) {
            root.setOnClickListener { onClick() }
            with(tvDriverLicense) {
                // The observer is tied to the holder's lifecycle owner, so it is registered again
                // on every bind.
                itemViewModel.getDriverLicense().observe(getLifecycleOwner(viewHolder)) { driverLicense ->
                    val driverLicenseClasses = driverLicense?.driverLicenses
                        ?.map { _driverLicense -> _driverLicense.name }
                    // Adds the lowercased "private car" label only when isValid is true. A false
                    // or null value yields "", which the isBlank filter below removes.
                    val personalTransport = driverLicense?.isValid?.takeIf { isPersonalTransport ->
                        isPersonalTransport
                    }?.let {
                        resources.getString(R.string.has_private_car)
                            .lowercase(Locale.ROOT)
                    }.orEmpty()
                    // For example, classes B and C with a valid flag give prefix + " - B, C, " +
                    // label. If driverLicenses is null, the whole value is null and the view is
                    // cleared, even when the flag is true.
                    setPrefixedText(
                        driverLicenseClasses?.plus(personalTransport)
                            ?.filterNot { it.isBlank() }
                            ?.joinToString(", "),
                        resources.getString(R.string.resume_driver_license_msg),
                        " - "
                    )
                }
            }
            with(tvLanguages) {
                // Language names come from itemName and are joined with commas. An empty list
                // joins to "", so the view is cleared.
                itemViewModel.getLanuages().observe(getLifecycleOwner(viewHolder)) { languages ->
                    setPrefixedText(
                        languages?.joinToString(", ") { language ->
                            language.itemName()
                        },
                        resources.getString(R.string.resume_languages_msg),
                        " - "
                    )
                }
            }
            with(tvCertificates) {
                itemViewModel.getDiplomas().observe(getLifecycleOwner(viewHolder)) { diplomasList ->
                    setPrefixedText(
                        diplomasList?.takeIf { diplomas ->
                            !diplomas.isNullOrEmpty()
                        }?.let { diplomas ->
                            val diplomasSize = diplomas.size
                            // Shows a count, not names. For example, 3 diplomas select the plural
                            // form for 3 and pass 3 as the format argument. A null or empty list
                            // gives null, which clears the view.
                            resources.getQuantityString(
                                R.plurals.plurals_resume_num_documents,
                                diplomasSize,
                                diplomasSize
                            )
                        },
                        resources.getString(R.string.resume_certificates_msg),
                        " - "
                    )
                }
            }
            with(tvPortfolio) {
                itemViewModel.getPortfolio().observe(getLifecycleOwner(viewHolder)) { portfolio ->
                    setPrefixedText(
                        portfolio?.takeIf { docs -> !docs.isNullOrEmpty() }
                            ?.let { docs ->
                                val docsSize = docs.size
                                // Works the same way as certificates, but uses the portfolio
                                // plural resource to count the portfolio documents.
                                resources.getQuantityString(
                                    R.plurals.plurals_resume_num_portfolio,
                                    docsSize,
                                    docsSize
                                )
                            },
                        resources.getString(R.string.resume_portfolio_msg),
                        " - "
                    )
                }
            }
            with(tvAboutYourself) {
                // This is the only field that uses ": " as its separator; the others use " - ".
                itemViewModel.getAboutYourself().observe(getLifecycleOwner(viewHolder)) { aboutYourself ->
                    setPrefixedText(
                        aboutYourself?.takeIf { about -> about.isNotEmpty() },
                        resources.getString(R.string.resume_about_yourself_msg),
                        ": "
                    )
                }
            }
        }
    }

    // Shows "prefix + separator + value", or clears the view when there is no value
    private fun TextView.setPrefixedText(
        value: String?,
        prefix: String,
        separator: String
    ) {
        // Both null and "" set the text to null, so no field ever shows a prefix without a value.
        text = if (!value.isNullOrEmpty()) prefix + separator + value else null
    }

    /**
     * Returns the mapping function itself rather than a built map; it needs a binding to produce
     * the map.
     */
    override fun getFieldViews() = autoresponseFieldsMapper

    override fun getViewBinder() = viewBindingFactory
}
