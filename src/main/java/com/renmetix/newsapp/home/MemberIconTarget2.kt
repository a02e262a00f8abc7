/*
 * Glide target for the bottom navigation bar's member item. A ready bitmap is shown as the item's
 * icon, and both a cleared load and a failed load put back a temporary drawable.
 * setBottomNavMemberIconSize runs first in each of the three callbacks.
 */
package com.renmetix.newsapp.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renmetix.newsapp.R

class MemberIconTarget2(
    private val activity: HomeActivity,
) : CustomTarget<Bitmap>() {
    /**
     * Glide calls this when it frees the bitmap; swapping in the temporary drawable stops the menu
     * from holding the freed resource.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        activity.setBottomNavMemberIconSize()
        val temporaryDrawable = activity.getDrawable(R.drawable.icon_bottom_nav_menu_member_temp)
        activity.binding.bottomNavHomeBottomBar.menu
            .findItem(R.id.item_member)
            .setIcon(temporaryDrawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.setBottomNavMemberIconSize()
        val temporaryDrawable = activity.getDrawable(R.drawable.icon_bottom_nav_menu_member_temp)
        activity.binding.bottomNavHomeBottomBar.menu
            .findItem(R.id.item_member)
            .setIcon(temporaryDrawable)
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        activity.setBottomNavMemberIconSize()
        // Passing the activity's resources gives the drawable the screen's density for scaling.
        val profileDrawable = BitmapDrawable(activity.resources, resource)
        activity.binding.bottomNavHomeBottomBar.menu
            .findItem(R.id.item_member)
            .setIcon(profileDrawable)
    }
}
