package com.galvevan.tv.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton channel carrying a single "play this item" signal from the
 * receiver loop to whoever observes it.
 *
 * Last-write-wins keeps a burst from queuing up duplicate plays: a second
 * emit before consume() replaces the first.
 */
object CastReceiverBus {
    data class Pending(val itemId: Long, val positionSeconds: Long)

    private val _pending = MutableStateFlow<Pending?>(null)
    val pending: StateFlow<Pending?> = _pending.asStateFlow()

    /**
     * Repeating an emit with the same item and position while it is still pending is not
     * re-delivered, because StateFlow drops equal values.
     */
    fun emit(itemId: Long, positionSeconds: Long) {
        _pending.value = Pending(itemId, positionSeconds)
    }

    /**
     * Clearing matters because StateFlow hands its current value to every new collector, so an
     * unconsumed item would play again.
     */
    fun consume() { _pending.value = null }
}
