/*
 * Builds a TV episode browser in Compose by driving the Composer directly: each layout call is
 * expanded into node creation, setter writes and matching end calls. EpisodeListSection lays out
 * the whole screen. It keeps the selected season index in remembered state, clamps it against the
 * season list, and fills two lazy columns, one of seasons and one of the chosen season's episodes,
 * through remembered content objects. SeasonHeader and EpisodeCard each draw a single row, with
 * their own remembered focus flag driving an animated or conditional highlight. Every function
 * brackets its work in a restart group and hands a lambda holding its arguments to the recompose
 * scope. Each node start and replace group must be closed by an end call in reverse order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import com.galvevan.tv.data.ApiKt;
import com.galvevan.tv.data.EpisodeDto;
import com.galvevan.tv.data.HeroMedia;
import com.galvevan.tv.data.MediaItem;
import com.galvevan.tv.data.SeasonDto;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class TvEpisodeKt {
    /**
     * Background of the whole episode-list screen, built from a packed ARGB literal and painted
     * across the full box in EpisodeListSection.
     */
    public static final long scrimColor = GraphicsKt.fromArgb(4279111443L);
    /**
     * Fixed width of the season column; the episode column takes whatever width is left after it
     * and the 28 spacer.
     */
    public static final float seasonListWidth;
    /**
     * Thumbnail box is 150 by 84, a ratio of about 1.79, so stills are cropped to a wide frame.
     */
    public static final float thumbnailWidth;
    public static final float thumbnailHeight;
    /**
     * Corner shape the thumbnail box is clipped to, so the still image and the text placeholder
     * get the same 6 rounding.
     */
    public static final CornerShape thumbnailShape;

    static {
        seasonListWidth = 320.0F;
        thumbnailWidth = 150.0F;
        thumbnailHeight = 84.0F;
        thumbnailShape = CornerShapesKt.rounded(6.0F);
    }

    /**
     * Draws one episode row: a thumbnail box holding an image or "E<n>" placeholder plus a watched
     * badge or progress bar, then a column with the title, an optional duration and an optional
     * overview. A remembered focus flag drives a translucent fill and a white border, and clicks
     * go to onClick.
     */
    public static final void EpisodeCard(EpisodeDto episode, FocusRequester focusRequester, OnSwitchedCallback onClick, Composer composer, int changed) {
        BiasAlignment center = Alignment.Center;
        composer.startRestartGroup(1205491982);
        // Each parameter takes a three-bit slot in dirty (episode bits 1-3, focusRequester 4-6,
        // onClick 7-9): 4 when the composer reports a change, 2 otherwise. With all three
        // unchanged, dirty is 2|16|128 = 146, so dirty & 0x93 equals 146 and the test passes
        // false, letting the body be skipped when bit 0 is also clear.
        int dirty = changed | (composer.changed(episode) ? 4 : 2) | (composer.changed(focusRequester) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // rememberedValue returns the empty sentinel only on first composition, so the
            // MutableState is created once and the same object keeps the focus flag across
            // recompositions.
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (focusedValue == empty) {
                focusedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            double duration = episode.getDuration();
            String durationText;
            // Duration is treated as seconds and truncated to whole minutes. 2700 gives "45m", 59
            // gives "0m", 5400 gives 1 hour 30 minutes as "1h30m", and 7200 gives "2h". Zero or
            // negative leaves the text empty, which later drops the duration label.
            if (duration <= 0.0) {
                durationText = "";
            } else {
                int seconds = (int) duration;
                if (seconds < 3600) {
                    durationText = seconds / 60 + "m";
                } else {
                    int hours = seconds / 3600;
                    int minutes = seconds % 3600 / 60;
                    durationText = minutes == 0 ? hours + "h" : hours + "h" + minutes + "m";
                }
            }
            // A missing position counts as 0. Progress is guarded against a zero duration.
            // Position 600 of 2400 gives 0.25, inside 0.05..0.9, so a bar shows. 2300 of 2400
            // gives about 0.96, past the cap, so no bar is drawn.
            Double position = episode.getPosition();
            double positionSeconds = position != null ? position.doubleValue() : 0.0;
            float progress = episode.getDuration() > 0.0 ? (float) (positionSeconds / episode.getDuration()) : 0.0F;
            // Only partially watched episodes show a progress bar
            boolean showProgress = !episode.getWatched() && 0.05F <= progress && progress <= 0.9F;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The fill is drawn as a rectangle after clipping to an 8-rounded shape, so the clip
            // does the rounding; the border carries its own matching rounded shape.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), CornerShapesKt.rounded(8.0F));
            long backgroundColor;
            // Both the fill and the border read focused, so a focus change recomposes the card. It
            // then swaps between a 10% white fill with a 2-wide white border and a transparent,
            // borderless row.
            if ((Boolean) focused.getValue()) {
                backgroundColor = Color.withAlpha(0.1F, Color.White);
            } else {
                backgroundColor = Color.Transparent;
            }
            Shape rectangle = GraphicsKt.RectangleShape;
            Modifier withBackground = ModifiersKt.background(clipped, backgroundColor, rectangle);
            Modifier border;
            if ((Boolean) focused.getValue()) {
                border = BorderKt.border(modifier, 2.0F, Color.White, CornerShapesKt.rounded(8.0F));
            } else {
                border = modifier;
            }
            Modifier withBorder = withBackground.then(border);
            // True only when the focusRequester slot reads changed (4 << 3 = 32). The remembered
            // focus-properties lambda is then rebuilt so it never keeps an old requester.
            boolean focusRequesterChanged = (dirty & 0x70) == 32;
            Object focusLambda = composer.rememberedValue();
            if (focusRequesterChanged || focusLambda == empty) {
                focusLambda = new FocusRequesterLambda(focusRequester, 4);
                composer.updateRememberedValue(focusLambda);
            }
            Modifier withFocus = LayoutKt.focusProperties(withBorder, (UnaryFunction) focusLambda);
            // Remembered once with no keys, since it captures only a constant and the focused
            // state, whose identity never changes.
            Object focusChange = composer.rememberedValue();
            if (focusChange == empty) {
                focusChange = new FocusChangeLambda(0, focused);
                composer.updateRememberedValue(focusChange);
            }
            // Focus properties and the focus listener are attached before clickable, and the 10
            // padding comes last, so the inset lies inside the highlighted, clickable area.
            Modifier rowModifier = LayoutKt.padding(
                    FocusKt.clickable(FocusKt.onFocusChanged(withFocus, (UnaryFunction) focusChange), false, null, onClick, 15), 10.0F);
            VerticalAlignment centerVertically = Alignment.CenterVertically;
            HorizontalArrangement start = LayoutKt.Start;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifiersKt.materializeModifier(composer, rowModifier);
            NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
            // The node is created on first composition (inserting) or reused otherwise, and only
            // after that are measure policy, composition locals, key hash, the deferred-attach
            // action and modifier written to it. Its end(true) is the last end before the restart
            // group closes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SetCompositionLocalMap;
            Updater.set(composer, setLocals, rowLocals);
            Integer rowHash = rowKeyHash;
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            Updater.setKeyHash(composer, rowHash, setKeyHash);
            NodeAction applyDeferred = ComposeUiNodeCompanion.ApplyOnDeferredAttach;
            Updater.apply(composer, applyDeferred);
            NodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
            Updater.set(composer, setModifier, rowMaterialized);
            // Thumbnail box: sized, clipped to thumbnailShape, then filled with a fixed ARGB
            // literal colour that shows behind the image or the placeholder.
            Modifier thumbnailModifier = ModifiersKt.background(
                    ClipKt.clip(SizeKt.size(modifier, TvEpisodeKt.thumbnailWidth, TvEpisodeKt.thumbnailHeight), TvEpisodeKt.thumbnailShape),
                    GraphicsKt.fromArgb(4279900698L), rectangle);
            // TopStart is only the default; children position themselves with boxScope.align
            // below.
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.TopStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifiersKt.materializeModifier(composer, thumbnailModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocals, boxLocals);
            // The same five node writes as for the row, with the key hash and the deferred-attach
            // action bundled into one helper call.
            ComposeHelpersKt.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyDeferred);
            Updater.set(composer, setModifier, boxMaterialized);
            String stillUrl = ApiKt.tmdbImageUrl(episode.getStillPath(), "w300");
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A null URL switches to a text placeholder. The two branches use different
            // replace-group keys, so their slot contents are never mixed up when an episode gains
            // or loses a still.
            if (stillUrl != null) {
                composer.startReplaceGroup(98929442);
                // The image fills the box and is cropped, so stills of any ratio cover the 150 by
                // 84 frame.
                UiKt.asyncImage(stillUrl, episode.getTitle(), SizeKt.FillMaxSize, null, ContentScale.Companion.getCrop(), composer, 1573248, 4024);
                composer.end(false);
            } else {
                composer.startReplaceGroup(99199204);
                // Placeholder is "E" followed by the episode number, such as "E3", in 26sp bold at
                // 85% white, centred in the box.
                String placeholder = ComposeHelpersKt.concat("E", episode.getEpisodeNumber());
                long placeholderSize = TextUnitKt.getSp(26);
                FontWeight placeholderWeight = FontWeight.Bold;
                long placeholderColor = Color.withAlpha(0.85F, Color.White);
                TextKt.Text(placeholder, boxScope.align(modifier, center), placeholderColor, placeholderSize, placeholderWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
                composer.end(false);
            }
            // Watched episodes get a check badge in the top-end corner and never a progress bar.
            // The else path still opens a replace group even when nothing is drawn, so every path
            // ends with one end(false).
            if (episode.getWatched()) {
                composer.startReplaceGroup(99565252);
                // Badge is a 20 square inset 4 from the corner, clipped to a circle with a white
                // fill. Its own box node is closed by end(true) before the replace group ends.
                Modifier badgeModifier = ModifiersKt.background(
                        ClipKt.clip(SizeKt.squareSize(LayoutKt.padding(boxScope.align(modifier, Alignment.TopEnd), 4.0F), 20.0F), RoundedCornerShapeKt.getCircleShape()),
                        Color.White, rectangle);
                MeasurePolicy badgePolicy = BoxKt.boxMeasurePolicy(center, false);
                int badgeKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
                Modifier badgeMaterialized = ModifiersKt.materializeModifier(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, badgePolicy);
                Updater.set(composer, setLocals, badgeLocals);
                ComposeHelpersKt.setKeyHashAndApply(badgeKeyHash, composer, setKeyHash, composer, applyDeferred);
                Updater.set(composer, setModifier, badgeMaterialized);
                long badgeSize = TextUnitKt.getSp(12);
                FontWeight badgeWeight = FontWeight.SemiBold;
                TextKt.Text("\u2713", null, Color.Black, badgeSize, badgeWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                composer.end(true);
                composer.end(false);
            } else {
                if (showProgress) {
                    composer.startReplaceGroup(100182524);
                    // The bar is aligned to the bottom centre of the thumbnail and receives the
                    // same progress value that passed the 0.05..0.9 test.
                    ProgressKt.progressBar(progress, boxScope.align(modifier, Alignment.BottomCenter), composer, 0);
                } else {
                    composer.startReplaceGroup(85262410);
                }
                composer.end(false);
            }
            // Closes the thumbnail box, so the spacer and column that follow are siblings inside
            // the outer row.
            composer.end(true);
            UiKt.spacer(composer, SizeKt.width(modifier, 16.0F));
            // Weight 1 makes the text column take all the row width left after the 150 thumbnail
            // and the 16 spacer.
            Modifier columnModifier = RowScopeKt.weight(modifier, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifiersKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocals, columnLocals);
            ComposeHelpersKt.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            Updater.set(composer, setModifier, columnMaterialized);
            // Nested row holding the title and the duration on one centred line.
            RowMeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int titleKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ModifiersKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, titleRowPolicy);
            Updater.set(composer, setLocals, titleLocals);
            ComposeHelpersKt.setKeyHashAndApply(titleKeyHash, composer, setKeyHash, composer, applyDeferred);
            Updater.set(composer, setModifier, titleMaterialized);
            // For episode 3 this begins "E3 · " followed by the title. The title also has weight
            // 1, so the duration label keeps its natural width at the right end.
            String title = "E" + episode.getEpisodeNumber() + " \u00b7 " + episode.getTitle();
            CompositionLocal localTypography = TypographyKt.LocalTypography;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).titleSmall;
            FontWeight titleWeight = FontWeight.Medium;
            long white = Color.White;
            TextKt.Text(title, RowScopeKt.weight(modifier, 1.0F), white, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1573248, 24960, 110520);
            // The duration label is skipped exactly when durationText is empty, that is for
            // durations of 0 or less; the empty replace group keeps the group structure the same
            // on both paths.
            if (durationText.length() > 0) {
                composer.startReplaceGroup(-1968415697);
                UiKt.spacer(composer, SizeKt.width(modifier, 10.0F));
                long durationSize = TextUnitKt.getSp(12);
                TextKt.Text(durationText, null, Color.withAlpha(0.5F, white), durationSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceGroup(-1984127210);
            }
            composer.end(false);
            composer.end(true);
            // Null and blank overviews are both normalised to null, so "   " is not drawn and adds
            // no 4 spacer.
            String overview = episode.getOverview();
            if (overview == null || StringsKt.isBlank(overview)) {
                overview = null;
            }
            if (overview == null) {
                composer.startReplaceGroup(-1440138677);
            } else {
                composer.startReplaceGroup(-1440138676);
                // The overview sits 4 below the title row in bodySmall at 60% white.
                UiKt.spacer(composer, SizeKt.height(modifier, 4.0F));
                TextStyle overviewStyle = ((Typography) composer.consume(localTypography)).bodySmall;
                TextKt.Text(overview, null, Color.withAlpha(0.6F, white), 0L, null, 0L, null, 0L, 2, false, 2, 0, overviewStyle, composer, 384, 24960,
                        110586);
            }
            composer.end(false);
            // These two end(true) calls close the text column and then the outer row, the reverse
            // of their opening order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, it gets a lambda holding this card's arguments so
        // the runtime can re-run only this card.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new MultiStateLambda(episode, focusRequester, onClick, 5);
        }
    }

    /**
     * Draws the full-screen episode browser: a scrim box around a padded column with the show logo
     * or title, a subtitle, and a row with the season list on the left and the selected season's
     * episodes on the right. onBack goes to the back handler, the selected season is remembered
     * state, and one focus requester is kept per season.
     */
    public static final void EpisodeListSection(List seasons, HeroMedia heroMedia, MediaItem mediaItem, UnaryFunction onEpisodeClick, UnaryFunction onEpisodeFocus, OnSwitchedCallback onBack, Composer composer, int changed) {
        composer.startRestartGroup(-423924658);
        int dirty;
        // Unlike the row functions, each slot is probed only when the caller left its bits in
        // changed at 0; otherwise the caller's own answer passes through unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(seasons) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(heroMedia) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(mediaItem) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onEpisodeClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEpisodeFocus) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onBack) ? 131072 : 65536;
        }
        // With every slot unchanged, dirty is 2|16|128|1024|8192|65536 = 74898 = 0x12492, which
        // equals dirty & 0x12493 when bit 0 is clear, so the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Shifts onBack's slot (bits 16-18) down 12 into the callee's second slot: a changed
            // value of 131072 becomes 32, kept by the 0x70 mask.
            ComposeUtilsKt.backHandler(false, onBack, composer, dirty >> 12 & 0x70, 1);
            Object selectedValue = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (selectedValue == empty) {
                // The stored selection starts at season index 0 on first composition.
                selectedValue = SnapshotStateKt.mutableStateOf(0);
                composer.updateRememberedValue(selectedValue);
            }
            MutableState selectedIndexState = (MutableState) selectedValue;
            // The stored index is clamped on every pass but never written back. With 3 seasons, a
            // stored 5 reads as 2. With no seasons, lastIndex is -1, the range collapses to 0..0,
            // getOrNull returns null and the episode list becomes empty.
            int storedIndex = ((Number) selectedIndexState.getValue()).intValue();
            int lastIndex = seasons.size() - 1;
            int selectedIndex = RangesKt.coerceIn(storedIndex, 0, lastIndex < 0 ? 0 : lastIndex);
            SeasonDto season = (SeasonDto) CollectionsKt.getOrNull(seasons, selectedIndex);
            List episodes;
            if (season != null) {
                episodes = season.getEpisodes();
            } else {
                episodes = null;
            }
            if (episodes == null) {
                episodes = EmptyList.INSTANCE;
            }
            // This list state is given only to the episode column, so the effect below works on
            // that column's scroll.
            LazyListState listState = LazyListStateKt.rememberLazyListState(composer);
            Integer selectedKey = selectedIndex;
            boolean listStateChanged = composer.changed(listState);
            Object scrollEffect = composer.rememberedValue();
            if (listStateChanged || scrollEffect == empty) {
                scrollEffect = new ScrollResetEffect(listState, null, 3);
                composer.updateRememberedValue(scrollEffect);
            }
            // Keyed on the clamped index, so selecting another season, or a clamp to a different
            // value, changes the key the effect runs under.
            EffectsKt.LaunchedEffect(composer, (BinaryFunction) scrollEffect, selectedKey);
            // Requesters are rebuilt only when the season count changes: one per season and never
            // fewer than one. 4 seasons give 4, and an empty list gives 1, so index 0 always has a
            // requester.
            boolean sizeChanged = composer.changed(seasons.size());
            Object requestersValue = composer.rememberedValue();
            if (sizeChanged || requestersValue == empty) {
                int size = seasons.size();
                if (size < 1) {
                    size = 1;
                }
                ArrayList requesterList = new ArrayList<>(size);
                requestersValue = requesterList;
                for (int index = 0; index < size; index++) {
                    requesterList.add(new FocusRequester());
                }
                composer.updateRememberedValue(requestersValue);
            }
            List requesters = (List) requestersValue;
            // changedInstance catches a rebuilt requester list and changed catches a new
            // selection; either one remakes the focus effect lambda.
            boolean focusInputsChanged = composer.changedInstance(requesters) | composer.changed(selectedIndex);
            Object focusEffect = composer.rememberedValue();
            if (focusInputsChanged || focusEffect == empty) {
                focusEffect = new SeasonFocusEffect(requesters, selectedIndex, null, 1);
                composer.updateRememberedValue(focusEffect);
            }
            // Unlike the scroll effect, this one is keyed on the constant Unit.INSTANCE, so its
            // key never differs between passes.
            EffectsKt.LaunchedEffect(composer, (BinaryFunction) focusEffect, Unit.INSTANCE);
            FillElement fillMaxSize = SizeKt.FillMaxSize;
            // Screen box fills the whole screen in scrimColor, and every later node sits inside
            // it.
            Modifier screenModifier = ModifiersKt.background(fillMaxSize, TvEpisodeKt.scrimColor, GraphicsKt.RectangleShape);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.TopStart, false);
            int screenKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap screenLocals = composer.currentCompositionLocalMap();
            Modifier screenMaterialized = ModifiersKt.materializeModifier(composer, screenModifier);
            NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SetCompositionLocalMap;
            Updater.set(composer, setLocals, screenLocals);
            Integer screenHash = screenKeyHash;
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            Updater.setKeyHash(composer, screenHash, setKeyHash);
            NodeAction applyDeferred = ComposeUiNodeCompanion.ApplyOnDeferredAttach;
            Updater.apply(composer, applyDeferred);
            NodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
            Updater.set(composer, setModifier, screenMaterialized);
            // Column fills the screen inside fixed edge paddings of 48, 36, 48 and 24.
            Modifier columnModifier = LayoutKt.paddingEach(fillMaxSize, 48.0F, 36.0F, 48.0F, 24.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifiersKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocals, columnLocals);
            ComposeHelpersKt.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
            Updater.set(composer, setModifier, columnMaterialized);
            // A missing heroMedia passes a null path. The logo image is used only when the URL
            // helper returns non-null; otherwise the display title is drawn as semibold headline
            // text.
            String logoUrl = ApiKt.tmdbImageUrl(heroMedia != null ? heroMedia.getLogoPath() : null, "w500");
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            if (logoUrl != null) {
                composer.startReplaceGroup(-129723847);
                String displayTitle = mediaItem.getDisplayTitle();
                BiasAlignment centerStart = Alignment.CenterStart;
                // The logo is limited by heightIn 56 and widthIn 260, aligned CenterStart and
                // scaled with Fit, so it is never cropped.
                UiKt.asyncImage(logoUrl, displayTitle, SizeKt.widthIn(SizeKt.heightIn(modifier, 0.0F, 56.0F, 1), Float.NaN, 260.0F), centerStart, ContentScale.Companion.getFit(), composer, 1769856,
                        3992);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-129369765);
                String displayTitle = mediaItem.getDisplayTitle();
                TextStyle headlineStyle = composer.consume(TypographyKt.LocalTypography).headlineMedium;
                FontWeight titleWeight = FontWeight.SemiBold;
                TextKt.Text(displayTitle, null, Color.White, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, headlineStyle, composer, 1573248, 24960, 110522);
                composer.end(false);
            }
            // Spacers of 6 and 24 separate the logo or title, the 55% white subtitle and the
            // content row.
            UiKt.spacer(composer, SizeKt.height(modifier, 6.0F));
            TextStyle subtitleStyle = composer.consume(TypographyKt.LocalTypography).titleSmall;
            TextKt.Text("M\u00e1s episodios", null, Color.withAlpha(0.55F, Color.White), 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 390,
                    0, 131066);
            UiKt.spacer(composer, SizeKt.height(modifier, 24.0F));
            // Weight 1 lets the content row take all column height left below the header, giving
            // both lazy lists a bounded height.
            Modifier contentRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F).then(new WeightModifier(1.0F, true));
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutKt.Start, Alignment.Top, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifiersKt.materializeModifier(composer, contentRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            ComposeHelpersKt.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyDeferred);
            Updater.set(composer, setModifier, rowMaterialized);
            // Season list has the fixed seasonListWidth and full row height.
            Modifier seasonListModifier = ModifiersKt.focusGroup(SizeKt.fillMaxHeight(SizeKt.width(modifier, TvEpisodeKt.seasonListWidth), 1.0F));
            SpacedArrangement seasonSpacing = new SpacedArrangement(8.0F, new SpacingAlignment(2));
            // Season content is rebuilt when the season list instance, the selection or the
            // requesters change; it also gets selectedIndexState itself rather than just its
            // value.
            boolean seasonInputsChanged = composer.changedInstance(seasons) | composer.changed(selectedIndex) | composer.changedInstance(requesters);
            Object seasonContent = composer.rememberedValue();
            if (seasonInputsChanged || seasonContent == empty) {
                seasonContent = new SeasonListContent(seasons, selectedIndex, requesters, selectedIndexState);
                composer.updateRememberedValue(seasonContent);
            }
            // No list state is passed here, unlike the episode column, which uses listState.
            LazyColumnKt.LazyColumn(seasonListModifier, null, null, seasonSpacing, null, null, false, null, (UnaryFunction) seasonContent, composer, 24582, 494);
            UiKt.spacer(composer, SizeKt.width(modifier, 28.0F));
            // The episode column takes the width left after the season list and the 28 spacer,
            // with items spaced 12 apart.
            Modifier episodeListModifier = ModifiersKt.focusGroup(SizeKt.fillMaxHeight(new WeightModifier(1.0F, true), 1.0F));
            SpacedArrangement episodeSpacing = new SpacedArrangement(12.0F, new SpacingAlignment(2));
            // The two dirty tests are true only when onEpisodeFocus (16384) or onEpisodeClick
            // (2048) were reported changed, so new callbacks replace the remembered content.
            boolean episodeInputsChanged = composer.changedInstance(episodes) | composer.changedInstance(requesters) | composer.changed(selectedIndex)
                    | (dirty & 0xe000) == 16384 | (dirty & 0x1c00) == 2048;
            Object episodeContent = composer.rememberedValue();
            if (episodeInputsChanged || episodeContent == empty) {
                EpisodeListContent content = new EpisodeListContent(selectedIndex, 2, episodes, requesters, onEpisodeFocus, onEpisodeClick);
                composer.updateRememberedValue(content);
                episodeContent = content;
            }
            LazyColumnKt.LazyColumn(episodeListModifier, listState, null, episodeSpacing, null, null, false, null, (UnaryFunction) episodeContent, composer, 24576, 492);
            // Closes the content row, the column and the screen box, in reverse order of opening.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope lambda keeps the caller's original changed value, so a re-run of this
            // section derives dirty the same way.
            scope.updateScope = new EpisodeListLambda(seasons, heroMedia, mediaItem, onEpisodeClick, onEpisodeFocus, onBack, changed);
        }
    }

    /**
     * Draws one season row: the name and an "N episodios" count on a rounded background. The
     * background animates between selected, focused and idle tints, and the text colours invert
     * when the row is selected. A remembered focus flag feeds the tint, clicks go to onSelect, and
     * an optional focus requester is attached.
     */
    public static final void SeasonHeader(String name, int episodeCount, boolean selected, OnSwitchedCallback onSelect, FocusRequester focusRequester, Composer composer, int changed) {
        composer.startRestartGroup(1158699157);
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changed(episodeCount) ? 32 : 16) | (composer.changed(selected) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024) | (composer.changed(focusRequester) ? 16384 : 8192);
        // Five unchanged slots give 2|16|128|1024|8192 = 9362, matching dirty & 0x2493 and
        // allowing the row to be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object focusedValue = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (focusedValue == empty) {
                focusedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            // Selection is checked first, so a selected row stays solid white even while focused.
            // Otherwise the target is 16% white when focused and 5% when idle, reached over a
            // tween built with 200 under the label "seasonRowBg".
            State background = ColorAnimationKt.animateColorAsState(
                    selected ? Color.White : ((Boolean) focused.getValue()).booleanValue() ? Color.withAlpha(0.16F, Color.White) : Color.withAlpha(0.05F, Color.White),
                    ComposeUtilsKt.tween(200, 0, null, 6), "seasonRowBg", composer, 432, 8);
            // Text colours flip with selection so they stay readable on the white fill: black
            // title and 70% black count when selected, white and 50% white otherwise.
            long titleColor = selected ? Color.Black : Color.White;
            long countColor = selected ? Color.withAlpha(0.7F, Color.Black) : Color.withAlpha(0.5F, Color.White);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier withBackground = ModifiersKt.background(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), CornerShapesKt.rounded(10.0F)),
                    ((Color) background.getValue()).value, GraphicsKt.RectangleShape);
            Modifier focusModifier;
            // A null focusRequester, or a null from Ui.focusRequester, leaves the modifier
            // unchanged, so rows without a requester still compose.
            if (focusRequester == null || (focusModifier = Ui.focusRequester(modifier, focusRequester)) == null) {
                focusModifier = modifier;
            }
            Modifier combined = withBackground.then(focusModifier);
            // Rebuilt only when the onSelect slot reads changed (2048), since the focus lambda
            // captures onSelect along with the focused state.
            boolean onSelectChanged = (dirty & 0x1c00) == 2048;
            Object focusLambda = composer.rememberedValue();
            if (onSelectChanged || focusLambda == empty) {
                focusLambda = new FocusSelectLambda(1, onSelect, focused);
                composer.updateRememberedValue(focusLambda);
            }
            // Padding comes after clickable, so the 20 by 15 inset lies inside the tinted,
            // clickable area.
            Modifier rowModifier = LayoutKt.paddingSymmetric(
                    FocusKt.clickable(FocusKt.onFocusChanged(combined, (UnaryFunction) focusLambda), false, null, onSelect, 15), 20.0F, 15.0F);
            VerticalAlignment centerVertically = Alignment.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutKt.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifiersKt.materializeModifier(composer, rowModifier);
            NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNodeCompanion.SetMeasurePolicy, rowPolicy);
            Updater.set(composer, ComposeUiNodeCompanion.SetCompositionLocalMap, locals);
            Updater.setKeyHash(composer, keyHash, ComposeUiNodeCompanion.SetCompositeKeyHash);
            Updater.apply(composer, ComposeUiNodeCompanion.ApplyOnDeferredAttach);
            Updater.set(composer, ComposeUiNodeCompanion.SetModifier, materialized);
            TextStyle titleStyle = composer.consume(TypographyKt.LocalTypography).titleMedium;
            FontWeight weight = selected ? FontWeight.SemiBold : FontWeight.Regular;
            // dirty & 0xe forwards name's change bits to Text's first slot. The title takes weight
            // 1 so the count keeps its size at the right, and it is semibold only when selected.
            TextKt.Text(name, new WeightModifier(1.0F, true), titleColor, 0L, weight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, dirty & 0xe, 24960, 110520);
            UiKt.spacer(composer, SizeKt.width(modifier, 12.0F));
            // Count is the number followed by " episodios", so 12 reads "12 episodios", in 13sp.
            TextKt.Text(episodeCount + " episodios", null, countColor, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    262122);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope lambda keeps all five arguments and the caller's changed value for a
            // re-run of this row alone.
            scope.updateScope = new SeasonHeaderLambda(name, episodeCount, selected, onSelect, focusRequester, changed);
        }
    }
}
