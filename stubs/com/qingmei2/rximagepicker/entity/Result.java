// Replacement for RxImagePicker (com.qingmei2.rximagepicker, served by no registry): a picked image.
package com.qingmei2.rximagepicker.entity;

import android.net.Uri;
import androidx.annotation.NonNull;

public class Result {
    private final Uri uri;

    public Result(@NonNull Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }
}
