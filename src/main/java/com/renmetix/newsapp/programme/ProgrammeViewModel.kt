/*
 * Holds the LiveData that getProgrammeTabItem fills: the tab list on success, or an error string
 * on failure.
 */
package com.renmetix.newsapp.programme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renmetix.newsapp.been.programme.ProgrammeTabModel

class ProgrammeViewModel: ViewModel(){

    val _programmeTabList = MutableLiveData<ArrayList<ProgrammeTabModel?>?>()
    val _tabApiError: MutableLiveData<String?> = MutableLiveData()


    companion object {
        internal const val TAG: String = "VideoViewModel"
    }
}
