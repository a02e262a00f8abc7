/*
 * Supplies the rows of a settings list, choosing one of six row layouts from each SettingModel's
 * type and binding it to stored preferences or system state. onCreateViewHolder inflates a holder
 * for each view type, and onBindViewHolder reads the same model again by position to fill it.
 * Preference-backed rows read values through SharedPreferenceUtil delegates in the "Setting"
 * store. Their clicks go to SettingAdapterClickListener, which calls back into this adapter. The
 * type-0 row also starts an asynchronous consent chain: it fetches the App Set ID, updates consent
 * info, then loads the consent form and may show it, and ComplyListener handles the form's
 * dismissal.
 */
package com.renmetix.newsapp.member.adapter

import com.renmetix.newsapp.home.HomeActivityClickListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.appset.AppSet
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemSettingArrowBinding
import com.renmetix.newsapp.databinding.ItemSettingChangeLayoutBinding
import com.renmetix.newsapp.databinding.ItemSettingDefaultBinding
import com.renmetix.newsapp.databinding.ItemSettingFontBinding
import com.renmetix.newsapp.databinding.ItemSettingPushBinding
import com.renmetix.newsapp.databinding.ItemSettingSwtichBinding
import com.renmetix.newsapp.setting.SettingModel
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.WaterMarkClickListener

class SettingAdapter(activity: FragmentActivity) : BaseAdapter<RecyclerView.ViewHolder>() {

	/**
	 * Dismissed by a SettingAdapterClickListener of kind 1.
	 */
	var findUsDialog: AlertDialog? = null
	/**
	 * Must be non-null before any row of type 2, 3, 4 or 5 is bound and before a layout or push
	 * click, because those paths dereference it with !!.
	 */
	var mContext: Context? = null
	val activity: Activity = activity
	val mSettingModel = ArrayList<SettingModel>()
	val TAG = "SettingAdapter"
	/**
	 * One listener is shared by both layout choices in the type-4 row, and it tells them apart by
	 * each view's tag.
	 */
	val changeLayout = SettingAdapterClickListener(this, 0)

	override fun getItemCount(): Int = mSettingModel.size

