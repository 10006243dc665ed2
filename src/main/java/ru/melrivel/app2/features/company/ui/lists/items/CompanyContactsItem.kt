/*
 * Shows a company's address, phone numbers, official name and a small lite-mode map in one list
 * row, and reports the row to analytics when it is attached. bind fills the text views from
 * contactsBlock. When there are coordinates and the map is enabled, it initializes the map view
 * with a camera built by the injected geocoder. Once the map is ready, setupMap pins the first
 * point and fits the camera to all points. Each phone is wrapped in a ClickableTextSpan that is
 * given this item and the phone text; onClick passes such text on to onItemClick, and map taps
 * call onMapClick.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.graphics.PointF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import app.company2.ContactsBlock
import ru.melrivel.app2.features.company.databinding.ItemCompanyContactsBinding
import ru.melrivel.app2.components.services.map.MelrivelCameraPositionFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions
import ru.melrivel.app2.components.services.maps.*
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.presentation.model.ContactsCompanyBlock
import ru.melrivel.app2.features.company.ui.lists.items.interfaces.AnalyticItemAttachListener
import app.company.items.ClickableTextSpan

/**
 * Item контактных данных компании.
 *
 * @param contactsBlock  данные блока контактов
 * @param attachListener подписчик на событие привязки к окну
 */
