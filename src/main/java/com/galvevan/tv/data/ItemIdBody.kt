/*
 * Request body with a single item id, used by addLike and addToWatchlist.
 */
package com.galvevan.tv.data

data class ItemIdBody(val itemId: Long)
