/*
 * Contract for recording a failed OkHttp request with its typed NetworkException; status code,
 * message and headers may be null, and logging may throw IOException.
 */
package ru.melrivel.app2.shared.network.logger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.network.exception.NetworkException;

public interface NetworkErrorLogger {

    <T extends NetworkException> void log(
            @NotNull Request request,
            @Nullable Integer code,
            @Nullable String message,
            @NotNull T exception,
            @Nullable Map<String, String> headers
    ) throws IOException;
}