class CompanyContactsItem(
    private val contactsBlock: ContactsBlock,
    private val attachListener: AnalyticItemAttachListener,
    private val onItemClick: (String) -> Unit,
    private val onMapClick: () -> Unit
) : BindableItem<ItemCompanyContactsBinding>(), KoinComponent {

    /**
     * Koin resolves this lazily through inject() on first use. In bind that happens only when the
     * map is shown.
     */
    private val geocoder: MelrivelCameraPositionFactory by inject()

    override fun getLayout(): Int = R.layout.item_company_contacts

    override fun initializeViewBinding(view: View): ItemCompanyContactsBinding =
        ItemCompanyContactsBinding.bind(view)

    /**
     * Groupie calls this on every attach, so ContactsCompanyBlock can be reported more than once
     * as the list scrolls.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemCompanyContactsBinding>) {
        attachListener.onAttach(ContactsCompanyBlock)
    }

    override fun bind(viewBinding: ItemCompanyContactsBinding, position: Int) {
        with(viewBinding) {
            tvAddress.run {
                // A null address and a blank address both hide the row.
                visibility = if (contactsBlock.address.isNullOrBlank()) View.GONE else View.VISIBLE
                text = contactsBlock.address
            }

            tvPhones.apply {
                // A null phone list counts as empty. That hides the view, and the text and
                // movement method are then left as they were.
                val phonesList = contactsBlock.phones.orEmpty()
                visibility = if (phonesList.isNotEmpty()) View.VISIBLE else View.GONE
                if (phonesList.isNotEmpty()) {
                    // The builder starts with the phone_number string as a prefix.
                    // LinkMovementMethod, set below, lets the TextView deliver taps to the
                    // clickable spans in its text.
                    val builder = SpannableStringBuilder(context.getString(R.string.phone_number))
                    // Each phone is trimmed and its inner spaces are made non-breaking. Blank
                    // entries trim to empty and are skipped. isLastPhone points at the last
                    // non-blank entry of the raw list, so ", " only separates real numbers. For
                    // example, ["1 11", " ", "22"] gives the prefix followed by "1 11, 22", and
                    // ["1", "2", " "] gives "1, 2".
                    phonesList
                        .map { it.trim().replace(' ', '\u00A0') }
                        .forEachIndexed { index, phone ->
                            val isLastPhone = phonesList.indexOfLast { it.isNotBlank() } == index
                            if (phone.isNotEmpty()) {
                                val start = builder.length
                                builder.append(phone)
                                // With SPAN_INCLUSIVE_EXCLUSIVE the span does not grow over the ",
                                // " appended right after it, so only the digits of the phone are
                                // clickable.
                                builder.setSpan(
                                    ClickableTextSpan(this@CompanyContactsItem, phone),
                                    start,
                                    builder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                if (!isLastPhone) {
                                    builder.append(", ")
                                }
                            }
                        }
                    text = builder
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            tvTitle.run {
                // Only a null officialName hides the title. An empty or blank name still shows the
                // formatted official_name string.
                visibility = if (contactsBlock.officialName == null) View.GONE else View.VISIBLE
                val officialName = contactsBlock.officialName
                text = context.getString(R.string.official_name, officialName)
            }

            // The main coordinate is placed before the other points, so it also counts toward the
            // bounds fitted in setupMap.
            val points = contactsBlock.coordinates.orEmpty().toMutableList()
            val mainPoint = contactsBlock.mainCoordinate
            mainPoint?.let { points.add(0, it) }
            // The map is hidden and its click listener cleared when there are no points or when
            // isShowMap is false, so a recycled map view keeps no listener from an earlier item.
            if (points.isEmpty() || contactsBlock.isShowMap.not()) {
                mapContainer.visibility = View.GONE
                mapView.setOnMapClickListener(null)
            } else {
                // Центр карты немного смещается по широте относительно точки.
                val cameraLatitude: Double
                val cameraLongitude: Double
                // With a main point, the camera latitude is raised by CENTER_OFFSET_DEGREE and the
                // longitude is unchanged. For example, latitude 55.75 becomes 55.75035.
                if (mainPoint != null) {
                    cameraLatitude = mainPoint.latitude + CENTER_OFFSET_DEGREE
                    cameraLongitude = mainPoint.longitude
                } else {
                    // mainPoint is null in this branch, so both elvis operators fall through to
                    // the first coordinate. The offset is added to its latitude only.
                    cameraLatitude = mainPoint?.latitude ?: points.first().latitude + CENTER_OFFSET_DEGREE
                    cameraLongitude = mainPoint?.longitude ?: points.first().longitude
                }
                val options = MelrivelMapOptions().apply {
                    compassEnabled = false
                    rotateEnabled = false
                    liteMode = true
                    cameraPosition = geocoder.create(
                        MelrivelLatLng(cameraLatitude, cameraLongitude),
                        contactsBlock.mapZoom
                    )
                }
                mapView.initialize(options)
                mapContainer.visibility = View.VISIBLE
                // setupMap runs only in this branch, where points has at least one element, so
                // points.first() inside it has a value. The map is initialized before the ready
                // callback is registered and is resumed last.
                mapView.whenMapReady { MapController(mapView, it).setupMap(viewBinding, points) }
                mapView.setOnMapClickListener { onMapClick() }
                mapView.resume()
            }
        }
    }

    /**
     * Places a pin at the first point, zooms by 2.5 and installs a selection handler. It then fits
     * the camera to all points with spacing_xxl padding. The bounds update is issued after zoomBy
     * and after the handler is set. When there is a main coordinate, the first point is that
     * coordinate.
     */
    private fun MapController.setupMap(viewBinding: ItemCompanyContactsBinding, points: List<MelrivelLatLng>) {
        val context = peachMap.context
        lateinit var emptySelection: EmptySelection

        peachMap.run {
            // The marker goes on the first point of the list. This is the main coordinate
            // whenever one exists.
            val coordinate = points.first()
            zoomBy(2.5f)

            // Добавляем маркер
            val pin = addMarker(
                options = MarkerOptions(
                    position = MelrivelLatLng(coordinate.latitude, coordinate.longitude),
                    icon = toBitmapDescriptor(
                        R.drawable.ic_pin_32dp
                    ),
                    anchor = PointF(0.5f, 1.0f)
                )
            )

            // The pin is wrapped as the empty-selection state and handed to onSelectionChange.
            emptySelection = MapEmptySelection(pin, true)

            // Добавляем выбор точки на карте
            onSelectionChange(emptySelection) {
                // Only a marker selection whose itemId is an Int and is present among the map's
                // markers triggers this. The camera is then centered on the company coordinate at
                // MapStyle.DETAILED_ZOOM, not on the selected marker's own position.
                if (it is MarkerSelection && it.itemId is Int) {
                    val containsPin = peachMap.itemsManager.markers.containsKey(it.itemId)
                    if (containsPin) {
                        val markerCameraUpdate = CameraUpdate.buildInstantCameraUpdate(
                            position = MelrivelLatLng(
                                coordinate.latitude,
                                coordinate.longitude
                            ),
                            zoom = MapStyle.DETAILED_ZOOM
                        )
                        // Зумируем карту на координаты маркера компании.
                        centeredCameraUpdate(markerCameraUpdate).invoke()
                    }
                }
            }

            // Every point, the main one included, goes into the zoom bounds. The padding dimension
            // is cut to whole pixels by toInt.
            centeredCameraUpdate(
                CameraUpdate.buildZoomBounds(
                    items = points.map { coordinate ->
                        PointZoomBoundsItem(
                            point = MelrivelLatLng(
                                coordinate.latitude,
                                coordinate.longitude
                            )
                        )
                    },
                    padding = context.resources.getDimension(R.dimen.spacing_xxl).toInt()
                )
            ).invoke()
        }
    }

    /**
     * Passes the given text to onItemClick unchanged.
     */
    fun onClick(text: String) {
        onItemClick(text)
    }

    companion object {
        private const val CENTER_OFFSET_DEGREE = 0.00035
    }
}
