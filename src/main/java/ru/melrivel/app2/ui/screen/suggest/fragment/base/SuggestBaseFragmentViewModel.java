package ru.melrivel.app2.ui.screen.suggest.fragment.base;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Интерфейс для ViewModel для экранов саджеста города/должности
 * <p>
 *
 * @param <D> тип элемента саджеста. Пример:
 * SuggestCityBaseFragmentViewModel -> ApiV3RegionDictionaryEntry
 */
public interface SuggestBaseFragmentViewModel<D> extends BaseViewModel {

    /**
     * Данные для отображения в строке поиска
     */
    @NotNull
    LiveData<String> getSearchLineTextData();

    /**
     * Данные для отображения в списке саджеста
     */
    @NotNull
    LiveData<List<D>> getSuggestionsData();

    /**
     * Данные на основании выбранного элемента из списка саджеста
     */
    @NotNull
    LiveData<D> getOnItemClickedData();

    /**
     * Подгрузка списка саджеста
     *
     * @param request - запрос, на основании которого будет отрисован список саджеста
     */
    @NotNull
    Single<? extends List<D>> loadSuggestions(@Nullable String request);

    /**
     * Описание логики при изменении текста в строке поиска
     */
    void onSearchTextChanged(@Nullable String text);

    /**
     * Вызов при клике на элемент списка саджеста
     */
    void onSuggestionItemClicked(@NotNull D dictionaryEntry);

    /**
     * Описание логики при сабмите текста в строке поиска
     */
    void onSearchTextSubmitted(@Nullable String text);
}
