/*
 * Holds the state of a live TV screen and builds each new ChannelUiState by copying the current
 * value of _state with some fields replaced. The constructor seeds the state with favorites,
 * recents, last channel and tier read from LiveTvPrefs, then hands a LiveTvLoader to nv.F.
 * Category selection serves favorites (-1) and recents (-2) from lists already in the state, while
 * other ids go through TvScreenCoroutine tracked in pendingJob. The favorites and recents lists
 * are narrowed to the current tier and, when hideAdultContent is set, stripped of category 56.
 * That pseudo-category logic feeds the display list built for the UI.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;
import com.galvevan.tv.data.LiveCategory;
import com.galvevan.tv.data.LiveChannel;
import com.galvevan.tv.data.LiveTvPrefs;
import com.galvevan.tv.data.SessionStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiveTvViewModel extends jb {

    public static final Set hiddenCategoryIds = SetsKt.setOf(new Long[]{6730L, 6695L, 6620L, 6140L, 6137L, 6136L, 6591L, 6380L,
            6659L, 6655L, 6654L, 6593L, 6671L, 6734L, 6670L, 6664L, 6661L, 6660L, 6658L, 6594L, 6584L, 6585L, 6583L,
            6408L, 6407L, 6406L, 6397L, 6399L, 6405L, 6396L, 6145L, 6193L, 6128L, 6132L, 6130L, 6134L, 6135L, 6144L,
            6126L, 6127L});
    public final o23<ChannelUiState> _state;
    /**
     * Starts empty, so buildDisplayCategories returns nothing, not even the pseudo-categories,
     * until this is filled.
     */
    public List allCategories;
    public final List categoryOrder;
    public b23 channelJob;
    /**
     * When true, category 56 is left out of the display categories and its channels are dropped
     * from favorites and recents.
     */
    public boolean hideAdultContent;
    public b23 pendingJob;
    public b23 searchJob;
    public final SessionStore sessionStore;
    public final LiveTvPrefs prefs;
    public final bj2<ChannelUiState> state;

    public LiveTvViewModel(Application application) {
        super(application);
        this.sessionStore = new SessionStore(application);
        this.prefs = new LiveTvPrefs(application);
        o23 stateFlow = yh.j(new ChannelUiState(null, null, null, null, 8191));
        this._state = stateFlow;
        this.state = new bj2(stateFlow);
        this.allCategories = EmptyList.INSTANCE;
        if (((ChannelUiState) stateFlow.getValue()).categories.isEmpty()) {
            List<LiveChannel> listFavorites = this.prefs.favorites();
            List<LiveChannel> listRecents = this.prefs.recents();
            LiveChannel lastChannel = this.prefs.lastChannel();
            String tier = this.prefs.tier();
            // The tier and lastChannel read here are the same values passed to LiveTvLoader below,
            // so the state and the loader start from one snapshot of the prefs.
            this._state.i(null, new ChannelUiState(tier, lastChannel, listFavorites, listRecents, 1518));
            nv.F(ViewModelKt.getViewModelScope(this), null, null, new LiveTvLoader(this, tier, lastChannel, null), 3);
        }
        // Preferred display order of category ids
        this.categoryOrder = CollectionsKt.listOf(new Long[]{45L, 136L, 106L, 97L, 35L, 27L, 24L, 88L, 178L, 176L, 179L, 177L, 86L,
                28L, 21L, 87L, 90L, 23L, 50L});
    }

    /**
     * Puts the categories listed in the preferred order first, followed by all remaining ones.
     */
    public static final ArrayList sortCategories(LiveTvViewModel viewModel, List list) {
        // Pre-sizes the id map for the input list, with at least 16 buckets.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        LinkedHashMap categoriesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object obj : list) {
            // With duplicate ids the later category wins here, and all of them are excluded from
            // rest below, so only one survives.
            categoriesById.put(((LiveCategory) obj).getId(), obj);
        }
        LinkedHashSet seenIds = new LinkedHashSet<>();
        ArrayList preferred = new ArrayList<>();
        for (Object obj : viewModel.categoryOrder) {
            long id = ((Number) obj).longValue();
            LiveCategory liveCategory;
            // seenIds stops an id repeated in categoryOrder from adding the same category twice.
            if (seenIds.add(id)) {
                liveCategory = (LiveCategory) categoriesById.get(id);
            } else {
                liveCategory = null;
            }
            // Ids in categoryOrder that the list lacks are skipped. For example, ids [24, 5, 45,
            // 7] give preferred [45, 24], which follows categoryOrder, and rest [5, 7], which
            // keeps the input order.
            if (liveCategory != null) {
                preferred.add(liveCategory);
            }
        }
        ArrayList preferredIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preferred, 10));
        Iterator it = preferred.iterator();
        while (it.hasNext()) {
            preferredIds.add(Long.valueOf(((LiveCategory) it.next()).getId()));
        }
        Set preferredIdSet = CollectionsKt.toSet(preferredIds);
        ArrayList rest = new ArrayList<>();
        for (Object obj2 : list) {
            if (!preferredIdSet.contains(((LiveCategory) obj2).getId())) {
                rest.add(obj2);
            }
        }
        // The preferred and remaining categories are handed to mv.x0 in that order.
        return mv.x0(preferred, rest);
    }

    /**
     * Builds the category list shown to the user: "all", favorites and recents
     * pseudo-categories (ids -3, -1, -2) followed by the real categories.
     */
    public final List<LiveCategory> buildDisplayCategories() {
        if (this.allCategories.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        List categories = new ArrayList<>();
        Iterator it = this.allCategories.iterator();
        int count = 0;
        while (it.hasNext()) {
            count += ((LiveCategory) it.next()).getCount();
        }
        categories.add(new LiveCategory(-3L, "TODOS", count, null));
        List listFavoriteChannels = getFavoriteChannels();
        List listRecentChannels = getRecentChannels();
        // Favorites and recents pseudo-categories appear only when their filtered lists are
        // non-empty, and their counts come from the tier and adult filters, not from the stored
        // lists.
        if (!listFavoriteChannels.isEmpty()) {
            categories.add(new LiveCategory(-1L, "★ Favoritos", listFavoriteChannels.size(), null));
        }
        if (!listRecentChannels.isEmpty()) {
            categories.add(new LiveCategory(-2L, "Recientes", listRecentChannels.size(), null));
        }
        List list = this.allCategories;
        ArrayList shown = new ArrayList<>();
        for (Object obj : list) {
            // Category 56 is hidden when adult content is disabled
            if (!this.hideAdultContent || ((LiveCategory) obj).getId() != 56L) {
                shown.add(obj);
            }
        }
        categories.addAll(shown);
        return categories;
    }

    public final void prefetchChannels(List list) {
        if (list.isEmpty()) {
            return;
        }
        nv.F(ViewModelKt.getViewModelScope(this), null, null, new SuspendInvoker(this, list, null, 13), 3);
    }

    public final List<LiveChannel> filterAdultChannels(List list) {
        // Returns the caller's own list unchanged when not filtering, and a new list otherwise.
        if (!this.hideAdultContent) {
            return list;
        }
        ArrayList kept = new ArrayList<>();
        for (Object obj : list) {
            if (((LiveChannel) obj).getCategoryId() != 56L) {
                kept.add(obj);
            }
        }
        return kept;
    }

    public final m23 getState() {
        return this.state;
    }

    public final void refreshCategories() {
        // Only the categories field is rebuilt, so favorites or recents pseudo-categories appear,
        // vanish or change count after the stored lists change.
        this._state.i(null, ChannelUiState.copy(this._state.getValue(), null, null, null, null,
                buildDisplayCategories(), null, null, false, null, null, null, null, 8159));
    }

    /** After a channel starts: the categories follow the recents. */
    public final void onChannelChanged() {
        refreshCategories();
    }

    public final void search(String query) {
        b23 previousJob = this.searchJob;
        if (previousJob != null) {
            previousJob.d(null);
        }
        // Surrounding whitespace is removed, so "  news " is searched as "news".
        String trimmed = StringsKt.trim(query).toString();
        // A blank query re-selects the current category without autoplay, which restores its
        // channel list. With no category selected, nothing changes.
        if (StringsKt.isBlank(trimmed)) {
            Long selectedId = this._state.getValue().selectedCategoryId;
            if (selectedId != null) {
                selectCategory(selectedId.longValue(), false);
                return;
            }
            return;
        }
        this.searchJob = nv.F(ViewModelKt.getViewModelScope(this), null, null, new SuspendTask(this, trimmed, 8), 3);
    }

    public final void selectCategory(long catId, boolean autoPlayFirst) {
        // The favorites and recents pseudo-categories need no loading: their filtered lists go
        // straight into the state, with the loading flag false.
        if (catId == -1) {
            List list = getFavoriteChannels();
            this._state.i(null, ChannelUiState.copy(this._state.getValue(), null, null, null, null,
                    null, catId, list, false, null, null, null, null, 7743));
            prefetchChannels(list);
            return;
        }
        if (catId == -2) {
            List listRecentChannels = getRecentChannels();
            this._state.i(null, ChannelUiState.copy(this._state.getValue(), null, null, null, null,
                    null, catId, listRecentChannels, false, null, null, null, null, 7743));
            prefetchChannels(listRecentChannels);
            return;
        }
        // -3 stands for "all channels", loaded without a category filter
        Long categoryFilter = catId == -3 ? null : Long.valueOf(catId);
        // The state shows the new selection with an empty list and the loading flag true before
        // the loader is handed to nv.F.
        this._state.i(null, ChannelUiState.copy(this._state.getValue(), null, null, null, null, null,
                catId, EmptyList.INSTANCE, true, null, null, null, null, 7743));
        b23 previousJob = this.pendingJob;
        if (previousJob != null) {
            previousJob.d(null);
        }
        this.pendingJob = nv.F(ViewModelKt.getViewModelScope(this), null, null, new TvScreenCoroutine(this, categoryFilter, autoPlayFirst, null), 3);
    }

    public final String buildStreamUrl(LiveChannel liveChannel) {
        // Trailing slashes are removed so that joining with a path that starts with a slash gives
        // a single separator.
        String serverUrl = StringsKt.trimEnd(this._state.getValue().serverUrl, '/');
        String streamUrl = liveChannel.getStreamUrl();
        if (StringsKt.isBlank(streamUrl)) {
            // A channel with a blank stream url falls back to a server path built from its id,
            // e.g. id 12 gives "/api/v1/livetv/stream/12.ts".
            streamUrl = "/api/v1/livetv/stream/" + liveChannel.getId() + ".ts";
        }
        // The check ignores case, so any url beginning "http" or "HTTP" (including https) is used
        // as is; anything else is appended to the trimmed server url.
        if (StringsKt.startsWith(streamUrl, "http", true)) {
            return streamUrl;
        }
        return serverUrl + streamUrl;
    }

    public final List getFavoriteChannels() {
        List listFavorites = this._state.getValue().favorites;
        ArrayList sameTier = new ArrayList<>();
        for (Object obj : listFavorites) {
            // Intrinsics.areEqual accepts nulls, so a channel with no tier matches only when the
            // state's tier is also null.
            if (Intrinsics.areEqual(((LiveChannel) obj).getTier(), this._state.getValue().tier)) {
                sameTier.add(obj);
            }
        }
        return filterAdultChannels(sameTier);
    }

    public final List getRecentChannels() {
        List listRecents = this._state.getValue().recents;
        ArrayList sameTier = new ArrayList<>();
        for (Object obj : listRecents) {
            if (Intrinsics.areEqual(((LiveChannel) obj).getTier(), this._state.getValue().tier)) {
                sameTier.add(obj);
            }
        }
        return filterAdultChannels(sameTier);
    }

    public final void toggleFavorite(LiveChannel liveChannel) {
        // The prefs call returns the updated favorites list, which replaces the one in the state.
        List<LiveChannel> listFavorites = this.prefs.toggleFavorite(liveChannel);
        this._state.i(null, ChannelUiState.copy(this._state.getValue(), null, null, null, null, null,
                null, null, false, null, null, listFavorites, null, 6143));
        Long selectedId = this._state.getValue().selectedCategoryId;
        // When favorites is the open category, its visible channel list is rebuilt first so the
        // toggled channel appears or disappears at once. The categories are refreshed in both
        // cases.
        if (selectedId == null || selectedId.longValue() != -1) {
            refreshCategories();
        } else {
            this._state.i(null, ChannelUiState.copy(this._state.getValue(), null, null, null, null,
                    null, null, getFavoriteChannels(), false, null, null, null, null, 8063));
            refreshCategories();
        }
    }
}
