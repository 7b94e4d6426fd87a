/*
 * A three-argument composable lambda whose work depends on mode. In mode 0 it emits a full-size
 * box node that holds the backdrop image, with a remembered layer block built from payload, and,
 * when showLogo is set, a logo image. Any other mode returns the given modifier extended with a
 * remembered draw block. Remembered objects are rebuilt only when their tracked inputs change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.galvevan.tv.data.ApiKt;
import com.galvevan.tv.data.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Mode 0: backdrop image with an optional title logo for a media item.
// Other modes: adds a remembered draw block to the given modifier.
public final class MediaBackdropContent implements Function3 {
  public final int mode;
  public final Object payload;
  public final boolean showLogo;

  public MediaBackdropContent(int mode, Object payload, boolean showLogo) {
    this.mode = mode;
    this.payload = payload;
    this.showLogo = showLogo;
  }

  @Override
  public final Object invoke(Object media, Object composable, Object changed) {
    // The value DetailsConstants.defaultPadding is compared by identity with rememberedValue
    // results below. Getting it back means the slot holds nothing yet, so a new object is built
    // and stored.
    Object zeroBlockId = DetailsConstants.defaultPadding;
    switch (mode) {
      case 0: {
        LiveChannelHolder player = (LiveChannelHolder) payload;
        MediaItem mediaItem = (MediaItem) media;
        ComposerState $composer = (ComposerState) composable;
        int $changed = (Integer) changed;
        // When bits 1 and 2 of $changed are both clear, they are filled in from the composer: 4 if
        // mediaItem changed, else 2. For example, an incoming 0 becomes 4 or 2.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(mediaItem) ? 4 : 2;
        }
        // The body runs only if shouldExecute approves, given bit 0 and whether the bits masked by
        // 0x13 differ from 18; otherwise the whole group is skipped.
        if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            FillModifier boxScope = SizeModifiers.fillMaxSize;
            LayoutPolicy measurePolicy = BoxLayouts.boxPolicy(Alignments.defaultAlignment, false);
            int compositeKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalsMap currentCompositionLocalMap = $composer.currentLocalMap();
            UiModifier modifier = CoreUtils.materializeModifier($composer, boxScope);
            NodeOperation factory = NodeOps.factory;
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused, and the setters below update its measure policy, locals, key hash
            // and modifier.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, NodeOps.setMeasurePolicy, measurePolicy);
            NodeUpdater.set($composer, NodeOps.setLocals, currentCompositionLocalMap);
            NodeUpdater.setKeyHash($composer, compositeKeyHash, NodeOps.setCompositeKeyHash);
            NodeUpdater.reconcile($composer, NodeOps.attachHook);
            NodeUpdater.set($composer, NodeOps.setModifier, modifier);

            // Backdrop image
            String backdropUrl = ApiKt.tmdbImageUrl(mediaItem.getBackdropPath(), "w1280");
            // A null URL opens an empty replace group under a different key, so the end(false)
            // below always closes exactly one group.
            if (backdropUrl != null) {
                $composer.startReplaceGroup(1989835115);
                boolean invalid = $composer.changed(player);
                Object cached = $composer.rememberedValue();
                if (invalid || cached == zeroBlockId) {
                    cached = new SpriteFrameTransform(player, 0);
                    $composer.updateRememberedValue(cached);
                }
                RemoteImageKt.RemoteImage(backdropUrl, null, ModifierNodes.withLayerBlock(boxScope, (Function1) cached), null, ContentScale.Companion.getCrop(), $composer, 1572912, 4024);
            } else {
                $composer.startReplaceGroup(1985096114);
            }
            $composer.end(false);

            // Logo overlay
            if (showLogo) {
                $composer.startReplaceGroup(1990490331);
                String logoUrl = ApiKt.tmdbImageUrl(mediaItem.getLogoPath(), "original");
                if (logoUrl != null) {
                    $composer.startReplaceGroup(1990602210);
                    Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    boolean invalid = $composer.changed(logoUrl);
                    Object cached = $composer.rememberedValue();
                    // The image request is built once per logoUrl, using the context read from
                    // LocalContext, so a recomposition with the same URL reuses the request.
                    if (invalid || cached == zeroBlockId) {
                        ImageRequestBuilder builder = new ImageRequestBuilder(context);
                        builder.data = logoUrl;
                        ImageOption bounds = ImageOption.preset;
                        builder.configure();
                        cached = builder.build();
                        $composer.updateRememberedValue(cached);
                    }
                    ImageRequest request = (ImageRequest) cached;
                    String description = mediaItem.getDisplayTitle();
                    BoxAlignment alignment = Alignments.cornerAlignment;
                    UiModifier logoModifier = BaseModifier.INSTANCE;
                    // The logo modifier is built from BaseModifier as a chain: corner alignment,
                    // then padding, then a width bound of 320, then a height bound of 110.
                    logoModifier = BoxScopeHolder.INSTANCE.align(logoModifier, alignment);
                    logoModifier = HistoryScreenKt.padding(logoModifier, 0.0f, 0.0f, 60.0f, 60.0f, 3);
                    logoModifier = SizeModifiers.widthIn(logoModifier, Float.NaN, 320.0f);
                    logoModifier = SizeModifiers.heightIn(logoModifier, 0.0f, 110.0f, 1);

                    RemoteImageKt.RemoteImage(request, description, logoModifier, alignment, ContentScale.Companion.getFit(), $composer, 1769472, 3480);
                } else {
                    $composer.startReplaceGroup(1985096114);
                }
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1985096114);
            }
            // These two calls close the outer showLogo replace group and then the box node opened
            // by startReusableNode.
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
      default: {
        // In this mode media is the modifier to extend and the changed argument is not read; the
        // return value is the extended modifier, not Unit.
        OnSwitchedCallback switchCallback = (OnSwitchedCallback) payload;
        UiModifier scrollState = (UiModifier) media;
        ComposerState $composer = (ComposerState) composable;
        $composer.startReplaceGroup(-196777734);
        long color = $composer.consume(ColorLocals.current).primary;
        // The three checks are joined with | rather than ||, so every check runs each time; the
        // draw block is rebuilt when the primary color, the callback or showLogo changed.
        boolean invalid = $composer.changedLong(color) | $composer.changed(switchCallback) | $composer.changedBoolean(showLogo);
        Object cached = $composer.rememberedValue();
        if (invalid || cached == zeroBlockId) {
            cached = new ColorOverlayBlock(color, switchCallback, showLogo);
            $composer.updateRememberedValue(cached);
        }
        UiModifier logoOffsetModifier = ModifierNodes.withDrawBlock(scrollState, (Function1) cached);
        $composer.end(false);
        return logoOffsetModifier;
      }
    }
  }
}
