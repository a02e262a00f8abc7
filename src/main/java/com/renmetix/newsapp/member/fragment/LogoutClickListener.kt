package com.renmetix.newsapp.member.fragment

import com.renmetix.newsapp.member.model.MemberOptionModel

/** Runs after the logout row has logged the member out: the centre shows the signed-out state. */
class LogoutClickListener(
    private val fragment: MemberCenterFragment,
    private val index: MemberOptionModel.ButtonIndex
) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded && fragment.view != null) fragment.updateUI()
    }
}
