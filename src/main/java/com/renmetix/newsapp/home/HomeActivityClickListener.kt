/*
 * Routes clicks from many screens through one OnClickListener. The constructor's classId picks a
 * branch, and that branch casts the untyped first and second arguments to the objects it needs.
 * These are usually a view holder and its adapter, or a dialog and its activity. Most list
 * branches read the holder's bindingAdapterPosition, look up the row's model in the adapter, log
 * events through GAManager, then navigate with IntentUtil. A few branches build UI directly (a
 * date picker, a follow-us dialog, a feedback email chooser), and four ids hand off to private
 * helpers. No state is kept here between clicks; it lives in adapters, activities, preferences and
 * PhotoContentActivity's static listener.
 */
package com.renmetix.newsapp.home

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.UserMessagingPlatform
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.basicSetting.WelcomePage
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.memberActive.MemberActive
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.been.photo.PhotoProject
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel as PicListModel
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.broke.BrokeInfoActivity
import com.renmetix.newsapp.broke.adapter.BrokeTypeAdapter
import com.renmetix.newsapp.custom.adapter.BannerAdapter
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.custom.dialog.DatePickerDialog
import com.renmetix.newsapp.custom.dialog.LeaveDialog
import com.renmetix.newsapp.databinding.DialogDatePickerBinding
import com.renmetix.newsapp.databinding.DialogTrackUsBinding
import com.renmetix.newsapp.databinding.ItemMemberFcmTokenBinding
import com.renmetix.newsapp.event.activity.EventActivity
import com.renmetix.newsapp.event.activity.EventListActivity
import com.renmetix.newsapp.event.adapter.AnswerReplyAdapter
import com.renmetix.newsapp.event.adapter.DatePickerSelectListener
import com.renmetix.newsapp.event.adapter.GenderSelectListener
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.newsapp.member.activity.VideoSettingsActivity
import com.renmetix.newsapp.member.adapter.ComplyListener
import com.renmetix.newsapp.member.adapter.FirstMemberOptionAdapter
import com.renmetix.newsapp.member.adapter.GenderAdapter
import com.renmetix.newsapp.member.adapter.MemberCenterAdapter
import com.renmetix.newsapp.member.adapter.MemberCenterPlanAdapter
import com.renmetix.newsapp.member.adapter.MemberChannelAdapter
import com.renmetix.newsapp.member.adapter.SettingAdapter
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.news.adapter.PhotoCarouselAdapter
import com.renmetix.newsapp.news.adapter.ProjectCarouselAdapter
import com.renmetix.newsapp.news.adapter.TabProjectListAdapter
import com.renmetix.newsapp.news.adapter.VideoCarouselAdapter
import com.renmetix.newsapp.news.adapter.WidgetCarouselAdapter
import com.renmetix.newsapp.news.list.NewsListAdapter
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailAdapter
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.photo_series.list.PhotoSeriesListAdapter
import com.renmetix.newsapp.programme.content.ProgrammeContentAdapter
import com.renmetix.newsapp.search.SearchActivity
import com.renmetix.newsapp.setting.SettingModel
import com.renmetix.newsapp.utils.ADUtilRunnable
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TutorialsUtil
import com.renmetix.newsapp.utils.WaterMarkClickListener
import com.renmetix.newsapp.webview.WebViewActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Click listener shared by several screens; classId selects the handler:
 * 0: leaveDialog
 * 1: brokeInfoConfirm
 * 2: itemBroke
 * 3: overAllInfoBanner
 * 4: leaveEventDialog
 * 5: leaveEventListDialog
 * 6: replyDatePicker
 * 7: adImg
 * 8: memberOption
 * 9: genderSelect
 * 10: fcmToken
 * 11: logoutBtn
 * 12: memberTitle
 * 13: banner
 * 14: memberChannel
 * 15: arrowLayout
 * 16: defaultLayout
 * 17: photoItem
 * 18: projectCarouselItem
 * 19: projectListItem
 * 20: videoItem
 * 21: weather
 * 22: stock
 * 23: recommend
 * 24: secondLive
 * 25: secondVideo
 * 26: newsImage
 * 27: hotTag
 * 28: photoList
 * 29: videoReView
 */
