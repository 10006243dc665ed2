package ru.melrivel.app2.features.authorization.presentation.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.features.authorization.presentation.base.auth.sn.BaseSocialViewModel

interface LoginRegisterFragmentViewModel: BaseSocialViewModel {

    /**
     * Regions offered for the region picker during registration.
     */
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>
    val registrationData: LiveData<DataAuthInfo>
    /**
     * Login typed by the user, either an email or a phone number.
     */
    val emailOrPhone: MutableLiveData<String>
    /**
     * Emits the registration outcome for the screen to observe.
     */
    val isSuccessRegistration: MutableLiveData<Boolean>

    /**
     * Производит регистрацию пользователя.
     *
     * @param fullName - ФИО.
     * @param login - почта или телефон.
     * @param password - пароль.
     * @param gender - пол.
     * @param regionId - идентификатор региона.
     * @param position - должность.
     * @param birthYearAt - год рождения.
     * @param socialKey - ключ для соц сетей.
     * @param isDuringResponse - при регистрации во время отклика.
     */
    fun register(
            fullName: String? = null,
            login: String,
            password: String? = null,
            gender: String? = null,
            regionId: Int? = null,
            position: String? = null,
            birthYearAt: Int? = null,
            socialKey: String? = null,
            isDuringResponse: Boolean? = false
    )

    /**
     * Stores the given login so it can be reused on later screens.
     */
    fun setEmailOrPhone(emailOrPhone: String)
    fun resetEmailOrPhone()

    /**
     * Separate accessor alongside the emailOrPhone property; returns no value.
     */
    fun getEmailOrPhone_2()
}
