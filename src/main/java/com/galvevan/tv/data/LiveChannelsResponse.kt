/*
 * Wraps a list of live channels that is empty when none is given.
 */
package com.galvevan.tv.data

data class LiveChannelsResponse(
    val channels: List<LiveChannel> = emptyList(),
)
