package com.renmetix.newsapp.member.model

import com.renmetix.newsapp.member.enum_.AutoPlayType

/** One switch of the video settings: its type and whether auto play is on. */
data class AutoPlaySettingItem(val type: AutoPlayType, var isEnabled: Boolean)
