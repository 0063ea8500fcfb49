/*
 * Shared keys, error strings and size limits the module uses to parse image sources and size its
 * caches.
 */
@file:JvmName("OUImageCacheModuleKt")

package com.tormero.ouimagecache

internal const val SOURCE_URI_PROP = "uri"

internal const val SOURCE_REQUEST_HEADERS_PROP = "additionalRequestHeaders"

internal const val OUIMAGECACHE_ERROR_DOMAIN = "OUIMAGECACHE_ERROR_DOMAIN"

internal const val ERR_MALFORMED_SRC = "Malformed source"

internal const val MEM_SIZE_PROP = "memorySizeBytes"

/**
 * The default memory cache is 5% of the app memory class, so 256 MB gives about 12.8 MB.
 */
internal const val MEM_SIZE_DEFAULT_MULTI = 0.05

internal const val DISK_SIZE_PROP = "diskSizeBytes"

/**
 * The default disk size is twice the memory size.
 */
internal const val DISK_SIZE_DEFAULT_MULTI = 2

internal const val MIN_DISK_SIZE = 0L

internal const val MAX_DISK_SIZE = 800L * 1024L * 1024L

internal const val MAX_MEMORY_SIZE = 400L * 1024L * 1024L

internal const val CACHE_DIRECTORY = "ouimagecache_cache"
