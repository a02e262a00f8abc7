/*
 * Describes one settings row and builds the list of rows. parse walks the R.xml.setting resource
 * with a pull parser, turning each item start tag into a SettingModel. It then reads the stored
 * member token and drops the logout row when no one is signed in. equals and hashCode use the same
 * four fields, so equal models hash alike.
 */
package com.renmetix.newsapp.setting

import android.content.Context

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.utils.SharedPreferenceUtil

import java.io.IOException
import java.io.Serializable

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SettingModel : Serializable {
    var id: String = ""
    var icon: String = ""
    var type: Int = 0
    var title: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingModel) {
            return false
        }
        return id == other.id && icon == other.icon && type == other.type && title == other.title
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + icon.hashCode()
        // type is added as its raw Int, while the string fields contribute their hashCode.
        result = 31 * result + type
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String = "SettingModel(id=$id, icon=$icon, type=$type, title=$title)"

    companion object {
        /**
         * Rows come back in document order. On an IOException or XmlPullParserException the trace
         * is printed and rows parsed before the failure are still returned.
         */
        fun parse(context: Context): ArrayList<SettingModel> {
            val settingModels = ArrayList<SettingModel>()
            val xml = context.resources.getXml(R.xml.setting)

            try {
                var eventType = xml.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    val name = xml.name
                    if (eventType == XmlPullParser.START_TAG) {
                        if ("item" == name) {
                            val settingModel = SettingModel()
                            // parse never sets icon, so parsed rows keep the empty string; a
                            // missing type attribute falls back to 0.
                            settingModel.id = xml.getAttributeValue(null, "id")
                            settingModel.title = xml.getAttributeValue(null, "title")
                            settingModel.type = xml.getAttributeIntValue(null, "type", 0)
                            settingModels.add(settingModel)
                        }
                    }
                    eventType = xml.next()
                }
                xml.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            }

            // A local delegated property reads the file "member", key "memberToken", with an empty
            // GetSocialLoginResponse as the default.
            var memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
                context = context,
                name = "member",
                prefKey = "memberToken",
                defaultValue = GetSocialLoginResponse(),
                GetSocialLoginResponse::class.java
            )

            val iterator = settingModels.iterator()
            // Without a signed-in member there is nothing to log out of
            if (memberToken?.Token.isNullOrEmpty()) {
                while (iterator.hasNext()) {
                    val settingModel = iterator.next()
                    // Only the first row with id "logout" is removed, because break ends the scan.
                    // With no token, rows [account, logout, about] become [account, about].
                    if (settingModel.id.equals("logout")) {
                        iterator.remove()
                        break
                    }
                }
            }

            return settingModels
        }
    }
}
