package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e0.w_2;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data from which to decode.
 * @param <Z> The type of resource that will be decoded.
 */
// Public API.
@SuppressWarnings("unused")
public interface f_2<T, Z> {

    /**
     * Returns {@code true} if this decoder can decode the given source.
     *
     * @param source  for the data that may or may not be able to be decoded.
     * @param options Options.
     * @return {@code true} if the data can be decoded, {@code false} otherwise.
     * @throws IOException
     */
     boolean a(@NonNull T source, @NonNull c0.f_2 options) throws IOException;

    /**
     * Decodes the given source, returning a resource containing the decoded data, or {@code null} if
     * decoding fails.
     *
     * @param source  for the data to decode.
     * @param width  desired width for the decoded resource.
     * @param height desired height for the decoded resource.
     * @param options Options.
     * @return a Resource containing the decoded data, or {@code null} if decoding fails for some
     * reason.
     * @throws IOException
     */
    @Nullable
     w_2<Z> b(@NonNull T source, int width, int height, @NonNull c0.f_2 options)
            throws IOException;
}
