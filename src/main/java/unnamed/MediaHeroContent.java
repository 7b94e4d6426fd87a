/*
 * Composes a full-screen hero for one media item. A root box holds a backdrop image, or a centered
 * poster when no backdrop URL resolves, then the caller's content and two gradient scrims. A
 * padded column above them holds a logo or title fallback and optional rows. A remembered boolean,
 * reset whenever the item's id changes and handed to a launched effect with mediaId, moves the
 * column down, shrinks the logo and hides the optional text. Every node and replace group opened
 * here must be closed in matching order for the composer's slot table to stay consistent.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import com.galvevan.tv.data.ApiKt;
import com.galvevan.tv.data.MediaItem;

import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class MediaHeroContent implements bv0 {
    public final bv0 content;
    public final float heroFraction;
    public final float logoOffset;
    public final Long mediaId;
    public final float containerWidth;
    public final float topInset;
    public final float bottomInset;
    public final float minHeight;
    public final boolean showLogo;
    public final boolean showOverview;
    public final boolean showCast;
    public final boolean showDetails;

    public MediaHeroContent(bv0 content, float heroFraction, float logoOffset, Long mediaId, float containerWidth, float topInset, float bottomInset, float minHeight, boolean showLogo, boolean showOverview, boolean showCast, boolean showDetails) {
        this.content = content;
        this.heroFraction = heroFraction;
        this.logoOffset = logoOffset;
        this.mediaId = mediaId;
        this.containerWidth = containerWidth;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.minHeight = minHeight;
        this.showLogo = showLogo;
        this.showOverview = showOverview;
        this.showCast = showCast;
        this.showDetails = showDetails;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        MediaItem mediaItem = (MediaItem) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        LayoutAlignment logoAlignment = AlignmentConstants.logoAlignment;
        mediaItem.getClass();
        // Only when the caller left mediaItem's flag bits at 0 is composer.changed consulted,
        // storing 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(mediaItem) ? 4 : 2;
        }
        // The body runs when bit 0 is set or the flags masked by 19 are not exactly 18. Otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            long background = ThemeColors.background;
            Shape shape = sc1.q;
            UiModifier boxModifier = ga1.h(fillMaxSize, background, shape);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentConstants.defaultBoxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = ga1.D(composer, boxModifier);
            NodeFactory nodeFactory = NodeSetters.constructor;
            // A node is created only while the composer is inserting new slots. On recomposition
            // the existing node is reused, and its policy, locals, key hash and modifier are then
            // set in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setPolicy, boxPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocals, boxLocals);
            NodeProperty keyHashSetter = NodeSetters.setKeyHash;
            NodeUpdates.setKey(composer, Integer.valueOf(boxKeyHash), keyHashSetter);
            NodeUpdates.apply(composer, NodeSetters.updateNode);
            NodeUpdates.set(composer, NodeSetters.setModifier, boxMaterialized);
            // The backdrop is tried first at w1280; a null URL falls through to the poster branch.
            String backdropUrl = ApiKt.tmdbImageUrl(mediaItem.getBackdropPath(), "w1280");
            ModifierRoot modifier = ModifierRoot.empty;
            if (backdropUrl != null) {
                // Each branch uses its own group key, so the composer can tell which branch
                // produced the stored slots when the branch switches.
                composer.startReplaceGroup(-1756614143);
                e91.a(backdropUrl, null, fillMaxSize, AlignmentConstants.backdropAlignment, ContentScale.Companion.getCrop(), composer, 1769904, 3992);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1756263037);
                String posterUrl = ApiKt.tmdbImageUrl(mediaItem.getPosterPath(), "w500");
                if (posterUrl != null) {
                    composer.startReplaceGroup(-1756138789);
                    // The poster sits centered on a 0.95-alpha background layer. widthIn caps it
                    // at 240 wide, and it is filled to a 0.85 fraction.
                    UiModifier posterBoxModifier = ga1.h(fillMaxSize, ColorValue.withAlpha(0.95f, background), shape);
                    LayoutPolicy posterPolicy = BoxLayouts.boxPolicy(AlignmentConstants.centerAlignment, false);
                    int posterKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap posterLocals = composer.currentLocals();
                    UiModifier posterMaterialized = ga1.D(composer, posterBoxModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, NodeSetters.setPolicy, posterPolicy);
                    NodeUpdates.set(composer, NodeSetters.setLocals, posterLocals);
                    SharedHelpers.updateKeyHash(posterKeyHash, composer, keyHashSetter, composer, NodeSetters.updateNode);
                    NodeUpdates.set(composer, NodeSetters.setModifier, posterMaterialized);
                    e91.a(posterUrl, mediaItem.getDisplayTitle(), SizeModifiers.fillFraction(SizeModifiers.widthIn(modifier, Float.NaN, 240.0f), 0.85f), null, ContentScale.Companion.getFit(), composer, 1573248, 4024);
                    // Closes the poster box node. The next two endGroup calls close the inner
                    // poster or empty group and then the outer fallback group, so both branches
                    // leave the same nesting.
                    composer.endGroup(true);
                } else {
                    // With no poster either, an empty group keeps the start and end counts
                    // balanced with the poster branch.
                    composer.startReplaceGroup(-1764453392);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            }
            BoxContentScope boxScope = BoxContentScope.instance;
            // Caller content is emitted after the backdrop and before both scrims, so the scrims
            // are drawn over it.
            this.content.c(boxScope, composer, 6);
            // The first scrim is a vertical gradient from opaque background through 0.82 and 0.35
            // alpha to transparent. It is given heroFraction times 0.7, for example 0.7 when
            // heroFraction is 1.
            BoxLayouts.emptyBox(ga1.g(fillMaxSize, GradientBrushes.verticalGradient(CollectionsKt.listOf(new ColorValue[]{new ColorValue(background), new ColorValue(ColorValue.withAlpha(0.82f, background)), new ColorValue(ColorValue.withAlpha(0.35f, background)), new ColorValue(ColorValue.transparent)}), this.heroFraction * 0.7f)), composer, 0);
            // The second scrim stays transparent up to stop 0.6, then darkens to 0.35, 0.7 and
            // 0.95 alpha at 0.8, 0.92 and 1.0. logoOffset and 8 are passed to the brush builder.
            BoxLayouts.emptyBox(ga1.g(fillMaxSize, GradientBrushes.verticalGradientStops(new StopPair[]{new StopPair(0.0f, new ColorValue(ColorValue.transparent)), new StopPair(0.6f, new ColorValue(ColorValue.transparent)), new StopPair(0.8f, new ColorValue(ColorValue.withAlpha(0.35f, background))), new StopPair(0.92f, new ColorValue(ColorValue.withAlpha(0.7f, background))), new StopPair(1.0f, new ColorValue(ColorValue.withAlpha(0.95f, background)))}, this.logoOffset, 8)), composer, 0);
            // Remembered slots are read in call order, so these reads must happen in the same
            // order on every composition. changedKey on the id resets the state to false whenever
            // a different item is shown, and the sentinel check creates it on first composition.
            boolean idChanged = composer.changedKey(mediaItem.getId());
            Object rememberedState = composer.rememberedValue();
            Object empty = DetailsConstants.defaultPadding;
            if (idChanged || rememberedState == empty) {
                rememberedState = PackUtils.createState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            StateValue logoState = (MutableStateValue) rememberedState;
            Long id = mediaItem.getId();
            // The effect block is rebuilt whenever mediaId or the state object changes, so it
            // always holds the current pair. launchedEffect receives the item id and mediaId along
            // with it.
            boolean effectChanged = composer.changed(this.mediaId) | composer.changed(logoState);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new CoroutineBlock(this.mediaId, logoState, null, 28);
                composer.updateRememberedValue(rememberedEffect);
            }
            Effects.launchedEffect(id, this.mediaId, (av0) rememberedEffect, composer);
            // The drop target is containerWidth times topInset, minus bottomInset, 72 and 110,
            // clamped to at least minHeight plus 48. For example, 800 × 0.5 − 20 − 182 gives 198,
            // which stays above a minimum of 148 when minHeight is 100. 400 × 0.5 gives −2
            // instead, which is raised to 148.
            DpValue available = new DpValue(((this.containerWidth * this.topInset) - this.bottomInset) - 72 - 110);
            float logoTop = this.minHeight + 48;
            DpValue minimum = new DpValue(logoTop);
            if (available.compareTo(minimum) < 0) {
                available = minimum;
            }
            // While the state is false the target is logoTop. Once it is true, the value animates
            // over 900 ms with standard easing toward the clamped target.
            float dropTarget = ((Boolean) logoState.getValue()).booleanValue() ? available.value : logoTop;
            f40 easing = Easings.standard;
            StateValue logoDrop = DpAnimations.animateAsState(dropTarget, AnimationSpecs.tween(900, 0, easing, 2), "heroLogoDrop", composer, 384, 8);
            // The column's box alignment depends on showLogo, and its width is capped at 600. It
            // fills a topInset fraction only when showLogo is set. Padding is 56, then the
            // animated drop (used only when showLogo is set and mediaId is non-null, otherwise
            // logoTop), then 32, then 32 plus bottomInset.
            UiModifier columnModifier = Spacing.padding(SizeModifiers.widthIn(boxScope.align(modifier, this.showLogo ? AlignmentConstants.defaultBoxAlignment : logoAlignment), Float.NaN, 600.0f).then(this.showLogo ? SizeModifiers.fillFraction(modifier, this.topInset) : modifier), 56, (this.showLogo && this.mediaId != null) ? ((DpValue) logoDrop.getValue()).value : logoTop, 32, 32 + this.bottomInset);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(this.showLogo ? Spacing.logoArrangement : Arrangement.INSTANCE.getTop(), AlignmentConstants.columnAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ga1.D(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, NodeSetters.setPolicy, columnPolicy);
            NodeUpdates.set(composer, NodeSetters.setLocals, columnLocals);
            SharedHelpers.updateKeyHash(columnKeyHash, composer, keyHashSetter, composer, NodeSetters.updateNode);
            NodeUpdates.set(composer, NodeSetters.setModifier, columnMaterialized);
            String logoUrl = ApiKt.tmdbImageUrl(mediaItem.getLogoPath(), "w500");
            // One title fallback lambda is shared by both logo-image slots and by the no-logo
            // branch.
            ComposableLambda titleFallback = nv.X(1573218218, new ItemContentBlock(mediaItem, 2), composer);
            // When the state turns true, the logo's maximum height animates from 120 to 72 and its
            // maximum width from 400 to 260, each over 900 ms.
            StateValue logoHeight = DpAnimations.animateAsState(!((Boolean) logoState.getValue()).booleanValue() ? 120.0f : 72.0f, AnimationSpecs.tween(900, 0, easing, 2), "heroLogoShrink", composer, 384, 8);
            StateValue logoWidth = DpAnimations.animateAsState(((Boolean) logoState.getValue()).booleanValue() ? 260.0f : 400.0f, AnimationSpecs.tween(900, 0, easing, 2), "heroLogoShrinkWidth", composer, 384, 8);
            if (logoUrl != null) {
                composer.startReplaceGroup(-1134872406);
                AsyncImages.imageWithFallback(logoUrl, mediaItem.getDisplayTitle(), SizeModifiers.widthIn(SizeModifiers.heightIn(modifier, 0.0f, ((DpValue) logoHeight.getValue()).value, 1), Float.NaN, ((DpValue) logoWidth.getValue()).value), nv.X(2034686890, new WrappedContentBlock(titleFallback, 5), composer), nv.X(-1674832672, new WrappedContentBlock(titleFallback, 6), composer), logoAlignment, composer, 1597440, 54, 127912);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1134264837);
                titleFallback.invoke(composer, 6);
                composer.endGroup(false);
            }
            // showOverview gates the ItemBlock content, which is visible only while the state is
            // false. It fades in over 300 ms with an expand from the bottom, and fades out over
            // 400 ms with a shrink toward the bottom.
            if (this.showOverview) {
                composer.startReplaceGroup(-1133854149);
                boolean visible = !((Boolean) logoState.getValue()).booleanValue();
                EnterSpec fadeIn = FadeTransitions.fadeIn(AnimationSpecs.tween(300, 0, null, 6), 2);
                AnimSpec expandSpec = AnimationSpecs.tween(300, 0, null, 6);
                // Default-argument mask check; never true here.
                if ((0xe & 1) != 0) {
                    Map thresholds = MapsKt.emptyMap();
                    expandSpec = AnimationSpecs.spring(0.0f, 400.0f, new PackedSize(4294967297L), 1);
                }
                EdgeAlignment expandEdge = AlignmentConstants.bottomEdge;
                // This resolves to bottomAlignment unless bottomEdge equals topEdge, because the
                // second test compares the edge with itself.
                LayoutAlignment expandAlignment = expandEdge.equals(AlignmentConstants.topEdge) ? AlignmentConstants.topAlignment : expandEdge.equals(expandEdge) ? AlignmentConstants.bottomAlignment : AlignmentConstants.centerAlignment;
                EnterSpec enter = fadeIn.plus(new EnterSpec(new TransitionParts(null, new SizeChange(expandAlignment, new SizeBlock(1, 27), expandSpec), null, null, 123)));
                ExitSpec fadeOut = FadeTransitions.fadeOut(AnimationSpecs.tween(400, 0, null, 6), 2);
                AnimSpec shrinkSpec = AnimationSpecs.tween(400, 0, null, 6);
                if ((0xe & 1) != 0) {
                    Map thresholds = MapsKt.emptyMap();
                    shrinkSpec = AnimationSpecs.spring(0.0f, 400.0f, new PackedSize(4294967297L), 1);
                }
                EdgeAlignment shrinkEdge = AlignmentConstants.bottomEdge;
                LayoutAlignment shrinkAlignment = shrinkEdge.equals(AlignmentConstants.topEdge) ? AlignmentConstants.topAlignment : shrinkEdge.equals(shrinkEdge) ? AlignmentConstants.bottomAlignment : AlignmentConstants.centerAlignment;
                yh.b(visible, null, enter, fadeOut.plus(new ExitSpec(new TransitionParts(null, new SizeChange(shrinkAlignment, new SizeBlock(1, 28), shrinkSpec), null, null, 123))), null, nv.X(289994610, new ItemBlock(5, mediaItem), composer), composer, 1600518);
            } else {
                // Disabled branches open a shared placeholder group key, so every endGroup below
                // has a matching start.
                composer.startReplaceGroup(-1151409542);
            }
            composer.endGroup(false);
            if (this.showCast) {
                composer.startReplaceGroup(-1132557171);
                // Passes mediaItem's change bits (mask 14) through and marks the modifier argument
                // with 48.
                MediaDetailRows.metadataRow(mediaItem, Spacing.paddingDefaults(modifier, 0.0f, 10, 0.0f, 0.0f, 13), composer, (intValue & 14) | 48);
            } else {
                composer.startReplaceGroup(-1151409542);
            }
            composer.endGroup(false);
            if (this.showDetails) {
                composer.startReplaceGroup(-1132013710);
                String overview = mediaItem.getOverview();
                // A blank overview is treated as absent, so neither the spacer nor the text is
                // emitted.
                if (overview == null || StringsKt.isBlank(overview)) {
                    overview = null;
                }
                if (overview != null) {
                    composer.startReplaceGroup(-1131879852);
                    // The overview text follows a 16-high spacer. It fades in over 300 ms and out
                    // over 500 ms, and is visible only while the state is false.
                    e91.d(composer, SizeModifiers.height(modifier, 16));
                    yh.b(!((Boolean) logoState.getValue()).booleanValue(), null, FadeTransitions.fadeIn(AnimationSpecs.tween(300, 0, null, 6), 2), FadeTransitions.fadeOut(AnimationSpecs.tween(500, 0, null, 6), 2), null, nv.X(-1871234545, new TextBlock(overview, 2), composer), composer, 1600518);
                } else {
                    composer.startReplaceGroup(-1151409542);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1151409542);
            }
            // Closes the details group, then the column node and finally the root box node.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // When nothing changed, the composer skips to the end of this group and keeps what was
            // composed before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
