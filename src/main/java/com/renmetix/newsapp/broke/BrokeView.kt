/*
 * Interfaces for the report screens; the form also receives loaded file paths.
 */
package com.renmetix.newsapp.broke

import com.renmetix.newsapp.BaseListFragmentView

interface BrokeView : BaseListFragmentView.BaseErrorView {

    interface BrokeInfoView : BaseListFragmentView.BaseErrorView {
        fun onFileLoad(path: String?)
    }

}
