/*
 * Exercises the member tab through the real UI. HomeActivity is built by Robolectric, the bottom
 * bar is switched to the member item, and the shown MemberCenterFragment is found through the nav
 * host and bound to its existing view. Rows are read from the MemberCenterAdapter by type code: 6
 * is the channel header, 7 the channel list and 10 the log-out row. Type 12 is present while no
 * partner code is stored, and 11 appears once one is accepted. Setup clears the partner and
 * Setting preferences and reports an internet-capable network, so each test starts from the same
 * state.
 */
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
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.renmetix.newsapp.R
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
import org.junit.Assert.assertNull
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
        // Gives the active network a capability set containing only INTERNET, which the member
        // centre checks before it loads.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Clears any partner code and settings left by earlier tests in the same process.
        app.getSharedPreferences("partner_data_name", Context.MODE_PRIVATE).edit().clear().commit()
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** Opens HomeActivity and taps the bottom bar's member item. */
    private fun openMemberTab(): Pair<MemberCenterFragment, FragmentMemberCenterBinding> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The looper is idled after setup and again after selecting the item, so navigation and
        // the fragment's view creation finish before the lookup.
        MemberTestSupport.idle()
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.item_member
        MemberTestSupport.idle()
        return shownTab(home)
    }

    private fun shownTab(home: FragmentActivity): Pair<MemberCenterFragment, FragmentMemberCenterBinding> {
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        // primaryNavigationFragment is the nav host's current destination, which is the member tab
        // after the switch.
        val tab = host.childFragmentManager.primaryNavigationFragment as MemberCenterFragment
        // bind wraps the view the fragment already created instead of inflating a new one.
        return tab to FragmentMemberCenterBinding.bind(tab.requireView())
    }

    private fun rows(binding: FragmentMemberCenterBinding) =
        (binding.recyclerView.adapter as MemberCenterAdapter?)?.mBaseFormatTypeModels.orEmpty()

    /** The drawn row of the first model of a type (scrolled to). */
    private fun row(binding: FragmentMemberCenterBinding, type: Int): View {
        // Gives -1 if no row of that type exists yet, so callers wait for the row before asking
        // for it.
        val at = rows(binding).indexOfFirst { it.type == type }
        // The RecyclerView only has holders for laid-out positions, so it is scrolled and idled
        // before the holder is looked up.
        binding.recyclerView.scrollToPosition(at)
        MemberTestSupport.idle()
        return binding.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun memberTab_signedIn_showsTheMembersNameCoinsAndTheServersChannels() {
        val name = "tab" + System.nanoTime()
        MemberTestSupport.signIn(app, name)
        val (_, binding) = openMemberTab()
        // The channel rows and the coin text come from separate requests, so the test waits for
        // both.
        MemberTestSupport.waitFor { rows(binding).any { it.type == 7 } && binding.sanlihCoin.text.isNotEmpty() }
        assertEquals(MemberTestSupport.memberInfo(app)!!.getObject!!.userName, binding.memberName.text.toString())
        assertTrue(binding.memberName.text.contains(name))
        // A new member starts with 100 coins on the server.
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
        // Signed out, there is no log-out row, and the name field shows the login label and opens
        // sign-in when tapped.
        assertFalse(rows(binding).any { it.type == 10 })
        shadowOf(app).clearNextStartedActivities()
        binding.memberName.performClick()
        assertEquals(InvokeLoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun channelHeader_aTapListsTheChannelsBelowIt() {
        val (_, binding) = openMemberTab()
        MemberTestSupport.waitFor { rows(binding).any { it.type == 7 } }
        val channels = rows(binding).first { it.type == 7 }.item as List<*>
        // The channel list starts collapsed, with no child views.
        assertEquals(0, row(binding, 7).findViewById<RecyclerView>(R.id.recyclerView).childCount)
        // A tap on the header's title area expands the list, after which the child count equals
        // the number of channels.
        row(binding, 6).findViewById<View>(R.id.titleLayout).performClick()
        MemberTestSupport.idle()
        assertEquals(channels.size, row(binding, 7).findViewById<RecyclerView>(R.id.recyclerView).childCount)
    }

    @Test
    fun logoutRow_signsTheMemberOutAndGoesHome() {
        MemberTestSupport.signIn(app, "leaver" + System.nanoTime())
        val (_, binding) = openMemberTab()
        MemberTestSupport.waitFor { rows(binding).any { it.type == 10 } }
        // Waits past IntentUtil's 200 ms double-tap window left by sign-in, so the logout's start
        // of HomeActivity is recorded.
        Thread.sleep(250)
        shadowOf(app).clearNextStartedActivities()
        row(binding, 10).performClick()
        MemberTestSupport.idle()
        assertTrue(MemberTestSupport.memberToken(app)?.Token.isNullOrEmpty())
        assertNull(MemberTestSupport.memberInfo(app))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The same binding is checked, so the tab must update its name in place after logout.
        assertEquals(app.getString(R.string.button_log_in_or_register), binding.memberName.text.toString())
    }

    @Test
    fun settings_fontRowNamesTheStoredSize() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The adapter is built directly and given only the type 3 models, so position 0 is the
        // font row.
        val adapter = SettingAdapter(activity).apply { mContext = activity }
        adapter.mSettingModel.addAll(SettingModel.parse(activity).filter { it.type == 3 })
        // A viewType of 3 yields the font holder; the FrameLayout serves only as the parent for
        // inflation.
        val holder = adapter.createViewHolder(FrameLayout(activity), 3) as SettingAdapter.FontSettingLayoutViewHolder
        // FontSizeUtil and the font size screen: 0 the smallest, 3 the largest
        for ((size, label) in listOf(0 to R.string.setting_font_small, 3 to R.string.setting_font_very_big)) {
            app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putInt("PREF_FontSize", size).commit()
            adapter.bindViewHolder(holder, 0)
            assertEquals(app.getString(label), holder.binding.userFontSetting.text.toString())
        }
    }

    @Test
    fun settings_layoutRowSavesTheChoice_andAutoPlaySettingsSaveTheNetworkOption() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val adapter = SettingAdapter(activity).apply { mContext = activity }
        // Only the layout model is added, and a viewType of 4 yields its holder.
        adapter.mSettingModel.addAll(SettingModel.parse(activity).filter { it.id == "layout" })
        val parent = FrameLayout(activity)
        val holder = adapter.createViewHolder(parent, 4)
        adapter.bindViewHolder(holder, 0)
        val big = (holder as SettingAdapter.ChangeLayoutLayoutViewHolder).binding.layoutBig
        big.performClick()
        // Clicking the big option stores its tag as an Int under "PREF_Laouyt" and sends a
        // "Layout_Change" broadcast.
        assertEquals(big.tag.toString().toInt(),
            app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("PREF_Laouyt", 0))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "Layout_Change" })

        val settings = Robolectric.buildActivity(VideoSettingsActivity::class.java).setup().get()
        settings.binding.radioWifiOnly.performClick()
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the check.
        assertTrue(app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getBoolean("autoplay_wifi_only", false))
        settings.binding.radioWifiAndMobile.performClick()
        assertFalse(app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getBoolean("autoplay_wifi_only", true))
    }

    @Test
    fun partnerCode_aWrongCodeIsRefused_theRightOneShowsTheTabAgainWithTheDevicePushRow() {
        val (tab, binding) = openMemberTab()
        // Row 12 is shown and row 11 is absent until a code is accepted.
        MemberTestSupport.waitFor { rows(binding).any { it.type == 12 } }
        assertFalse(rows(binding).any { it.type == 11 })
        // A long press on row 12 opens the partner code dialog.
        row(binding, 12).performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<TextInputEditText>(R.id.partnerEditTextInput)
        input.setText("TenMix")
        dialog.findViewById<Button>(R.id.secondButton).performClick()
        MemberTestSupport.idle()
        // A wrong code shows this toast, leaves the dialog open and stores nothing under
        // cooperation_code.
        assertEquals("輸入錯誤", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals("", app.getSharedPreferences("partner_data_name", Context.MODE_PRIVATE).getString("cooperation_code", ""))

        input.setText("TenMax")
        // The activity is taken before the click because accepting the code replaces the tab.
        val home = tab.requireActivity()
        dialog.findViewById<Button>(R.id.secondButton).performClick()
        MemberTestSupport.idle()
        // The right code shows this toast, closes the dialog, and leaves a new
        // MemberCenterFragment instance that gains row 11.
        assertEquals("輸入成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        val (again, shown) = shownTab(home)
        assertTrue(again !== tab)
        MemberTestSupport.waitFor { rows(shown).any { it.type == 11 } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatar_thePickedPhotosCropIsUploadedAndTheMemberInfoReloads() {
        MemberTestSupport.signIn(app, "face" + System.nanoTime())
        val (tab, binding) = openMemberTab()
        MemberTestSupport.waitFor { rows(binding).any { it.type == 7 } && MemberTestSupport.memberInfo(app) != null }
        // A newly registered member has no picture.
        assertEquals("", MemberTestSupport.memberInfo(app)!!.getObject!!.fbPicture.orEmpty())
        val home = tab.requireActivity()
        binding.memberIcon.performClick()
        // Tapping the avatar starts CropPicBaseActivity for a result from the home activity.
        val start = shadowOf(home).nextStartedActivityForResult
        assertEquals(CropPicBaseActivity::class.java.name, start.intent.component?.className)

        // the crop screen opens on its photo source dialog; the member picks a photo
        val crop = Robolectric.buildActivity(CropPicBaseActivity::class.java, start.intent).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery_item).performClick()
        val picker = shadowOf(crop).nextStartedActivityForResult
        val photo = File(app.cacheDir, "picked.jpg")
        // Writes a 48×48 JPEG into cacheDir and returns its file URI as the gallery picker's
        // result.
        photo.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(crop).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // uCrop's 1:1 screen (the stand-in hands back the picked photo as the crop)
        val cropping = shadowOf(crop).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, cropping.requestCode)
        // UCropActivity is only created, and its stored result is handed back to the crop screen
        // as the crop result.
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
        // The stored bytes must decode to a bitmap, not just begin like a JPEG.
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.size))
        // the bottom bar's member item shows the new avatar
        val memberItem = (tab.requireActivity() as HomeActivity).binding.bottomNavHomeBottomBar.menu.findItem(R.id.item_member)
        // The bottom bar item's icon becomes a BitmapDrawable once the new avatar is loaded.
        MemberTestSupport.waitFor { memberItem.icon is android.graphics.drawable.BitmapDrawable }
    }
}
