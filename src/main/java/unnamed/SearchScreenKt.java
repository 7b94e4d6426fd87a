/*
 * Draws a search screen through explicit composer calls: a gradient backdrop, a header, a query
 * field with a clear button, and a results area that switches on state collected from a
 * SearchViewState. searchScreen resolves the view model, keeps the query text and a boolean flag
 * in remembered state, and passes lambdas that wrap the view model and query to the text field,
 * the clear button and the empty-state content. The collected state selects one of
 * emptyStateMessage, loadingIndicator, noResultsMessage, errorMessage or genreChipRow. Each
 * composable opens a group, builds change bits from its flags and any arguments to decide whether
 * to run or skip, opens and closes its layout nodes in strict nesting order, and finally registers
 * a block that can call it again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import com.galvevan.tv.R;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds only static members, namely shared colors, a genre list and the composable functions;
 * being abstract, it is not instantiated directly.
 */
public abstract class SearchScreenKt {

    /**
     * Second stop of the full-screen background gradient in searchScreen, which starts with
     * accentColor.
     */
    public static final long primaryColor;
    public static final long accentColor;
    /**
     * Muted color used for hint texts, used at 40% alpha for icon tints and the header bullet, and
     * passed as the last color argument to TextFieldDefaults.colors.
     */
    public static final long subtleColor;
    /**
     * Eight fixed genre labels in display order, turned into a List by ArraysKt.toList when the
     * class initializes.
     */
    public static final List genres;

    static {
        // Each color is converted once from a packed numeric value during class initialization, so
        // every composition reads the same long color values.
        primaryColor = DelayUtils.colorFromLong(4278519304L);
        accentColor = DelayUtils.colorFromLong(4279767563L);
        subtleColor = DelayUtils.colorFromLong(4291349713L);
        genres = ArraysKt.toList(new String[]{"Acción", "Drama", "Comedia", "Sci-Fi", "Terror", "Aventura", "Animación", "Thriller"});
    }

    /**
     * Composes a pill-shaped button whose fill, border and text color follow a remembered boolean
     * flag, and calls onClick when clicked.
     */
    public static final void clearButton(OnSwitchedCallback onClick, Composer composer, int i) {
        long colorFromInt;
        composer.startGroup(-1669986187);
        // Bits 1–2 describe onClick: 4 if the composer reports it changed, otherwise 2. With i = 0
        // and an unchanged onClick, changed = 2 and changed & 3 = 2; with a changed onClick,
        // changed = 4 and changed & 3 = 0.
        int changed = i | (composer.changed(onClick) ? 4 : 2);
        // The body runs when the composer requires it or when the onClick bits differ from 2;
        // otherwise skipToGroupEnd keeps the output of the previous run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // A slot that still holds the empty sentinel means this call site is composing for the
            // first time, so the flag is created once, stored with updateValue, and read back from
            // the same slot on later runs.
            Object nextSlot = composer.nextSlot();
            BrushFactory emptySlot = Slots.emptySlot;
            if (nextSlot == emptySlot) {
                nextSlot = SnapshotState.mutableStateOf(Boolean.FALSE);
                composer.updateValue(nextSlot);
            }
            MutableState mutableState = (MutableState) nextSlot;

            Modifier clipped = ClipModifiers.clip(ModifierCompanion.instance, Shapes.roundedShape());
            // While the flag is true the color passed to Layouts.border is transparent; while it
            // is false a fixed packed color is used.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                colorFromInt = ColorDefaults.transparent;
            } else {
                colorFromInt = DelayUtils.colorFromInt(1140850688);
            }
            // The stroke width and color also follow the flag: 2.0 and transparent when true, or
            // 1.0 and onSurface at 20% alpha when false, always using the rounded shape that clips
            // the button.
            Modifier rebasedBorder = Dimension.borderStroke(Layouts.border(clipped, colorFromInt, DelayUtils.shape), ((Boolean) mutableState.getValue()).booleanValue() ? 2.0f : 1.0f, ((Boolean) mutableState.getValue()).booleanValue() ? ColorDefaults.transparent : Color.copyAlpha(0.2f, Color.onSurface), Shapes.roundedShape());

            Object nextSlot2 = composer.nextSlot();
            // ToggleAction(11, mutableState) is remembered in its own slot, so the same instance,
            // bound to this button's flag, is passed to layoutLambda on every recomposition.
            if (nextSlot2 == emptySlot) {
                nextSlot2 = new ToggleAction(11, mutableState);
                composer.updateValue(nextSlot2);
            }

            // The chain runs from border to layoutLambda to clickable, with padding of 18 and 12
            // appended last; onClick reaches the composer only through clickable.
            Modifier withFocusedBg = LayoutModifiers.paddingHV(ClickModifiers.clickable(ClickModifiers.layoutLambda(rebasedBorder, (Clock) nextSlot2), false, null, onClick, 15), 18.0f, 12.0f);
            BoxMeasurePolicy boxAlignMeasure = BoxLayouts.boxMeasure(JobKey.alignCenter, false);
            // The composite key hash, the current locals and the materialized modifier are
            // gathered before startNode, because the setters below write them into the node.
            int compositeKeyHash = Long.hashCode(composer.compositionKey);
            LocalMap currentLocalMap = composer.currentLocalMap();
            Modifier applyModifier = Layouts.materialize(composer, withFocusedBg);
            ComposeNodeHolder.instance.getClass();

