package app.paging.api

import android.os.Parcelable

/**
 * Marker only; the type parameter ties a pager to its item type.
 */
interface PagedItem<P : Parcelable>
