/*
 * Packs many unrelated zero-argument actions behind one Function0. Each instance holds an integer
 * selector and one captured object, and invoke runs the branch matching that selector against that
 * object. The branches cover navigation host setup with saved-state restore, WorkManager
 * continuation enqueueing, Room connection opening, image loader and memory cache construction, a
 * reflective window-extensions check, version packing, and view model lookups for app screens.
 * Instances share no state beyond the two fields fixed at construction, so a call's result depends
 * only on the pair given to the constructor and the state of the captured object.
 */
package androidx.work

import android.app.ActivityManager
import android.graphics.RectF
import android.os.Bundle
import android.webkit.WebChromeClient

import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.FACTORY
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.`NavHostFragment$$ExternalSyntheticLambda1`
import androidx.room.BaseRoomConnectionManager
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.keyOrValueNotFoundError
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.core.Version
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits

import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.memory.`MemoryCache$Builder$$ExternalSyntheticLambda0`
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.request.transitionFactoryKey
import coil3.transition.CrossfadeTransition

import com.google.firebase.sessions.UuidGenerator
import com.renmetix.newsapp.custom.imageView.NewsItemImageView
import com.renmetix.newsapp.firebaseMessage.NotificationImageWorker
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.newsapp.launch.LaunchViewModel
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import com.renmetix.newsapp.member.fragment.MemberCenterFragment
import com.renmetix.newsapp.news.list.NewsListFragment
import com.renmetix.newsapp.news.list.NewsListViewModel
import com.renmetix.newsapp.newsdetail.NewsDetailFragment
import com.renmetix.newsapp.newsdetail.NewsDetailViewModel
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.photo_series.content.PhotoContentViewModel
import com.renmetix.newsapp.programme.content.live_reels.LiveContentReelsFragment
import com.renmetix.newsapp.programme.list.ProgrammeListViewModel
import com.renmetix.newsapp.room.ApiResponseDao_Impl
import com.renmetix.newsapp.room.CacheDatabase_Impl

import java.lang.reflect.Modifier
import java.math.BigInteger
import java.util.concurrent.Callable

/**
 * Merged lambda: [`$r8$classId`] selects which body runs on the captured [`f$0`].
 */
class `Worker$$ExternalSyntheticLambda0`(obj: Any?, i: Int) : Function0<Any?> {

    /**
     * Fixed at construction and read on every invoke to pick the branch. Any value outside 0 to 28
     * takes the final else branch.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * The single captured object. Each branch casts it to its own expected type, so pairing a
     * selector with an object of another type fails with ClassCastException when invoke runs, not
     * when the instance is built.
     */
    @JvmField
    val `f$0`: Any? = obj