            NodeConstructor nodeFactory = ComposeNode.constructor;
            composer.startNode();
            // On the first composition a new node is built from the shared constructor; on later
            // runs the existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters assign the box's center-aligned measure policy, locals, key hash and
            // modifier to the node that is open, so they must come after the create-or-reuse
            // branch.
            Updater.set(composer, ComposeNode.setMeasurePolicy, boxAlignMeasure);
            Updater.set(composer, ComposeNode.setLocalMap, currentLocalMap);
            Updater.setInt(composer, compositeKeyHash, ComposeNode.setCompositeKeyHash);
            Updater.runReconcile(composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier);
            // The label color follows the same flag (onPrimary when true, onSurface when false) at
            // 14 sp semibold.
            TextComposables.text("✕ Limpiar", null, ((Boolean) mutableState.getValue()).booleanValue() ? Color.onPrimary : Color.onSurface, TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            // Closes the box node opened by startNode; a missing close would shift every group
            // that follows.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs to restart; otherwise the block stores
        // onClick and the original i, not the computed changed value, so a restart recomputes
        // change bits from scratch.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ClearButtonUpdate(onClick, i, 0);
        }
    }

    /**
     * Composes a horizontally centered stack that tells the user nothing matched the given query.
     */
    public static final void noResultsMessage(String query, Composer composer, int i) {
        composer.startGroup(366121084);
        // changedValue compares the query by value, so an equal String passed again gives bits of
        // 2 and lets the body be skipped.
        int changed = i | (composer.changedValue(query) ? 4 : 2);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ModifierHolder fillMax = SizeDefaults.fillMax;
            HorizontalAlignment alignCenter = JobKey.alignCenterHorizontally;

            // Children are stacked with LayoutModifiers.Start and centered horizontally; the node
            // fills the available size through SizeDefaults.fillMax.
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(LayoutModifiers.Start, alignCenter, composer, 54);

            int hash = Long.hashCode(composer.compositionKey);
            LocalMap map = composer.currentLocalMap();
            Modifier modifier = Layouts.materialize(composer, fillMax);
            ComposeNodeHolder.instance.getClass();

            NodeConstructor nodeFactory = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNode.setLocalMap, map);
            Updater.setInt(composer, hash, ComposeNode.setCompositeKeyHash);
            Updater.runReconcile(composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, modifier);
            ModifierCompanion nativeIcons = ModifierCompanion.instance;

            // Content order is a 60-unit spacer, a 64-unit icon, an 18-unit spacer, the title, a
            // 6-unit spacer and the hint, all using ModifierCompanion.instance as the base
            // modifier.
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 60.0f));

            // The "search off" icon is built once and cached.
            IconCache searchOffIcon = Updater.cachedIcon;
            // The icon lives in the static Updater.cachedIcon, so only the first call, when it is
            // null, runs the path building below; later calls and other compositions reuse the
            // built vector.
            if (searchOffIcon == null) {
                // The builder is set up with four sizes of 24 and a NonZero fill type is read, and
                // both paths below are filled with a solid onPrimary color.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.SearchOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathFillType.NonZero;

                PathBuilder pathBuilder = new PathBuilder(1);

                pathBuilder.moveTo(15.5f, 14.0f);
                pathBuilder.horizontalTo(-0.79f);
                pathBuilder.curveTo(-0.28f, -0.27f);
                pathBuilder.cubicTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                pathBuilder.cubicTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                pathBuilder.cubicTo(6.08f, 3.0f, 3.28f, 5.64f, 3.03f, 9.0f);
                pathBuilder.horizontalTo(2.02f);
                pathBuilder.cubicTo(5.3f, 6.75f, 7.18f, 5.0f, 9.5f, 5.0f);
                pathBuilder.cubicTo(11.99f, 5.0f, 14.0f, 7.01f, 14.0f, 9.5f);
                pathBuilder.reflectiveCubicTo(11.99f, 14.0f, 9.5f, 14.0f);
                pathBuilder.relativeCurveTo(-0.17f, 0.0f, -0.33f, -0.03f, -0.5f, -0.05f);
                pathBuilder.verticalTo(2.02f);
                pathBuilder.cubicTo(9.17f, 15.99f, 9.33f, 16.0f, 9.5f, 16.0f);
                pathBuilder.relativeCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                pathBuilder.lineTo(14.0f, 14.71f);
                pathBuilder.verticalTo(0.79f);
                pathBuilder.curveTo(5.0f, 4.99f);
                pathBuilder.lineTo(20.49f, 19.0f);
                pathBuilder.lineTo(15.5f, 14.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, new SolidColor(Color.onPrimary));

                // The second path is a separate shape added to the same vector, so both shapes are
                // drawn by a single icon call.
                PathBuilder pathBuilder2 = new PathBuilder(1);

                pathBuilder2.moveTo(6.47f, 10.82f);
                pathBuilder2.curveTo(-2.47f, 2.47f);
                pathBuilder2.curveTo(-2.47f, -2.47f);
                pathBuilder2.curveTo(-0.71f, 0.71f);
                pathBuilder2.curveTo(2.47f, 2.47f);
                pathBuilder2.curveTo(-2.47f, 2.47f);
                pathBuilder2.curveTo(0.71f, 0.71f);
                pathBuilder2.curveTo(2.47f, -2.47f);
                pathBuilder2.curveTo(2.47f, 2.47f);
                pathBuilder2.curveTo(0.71f, -0.71f);
                pathBuilder2.curveTo(-2.47f, -2.47f);
                pathBuilder2.curveTo(2.47f, -2.47f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder2.nodes, new SolidColor(Color.onPrimary));

                // build() is called after both addPath calls, so the cached vector always holds
                // both paths.
                searchOffIcon = imageVectorBuilder.build();
                Updater.cachedIcon = searchOffIcon;
            }

            // The tint is subtleColor at 40% alpha, the same tint the search icon gets in
            // emptyStateMessage.
            long tint = Color.copyAlpha(0.4f, subtleColor);
            IconComposables.icon(searchOffIcon, null, SizeDefaults.sizeOf(nativeIcons, 64.0f), tint, composer, 3504, 0);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 18.0f));

            // The query is placed between « and »; because Java string concatenation turns null
            // into the text null, a null query would show that word.
            TextComposables.text("Sin resultados para «" + query + "»", null, Color.onSurface, TextUnitKt.getSp(18), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 6.0f));

            TextComposables.text("Probá con otra palabra o un género distinto.", null, subtleColor, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original i and the query, so re-running shows the same
            // query text.
            endRestartGroup.block = new MessageUpdate(i, 3, query);
        }
    }

    /**
     * Composes the idle state: a search icon, a title, a hint and a flow of genre content whose
     * items receive clockFn.
     */
    public static final void emptyStateMessage(Clock clockFn, Composer composer, int i) {
        composer.startGroup(178507094);
        // clockFn is compared by identity with changed, so passing a new lambda instance each time
        // forces the body to run.
        int changed = i | (composer.changed(clockFn) ? 4 : 2);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ModifierHolder fillMax = SizeDefaults.fillMax;
            HorizontalAlignment alignCenter = JobKey.alignCenterHorizontally;

            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(LayoutModifiers.Start, alignCenter, composer, 54);

            int hash = Long.hashCode(composer.compositionKey);
            LocalMap map = composer.currentLocalMap();
            Modifier modifier = Layouts.materialize(composer, fillMax);
            ComposeNodeHolder.instance.getClass();

            NodeConstructor nodeFactory = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNode.setLocalMap, map);
            Updater.setInt(composer, hash, ComposeNode.setCompositeKeyHash);
            Updater.runReconcile(composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, modifier);
            ModifierCompanion nativeIcons = ModifierCompanion.instance;

            // Spacing here is larger than in noResultsMessage: 40 above a 72-unit icon and 20
            // below it, then 6 between title and hint and 28 before the flow.
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 40.0f));

            IconCache searchIcon = ResourceLoader.searchIcon();
            long tint = Color.copyAlpha(0.4f, subtleColor);
            IconComposables.icon(searchIcon, null, SizeDefaults.sizeOf(nativeIcons, 72.0f), tint, composer, 3504, 0);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 20.0f));

            TextComposables.text("Empezá explorando", null, Color.onSurface, TextUnitKt.getSp(24), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 6.0f));

            TextComposables.text("Tipeá al menos 2 letras para buscar, o elegí un género para empezar.", null, subtleColor, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIcons, 28.0f));

            // The flow row is limited to a maximum of 720 with an offset of 16, and uses 10-unit
            // spacing along both item specs; its content is a composable lambda keyed -889097445
            // that captures clockFn through ContentLambda(7, clockFn).
            Composables.flowRow(LayoutModifiers.offsetWidth(SizeDefaults.sizeRange(nativeIcons, Float.NaN, 720.0f), 16.0f, 0.0f, 2), new ItemSpec(10.0f, new UiLambdaSet(1)), new ItemSpec(10.0f, new UiLambdaSet(2)), null, 0, 0, BuildersKt.composableLambda(-889097445, new ContentLambda(7, clockFn), composer), composer, 1573302);
            // Closes the centered stack node; the flow row is a child of that node, so this close
            // must come after it.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // EmptyStateUpdate keeps clockFn and the original flags for a later restart.
            endRestartGroup.block = new EmptyStateUpdate(clockFn, i);
        }
    }

    /**
     * Composes an error view: a full-size box holding a centered stack with a warning glyph and
     * the message text.
     */
    public static final void errorMessage(String message, Composer composer, int i) {
        composer.startGroup(-1410531972);

        int changed = i | (composer.changedValue(message) ? 4 : 2);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ModifierHolder fillMax = SizeDefaults.fillMax;

            // The outer box uses alignCenterStart for its children and fills the available size.
            BoxMeasurePolicy boxAlignMeasure = BoxLayouts.boxMeasure(JobKey.alignCenterStart, false);

            int hash = Long.hashCode(composer.compositionKey);
            LocalMap localMap = composer.currentLocalMap();
            Modifier applyModifier = Layouts.materialize(composer, fillMax);
            ComposeNodeHolder.instance.getClass();

            // One constructor reference serves both nodes, because the outer box and the inner
            // stack are built from the same node type.
            NodeConstructor constructor = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, boxAlignMeasure);
            Updater.set(composer, ComposeNode.setLocalMap, localMap);
            Updater.setInt(composer, hash, ComposeNode.setCompositeKeyHash);
            Updater.runReconcile(composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier);

            HorizontalAlignment alignCenter = JobKey.alignCenterHorizontally;
            ModifierCompanion nativeIconsInstance = ModifierCompanion.instance;

            // The inner stack gets a single padding value of 60 in the second of the four padding
            // slots, with mask 13 passed alongside it, and centers its children horizontally.
            Modifier paddingAll = LayoutModifiers.paddingAll(nativeIconsInstance, 0.0f, 60.0f, 0.0f, 0.0f, 13);
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(LayoutModifiers.Start, alignCenter, composer, 48);
            int hashCompositeKey = Long.hashCode(composer.compositionKey);
            LocalMap localMap1 = composer.currentLocalMap();
            Modifier applyModifier1 = Layouts.materialize(composer, paddingAll);

            // The inner node is opened while the outer box is still open, which makes the stack a
            // child of the box.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNode.setLocalMap, localMap1);
            // reconcileHash writes the key hash and runs the reconcile step in one call, where the
            // outer node used two separate calls.
            ComposeHelpers.reconcileHash(hashCompositeKey, composer, ComposeNode.setCompositeKeyHash, composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier1);

            // The warning glyph is 36 sp in its own fixed color, unrelated to the theme colors
            // used elsewhere.
            TextComposables.text("⚠", null, DelayUtils.colorFromLong(4294929259L), TextUnitKt.getSp(36), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIconsInstance, 10.0f));

            // changed & 0xe passes the message's change bits on to the text call, so the text can
            // skip when the message is unchanged; 0x186180 supplies fixed bits for the other
            // arguments.
            TextComposables.text(message, null, Color.onSurface, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 0xe | 0x186180, 0, 262058);
            // Two endGroup calls close the inner stack first and then the outer box, the reverse
            // of the order in which they were opened.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MessageUpdate(i, 2, message);
        }
    }

    /**
     * Wraps the genre chips in a surface that gets horizontal and vertical insets, with content
     * built from genres and clockFn.
     */
    public static final void genreChipRow(List genres, Clock clockFn, Composer composer, int i) {
        composer.startGroup(-480592263);
        int changed;
        // If the caller already supplied bits for genres (i & 6 not zero) they are used as given;
        // otherwise the composer is asked. clockFn's slot is bits 4–6, which is why it uses 32 or
        // 16.
        if ((i & 6) == 0) {
            changed = (composer.changed(genres) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composer.changed(clockFn) ? 32 : 16;
        }
        // 18 is 16 | 2, meaning both arguments are reported unchanged; for example, i = 0 with
        // both unchanged gives changed = 18 and changed & 0x13 = 18, so the body may be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The surface content is a composable lambda keyed -51558063 that captures genres and
            // clockFn through GenreRowContent, so recomposing it depends on those two values.
            Dimension.surface(true, null, InsetsDefaults.horizontalInsets(null, 3), InsetsDefaults.verticalInsets(null, 3), null, BuildersKt.composableLambda(-51558063, new GenreRowContent(genres, 2, clockFn), composer), composer, 200070, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps both arguments and the original i.
            endRestartGroup.block = new GenreRowUpdate(i, 9, genres, clockFn);
        }
    }

    // Search screen: header, query field with a clear button, and a content area driven by the view model state.
    public static final void searchScreen(Clock onNavigateToSearch, OnSwitchedCallback onNavigateBack, SearchViewState viewModel, Composer composer, int i) {
        // Holds the view model that is actually used: either the caller's argument or the one
        // obtained from the store owner, and it is also passed to the restart block.
        SearchViewState vm;
        composer.startGroup(1278205903);
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changed(onNavigateToSearch) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composer.changed(onNavigateBack) ? 32 : 16;
        }
        // viewModel's slot (bits 7–9) is never compared; when the caller gives no bits it gets
        // 0x80 directly. With i = 0 and both callbacks unchanged, changed = 2 | 16 | 128 = 146,
        // and 146 & 0x93 = 146, so the body may be skipped.
        if ((i & 0x180) == 0) {
            changed |= 0x80;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // startDefaults wraps the resolution of the default view model; bit 0 of i set while
            // the composer is not skipping means the defaults were already settled, so the passed
            // viewModel is used.
            composer.startDefaults();
            int forwarded;
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                // Bits 7–9 (0x380) for viewModel are cleared once it is resolved, so nothing
                // forwarded afterwards claims to know whether it changed.
                forwarded = changed & ~0x380;
                vm = viewModel;
            } else {
                composer.startReplaceGroup(1729797275);
                // The view model is looked up from the current store owner, and composition stops
                // with an error message when no owner is provided.
                StoreOwner current = ViewModelLocals.current(composer);
                if (current == null) {
                    CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that expose creation extras supply them; any other owner falls back to
                // EmptyExtras.INSTANCE.
                CreationExtras creationExtras = current instanceof CreationExtrasOwner ? ((HasCreationExtras) ((CreationExtrasOwner) current)).getCreationExtras() : EmptyExtras.INSTANCE;
                // The view model is requested by the Kotlin class of SearchViewState from that
                // owner, so repeated compositions with the same owner ask for the same key.
                StoredViewModel createdViewModel = Updater.viewModel(ReflectionHolder.createKotlinClass(SearchViewState.class), current, null, creationExtras, composer);
                composer.endGroup(false);
                vm = (SearchViewState) createdViewModel;
                forwarded = changed & ~0x380;
            }
            // Ends the defaults section on both branches, before any content is emitted.
            composer.endReplaceableGroup();

            // forwarded & 0x70 keeps onNavigateBack's bits unchanged, because it also sits in the
            // second slot of handleBack.
            ListenerHolder.handleBack(false, onNavigateBack, composer, forwarded & 0x70, 1);

            Object[] inputs = new Object[0];
            Object nextSlot4 = composer.nextSlot();
            BrushFactory sentinel = Slots.emptySlot;
            if (nextSlot4 == sentinel) {
                // StateHolder(6) is remembered once and passed as the initializer to
                // rememberSaveable; no inputs are given, so no input change can trigger
                // re-creation, and the result is read as a String further down.
                nextSlot4 = new StateHolder(6);
                composer.updateValue(nextSlot4);
            }

            MutableState query = (MutableState) SaveableHolder.rememberSaveable(inputs, (OnSwitchedCallback) nextSlot4, composer);
            // The results flow of the view model is collected as state, and its value selects the
            // content branch near the end of this method.
            LiveChannelHolder collectAsState = SnapshotState.collectAsState(vm.results, composer);

            Object nextSlot5 = composer.nextSlot();
            // The scope helper is called only when the slot holds the sentinel; otherwise the
            // object already in the slot is reused as the scope.
            Connection coroutineScope = (Connection) (nextSlot5 == sentinel ? ComposeHelpers.rememberCoroutineScope(composer) : nextSlot5);

            Object nextSlot6 = composer.nextSlot();
            if (nextSlot6 == sentinel) {
                // A boolean flag starting at false: its negation is passed to the text field,
                // ToggleAction(10) and ScrollAction update it, and the clear button's action
                // receives it.
                nextSlot6 = SnapshotState.mutableStateOf(Boolean.FALSE);
                composer.updateValue(nextSlot6);
            }

            MutableState marqueeForeverJob = (MutableState) nextSlot6;
            ScopeRef localHasActiveFocus = composer.consume(LocalsHolder.activeKey);
            Object nextSlot7 = composer.nextSlot();
            if (nextSlot7 == sentinel) {
                // The effect object is created once with the coroutine scope and launched with the
                // constant key Unit.INSTANCE, so a change of key can never be what restarts it.
                nextSlot7 = new DelayedRefreshCoroutine(coroutineScope, null, 2);
                composer.updateValue(nextSlot7);
            }

            Composables.launchedEffect(composer, (EffectBlock) nextSlot7, Unit.INSTANCE);

            ModifierHolder fillMax = SizeDefaults.fillMax;
            // The full-screen background runs from accentColor to primaryColor; the number 1400 is
            // passed to the gradient builder with the stops.
            Modifier background = Layouts.background(fillMax, BrushFactory.linearGradient(ArraysKt.toList(new Color[]{new Color(accentColor), new Color(primaryColor)}), 1400.0f, 10));
            AlignmentHolder alignTopStart = JobKey.alignTopStart;
            BoxMeasurePolicy boxAlignMeasure = BoxLayouts.boxMeasure(alignTopStart, false);

            int hash = Long.hashCode(composer.compositionKey);
            LocalMap localMap = composer.currentLocalMap();
            Modifier applyModifier = Layouts.materialize(composer, background);
            ComposeNodeHolder.instance.getClass();

            NodeConstructor nodeFactory = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, boxAlignMeasure);
            Updater.set(composer, ComposeNode.setLocalMap, localMap);
            Updater.setInt(composer, hash, ComposeNode.setCompositeKeyHash);
            Updater.runReconcile(composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier);

            ModifierCompanion nativeIconsInstance = ModifierCompanion.instance;
            // All four padding values are zero; the resulting modifier is capped by sizeMax at 720
            // and 320 before the size callback and a second gradient are added.
            Modifier paddingAll = LayoutModifiers.paddingAll(nativeIconsInstance, 0.0f, 0.0f, 0.0f, 0.0f, 12);
            Modifier widthOffset = SizeDefaults.sizeMax(paddingAll, 720.0f, 320.0f);

            Object nextSlot8 = composer.nextSlot();
            if (nextSlot8 == sentinel) {
                nextSlot8 = new EmptyLambda(0);
                composer.updateValue(nextSlot8);
            }

            Modifier sizeChangedModifier = DelayUtils.onSizeChanged(widthOffset, (Clock) nextSlot8);
            Color[] colorStops = new Color[2];
            long downloadIconVector1 = DelayUtils.colorFromInt(1157589530);
            colorStops[0] = new Color(downloadIconVector1);
            long downloadIconVector2 = DelayUtils.colorFromInt(16738842);
            colorStops[1] = new Color(downloadIconVector2);
            List stops = ArraysKt.toList(colorStops);
            Modifier background2 = Layouts.background(sizeChangedModifier, BrushFactory.linearGradient(stops, 0.0f, 14));
            // BoxLayouts.progressIndicator receives the sized gradient modifier and is drawn
            // before the main column, placing it first inside the top-start box.
            BoxLayouts.progressIndicator(background2, composer, 0);
            // The main column fills the box with padding of 48 and 32 and aligns its children to
            // the start.
            Modifier constrainedLayout = LayoutModifiers.paddingHV(fillMax, 48.0f, 32.0f);
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(LayoutModifiers.Start, JobKey.alignStart, composer, 0);

            int hash2 = Long.hashCode(composer.compositionKey);
            LocalMap localMap2 = composer.currentLocalMap();
            Modifier applyModifier2 = Layouts.materialize(composer, constrainedLayout);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNode.setLocalMap, localMap2);
            ComposeHelpers.reconcileHash(hash2, composer, ComposeNode.setCompositeKeyHash, composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier2);
            VerticalAlignment space = JobKey.alignCenterVertically;
            // The header row spaces its items 20 apart and centers them vertically: the wordmark
            // at height 28, a faded bullet, and the 26 sp "Buscar" title with 0.3 sp letter
            // spacing.
            ItemSpec itemSpec = new ItemSpec(20.0f, new UiLambdaSet(2));
            ScrollRowPolicy scrollState = ScrollLayouts.scrollableRow(itemSpec, space, composer, 54);

            int hash3 = Long.hashCode(composer.compositionKey);
            LocalMap localMap3 = composer.currentLocalMap();
            Modifier applyModifier3 = Layouts.materialize(composer, nativeIconsInstance);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, scrollState);
            Updater.set(composer, ComposeNode.setLocalMap, localMap3);
            ComposeHelpers.reconcileHash(hash3, composer, ComposeNode.setCompositeKeyHash, composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier3);
            Layouts.image(ResourceLoader.painterResource(R.drawable.galvevan_wordmark, composer), null, SizeDefaults.heightOf(nativeIconsInstance, 28.0f), null, null, 0.0f, composer, 440, 120);
            long alpha = subtleColor;
            long fadedText = Color.copyAlpha(0.4f, alpha);
            TextComposables.text("•", null, fadedText, TextUnitKt.getSp(22), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            long onSurface = Color.onSurface;
            TextComposables.text("Buscar", null, onSurface, TextUnitKt.getSp(26), FontWeight.Companion.getSemiBold(), TextUnitKt.getSp(0.3), null, 0L, 0, false, 0, 0, null, composer, 102261126, 0, 261802);
            // Closes the header row only; the column stays open for the spacer and the query row.
            composer.endGroup(true);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIconsInstance, 20.0f));

            // The query row uses 12-unit spacing, so the clear button sits 12 units after the text
            // field.
            ItemSpec itemSpec2 = new ItemSpec(12.0f, new UiLambdaSet(2));
            ScrollRowPolicy scrollState2 = ScrollLayouts.scrollableRow(itemSpec2, space, composer, 54);

            int hash4 = Long.hashCode(composer.compositionKey);
            LocalMap localMap4 = composer.currentLocalMap();
            Modifier applyModifier4 = Layouts.materialize(composer, nativeIconsInstance);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, scrollState2);
            Updater.set(composer, ComposeNode.setLocalMap, localMap4);
            ComposeHelpers.reconcileHash(hash4, composer, ComposeNode.setCompositeKeyHash, composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier4);
            String queryText = (String) query.getValue();
            // z3 is true while the flag is false, and it goes to the text field's fifth argument.
            boolean z3 = !((Boolean) marqueeForeverJob.getValue()).booleanValue();
            long paddedText = ColorDefaults.transparent;

            long editableText = Color.copyAlpha(0.25f, onSurface);
            long containerColor = DelayUtils.colorFromInt(855638016);
            long focusedCard = DelayUtils.colorFromInt(855638016);
            // The text field colors use onSurface for its text, the same packed color for both
            // container arguments, transparent for several indicator arguments, onSurface at 25%
            // alpha, and subtleColor as the final color.
            TextFieldColors colors = TextFieldDefaults.colors(onSurface, onSurface, containerColor, focusedCard, 0L, paddedText, paddedText, editableText, 0L, paddedText, alpha, composer, 2122311372);

            CornerRadius buttonCorner = Shapes.roundedBy(12.0f);
            // The field's width is kept between 380 and 720 and the coroutine scope is attached
            // through sizedBy.
            Modifier paddedText2 = BuildersKt.sizedBy(SizeDefaults.sizeRange(nativeIconsInstance, 380.0f, 720.0f), coroutineScope);
            Object nextSlot9 = composer.nextSlot();
            if (nextSlot9 == sentinel) {
                nextSlot9 = new ToggleAction(10, marqueeForeverJob);
                composer.updateValue(nextSlot9);
            }

            Modifier layoutLambda = ClickModifiers.layoutLambda(paddedText2, (Clock) nextSlot9);
            boolean scrollAction = composer.changedValue(localHasActiveFocus);
            Object nextSlot10 = composer.nextSlot();
            // ScrollAction is rebuilt whenever the consumed value from LocalsHolder.activeKey
            // changes, so it never holds a stale value; it also updates the same flag.
            if (scrollAction || nextSlot10 == sentinel) {
                nextSlot10 = new ScrollAction(localHasActiveFocus, marqueeForeverJob, 1);
                composer.updateValue(nextSlot10);
            }

            Modifier onLayout = ClickModifiers.onLayoutLambda(layoutLambda, (Clock) nextSlot10);
            boolean queryChanged = composer.changedValue(query) | composer.changed(vm);
            Object nextSlot11 = composer.nextSlot();
            // The text-change action is rebuilt when the query state or the view model changes,
            // keeping its captured pair in sync with what this composition sees.
            if (queryChanged || nextSlot11 == sentinel) {
                nextSlot11 = new SearchStateAction(vm, query, 0);
                composer.updateValue(nextSlot11);
            }

            FlagHolder.textField(queryText, (Clock) nextSlot11, onLayout, false, z3, null, null, Layouts.colorsPrimary, Layouts.colorsSecondary, null, null, null, null, true, 0, 0, buttonCorner, colors, composer, 113246208, 12582912, 1965672);

            // The clear button appears only for a non-blank query, so "   " shows no button; each
            // branch opens its own replaceable group with a distinct key, so switching between
            // them replaces the content instead of mixing slots.
            if (StringsKt.isBlank((String) query.getValue())) {
                composer.startReplaceableGroup(-1802446692);
            } else {
                composer.startReplaceableGroup(-1793240157);

                boolean queryChanged2 = composer.changedValue(query) | composer.changed(vm);
                Object nextSlot12 = composer.nextSlot();
                if (queryChanged2 || nextSlot12 == sentinel) {
                    // AutoSearchAction captures the view model, the query, the flag and the
                    // coroutine scope, and it is rebuilt when the query state or the view model
                    // changes.
                    nextSlot12 = new AutoSearchAction(vm, query, marqueeForeverJob, coroutineScope);
                    composer.updateValue(nextSlot12);
                }

                clearButton((OnSwitchedCallback) nextSlot12, composer, 0);
            }
            // Closes whichever replaceable group was opened above, then the query row node.
            composer.endGroup(false);
            composer.endGroup(true);
            Spacers.spacer(composer, SizeDefaults.heightOf(nativeIconsInstance, 28.0f));
            Modifier paddedSize = Layouts.fillMaxWidth(fillMax);
            Object nextSlot13 = composer.nextSlot();
            if (nextSlot13 == sentinel) {
                // ResetAction is created once with the coroutine scope and passed to fillMaxSize
                // on the full-width results container.
                nextSlot13 = new ResetAction(coroutineScope, 6);
                composer.updateValue(nextSlot13);
            }

            Modifier animatedSize = LayoutModifiers.fillMaxSize(paddedSize, (Clock) nextSlot13);
            BoxMeasurePolicy jq = BoxLayouts.boxMeasure(alignTopStart, false);
            int compositeKeyHash3 = Long.hashCode(composer.compositionKey);
            LocalMap localMap5 = composer.currentLocalMap();
            Modifier applyModifier5 = Layouts.materialize(composer, animatedSize);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, jq);
            Updater.set(composer, ComposeNode.setLocalMap, localMap5);
            ComposeHelpers.reconcileHash(compositeKeyHash3, composer, ComposeNode.setCompositeKeyHash, composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier5);
            // The collected state is compared against singleton instances and then checked by
            // type, and exactly one branch below composes content.
            SearchState searchState = (SearchState) collectAsState.getValue();
            if (Intrinsics.areEqual(searchState, EmptyState.instance)) {
                composer.startReplaceableGroup(388258644);
                boolean queryChanged3 = composer.changedValue(query) | composer.changed(vm);
                Object nextSlot3 = composer.nextSlot();
                // SearchStateAction with mode 1 binds the view model and query for the empty
                // state, and it is rebuilt under the same change rule as the text field's action.
                if (queryChanged3 || nextSlot3 == sentinel) {
                    nextSlot3 = new SearchStateAction(vm, query, 1);
                    composer.updateValue(nextSlot3);
                }

                emptyStateMessage((Clock) nextSlot3, composer, 0);
                composer.endGroup(false);
            } else if (Intrinsics.areEqual(searchState, LoadingState.instance)) {
                composer.startReplaceableGroup(388267169);
                loadingIndicator(0, composer);
                composer.endGroup(false);
            } else if (Intrinsics.areEqual(searchState, NoResultsState.instance)) {
                composer.startReplaceableGroup(388269104);
                // The message shows the query as it is at this moment, which is the field's
                // current text.
                noResultsMessage((String) query.getValue(), composer, 0);
                composer.endGroup(false);
            } else if (searchState instanceof ErrorState) {
                composer.startReplaceableGroup(388271600);
                errorMessage(((ErrorState) searchState).message, composer, 0);
                composer.endGroup(false);
            } else {
                // Any state besides the five handled here composes an empty group and then stops
                // through CoroutineErrors.unreachable.
                if (!(searchState instanceof GenresState)) {
                    composer.startReplaceableGroup(388257037);
                    composer.endGroup(false);
                    CoroutineErrors.unreachable();
                    return;
                }
                composer.startReplaceableGroup(388274255);
                // forwarded << 3 & 112 moves onNavigateToSearch's bits from slot 0 (mask 0xe) into
                // genreChipRow's second slot (mask 0x70); for example a bit of 4 becomes 32, which
                // means changed there.
                genreChipRow(((GenresState) searchState).genres, onNavigateToSearch, composer, forwarded << 3 & 112);
                composer.endGroup(false);
            }
            // The three closes end the results box, the main column and the outer background box,
            // in that order.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When skipped, no lookup runs, so the argument passed in is what the restart block
            // receives.
            vm = viewModel;
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SearchScreenUpdate(onNavigateToSearch, onNavigateBack, vm, i, 11);
        }
    }

    /**
     * Composes a progress indicator over the full available size; it has no arguments, so only the
     * flags decide whether it runs.
     */
    public static final void loadingIndicator(int i, Composer composer) {
        int changed = i;
        composer.startGroup(-520764039);
        // With i = 0 the second condition is false, so the body runs only when the composer
        // requires it.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            BoxLayouts.progressIndicator(SizeDefaults.fillMax, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // LoadingUpdate stores the flags so a restart reproduces the same call.
            endRestartGroup.block = new LoadingUpdate(changed, 20);
        }
    }

    /**
     * Composes one genre chip: a pill whose fill, border and label weight follow a remembered
     * boolean flag, and which calls onClick when clicked.
     */
    public static final void genreChip(String genre, OnSwitchedCallback onClick, Composer composer, int i) {
        composer.startGroup(-1259330249);
        // Both arguments are always compared here: genre by value in bits 1–3 and onClick by
        // identity in bits 4–6, and 18 again means both are unchanged.
        int changedString = i | (composer.changedValue(genre) ? 4 : 2) | (composer.changed(onClick) ? 32 : 16);
        if (composer.shouldExecute(changedString & 1, (changedString & 0x13) != 18)) {
            Object nextSlot = composer.nextSlot();
            BrushFactory emptySlot = Slots.emptySlot;
            if (nextSlot == emptySlot) {
                nextSlot = SnapshotState.mutableStateOf(Boolean.FALSE);
                composer.updateValue(nextSlot);
            }
            MutableState mutableState = (MutableState) nextSlot;

            Modifier clipped = ClipModifiers.clip(ModifierCompanion.instance, Shapes.roundedShape());
            // When the flag is true the color is transparent with 25% alpha; when false it is the
            // same packed color clearButton uses.
            long onSurface = ((Boolean) mutableState.getValue()).booleanValue() ? Color.copyAlpha(0.25f, ColorDefaults.transparent) : DelayUtils.colorFromInt(1140850688);
            // The border is 2.0 and transparent when true, or 1.0 with onSurface at 15% alpha when
            // false, on the same rounded shape used for clipping.
            Modifier borderStroke = Dimension.borderStroke(Layouts.border(clipped, onSurface, DelayUtils.shape), ((Boolean) mutableState.getValue()).booleanValue() ? 2.0f : 1.0f, ((Boolean) mutableState.getValue()).booleanValue() ? ColorDefaults.transparent : Color.copyAlpha(0.15f, Color.onSurface), Shapes.roundedShape());

            Object obj = composer.nextSlot();
            if (obj == emptySlot) {
                // ToggleAction(9, ...) is remembered once per chip, so each chip updates only its
                // own flag.
                obj = new ToggleAction(9, mutableState);
                composer.updateValue(obj);
            }

            Modifier clickable = ClickModifiers.clickable(ClickModifiers.layoutLambda(borderStroke, (Clock) obj), false, null, onClick, 15);
            // Padding of 18 and 10 is appended after clickable, so it sits inside the clickable,
            // bordered area.
            Modifier paddedText = LayoutModifiers.paddingHV(clickable, 18.0f, 10.0f);

            AlignmentHolder alignTopStart = JobKey.alignTopStart;
            BoxMeasurePolicy boxAlignMeasure = BoxLayouts.boxMeasure(alignTopStart, false);
            int hash = Long.hashCode(composer.compositionKey);
            LocalMap localMap = composer.currentLocalMap();
            Modifier applyModifier = Layouts.materialize(composer, paddedText);
            ComposeNodeHolder.instance.getClass();

            NodeConstructor factory = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeNode.setMeasurePolicy, boxAlignMeasure);
            Updater.set(composer, ComposeNode.setLocalMap, localMap);
            Updater.setInt(composer, hash, ComposeNode.setCompositeKeyHash);
            Updater.runReconcile(composer, ComposeNode.reconcile);
            Updater.set(composer, ComposeNode.setModifier, applyModifier);

            // The label is semibold when the flag is true and normal otherwise, and genre's change
            // bits (0xe) are passed on so the text can skip when the label is unchanged.
            TextComposables.text(genre, null, Color.onSurface, TextUnitKt.getSp(14), ((Boolean) mutableState.getValue()).booleanValue() ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), 0L, null, 0L, 0, false, 0, 0, null, composer, 0xe & changedString | 0x6180, 0, 262058);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ItemMapper keeps the original flags, the genre and onClick for a restart of this
            // chip.
            endRestartGroup.block = new ItemMapper(i, 19, genre, onClick);
        }
    }
}
