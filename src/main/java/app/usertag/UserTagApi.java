package app.usertag;

import com.google.gson.f_2;

import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData;

/**
 * Класс для отправки данных для сегментации пользователей
 */
public interface UserTagApi {

    /**
     * Отправляет данные для сегментации
     */
    void sendUserTag(UserTagRequestData data);

    /**
     * Получить UserId пользователя
     */
    String getUserId();

    /**
     * Получить gson
     */
    f_2 getGson();

}
