/*
 * Wraps one position as a Double, unlike the whole-second Long positions in the stream classes.
 */
package com.galvevan.tv.data

data class ProgressBody(val position: Double)
