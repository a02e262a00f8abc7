package com.renmetix.newsapp.member

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.renmetix.newsapp.member.activity.CropPicBaseActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.databinding.FragmentMemberCenterBinding
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.activity.InvokeLoginActivity
import com.renmetix.newsapp.member.activity.VideoSettingsActivity
import com.renmetix.newsapp.member.adapter.MemberCenterAdapter
import com.renmetix.newsapp.member.adapter.SettingAdapter
import com.renmetix.newsapp.member.fragment.MemberCenterFragment
import com.renmetix.newsapp.setting.SettingModel
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The member tab as the bottom bar opens it (signed in and signed out), its settings rows, and the
 * partner code a member may mistype.
 */
@RunWith(RobolectricTestRunner::class)
class MemberTabTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        MemberTestSupport.prepare(app)
        // the member centre loads only when the system reports a network with internet access
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        app.getSharedPreferences("partner_data_name", Context.MODE_PRIVATE).edit().clear().commit()
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().clear().commit()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = TabsNotYetBuilt
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Opens HomeActivity and taps the bottom bar's member item. */
    private fun openMemberTab(): Pair<MemberCenterFragment, FragmentMemberCenterBinding> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MemberTestSupport.idle()
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.item_member
        MemberTestSupport.idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as MemberCenterFragment
        return tab to FragmentMemberCenterBinding.bind(tab.requireView())
    }

    private fun rows(binding: FragmentMemberCenterBinding) =
        (binding.recyclerView.adapter as MemberCenterAdapter?)?.mBaseFormatTypeModels.orEmpty()

    @Test
    fun memberTab_signedIn_showsTheMembersNameCoinsAndTheServersChannels() {
        val name = "tab" + System.nanoTime()
        MemberTestSupport.signIn(app, name)
        val (_, binding) = openMemberTab()
        MemberTestSupport.waitFor { rows(binding).any { it.type == 7 } && binding.sanlihCoin.text.isNotEmpty() }
        assertEquals(MemberTestSupport.memberInfo(app)!!.getObject!!.userName, binding.memberName.text.toString())
        assertTrue(binding.memberName.text.contains(name))
        assertEquals("100", binding.sanlihCoin.text.toString())
        val channels = rows(binding).first { it.type == 7 }.item as List<*>
        assertTrue(channels.isNotEmpty())
        assertTrue(rows(binding).any { it.type == 10 })
    }

    @Test
    fun memberTab_signedOut_showsTheLoginRowWhichOpensSignIn() {
        val (_, binding) = openMemberTab()
        MemberTestSupport.waitFor { rows(binding).any { it.type == 7 } }
        assertEquals(app.getString(R.string.button_log_in_or_register), binding.memberName.text.toString())
        assertFalse(rows(binding).any { it.type == 10 })
        shadowOf(app).clearNextStartedActivities()
        binding.memberName.performClick()
        assertEquals(InvokeLoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun settings_layoutRowSavesTheChoice_andAutoPlaySettingsSaveTheNetworkOption() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val adapter = SettingAdapter(activity).apply { mContext = activity }
        adapter.mSettingModel.addAll(SettingModel.parse(activity).filter { it.id == "layout" })
        val parent = FrameLayout(activity)
        val holder = adapter.createViewHolder(parent, 4)
        adapter.bindViewHolder(holder, 0)
        val big = (holder as SettingAdapter.ChangeLayoutLayoutViewHolder).binding.layoutBig
        big.performClick()
        assertEquals(big.tag.toString().toInt(),
            app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("PREF_Laouyt", 0))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "Layout_Change" })

        val settings = Robolectric.buildActivity(VideoSettingsActivity::class.java).setup().get()
        settings.binding.radioWifiOnly.performClick()
        assertTrue(app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getBoolean("autoplay_wifi_only", false))
        settings.binding.radioWifiAndMobile.performClick()
        assertFalse(app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getBoolean("autoplay_wifi_only", true))
    }

    @Test
    fun partnerCode_aWrongCodeIsRefusedAndNothingIsStored() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val adapter = MemberCenterAdapter(activity, false, activity)
        adapter.mBaseFormatTypeModels.add(BaseFormatTypeModel(12, "version"))
        val parent = FrameLayout(activity)
        val holder = adapter.createViewHolder(parent, 12)
        parent.addView(holder.itemView)
        adapter.bindViewHolder(holder, 0)
        holder.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextInputEditText>(R.id.partnerEditTextInput).setText("TenMix")
        dialog.findViewById<Button>(R.id.secondButton).performClick()
        MemberTestSupport.idle()
        assertEquals("輸入錯誤", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals("", app.getSharedPreferences("partner_data_name", Context.MODE_PRIVATE).getString("cooperation_code", ""))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatar_thePickedPhotosCropIsUploadedAndTheMemberInfoReloads() {
        MemberTestSupport.signIn(app, "face" + System.nanoTime())
        val (tab, binding) = openMemberTab()
        MemberTestSupport.waitFor { rows(binding).any { it.type == 7 } && MemberTestSupport.memberInfo(app) != null }
        assertEquals("", MemberTestSupport.memberInfo(app)!!.getObject!!.fbPicture.orEmpty())
        val home = tab.requireActivity()
        binding.memberIcon.performClick()
        val start = shadowOf(home).nextStartedActivityForResult
        assertEquals(CropPicBaseActivity::class.java.name, start.intent.component?.className)

        // the crop screen opens on its photo source dialog; the member picks a photo
        val crop = Robolectric.buildActivity(CropPicBaseActivity::class.java, start.intent).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery_item).performClick()
        val picker = shadowOf(crop).nextStartedActivityForResult
        val photo = File(app.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(crop).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // uCrop's 1:1 screen (the stand-in hands back the picked photo as the crop)
        val cropping = shadowOf(crop).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, cropping.requestCode)
        val uCrop = Robolectric.buildActivity(UCropActivity::class.java, cropping.intent).create().get()
        shadowOf(crop).receiveResult(cropping.intent, shadowOf(uCrop).resultCode, shadowOf(uCrop).resultIntent)
        MemberTestSupport.idle()
        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)

        // the crop goes back to the member centre, which uploads it and reloads the member
        shadowOf(home).receiveResult(start.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        MemberTestSupport.waitFor { MemberTestSupport.memberInfo(app)!!.getObject!!.fbPicture.orEmpty().isNotEmpty() }
        val url = MemberTestSupport.memberInfo(app)!!.getObject!!.fbPicture!!
        assertTrue(url, url.contains("/uploads/avatar_"))
        // the server stored the JPEG the member centre made of the crop
        val stored = URL(url).readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), stored.take(2))
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.size))
        // the bottom bar's member item shows the new avatar
        val memberItem = (tab.requireActivity() as HomeActivity).binding.bottomNavHomeBottomBar.menu.findItem(R.id.item_member)
        MemberTestSupport.waitFor { memberItem.icon is android.graphics.drawable.BitmapDrawable }
    }

    private object TabsNotYetBuilt : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }
}
