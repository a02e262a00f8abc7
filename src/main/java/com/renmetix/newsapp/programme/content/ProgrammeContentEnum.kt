/*
 * Keys for the content screen's Intent extras and fragment arguments.
 */
package com.renmetix.newsapp.programme.content

interface ProgrammeContentEnum {
    companion object {
        const val PROGRAMME_LIVE_ID: String = "live_id"
        const val PROGRAMME_DATA_CONTENT_ID: String = "detail_id"
    }
}
