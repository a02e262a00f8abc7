/*
 * Turns ad configuration models into entries for a news list and loads banner ads into views.
 * getAD routes each ADModel by adMode. Native configs are fetched on a background coroutine
 * through a cache and then delivered to mADListener on the main thread. Banner configs are
 * expanded at once into placeholder entries. Actual banner loads go through getDFP, whose
 * companion queue runs at most three loads at a time on the main thread and holds up to 32 more.
 * Each started load ends in exactly one completeDfpLoad call, guarded by a shared finished flag.
 */
package com.renmetix.newsapp.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.renmetix.newsapp.ad.ADCodeModel
import com.renmetix.newsapp.ad.FormatAdModel
import com.renmetix.newsapp.api.SetnAdApi
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import java.util.ArrayDeque
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ADUtil {

    /**
     * Used to build AdView instances and to read the layout preference; getNativeAD requires it to
     * be non-null.
     */
    var mContext: Context? = null
    /**
     * Receives getAD results; getDFP reports to its own listener argument instead.
     */
    var mADListener: ADUtilListener? = null

    companion object {
        private val ioScope = CoroutineScope(AppDispatchers.ads + SupervisorJob())

        internal val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Holds loads waiting for a free slot, in arrival order. This queue and activeDfpLoads are
         * only touched on the main thread, which is why each entry point first re-posts itself
         * there.
         */
        private val pendingDfpLoads = ArrayDeque<() -> Unit>()
        private var activeDfpLoads = 0

        /**
         * The wait shown while OTTExchangeCompl exchanges the member token for a sign-in link: a
         * cancelable loading dialog kept in its mProgressAlertDialog, which it dismisses when done.
         */
        fun timeOutCancel(activity: Activity): Runnable = Runnable {
            OTTExchangeCompl.mProgressAlertDialog?.dismiss()
            if (!activity.isFinishing) {
                OTTExchangeCompl.mProgressAlertDialog = AlertDialog.Builder(activity)
                    .setView(R.layout.dialog_loading)
                    .setCancelable(true)
                    .show()
            }
        }

        /**
         * Returns a new ADUtil on every call.
         */
        fun getInstance(mContext: Context): ADUtil {
            val mADUtil = ADUtil()
            mADUtil.mContext = mContext
            return mADUtil
        }

        /**
         * adMode 2 with adSizeScale 11 gives 501, adMode 2 with any other scale gives 504, and
         * adMode 1 or any other mode gives 503.
         */
        fun getAdType(adModel: ADModel): Int {
            return when {
                adModel.adMode == 1 -> 503
                adModel.adMode == 2 -> {
                    if (adModel.adSizeScale == 11) {
                        501
                    } else {
                        504
                    }
                }

                else -> 503
            }
        }

        /**
         * dropLastWhile removes only trailing empty pieces, so "3,8," gives ["3","8"], "3,,8"
         * keeps the middle empty string, and "" gives an empty array.
         */
        fun getADRepeats(adPositionString: String?): Array<String> {
            return adPositionString.orEmpty().split((",").toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        }

        /**
         * Starts the load at once while fewer than three are active, queues it when all slots are
         * taken, and calls reject when 32 are already waiting.
         */
        private fun enqueueDfpLoad(load: () -> Unit, reject: () -> Unit) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post { enqueueDfpLoad(load, reject) }
                return
            }

            if (activeDfpLoads < 3) {
                activeDfpLoads++
                load()
                return
            }

            if (pendingDfpLoads.size >= 32) {
                Log.w("ADUtil", "Reject DFP load because pending queue is full")
                reject()
                return
            }

            pendingDfpLoads.add(load)
        }

        /**
         * Frees a slot, clamped at zero, and hands it straight to the oldest queued load, so the
         * count stays unchanged while the queue is non-empty.
         */
        internal fun completeDfpLoad() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post { completeDfpLoad() }
                return
            }

            activeDfpLoads = (activeDfpLoads - 1).coerceAtLeast(0)
            val nextLoad = pendingDfpLoads.pollFirst() ?: return
            activeDfpLoads++
            nextLoad()
        }

    }


    /**
     * Native configs report later from a coroutine, banner configs report synchronously, and other
     * modes are skipped.
     */
    @Synchronized
    fun getAD(adModels: List<ADModel>) {
        for (adModel in adModels) {
            when (adModel.adMode) {

                2 -> getNativeAD(adModel)

                1 -> setDFPAD(adModel)
            }
        }
    }

    fun getDFP(adModel: ADModel, listener: ADUtilListener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { getDFP(adModel, listener) }
            return
        }

        enqueueDfpLoad(
            load = {
                loadDfpOnMain(
                    adModel = adModel,
                    listener = listener
                )
            },
            reject = { listener.DFPADFail() }
        )
    }

    /**
     * Runs while holding a queue slot, so every exit path must eventually call completeDfpLoad or
     * the slot stays taken.
     */
    private fun loadDfpOnMain(adModel: ADModel, listener: ADUtilListener) {
        val adView = mContext?.let {
            AdView(
                it
            )
        }
        // These are substring checks in this order, so any value containing "320x50" becomes a
        // banner; unmatched values become a medium rectangle.
        val adSize: AdSize =
            when {
                adModel.apP_DFPSize?.contains("320x50") == true -> AdSize.BANNER
                adModel.apP_DFPSize?.contains("320x100") == true -> AdSize.LARGE_BANNER
                adModel.apP_DFPSize?.contains("320x480") == true -> AdSize(320, 480)
                else -> AdSize.MEDIUM_RECTANGLE
            }

        val adUnitId = adModel.adCode ?: ""

        // The slot is already held here, so this failure path also releases it.
        if (adView == null || adUnitId.isBlank()) {
            Handler(Looper.getMainLooper()).post {
                listener.DFPADFail()
                completeDfpLoad()
            }
            return
        }

        // 依 apP_DFPSize 換算 AdView 的 px 尺寸
        val context = adView.context
        // Groups one and two are read as dp width and height and scaled by density: "320x100" at
        // density 2.0 gives 640 by 200 px. A non-numeric group leaves the default size.
        val size = AD_SIZE_PATTERN.find(adModel.apP_DFPSize ?: "")?.let { match ->
            val width = match.groupValues[1].toIntOrNull() ?: return@let null
            val height = match.groupValues[2].toIntOrNull() ?: return@let null
            val density = context.resources.displayMetrics.density
            Pair((width * density).toInt(), (height * density).toInt())
        }
        size?.let { (widthPx, heightPx) ->
            adView.apply {
                minimumWidth = widthPx
                minimumHeight = heightPx
                layoutParams = android.view.ViewGroup.LayoutParams(widthPx, heightPx)
            }
        }

        val adRequest =
            BannerAdRequest.Builder(
                adUnitId,
                adSize
            ).build()

        // Shared by the timeout, the exception path and DfpLoadCallback. All of them check and set
        // it on the main thread, so only the first reports and releases the slot.
        val isLoadFinished = Ref.BooleanRef()
        val timeoutRunnable = Runnable {
            if (!isLoadFinished.element) {
                isLoadFinished.element = true
                Log.w("ADUtil", "DFP load timeout :\t$adUnitId")
                safeDestroyAdView(adView)
                listener.DFPADFail()
                completeDfpLoad()
            }
        }
        // After 30 seconds without a result, the view is destroyed and the load counts as failed;
        // a later callback finds the flag set and does nothing.
        mainHandler.postDelayed(timeoutRunnable, 30_000L)

        // Catches a throw from loadAd itself, before any callback. The failure is posted so that
        // it runs after this method returns and still respects the flag.
        val loadResult = runCatching {
            adView.loadAd(
                adRequest,
                DfpLoadCallback(
                    adUtilListener = listener,
                    adView = adView,
                    isLoadFinished = isLoadFinished,
                )
            )
        }

        loadResult.exceptionOrNull()?.let { throwable ->
            Log.w("ADUtil", "loadAd failed before callback", throwable)
            mainHandler.post {
                if (!isLoadFinished.element) {
                    isLoadFinished.element = true
                    safeDestroyAdView(adView)
                    listener.DFPADFail()
                    completeDfpLoad()
                }
            }
        }
    }

    fun getNativeAD(adModel: ADModel) {
        val formatAdModels =
            ArrayList<FormatAdModel>()

        // A stored value of 1 forces type 504 below.
        val layoutSize: Int by SharedPreferenceUtil(
            mContext!!, "Setting",
            "PREF_Laouyt", 0, null
        )

        ioScope.launch {
            try {

                val nativeAdCode = adModel.adCode;

                val nativeAds = when {
                    nativeAdCode == null -> emptyList<ADCodeModel>()
                    else -> {

                        // A cached response within the short duration avoids the network.
                        // Otherwise the API result is fetched and cached under the ad code.
                        val cached = ApiCacheRepository.get(nativeAdCode)

                        if (cached != null && ApiCacheRepository.isCacheValid(cached.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {

                            cached.data as List<ADCodeModel>

                        } else {
                            try {
                                val result =
                                    SetnAdApi.retrofitAdApiService.getNativeAd(nativeAdCode)
                                ApiCacheRepository.put(result, nativeAdCode)
                                result

                            } catch (e: IOException) {
                                if (cached != null) {
                                    cached.data as List<ADCodeModel>
                                } else {
                                    throw e
                                }
                            }
                        }
                    }
                }

                val nativeAdEntities = nativeAds ?: emptyList()

                // Each position gets its own entry holding one returned native ad, taken in turn
                // and wrapping around. With no ads, the listener still receives an empty list.
                if (nativeAdEntities.isNotEmpty()) {
                    val adRepeats = getADRepeats(adModel.repeats)
                    for ((index, adPosition) in adRepeats.withIndex()) {
                        val mFormatAdModel = FormatAdModel()
                        mFormatAdModel.item = nativeAdEntities[index % nativeAdEntities.size]
                        mFormatAdModel.adPosition = adPosition

                        when {

                            // layoutSize 1 takes precedence, so scale 11 gives 501 only when
                            // layoutSize is not 1.
                            layoutSize == 1 -> {
                                mFormatAdModel.type = 504
                            }
                            adModel.adSizeScale == 11 -> {
                                mFormatAdModel.type = 501
                            }
                            else -> {
                                mFormatAdModel.type = 504
                            }

                        }

                        mFormatAdModel.arrayType = adModel.type
                        formatAdModels.add(mFormatAdModel)
                    }
                }
                // 停 1秒
                delay(1000)

                // If anything above throws, the listener is never called; only a log line is
                // written.
                withContext(Dispatchers.Main) {
                    mADListener?.initNativeAD(formatAdModels)
                }

            } catch (e: HttpException) {
                Log.e("ADUtil", "getNativeAD onErrorResponse statusCode= " + e.message)
            } catch (e: Exception) {
                Log.e("ADUtil", "getNativeAD onErrorResponse = " + e.message)
            }
        }
    }

    /**
     * Creates one entry per position, each with a model copy carrying that position, typed 500 for
     * scale 11 and 503 otherwise; nothing is loaded here.
     */
    fun setDFPAD(adModel: ADModel) {
        val formatAdModels =
            ArrayList<FormatAdModel>()
        val adRepeats = getADRepeats(adModel.repeats)
        for (adPosition in adRepeats) {
            val mFormatAdModel = FormatAdModel()
            mFormatAdModel.item = adModel.copy(adPosition = adPosition)
            mFormatAdModel.adPosition = adPosition
            when (adModel.adSizeScale) {
                11 -> mFormatAdModel.type = 500

                else -> mFormatAdModel.type = 503
            }
            mFormatAdModel.arrayType = adModel.type
            formatAdModels.add(mFormatAdModel)
        }

        mADListener?.setDFPAD(formatAdModels)
    }

}
