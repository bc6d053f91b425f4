package app.startup

import android.content.Context
import android.util.SparseIntArray
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.episode.EmojiCompatTextProcessor
import app.fresco.CacheConfig
import app.fresco.FrescoDefaults
import app.fresco.FrescoHelperFactory
import app.fresco.FrescoMemoryCallbacks
import app.fresco.XlogLogger
import app.toast.NativeLibraryLoader
import app.util.InitTask
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.selrevik.video.awesome.R
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import app.common.AppConfig
import app.config.CachePaths
import diskcache.DiskCacheSettings
import drawee.ControllerBuilderSupplier
import drawee.FrescoSetup
import emoji.EmojiChecks
import emoji.EmojiManager
import engine.ImageEngines
import linker.LibraryLinker
import loadsource.LinkerSources
import logging.ImageLog
import nativeloader.NativeLibs
import nativeloader.SystemLoadDelegate
import pipeline.NativeCodeSwitch
import pipeline.PipelineFactory
import pipeline.PipelineSettings
import pool.MemoryPoolConfig
import pool.MemoryPoolFactory
import pool.PoolSizeParams
import tracing.Tracing
import xcrash.XCrash
import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.util.Collections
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
   * Each call builds a fresh LibraryLinker on the default source and loads the named library
   * through the application context.
   */
  object Loader : (String) -> Unit {
    override fun invoke(name: String) {
      val source = LinkerSources.DEFAULT
      val linker = LibraryLinker()
      linker.source = source
      linker.loadLibrary(AppConfig.context(), name)
    }
  }

  override fun run() {
    // native library loading
    NativeLibraryLoader.setLibraryLoader(Loader)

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
      b = CachePaths.anrLogDir
      c = CrashLogger()
      d = ImageEngines.crashLibLoader
      e = CrashLogWriter(logPath, 0)
      f = CrashLogWriter(logPath, 1)
      h = CrashLogWriter(logPath, 2)
    }
    XCrash.init(AppConfig.context(), crashParams)

    // image loader
    if (!CacheConfig.isInitialized) {
      val logger = XlogLogger()
      ImageLog.delegate = logger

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
      val poolBuilder = MemoryPoolConfig.Builder(null)
      poolBuilder.trimRegistry = FrescoMemoryCallbacks.instance()
      // Pool limits are half and three quarters of the memory size. For example, 2,000,000,000
      // gives 1,000,000,000 and 1,500,000,000.
      val config = PoolSizeParams((memorySize / 2).toInt(), (memorySize / 4 * 3).toInt(), SparseIntArray(0))
      poolBuilder.poolParams = config
      val params = MemoryPoolFactory(MemoryPoolConfig(poolBuilder, null))
      val builder = PipelineSettings.Builder(AppConfig.context(), null).apply {
        networkFetcher = FrescoDefaults.networkFetcher
        downsampleEnabled = true
        resizeEnabled = true
      }
      val bitmapCacheParams = DiskCacheSettings.Builder(AppConfig.context(), null).apply {
        // 40 MB
        maxCacheSize = 41943040L
        // Lazily creates the shared helper factory under the class lock, so only one instance
        // exists.
        helperFactory = synchronized(FrescoHelperFactory::class.java) {
          if (FrescoHelperFactory.instance == null) {
            FrescoHelperFactory.instance = FrescoHelperFactory()
          }
          FrescoHelperFactory.instance
        }
      }
      builder.diskCacheSettings = DiskCacheSettings(bitmapCacheParams)
      builder.trimRegistry = FrescoMemoryCallbacks.instance()
      builder.downsampleEnabled = true
      builder.poolFactory = params
      val imagePipelineConfig = PipelineSettings(builder, null)

      // Fresco initialization
      val context = AppConfig.context()
      Tracing.isTracing()
      // A second setup only logs a warning and still goes on.
      if (FrescoSetup.initialized) {
        if (ImageLog.delegate.isLoggable(5)) {
          ImageLog.delegate.warn(FrescoSetup::class.java.simpleName,
            "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!")
        }
      } else {
        FrescoSetup.initialized = true
      }
      NativeCodeSwitch.enabled = true
      if (!NativeLibs.isInitialized()) {
        Tracing.isTracing()
        try {
          // If any of these four reflection failures occurs, native code falls back to a
          // SystemLoadDelegate. Other exceptions propagate.
          NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, context)
        } catch (e: ClassNotFoundException) {
          NativeLibs.init(SystemLoadDelegate(0))
        } catch (e: IllegalAccessException) {
          NativeLibs.init(SystemLoadDelegate(0))
        } catch (e: InvocationTargetException) {
          NativeLibs.init(SystemLoadDelegate(0))
        } catch (e: NoSuchMethodException) {
          NativeLibs.init(SystemLoadDelegate(0))
        } finally {
          Tracing.isTracing()
        }
      }
      val applicationContext = context.applicationContext
      PipelineFactory.initialize(imagePipelineConfig)
      Tracing.isTracing()
      val supplier = ControllerBuilderSupplier(applicationContext)
      FrescoSetup.controllerBuilderSupplier = supplier
      SimpleDraweeView.v = supplier
      Tracing.isTracing()
      Tracing.isTracing()
      // The same callbacks instance is also the trim registry for the pools and the pipeline, so
      // memory trims reach all three.
      AppConfig.context().registerComponentCallbacks(FrescoMemoryCallbacks.instance())
      CacheConfig.isInitialized = true
    }

    // emoji
    val processor = EmojiCompatTextProcessor(
      EmojiCompat.init(FontRequestEmojiCompatConfig(AppConfig.context(), FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs))
                .setReplaceAll(true)))
    // Holding the class lock while the map is cleared and refilled means a rerun replaces the
    // earlier emoji data.
    synchronized(EmojiManager::class.java) {
      val manager = EmojiManager.INSTANCE
      val categories = processor.getCategories()
      EmojiChecks.checkNotNull(categories, "categories == null")
      manager.categories = categories
      manager.emojiMap.clear()
      manager.emojiReplacer = processor
      val unicodes = ArrayList<String>(3000)
      val categoryCount = manager.categories.size
      for (i in 0 until categoryCount) {
        val emojis = EmojiManager.INSTANCE.categories[i].getEmojis()
        EmojiChecks.checkNotNull(emojis, "emojies == null")
        for (emoji in emojis) {
          val unicode = emoji.getUnicode()
          val variants = emoji.getVariants()
          // Variants are indexed as well. A repeated unicode overwrites the earlier map entry.
          EmojiManager.INSTANCE.emojiMap.put(unicode, emoji)
          unicodes.add(unicode)
          var j = 0
          while (j < variants.size) {
            val variant = variants[j]
            val variantUnicode = variant.getUnicode()
            EmojiManager.INSTANCE.emojiMap.put(variantUnicode, variant)
            unicodes.add(variantUnicode)
            j++
          }
        }
      }
      // An empty list would make deleteCharAt below fail on an empty builder.
      if (unicodes.isEmpty()) {
        throw IllegalArgumentException("Your EmojiProvider must at least have one category with at least one emoji.")
      }
      // Regex alternation takes the first alternative that matches, so this order decides the
      // result when one sequence is a prefix of another.
      Collections.sort(unicodes, EmojiManager.emojiComparator)
      val patternBuilder = StringBuilder(12000)
      for (unicode in unicodes) {
        // Quoting makes regex metacharacters inside sequences match literally.
        patternBuilder.append(Pattern.quote(unicode))
        patternBuilder.append('|')
      }
      // Drops the trailing '|'.
      val regex = patternBuilder.deleteCharAt(patternBuilder.length - 1).toString()
      // Flag 2 is Pattern.CASE_INSENSITIVE.
      EmojiManager.INSTANCE.emojiPattern = Pattern.compile(regex, 2)
      Pattern.compile("($regex)+", 2)
    }
  }
}
