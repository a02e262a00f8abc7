/*
 * Date and time helpers that use SimpleDateFormat and the system clock. They turn publish times
 * into relative labels, millisecond durations into clock strings, and UTC strings into local time.
 * Each parser tries a main pattern and falls back to a second one. Parse failures give an
 * input-based fallback, an empty string or null, not exceptions. A new SimpleDateFormat is built
 * per call, so no formatter is shared between threads. The singleton holds no state, because every
 * function lives in the companion.
 */
package com.renmetix.newsapp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtil {
    companion object {
        private var sDateUtil: DateUtil? = null
        /**
         * Created on first access and reused afterwards.
         */
        @get:JvmName("instance")
        val instance: DateUtil
            get() {
                if (sDateUtil == null) {
                    sDateUtil = DateUtil()
                }
                return sDateUtil!!
            }

        fun getInstance(): DateUtil = instance

        /**
         * Parses input as "yyyy/MM/dd HH:mm" in the Taiwan locale and compares it with the current
         * time. Any exception during parsing returns the input unchanged.
         */
        fun calculateTimeDiff(input: String): String {
            var timeDiff: String = input
            val pubDateString: String = input

            return try {
                val sdf = java.text.SimpleDateFormat(
                    "yyyy/MM/dd HH:mm",
                    java.util.Locale.TAIWAN
                )
                val pubDate = sdf.parse(pubDateString)

                if (pubDate == null) return timeDiff

                val pubTimeMillis = pubDate.time
                val currentTimeMillis = System.currentTimeMillis()
                val diffMillis = currentTimeMillis - pubTimeMillis

                // A publish time in the future is shown as the re-formatted date, not a negative
                // age.
                if (diffMillis < 0) {
                    // 如果發佈時間晚於當前時間，就直接顯示原時間
                    sdf.format(pubDate)
                } else {
                    // 將時間差轉換為分鐘
                    val diffMinutes = diffMillis / (60 * 1000)
                    val diffHours = diffMinutes / 60
                    // 根據時間差輸出相對時間
                    when {
                        // Traced examples: 30 seconds gives "1分鐘前". 90 minutes is 5,400,000 ms, so
                        // minutes are 90 and hours are 1, giving "1小時前". 30 hours gives "1天前". 48
                        // hours or more falls to the formatted date.
                        diffMillis < 60 * 1000 -> "1分鐘前"
                        diffMillis < 60 * 60 * 1000 -> "${diffMinutes}分鐘前"
                        diffMillis < 24 * 60 * 60 * 1000 -> "${diffHours}小時前"
                        diffMillis < 48 * 60 * 60 * 1000 -> "1天前"
                        else -> sdf.format(pubDate)
                    }
                }
            } catch (_: Exception) {
                timeDiff
            }
        }

        /**
         * Formats the UTC instant from utc2Local in the device's default time zone. Any exception
         * gives an empty string.
         */
        fun getUtcToLocalTimeString(utcTimeString: String?): String {
            return try {
                val localTime = utc2Local(utcTimeString)
                val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                outputFormat.format(localTime)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Integer division truncates. For example, 3,725,000 ms becomes 3725 s and then
         * "01:02:05", while 65,000 ms becomes "01:05" because the hours field is dropped when
         * zero.
         */
        fun longToTime(time: Long): String {
            //先轉成秒
            var mTime = time / 1000
            //時
            val hours = mTime / 3600
            //分 除3600後還有餘數
            val minutes = mTime % 3600 / 60
            //秒 再除60還有餘數
            val seconds = mTime % 60
            return if (hours > 0)
                String.format(
                    "%02d:%02d:%02d",
                    hours, minutes, seconds
                )
            else
                String.format(
                    "%02d:%02d",
                    minutes, seconds
                )
        }
        /**
         * Tries the dash pattern first, then the slash pattern, both in the default time zone.
         * Returns null only when both raise ParseException.
         */
        fun stringToDate(dateString: String?): Date? {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return try {
                inputFormat.parse(dateString)
            } catch (e: ParseException) {
                try {
                    val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                    outputFormat.parse(dateString)
                } catch (e2: ParseException) {
                    e2.printStackTrace()
                    e.printStackTrace()
                    null
                }
            }
        }

        /**
         * Both patterns are read as UTC, the second being ISO 8601 with a literal Z. The returned
         * Date is an absolute instant, and null means neither pattern matched.
         */
        fun utc2Local(utcTimeString: String?): Date? {
            val utcFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                utcFormat.parse(utcTimeString)
            } catch (e: ParseException) {
                var gpsUTCDate: Date? = null
                try {
                    val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    iso8601Format.timeZone = TimeZone.getTimeZone("UTC")
                    gpsUTCDate = iso8601Format.parse(utcTimeString)
                } catch (e2: ParseException) {
                    e2.printStackTrace()
                }
                e.printStackTrace()
                gpsUTCDate
            }
        }
    }
}
