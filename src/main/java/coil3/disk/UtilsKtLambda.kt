/*
 * Acts as one no-argument factory in which the integer classId picks what invoke builds. The
 * branches cover a default disk cache, reflection probes, SQLite transaction methods, coroutine
 * dispatchers, service-loaded components and a serializer. Several branches read other lazy
 * holders (UtilsKt.instanceDelegate, the ServiceLoaderComponentRegistry delegates and
 * FrameworkSQLiteDatabase.getThreadSessionMethodDelegate), so their values come from those
 * holders. Branches that call error never return a value, because error throws
 * IllegalStateException with the given message.
 */
package coil3.disk

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.StatFs
import android.view.inputmethod.InputMethodManager

import androidx.activity.ImmLeaksCleaner
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.work.impl.model.RawWorkInfoDao_Impl

import coil3.network.CacheStrategy
import coil3.network.ConcurrentRequestStrategy
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import coil3.util.toImmutableList

import com.google.firebase.sessions.ProcessData

import java.lang.reflect.Method
import java.util.ServiceLoader

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import okhttp3.OkHttpClient

import okio.FileSystem

class UtilsKtLambda(private val classId: Int) : () -> Any? {
    /**
     * The first argument is ignored and only classId is kept.
     */
    constructor(unused: Any?, classId: Int) : this(classId)

    override fun invoke(): Any? {
        when (classId) {
        0 -> {
            // Builds the default disk cache under the system temp directory. If the directory
            // cannot be made or StatFs fails, the Exception is swallowed and the size stays at the
            // 10 MB minimum.
            val builder = DiskCache.Builder()
            builder.fileSystem = FileSystem.SYSTEM
            builder.minimumMaxSizeBytes = 10485760L
            builder.cleanupCoroutineContext = EmptyCoroutineContext
            val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
            var maxSize = builder.minimumMaxSizeBytes
            try {
                val file = directory.toFile()
                file.mkdir()
                maxSize = StatFs(file.absolutePath).run {
                    // 2% of the filesystem size, kept between 10 MB and 250 MB.
                    val blockSize = blockSizeLong
                    // The block size is multiplied by the block count as Long before the 2% is
                    // taken. For example, 4,000,000 blocks of 4096 bytes give 16,384,000,000
                    // bytes, whose 2% is 327,680,000, clamped down to 262144000. A
                    // 200,000,000-byte filesystem gives 4,000,000, raised to 10485760.
                    val blockCount = blockCountLong
                    (0.02 * (blockSize * blockCount)).toLong()
                        .coerceIn(10485760L, 262144000L)
                }
            } catch (_: Exception) {
            }
            return RealDiskCache(
                maxSize,
                builder.cleanupCoroutineContext,
                builder.fileSystem,
                directory,
            )
        }

        1 -> {
            val imm = InputMethodManager::class.java
            // Only the presence of these three private fields matters, because the Field objects
            // are discarded. If any field is missing, the cleaner reports FailedInitialization.
            try {
                imm.getDeclaredField("mServedView").apply {
                    isAccessible = true
                }
                imm.getDeclaredField("mNextServedView").apply {
                    isAccessible = true
                }
                imm.getDeclaredField("mH").apply {
                    isAccessible = true
                }
            } catch (t: NoSuchFieldException) {
                return ImmLeaksCleaner.FailedInitialization
            }
            return ImmLeaksCleaner.ValidCleaner()
        }

        2 -> {
            return null
        }

        3 -> {
            return null
        }

        4 -> {
            return null
        }

        5 -> {
            // Random value in 65536..Int.MAX_VALUE
            return Random.nextInt(2147418112) + 65536
        }

        6 -> {
            return null
        }

        7 -> {
            return null
        }

        8 -> {
            return null
        }

        9 -> {
            return error(message = "CompositionLocal LocalLifecycleOwner not present")
        }

        10 -> {
            return null
        }

        11 -> {
            return null
        }

        12 -> {
            return Unit
        }

        13 -> {
            return Unit
        }

        14 -> {
            return true
        }

        15 -> {
            return error(message = "CompositionLocal LocalSavedStateRegistryOwner not present")
        }

        16 -> {
            // Any Throwable here, such as a missing method or denied access, yields null instead
            // of failing.
            return try {
                val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                method.isAccessible = true
                method
            } catch (ignored: Throwable) {
                null
            }
        }

        17 -> {
            return try {
                // When the method from getThreadSessionMethodDelegate is null, the safe calls give
                // null. Otherwise beginTransaction(int, SQLiteTransactionListener, int,
                // CancellationSignal) is looked up on the class that the session method returns.
                val threadSessionMethod = FrameworkSQLiteDatabase.getThreadSessionMethodDelegate.value as Method?
                threadSessionMethod?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java,
                )
            } catch (ignored: Throwable) {
                null
            }
        }

        18 -> {
            return error(message = "Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`")
        }

        19 -> {
            return RawWorkInfoDao_Impl()
        }

        20 -> {
            // Main.immediate runs work in place, without redispatching, when the caller is already
            // on the main thread.
            return Dispatchers.Main.immediate
        }

        21 -> {
            // Hands back the cache held by UtilsKt.instanceDelegate rather than building a new
            // one.
            return UtilsKt.instanceDelegate.value as DiskCache
        }

        22 -> {
            // Higher priority comes first, and the sort is stable, so equal priorities keep load
            // order. factory() runs before type() is checked, so it is called even for targets
            // that are dropped because type() is null.
            return (ServiceLoaderComponentRegistry.fetchersDelegate.value as List<FetcherServiceLoaderTarget>)
                .sortedByDescending { it.priority }
                .mapNotNull { target ->
                    val first = target.factory()
                    val second = target.type() ?: return@mapNotNull null
                    first to second
                }
        }

        23 -> {
            // Uses the same priority ordering as fetchers, and drops targets whose factory()
            // returns null.
            return (ServiceLoaderComponentRegistry.decodersDelegate.value as List<DecoderServiceLoaderTarget>)
                .sortedByDescending { it.priority }
                .mapNotNull { target -> target.factory() }
        }

        24 -> {
            return CacheStrategy.DEFAULT
        }

        25 -> {
            return ConcurrentRequestStrategy.UNCOORDINATED
        }

        26 -> {
            // Each call builds a fresh OkHttpClient with default settings.
            return CallFactoryNetworkClient(OkHttpClient())
        }

        27 -> {
            // The loader is iterated to the end right away, so providers are created and any
            // ServiceConfigurationError is thrown here rather than on later use.
            return ServiceLoader.load(
                FetcherServiceLoaderTarget::class.java,
                FetcherServiceLoaderTarget::class.java.classLoader,
            ).iterator().asSequence().toList().toImmutableList()
        }

        28 -> {
            return ServiceLoader.load(
                DecoderServiceLoaderTarget::class.java,
                DecoderServiceLoaderTarget::class.java.classLoader,
            ).iterator().asSequence().toList().toImmutableList()
        }

        else -> {
            // Any classId outside 0..28 lands here.
            return MapSerializer(String.serializer(), ProcessData.serializer())
        }
    }
    }
}
