/*
 * Wraps the live TV category list returned by liveCategories.
 */
package com.galvevan.tv.data

data class LiveCategoriesResponse(val categories: List<LiveCategory> = emptyList())
