/*
 * A TextInputLayout that builds its own ErrorUnderLineEditText from custom XML attributes and adds
 * it as the layout's edit field. When asked, it also adds a hidden red error TextView beneath it.
 * Hint styling switches between an active and an inactive look through setFloatLabelActive and
 * setFloatLabelDeActivate, which each post their change 100 ms later and check first that the
 * field exists. The layout starts in the inactive look, and getEditText hands back the built
 * field.
 */
package com.renmetix.newsapp.Custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SearchEditText;
import com.renmetix.newsapp.utils.PhoneSizeUtil;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Created in init and returned by getEditText; every later styling call acts on it.
     */
    private ErrorUnderLineEditText mSearchEditText;
    private TextView errorText;
    private Context mContext;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init because init and the posted label changes read mContext.
        this.mContext = context;

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int maxLines = 50;
        int totalLength = 1000;
        boolean singleLine = false;
        int imeOptions = EditorInfo.IME_ACTION_DONE;
        boolean openErrorMsg = false;
        boolean cursorVisible = true;
        boolean focusable = true;
        int inputType = InputType.TYPE_CLASS_TEXT;

        // Without XML attributes the defaults above apply. Each fallback matches its local default.
        if (attrs != null) {
            // Reads the custom styleable attributes with defStyleAttr as the default style; the
            // TypedArray is recycled once all eight values are read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, defStyleAttr, 0);
            maxLines = typedArray.getInt(R.styleable.TextInputLayout_textMaxLines, 50);
            totalLength = typedArray.getInt(R.styleable.TextInputLayout_textMaxLength, 1000);
            singleLine = typedArray.getBoolean(R.styleable.TextInputLayout_textSingleLine, false);
            imeOptions = typedArray.getInt(R.styleable.TextInputLayout_imeOptions, EditorInfo.IME_ACTION_DONE);
            openErrorMsg = typedArray.getBoolean(R.styleable.TextInputLayout_hasError, false);
            cursorVisible = typedArray.getBoolean(R.styleable.TextInputLayout_editIsCursorVisible, true);
            focusable = typedArray.getBoolean(R.styleable.TextInputLayout_editIsFocusable, true);
            inputType = typedArray.getInteger(R.styleable.TextInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT);
            typedArray.recycle();
        }

        mSearchEditText = new ErrorUnderLineEditText(context);
        mSearchEditText.setBackground(null);
        mSearchEditText.setSingleLine(singleLine);
        mSearchEditText.setImeOptions(imeOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mSearchEditText.setLetterSpacing(0.06F);
        }
        mSearchEditText.setFocusable(focusable);
        mSearchEditText.setCursorVisible(cursorVisible);
        mSearchEditText.setMaxLines(maxLines);
        mSearchEditText.setInputType(inputType);
        // This array replaces any earlier filters and caps input at totalLength characters, which
        // is 1000 unless set in XML.
        mSearchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalLength)});
        int sizePx = mContext.getResources().getDimensionPixelSize(R.dimen._5dp);
        // Dividing pixels by density gives the dp number, which is then used as pixels: a
        // dimension of 15 px at density 3.0 yields a bottom padding of 5 px.
        mSearchEditText.setPadding(0, 0, 0, (int)(sizePx / PhoneSizeUtil.getInstance(context).getDisplayMetrics().density));


        mSearchEditText.setTextColor(context.getResources().getColor(R.color.member_info_text));
        // TextInputLayout treats an added EditText as its edit field, so the hint floats over this
        // view.
        addView(mSearchEditText);

        // Without hasError, errorText stays null, getErrorText returns null and setErrorText does
        // nothing.
        if (openErrorMsg) {
            errorText = new TextView(context);
            errorText.setTextColor(context.getResources().getColor(R.color.colorff4d4d));

            int sizeErrorText = mContext.getResources().getDimensionPixelSize(R.dimen._14dp);
            // setTextSize takes scaled pixels, so the pixel size is turned back into its dp
            // number: 42 px at density 3.0 gives 14.
            errorText.setTextSize(sizeErrorText / PhoneSizeUtil.getInstance(context).getDisplayMetrics().density);
            // Starts GONE, and setErrorText does not change visibility, so callers show the view
            // through getErrorText.
            errorText.setVisibility(View.GONE);

            addView(errorText);
        }

        setHintTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.member_info_text_hint)));
        setFloatLabelDeActivate();
    }

    /**
     * Narrows the return type to SearchEditText, the superclass of the built field, so callers get
     * its back-key handling without casting.
     */
    @Override
    public SearchEditText getEditText() {
        return mSearchEditText;
    }


    public void setFloatLabelActive() {
        // Runs 100 ms later. Posts from both label methods use the same delay and so run in call
        // order, which means the last call decides the look.
        this.postDelayed(() -> {
            if (mContext != null && mSearchEditText != null) {
                setDefaultHintTextColor(ColorStateList.valueOf(mContext.getResources()
                        .getColor(R.color.member_info_text_active_hint)));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 10 px top margin pushes the text below the floated hint;
                // setFloatLabelDeActivate resets the params without it.
                params.setMargins(0, 10, 0, 0);
                mSearchEditText.setLayoutParams(params);
                setHintTextAppearance(R.style.TextInputLayoutActive);
            }
        }, 100);
    }

    public void setFloatLabelDeActivate() {
        this.postDelayed(() -> {
            if (mContext != null && mSearchEditText != null) {
                ColorStateList colorStateList = ColorStateList.valueOf(mContext.getResources().getColor(R.color.member_info_text_hint));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mSearchEditText.setLayoutParams(params);
                setDefaultHintTextColor(colorStateList);
                setHintTextAppearance(R.style.TextInputLayoutDeActivate);
            }
        }, 100);
    }

    public TextView getErrorText() {
        return errorText;
    }

    public void setErrorText(String message)
    {
        if (errorText != null)
            errorText.setText(message);
    }
}
