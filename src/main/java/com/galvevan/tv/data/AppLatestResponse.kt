package com.galvevan.tv.data

/** `app/latest`: the newest published build and where to download it. */
data class AppLatestResponse(
    val versionCode: Int = 0,
    val versionName: String = "",
    val apkUrl: String = "",
    val sizeBytes: Long = 0,
    val releaseNotes: String? = null,
    val mandatory: Boolean = false,
)
