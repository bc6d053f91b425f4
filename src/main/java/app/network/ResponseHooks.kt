/*
 * Supplies the hooks that ApiClient copies into its ApiSignInterceptor. Two modifiers stamp the
 * request's show_id_code onto each play entry of two show endpoints, and one validator reacts to a
 * response code. The sets are filled once in init, and ApiClient copies them when it builds
 * retrofit, so a hook added afterwards does not reach that interceptor.
 */
package app.network

import app.storage.SessionManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.selrevik.video.bean.netapi.BaseResponse
import okhttp3.HttpUrl
import okhttp3.Request

object ResponseHooks {
    val modifiers = HashSet<ApiSignInterceptor.ResponseModifier>()
    val validators = HashSet<ApiSignInterceptor.ResponseValidator>()
    init {
        modifiers.add(object : ApiSignInterceptor.ResponseModifier{
            override fun matchesUrl(url: HttpUrl) = url.toUrl().path == "/show/detail/ANDROID/1.0"

            override fun modify(request: Request, json: String): String {
                try {
                    val showIdCode = request.url.queryParameter("show_id_code")
                    // A non-object root or an entity or plays of another type throws here; the
                    // catch then returns the input unchanged.
                    val rootObject = JsonParser.parseString(json).asJsonObject
                    val entityObject = rootObject.get("entity") as JsonObject?
                    val playsArray = entityObject?.get("plays") as JsonArray?
                    playsArray?.forEach {
                        val showObject = it.asJsonObject
                        showObject.remove("showIdCode")
                        // A missing show_id_code becomes an explicit JSON null, replacing any
                        // value the server sent.
                        showObject.add("showIdCode", if (showIdCode == null) JsonNull.INSTANCE else JsonPrimitive(showIdCode))
                    }
                    // The text is re-serialized even when plays is absent, so its formatting may
                    // differ from the input.
                    return rootObject.toString()
                } catch (e: Exception) {
                    // unparsable content is passed on unchanged
                }
                return json
            }
        })
        modifiers.add(object : ApiSignInterceptor.ResponseModifier{
            override fun matchesUrl(url: HttpUrl) = url.toUrl().path == "/show/play/list/ANDROID/1.0"

            override fun modify(request: Request, json: String): String {
                try {
                    val showIdCode = request.url.queryParameter("show_id_code")
                    val rootObject = JsonParser.parseString(json).asJsonObject
                    // The stamping is the same as above, but the entries sit in a top-level list
                    // array instead of entity.plays.
                    val listArray = rootObject.get("list") as JsonArray?
                    listArray?.forEach {
                        val showObject = it.asJsonObject
                        showObject.remove("showIdCode")
                        showObject.add("showIdCode", if (showIdCode == null) JsonNull.INSTANCE else JsonPrimitive(showIdCode))
                    }
                    return rootObject.toString()
                } catch (e: Exception) {
                    // unparsable content is passed on unchanged
                }
                return json
            }
        })
        validators.add(object : ApiSignInterceptor.ResponseValidator{
            override fun validate(request: Request, json: String) {
                // A fresh Gson parses each reply. Malformed text throws here, which intercept
                // turns into a 400. Code 103 clears the stored user info, and the reply still
                // continues through the interceptor.
                val response = Gson().fromJson(json, BaseResponse::class.java)
                if (response?.code == 103)
                    SessionManager.updateUserInfo(null)
            }
        })
    }
}
