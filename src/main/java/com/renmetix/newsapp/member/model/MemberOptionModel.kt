/*
 * Each option holds three strings: id, title and icon. parse reads the options from an XML
 * resource, and Parcelable lets an option be passed between components.
 */
package com.renmetix.newsapp.member.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.R
import org.xmlpull.v1.XmlPullParser

/** One option of the member centre's grid (res/xml/member_option.xml). */
class MemberOptionModel(
    var id: String = "",
    var title: String = "",
    var icon: String = ""
) : Parcelable {

    /** The member centre's buttons, by place. */
    enum class ButtonIndex { INDEX0, INDEX1, INDEX2, INDEX3, INDEX4, INDEX5, INDEX6, INDEX7, INDEX8, INDEX9, INDEX10 }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The fields are written in the order id, title, icon. createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberOptionModel> {
            // A null string read from the parcel becomes "".
            override fun createFromParcel(source: Parcel) =
                MemberOptionModel(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<MemberOptionModel>(size)
        }

        fun parse(context: Context): ArrayList<MemberOptionModel> {
            val models = ArrayList<MemberOptionModel>()
            // The options come back in the order their item tags appear in the file.
            val xml = context.resources.getXml(R.xml.member_option)
            try {
                var eventType = xml.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Only item start tags make an option. Each option takes its id, title and
                    // icon attributes.
                    if (eventType == XmlPullParser.START_TAG && xml.name == "item") {
                        models.add(
                            MemberOptionModel(
                                xml.getAttributeValue(null, "id"),
                                xml.getAttributeValue(null, "title"),
                                xml.getAttributeValue(null, "icon")
                            )
                        )
                    }
                    eventType = xml.next()
                }
            } finally {
                // The parser is closed even when reading throws.
                xml.close()
            }
            return models
        }
    }
}
