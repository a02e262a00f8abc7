package com.renmetix.newsapp.member.fragment

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the member's picture to a circle. */
class MemberIconOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
