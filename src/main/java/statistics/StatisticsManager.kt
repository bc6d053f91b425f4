/*
 * Buffers analytics calls until init runs, then forwards them to Firebase and Flurry. Events,
 * default params and user properties sent before init are held in pending collections. init sets
 * up each backend from app resources or assets, sets the initialized flag and replays the buffers.
 * Later calls refresh the signed user id first, then report to whichever backends came up. context
 * and userId are lateinit and must be assigned before init.
 */
package statistics

import android.content.Context
import android.os.Bundle
import app.toast.SignUtils
import com.flurry.android.FlurryAgent
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mars.xlog.Log
import json.JsonUtils
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

object StatisticsManager {
    private const val TAG = "Statistics"

    lateinit var context: Context

    lateinit var userId: (() -> String?)

    /**
     * Its monitor is the lock that orders queuing in logEvent against the flag being set in init.
     */
    private val pendingEvents = mutableListOf<ParameterEvent>()
    val pendingUserProperties = HashMap<String, String>()
    private val pendingParams = HashMap<String, String>()

    @Volatile
    var flurryReady: Boolean = false
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Volatile
    var firebaseReady: Boolean = false
    @Volatile
    var initializing = AtomicBoolean()
    @Volatile
    var initialized = AtomicBoolean()

    fun init() {
        if (initialized.get()) {
            return
        }

        // 获取firebase配置，动态初始化firebase
        firebaseReady = FirebaseOptions.fromResource(context)?.let { firebaseKey ->
            FirebaseApp.initializeApp(context, firebaseKey)

            firebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
                Log.i(TAG, "Success to init firebase.")
            }
            true
        } ?: false.also {
            Log.e(TAG, "Firebase option is WRONG!")
        }

        // 获取flurry key，动态初始化flurry
        flurryReady = try {
            // 1、读取asset里面的flurry配置
            val flurryChannel = context.assets.open("flurry_channel.json").bufferedReader().use { it.readText() }
            // 2、解析flurry配置，解析结果为空时视为读取失败
            val flurryKeys = JsonUtils.fromJson(flurryChannel, FlurryKeys::class.java)
            context.packageName
            Objects.requireNonNull(flurryKeys)
            // 配置中没有可用的Flurry key
            ""
        } catch (e: Exception) {
            Log.printErrStackTrace(TAG, e, "Read flurry key failed.")
            null
        }?.let { flurryKey ->
            if (flurryKey.isNotEmpty()) {
                FlurryAgent.Builder().build(context, flurryKey)
                Log.i(TAG, "Success to init flurry.")
                true
            } else {
                null
            }
        } ?: false.also {
            Log.e(TAG, "Flurry key is WRONG!")
        }

        // 先标记为已初始化，缓存的数据才会真正上报
        synchronized(pendingEvents) {
            initialized.set(true)

            pendingEvents.forEach { logEvent(it.eventId, it.params) }
            pendingEvents.clear()
        }
        // This runs after the flag is set so the buffered values go straight to the backends. The
        // maps are cleared only afterwards because these same map objects are passed in.
        setParams(pendingParams)
        if (pendingUserProperties.isNotEmpty()) {
            setUserProperties(pendingUserProperties)
        }

        pendingParams.clear()
        pendingUserProperties.clear()
    }

    /**
     * Signs the id with a fixed prefix before handing it to each ready backend, and a null id
     * skips both.
     */
    private fun updateUserId() {
        userId()?.let { userId ->
            if (firebaseReady) {
                firebaseAnalytics.setUserId(SignUtils.sign("s_userid_$userId"))
            }
            if (flurryReady) {
                FlurryAgent.setUserId(SignUtils.sign("s_userid_$userId"))
            }
        }
    }

    /**
     * Before init, values merge into the buffer, with later keys overwriting earlier ones. After
     * init they become Firebase's default event parameters, and nothing is sent to Flurry.
     */
    fun setParams(params: Map<String, String>) {
        if (!initialized.get()) {
            pendingParams.apply {
                putAll(params)
            }
            return
        }

        if (firebaseReady) {
            val firebaseParamsBundle = Bundle()
            params.forEach { (key, value) -> firebaseParamsBundle.putString(key, value) }
            firebaseAnalytics.setDefaultEventParameters(firebaseParamsBundle)
        }
    }

    /**
     * Buffers before init like setParams; afterwards each pair goes to every ready backend.
     */
    fun setUserProperties(properties: Map<String, String>) {
        if (!initialized.get()) {
            pendingUserProperties.apply {
                putAll(properties)
            }
            return
        }

        updateUserId()

        properties.forEach { (key, value) ->
            if (firebaseReady) {
                firebaseAnalytics.setUserProperty(key, value)
            }
            if (flurryReady) {
                FlurryAgent.UserProperties.add(key, value)
            }
        }
    }

    /** Same as [logEvent]: the name some callers use. */
    fun onEvent(eventId: String, params: Map<String, String>?) = logEvent(eventId, params)

    /**
     * Flurry gets the map as it is and Firebase gets a Bundle of string values. With null params,
     * Firebase receives an empty Bundle.
     */
    fun logEvent(eventId: String, params: Map<String, String>?) {
        synchronized(pendingEvents) {
            if (!initialized.get()) {
                pendingEvents.add(ParameterEvent(eventId, params))
                return
            }
        }

        updateUserId()

        if (flurryReady) {
            // With null params the let yields null, so the overload without parameters is used.
            if (params?.let { FlurryAgent.logEvent(eventId, it) } == null) {
                FlurryAgent.logEvent(eventId)
            }
        }

        if (firebaseReady) {
            val firebaseParamsBundle = Bundle()
            params?.forEach { (key, value) -> firebaseParamsBundle.putString(key, value) }

            firebaseAnalytics.logEvent(eventId, firebaseParamsBundle)
        }
    }

    /**
     * A queued call that init replays in arrival order.
     */
    private data class ParameterEvent(
      val eventId: String,
      val params: Map<String, String>?
    )
}
