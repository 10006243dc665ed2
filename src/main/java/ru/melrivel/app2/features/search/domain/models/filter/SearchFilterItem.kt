package ru.melrivel.app2.features.search.domain.models.filter

/**
 * Filter item
 */
sealed class SearchFilterItem {

    //region TEMPLATE TYPES

    sealed class InputFilter : SearchFilterItem()

    /**
     * The template type picks the input shape; a new filter object must extend one of these to be
     * placed.
     */
    sealed class InputButtonFilter : SearchFilterItem()

    /**
     * Single select keeps at most one chosen option, unlike the multi select template.
     */
    sealed class HorizontalSingleSelectFilter : SearchFilterItem()

    sealed class HorizontalMultiSelectFilter : SearchFilterItem()

    sealed class CheckBoxFilter : SearchFilterItem()

    //endregion TEMPLATE TYPES

    //region INPUT TEMPLATE

    object Salary : InputFilter()

    //endregion INPUT TEMPLATE

    //region INPUT BUTTON TEMPLATE

    object Region : InputButtonFilter()

    /**
     * Objects are singletons, so one filter compares equal wherever it appears.
     */
    object MetroAndRadius : InputButtonFilter()

    /**
     * Shares its name with SearchFilterGroup.Exclusion but is a separate item type.
     */
    object Exclusion : InputButtonFilter()

    //endregion INPUT BUTTON TEMPLATE

    //region HORIZONTAL SINGLE SELECT TEMPLATE

    object Sorting : HorizontalSingleSelectFilter()

    object Time : HorizontalSingleSelectFilter()

    //endregion HORIZONTAL SINGLE SELECT TEMPLATE

    //region HORIZONTAL MULTI SELECT TEMPLATE

    object Experience : HorizontalMultiSelectFilter()

    object Specialization : HorizontalMultiSelectFilter()

    object Schedule : HorizontalMultiSelectFilter()

    object Industry : HorizontalMultiSelectFilter()

    //endregion HORIZONTAL MULTI SELECT TEMPLATE

    //region CHECK BOX TEMPLATE

    object Disability : CheckBoxFilter()

    /**
     * Check box filters are plain on or off flags with no value of their own.
     */
    object Pensioner : CheckBoxFilter()

    object Student : CheckBoxFilter()

    object Relocation : CheckBoxFilter()

    object Phone : CheckBoxFilter()

    object Agency : CheckBoxFilter()

    object Remote : CheckBoxFilter()

    //endregion CHECK BOX TEMPLATE
}
