/*
 * Text input layout that creates and owns its own ErrorUnderLineEditText and can add an error
 * TextView below it. The constructor reads line, length, IME, focus, input type and enabled
 * settings from styleable attributes, applies them to the edit text, adds it as a child, and
 * optionally adds a hidden red error label. About 100 ms later it posts the inactive label style.
 * The companion helpers switch the hint color, hint appearance and edit text margins between an
 * active look and an inactive one.
 */
package com.renmetix.newsapp.custom

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.PhoneSizeUtil

class CustomTextInputLayout  : TextInputLayout {

    /**
     * Created in the constructor and exposed only through the getEditText override.
     */
    private val mSearchEditText : ErrorUnderLineEditText
    private var mContext: Context? = null
    /**
     * Null unless the hasError attribute is true. It is added with GONE visibility, so it stays
     * hidden until other code changes that.
     */
    var errorText: TextView? = null
        private set

    companion object {

        /**
         * Active look: dark hint color, a 10-pixel top margin on the edit text and the top label
         * style. Does nothing if mContext is null.
         */
        private fun setFloatLabelActive(layout : CustomTextInputLayout) {

            layout.mContext?.let { context -> layout.mSearchEditText.let {   editText ->
                val color = context.resources.getColor(R.color.black_deep_040404)
                val colorStateList = ColorStateList.valueOf(color)

                layout.defaultHintTextColor = colorStateList

                val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

                val leftMargin = 0
                val topMargin = 10
                val rightMargin = 0
                val bottomMargin = 0

                params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                editText.layoutParams = params

                layout.setHintTextAppearance(R.style.TextLabelStyleTop)
            } }
        }

        /**
         * Inactive look: faded hint color, full-width edit text params with no margins, and the
         * plain label style.
         */
        private fun setFloatLabelDeActivate(layout: CustomTextInputLayout) {

            layout.mContext?.let { context -> layout.mSearchEditText.let {   editText ->
                val color = context.resources.getColor(R.color.black_deep_040404_40)
                val colorStateList = ColorStateList.valueOf(color)

                val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

                editText.layoutParams = params

                layout.defaultHintTextColor = colorStateList

                layout.setHintTextAppearance(R.style.TextLabelStyle)
            } }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context

        // Defaults used when attrs is null or an attribute is absent: 50 lines, 1000 characters,
        // multi-line, Done action, plain text and enabled.
        var maxLines = 50
        var maxLength = 1000
        var singleLine = false
        var imeOptions = EditorInfo.IME_ACTION_DONE
        var hasError = false
        var isCursorVisible = true
        var isFocusable = true
        var inputType = InputType.TYPE_CLASS_TEXT
        var isEnabled = true

        attrs?.let {
            with (context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, defStyleAttr, 0)) {

                maxLines = getInt(R.styleable.TextInputLayout_textMaxLines, 50)
                maxLength = getInt(R.styleable.TextInputLayout_textMaxLength, 1000)
                singleLine = getBoolean(R.styleable.TextInputLayout_textSingleLine, false)
                imeOptions = getInt(R.styleable.TextInputLayout_imeOptions, EditorInfo.IME_ACTION_DONE)
                hasError = getBoolean(R.styleable.TextInputLayout_hasError, false)
                isCursorVisible = getBoolean(R.styleable.TextInputLayout_editIsCursorVisible, true)
                isFocusable = getBoolean(R.styleable.TextInputLayout_editIsFocusable, true)
                inputType = getInteger(R.styleable.TextInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT)
                isEnabled = getBoolean(R.styleable.TextInputLayout_android_enabled, true)
                recycle()
            }
        }

        mSearchEditText = ErrorUnderLineEditText(context)
        mSearchEditText.background = null
        mSearchEditText.isSingleLine = singleLine
        mSearchEditText.imeOptions = imeOptions
        mSearchEditText.letterSpacing = 0.06f
        mSearchEditText.isFocusable = isFocusable
        mSearchEditText.isCursorVisible = isCursorVisible
        mSearchEditText.maxLines = maxLines
        mSearchEditText.inputType = inputType
        mSearchEditText.isEnabled = isEnabled

        // Replaces any existing filters with a single length cap, for example 1000 characters when
        // textMaxLength is unset.
        mSearchEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // px 轉 dp
        context.resources?.getDimensionPixelSize(R.dimen.dp_005)?.let { size ->
            mSearchEditText.setPadding(0, 0, 0,
                    (size.toFloat() / PhoneSizeUtil.getInstance(context).getDisplayMetrics().density).toInt())
        }
        mSearchEditText.setTextColor(context.getColor(R.color.black_deep_222222))
        addView(mSearchEditText)


        //new errorText if need
        if (hasError) {
            errorText = TextView(context)

            errorText?.let {
                it.setTextColor(context.getColor(R.color.red_new_002))
                // Divides a pixel size by density and feeds the result to textSize, which is read
                // as sp. For example, 42 px at density 3.0 gives 14.
                context.resources?.getDimensionPixelSize(R.dimen.sp_14)?.let { size ->
                    it.textSize = size.toFloat() / PhoneSizeUtil.getInstance(context).getDisplayMetrics().density
                }
                it.visibility = View.GONE

                addView(it)
            }
        }

        val textHint = ColorStateList.valueOf(context.resources.getColor(R.color.black_deep_040404_40))
        setHintTextColor(textHint)

        // Runs at least 100 ms after the constructor returns. It reapplies the faded hint color
        // together with the plain label style and default edit text params.
        postDelayed({ setFloatLabelDeActivate(this)}, 100)
    }

    /**
     * Returns the owned edit text typed as SearchEditText, narrowing the base class's return type.
     */
    override fun getEditText(): SearchEditText {
        return mSearchEditText
    }
}
