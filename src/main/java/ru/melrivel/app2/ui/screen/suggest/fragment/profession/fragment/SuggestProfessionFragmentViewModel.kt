/*
 * Profession suggestion view model contract, specializing the shared suggestion base to plain
 * string items.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.profession.fragment

import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestProfessionFragmentViewModel : SuggestBaseFragmentViewModel<String>
