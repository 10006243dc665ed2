/*
 * Wraps camera capture and gallery picking as RxJava Singles of Result<Uri> over the requester's
 * permission fragment. Each of the two result launchers is registered at construction and sends
 * its callback into its own PublishSubject. A call launches a picker and returns the first value
 * of the matching subject. Camera capture first checks permissions; gallery picking checks none.
 */
package ru.melrivel.app2.shared.takefile

import io.reactivex.Observable
import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import permissions.rx.PermissionState
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.rxpermissions.combinePermissions
import ru.melrivel.app2.shared.takefile.contracts.TakePhotoActivityResultContract

/**
 * Обёртка для съёмки фото/получения фото из галереи
 * @param rxPermissions запросчик прав
 */
class RxTakeFile(
    private val rxPermissions: PermissionRequester
) {
    private val currentFragment = rxPermissions.permissionFragment
    /**
     * A PublishSubject keeps no past values, so a result emitted while nothing is subscribed is
     * lost.
     */
    private val takeCameraImageSubject = PublishSubject.create<Result<Uri>>()
    private val takeGalleryImageSubject = PublishSubject.create<Result<Uri>>()

    /**
     * Registration runs in the constructor because AndroidX allows it only before the fragment is
     * started.
     */
    private val takeCameraImageCaller: ActivityResultLauncher<String> =
        currentFragment.registerForActivityResult(
            TakePhotoActivityResultContract()
        ) {
            // A null Uri from the contract becomes a failed Result, not an error signal, so the
            // Single still succeeds.
            if (it != null) takeCameraImageSubject.onNext(Result.success(it))
            else takeCameraImageSubject.onNext(Result.failure(IOException("take camera image error")))
        }

    private val takeGalleryImageCaller: ActivityResultLauncher<PickVisualMediaRequest> =
        currentFragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) {
            if (it != null) takeGalleryImageSubject.onNext(Result.success(it))
            else takeGalleryImageSubject.onNext(Result.failure(IOException("take gallery image error")))
        }

    /**
     * Вызывает [takeImage], если все разрешения выданы, иначе возвращает ошибку
     */
    private fun Single<MutableList<PermissionState>>.checkPermissionAndTakeFile(
        takeImage: () -> Single<Result<Uri>>
    ): Single<Result<Uri>> = this
        .flatMap { permissions ->
            if (permissions.all { it.granted }) takeImage()
            else Single.error(RuntimeException("No write external storage or camera permission granted"))
        }.map { it }

    /**
     * Список требуемых разрешений для съёмки фото
     * @return список строк с системным именем запрашиваемого разрешения
     */
    private fun getPermissionForCamera() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // From API 30 only CAMERA is requested; below it WRITE_EXTERNAL_STORAGE is added, so on
        // API 29 both must be granted.
        listOf(
            Manifest.permission.CAMERA
        )
    } else {
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Стандартная съемка с камеры для получения фотографии
     */
    fun takeCameraImage(): Single<Result<Uri>> = getPermissionForCamera().let { listOfPermissions ->
        rxPermissions.requestImpl(Observable.just(Unit), listOfPermissions)
            .toList()
            .checkPermissionAndTakeFile {
                // The launch runs inside flatMap, so the camera opens only after subscription and
                // a fully granted list.
                takeCameraImageCaller.launch(
                    currentFragment.getString(R.string.take_camera_image_title),
                )
                takeCameraImageSubject.firstOrError()
            }
    }

    /**
     * Выборка изображения из галереи
     */
    fun takeGalleryImage(): Single<Result<Uri>> = takeGalleryImageSubject.also {
        // Unlike the camera path, the picker launches when this method is called, not on
        // subscription, so subscribe before it returns.
        takeGalleryImageCaller.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }.firstOrError().map { it }
}
