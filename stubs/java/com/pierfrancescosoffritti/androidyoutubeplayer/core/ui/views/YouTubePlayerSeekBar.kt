/*
 * Stand-in for the YouTubePlayerSeekBar of android-youtube-player's older releases (package
 * core.ui.views, before the class moved to the custom-ui artifact), used by the old player UI and
 * the activity_footer_video layout: the custom-ui stand-in under its old name.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views

import android.content.Context
import android.util.AttributeSet

class YouTubePlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar(context, attrs)