    /**
     * Returns the branch's result boxed as Any?. Branches that only perform side effects return
     * Unit so that every path yields a value.
     */
    override fun invoke(): Any? {
        when (this.`$r8$classId`) {
            0 -> return (this.`f$0` as Worker).doWork()
            1 -> return SavedStateHandleSupport.getSavedStateHandlesVM(this.`f$0` as ViewModelStoreOwner)
            2 -> {
                // Builds a fragment destination that shows DefaultProgressFragment under a fixed
                // id, with idName cleared so that only the numeric id identifies it.
                val dynamicFragmentNavigator = this.`f$0` as DynamicFragmentNavigator
                val destination = DynamicFragmentNavigator.Destination(dynamicFragmentNavigator)
                val cls = DefaultProgressFragment::class.java
                destination._className = cls.name
                val navDestinationImpl = destination.impl
                navDestinationImpl.id = 2131362050
                navDestinationImpl.idName = null
                return destination
            }
            3 -> {
                // Creates the NavHostController for this fragment. Restoring saved state,
                // registering the save providers and setting the graph must all happen in this
                // order, before the controller is returned.
                val navHostFragment = this.`f$0` as NavHostFragment
                val context = navHostFragment.context
                // The fragment's context is null until it is attached. In that case the method
                // falls through to the exception at the end of this branch.
                if (context != null) {
                    val navHostController = NavHostController(context)
                    val navControllerImpl = navHostController.impl
                    val lifecycleEventObserver = navControllerImpl.lifecycleObserver
                    // Moves the controller's lifecycle observer from any previous owner to this
                    // fragment. This keeps a single owner driving the controller.
                    if (navHostFragment != navControllerImpl.lifecycleOwner) {
                        val lifecycleOwner = navControllerImpl.lifecycleOwner
                        lifecycleOwner?.lifecycle?.removeObserver(lifecycleEventObserver)
                        navControllerImpl.lifecycleOwner = navHostFragment
                        navHostFragment.lifecycle.addObserver(lifecycleEventObserver)
                    }
                    val viewModelStore = navHostFragment.viewModelStore
                    val navControllerViewModel = navControllerImpl.viewModel
                    // Binds the controller to the NavControllerViewModel held in the fragment's
                    // store. Swapping it after entries exist on the back queue is rejected,
                    // because those entries were tied to the old view model.
                    if (navControllerViewModel != ViewModelProvider(viewModelStore, FACTORY, CreationExtras.Empty).get(NavControllerViewModel::class)) {
                        if (!navControllerImpl.backQueue.isEmpty()) {
                            throw IllegalStateException("ViewModelStore should be set before setGraph call")
                        }
                        navControllerImpl.viewModel = ViewModelProvider(viewModelStore, FACTORY, CreationExtras.Empty).get(NavControllerViewModel::class)
                    }
                    navHostFragment.onCreateNavHostController(navHostController)
                    // Consuming the key returns the bundle once. A later call in the same restore
                    // gets null.
                    val bundle = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    if (bundle != null) {
                        bundle.classLoader = context.classLoader
                        val backStackStates = navControllerImpl.backStackStates
                        navControllerImpl.navigatorStateToRestore = if (bundle.containsKey("android-support-nav:controller:navigatorState")) SavedStateReader.getSavedState_impl(bundle, "android-support-nav:controller:navigatorState") else null
                        val objArr: Array<Bundle>?
                        if (bundle.containsKey("android-support-nav:controller:backStack")) {
                            val parcelableArrayList = BundleCompat.getParcelableArrayList(bundle, "android-support-nav:controller:backStack", Bundle::class.java)
                            if (parcelableArrayList != null) {
                                objArr = parcelableArrayList.toTypedArray()
                            } else {
                                keyOrValueNotFoundError("android-support-nav:controller:backStack")
                            }
                        } else {
                            objArr = null
                        }
                        navControllerImpl.backStackToRestore = objArr
                        backStackStates.clear()
                        // Restores both parallel lists only when both keys exist. Destination ids
                        // and string ids are paired by position.
                        if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            val intArrayImpl = SavedStateReader.getIntArray_impl(bundle, "android-support-nav:controller:backStackDestIds")
                            val stringList_impl = SavedStateReader.getStringList_impl(bundle, "android-support-nav:controller:backStackIds")
                            val length = intArrayImpl.size
                            var i = 0
                            var listIndex = 0
                            // i and listIndex advance together, so entry i of the id array pairs
                            // with entry i of the string list. The string list must be at least as
                            // long as the array, or indexing throws.
                            while (i < length) {
                                val nextIndex = listIndex + 1
                                // An empty id string stands for "no id"
                                navControllerImpl.backStackMap.put(intArrayImpl[i], if (stringList_impl[listIndex] != "") stringList_impl[listIndex] as String? else null)
                                i++
                                listIndex = nextIndex
                            }
                        }
                        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                            // Each saved name has its own key, formed by appending the name to a
                            // shared prefix. Names whose key is missing are skipped silently.
                            for (str in SavedStateReader.getStringList_impl(bundle, "android-support-nav:controller:backStackStates")) {
                                if (bundle.containsKey("android-support-nav:controller:backStackStates:" + str)) {
                                    val stateKey = "android-support-nav:controller:backStackStates:" + str
                                    val parcelableArrayList2 = BundleCompat.getParcelableArrayList(bundle, stateKey, Bundle::class.java)
                                    if (parcelableArrayList2 != null) {
                                        val arrayDeque2 = ArrayDeque<NavBackStackEntryState>(parcelableArrayList2.size)
                                        for (navBackStackEntryState in parcelableArrayList2) {
                                            // Rebuilds each saved entry from its bundle, keeping
                                            // the saved order. This gives the deque for that name.
                                            arrayDeque2.addLast(NavBackStackEntryState(navBackStackEntryState))
                                        }
                                        backStackStates.put(str, arrayDeque2)
                                    } else {
                                        keyOrValueNotFoundError(stateKey)
                                    }
                                }
                            }
                        }
                        // Reads the flag twice with opposite defaults to tell a missing key from a
                        // stored false. For example, a missing key gives false then true, which
                        // yields null and ends as false; a stored true gives true on the first
                        // read.
                        val z = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        // Null when the key is absent (both defaults come back unchanged)
                        val deepLinkHandled: Boolean? = if (!z && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else z
                        navHostController.deepLinkHandled = deepLinkHandled ?: false
                    }
                    val savedStateRegistry = navHostFragment.savedStateRegistry
                    var startGraphId = 0
                    // Registers the provider only after the restore above has consumed the old
                    // state. The provider writes the controller's state under the same key on the
                    // next save.
                    savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", `NavHostFragment$$ExternalSyntheticLambda1`(navHostController, 0))
                    // A graph id saved by an earlier instance takes priority over the one in the
                    // fragment arguments.
                    val bundle2 = navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                    if (bundle2 != null) {
                        navHostFragment.graphId = bundle2.getInt("android-support-nav:fragment:graphId")
                    }
                    // Registers a provider with selector 3 that saves the fragment's current
                    // graphId under the same key.
                    navHostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", `NavHostFragment$$ExternalSyntheticLambda1`(navHostFragment, 3))
                    val graphId = navHostFragment.graphId
                    val lazy = navHostController.`navInflater$delegate`
                    // Zero means no graph. If both the saved id and the argument id are zero, no
                    // graph is set and the controller is returned without one.
                    if (graphId != 0) {
                        navControllerImpl.`setGraph$navigation_runtime_release`((lazy.value as NavInflater).inflate(graphId), null)
                    } else {
                        val arguments = navHostFragment.arguments
                        if (arguments != null) {
                            startGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                        }
                        // The start destination arguments only apply when the graph comes from the
                        // fragment arguments. A restored graph id is inflated with null arguments.
                        val bundle3 = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (startGraphId != 0) {
                            navControllerImpl.`setGraph$navigation_runtime_release`((lazy.value as NavInflater).inflate(startGraphId), bundle3)
                        }
                    }
                    return navHostController
                }
                throw IllegalStateException("NavController cannot be created before the fragment is attached")
            }
            4 -> {
                val uriPattern = this.`f$0` as String
                // Builds a deep link from the URI pattern alone. The action and mime type stay at
                // the builder's defaults.
                val builder = NavDeepLink.Builder()
                builder.uriPattern = uriPattern
                return NavDeepLink(builder.uriPattern, builder.action, builder.mimeType)
            }
            5 -> return (this.`f$0` as Callable<*>).call()
            6 -> {
                (this.`f$0` as Runnable).run()
                return Unit
            }
            7 -> {
                val driverWrapper = this.`f$0` as BaseRoomConnectionManager.DriverWrapper
                // ":memory:" is SQLite's name for a private in-memory database. Each call opens a
                // separate, empty one.
                return driverWrapper.open(":memory:")
            }
            8 -> {
                val passthroughConnectionPool = this.`f$0` as PassthroughConnectionPool
                // Opens a new connection straight from the driver for the pool's file name, with
                // no pooling.
                return passthroughConnectionPool.driver.open(passthroughConnectionPool.fileName)
            }
            9 -> {
                val savedStateRegistryOwner = this.`f$0` as SavedStateRegistryOwner
                // Adds a Recreator observer to the owner's lifecycle. Each call adds another
                // observer.
                savedStateRegistryOwner.lifecycle.addObserver(Recreator(savedStateRegistryOwner))
                return Unit
            }
            10 -> {
                val safeWindowExtensionsProvider = this.`f$0` as SafeWindowExtensionsProvider
                val classLoader = safeWindowExtensionsProvider.loader
                // The class lookups and getDeclaredMethod throw if the extension classes or method
                // are absent. Those exceptions propagate to the caller rather than producing
                // false.
                val loadClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val method = loadClass.getDeclaredMethod("getWindowExtensions")
                val loadClass2 = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                // True only when getWindowExtensions is public and returns exactly the
                // WindowExtensions class loaded through the same class loader.
                return method.returnType == loadClass2 && Modifier.isPublic(method.modifiers)
            }
            11 -> {
                // Packs major, minor and patch into 32-bit slots of one number
                val version = this.`f$0` as Version
                // BigInteger avoids overflow past 64 bits. For example, version 1.2.3 becomes (1
                // shl 64) or (2 shl 32) or 3, which is 18446744082299486211.
                val shiftLeft = BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                val withMinor = shiftLeft.or(BigInteger.valueOf(version.minor.toLong()))
                val shiftLeft2 = withMinor.shiftLeft(32)
                val withPatch = shiftLeft2.or(BigInteger.valueOf(version.patch.toLong()))
                return withPatch
            }
            12 -> {
                val workContinuationImpl = this.`f$0` as WorkContinuationImpl
                val workManagerImpl = workContinuationImpl.mWorkManagerImpl
                val workDatabase = workManagerImpl.mWorkDatabase
                val hashSet = HashSet<String>()
                // Gathers this continuation's ids and checks them against its prerequisites. Any
                // overlap means the continuation depends on itself, and the branch throws.
                hashSet.addAll(workContinuationImpl.mIds)
                val prerequisites = WorkContinuationImpl.prerequisitesFor(workContinuationImpl)
                val iterator = hashSet.iterator()
                var hasCycle = false
                while (true) {
                    if (iterator.hasNext()) {
                        if (prerequisites.contains(iterator.next())) {
                            hasCycle = true
                            break
                        }
                    } else {
                        hashSet.removeAll(workContinuationImpl.mIds)
                        break
                    }
                }
                if (!hasCycle) {
                    val configuration = workManagerImpl.mConfiguration
                    // The limit check and processContinuation run in one transaction. If either
                    // throws, setTransactionSuccessful is skipped and endTransaction in the
                    // finally block rolls both back.
                    workDatabase.beginTransaction()
                    var processContinuation = false
                    try {
                        checkContentUriTriggerWorkerLimits(workDatabase, configuration, workContinuationImpl)
                        processContinuation = EnqueueRunnable.processContinuation(workContinuationImpl)
                        workDatabase.setTransactionSuccessful()
                    } finally {
                        workDatabase.endTransaction()
                    }
                    // Scheduling runs only after the transaction has ended, and only when
                    // processContinuation reported that work needs scheduling.
                    if (processContinuation) {
                        Schedulers.schedule(configuration, workDatabase, workManagerImpl.mSchedulers)
                    }
                    return Unit
                }
                throw IllegalStateException("WorkContinuation has cycles (" + workContinuationImpl + ")")
            }
            // Wraps the captured pair in a one-element list.
            13 -> return listOf(this.`f$0` as Pair<*, *>)
            14 -> {
                val builder2 = MemoryCache.Builder()
                val builder3 = this.`f$0` as ImageLoader.Builder
                val context = builder3.application
                // Uses 20 percent of available memory by default and 15 percent on low-RAM
                // devices. If the ActivityManager lookup throws, the 0.2 default stays in place.
                var d = 0.2
                try {
                    val systemService = context.getSystemService(ActivityManager::class.java)
                    if ((systemService as ActivityManager).isLowRamDevice) {
                        d = 0.15
                    }
                } catch (e: Exception) {
                }
                // The percent must lie in [0.0, 1.0]. The two values set above, 0.2 and 0.15, both
                // pass.
                if (0.0 > d || d > 1.0) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                builder2.maxSizeBytesFactory = `MemoryCache$Builder$$ExternalSyntheticLambda0`(d, context)
                val realWeakMemoryCache = RealWeakMemoryCache()
                val maxSizeBytesFactory = builder2.maxSizeBytesFactory
                if (maxSizeBytesFactory != null) {
                    // The size factory is invoked once here to fix the strong cache's byte limit.
                    // The same weak cache instance is passed to both the strong cache and the
                    // outer cache, so they share it.
                    return RealMemoryCache(RealStrongMemoryCache((maxSizeBytesFactory.invoke() as Number).toLong(), realWeakMemoryCache), realWeakMemoryCache)
                }
                throw IllegalStateException("maxSizeBytesFactory == null")
            }
            // Delegates the whole body to the static helper on BitmapFactoryDecoder, passing the
            // captured decoder.
            15 -> return BitmapFactoryDecoder.`$r8$lambda$VWPXjvPloVsydy3Nv6wOsK8OwNc`(this.`f$0` as BitmapFactoryDecoder)
            16 -> {
                val realImageLoader = this.`f$0` as RealImageLoader
                // Reading the lazy value initializes the disk cache on first access. The result
                // may be null.
                return realImageLoader.options.diskCacheLazy.value as DiskCache?
            }
            // Returns the generator's next UUID in its string form.
            17 -> return (this.`f$0` as UuidGenerator).next().toString()
            18 -> {
                val customViewCallback = this.`f$0` as WebChromeClient.CustomViewCallback
                // Notifies the web view's custom-view callback that the custom view has been
                // hidden.
                customViewCallback.onCustomViewHidden()
                return Unit
            }
            19 -> {
                val newsItemImageView = this.`f$0` as NewsItemImageView
                // Covers the view in its own coordinates. Before layout the width and height are
                // 0, giving an empty rectangle.
                return RectF(0.0f, 0.0f, newsItemImageView.width.toFloat(), newsItemImageView.height.toFloat())
            }
            20 -> {
                val notificationImageWorker = this.`f$0` as NotificationImageWorker
                // Builds a new loader on every call, using the worker's application context and a
                // crossfade factory given 200 as its duration.
                val builder4 = ImageLoader.Builder(notificationImageWorker.mAppContext)
                val factory = CrossfadeTransition.Factory(200)
                builder4.extras.set(transitionFactoryKey, factory)
                return builder4.build()
            }
            21 -> {
                val homeActivity = this.`f$0` as HomeActivity
                // ViewModelProvider returns the same HomeViewModel instance for as long as the
                // activity's view model store lives.
                return ViewModelProvider(homeActivity).get(HomeViewModel::class)
            }
            22 -> {
                val launchActivity = this.`f$0` as LaunchActivity
                // Returns the LaunchViewModel scoped to the launch activity's store.
                return ViewModelProvider(launchActivity).get(LaunchViewModel::class)
            }
            // Opens the preferences file named "Setting" through the store's context.
            23 -> return (this.`f$0` as SharedPreferencesUpdatePromptStore).context.getSharedPreferences("Setting", 0)
            24 -> {
                val memberCenterFragment = this.`f$0` as MemberCenterFragment
                // Refreshes the member center screen. This branch returns Unit.
                memberCenterFragment.updateUI()
                return Unit
            }
            25 -> {
                val newsListFragment = this.`f$0` as NewsListFragment
                // The view model is scoped to the fragment, so each NewsListFragment instance gets
                // its own.
                return ViewModelProvider(newsListFragment).get(NewsListViewModel::class)
            }
            26 -> {
                val newsDetailFragment = this.`f$0` as NewsDetailFragment
                // The NewsDetailViewModel is scoped to the detail fragment's own store.
                return ViewModelProvider(newsDetailFragment).get(NewsDetailViewModel::class)
            }
            27 -> {
                val photoContentActivity = this.`f$0` as PhotoContentActivity
                // Returns the PhotoContentViewModel scoped to the photo content activity.
                return ViewModelProvider(photoContentActivity).get(PhotoContentViewModel::class)
            }
            28 -> {
                val liveContentReelsFragment = this.`f$0` as LiveContentReelsFragment
                // Scoped to the host activity rather than the fragment, so other fragments of that
                // activity share this ProgrammeListViewModel. requireActivity throws if the
                // fragment is detached.
                return ViewModelProvider(liveContentReelsFragment.requireActivity()).get(ProgrammeListViewModel::class)
            }
            else -> {
                // Every unmatched selector lands here and builds a new DAO on each call. A
                // captured object that is not a CacheDatabase_Impl fails the cast.
                val cacheDatabase_Impl = this.`f$0` as CacheDatabase_Impl
                return ApiResponseDao_Impl(cacheDatabase_Impl)
            }
        }
    }
}
