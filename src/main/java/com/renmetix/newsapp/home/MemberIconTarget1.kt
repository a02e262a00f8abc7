/*
 * Glide target that shows a member image on the bottom navigation bar's member item. A loaded
 * bitmap becomes the icon, while a cleared or failed load falls back to a temporary drawable.
 * Every callback calls setBottomNavMemberIconSize before swapping the icon.
 */
package com.renmetix.newsapp.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renmetix.newsapp.R

class MemberIconTarget1(
    private val activity: HomeActivity,
) : CustomTarget<Bitmap>() {
    /**
     * Runs when Glide releases the bitmap, so the icon is replaced before that bitmap can be
     * reused.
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
        // Wrapping the bitmap with the activity's resources lets it be scaled for the screen
        // density.
        val profileDrawable = BitmapDrawable(activity.resources, resource)
        activity.binding.bottomNavHomeBottomBar.menu
            .findItem(R.id.item_member)
            .setIcon(profileDrawable)
    }
}
