package app.network

import ac.f_2
import app.common.DesCipher
import app.common.IdentityProvider
import app.common.AppConfig
import app.storage.SessionManager
import app.toast.CollectionUtils
import app.toast.SignUtils
import com.facebook.imagepipeline.producers.j1_2
import com.tencent.mars.xlog.Log
import app.bytes.g_2
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArraySet
import wb.b0_2
import wb.g0_2
import wb.h0_2
import wb.u_2
import wb.v_2
import wb.w_2
import wb.z_2

class ApiSignInterceptor : v_2 {
    val cipher = DesCipher("YOUR_KEY")
    val responseModifiers = CopyOnWriteArraySet<ResponseModifier>()
    val responseValidators = CopyOnWriteArraySet<ResponseValidator>()

    override fun intercept(chain: v_2.a_2): g0_2 {
        val request = (chain as f_2).e
        val url = request.a
        return try {
            val newRequest = signRequest(request, url)
            val response = chain.b(newRequest, chain.b, chain.c)
            if (response.b()) {
                val body = response.h!!
                val bodyBytes = body.a()

                var json = if (newRequest.a.r("_No_Encrypt_") == "1") {
                    String(bodyBytes)
                } else {
                    cipher.decrypt(String(bodyBytes))
                }
                if (CollectionUtils.isEmpty(json)) {
                    throw IOException("decrypt content failed : " + String(bodyBytes))
                }

                // validate
                for (validator in responseValidators) {
                    validator.validate(newRequest, json)
                }

                // modify json
                for (modifier in responseModifiers) {
                    if (modifier.matchesUrl(newRequest.a)) {
                        json = modifier.modify(newRequest, json)
                    }
                }

                val responseBuilder = g0_2.a_2(response)
                responseBuilder.c = response.d
                responseBuilder.d = response.e
                responseBuilder.b = response.b
                val mediaType = response.h!!.c()
                val contentBytes = json.toByteArray()
                val buffer = g_2()
                buffer.N(contentBytes)
                responseBuilder.g = h0_2(mediaType, contentBytes.size.toLong(), buffer)
                responseBuilder.a()
            } else {
                Log.e("FSNetworkInterceptor", "Error response : ${response.d} ${response.e}")
                response
            }
        } catch (t: Throwable) {
            val builder = g0_2.a_2()
            builder.a = request
            var mediaType = w_2.b("application/json; charset=UTF-8")
            var charset: Charset? = mediaType.a(null)
            val msg = "VIDEOHUB BAD REQUEST"
            if (charset == null) {
                charset = StandardCharsets.UTF_8
                mediaType = w_2.c("$mediaType; charset=utf-8")
            }
            val buffer = g_2()
            val written = buffer.a0(msg, 0, msg.length, charset)
            val contentLength = written.b_3
            builder.g = h0_2(mediaType, contentLength, written)
            builder.b = z_2.HTTP_1_1
            builder.c = 400
            builder.d = "${url.t()} unknown exception by videohub : ${t.message}"
            builder.a()
        }
    }

    fun signRequest(request: b0_2, url: u_2): b0_2 {
        val builder = b0_2.a_2(request)
        val httpUrl = url.l()
        if ("https://api.videohub.example/".contains(url.d)) {
            httpUrl.d(if (j1_2.f()) "test-api.videohub.example" else "api.videohub.example")
        } else {
            httpUrl.d(url.d)
        }

        //sign
        val standardParams = HashMap<String, String?>()
        standardParams["market_id"] = AppConfig.getMarketId()
        standardParams["_key"] = SessionManager.getUserInfo()?.key ?: ""
        standardParams["device_code"] = AppConfig.getDeviceCode()
        standardParams["versioncode"] = AppConfig.getVersionCode().toString()
        standardParams["app_version"] = AppConfig.getAppVersion()
        standardParams["app_name"] = AppConfig.context.packageName
        standardParams["platform"] = "2"
        standardParams["_ts"] = System.currentTimeMillis().toString()
        standardParams["oid"] = IdentityProvider.getIdentity()
        if (j1_2.f()) {
            standardParams["_No_Encrypt_"] = "1"
        }
        for (key in standardParams.keys) {
            httpUrl.a(key, standardParams[key])
        }

        val queryMap = HashMap<String, String?>()
        url.g?.let { it ->
            val nms = LinkedHashSet<String>()
            for (i in 0 until it.size step 2) {
                nms.add(it.get(i))
            }
            val names = Collections.unmodifiableSet(nms)
            for (name in names) {
                val values = url.r(name)!!
                queryMap[name] = values
            }
        }

        queryMap.putAll(standardParams)
        val bodyMap = HashMap<String, String>()
        val chars = StringBuffer()
        chars.append("__QUERY::")
        for ((key, rawValue) in TreeMap(queryMap)) {
            val value = rawValue.toString()
            if (CollectionUtils.isEmpty(key) || CollectionUtils.isEmpty(value)) {
                continue
            }
            if ("sign" == key) {
                continue
            }
            chars.append(key).append('=').append(value).append('&')
        }
        chars.append("__BODY::")
        for ((key, value) in TreeMap(bodyMap)) {
            if (CollectionUtils.isEmpty(key) || CollectionUtils.isEmpty(value)) {
                continue
            }
            chars.append(key).append('=').append(value).append('&')
        }
        chars.append("__KEY::").append("YOUR_SIGN_SECRET")
        val sign = SignUtils.createSign(chars.toString()).lowercase()
        httpUrl.a("sign", sign)
        return builder.g(httpUrl.b()).a()
    }

    interface ResponseModifier {
        fun matchesUrl(url: u_2): Boolean
        fun modify(request: b0_2, json: String): String
    }

    interface ResponseValidator {
        fun validate(request: b0_2, json: String)
    }
}
