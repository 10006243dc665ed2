/*
 * Renders a filter row that summarises a SubwayOrRadiusState either as a count of subway stations
 * or as an address plus a radius, and picks the icon, left padding, hint and trailing arrow from
 * that state. All drawing goes through bindFilterState. bindItem passes it a state directly, and
 * bind reads the state from the lazily created ViewModel, so both paths give the same look. bind
 * also sets a click handler that hands the ViewModel's state at click time to onFilterClick.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import ru.melrivel.app2.databinding.ItemFilterInputDisabledBinding
import ru.melrivel.app2.R
import subwayfilter.SubwayOrRadiusFilterViewModel
import subwayfilter.SubwayOrRadiusFilterViewModelImpl
import subwaystate.SubwayOrRadiusState
import ud.h_2

class SubwayOrRadiusFilterItem(
    id: Long,
    private val onFilterClick: (SubwayOrRadiusState) -> Unit
) : BaseFilterItem(id) {

    companion object {
        /**
         * Zero is both the station-count threshold for showing a title and the fallback radius
         * when the state is null.
         */
        const val INITIAL_STATE = 0
        fun bindFilterState(holder: h_2, state: SubwayOrRadiusState?) {
            val item = ItemFilterInputDisabledBinding.bind(holder.a)

            // The metro look is used unless the state turns off subway mode or subway data
            val isSubway = state == null || (state.isSubway && state.shouldInitData)

            val subwayTitle: String
            // Only a non-null subway state takes this branch. Three stations give the plural
            // string for 3, and zero stations give an empty title. A null state falls through to
            // the address branch and ends up with an empty title there.
            if (state?.isSubway == true) {
                val count = state.subwayStations.size
                subwayTitle = if (count > INITIAL_STATE) {
                    item.root.context.resources.getQuantityString(
                        R.plurals.subway_stations,
                        count,
                        count
                    )
                } else {

                    ""
                }
            } else {

                val builder = StringBuilder()

                val locationTitle = state?.showedAddress ?: ""
                val radius = state?.radius ?: INITIAL_STATE

                // Both parts are required. With address "X" and radius 5 the title is "X, "
                // followed by the km template filled with 5, while a blank address or a radius of
                // 0 leaves the title empty.
                if (locationTitle.isNotBlank() && radius > 0) {
                    builder.append(locationTitle).append(", ")
                    val plusKmTitle = item.root.context.resources
                        .getString(R.string.filter_metro_plus_km_template, radius)
                    builder.append(plusKmTitle)
                }
                subwayTitle = builder.toString()
            }

            item.input.apply {
                // The right arrow appears only when there is summary text, so an empty selection
                // shows the hint with only the left icon.
                val showArrow = subwayTitle.isNotBlank()
                val leftDrawable = if (isSubway) R.drawable.ic_filter_metro else R.drawable.ic_filter_location
                val leftPadding = if (isSubway) {
                    context.resources.getDimensionPixelSize(R.dimen.filter_metro_left_padding)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.filter_radius_left_padding)
                }
                val drawablePadding = if (isSubway) {
                    context.resources.getDimensionPixelSize(R.dimen.filter_metro_drawable_padding)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.filter_radius_drawable_padding)
                }

                setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable,
                    0,
                    if (showArrow) R.drawable.ic_blue_arrow_right else 0,
                    0
                )
                // Only the left padding changes, and the other three sides keep their current
                // values.
                setPadding(
                    leftPadding, paddingTop, paddingRight, paddingBottom
                )
                compoundDrawablePadding = drawablePadding
                // The radius hint is used only for a non-null state whose shouldInitData is false,
                // and a null state gets the combined metro and radius hint.
                val hint = if (state != null && !state.shouldInitData) {
                    R.string.radius_title
                } else {
                    R.string.filter_hint_metro_radius
                }
                setHint(hint)
            }

            item.input.setText(subwayTitle)
        }

    }


    /**
     * Built on first access through Koin's factory with this item as the ViewModel store owner, so
     * later binds reuse the same instance.
     */
    private val viewModel: SubwayOrRadiusFilterViewModel by lazy {
        ViewModelProvider(this@SubwayOrRadiusFilterItem, getViewModelFactory({ ViewModelOwner(this@SubwayOrRadiusFilterItem) }, SubwayOrRadiusFilterViewModelImpl::class, null, null, scope = scope)).get(SubwayOrRadiusFilterViewModelImpl::class.java)
    }

    override fun getViewModel(): Any? = viewModel

    override fun getLayoutId(): Int = R.layout.item_filter_input_disabled

    override fun bindItem(holder: h_2, item: Any?) {
        // The item must be a SubwayOrRadiusState or null, because any other type makes this cast
        // throw ClassCastException.
        val state = item as SubwayOrRadiusState?
        bindFilterState(holder, state)
    }

    override fun bind(holder: h_2, position: Int) {
        super.bind(holder, position)
        val item = ItemFilterInputDisabledBinding.bind(holder.a)
        // The row is drawn with the state read at bind; the click listener reads the current state,
        // so value updates reach it too, and a null state makes the click do nothing.
        val state = viewModel.filterState.value as SubwayOrRadiusState?

        bindFilterState(holder, state)

        item.input.setOnClickListener {
            (viewModel.filterState.value as SubwayOrRadiusState?)?.let { onFilterClick.invoke(it) }
        }
    }
}
