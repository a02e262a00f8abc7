/*
 * Bundles the basic-settings reply into a Parcelable: system times, basicSetting, coin games, the
 * welcome page, cbcWatchNews entries and cbcSettings. Each single section is written as one
 * serialized object. Each list is written as a count followed by that many serialized items. The
 * secondary constructor reads this same sequence back.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.basicSetting.BasicSettingModel
import com.renmetix.newsapp.been.basicSetting.CbcSettings
import com.renmetix.newsapp.been.basicSetting.CbcWatchNewsModel
import com.renmetix.newsapp.been.basicSetting.CoinGameModel
import com.renmetix.newsapp.been.basicSetting.SystemTimeModel
import com.renmetix.newsapp.been.basicSetting.WelcomePage

data class GetBasicSettingResponse(
    val sysTime: List<SystemTimeModel>,
    val basicSetting: BasicSettingModel,
    val game : List<CoinGameModel>,
    val wellcome_Android: WelcomePage,
    val cbcWatchNews: List<CbcWatchNewsModel>,
    val cbcSettings: CbcSettings
):Parcelable {
    // Each list is read as its size followed by that many serialized elements
    constructor(parcel: Parcel) : this(
        ArrayList(List(parcel.readInt()) { parcel.readSerializable() as SystemTimeModel }),
        parcel.readSerializable() as BasicSettingModel,
        ArrayList(List(parcel.readInt()) { parcel.readSerializable() as CoinGameModel }),
        parcel.readSerializable() as WelcomePage,
        ArrayList(List(parcel.readInt()) { parcel.readSerializable() as CbcWatchNewsModel }),
        parcel.readSerializable() as CbcSettings
        )


    /**
     * The write order here fixes the read order in the constructor. For example, two sysTime
     * entries produce the int 2 and then two objects, and the constructor consumes all of these
     * before it reads basicSetting.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sysTime.size)
        for(item in sysTime){
            parcel.writeSerializable(item)
        }
        parcel.writeSerializable(basicSetting)
        // An empty list writes only 0, and reading it back yields an empty ArrayList.
        parcel.writeInt(game.size)
        for(item in game){
            parcel.writeSerializable(item)
        }
        parcel.writeSerializable(wellcome_Android)
        parcel.writeInt(cbcWatchNews.size)
        for(item in cbcWatchNews){
            parcel.writeSerializable(item)
        }
        parcel.writeSerializable(cbcSettings)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android creates instances through this companion, which is exposed as the static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<GetBasicSettingResponse> {
        override fun createFromParcel(parcel: Parcel): GetBasicSettingResponse {
            return GetBasicSettingResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetBasicSettingResponse?> {
            return arrayOfNulls(size)
        }
    }

}