class HomeActivityClickListener(val classId: Int, val first: Any, val second: Any) : View.OnClickListener {
    /**
     * Each branch trusts the caller to have paired classId with the right first/second types. A
     * mismatched pair is not detected at construction; it throws ClassCastException only when the
     * view is tapped.
     */
    override fun onClick(v: View?) {
        // The else branch catches every classId not listed, not just 29. Any out-of-range id
        // therefore ends up casting first to ProgrammeContentAdapter.
        when(classId){
            0 -> {
                var dialog = first as LeaveDialog
                var activity = second as HomeActivity
                // The event is logged before the dialog is dismissed, so the confirmation is
                // recorded even if the following steps fail.
                GAManager.logEvent("leave_popup", hashMapOf(
                    Pair("動作", "確定離開")
                ))
                dialog.dismiss()
                // Posting to the main looper defers ADUtilRunnable until after this click callback
                // and the dismiss have finished, rather than running it inside the click.
                Handler(Looper.getMainLooper()).post(ADUtilRunnable(activity, 5))
            }
            1 -> {
                var activity = first as BrokeInfoActivity
                @Suppress("UNCHECKED_CAST")
                var sharedPreferenceUtil = second as SharedPreferenceUtil<Boolean>
                // The dialog is dismissed before the preference write and restart, so it is not
                // left attached to an activity that is being cleared.
                activity.dismissDialog()
                var mFirstInto: Boolean by sharedPreferenceUtil
                // Assigning the local delegated property calls the SharedPreferenceUtil setter, so
                // this line is a preference write, not just a local assignment.
                mFirstInto = true
                // FLAG_ACTIVITY_CLEAR_TOP is passed so that an existing HomeActivity in the stack
                // is brought back instead of another being stacked on top.
                IntentUtil().startIntent(HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            2 -> {
                var adapter = second as BrokeTypeAdapter
                val holder = first as BrokeTypeAdapter.BrokeTypeViewHolder
                // mDisclosedItems behaves like a single-choice group: every item is unchecked,
                // then only the tapped one is checked.
                val disclosedItem = adapter.mDisclosedItems
                val pos = holder.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the holder is unbound or an update
                // is pending. Indexing with it would throw, so the tap is ignored then.
                if (pos != RecyclerView.NO_POSITION){
                    val item = disclosedItem[pos]
                    disclosedItem.forEach {
                        it.isChecked = false
                    }
                    item.isChecked = true
                    // The adapter's listener receives the item after its isChecked flag is already
                    // true, so it sees the new selection.
                    adapter.mOnClickListener.onClick(item)
                    // A full refresh is used because the previously checked row, whichever it was,
                    // also has to redraw unchecked.
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                val adapter = second as BannerAdapter
                val holder = first as BannerAdapter.BannerViewHolder
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    // The cast assumes every entry of overAllInfoModels is an OverAllInfoModel;
                    // another type at that position throws.
                    val data = adapter.overAllInfoModels[pos] as OverAllInfoModel
                    GAManager.logEvent("推廣點擊", hashMapOf(
                        Pair("content_type", "banner"),
                        Pair("content_id", data.title)
                    ))
                    // A banner without a url is still logged as a click but opens nothing.
                    if (data.url != null)IntentUtil().startUrl(data.url!!)
                }
            }
            4 -> {
                val dialog = first as CustomAlertDialog
                val activity = second as EventActivity
                // Both event-screen branches dismiss the dialog before finishing the activity, so
                // the dialog is not left attached to a finishing window.
                dialog.dismiss()
                activity.finish()
            }
            5 -> {
                val dialog = first as CustomAlertDialog
                val activity = second as EventListActivity
                dialog.dismiss()
                activity.finish()
            }
            6 -> {
                val adapter = first as AnswerReplyAdapter
                val holder = second as AnswerReplyAdapter.EventReplyContentViewHolder
                // The non-null assertion throws if the adapter's mContext was never set or has
                // been cleared.
                val mContext = adapter.mContext!!
                // The row's current text is read so the picker can open on the previously chosen
                // date instead of today.
                val dateText = holder.contactViewBinding.input.text.toString()
                // The listener wraps the row's holder; the picked date is handed back through
                // dialog.mOnDateSelect, not through the confirm button.
                val listener = DatePickerSelectListener(holder)
                val dialog = DatePickerDialog(mContext)
                val binding = DialogDatePickerBinding.inflate(dialog.layoutInflater)
                dialog.binding = binding
                dialog.mOnDateSelect = listener
                dialog.setContentView(binding.root)
                // The transparent window background lets only the inflated layout's own drawing
                // show behind the picker.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window!!.attributes)
                // The non-null assertion on PhoneSizeUtil.getInstance throws if it returns null.
                val widthLp = PhoneSizeUtil.getInstance(mContext)!!.phoneWidth
                val heightLp = ViewGroup.LayoutParams.WRAP_CONTENT
                // The dialog is sized to 90% of the phone width, truncated to an int; a 1080 px
                // width gives 972 px. The height wraps its content.
                layoutParams.width = (widthLp * 0.9).toInt()
                layoutParams.height = heightLp
                dialog.window!!.attributes = layoutParams
                val calendar: Calendar = Calendar.getInstance()
                // The picker starts on today with no change listener; selections are read
                // elsewhere.
                binding.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE), null)
                // maxDate is set to the current moment, so future dates cannot be chosen.
                binding.datePicker.maxDate = calendar.time.time
                // Existing text must match "yyyy / MM / dd", with spaces around each slash. If
                // parsing fails, the stack trace is printed and the picker stays on today.
                if (!TextUtils.isEmpty(dateText)){
                    val sdf  = SimpleDateFormat("yyyy / MM / dd", Locale.TAIWAN)
                    try {
                        // The calendar is reused: after parsing, it holds the old date, and that
                        // date is fed to updateDate.
                        calendar.time = sdf.parse(dateText)!!
                        binding.datePicker.updateDate(calendar.get(Calendar.YEAR),calendar.get(
                            Calendar.MONTH),calendar.get(Calendar.DATE))
                    }catch (e: ParseException){
                        e.printStackTrace()
                    }
                }
                // Confirm only closes the dialog; it does not itself read or store the chosen
                // date.
                binding.confirm.setOnClickListener {
                    dialog.dismiss()
                }
                // Recolour the selection divider of each NumberPicker inside the DatePicker
                val linearLayout = binding.datePicker.getChildAt(0) as LinearLayout
                // This walks the DatePicker's internal view tree and expects its first child to be
                // a LinearLayout whose first child holds only NumberPickers. Any other child type
                // here throws ClassCastException.
                val llLayout = linearLayout.getChildAt(0) as LinearLayout
                for (j in 0 until llLayout.childCount) {
                    var numberPicker: NumberPicker = llLayout.getChildAt(j) as NumberPicker
                    // The selection divider is a private field, so it is located by name through
                    // reflection on NumberPicker's declared fields.
                    var pickerFields = NumberPicker::class.java.declaredFields
                    for (pf in pickerFields) {
                        if (pf.name == "mSelectionDivider"){
                            // Making the field accessible is required before set; otherwise
                            // IllegalAccessException is thrown and caught below.
                            pf.isAccessible = true
                            try {
                                val colorLine = NewsApplication.getInstance().getColor(android.R.color.black)
                                val colorDrawable = ColorDrawable(colorLine)
                                // The divider drawable is replaced with a plain black
                                // ColorDrawable. Failures are printed and skipped, leaving that
                                // picker's default divider.
                                pf.set(numberPicker, colorDrawable)
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: Resources.NotFoundException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                            // Scanning stops at the first matching field, so each NumberPicker is
                            // updated at most once.
                            break
                        }
                    }
                }
                // The dialog is shown only after sizing, date setup and divider recolouring, so it
                // never appears in its default state.
                dialog.show()
            }
            7 -> {
                val activity = first as LaunchActivity
                val page = second as WelcomePage
                // adImgClick is set before opening the URL so the launch screen can tell an ad tap
                // apart from a normal timeout.
                activity.adImgClick = true
                IntentUtil().startUrl(page.url)
                // The launch countdown is cancelled so its timer cannot fire after the ad has been
                // opened.
                if (activity.countDownTimer != null)activity.countDownTimer!!.cancel()
            }
            8 -> {
                val holder = first as FirstMemberOptionAdapter.MemberOptionItemViewHolder
                val adapter = second as FirstMemberOptionAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    val memberOptionModel = adapter.optionModels[pos]
                    GAManager.logEvent("member", hashMapOf(
                        Pair("category", memberOptionModel.title)
                    ))
                    // The option's id, not its position, selects the member page to open.
                    OTTExchangeCompl.startGoToCertainMemberPage(adapter.mContext, memberOptionModel.id)
                }
            }
            9 -> {
                val holder = first as GenderAdapter.BrokeTypeViewHolder
                val adapter = second as GenderAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    // This local v shadows the clicked View parameter; within this branch it is
                    // the display text of the tapped row.
                    val v = adapter.data[pos]
                    (adapter.mGenderSelect as? GenderSelectListener)?.let {
                        // The row position maps to the stored answer tag: position 0 gives "1", 1
                        // gives "2", 2 gives "0", and any other position gives an empty string.
                        var answerTag = when(pos){
                            0 -> "1"
                            1 -> "2"
                            2 -> "0"
                            else -> ""
                        }
                        val replyModel = it.holder
                        val contactViewBinding = replyModel.contactViewBinding
                        // The reply row is written only while it is still bound. If it was
                        // recycled, even the dialog stays open.
                        if (replyModel.bindingAdapterPosition != RecyclerView.NO_POSITION){
                            // The tag is stored in three places: the text watcher's contact info,
                            // title.tag set to true, and input.tag holding the code. The input's
                            // text gets the readable label.
                            it.eventContentModel.mTextWatcher?.eventContactInfo?.answer_tag = answerTag
                            contactViewBinding.title.tag = true
                            contactViewBinding.input.tag = answerTag
                            contactViewBinding.input.setText(v)
                            it.dialog.dismiss()
                        }
                    }
                }
            }
            10 -> {
                val binding = first as ItemMemberFcmTokenBinding
                val adapter = second as MemberCenterAdapter
                // The token is copied from the text the row currently shows, with the clip
                // labelled "FCM token".
                val fcmToken = binding.fcmTokenTextView.text.toString()
                val clipboard =
                    adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("FCM token", fcmToken)
                clipboard.setPrimaryClip(clip)
            }
            11 -> {
                val adapter = first as MemberCenterAdapter
                @Suppress("UNCHECKED_CAST")
                val mSharedPreferenceUtil = second as SharedPreferenceUtil<Boolean>
                // The back-key flag is written to preferences before logout starts.
                var mIsBackKeyPressed: Boolean by mSharedPreferenceUtil
                mIsBackKeyPressed = true
                IntentUtil().logout()
                // The adapter's logout callback runs after IntentUtil().logout() returns. If the
                // callback is null, it is skipped.
                adapter.onLogoutClickListener?.invoke()
            }
            12 -> {
                val adapter = first as MemberCenterAdapter
                val holder = second as MemberCenterAdapter.MemberTitleViewHolder
                // v holds the old expand value, and the arrow is chosen from it. When the list was
                // expanded (v true), it now collapses and shows arrow_down_w; otherwise
                // arrow_up_w.
                val v = adapter.expand
                adapter.expand = !v
                holder.titleViewBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    adapter.context?.getDrawable(if (v)R.drawable.arrow_down_w else R.drawable.arrow_up_w),
                null
                )
                // A full refresh lets the adapter show or hide the rows that depend on expand.
                adapter.notifyDataSetChanged()
            }
            13 -> {
                val holder = first as MemberCenterPlanAdapter.BannerViewPagerAdapter
                val adapter = second as MemberCenterPlanAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    // The cast assumes the plan adapter's data holds MemberActive models at that
                    // position.
                    val model = adapter.data[pos] as MemberActive
                    GAManager.logEvent("推廣點擊", hashMapOf(
                        Pair("content_type", "activity_plan"),
                        Pair("content_id", model.title)
                    ))
                    IntentUtil().startUrl(model.url)
                    // The adapter's callback receives the holder and the plan title after the URL
                    // has been requested.
                    adapter.onClickListener.clickListener.invoke(holder, model.title)
                }
            }
            14 -> {
                val holder = first as MemberChannelAdapter.MemberChannelViewHolder
                val adapter = second as MemberChannelAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    // Channel clicks open the model's url with no analytics event, unlike the plan
                    // banner branch.
                    val model = adapter.data[pos] as MemberActive
                    IntentUtil().startUrl(model.url)
                }
            }
            15 -> {
                val holder = first as SettingAdapter.ArrowLayoutViewHolder
                val adapter = second as SettingAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    val model = adapter.mSettingModel[pos]
                    // Only the three listed setting ids act on this row type; any other id is
                    // silently ignored.
                    when(model.id){
                        "privacy"->{
                            // WebViewActivity receives the page address under the "url" bundle
                            // key.
                            val bundle = Bundle()
                            bundle.putString("url", "https://acts.site.example/event/app/privacypolicy.html")
                            IntentUtil().startIntent(WebViewActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
                        }
                        "service" -> {
                            val bundle = Bundle()
                            bundle.putString("url", "https://acts.site.example/event/app/termsofservices.html")
                            IntentUtil().startIntent(WebViewActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
                        }
                        "auto_play" -> IntentUtil().startIntent(VideoSettingsActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            }
            16 -> {
                val model = first as SettingModel
                val adapter = second as SettingAdapter
                when(model.id){
                    "track_us" -> {
                        // Any earlier follow-us dialog is dismissed before the field is replaced,
                        // so a dialog is not left showing without a reference.
                        adapter.findUsDialog?.dismiss()
                        adapter.findUsDialog = AlertDialog.Builder(adapter.mContext, R.style.Theme_Dialog_Left).create()
                        val dialogBinding = DialogTrackUsBinding.inflate(LayoutInflater.from(adapter.mContext))
                        dialogBinding.let {binding ->
                            adapter.findUsDialog?.setView(binding.root, 0, 0 ,0, 0)
                            // Each icon gets a WaterMarkClickListener built with the class id
                            // passed here. The id, not the view name, decides what the listener
                            // does.
                            binding.facebookImg.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_FB))
                            binding.youtubeImg.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_YOUTUBE))
                            binding.instagramImg.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_LINE))
                            binding.webImg.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_TWITTER))
                            binding.cancel.setOnClickListener { adapter.findUsDialog?.dismiss() }
                            // A screen_view event is logged for the popup just before it is shown.
                            GAManager.logEvent("screen_view", hashMapOf(
                                Pair("screen_class", "彈出視窗"),
                                Pair("screen_name", "追蹤我們｜popup")
                            ))
                            adapter.findUsDialog?.show()
                        }
                    }
                    "about_us" -> {
                        // The member info is read through a SharedPreferenceUtil delegate, with an
                        // empty GetUserInfoUrlResponse as the default. userName can still come out
                        // null and is formatted as such.
                        val userinfo: GetUserInfoUrlResponse? by SharedPreferenceUtil(
                            adapter.mContext!!,
                            "member",
                            "member_info",
                            GetUserInfoUrlResponse(),
                            GetUserInfoUrlResponse::class.java
                        )
                        // A yyyyMMddHHmmss timestamp, such as 14 digits for the current time, is
                        // placed in the subject through the email_subject format.
                        val timeStamp: String =
                            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that
                        // handle mailto links.
                        var intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                        intent.putExtra(Intent.EXTRA_SUBJECT,String.format(
                            adapter.mContext!!.getString(R.string.email_subject),
                            timeStamp
                        ))
                        // The arguments must stay in the order the email_content resource's
                        // placeholders expect: OS release, SDK level, user name, then manufacturer
                        // and model joined by a comma.
                        intent.putExtra(
                            Intent.EXTRA_TEXT, String.format(
                                adapter.mContext!!.getString(R.string.email_content),
                                Build.VERSION.RELEASE.toString(),
                                Build.VERSION.SDK_INT.toString(),
                                userinfo?.getObject?.userName,
                                Build.MANUFACTURER + "," + Build.MODEL
                            )
                        )
                        // When no app can handle the chooser's intent, ActivityNotFoundException
                        // is caught and a long toast is shown instead.
                        try {
                            adapter.mContext!!.startActivity(
                                Intent.createChooser(
                                    intent,
                                    "請選擇郵件軟體"
                                )
                            )
                        } catch (exception: ActivityNotFoundException) {
                            Toast.makeText(adapter.mContext, "請確認並設定好郵件收發軟體", Toast.LENGTH_LONG).show()
                        }
                    }
                    "share" -> IntentUtil().share("","")
                    "tutorial" -> TutorialsUtil(adapter.mContext ?: return, "startUp").show()
                    "score" -> IntentUtil().startIntent("https://play.google.com/store/apps/details?id=com.renmetix.newsapp")
                    "ad_privacy_management" -> {
                        // The privacy options form is shown on the adapter's activity, and
                        // ComplyListener receives the form's result.
                        val activity: Activity = adapter.activity
                        val complyListener = ComplyListener(adapter)
                        UserMessagingPlatform.showPrivacyOptionsForm(
                                activity,
                                complyListener
                            )
                    }
                }
            }
            17 -> {
                val holder = first as PhotoCarouselAdapter.PhotoCarouselViewHolder
                val adapter = second as PhotoCarouselAdapter
                val photoCarouselModels = adapter.photoCarouselModels
                // The binding is captured before the position check because the empty-url dialog
                // below uses its context.
                val pos = holder.bindingAdapterPosition
                val binding = holder.binding
                if (pos != RecyclerView.NO_POSITION){
                    val newsCategoryName = adapter.newsCategoryName
                    val openPage = adapter.openPage
                    val newsDetailFragment = adapter.newsDetailFragment
                    // The extra size check guards against a position that is valid for the holder
                    // but beyond a list that has since shrunk.
                    if (pos < photoCarouselModels.size) {
                        val model = photoCarouselModels[pos]
                        GAManager.logEvent("main_picture", hashMapOf(Pair("article_title", model.projectTitle)))
                        // The newsDetailFragment fields go through toString() on nullable values,
                        // so on a page without a detail fragment they are logged as the text
                        // "null".
                        GAManager.logEvent("article_picture", hashMapOf(
                            Pair("newid",newsDetailFragment?.newsId.toString()),
                            Pair("article_title",newsDetailFragment?.shareNewsTitle.toString()),
                            Pair("author",newsDetailFragment?.author.toString()),
                            Pair("category",newsDetailFragment?.category.toString()),
                            Pair("article_date",newsDetailFragment?.articleDate.toString()),
                            Pair("next_article_title",model.projectTitle.toString())
                        ))
                        // openPage chooses the content_type prefix: "news" gives
                        // "新聞_<category>_圖輯", "newsDetail" gives "新聞內頁_<category>_圖輯". Any other
                        // page logs nothing extra here.
                        if (openPage == "news"){
                            GAManager.logEvent("首頁動作", hashMapOf(Pair("動作", "圖輯")))
                            if (newsCategoryName != null){
                                model.url?.let {
                                    GAManager.logEvent("select_content", hashMapOf(
                                        Pair("content_type", "新聞_$newsCategoryName"+"_圖輯"),
                                        Pair("item_id", it)
                                    ))
                                }
                            }
                        }else if (openPage == "newsDetail"){
                            GAManager.logEvent("內頁動作", hashMapOf(Pair("動作", "圖輯")))
                            if (newsCategoryName != null){
                                model.url?.let {
                                    GAManager.logEvent("select_content", hashMapOf(
                                        Pair("content_type", "新聞內頁_$newsCategoryName"+"_圖輯"),
                                        Pair("item_id", it)
                                    ))
                                }
                            }
                        }
                        // The url has three outcomes: null does nothing, empty shows a no-link
                        // title-only dialog, and non-empty opens it.
                        val url = model.url
                        if (url != null) {
                            if (url.isNotEmpty()) {
                                IntentUtil().startUrl(url)
                                // The adapter's dialog callback is stored in a static field on
                                // PhotoContentActivity. Every later photo click overwrites it,
                                // including onPhotoSeriesClick below.
                                PhotoContentActivity.onShowDialogListener = adapter.onShowDialog
                            }else {
                                AlertDialog.Builder(binding.root.context).apply {
                                    val title = TextView(binding.root.context).apply {
                                        text = context.resources.getString(R.string.no_article_link)
                                        // Padding is given in raw pixels, while the text size
                                        // below is in dp.
                                        setPadding(16, 30, 16, 30)
                                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                                        gravity = Gravity.CENTER
                                    }
                                    setCustomTitle(title)
                                }.create().apply {
                                    show()
                                }
                            }
                        }
                    }
                }
            }
            18 -> {
                val holder = first as ProjectCarouselAdapter.ProjectCarouselViewHolder
                val adapter = second as ProjectCarouselAdapter
                val projectCarouselModels = adapter.projectCarouselModels
                val pos = holder.bindingAdapterPosition
                // Both the unbound check and the bounds check must pass before the list is
                // indexed.
                if (pos != RecyclerView.NO_POSITION && pos < projectCarouselModels.size){
                    val model = projectCarouselModels[pos]
                    GAManager.logEvent("main_mainnews", hashMapOf(
                        Pair("article_title",model.name),
                        Pair("image","yes"),
                    ))
                    GAManager.logEvent(adapter.page, hashMapOf(
                        Pair("動作","專題推薦")
                    ))
                    // Inside apply, this is the category name, so nothing is logged when the
                    // adapter has no category.
                    adapter.newsCategoryName?.apply {
                        // With category "X", openPage "news" yields "新聞_X_專題" and "newsDetail"
                        // yields "新聞內頁_X_專題". Any other page gives null and skips the
                        // select_content event.
                        val value = if (adapter.openPage == "news"){
                            "新聞_$this"+"_專題"
                        }else if (adapter.openPage == "newsDetail"){
                            "新聞內頁_$this"+"_專題"
                        }else null
                        value?.let {
                            GAManager.logEvent("select_content", hashMapOf(
                                Pair("content_type", value),
                                Pair("item_id", model.url)
                            ))
                        }
                    }
                    // Assigned-page projects go to intentToChrome, and only when url is non-null.
                    // Other projects pass url to startUrl as is.
                    if (model.isAssignPage){
                        val util = IntentUtil()
                        model.url?.let { util.intentToChrome(null, "", it) }
                    }else{
                        IntentUtil().startUrl(model.url)
                    }
                }
            }
            19 -> {
                val holder = first as TabProjectListAdapter.ProjectListViewHolder
                val adapter = second as TabProjectListAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    val tabProjectNewsModel = adapter.tabProjectNewsModel
                    val page = adapter.page
                    val newsDetailFragment = adapter.newsDetailFragment
                    // The position is checked against projectNews, which can be shorter than the
                    // position reported for the holder.
                    if (pos < tabProjectNewsModel.projectNews.size){
                        var model = tabProjectNewsModel.projectNews[pos]
                        val newsId = newsDetailFragment?.newsId
                        // article_topic is logged only on a detail page whose newsId is neither
                        // null, empty nor blank.
                        if (newsDetailFragment != null && !newsId.isNullOrEmpty() && newsId.isNotBlank()){
                            GAManager.logEvent("article_topic", hashMapOf(
                                Pair("newid",newsDetailFragment.newsId.toString()),
                                Pair("article_title",newsDetailFragment.shareNewsTitle.toString()),
                                Pair("author",newsDetailFragment.author.toString()),
                                Pair("category",newsDetailFragment.category.toString()),
                                Pair("article_date",newsDetailFragment.articleDate.toString()),
                                Pair("next_article_title",model.newSlug)
                            ))
                        }
                        GAManager.logEvent("topic_article", hashMapOf(Pair("article_title", model.newSlug)))
                        // The select_content logging and the navigation below happen only when
                        // newsToolbarTitle is non-null; otherwise the tap ends after the
                        // topic_article event.
                        if (adapter.newsToolbarTitle != null){
                            // When the model has no pageGroupName, the first project item's
                            // pageGroupName is used. An empty list gives "".
                            val pageName = model.pageGroupName ?: if (tabProjectNewsModel.projectNews.isNotEmpty())
                                tabProjectNewsModel.projectNews[0].pageGroupName else ""
                            // For example, toolbar title "T" and page group "G" on openPage
                            // "topic" give "專題_T_專題新聞_G". An unknown openPage gives null, so
                            // select_content is skipped.
                            val value = if (adapter.openPage == "news"){
                                "新聞_${adapter.newsToolbarTitle}"+"_專題新聞_$pageName"
                            }else if (adapter.openPage == "newsDetail"){
                                "新聞內頁_${adapter.newsToolbarTitle}"+"_專題新聞_$pageName"
                            }else if (adapter.openPage == "topic"){
                                "專題_${adapter.newsToolbarTitle}"+"_專題新聞_$pageName"
                            }else null
                            GAManager.logEvent("main_mainnews", hashMapOf(
                                Pair("article_title",model.newSlug),
                                Pair("image","no")
                            ))
                            value?.let {
                                GAManager.logEvent("select_content", hashMapOf(
                                    Pair("content_type", it),
                                    Pair("item_id", model.url)
                                ))
                            }
                            // On the topic page, the event carries the tab, project name and slug,
                            // and is skipped if tabName is null. Other pages log a fixed "專題推薦"
                            // action.
                            if (page == "專題頁"){
                                adapter.tabName?.let {
                                    GAManager.logEvent(page, hashMapOf(
                                        Pair("content_type", it),
                                        Pair("content_id", tabProjectNewsModel.name),
                                        Pair("動作", model.newSlug)
                                    ))
                                }
                            }else {
                                GAManager.logEvent(page, hashMapOf(Pair("動作", "專題推薦")))
                            }
                            // The ids of all items in the project, in list order, are passed along
                            // with the url.
                            val newsIds = arrayListOf<Int>()
                            tabProjectNewsModel.projectNews.forEach { newsIds.add(it.newsID) }
                            IntentUtil().startUrl(model.url, newsIds)
                        }
                    }
                }
            }
            20 -> {
                val holder = first as VideoCarouselAdapter.VideoCarouselViewHolder
                val adapter = second as VideoCarouselAdapter
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION){
                    val videoCarouselModels = adapter.videoCarouselModels
                    if (pos < videoCarouselModels.size){
                        val model = videoCarouselModels[pos]
                        // A video without a url is neither logged nor opened.
                        model.url?.let {
                            GAManager.logEvent("首頁動作", hashMapOf(Pair("動作", "影音")))
                            GAManager.logEvent("main_video", hashMapOf(Pair("article_title", model.videoText)))
                            if (adapter.newsCategoryName != null){
                                GAManager.logEvent("select_content", hashMapOf(
                                    Pair("content_type", "新聞_${adapter.newsCategoryName}"+"_影音"),
                                    Pair("item_id", it)
                                ))
                            }
                            // As with topics, every carousel item's newsID is passed in carousel
                            // order alongside the tapped url.
                            val newsIds = arrayListOf<Int>()
                            videoCarouselModels.forEach { newsIds.add(it.newsID) }
                            IntentUtil().startUrl(it, newsIds)
                        }
                    }
                }
            }
            21 -> {
                val holder = first as WidgetCarouselAdapter.WeatherViewHolder
                val widgetCarouselModels = (second as WidgetCarouselAdapter).widgetCarouselModels
                val pos = holder.bindingAdapterPosition
                // The weather, stock and recommend branches index the same widgetCarouselModels
                // list; only the holder type cast differs.
                if (pos != RecyclerView.NO_POSITION && pos < widgetCarouselModels.size){
                    val model = widgetCarouselModels[pos]
                    IntentUtil().startUrl(model.url)
                }
            }
            22 -> {
                val holder = first as WidgetCarouselAdapter.StockViewHolder
                val widgetCarouselModels = (second as WidgetCarouselAdapter).widgetCarouselModels
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < widgetCarouselModels.size){
                    val model = widgetCarouselModels[pos]
                    IntentUtil().startUrl(model.url)
                }
            }
            23 -> {
                val holder = first as WidgetCarouselAdapter.RecommendViewHolder
                val widgetCarouselModels = (second as WidgetCarouselAdapter).widgetCarouselModels
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < widgetCarouselModels.size){
                    val model = widgetCarouselModels[pos]
                    // Only the recommend widget logs a tap event before opening its url.
                    GAManager.logEvent("首頁動作", hashMapOf(Pair("動作", "工具列")))
                    IntentUtil().startUrl(model.url)
                }
            }
            24 -> {
                // classIds 24, 26, 27 and 28 delegate to private helpers, which cast first and
                // second themselves.
                onSecondLiveNewsClick(v)
            }
            25 -> {
                val adapter = first as NewsListAdapter
                val item = second as ViewItems.VideoNews
                // The video item is passed to the list adapter's own callback; no navigation
                // happens here.
                adapter.onClickListener.clickListener.invoke(item)
            }
            26 -> {
                onNewsImageClick(v)
            }
            27 -> {
                onHotTagClick(v)
            }
            28 -> {
                onPhotoSeriesClick(v)
            }
            else -> {
                // classId == 29
                val adapter = first as ProgrammeContentAdapter
                val item = second as ViewItems.ProgrammeVideoReView
                // shareNewsTitle goes through toString(), so a null title is logged as the text
                // "null".
                GAManager.logEvent("program_article_review", hashMapOf(
                    Pair("article_title", adapter.shareNewsTitle.toString()),
                    Pair("next_article_title", item.programmeVideoReView.captionText)
                ))
                GAManager.logEvent("select_content", hashMapOf(
                    Pair("content_type", "節目內頁_影音回顧"),
                    Pair("item_id", item.programmeVideoReView.url)
                ))
                val url = item.programmeVideoReView.url
                // The review's url is passed to startUrl unchecked, whether or not it is null.
                IntentUtil().startUrl(url)
            }
        }
    }

    /**
     * first is the item and second is the adapter, the reverse of most holder-based branches.
     * select_content uses liveVideoURL as item_id, but navigation opens secondLiveNews.url. A null
     * liveVideoURL skips only the logging.
     */
    private fun onSecondLiveNewsClick(view: View?) {
        val item = first as ViewItems.SecondLiveNews
        val adapter = second as NewsListAdapter
        GAManager.logEvent("首頁動作", hashMapOf(Pair("動作", "新聞")))
        val url = item.secondLiveNews.liveVideoURL
        if (url != null && adapter.newsCategoryName != null){
            GAManager.logEvent("select_content", hashMapOf(
                Pair("content_type", "新聞_${adapter.newsCategoryName}"+"_直播"),
                Pair("item_id", url)
            ))
        }
        IntentUtil().startUrl(item.secondLiveNews.url)
    }

    /**
     * Logs three events for the tapped tag, then opens SearchActivity with the tag text as
     * search_key_word. The detail fragment's values are passed unconverted, unlike the toString()
     * calls used elsewhere.
     */
    private fun onHotTagClick(view: View?) {
        val model = first as HotTagModel
        val adapter = second as NewsDetailAdapter
        GAManager.logEvent("內頁動作", hashMapOf(Pair("動作", "關鍵字")))
        GAManager.logEvent("文末關鍵字", hashMapOf(Pair("content_id", model.tagText)))
        GAManager.logEvent("article_seotag", hashMapOf(
            Pair("newid",adapter.newsDetailFragment.newsId),
            Pair("article_title",adapter.newsDetailFragment.shareNewsTitle),
            Pair("author",adapter.newsDetailFragment.author),
            Pair("category",adapter.newsDetailFragment.category),
            Pair("article_date",adapter.newsDetailFragment.articleDate),
            Pair("seo_tag",model.tagText)
        ))
        val bundle: Bundle = Bundle()
        bundle.putString("search_key_word", model.tagText)
        IntentUtil().startIntent(SearchActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
    }

    /**
     * Opens the photo viewer with every image in the article, starting at the tapped one. For an
     * article with three type-700 entries where the second is tapped, data holds three
     * PhotoProjects and current_page is the second entry's path.
     */
    private fun onNewsImageClick(view: View?) {
        val holder = first as NewsDetailAdapter.NewsContentImageViewHolder
        val adapter = second as NewsDetailAdapter
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION){
            // The tapped entry's item must be a String, or this cast throws.
            val imagePath = (adapter.cachedFormatList[pos] as BaseFormatModel).item as String
            val data = mutableListOf<Any>()
            // entries of type 700 hold image paths
            data.addAll(adapter.cachedFormatList.filter {
                (it as BaseFormatModel).type == 700
            })
            val photoProjects = arrayListOf<PhotoProject>()
            // mapNotNull drops type-700 entries whose item is not a String, so the gallery can be
            // shorter than the filtered list.
            data.mapNotNull {
                val url = (it as BaseFormatModel).item
                url as? String
            }.map {imgUrl->
                PhotoProject().apply {
                    fullImagePath = imgUrl
                }
            }.toCollection(photoProjects)
            val bundle = Bundle()
            // The ArrayList is passed as a Serializable extra under "data", which requires
            // PhotoProject to be serializable.
            bundle.putSerializable("data", photoProjects)
            bundle.putString("current_page", imagePath)
            bundle.putString("news_name", adapter.newsToolbarTitle.value)
            IntentUtil().startIntent(PhotoContentActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
        }
    }

    /**
     * Logs the series tap, adds category-tagged events when the adapter has a category, then opens
     * the series url.
     */
    private fun onPhotoSeriesClick(view: View?) {
        val item = first as PicListModel
        val adapter = second as PhotoSeriesListAdapter
        GAManager.logEvent("picture_article", hashMapOf(
            Pair("article_title", item.projectTitle)
        ))
        adapter.category?.let {
            GAManager.logEvent("圖輯頁", hashMapOf(
                Pair("content_type", it),
                Pair("content_id", item.projectTitle)
            ))
        }
        // The select_content type is "影音_<category>"; both category events are skipped when
        // category is null.
        adapter.category?.let { category ->
            GAManager.logEvent("select_content", hashMapOf(
                Pair("content_type", "影音_$category"),
                Pair("item_id", item.url)
            ))
        }
        IntentUtil().startUrl(item.url)
        // Like the photo carousel, this overwrites PhotoContentActivity's shared static listener
        // with this adapter's callback right after requesting the url.
        PhotoContentActivity.onShowDialogListener = adapter.onShowDialog
    }
}
