/*
 * Shortens a view count: below 1,000 it prints with grouping, otherwise with one decimal plus a
 * unit letter.
 */
package com.renmetix.newsapp.Utils;

import java.text.DecimalFormat;

public class StringUtil {

    public static String getTotalView(int viewCount) {
        String thousandFormat = "";
        final char[] moneyUnit = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        // tenCount is the digit count minus one; for example, 1,234,567 gives 6, so unitId 2 and
        // "1.2M".
        int tenCount = (int) Math.floor(Math.log10(viewCount));
        int unitId = tenCount / 3;
        if(tenCount < 3 || unitId >= moneyUnit.length){
            DecimalFormat decimalFormat = new DecimalFormat("#,##0");
            thousandFormat = decimalFormat.format(viewCount);
        }else {
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            double pow3 = Math.pow(10, unitId * 3);
            thousandFormat = decimalFormat.format(viewCount / pow3) + moneyUnit[unitId];
        }
        return thousandFormat;
    }
}
