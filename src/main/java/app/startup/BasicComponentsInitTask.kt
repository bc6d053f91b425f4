package app.startup

import android.util.SparseIntArray
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.episode.EmojiCompatTextProcessor
import app.fresco.CacheConfig
import app.fresco.FrescoDefaults
import app.fresco.FrescoMemoryCallbacks
import app.fresco.XlogLogger
import app.toast.NativeLibraryLoader
import app.util.InitTask
import com.facebook.cache.common.NoOpCacheEventListener
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.memory.PoolConfig
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.memory.PoolParams
import com.getkeepsafe.relinker.ReLinker
import com.selrevik.video.awesome.R
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import app.common.AppConfig
import app.config.CachePaths
import com.vanniktech.emoji.EmojiManager
import xcrash.XCrash
import java.io.File
import java.io.RandomAccessFile
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Runs on the main thread, and startup waits for it to finish, so everything below blocks launch.
 */
object BasicComponentsInitTask : InitTask(
  taskId = "BasicComponentsInitTask",
  runOnMainThread = true,
  needWait = true
) {
  /**
   * Loads the named native library through ReLinker (System.loadLibrary, then a copy unpacked
   * from the APK) with the application context.
   */
  object Loader : (String) -> Unit {
    override fun invoke(name: String) {
      ReLinker.loadLibrary(AppConfig.context(), name)
    }
  }

  /** Android runtimes (ART too) call themselves "Dalvik"; the host JVM can't load native code. */
  private val nativeCodeAvailable = System.getProperty("java.vm.name") == "Dalvik"

  override fun run() {
    // native library loading
    NativeLibraryLoader.libraryLoader = Loader

    // xlog
    val cacheDir = AppConfig.context().filesDir.absolutePath + File.separator + "xlog"
    // Debug builds open xlog at level 0 and other builds at 2.
    val level = if (AppConfig.isDebug()) 0 else 2
    // Any failure, including a Throwable from native loading, is only reported through
    // android.util.Log, so startup goes on without xlog.
    try {
      Xlog.open(true, level, 0, cacheDir, CachePaths.logDir, "bella", "")
      Log.setLogImp(Xlog())
      Xlog.setConsoleLogOpen(AppConfig.isDebug())
    } catch (e: Throwable) {
      android.util.Log.e("Xlog", "init xlog failed.", e)
    }

    // crash
    val logPath = Ref.ObjectRef<File>()
    // All three crash writers share this one holder, so they all see the same crash directory.
    logPath.element = File(CachePaths.crashDir)
    val crashParams = XCrash.InitParameters().apply {
      setLogDir(CachePaths.anrLogDir)
      setLogger(CrashLogger())
      setLibLoader(Loader::invoke)
      setJavaCallback(CrashLogWriter(logPath, 0))
      setNativeCallback(CrashLogWriter(logPath, 1))
      setAnrCallback(CrashLogWriter(logPath, 2))
      // xCrash's native and ANR handlers need its native library, which the host JVM can't load.
      if (!nativeCodeAvailable) {
        disableNativeCrashHandler()
        disableAnrCrashHandler()
      }
    }
    XCrash.init(AppConfig.context(), crashParams)

    // image loader
    if (!CacheConfig.initialized) {
      val logger = XlogLogger()
      FLog.setLoggingDelegate(logger)

      // total and free memory in bytes, read from /proc/meminfo
      val pattern = Pattern.compile("([a-zA-Z]+):\\s*(\\d+)")
      var freeSize = 0L
      var memTotal = 0L
      try {
        val file = RandomAccessFile("/proc/meminfo", "r")
        while (true) {
          val line = file.readLine() ?: break
          val matcher = pattern.matcher(line)
          if (matcher.find()) {
            val key = matcher.group(1)
            val value = matcher.group(2)
            if (key.equals("MemTotal", ignoreCase = true)) {
              // Values in /proc/meminfo are in kB, so both sums are scaled by 1024 below. For
              // example, "MemFree: 2048 kB" adds 2,097,152 bytes.
              memTotal = value.toLong()
              continue
            }
            // The free total adds up MemFree, Buffers, Cached and SwapFree. Lines that don't match
            // the pattern are skipped.
            if (key.equals("MemFree", ignoreCase = true) || key.equals("Buffers", ignoreCase = true)
              || key.equals("Cached", ignoreCase = true) || key.equals("SwapFree", ignoreCase = true)) {
              freeSize += value.toLong()
            }
          }
        }
        file.close()
        memTotal *= 1024
        freeSize *= 1024
      } catch (e: Throwable) {
        Log.printErrStackTrace("", e, "get memory size from meminfo failed.")
      }
      // If nothing was read, use the VM's free memory, but never less than 100,000,000 bytes. The
      // cap to Int.MAX_VALUE keeps the later toInt() calls from overflowing.
      val memorySize = (if (freeSize <= 0L) {
        Log.w("FrescoManager", "get memory size failed, use vm memory")
        Runtime.getRuntime().freeMemory().coerceAtLeast(100000000L)
      } else {
        freeSize
      }).coerceAtMost(Int.MAX_VALUE.toLong())
      Log.i("FrescoManager", "fresco init with memory status : $memorySize, ${Runtime.getRuntime().maxMemory()}, ${Runtime.getRuntime().totalMemory()}, $memTotal, $freeSize")
      val poolBuilder = PoolConfig.newBuilder()
      poolBuilder.setMemoryTrimmableRegistry(FrescoMemoryCallbacks.instance())
      // Pool limits are half and three quarters of the memory size. For example, 2,000,000,000
      // gives 1,000,000,000 and 1,500,000,000.
      val config = PoolParams((memorySize / 2).toInt(), (memorySize / 4 * 3).toInt(), SparseIntArray(0))
      poolBuilder.setBitmapPoolParams(config)
      val params = PoolFactory(poolBuilder.build())
      val builder = ImagePipelineConfig.newBuilder(AppConfig.context()).apply {
        setNetworkFetcher(FrescoDefaults.networkFetcher)
        setDownsampleEnabled(true)
        setResizeAndRotateEnabledForNetwork(true)
      }
      val bitmapCacheParams = DiskCacheConfig.newBuilder(AppConfig.context()).apply {
        // 40 MB
        setMaxCacheSize(41943040L)
        // The shared no-op event listener, created once under its class lock.
        setCacheEventListener(NoOpCacheEventListener.getInstance())
      }
      builder.setMainDiskCacheConfig(bitmapCacheParams.build())
      builder.setMemoryTrimmableRegistry(FrescoMemoryCallbacks.instance())
      builder.setDownsampleEnabled(true)
      builder.setPoolFactory(params)
      // Without native code, images are held in Java heap buffers.
      if (!nativeCodeAvailable) {
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
      }
      val imagePipelineConfig = builder.build()

      // Fresco initialization: a second call only logs a warning; native code is used where it
      // can load (on Android), else Fresco falls back to its Java decoders and memory.
      val context = AppConfig.context()
      Fresco.initialize(context, imagePipelineConfig, null, nativeCodeAvailable)
      // The same callbacks instance is also the trim registry for the pools and the pipeline, so
      // memory trims reach all three.
      AppConfig.context().registerComponentCallbacks(FrescoMemoryCallbacks.instance())
      CacheConfig.initialized = true
    }

    // emoji
    val processor = EmojiCompatTextProcessor(
      EmojiCompat.init(FontRequestEmojiCompatConfig(AppConfig.context(), FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs))
                .setReplaceAll(true)))
    // Indexes the emoji set (a rerun replaces the earlier one) and makes the processor the
    // replacer that renders emojis in text.
    EmojiManager.install(processor)
  }
}
