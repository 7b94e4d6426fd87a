/*
 * Wraps a single stream id string, which defaults to empty when none is given.
 */
package com.galvevan.tv.data

data class PlaybackStreamId(val id: String = "")
