package com.tormero.ouimagecache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.StatFs
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.ImageResult
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import java.io.File
import kotlin.math.max
import kotlin.math.min
import okhttp3.Cache
import okhttp3.Headers
import okhttp3.OkHttpClient

class OUImageCacheModule internal constructor(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  private val reactContext = context

  override fun getName(): String {
    return "OUImageCache"
  }

  /**
   * Checks if an image source map has already been loaded
   * All additional request headers are ignored
   *
   * @param source A RN image source map containing 'uri' string field
   * @param promise JS promise that resolves with {'cacheKeys': ['<uri>']} for a cache hit or null if missing
   */
  @ReactMethod
  fun isImageCached(source: ReadableMap, promise: Promise) {
    // Request headers are parsed but ignored here, because cache lookups key on the uri alone.
    handleSourceMapWithPromise(source, promise) { uri, _ ->
      if (hasCachedImage(uri)) {
        promise.resolve(cacheKeysMap(arrayOf(uri)))
      } else {
        promise.resolve(null)
      }
    }
  }

  /**
   * Retrieve image if needed and ensure it is loaded into the cache
   * Non-supported source maps like scale and blurRadius are not used in creating the cache key
   *
   * @param source A RN image source map containing a 'uri' string field
   * @param promise JS promise that resolves to {'cacheKeys': ['<uri>']}
   */
  @ReactMethod
  fun loadImage(source: ReadableMap, promise: Promise) {
    handleSourceMapWithPromise(source, promise) { uri, additionalRequestHeaders ->
      ImageRequest.Builder(reactContext)
        .data(uri)
        .headers(additionalRequestHeaders)
        .memoryCacheKey(getMemoryCacheKey(uri))
        .listener(object : ImageRequest.Listener {
          override fun onCancel(request: ImageRequest) { 
          }
          override fun onError(request: ImageRequest, throwable: Throwable) {
            promise.reject(OUIMAGECACHE_ERROR_DOMAIN, throwable.localizedMessage ?: ERR_LOAD_UNKNOWN)
          }
          override fun onStart(request: ImageRequest) { 
          }
          override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
            promise.resolve(cacheKeysMap(arrayOf(uri)))
          }
        })
        .build()
        .let { newRequest ->
          val loader = Coil.imageLoader(newRequest.context)
          // Uses the loader installed by configureCache, which handleSourceMapWithPromise requires
          // to have run first.
          loader.enqueue(newRequest)
        }
    }
  }

  /**
   * Set initial configuration of cache and calculate size based on available disk space if defaults >  space
   * Cannot be configured multiple times and config will be a no-op if called more than once
   * 
   * @param config map with optional 'memorySizeBytes' and 'diskSizeBytes' values
   * @param promise JS promise that resolves to a map with the configured 'diskSizeBytes' and 'memorySizeBytes'
   */
  @ReactMethod
  fun configureCache(config: ReadableMap, promise: Promise) {
    // Only the first call configures anything; later calls resolve the stored sizes and ignore
    // config.
    if (isCacheConfigured()) {
      val sizeMap = Arguments.createMap()
      sizeMap.putInt(DISK_SIZE_PROP, cacheDiskSize!!)
      sizeMap.putInt(MEM_SIZE_PROP, cacheMemSize!!)
      promise.resolve(sizeMap)
      return
    }
    val memory = getMemoryAvailable()
    // The memory class is in MB, so 256 MB gives 268435456 bytes, and 5% of that is 13421772
    // bytes.
    val defaultMemSize = (memory * MEM_SIZE_DEFAULT_MULTI).toLong()
    // Caller values are read with getInt, so they are limited to the Int range.
    val memSize = (if (config.hasKey(MEM_SIZE_PROP)) config.getInt(MEM_SIZE_PROP).toLong() else defaultMemSize)
      .coerceIn(0L, min(MAX_MEMORY_SIZE, memory))
    // Coil takes a fraction of available memory, so the byte size is turned back into a ratio; the
    // guard avoids dividing by zero.
    val maxMemSize = if (memory <= 0) 0.0 else memSize.toDouble() / memory
    val cacheDir = getCacheDirectory()
    // With the 13421772-byte example, the default disk size is 26843544 bytes.
    val defaultDiskSize = memSize * DISK_SIZE_DEFAULT_MULTI
    val userVal = if (config.hasKey(DISK_SIZE_PROP)) config.getInt(DISK_SIZE_PROP).toLong() else defaultDiskSize
    val diskSize = calculateDiskCacheSize(cacheDir, userVal)
    // Disk size is at most 800 MiB and memory size at most 400 MiB, so toInt cannot overflow. Both
    // are stored before okhttpCache is set, since okhttpCache marks the cache as configured and
    // the early return reads them with !!.
    cacheDiskSize = diskSize.toInt()
    cacheMemSize = memSize.toInt()
    
    okhttpCache = Cache(cacheDir, diskSize)
    
    // Replaces the process-wide Coil loader; its disk caching lives entirely in the OkHttp cache.
    Coil.setImageLoader(
      ImageLoader
        .Builder(reactContext)
        .availableMemoryPercentage(maxMemSize)
        .okHttpClient {
          OkHttpClient
            .Builder()
            .cache(okhttpCache)
            .build()
        }
        .build()
    )


    val sizeMap = Arguments.createMap()
    sizeMap.putInt(DISK_SIZE_PROP, cacheDiskSize!!)
    sizeMap.putInt(MEM_SIZE_PROP, cacheMemSize!!)
    promise.resolve(sizeMap)
  }

  /**
   * Clear only the cached entries of the provided sources or the whole cache if null is provided
   * 
   * @param sources array of RN image source maps containing a 'uri' string field
   * @param promise JS promise that resolves to the number of removed entries, or null when the whole cache was cleared
   */
  @ReactMethod
  fun clearCache(sources: ReadableArray?, promise: Promise) {
    if (!isCacheConfigured()) {
      promise.reject(OUIMAGECACHE_ERROR_DOMAIN, ERR_CACHE_NOT_CONFIGURED)
      return
    }

    var cacheKeysRemoved = 0
    // Only uris found in either cache are kept, and the resolved count is their number, so a uri
    // listed twice counts twice. Entries without a uri are skipped.
    val uris = sources?.let {
      ArrayList<String>().apply {
        val sourcesSize = it.size()
        for (index in 0.. sourcesSize - 1) {
          it.getMap(index).getString(SOURCE_URI_PROP)?.let {uri ->
            if (hasCachedImage(uri)) {
              this.add(uri)
            }
          }
        }
      }
    }

    // A null array clears both caches and resolves null; an empty array removes nothing and
    // resolves 0.
    uris?.let { erasures ->
      erasures.forEach { erasure ->
        getMemoryCacheKey(erasure).let { key ->
          Coil.imageLoader(reactContext).memoryCache.remove(key)
        }

        okhttpCache?.let { cache ->
          val iterator = cache.urls()
          val diskCacheKeyIt = erasure
          while (iterator.hasNext()) {
            if (iterator.next() == diskCacheKeyIt) {
              iterator.remove()
            }
          }
        }
      }
      cacheKeysRemoved = erasures.size
      promise.resolve(cacheKeysRemoved)
    } ?: run {      
      Coil.imageLoader(reactContext).memoryCache.clear()
      okhttpCache?.evictAll()
      promise.resolve(null)
    }
  }

  /**
   * Rejects the promise if the cache is not configured or the source is malformed
   *
   * @param sourceMap A RN image source map containing 'uri' string field
   * @param promise JS promise that resolves to anything
   * @param parsedFun callback function for operating on source
   */
  private fun handleSourceMapWithPromise(sourceMap: ReadableMap, promise: Promise, parsedFun: (uri: String, reqHeaders: okhttp3.Headers) -> Unit) {
    if (!isCacheConfigured()) {
      promise.reject(OUIMAGECACHE_ERROR_DOMAIN, ERR_CACHE_NOT_CONFIGURED)
    } else {
      try {
        parseSourceMap(sourceMap) { uri, reqHeaders ->
          parsedFun(uri, reqHeaders)
        }
      } catch (ouiEx: OUIException) {
        promise.reject(OUIMAGECACHE_ERROR_DOMAIN, ouiEx.ouiMessage)
      }
    }
  }

  /**
   * Memory is checked first; the disk check walks every stored URL.
   */
  private fun hasCachedImage(uri: String): Boolean {
    val memoryCacheKey = getMemoryCacheKey(uri)
    if (Coil.imageLoader(reactContext).memoryCache.get(memoryCacheKey) != null) {
      return true
    }

    okhttpCache?.let { cache ->
      val iterator = cache.urls()
      val diskCacheKeyIt = uri
      while (iterator.hasNext()) {
        if (iterator.next() == diskCacheKeyIt) {
          return true
        }
      }
    }

    return false
  }

  private fun getCacheDirectory(): File {
    return File(reactContext.cacheDir, CACHE_DIRECTORY).also {
      // Created up front so StatFs and the OkHttp cache get an existing directory.
      it.mkdirs()
    }
  }

  /**
   * Gets the memory class available to the application, using the large heap class when requested
   * 
   * @return the number of bytes available
   */
  private fun getMemoryAvailable(): Long {
    val memoryClass = try {
      val actManager = reactContext
        .getSystemService(Context.ACTIVITY_SERVICE)
        as ActivityManager
      if ((reactContext.applicationInfo.flags and
        ApplicationInfo.FLAG_LARGE_HEAP) != 0
      ) {
        actManager.largeMemoryClass
      } else {
        actManager.memoryClass
      }
    } catch (e: Exception) {
      // Any failure counts as no memory, which drives the memory cache size to 0.
      0
    }
    return memoryClass * 1024L * 1024L
  }

  private fun calculateDiskCacheSize(cacheDir: File, desiredCacheSize: Long): Long {
    var diskSize = MIN_DISK_SIZE
    try {
      val statFs = StatFs(cacheDir.absolutePath)
      val available = statFs.freeBlocksLong * statFs.blockSizeLong
      val target = desiredCacheSize
      // Clamped to MIN_DISK_SIZE..MAX_DISK_SIZE, then to free space; wanting 26843544 bytes with
      // 10000000 free gives 10000000. If StatFs fails, MIN_DISK_SIZE is kept.
      diskSize = min(max(min(target, MAX_DISK_SIZE), MIN_DISK_SIZE), available)
    } catch (ignored: Exception) {
    }
    return diskSize
  }

  @ReactMethod
  fun addListener(eventName: String) {
    // Required for RN built in Event Emitter Calls
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    // Required for RN built in Event Emitter Calls
  }

  companion object {
    /**
     * Shared by every module instance in the process; non-null means the cache is configured.
     */
    internal var okhttpCache: Cache? = null

    fun isCacheConfigured(): Boolean {
      return okhttpCache != null
    }

    fun getMemoryCacheKey(uri: String): MemoryCache.Key {
      return MemoryCache.Key(uri)
    }

    /**
     * Creates a JS ready map of a singular or collection (array) of cache keys
     *
     * @param uris An array of uris to include as cache keys
     * @return JS readable map for promise resolution
     */
    fun cacheKeysMap(uris: Array<String>): WritableMap {
      val readable = Arguments.createMap()
      val array: WritableArray = Arguments.createArray()
      for (curKey in uris) {
        array.pushString(curKey)
      }
      readable.putArray("cacheKeys", array)
      return readable
    }

    /**
     * Parses RN image source map for relevant fields and throws exception if uri not present
     *
     * @param sourceMap A RN image source map containing a 'uri' string field
     * @param parsedFun callback invoked with the uri and the additional request headers
     */
    @Throws(OUIException::class)
    fun parseSourceMap(sourceMap: ReadableMap, parsedFun: (uri: String, headers: Headers) -> Unit) {
      val uri = sourceMap.getString(SOURCE_URI_PROP)
      if (uri != null) {
        val additionalRequestHeaders = Headers.Builder()
        sourceMap.getMap(SOURCE_REQUEST_HEADERS_PROP)?.let {
          val headerPairs = it.entryIterator
          while (headerPairs.hasNext()) {
            val headerPair = headerPairs.next()
            val key = headerPair.key
            val value = headerPair.value
            // Header values must be strings.
            val headerValue = value as? String ?: throw OUIException(ERR_MALFORMED_SRC)
            try {
              additionalRequestHeaders.add(key, headerValue)
            } catch (e: IllegalArgumentException) {
              throw OUIException(ERR_MALFORMED_SRC)
            }
          }
        }
        parsedFun(uri, additionalRequestHeaders.build())
      } else {
        throw OUIException(ERR_MALFORMED_SRC)
      }
    }

    private var cacheDiskSize: Int? = null
    private var cacheMemSize: Int? = null

    const val ERR_CACHE_NOT_CONFIGURED = "Cache not configured"
    const val ERR_LOAD_UNKNOWN = "Load error <unknown>"
  }
}
