/*
 * Checks live TV rules without any UI: category ordering and the adult filter in LiveTvViewModel,
 * and switchChannel wrapping at both ends of the channel list. The helpers build categories and
 * channels with only their ids and category set, so each assertion depends on ids alone.
 */
package com.galvevan.tv

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.LiveCategory
import com.galvevan.tv.data.LiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChannelScreensKt
import unnamed.ChannelUiState
import unnamed.LiveTvViewModel
import unnamed.MutableValue
import unnamed.bm0
import unnamed.ol0
import unnamed.u90

/** Live TV rules: category order, the adult filter, switching channels at the list's ends. */
@RunWith(RobolectricTestRunner::class)
class LiveTvRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun category(id: Long) = LiveCategory(id, "c$id", 1, null)
    /**
     * Channels default to category 1, so a channel is in category 56 only when it is given 56.
     */
    private fun channel(id: Long, categoryId: Long = 1) = LiveChannel(id = id, name = "ch$id", categoryId = categoryId)

    @Test fun preferredCategoriesComeFirstAndTheRestKeepTheirOrder() {
        // Input 24, 7, 45, 99 is expected back as 45, 24, 7, 99. 45 moves to the front, 24 and 7
        // keep their relative order, and 99 stays last.
        val sorted = LiveTvViewModel.sortCategories(LiveTvViewModel(app), listOf(category(24), category(7), category(45), category(99)))
        assertEquals(listOf(45L, 24L, 7L, 99L), sorted.map { (it as LiveCategory).id })
    }

    @Test fun theAdultFilterHidesCategory56AndItsChannels() {
        val viewModel = LiveTvViewModel(app)
        // The flag and the category list are set directly before building, so the filter is
        // already on when the display list is built.
        viewModel.hideAdultContent = true
        viewModel.allCategories = listOf(category(1), category(56))
        // Category 56 is dropped, and an entry with id -3 is expected ahead of category 1.
        assertEquals(listOf(-3L, 1L), viewModel.buildDisplayCategories().map { it.id })
        assertEquals(listOf(1L), viewModel.filterAdultChannels(listOf(channel(1), channel(2, 56))).map { it.id })
    }

    @Test fun upAndDownWrapAtTheListEnds() {
        val viewModel = LiveTvViewModel(app)
        val player = bm0(ol0(app, u90(app)))
        val list = listOf(channel(1), channel(2), channel(3))
        val uiState = MutableValue(ChannelUiState(channels = list))
        val current = MutableValue(list[0])
        fun switch(direction: Int): Long {
            ChannelScreensKt.switchChannel(uiState, current, viewModel, player, MutableValue(null), MutableValue(false), MutableValue(null),
                MutableValue(0), MutableValue(true), direction)
            // Runs the main looper's pending tasks before current is read, so any update posted by
            // switchChannel has landed.
            shadowOf(Looper.getMainLooper()).idle()
            return (current.value as LiveChannel).id
        }
        // Starting on channel 1: down (-1) wraps to 3, up (+1) from 3 wraps to 1, and up again
        // gives 2.
        assertEquals(3L, switch(-1))
        assertEquals(1L, switch(1))
        assertEquals(2L, switch(1))
        player.release()
    }
}
