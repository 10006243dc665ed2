/*
 * Test map view model contract; it adds nothing to the base map contract.
 */
package ru.melrivel.app2.features.search.presentation.map.test

import ru.melrivel.app2.features.search.presentation.map.base.BaseMapFragmentViewModel

interface TestMapFragmentViewModel : BaseMapFragmentViewModel
