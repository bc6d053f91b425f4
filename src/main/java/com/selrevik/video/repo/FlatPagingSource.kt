/*
 * Paging source base for responses whose items are shown unchanged, defaulting the mapper to
 * ListMapper with the same item and display type.
 */
package com.selrevik.video.repo

import android.os.Parcelable
import app.paging.api.ListMapper
import app.paging.api.ResponseMapper
import com.selrevik.video.bean.netapi.BaseMoreResponse

abstract class FlatPagingSource<P : Parcelable, PR : BaseMoreResponse<P>>(
    transform: ResponseMapper<P, P, PR> = ListMapper()
) : BasePagingSource<P, P, PR>(transform)
