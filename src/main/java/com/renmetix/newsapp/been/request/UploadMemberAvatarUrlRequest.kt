package com.renmetix.newsapp.been.request

/**
 * Body of Member/api/MemberApi/UserProfilePicture: the new avatar as a Base64 JPEG.
 */
data class UploadMemberAvatarUrlRequest(
        val file: String
)