	/**
	 * The model's type is used directly as the view type, so it must be one of 0 to 5; for
	 * example, type 4 yields a ChangeLayoutLayoutViewHolder.
	 */
	override fun getItemViewType(position: Int): Int = mSettingModel[position].type

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		return when(viewType){
			0-> {
				DefaultLayoutViewHolder(ItemSettingDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			}
			1-> ArrowLayoutViewHolder(ItemSettingArrowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			2-> SwitchLayoutViewHolder(ItemSettingSwtichBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			5-> PushLayoutViewHolder(ItemSettingPushBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			3-> FontSettingLayoutViewHolder(ItemSettingFontBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			4-> ChangeLayoutLayoutViewHolder(ItemSettingChangeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			else -> {
				// Any other type fails when the row is created instead of producing a blank row.
				throw IllegalArgumentException("Not match any type: $viewType")
			}

		}

	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val settingModel = mSettingModel[position]

		when (holder.itemViewType) {
			0 -> {
				holder as DefaultLayoutViewHolder
				val adapter = holder.adapter
				// Re-reads the position from the holder; if the holder has no adapter position,
				// the whole row is left unbound, title included.
				val position = holder.bindingAdapterPosition
				if (position != RecyclerView.NO_POSITION) {
					val itemModel = adapter.mSettingModel[position]
					val activity = adapter.activity

					val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
					consentInfo.privacyOptionsRequirementStatus.toString()

					val debugSettings = ConsentDebugSettings.Builder(activity).build()
					// The App Set ID is used only as the consent sync ID. Whether the fetch
					// succeeds or fails, the consent request still runs, and null means no sync
					// ID.
					val gmsSetting = AppSet.getClient(activity)
					gmsSetting.appSetIdInfo
						.addOnSuccessListener {
							holder.requestConsentInfoUpdate(
								debugSettings, consentInfo,
								adapter, itemModel,
								holder, it.id
							)
						}
						.addOnFailureListener {
							holder.requestConsentInfoUpdate(
								debugSettings, consentInfo,
								adapter, itemModel,
								holder, null
							)
						}

					holder.binding.title.text = settingModel.title
					holder.itemView.setOnClickListener(HomeActivityClickListener(16, settingModel, this))
				}
			}

			1 -> {
				(holder as ArrowLayoutViewHolder).apply {
					binding.title.text = settingModel.title
					// Inside apply, the first this is the holder and the second is the adapter.
					itemView.setOnClickListener(HomeActivityClickListener(15, this, this@SettingAdapter))
				}
			}

			5 -> {
				(holder as PushLayoutViewHolder).adapter.apply {
					holder.binding.tvPushTitle.text = settingModel.title
					if (settingModel.id == "push") {
						// Notification state is read on each bind, so the shown text changes only
						// when this row is bound again.
						holder.binding.tvPushSetting.text = if (NotificationManagerCompat.from(mContext!!).areNotificationsEnabled()) {
							mContext!!.getString(R.string.setting_enabled)
						} else {
							mContext!!.getString(R.string.setting_disabled)
						}
						// Kind 2 falls into the listener's else branch, which opens the system
						// notification settings.
						holder.itemView.setOnClickListener(SettingAdapterClickListener(this, 2))
					}
				}
			}

			2 -> {
				(holder as SwitchLayoutViewHolder).adapter.apply {
					holder.binding.title.text = settingModel.title
					if (settingModel.id == "mode") {
						// Both values come from delegates with a default of false. The switch
						// shows checked only when the stored value is exactly true, so null or
						// false leaves it off.
						var isSettingNightMode: Boolean? by SharedPreferenceUtil(mContext!!, "Setting", "PREF_Is_Night_Mode", false, null)
						var fromNightModeSwitch: Boolean? by SharedPreferenceUtil(mContext!!, "Setting", "FROM_NIGHT_MODE_SWITCH", false, null)
						holder.binding.typeSwitch.isChecked = isSettingNightMode == true
						// On toggle, the choice is assigned to the delegate, night mode is applied
						// app-wide through AppCompatDelegate, and FROM_NIGHT_MODE_SWITCH is set to
						// true, in that order.
						holder.binding.typeSwitch.setOnCheckedChangeListener { _, isChecked ->
							isSettingNightMode = isChecked
							AppCompatDelegate.setDefaultNightMode(if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
							fromNightModeSwitch = true
						}
						// Tapping anywhere on the row toggles the switch, which fires the change
						// listener above.
						holder.itemView.setOnClickListener {
							holder.binding.typeSwitch.performClick()
						}
					}
				}

			}

			3 -> {
				(holder as FontSettingLayoutViewHolder).adapter.apply {
					// Defaults to 1, which the mapping below shows as middle.
					val titleFontSize: Int? by SharedPreferenceUtil(mContext!!, "Setting", "PREF_FontSize", 1, null)
					val tvtitle = holder.binding.title
					val tvcontent = holder.binding.userFontSetting
					tvtitle.text = settingModel.title
					// Clicks on the font row are handled by WaterMarkClickListener, not by this
					// adapter.
					holder.itemView.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_FONT_SIZE))
					// 0 small, 1 middle, 2 big, 3 very big (FontSizeUtil's order). Any other stored
					// value shows middle, the same as the default of 1.
					when(titleFontSize){
						0->{
							tvcontent.text = mContext?.getString(R.string.setting_font_small)
						}
						1-> {
							tvcontent.text = mContext?.getString(R.string.setting_font_middle)
						}
						2-> {
							tvcontent.text = mContext?.getString(R.string.setting_font_big)
						}
						3->{
							tvcontent.text = mContext?.getString(R.string.setting_font_very_big)
						}
						else -> {
							tvcontent.text = mContext?.getString(R.string.setting_font_middle)
						}
					}
				}
			}

			4 -> {
				(holder as ChangeLayoutLayoutViewHolder).adapter.apply {
					// Only 0 marks the default layout; any other stored value, such as 1 or 2,
					// highlights the big option.
					var layoutSize: Int by SharedPreferenceUtil(mContext!!, "Setting", "PREF_Laouyt", 0, null)
					holder.binding.title.text = settingModel.title
					holder.binding.imgDefault.isSelected = layoutSize == 0
					holder.binding.tvDefault.isSelected = layoutSize == 0
					holder.binding.imgBig.isSelected = layoutSize != 0
					holder.binding.tvBig.isSelected = layoutSize != 0

					// After a change, changeLayout calls notifyDataSetChanged, which re-runs this
					// branch and moves the highlight.
					holder.binding.layoutDefault.setOnClickListener(changeLayout)
					holder.binding.layoutBig.setOnClickListener(changeLayout)
				}

			}
		}
	}
	/**
	 * Each inner holder exposes the enclosing adapter through adapter, so bind code can reach its
	 * fields and activity.
	 */
	inner class ChangeLayoutLayoutViewHolder(val binding: ItemSettingChangeLayoutBinding): RecyclerView.ViewHolder(binding.root){
		val adapter: SettingAdapter
			get() = this@SettingAdapter
	}

	inner class FontSettingLayoutViewHolder(val binding : ItemSettingFontBinding) : RecyclerView.ViewHolder(binding.root){
		val adapter : SettingAdapter
			get() = this@SettingAdapter
	}

	inner class PushLayoutViewHolder(val binding: ItemSettingPushBinding) : RecyclerView.ViewHolder(binding.root){
		val adapter: SettingAdapter
			get() = this@SettingAdapter
	}

	inner class SwitchLayoutViewHolder(val binding: ItemSettingSwtichBinding) : RecyclerView.ViewHolder(binding.root){
		val adapter: SettingAdapter
			get() = this@SettingAdapter
	}

	inner class ArrowLayoutViewHolder(val binding: ItemSettingArrowBinding) : RecyclerView.ViewHolder(binding.root) {
		val adapter: SettingAdapter
			get() = this@SettingAdapter
	}

	inner class DefaultLayoutViewHolder(val binding: ItemSettingDefaultBinding) : RecyclerView.ViewHolder(binding.root) {
		val adapter: SettingAdapter
			get() = this@SettingAdapter

		/**
		 * Builds the consent request parameters and asks the UMP SDK to update consent info for
		 * the adapter's activity. On success it goes on to the form only when one is available;
		 * request errors are dropped.
		 */
		fun requestConsentInfoUpdate(
			debugSettings: ConsentDebugSettings, consentInfo: ConsentInformation, adapter: SettingAdapter,
			settingModel: SettingModel, holder: DefaultLayoutViewHolder, syncId: String?
		) {
			val params = ConsentRequestParameters.Builder().apply {
				setConsentDebugSettings(debugSettings)
				// A blank or malformed App Set ID is not used as the consent sync ID
				syncId?.let {
					if (it.isBlank()) { return@let }
					// A valid ID has 22 to 150 characters from the listed set. A 10-character ID
					// fails on length and is logged, and the request proceeds without a sync ID.
					if (!it.matches(Regex("^[0-9a-zA-Z+.=\\/_,$\\-{}]{22,150}\$"))) {
						Log.e("UserMessagingPlatform", "The UMP SDK requires a valid consent sync ID matching the following regex: ^[0-9a-zA-Z+.=\\/_,$\\-{}]{22,150}\$. See the setConsentSyncId() API documentation for more details.")
					} else {
						setConsentSyncId(it)
					}
				}
			}.build()
			consentInfo.requestConsentInfoUpdate(
				adapter.activity,
				params,
				{
					if (consentInfo.isConsentFormAvailable) {
						onDefaultComply(
							consentInfo,
							adapter,
							settingModel,
							holder
						)
					}
				},
				{ requestConsentError -> }
			)
		}

		/**
		 * Loads the consent form and shows it only when consentStatus equals 2. The form's
		 * dismissal goes to ComplyListener, and load errors are dropped.
		 */
		private fun onDefaultComply(
			consentInfo: ConsentInformation,
			adapter: SettingAdapter,
			settingModel: SettingModel,
			holder: DefaultLayoutViewHolder
		) {
			UserMessagingPlatform.loadConsentForm(
				adapter.activity,
				{ consentForm ->
					if (consentInfo.consentStatus == 2) {
						consentForm.show(adapter.activity, ComplyListener(adapter))
					}
				},
				{ formError -> }
			)
		}
	}
}

/**
 * Shows the error message, if any, after the consent or privacy options form is dismissed.
 */
class ComplyListener(private val adapter: SettingAdapter) :
	ConsentForm.OnConsentFormDismissedListener {
	override fun onConsentFormDismissed(loadAndShowError: FormError?) {
		loadAndShowError.toString()

		// A dialog opens only when the dismissal carries an error with a non-null message; a clean
		// dismissal shows nothing.
		if (loadAndShowError != null) {
			val errorMessage = loadAndShowError.message
			if (errorMessage != null) {
				MaterialAlertDialogBuilder(adapter.activity, 0).apply {
					setMessage(errorMessage)
				}.create().show()
			}
		}
	}
}
