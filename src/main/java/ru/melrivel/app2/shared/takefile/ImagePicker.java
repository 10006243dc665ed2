/*
 * Declares camera and gallery image picks as RxJava calls that each yield a single picked-image
 * Result for the given Context.
 */
package ru.melrivel.app2.shared.takefile;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ImagePicker {

    /**
     * The RxImagePicker source annotation picks the capture source; the two methods differ only in
     * the annotation.
     */
    @Camera
    @NotNull
    Single<Result> openCamera(@NotNull Context context);

    @Gallery
    @NotNull
    Single<Result> openGallery(@NotNull Context context);

}
