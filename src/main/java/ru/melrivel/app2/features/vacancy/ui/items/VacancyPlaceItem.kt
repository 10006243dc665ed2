/*
 * Binds the vacancy's work-place card: company name, description, optional logo, two badges, a
 * static map with one marker per location, an address list and a line of colored metro stations.
 * Data and the nested address adapter are prepared once at construction and reused by every bind,
 * which only pushes values into views. bind resumes the map only when there are locations, while
 * unbind always pauses it. User actions go to the VacancyGroup.Listener.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import app.company.items.CompanyInfoDelegate
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import databinding.VacancyPlaceBinding
import app.resume.groups.ResumeGroupPagerAdapter
import app.image2.GlideRequestFactory
import map.MapFactory
import map.MarkerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.vacancy.ui.ShowMoreItem
import app.vacancy.ui.TagsLayoutChangeListener
import ru.melrivel.app2.R
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import spans.imageSpan
import spans.spannedText
import ru.melrivel.app2.features.vacancy.domain.models.VacancyData
import views.applyText

/**
 * Отображает информацию по местоположению работы и информацию по работодателю
 * в блоке блоке "Мест{о|а} работы".
 */
class VacancyPlaceItem(
    vacancyData: VacancyData,
    private val vacancyPlaceListener: VacancyGroup.Listener,
) : BindableItem<VacancyPlaceBinding>(), KoinComponent {

    private val vacancy = vacancyData.vacancy
    private val locations = vacancyData.locations
    /**
     * Keeps only entries with a non-null address, copied into a new ArrayList; stays null when the
     * vacancy has no address list, which later code treats like empty.
     */
    private val addresses = vacancy.addresses?.filterTo(arrayListOf()) { it.address != null }
    private val showCompanyLogo = vacancyData.options.showCompanyLogo
    private val mapFactoryLazy = inject<MapFactory>()
    private val markerFactoryLazy = inject<MarkerFactory>()

    /**
     * Built once per item and reused on every bind, so rebinding does not rebuild the address
     * rows; with no addresses it holds nothing.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        if (addresses.isNullOrEmpty()) {
            update(emptyList(), true)
        } else {
            val addressItems = addresses
                .map { workPlace -> CompanyInfoDelegate(workPlace) }
            // One less than the number of address items, e.g. 4 addresses pass 3 to ShowMoreItem.
            val count = addressItems.size - 1
            update(
                listOf(
                    ResumeGroupPagerAdapter(
                        ShowMoreItem(count) { vacancyPlaceListener.onShowMoreAddressesClicked() },
                        addressItems,
                    ),
                ),
                true,
            )
        }
    }

    @LayoutRes
    override fun getLayout() = R.layout.vacancy_place

    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<VacancyPlaceBinding>) =
        with(viewHolder.binding) {
            // Pausing always happens, even when bind skipped resume because there were no
            // locations.
            mapView.pause()
            super.unbind(viewHolder)
        }

    override fun bind(viewBinding: VacancyPlaceBinding, position: Int) = with(viewBinding) {
        val company = vacancy.company

        val nameView = nameView
        updateCompanyButton(nameView)
        nameView.applyText(company?.name)

        val descriptionView = descriptionView
        descriptionView.applyText(company?.descriptionShort)

        val logoView = logoView
        val logoUrl = company?.logoUrl
        if (showCompanyLogo && logoUrl != null) {
            // Reads the solid color of the logo's parent for the request; falls back to white when
            // the parent is not a View or its background is not a plain ColorDrawable.
            val cardColor = (logoView.parent as? View)
                ?.background
                ?.let { it as? ColorDrawable }
                ?.color
                ?: Color.WHITE
            val context = logoView.context
            GlideRequestFactory(context)
                .buildRequest(cardColor, logoUrl)
                .into(logoView)
            logoView.isVisible = true
        } else {
            logoView.setImageDrawable(null)
            logoView.isVisible = false
        }
        updateCompanyButton(logoView)

        val sbbolView = sbbolView
        sbbolView.isVisible = company?.isSbbol == true
        // Listeners are set even while the badge is hidden; only visibility depends on the flags.
        sbbolView.setOnClickListener { vacancyPlaceListener.onSberClicked() }

        val verifiedView = verifiedView
        verifiedView.isVisible = company?.isVerified == true
        verifiedView.setOnClickListener { vacancyPlaceListener.onVerifiedCompanyViewClicked() }

        val mapContainer = mapContainer
        val mapView = mapView
        if (locations.isNotEmpty()) {
            val options = MelrivelMapOptions().apply {
                // выключаем управление картой.
                rotateEnabled = false
                compassEnabled = false
                liteMode = true
                // Центр камеры немного смещён к северу от первой точки.
                val first = locations.first()
                // 0.00035 degrees of latitude is roughly 39 metres, so with rotation disabled the
                // first marker sits a little below the camera center at zoom 16.
                val position = MelrivelLatLng(first.latitude + 0.00035, first.longitude)
                val factory = mapFactoryLazy.value
                cameraPosition = factory.cameraPosition(position, 16f)
            }
            mapView.initialize(options)
            mapContainer.isVisible = true
            // Markers can only be added once the map is ready; the marker factory is resolved
            // here, on first use.
            mapView.whenMapReady { map ->
                locations.forEach { location -> map.addMarker(markerFactoryLazy.value.create(location)) }
            }
            mapView.setOnMapClickListener { vacancyPlaceListener.onMapClicked() }
            mapView.resume()
        } else {
            // Clearing the click listener keeps a recycled view from reporting map clicks for a
            // vacancy without locations.
            mapContainer.isGone = true
            mapView.setOnMapClickListener(null)
        }

        val addressesView = addressesView
        addressesView.adapter = adapter
        addressesView.isVisible = !addresses.isNullOrEmpty()

        val subwaysView = subwaysView
        // Drops stations lacking a name or with a missing or unparseable color; toSet removes
        // duplicates by name and color, so a station shared by two addresses shows once.
        val subways = addresses
            ?.map { workPlace ->
                workPlace.metroList.mapNotNull { station ->
                    SubwayStation(
                        name = station.name ?: return@mapNotNull null,
                        color = station.metroBranch.color
                            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                            ?: return@mapNotNull null,
                    )
                }
            }
            ?.flatten()
            ?.toSet()
        if (subways.isNullOrEmpty()) {
            subwaysView.applyText(null)
        } else {
            // Fitting stations needs the final width, so text is built only when the view is laid
            // out and no new layout is pending.
            if (subwaysView.isLaidOut && !subwaysView.isLayoutRequested) {
                val result = SpannableStringBuilder()
                val paint = subwaysView.paint
                val delimiterWidth = paint.measureText(",  ")
                val availableWidth = subwaysView.width
                var stringWidth = 0f
                for (station in subways) {
                    val drawable = ContextCompat
                        .getDrawable(
                            /* context = */ subwaysView.context,
                            /* id = */ R.drawable.ic_metro_marker,
                        )
                        ?.apply {
                            DrawableCompat.setTint(
                                this,
                                station.color,
                            )
                        }
                    val subwayName: CharSequence = station.name
                        .run {
                            if (drawable == null) {
                                this
                            } else {
                                spannedText(imageSpan(drawable), this, "  ")
                            }
                        }
                    val subwayWidth = paint.measureText(subwayName, 0, subwayName.length)
                    // The first station is always added, even if wider than the view.
                    if (stringWidth == 0f) {
                        result.append(subwayName)
                        stringWidth += subwayWidth
                    } else {
                        val stationLineWidth = stringWidth + subwayWidth
                        // Later stations are added only while they fit, with no break, so a
                        // shorter one can follow a skipped one: width 300, delimiter 10, widths
                        // 120, 100, 80, 50 give 230, skip 320, then 290.
                        if (stationLineWidth + delimiterWidth <= availableWidth) {
                            result.append(",  ").append(subwayName)
                            stringWidth = stationLineWidth + delimiterWidth
                        }
                    }
                }
                subwaysView.applyText(result)
            } else {
                // Until layout completes, the station set and this item are handed to a
                // layout-change listener on the view instead.
                subwaysView.addOnLayoutChangeListener(
                    TagsLayoutChangeListener(subwaysView, subways, this@VacancyPlaceItem),
                )
            }
        }
    }

    override fun initializeViewBinding(view: View) = VacancyPlaceBinding.bind(view)

    private fun updateCompanyButton(view: View) {
        view.setOnClickListener { vacancyPlaceListener.onCompanyClicked() }
        // Enabled only for a positive company id; a disabled view does not deliver clicks, so a
        // missing, zero or negative id leaves the name and logo inert.
        view.isEnabled = vacancy.company?.companyId?.takeIf { it > 0 } != null
    }

    data class SubwayStation(
        val name: String,
        val color: Int,
    )

    interface Listener {
        fun onAddressesExpanded(isExpanded: Boolean)

        fun onCompanyClicked()

        fun onSberClicked()

        fun onVerifiedCompanyViewClicked()
    }
}
