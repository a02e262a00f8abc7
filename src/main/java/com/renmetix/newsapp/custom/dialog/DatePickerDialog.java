/*
 * Shows a date picker in a dialog that is 90% of the screen width with a transparent window
 * background. The picker starts on today and cannot go past it. If an origin date string in the
 * "yyyy / MM / dd" form is given, it replaces today as the starting selection. Pressing confirm
 * formats the picked day with the same separators, passes it to the OnDateSelect callback when one
 * is set, and closes the dialog. The constructor sets the layout and binds views first, then sizes
 * the window, wires the picker and recolors the NumberPicker dividers, since those steps read the
 * bound views.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog extends Dialog {
    DatePicker date_picker;
    Button confirm;
    private String originDate;
    private OnDateSelect mOnDateSelect;

    public DatePickerDialog(Context context, String originDate, OnDateSelect mOnDateSelect) {
        // The click handler reads mOnDateSelect only when confirm is pressed, so assigning it
        // after the delegated constructor has wired the button still takes effect.
        this(context, 0, originDate);
        this.mOnDateSelect = mOnDateSelect;
    }

    /**
     * Theme 0 lets Dialog use its default theme; built through this constructor alone, the
     * callback stays null and confirm only dismisses.
     */
    public DatePickerDialog(Context context, int themeResId, String originDate) {
        super(context, themeResId);
        this.originDate = originDate;

        setContentView(R.layout.dialog_date_picker);
        ButterKnife.bind(this);
        init(context);
        setDatePickerDividerColor(date_picker);
    }

    private void init(Context context) {
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.getWindow().getAttributes());
        // Width is 90% of the phone width truncated to an int, e.g. 1080 px gives 972; height
        // follows the content.
        lp.width = (int) (PhoneSizeUtil.getInstance(context).getPhoneWidth() * 0.90);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setListener();
    }

    private void setListener() {
        // The same Calendar first holds now, which becomes both the initial and the maximum date,
        // then is reused for the parsed origin date.
        Calendar calendar = Calendar.getInstance();
        date_picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        date_picker.setMaxDate(calendar.getTime().getTime());

        if (!TextUtils.isEmpty(originDate))
            try {
                // A string that fails to parse is only logged, which leaves the picker on today.
                calendar.setTime(new SimpleDateFormat("yyyy / MM / dd", Locale.TAIWAN).parse(originDate));
                date_picker.updateDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) , calendar.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        confirm.setOnClickListener(view -> {
            StringBuilder date = new StringBuilder();
            date.append(date_picker.getYear())
                    .append(" / ").append(date_picker.getMonth() + 1)
                    .append(" / ").append(date_picker.getDayOfMonth());
            if (mOnDateSelect != null) mOnDateSelect.onSelect(date.toString());
            this.dismiss();
        });
    }

    private void setDatePickerDividerColor(DatePicker picker) {
        /*
         * Get the inner layout of the given DatePicker,
         * which holds its NumberPickers
         */
        LinearLayout llFirst = (LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);

        // Iterate over every child of the inner layout
        for (int i = 0; i < llFirst.getChildCount(); i++) {
            // Cast Element to NumberPicker
            NumberPicker picker2 = (NumberPicker) llFirst.getChildAt(i);
            // Try to change color
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            // Reflection finds the NumberPicker selection-divider field by name and swaps in a
            // drawable of the calendar text color; any failure is only logged and the stock
            // divider stays.
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker2, new ColorDrawable(
                                getContext().getResources().getColor(R.color.member_info_calendarTextColor)));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stop scanning fields once the divider field has been handled.
                    break;
                }
            }

        }
    }

    public interface OnDateSelect {
        void onSelect(String date);
    }
}
