/*
 * Builds the member centre screen as one RecyclerView whose rows are chosen by the integer type of
 * each BaseFormatTypeModel in mBaseFormatTypeModels. The rows are titles, a swipeable plan
 * carousel with bottom tabs, settings and channel lists, a four-column option grid, an FCM token
 * line, a version row and a logout row. onCreateViewHolder maps each type to a binding and holder
 * class, and onBindViewHolder casts the holder back by the same type and fills it from the model's
 * untyped item, so each type's item must have the shape its branch casts to. The expand flag is
 * the only state shared across rows: the type 6 title toggles it and redraws everything, and the
 * type 7 channel row reads it. Two similar dialogs check a typed partner code against one fixed
 * string, and only the version row's dialog stores it and navigates.
 */
package com.renmetix.newsapp.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.DialogPartnerBinding
import com.renmetix.newsapp.databinding.ItemChannelViewBinding
import com.renmetix.newsapp.databinding.ItemMemberFcmTokenBinding
import com.renmetix.newsapp.databinding.ItemMemberOptionBinding
import com.renmetix.newsapp.databinding.ItemMemberPlanBinding
import com.renmetix.newsapp.databinding.ItemMemberTitleBinding
import com.renmetix.newsapp.databinding.ItemSettingDefaultBinding
import com.renmetix.newsapp.databinding.ItemSettingVersionBinding
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.member.model.MemberOptionModel
import com.renmetix.newsapp.setting.SettingModel
import com.renmetix.newsapp.utils.DeviceUtil
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import java.lang.ref.WeakReference

/**
 * RecyclerView adapter over mBaseFormatTypeModels. context drives resources, toasts and inflation
 * in the bind code, while activity is only handed to SettingAdapter. shouldShowFcmToken is a val,
 * fixed for the adapter's life.
 */
