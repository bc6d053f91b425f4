package app.comment

import app.common.AppConfig
import app.coroutine.AppDispatchers
import app.paging.api.FormApi
import resource.ApiError
import resource.Resource
import resource.Success
import app.toast.CollectionUtils
import com.selrevik.video.bean.netapi.response.IdentityResponse
import com.selrevik.video.viewmodel.SplashViewModel
import kotlinx.coroutines.withContext

/**
 * Loads the identity from [FormApi], stores the returned OID under "identity" on success,
 * and posts null if the request fails, the response is unsuccessful or the OID is empty.
 */
internal class IdentityLoader(private val viewModel: SplashViewModel) {
    suspend fun load() {
        try {
            val response = withContext(AppDispatchers.io) {
                FormApi.api.fetchForm()
            }
            val resource: Resource<IdentityResponse> =
                if (response.isSucceed()) Success(response) else ApiError(response.code, response.msg)

            // Only a Success whose oid passes isNotEmpty is stored. Every other outcome posts
            // null, the same value posted after an exception.
            if (resource !is Success || !CollectionUtils.isNotEmpty(resource.data?.oid)) {
                viewModel.identityState.value = null
                return
            }

            val oid = resource.data!!.oid!!
            // The OID is written to prefs before it is posted, so observers reacting to the post
            // can already read it from "identity".
            AppConfig.prefs.putString("identity", oid)
            viewModel.identityState.value = oid
        } catch (t: Throwable) {
            viewModel.identityState.value = null
        }
    }
}
