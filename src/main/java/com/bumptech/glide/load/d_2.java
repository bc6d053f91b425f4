/*
 * Asks each ImageHeaderParser in list order about the same stream and returns the first hit: an
 * orientation other than -1 from a(), or a type other than UNKNOWN from b(). Both methods mark the
 * stream once and reset it after every parser, so each parser starts reading at the same position.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import l0.u_2;

/**
 * Utility class to facilitate operations on stream headers.
 */
// Public API.
@SuppressWarnings("WeakerAccess")
public final class d_2 {
    /**
     * Returns the orientation for the given InputStream, or -1 if no orientation metadata is found.
     */
    // Public API.
    @SuppressWarnings("WeakerAccess")
     public static int a(
            @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull f0.b byteArrayPool)
            throws IOException {
        // A null stream returns -1 without consulting any parser.
        if (is == null) {
            return -1;
        }

        // reset() below needs mark support, so such streams are wrapped in u_2 first.
        if (!is.markSupported()) {
            is = new u_2(is, byteArrayPool);
        }

        // 5 MB read limit so the stream can be reset after each parser.
        is.mark(5 * 1024 * 1024);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.c(is, byteArrayPool);

                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on a hit or a throw too, so the stream is back at the mark on exit; an
                // IOException from a parser still ends the search.
                is.reset();
            }
        }

        return -1;
    }

    @NonNull
    public static ImageType b(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull f0.b byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new u_2(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageType type = parser.b(is);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        // Also reached with an empty parser list.
        return ImageType.UNKNOWN;
    }
}
