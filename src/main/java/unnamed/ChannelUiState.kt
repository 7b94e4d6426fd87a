package unnamed

import com.galvevan.tv.data.EpgEntry
import com.galvevan.tv.data.LiveCategory
import com.galvevan.tv.data.LiveChannel

/**
 * What the live TV screen shows: the server and token that stream URLs and the player's
 * Authorization header need, the channel tier, the categories and the selected one, the channels
 * of that selection, the programme guide by channel id, the channel last played, favorites and
 * recents. It starts loading, before the first categories arrive.
 */
data class ChannelUiState(
    @JvmField val serverUrl: String = "",
    @JvmField val token: String = "",
    @JvmField val tier: String? = null,
    @JvmField val categories: List<LiveCategory> = emptyList(),
    @JvmField val selectedCategoryId: Long? = null,
    @JvmField val channels: List<LiveChannel> = emptyList(),
    @JvmField val loading: Boolean = true,
    @JvmField val lastChannel: LiveChannel? = null,
    @JvmField val epg: Map<Long, EpgEntry> = emptyMap(),
    @JvmField val favorites: List<LiveChannel> = emptyList(),
    @JvmField val recents: List<LiveChannel> = emptyList(),
) {
    /** The state seeded from LiveTvPrefs; [defaults] is the caller's default mask, where a null value stands for the default. */
    constructor(tier: String?, lastChannel: LiveChannel?, favorites: List<LiveChannel>?, recents: List<LiveChannel>?, defaults: Int) :
        this(tier = tier, lastChannel = lastChannel, favorites = favorites ?: emptyList(), recents = recents ?: emptyList())

    /** The names ChannelScreensKt reads: the channels that up/down switch through are the shown ones; the kind is the tier. */
    @JvmField val playlist: List<LiveChannel> = channels
    fun getToken() = token
    fun getCategories() = categories
    fun getSelectedCategoryId() = selectedCategoryId
    fun getCategoryKind() = tier
    fun getChannels() = channels
    fun isLoading() = loading

    companion object {
        /**
         * copy() as the Java callers write it: twelve values and Kotlin's default mask, where a set bit
         * keeps the current value. Bits 5 to 12 are categories to recents; the four leading slots
         * (bits 1 to 4) are never given by a caller.
         */
        @JvmStatic
        fun copy(
            state: ChannelUiState, slot1: Nothing?, slot2: Nothing?, slot3: Nothing?, slot4: Nothing?,
            categories: List<LiveCategory>?, selectedCategoryId: Long?, channels: List<LiveChannel>?, loading: Boolean,
            lastChannel: LiveChannel?, epg: Map<Long, EpgEntry>?, favorites: List<LiveChannel>?, recents: List<LiveChannel>?,
            defaults: Int,
        ): ChannelUiState {
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            return state.copy(
                categories = if (given(5)) categories!! else state.categories,
                selectedCategoryId = if (given(6)) selectedCategoryId else state.selectedCategoryId,
                channels = if (given(7)) channels!! else state.channels,
                loading = if (given(8)) loading else state.loading,
                lastChannel = if (given(9)) lastChannel else state.lastChannel,
                epg = if (given(10)) epg!! else state.epg,
                favorites = if (given(11)) favorites!! else state.favorites,
                recents = if (given(12)) recents!! else state.recents,
            )
        }
    }
}
