/*
 * The report presenters: the type list's (the disclosed-info types) and, nested, the form's
 * (sends the report, uploading its file first).
 */
package com.renmetix.newsapp.broke

import java.io.File

interface BrokePresenter {
	fun getDisclosedInfo()

	interface BrokeInfoPresenter {
		fun sendBrokeInfo(mBrokeHashMap: HashMap<String, String?>, mFile: File?)
	}
}
