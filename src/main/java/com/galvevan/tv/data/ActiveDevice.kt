package com.galvevan.tv.data

/** One device that holds a stream of the account (DeviceLimitError.activeDevices). */
data class ActiveDevice(
    val deviceId: String = "",
    val deviceName: String = "",
)
