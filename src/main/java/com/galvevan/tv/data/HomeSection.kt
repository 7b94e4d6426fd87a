/*
 * Groups media items under one titled section; every field defaults to empty.
 */
package com.galvevan.tv.data

data class HomeSection(
    val id: String = "",
    val title: String = "",
    val items: List<MediaItem> = emptyList(),
)
