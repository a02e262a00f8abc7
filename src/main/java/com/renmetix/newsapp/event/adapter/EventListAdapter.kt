/*
 * Binds a list of EventListInfoModel into event rows showing a title, a date range, a description,
 * an image and an award button. Tapping a row parses the start and end times. When the current
 * moment lies strictly between them, it opens EventActivity with the event's type and id.
 * Otherwise it shows a single alert dialog that all rows reuse. The award button appears only for
 * awarded events and opens AwardActivity.
 */
package com.renmetix.newsapp.event.adapter

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.event.EventListInfoModel
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.ItemEventListBinding
import com.renmetix.newsapp.event.activity.AwardActivity
import com.renmetix.newsapp.event.activity.EventActivity
import com.renmetix.newsapp.event.activity.EventListActivity
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.displayPic

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventListAdapter(val mContext: EventListActivity, val eventInfoModel: ArrayList<EventListInfoModel>) : RecyclerView.Adapter<EventListAdapter.EventListViewHolder>() {
    /**
     * Created on the first out-of-period tap, then shared by every row.
     */
    var mAlertDialog: CustomAlertDialog? = null

    inner class EventListViewHolder(val binding: ItemEventListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return eventInfoModel.size
    }

    override fun onBindViewHolder(holder: EventListViewHolder, position: Int) {
        val gameListModel = eventInfoModel[position] as EventListInfoModel
        val binding = holder.binding

        binding.eventTitle.text = gameListModel.gameNa

        // Title, date and description all take the size from FontSizeUtil, read in sp on each
        // bind.
        binding.eventTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.getNewsListTitleSize())

        val eventTimer = "${gameListModel.stDateTime} - ${gameListModel.edDateTime}"
        binding.eventDate.text = eventTimer

        binding.eventDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.getNewsListTitleSize())

        binding.eventDescribe.text = gameListModel.gameTitle

        binding.eventDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.getNewsListTitleSize())

        var imageLink = gameListModel.gameImage
        // A null or empty link is normalized to an empty string before it is passed to displayPic.
        if (null == imageLink || imageLink.isEmpty()) imageLink = ""
        displayPic(binding.eventImage, imageLink)

        holder.itemView.setOnClickListener {
            // The position is re-read at click time because the holder may have been rebound or
            // moved. NO_POSITION, seen during a pending update, makes the click do nothing.
            val itemPosition = holder.bindingAdapterPosition.takeIf{it != RecyclerView.NO_POSITION} ?: return@setOnClickListener
            val gameListModel =  eventInfoModel[itemPosition] as EventListInfoModel
            val startTime: String = gameListModel.stDateTime
            val endTime: String? = gameListModel.edDateTime
            var isInBetween = false
            if (DateUtil.getInstance() != null) {
                try {
                    // A four-digit first part means the date starts with the year
                    val dateParts = startTime.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The layout is chosen from the first slash-separated part: "12" has length 2,
                    // so dd/MM/yyyy is used, while a four-character first part selects yyyy/MM/dd.
                    // The end time is parsed with the same format.
                    val format: DateFormat = if (dateParts[0].length != 4) {
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.TAIWAN)
                    } else {
                        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
                    }
                    // A ParseException from either string skips the rest, so isInBetween stays
                    // false and the dialog is shown. The same happens when DateUtil.getInstance()
                    // returns null.
                    val startDate = format.parse(startTime)
                    val endDate = if (endTime != null) format.parse(endTime) else null
                    val now = Date()
                    // Both comparisons are strict, so a tap at exactly the start or end instant
                    // counts as outside. A null end time always counts as outside.
                    isInBetween = endDate != null && now.after(startDate) && now.before(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            if (isInBetween) {
                val eventType = gameListModel.gameType
                val eventId1 = gameListModel.gameId
                val bundle = Bundle()
                bundle.putInt("event_type", eventType)
                bundle.putInt("event_id", eventId1)

                IntentUtil().startIntent(EventActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            } else {
                val activitySubTitle = mContext.resources.getString(R.string.EAO108)
                // The title, button text and dismiss handler are set only once. Later taps change
                // only the message.
                if (mAlertDialog == null) {
                    mAlertDialog = CustomAlertDialog(mContext)
                    mAlertDialog?.setTitle(mContext.resources.getString(R.string.CLI022))
                    mAlertDialog?.setShowCancel(false)
                    mAlertDialog?.setConfirmText(mContext.resources.getString(R.string.CLI012))
                    mAlertDialog?.binding?.confirm?.setOnClickListener {
                        mAlertDialog?.dismiss()
                    }
                }
                mAlertDialog?.setMessage(activitySubTitle)
                mAlertDialog?.show()
            }
        }

        // The awarded flag sets visibility, selection and enabled state together, so a hidden
        // button is also disabled.
        binding.award.visibility = if(gameListModel.awarded){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.award.isSelected = gameListModel.awarded
        binding.award.isEnabled = gameListModel.awarded
        binding.award.setOnClickListener {
            val itemPosition = holder.bindingAdapterPosition.takeIf{it != RecyclerView.NO_POSITION}?: return@setOnClickListener
            val gameListModel = eventInfoModel[itemPosition] as EventListInfoModel
            // The bundle carries the event's id, type, image and title, read at click time.
            val bundle = AwardActivity.getAwardBundle(gameListModel.gameId,gameListModel.gameType, gameListModel.gameImage, gameListModel.gameTitle)
            IntentUtil().startIntent(AwardActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventListViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_event_list, parent, false)
        return EventListViewHolder(ItemEventListBinding.bind(v))
    }
}
