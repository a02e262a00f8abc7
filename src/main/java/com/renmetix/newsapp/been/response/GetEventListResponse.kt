/*
 * Adds a nullable list of EventListInfoModel entries to GetRegisterResponse.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.event.EventListInfoModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetEventListResponse:GetRegisterResponse(), Serializable {
        /**
         * Gson fills this property from the JSON key GetObject.
         */
        @SerializedName("GetObject")
        var getObject: ArrayList<EventListInfoModel>? = null
}