class MemberCenterAdapter(
    val context: Context,
    private val shouldShowFcmToken: Boolean,
    private val activity: FragmentActivity,
) : BaseAdapter<ViewHolder>() {
    /**
     * Held for the logout row, whose HomeActivityClickListener receives this adapter.
     */
    var onLogoutClickListener: (() -> Unit)? = null
    /**
     * Rows in display order; callers fill it. Each model's type is its view type, and its item
     * must match the cast in that type's bind branch: a list for 1 and 7, a SettingModel list for
     * 3, 5 and 10, a MemberOptionModel list of at least four for 9, and anything printable for
     * titles 0, 2, 4 and 6.
     */
    val mBaseFormatTypeModels = ArrayList<BaseFormatTypeModel>()
    /**
     * Whether the channel section is open; starts collapsed and is flipped only by the type 6
     * title's click.
     */
    var expand: Boolean = false

    override fun getItemCount(): Int {
        return mBaseFormatTypeModels.size
    }

    /**
     * The model's type doubles as the view type, so onCreateViewHolder and onBindViewHolder must
     * agree on every number.
     */
    override fun getItemViewType(position: Int): Int {
        return mBaseFormatTypeModels[position].type
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val model = mBaseFormatTypeModels[position]
        // Switches on the holder's view type; it equals the model's type because getItemViewType
        // reads the same model at this position.
        when (holder.itemViewType) {
            0, 2, 4, 6 ->
                (holder as MemberTitleViewHolder).onDataChange(
                    model,
                    holder.itemViewType,
                )

            1 -> {
                val memberPlanViewHolder: MemberPlanViewHolder = holder as MemberPlanViewHolder
                // A recycled plan holder still carries the callback and mediator from its last
                // bind. Removing them first keeps one listener and one mediator per pager instead
                // of stacking a new pair on every rebind.
                memberPlanViewHolder.mPageChangeCallback?.let {
                    memberPlanViewHolder.planViewBinding.viewPager.unregisterOnPageChangeCallback(it)
                }
                memberPlanViewHolder.mTabLayoutMediator?.detach()
                // The cast allows null but the next use forces non-null, so a type 1 model must
                // carry a list.
                val modelList: ArrayList<*>? = model.item as ArrayList<*>?

                val modelListener =
                    MemberCenterPlanAdapter.OnClickListener { _, _ ->
                        popupDialog(memberPlanViewHolder)
                    }

                // Every plan card click opens the partner dialog; both click arguments are
                // ignored.
                val adapter = MemberCenterPlanAdapter(modelList!!, modelListener)
                memberPlanViewHolder.planViewBinding.viewPager.adapter = adapter
                memberPlanViewHolder.planViewBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                // Converts 10dp to pixels as dp * densityDpi / 160, so 480 dpi gives 30 px, and
                // uses it as the pager's right margin. Without display metrics the margin stays 0.
                PhoneSizeUtil.getInstance(context).displayMetrics?.let {
                    val leftMarginDP = 10
                    val leftMargin = leftMarginDP * it.densityDpi / 160
                    layout.rightMargin = leftMargin
                }

                memberPlanViewHolder.planViewBinding.viewPager.layoutParams = layout
                memberPlanViewHolder.planViewBinding.viewPager.offscreenPageLimit = OFFSET_SCREEN_COUNT_LIMIT
                // Restores the page last selected in this holder, or the first page on a fresh
                // holder.
                memberPlanViewHolder.planViewBinding.viewPager.currentItem = memberPlanViewHolder.mCurrentItem ?: 0
                // ViewPager2 hosts its pages in an inner RecyclerView at child 0. Turning off
                // clipToPadding lets the padding set below show part of a neighbouring page.
                val recyclerView = memberPlanViewHolder.planViewBinding.viewPager.getChildAt(0) as RecyclerView
                recyclerView.clipToPadding = false
                val pageChangeCallback = object : OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        memberPlanViewHolder.mCurrentItem = position
                        // count is the last page index, or -1 with no adapter so that no position
                        // matches. With 3 plans, selecting page 2 puts 10dp of padding on the
                        // left, and pages 0 and 1 put it on the right, so the edge with the
                        // remaining neighbour is the one left open.
                        val count = if (recyclerView.adapter != null) (recyclerView.adapter!!.itemCount - 1) else -1
                        if (position == count) {
                            val spaceSize =
                                holder.itemView.context.resources
                                    .getDimensionPixelOffset(com.renmetix.newsapp.R.dimen.space_10dp)
                            recyclerView.setPadding(spaceSize, 0, 0, 0) //左邊是頭剛好置中 右邊是尾剛好置中
                        } else {
                            val spaceSize =
                                memberPlanViewHolder.planViewBinding.viewPager.resources
                                    .getDimensionPixelOffset(com.renmetix.newsapp.R.dimen.space_10dp)
                            recyclerView.setPadding(0, 0, spaceSize, 0)
                        }
                    }
                }
                // Kept so the next bind of this holder can unregister it.
                memberPlanViewHolder.mPageChangeCallback = pageChangeCallback
                memberPlanViewHolder.planViewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

                // Adds one tab per plan; adapter.data is the list passed in above.
                for (i in 0..adapter.data.size - 1) {
                    memberPlanViewHolder.planViewBinding.bottomTabLayout
                        .addTab(
                            memberPlanViewHolder.planViewBinding.bottomTabLayout
                                .newTab(),
                        )
                }

                // The mediator keeps the bottom tab selection and the pager page in step. The
                // empty lambda sets no text or icon on the tabs.
                val tabLayoutMediator =
                    TabLayoutMediator(
                        memberPlanViewHolder.planViewBinding.bottomTabLayout,
                        memberPlanViewHolder.planViewBinding.viewPager,
                    ) { tab, int ->
                    }
                tabLayoutMediator.attach()
                // Stored so the next bind can detach it before attaching a new one.
                memberPlanViewHolder.mTabLayoutMediator = tabLayoutMediator
            }

            3, 5 -> {
                val memberSettingViewHolder: MemberSettingViewHolder = holder as MemberSettingViewHolder
                val modelList: ArrayList<SettingModel> = model.item as ArrayList<SettingModel>
                // A new SettingAdapter is built on every bind and filled with this row's models
                // after a clear, so nothing from a previous bind carries over.
                val adapter = SettingAdapter(activity)
                adapter.mContext = WeakReference(context).get() as Context
                adapter.mSettingModel.clear()
                adapter.mSettingModel.addAll(modelList)
                adapter.notifyDataSetChanged()
                // Types 3 and 5 use the channel layout's RecyclerView for the settings list.
                memberSettingViewHolder.settingViewBinding.recyclerView.layoutManager =
                    CustomLinearLayoutManager(context)
                memberSettingViewHolder.settingViewBinding.recyclerView.adapter = adapter
            }

            11 -> {
                val fcmTokenViewHolder: FcmTokenViewHolder = holder as FcmTokenViewHolder
                if (shouldShowFcmToken) {
                    // The token arrives asynchronously and the text is set only in the success
                    // listener, so the row keeps its layout text while waiting or if the request
                    // fails. The format string combines the device id and the token.
                    Firebase.messaging.token.addOnSuccessListener { it: String? ->
                        fcmTokenViewHolder.itemMemberFcmTokenBinding.fcmTokenTextView.text =
                            context.getString(com.renmetix.newsapp.R.string.device_and_fcm_token_format, DeviceUtil.getDeviceId(context), it)
                    }
                } else {
                    // shouldShowFcmToken never changes for this adapter, so this row is never
                    // rebound as visible and its visibility is not restored.
                    fcmTokenViewHolder.itemMemberFcmTokenBinding.rootView.visibility = View.GONE
                }
            }

            12 -> {
                val versionViewHolder: VersionViewHolder = holder as VersionViewHolder

                versionViewHolder.versionViewBinding.versionTitle.text =
                    context.getString(com.renmetix.newsapp.R.string.publish_version)

                // The version name and code are literals passed into the format string.
                versionViewHolder.versionViewBinding.version.text =
                    context.getString(com.renmetix.newsapp.R.string.version_string, "7.0.52", 285)

                // 長按版本列以輸入合作代碼
                versionViewHolder.versionViewBinding.rootView.setOnLongClickListener { v ->
                    val partnerDataSharedPreferenceUtil =
                        SharedPreferenceUtil<String>(
                            context,
                            "partner_data_name",
                            "cooperation_code",
                            "",
                        )
                    // Reads and writes of partnerName go through partnerDataSharedPreferenceUtil,
                    // which was created with an empty default.
                    var partnerName: String by partnerDataSharedPreferenceUtil
                    // If the fixed partner code is already stored, a toast is shown and returning
                    // false leaves the long press unconsumed, so no dialog opens.
                    if (partnerName == "TenMax") {
                        Toast.makeText(context, "您已經輸入過了", Toast.LENGTH_SHORT).show()
                        return@setOnLongClickListener false
                    }
                    // Inflated with no parent because the dialog supplies its own container
                    // through setView.
                    val dialogView: View =
                        LayoutInflater.from(context).inflate(R.layout.dialog_partner, null, false)

                    val bind: DialogPartnerBinding = DialogPartnerBinding.bind(dialogView)

                    val builder: MaterialAlertDialogBuilder =
                        MaterialAlertDialogBuilder(
                            context,
                            com.google.android.material.R.style.MaterialAlertDialog_Material3,
                        )
                            .setView(dialogView)
                    val alertDialog: androidx.appcompat.app.AlertDialog =
                        builder.create()

                    // Confirm compares the trimmed input with the fixed code exactly, including
                    // case. A mismatch only shows a toast and leaves the dialog open for another
                    // try.
                    bind.btnConfirm.setOnClickListener { v ->
                        val partnerEditTextInput1 =
                            StringBuilder(
                                java.lang.String.valueOf(bind.partnerEditTextInput.getText()).trim(),
                            )

                        if ("TenMax" ==
                            partnerEditTextInput1.toString()
                        ) {
                            // Only an empty stored value is overwritten, so an existing value is
                            // kept.
                            if (partnerName.length == 0) {
                                partnerName = "TenMax"
                            }

                            val code = partnerName

                            Toast.makeText(context, "輸入成功", Toast.LENGTH_SHORT).show()

                            // The nav controller is found from this row's view, so the list must
                            // sit inside a navigation host. Navigation runs before the dialog is
                            // dismissed.
                            Navigation.findNavController(holder.itemView).navigate(R.id.action_partner_input, null)
                            alertDialog.dismiss()
                        } else {
                            Toast.makeText(context, "輸入錯誤", Toast.LENGTH_SHORT).show()
                        }
                    }
                    //  取消按鈕處理
                    bind.btnClose.setOnClickListener { v -> alertDialog.dismiss() }

                    alertDialog.show()

                    // Returning true consumes the long press after the dialog is shown.
                    true
                }
            }

            10 -> {
                // 登出按鈕
                val logoutViewHolder: LogoutViewHolder = holder as LogoutViewHolder

                // Logout flag preference with a default of true, handed to the click listener
                // together with this adapter.
                val loginSharedPreferenceUtil =
                    SharedPreferenceUtil<Boolean>(
                        context,
                        "member",
                        "logout",
                        true,
                    )
                val modelList: ArrayList<SettingModel> = model.item as ArrayList<SettingModel>
                logoutViewHolder.logoutViewBinding.title.setTextColor(context.getColor(com.renmetix.newsapp.R.color.logout))
                // Only the first model's title is used, so the list must not be empty.
                logoutViewHolder.logoutViewBinding.title.text = modelList[0].title
                // Sets the logout flag, logs out, then onLogoutClickListener redraws the centre.
                logoutViewHolder.itemView.setOnClickListener(HomeActivityClickListener(11, this, loginSharedPreferenceUtil))
            }

            // The bottom spacer has nothing to bind; its inflated layout alone provides the space.
            8 -> {
                val bottomSpaceViewHolder: BottomSpaceViewHolder = holder as BottomSpaceViewHolder
            }

            7 -> {
                val memberSettingViewHolder: MemberChannelViewHolder = holder as MemberChannelViewHolder

                val list = model.item as ArrayList<*>
                // When collapsed, the row binds an empty list, so the channel list shows no rows
                // while the type 6 title above it still shows.
                val channelList =
                    if (expand) {
                        list
                    } else {
                        ArrayList<Any>()
                    }

                val adapter = MemberChannelAdapter(channelList)

                // The interval view shows only when the section is open and the top divider only
                // when it is closed, so exactly one of them is visible.
                memberSettingViewHolder.channelViewBinding.interval.visibility =
                    if (expand) View.VISIBLE else View.GONE

                memberSettingViewHolder.channelViewBinding.dividerTop.visibility =
                    if (expand) View.GONE else View.VISIBLE
                memberSettingViewHolder.channelViewBinding.recyclerView.layoutManager =
                    CustomLinearLayoutManager(context)
                memberSettingViewHolder.channelViewBinding.recyclerView.adapter = adapter
            }

            9 -> {
                val memberSettingViewHolder: MemberOptionViewHolder = holder as MemberOptionViewHolder
                val mModelList: ArrayList<MemberOptionModel> = model.item as ArrayList<MemberOptionModel>
                val modelList = ArrayList<MemberOptionModel>()
                // The grid shows exactly four options in one row. A list shorter than four throws
                // IndexOutOfBoundsException in the loop below, and items past the fourth are
                // dropped.
                val columnCount = 4
                for (i in 0..<columnCount) {
                    modelList.add(mModelList[i]) // 只顯示前四個
                }
                val gridLayoutManager = GridLayoutManager(context, columnCount)
                val adapter = FirstMemberOptionAdapter(context, modelList)
                memberSettingViewHolder.optionViewBinding.firstRecyclerView
                    .setLayoutManager(gridLayoutManager)
                memberSettingViewHolder.optionViewBinding.firstRecyclerView
                    .setAdapter(adapter)
            }

            else -> {}
        }
    }

    /**
     * Must create, for every type that onBindViewHolder casts, the matching holder class, or the
     * cast there throws. Types 3, 5 and 7 all inflate ItemChannelViewBinding but get different
     * holder classes.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        when (viewType) {
            0, 2, 4, 6 -> {
                val titleViewBinding: ItemMemberTitleBinding =
                    ItemMemberTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )

                return MemberTitleViewHolder(titleViewBinding)
            }

            1 -> {
                val planViewBinding: ItemMemberPlanBinding =
                    ItemMemberPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MemberPlanViewHolder(planViewBinding)
            }

            3, 5 -> {
                val settingViewBinding: ItemChannelViewBinding =
                    ItemChannelViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MemberSettingViewHolder(settingViewBinding)
            }

            11 -> {
                val itemMemberFcmTokenBinding: ItemMemberFcmTokenBinding =
                    ItemMemberFcmTokenBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                return FcmTokenViewHolder(itemMemberFcmTokenBinding)
            }

            12 -> {
                val versionViewBinding: ItemSettingVersionBinding =
                    ItemSettingVersionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return VersionViewHolder(versionViewBinding)
            }

            10 -> {
                val logoutViewBinding: ItemSettingDefaultBinding =
                    ItemSettingDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LogoutViewHolder(logoutViewBinding)
            }

            8 -> {
                val rootView: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_member_bottom_space, parent, false)
                return BottomSpaceViewHolder(rootView)
            }

            7 -> {
                val settingViewBinding: ItemChannelViewBinding =
                    ItemChannelViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MemberChannelViewHolder(settingViewBinding)
            }

            9 -> {
                val optionBinding: ItemMemberOptionBinding =
                    ItemMemberOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MemberOptionViewHolder(optionBinding)
            }

            else -> {
                // Unknown types get a title holder so creation never fails. onBindViewHolder binds
                // nothing for them, so such a row shows the layout as inflated.
                val titleViewBinding: ItemMemberTitleBinding =
                    ItemMemberTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )

                return MemberTitleViewHolder(titleViewBinding)
            }
        }
    }

    /**
     * Opened from any plan card. It checks the same fixed code as the version row's dialog but
     * stores nothing and does not navigate. Toasts use the adapter's context, while the dialog
     * uses the holder's view context.
     */
    private fun popupDialog(holder: MemberPlanViewHolder) {
        val dialogView: View = LayoutInflater.from(holder.itemView.context).inflate(R.layout.dialog_partner, null, false)
        val dialogId = com.google.android.material.R.style.MaterialAlertDialog_Material3

        val bind: DialogPartnerBinding = DialogPartnerBinding.bind(dialogView)

        val alertDialog =
            MaterialAlertDialogBuilder(holder.itemView.context, dialogId)
                .setView(dialogView) // 使用 setView 設置
                .create()

        // trim { it <= ' ' } strips spaces and control characters at both ends before the exact
        // comparison.
        bind.btnConfirm.setOnClickListener { v ->
            val partnerEditTextInput =
                java.lang.String
                    .valueOf(bind.partnerEditTextInput.getText())
                    .trim { it <= ' ' }

            if (partnerEditTextInput.isNotEmpty() &&
                "TenMax" == partnerEditTextInput
            ) {
                Toast.makeText(context, "輸入成功", Toast.LENGTH_SHORT).show()
                alertDialog.dismiss()
            } else {
                Toast.makeText(context, "輸入錯誤", Toast.LENGTH_SHORT).show()
            }
        }
        //  取消按鈕處理
        bind.btnClose.setOnClickListener { v -> alertDialog.dismiss() }

        alertDialog.show()
    }

    /**
     * Per-holder state kept across rebinds: the selected page, plus the callback and mediator to
     * undo on the next bind.
     */
    inner class MemberPlanViewHolder(
        val planViewBinding: ItemMemberPlanBinding,
    ) : ViewHolder(planViewBinding.rootView) {
        var mCurrentItem: Int? = null

        var mPageChangeCallback: OnPageChangeCallback? = null

        var mTabLayoutMediator: TabLayoutMediator? = null
    }

    inner class MemberChannelViewHolder(
        val channelViewBinding: ItemChannelViewBinding,
    ) : ViewHolder(channelViewBinding.rootView)

    inner class MemberOptionViewHolder(
        val optionViewBinding: ItemMemberOptionBinding,
    ) : ViewHolder(optionViewBinding.rootView)

    inner class BottomSpaceViewHolder(
        view: View,
    ) : ViewHolder(view)

    inner class MemberSettingViewHolder(
        val settingViewBinding: ItemChannelViewBinding,
    ) : ViewHolder(settingViewBinding.rootView)

    inner class LogoutViewHolder(
        val logoutViewBinding: ItemSettingDefaultBinding,
    ) : ViewHolder(logoutViewBinding.rootView)

    inner class VersionViewHolder(
        val versionViewBinding: ItemSettingVersionBinding,
    ) : ViewHolder(versionViewBinding.rootView)

    inner class FcmTokenViewHolder(
        val itemMemberFcmTokenBinding: ItemMemberFcmTokenBinding,
    ) : ViewHolder(itemMemberFcmTokenBinding.rootView)

    /**
     * Serves title types 0, 2, 4 and 6. It is an inner class so it can read the adapter's context
     * and expand flag.
     */
    inner class MemberTitleViewHolder(
        val titleViewBinding: ItemMemberTitleBinding,
    ) : ViewHolder(titleViewBinding.rootView) {
        /**
         * Sets the drawable, padding, colour and text for the given title type. Padding values are
         * raw pixels, not dp.
         */
        fun onDataChange(
            model: BaseFormatTypeModel,
            type: Int,
        ) {
            when (type) {
                2, 4 -> {
                    // Types 2 and 4 clear any drawable that a recycled holder still holds from a
                    // type 0 or 6 bind.
                    titleViewBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null,
                    )
                    titleViewBinding.title.setPadding(10, 0, 10, 0)
                    titleViewBinding.title.setTextColor(context.getColor(com.renmetix.newsapp.R.color.show_all_text))
                    titleViewBinding.title.setText(model.item.toString())
                }

                0 -> {
                    titleViewBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                        context.getDrawable(com.renmetix.newsapp.R.drawable.ic_star_yellow),
                        null,
                        null,
                        null,
                    )
                    titleViewBinding.title.setText(model.item.toString())
                }

                6 -> {
                    // The end drawable mirrors expand: ic_top while open and ic_down while closed.
                    titleViewBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getDrawable(
                            if (expand) {
                                com.renmetix.newsapp.R.drawable.ic_top
                            } else {
                                com.renmetix.newsapp.R.drawable.ic_down
                            },
                        ),
                        null,
                    )
                    titleViewBinding.title.setPadding(10, 0, 10, 0)
                    titleViewBinding.title.setTextColor(context.getColor(com.renmetix.newsapp.R.color.show_all_text))
                    titleViewBinding.title.setText(model.item.toString())
                    // Each bind sets a fresh listener, replacing any set by an earlier bind of
                    // this holder.
                    titleViewBinding.titleLayout.setOnClickListener { view ->
                        expand = !expand
                        // The expand flag is shared by the whole adapter: this title's arrow and
                        // the type 7 channel row both read it, so every row is drawn again.
                        notifyDataSetChanged()
                    }
                }

                else -> {
                    titleViewBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    companion object {
        /**
         * Keeps one page on each side of the current page laid out.
         */
        private const val OFFSET_SCREEN_COUNT_LIMIT = 1 //設置預加載
    }
}
