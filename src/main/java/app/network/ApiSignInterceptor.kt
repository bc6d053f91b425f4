/*
 * Rewrites each request passing through it with standard query parameters and a lowercase
 * signature, then turns each successful reply body into JSON text before handing it on. intercept
 * calls signRequest and proceeds. It decrypts the body with cipher unless the signed URL carries
 * _No_Encrypt_=1, runs every registered validator on the text, and lets each modifier whose URL
 * test passes rewrite it in turn. It then rebuilds the response around the resulting bytes. Any
 * throwable along the way becomes a synthetic 400 response instead of an exception.
 */
package app.network

import app.common.AppConfig
import app.common.DesCipher
import app.storage.SessionManager
import app.toast.CollectionUtils
import app.toast.SignUtils
import com.facebook.imagepipeline.producers.j1_2
import com.tencent.mars.xlog.Log
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiSignInterceptor : Interceptor {
    val cipher = DesCipher("YOUR_KEY")
    /**
     * Copy-on-write sets give intercept a stable snapshot to iterate even if a hook is added
     * during a call.
     */
    val responseModifiers = CopyOnWriteArraySet<ResponseModifier>()
    val responseValidators = CopyOnWriteArraySet<ResponseValidator>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // The try spans signing, the network call and body handling, so a failed proceed, a failed
        // decryption or a throwing hook all end in the 400 below.
        return try {
            val newRequest = signRequest(request, url)
            val response = chain.proceed(newRequest)
            if (response.isSuccessful) {
                val body = response.body!!
                // bytes() reads and consumes the body, which is why a new body is built from json
                // instead of returning response as it is.
                val bodyBytes = body.bytes()

                // The flag is read from newRequest because _No_Encrypt_ is only added in
                // signRequest.
                var json = if (newRequest.url.queryParameter("_No_Encrypt_") == "1") {
                    String(bodyBytes)
                } else {
                    cipher.decrypt(String(bodyBytes))
                }
                // A result that CollectionUtils.isEmpty rejects is raised as an IOException, which
                // the catch maps to a 400.
                if (CollectionUtils.isEmpty(json)) {
                    throw IOException("decrypt content failed : " + String(bodyBytes))
                }

                // validate
                for (validator in responseValidators) {
                    validator.validate(newRequest, json)
                }

                // modify json
                for (modifier in responseModifiers) {
                    if (modifier.matchesUrl(newRequest.url)) {
                        // Each matching modifier receives the previous one's output, so modifiers
                        // compose in set iteration order.
                        json = modifier.modify(newRequest, json)
                    }
                }

                val responseBuilder = response.newBuilder()
                responseBuilder.code(response.code)
                responseBuilder.message(response.message)
                responseBuilder.protocol(response.protocol)
                // The original Content-Type is reused for the decoded bytes.
                val mediaType = response.body!!.contentType()
                val contentBytes = json.toByteArray()
                responseBuilder.body(contentBytes.toResponseBody(mediaType))
                responseBuilder.build()
            } else {
                // Non-2xx replies are logged and returned without decryption or hooks.
                Log.e("FSNetworkInterceptor", "Error response : ${response.code} ${response.message}")
                response
            }
        } catch (t: Throwable) {
            // The synthetic reply carries the unsigned request and puts the URL and the
            // throwable's message into the status message.
            val builder = Response.Builder()
            builder.request(request)
            val msg = "VIDEOHUB BAD REQUEST"
            builder.body(msg.toResponseBody("application/json; charset=UTF-8".toMediaType()))
            builder.protocol(Protocol.HTTP_1_1)
            builder.code(400)
            builder.message("${url.toUrl()} unknown exception by videohub : ${t.message}")
            builder.build()
        }
    }

    /**
     * Example: for ?page=2, the signed text is "__QUERY::" followed by every non-empty pair sorted
     * by key, such as "app_name=…&…&page=2&platform=2&…&", then "__BODY::" and "__KEY::" with the
     * secret.
     */
    fun signRequest(request: Request, url: HttpUrl): Request {
        val builder = request.newBuilder()
        val httpUrl = url.newBuilder()
        // This is a substring test against the base URL text: a host contained in it is replaced
        // by the one j1_2.f() selects, and any other host is kept.
        if ("https://api.videohub.example/".contains(url.host)) {
            httpUrl.host(if (j1_2.f()) "test-api.videohub.example" else "api.videohub.example")
        } else {
            httpUrl.host(url.host)
        }

        //sign
        val standardParams = HashMap<String, String?>()
        standardParams["market_id"] = AppConfig.getMarketId()
        standardParams["_key"] = SessionManager.getUserInfo()?.key ?: ""
        standardParams["device_code"] = AppConfig.getDeviceCode()
        standardParams["versioncode"] = AppConfig.versionCode.toString()
        standardParams["app_version"] = AppConfig.getAppVersion()
        standardParams["app_name"] = AppConfig.context.packageName
        standardParams["platform"] = "2"
        // _ts changes on every call, so identical requests still get different signatures.
        standardParams["_ts"] = System.currentTimeMillis().toString()
        standardParams["oid"] = AppConfig.getIdentity()
        if (j1_2.f()) {
            standardParams["_No_Encrypt_"] = "1"
        }
        for (key in standardParams.keys) {
            httpUrl.addQueryParameter(key, standardParams[key])
        }

        val queryMap = HashMap<String, String?>()
        url.queryParameterNames.let { names ->
            for (name in names) {
                // queryParameter returns only the first value for a name, so only that value is
                // signed.
                val values = url.queryParameter(name)!!
                queryMap[name] = values
            }
        }

        // On a name clash, putAll lets the standard value replace the original one in the signed
        // text.
        queryMap.putAll(standardParams)
        val bodyMap = HashMap<String, String>()
        val chars = StringBuffer()
        chars.append("__QUERY::")
        // TreeMap sorts by key, so the signed text does not depend on HashMap order; an incoming
        // sign is never signed.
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
        httpUrl.addQueryParameter("sign", sign)
        return builder.url(httpUrl.build()).build()
    }

    /**
     * matchesUrl chooses which replies a modifier rewrites; modify returns the replacement text.
     */
    interface ResponseModifier {
        fun matchesUrl(url: HttpUrl): Boolean
        fun modify(request: Request, json: String): String
    }

    /**
     * validate returns nothing; a throw from it turns the reply into the synthetic 400.
     */
    interface ResponseValidator {
        fun validate(request: Request, json: String)
    }
}
