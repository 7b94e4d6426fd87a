/*
 * Holds a playback position, which is 0.0 when none is given.
 */
package com.galvevan.tv.data

data class ProgressResponse(
    val position: Double = 0.0,
)
