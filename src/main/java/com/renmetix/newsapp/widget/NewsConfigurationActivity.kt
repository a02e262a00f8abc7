/*
 * Lets the user pick which news category an app widget shows, then saves that choice and refreshes
 * the widget. onCreate reads the widget id and current settings from the launching intent. It
 * builds a list with one header row and one row per category resource entry, and hands that list
 * to an inner adapter. The adapter and the save button share selectMenuType: binding or tapping a
 * selected row writes it, and the save click stores it in per-widget preferences, broadcasts an
 * update to NewsWidget and returns the widget id as the activity result.
 */
package com.renmetix.newsapp.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.databinding.WidgetConfigureBinding
import com.renmetix.newsapp.databinding.WidgetSettingOptionInflatorBinding
import com.renmetix.newsapp.databinding.WidgetSettingTitleInflatorBinding
import com.renmetix.newsapp.home.BaseActivity
import com.renmetix.newsapp.widget.Model.NewsListWidgetModel
import com.renmetix.newsapp.widget.Viewholder.NewsCategoryViewHolder
import com.renmetix.newsapp.widget.Viewholder.TitleViewHolder

class NewsConfigurationActivity : BaseActivity() {
    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent has no extras or no widget id extra,
     * and that value then goes into the preferences name and the broadcast.
     */
    private var mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * The category value that gets saved. It is 0 until onCreate reads the extras, and it becomes
     * 98 when extras exist but lack "menuType".
     */
    private var selectMenuType = 0

    private var updateEditSetting = false

    /**
     * The refresh interval in milliseconds, where 3600000 is one hour. It is saved on exit exactly
     * as it was read from the intent.
     */
    private var selectUpdateTimeMillis = 3600000

    private lateinit var binding: WidgetConfigureBinding

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = WidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up the insets listener for system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        intent.extras?.let {
            mAppWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            selectMenuType = it.getInt("menuType", 98)
            selectUpdateTimeMillis = it.getInt("updateAlarmTime", 3600000)
            updateEditSetting = it.getBoolean("updateEditSetting", false)
        }

        // Each entry is expected as "name|id", so "X|3" gives a row named X with value 3. An entry
        // without a second part throws an index error, and a non-numeric id throws
        // NumberFormatException.
        val typeIds = resources.getStringArray(R.array.settingTypes)

        val widgetTypes = ArrayList<NewsListWidgetModel>()

        // The header row uses value -1, which the adapter turns into the title view type instead
        // of an option row.
        val idModel = NewsListWidgetModel().apply {
            type = 1
            name = "新聞喜好"
            value = -1
        }

        widgetTypes.add(idModel)

        typeIds.forEachIndexed { index, category ->
            val categorySingle = category.split("\\|".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            val id = categorySingle[1].toInt()

            val model = NewsListWidgetModel().apply {
                type = 1
                name = categorySingle[0]
                value = id
                // Marks the incoming category as selected. If no entry matches, no row is
                // highlighted, but selectMenuType keeps the incoming value.
                if (value == selectMenuType) {
                    isSelect = true
                }
            }

            widgetTypes.add(model)
        }

        val adapter = NewsListWidgetAdapter(widgetTypes)
        val customLinearLayoutManager = CustomLinearLayoutManager(this)
        binding.settingTypeList.layoutManager = customLinearLayoutManager
        binding.settingTypeList.adapter = adapter

        // Saving stores the chosen category (and the refresh interval) where the widget reads them,
        // then asks the widget to update with that category.
        binding.saveSettingButton.setOnClickListener {
            // The preferences file name ends with the widget id, so each widget instance keeps its
            // own category and interval.
            getSharedPreferences(NewsWidget.PREFS_NAME + mAppWidgetId, MODE_PRIVATE).edit()
                .putInt(NewsWidget.KEY_MENU_TYPE, selectMenuType)
                .putInt(NewsWidget.KEY_UPDATE_ALARM_TIME, selectUpdateTimeMillis)
                .apply()

            // An explicit ACTION_APPWIDGET_UPDATE with EXTRA_APPWIDGET_IDS makes the
            // AppWidgetProvider run onUpdate for just this widget id, with the chosen category
            // also attached.
            val updateIntent = Intent(this, NewsWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId)
                putExtra(NewsWidget.KEY_MENU_TYPE, selectMenuType)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(mAppWidgetId))
            }
            sendBroadcast(updateIntent)

            // The widget host needs RESULT_OK with the widget id to keep a widget whose setup ran
            // through a configuration activity.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId))
            finish()
        }
    }

    inner class NewsListWidgetAdapter(private val listWidgetModels: ArrayList<NewsListWidgetModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return listWidgetModels.size
        }

        /**
         * The view type is the row's value, so -1 selects the title layout and every category id
         * selects the option layout, each in its own recycling pool.
         */
        override fun getItemViewType(position: Int): Int {
            return listWidgetModels[position].value
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            val viewType = holder.itemViewType
            when (viewType) {
                -1 -> {
                    val titleViewHolder = holder as TitleViewHolder
                    val title = listWidgetModels[position].name
                    val color = view.context.resources.getColor(R.color.colorPrimary)
                    titleViewHolder.binding.rowTitle.text = title
                    titleViewHolder.binding.rowTitle.setTextColor(color)
                }

                else -> {
                    val optionViewHolder = holder as NewsCategoryViewHolder
                    val model = listWidgetModels[position]

                    optionViewHolder.binding.apply {
                        rowTitle.text = model.name
                        if (model.isSelect) {
                            rowIcon.visibility = View.VISIBLE
                        } else {
                            rowIcon.visibility = View.INVISIBLE
                        }
                    }

                    // Binding a selected row also writes selectMenuType, so the field follows
                    // whichever row is currently bound as selected.
                    if (listWidgetModels[position].isSelect) {
                        selectMenuType = listWidgetModels[position].value
                        view.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                    } else {
                        view.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // A tap clears every row's flag, marks the tapped position and records its
                    // value. notifyDataSetChanged then rebinds all rows so only one highlight
                    // remains.
                    view.setOnClickListener {
                        listWidgetModels.forEachIndexed { index, _ ->
                            listWidgetModels[index].isSelect = false
                            listWidgetModels[index].value.let { mList ->
                                if (position == index) {
                                    selectMenuType = mList
                                    listWidgetModels[index].isSelect = true
                                }
                            }
                        }

                        notifyDataSetChanged()
                    }
                }
            }

            // Rows are inflated without a parent, so their XML layout params are lost. Full-width
            // params are set here instead.
            view.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                -1 -> {
                    val titleBinding = WidgetSettingTitleInflatorBinding.inflate(
                        layoutInflater
                    )

                    TitleViewHolder(titleBinding)
                }

                else -> {
                    // A null root means the layout's own width and height are dropped, which is
                    // why onBindViewHolder sets them.
                    val view = layoutInflater.inflate(
                        R.layout.widget_setting_option_inflator,
                        null,
                        false
                    )

                    val optionBinding = WidgetSettingOptionInflatorBinding.bind(view)
                    NewsCategoryViewHolder(optionBinding)
                }

            }
        }

    }
}
