package app.network

import app.storage.SessionManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.selrevik.video.bean.netapi.BaseResponse
import wb.b0_2
import wb.u_2

object ResponseHooks {
    val modifiers = HashSet<ApiSignInterceptor.ResponseModifier>()
    val validators = HashSet<ApiSignInterceptor.ResponseValidator>()
    init {
        modifiers.add(object : ApiSignInterceptor.ResponseModifier{
            override fun matchesUrl(url: u_2) = url.t().path == "/show/detail/ANDROID/1.0"

            override fun modify(request: b0_2, json: String): String {
                try {
                    val showIdCode = request.a.r("show_id_code")
                    val rootObject = JsonParser.parseString(json).asJsonObject
                    val entityObject = rootObject.a.c("entity")?.h as JsonObject?
                    val playsArray = entityObject?.a?.c("plays")?.h as JsonArray?
                    playsArray?.forEach {
                        val showObject = it.asJsonObject
                        showObject.a.remove("showIdCode")
                        showObject.a.put("showIdCode", if (showIdCode == null) JsonNull.INSTANCE else JsonPrimitive(showIdCode))
                    }
                    return rootObject.toString()
                } catch (e: Exception) {
                    // unparsable content is passed on unchanged
                }
                return json
            }
        })
        modifiers.add(object : ApiSignInterceptor.ResponseModifier{
            override fun matchesUrl(url: u_2) = url.t().path == "/show/play/list/ANDROID/1.0"

            override fun modify(request: b0_2, json: String): String {
                try {
                    val showIdCode = request.a.r("show_id_code")
                    val rootObject = JsonParser.parseString(json).asJsonObject
                    val listArray = rootObject.a.c("list")?.h as JsonArray?
                    listArray?.forEach {
                        val showObject = it.asJsonObject
                        showObject.a.remove("showIdCode")
                        showObject.a.put("showIdCode", if (showIdCode == null) JsonNull.INSTANCE else JsonPrimitive(showIdCode))
                    }
                    return rootObject.toString()
                } catch (e: Exception) {
                    // unparsable content is passed on unchanged
                }
                return json
            }
        })
        validators.add(object : ApiSignInterceptor.ResponseValidator{
            override fun validate(request: b0_2, json: String) {
                val response = Gson().fromJson(json, BaseResponse::class.java)
                if (response?.code == 103)
                    SessionManager.updateUserInfo(null)
            }
        })
    }
}
