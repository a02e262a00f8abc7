package com.renmetix.newsapp.member.enum_

/**
 * Where a video may autoplay. Each type has its own switch in the video settings (title) and its
 * own "Setting" preference (prefKey, enabled unless stored otherwise).
 */
enum class AutoPlayType(val prefKey: String, val title: String) {
    HOME("autoplay_home", "首頁影片自動播放"),
    NEWS("autoplay_news", "新聞內頁影片自動播放"),
    PROGRAM("autoplay_program", "節目影片自動播放")
}
