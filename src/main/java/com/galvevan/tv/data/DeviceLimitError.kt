package com.galvevan.tv.data

/**
 * Error body returned when the account has hit its device cap; carries the
 * `limit` and the currently active devices.
 */
data class DeviceLimitError(
    val error: String = "",
    val limit: Int = 3,
    val activeDevices: List<ActiveDevice> = emptyList(),
    val message: String = "",
)
