/*
 * Saves a JSON array of user tags as a string through OtherStorage, reads it back, and exposes a
 * flag that turns true once a save completes. Subscribers to isSaveUserTags get false until the
 * first successful save made by this instance.
 */
package ru.melrivel.app2.shared.repository.usertags

import com.google.gson.Gson
import com.google.gson.JsonArray

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import ru.melrivel.app2.shared.storage.other.OtherStorage

class UserTagsRepositoryImpl(
    private val otherStorage: OtherStorage
) : UserTagsRepository {

    private val gson by lazy { Gson() }

    private val saveUserTags = BehaviorSubject.createDefault(false)

    override fun isSaveUserTags(): BehaviorSubject<Boolean> = saveUserTags

    override fun getUserTags(): Single<JsonArray> {
        // Stored string is parsed back into a JSON array; an empty array is used when nothing is parsed
        return otherStorage.getUserTagsString().map {
            runCatching { gson.fromJson(it, JsonArray::class.java) }.getOrNull() ?: JsonArray()
        }
    }

    override fun saveUserTagsList(list: JsonArray): Completable {
        // If serialization throws, an empty string is saved rather than failing the save.
        val listString = runCatching { gson.toJson(list) }.getOrNull() ?: String()
        // The flag is pushed only after storage completes, so a failed save leaves it unchanged.
        return otherStorage.saveUserTags(listString).doOnComplete { saveUserTags.onNext(true) }
    }
}
