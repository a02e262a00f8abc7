package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.event.EventListInfoModel
import java.io.Serializable

class GetEventListResponse:GetRegisterResponse(), Serializable {
        /**
         * Public and nullable; check for null before iterating the list.
         */
        var GetObject: ArrayList<EventListInfoModel>? = null
}
