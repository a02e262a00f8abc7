package com.renmetix.newsapp.broke.model

/**
 * One row of the tip form, read from an <item> of res/xml/broke_type: its field id, its label and
 * its row kind (BrokeType: 0 text input, 1 selection).
 */
class BrokeDataModel {
    var id: String? = ""
    var title: String? = ""
    var type: Int = 0
}
