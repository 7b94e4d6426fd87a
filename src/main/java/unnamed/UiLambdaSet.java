/*
 * Implements many small two-argument functions behind one invoke method, picked by the kind fixed
 * at construction. Each body casts p0 and p1 to the types it expects, so a mismatched call throws
 * ClassCastException. The bodies fall into these groups: composable slots that either draw a label
 * or icon or skip their group; layout offsets computed from a size and a LayoutDirection; list
 * keys that return an item id; CoroutineContext folds; and bodies that turn a scroll or seek
 * position into a two-item list. The only instance state is kind, though cases 16 and 18 also
 * write static icon caches.
 */
package unnamed;

import com.galvevan.tv.data.CastMember;
import com.galvevan.tv.data.HomeSection;
import com.galvevan.tv.data.MediaItem;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Two-argument lambdas merged into one class; {@code kind} selects the body.
 */
public final class UiLambdaSet implements SuspendFunction2 {

    /**
     * Values 0 to 28 select a case; every other value, negative ones included, runs the default
     * SeekState body.
     */
    public final int kind;

    public UiLambdaSet(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // p1 is used only as a null check above; the flags passed are always
                // changedFlags(1), whatever p1 holds.
                unnamed.AppUpdateComposables.showUpdateState(FlagHolder.changedFlags(1), composer);
                return Unit.INSTANCE;
            }

            case 1: {
                int size = (int) p0;
                // Case 1: the direction term is 0.0 either way, so the result is round(size / 2)
                // in both directions; for example, size 101 gives 50.5, which rounds to 51.
                LayoutDirection direction = (LayoutDirection) p1;
                return Math.round((1.0f
                        + (direction != LayoutDirection.Ltr ? 0.0f * -1.0f : 0.0f)) * ((size - 0) / 2.0f));
            }

            case 2: {
                int size = (int) p0;
                LayoutDirection direction = (LayoutDirection) p1;
                // Case 2: Ltr gives factor 0 and result 0, while any other direction gives factor
                // 2 and result size; for example, size 101 in Rtl gives round(2 * 50.5) = 101.
                return Math.round((1.0f
                        + (direction != LayoutDirection.Ltr ? 1.0f : -1.0f)) * (size / 2.0f));
            }

            case 3: {
                int key = (int) p0;
                CastMember payload = (CastMember) p1;
                // getClass acts as a null guard that throws before getId runs; the int key in p0
                // is not used.
                payload.getClass();
                return payload.getId();
            }

            // Joins context elements into a comma-separated string.
            case 4: {
                String acc = (String) p0;
                ContextElement nn = (ContextElement) p1;
                acc.getClass();
                nn.getClass();
                // The first element is written without a separator, so folding X and then Y over
                // an empty string yields X, Y.
                if (acc.length() == 0) {
                    return nn.toString();
                }
                return acc + ", " + nn;
            }

            case 5: {
                Composer composer = (Composer)  p0;
                int mask = (int) p1;
                // shouldExecute gets the low bit of the mask and whether the mask's low two bits
                // differ from 2; mask 2 passes (0, false) and mask 3 passes (1, true). When it
                // returns false, skipToGroupEnd is called instead of emitting content. The same
                // test guards every Composer case from 5 to 18.
                if (composer.shouldExecute((mask & 1), (mask & 3) != 2)) {
                    // Cases 5 and 12 draw the same header icon with the same tint and the same
                    // trailing arguments.
                    unnamed.IconComposables.Icon(HeaderIcons.icon(), null, null, TintColors.iconTint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every Composer case returns Unit, whether it drew or skipped.
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // Case 6 draws the header layout with a null first argument and 0 flags.
                    unnamed.LayoutComposables.header(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // Cases 7, 8 and 11 pass a color together with trailing integers 390 and
                    // 262138. The plain labels in cases 9, 10, 13, 15 and 17 pass 0L with 6 and
                    // 262142.
                    unnamed.TextComponents.text("Nombre", null, unnamed.DelayUtils.color(4291349713L), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    unnamed.TextComponents.text("PIN", null, unnamed.DelayUtils.color(4291349713L), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    unnamed.TextComponents.text("Usuario", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    unnamed.TextComponents.text("Contraseña", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Search field placeholder.
            case 11: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // The placeholder color is subtleColor passed through ColorKt.copy with 0.6f,
                    // not a fixed literal like the form labels use.
                    unnamed.TextComponents.text("Escribí un título, género o actor…", null, ColorKt.copy(0.6f, unnamed.SearchScreenKt.subtleColor), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer c = (Composer) p0;
                int chg = (int) p1;
                if (c.shouldExecute(chg & 1, (chg & 3) != 2)) {
                    unnamed.IconComposables.Icon(HeaderIcons.icon(), null, null, TintColors.iconTint, c, 48, 4);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // Cases 13, 15 and 17 differ only in their label text.
                    unnamed.TextComponents.text("Mi perfil", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer c = (Composer) p0;
                int chg = (int) p1;
                if (c.shouldExecute(chg & 1, (chg & 3) != 2)) {
                    // Case 14 passes no tint and 12 as its last argument, unlike the tinted header
                    // icon cases, which pass 4.
                    unnamed.IconComposables.Icon(MenuIcons.profileIcon(), null, null, 0L, c, 48, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    unnamed.TextComponents.text("Mi lista", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Bookmark outline icon, built once and cached.
            case 16: {
                Composer c = (Composer) p0;
                int chg = (int) p1;
                if (c.shouldExecute(chg & 1, (chg & 3) != 2)) {
                    // The static field is read first, and the vector is built only while that
                    // field is still null.
                    ImageVector BookmarkBorder = IconCache.bookmarkBorder;
                    if (BookmarkBorder == null) {
                        ImageVectorBuilder b = new ImageVectorBuilder(
                            "Outlined.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, false, 96);
                        int chg1 = ImageDefaults.pathFillType;
                        SolidColor fill = new SolidColor(ColorKt.b);
                        PathBuilder pb = new PathBuilder(1);
                        // The path commands are replayed in this order; reordering or dropping any
                        // of them changes the drawn outline.
                        pb.r(17.0f, 3.0f);
                        pb.p(7.0f, 3.0f);
                        pb.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pb.w(16.0f);
                        pb.q(7.0f, -3.0f);
                        pb.q(7.0f, 3.0f);
                        pb.p(19.0f, 5.0f);
                        pb.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pb.j();
                        pb.r(17.0f, 18.0f);
                        pb.q(-5.0f, -2.18f);
                        pb.p(7.0f, 18.0f);
                        pb.p(7.0f, 5.0f);
                        pb.o(10.0f);
                        pb.w(13.0f);
                        pb.j();
                        ImageVectorBuilder.addPath(b, pb.a, fill);
                        BookmarkBorder = b.build();
                        // Storing the built vector lets later compositions reuse it without
                        // rebuilding.
                        IconCache.bookmarkBorder = BookmarkBorder;
                    }
                    unnamed.IconComposables.Icon(BookmarkBorder, null, null, 0L, c, 48, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) p0;
                int mask = (int) p1;
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    unnamed.TextComponents.text("Salir", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Logout icon, built once and cached.
            case 18: {
                Composer c = (Composer) p0;
                int chg = (int) p1;
                if (c.shouldExecute(chg & 1, (chg & 3) != 2)) {
                    // Unlike case 16, this cache lives in FlagHolder.logoutIcon.
                    ImageVector Logout = unnamed.FlagHolder.logoutIcon;
                    if (Logout == null) {
                        // This builder differs from the one in case 16 only in its name and in its
                        // boolean argument, which is true here.
                        ImageVectorBuilder b = new ImageVectorBuilder(
                            "AutoMirrored.Outlined.Logout", 24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, true, 96);
                        int chg2 = ImageDefaults.pathFillType;
                        SolidColor fill = new SolidColor(ColorKt.b);
                        PathBuilder pb = new PathBuilder(1);
                        pb.r(17.0f, 8.0f);
                        pb.q(-1.41f, 1.41f);
                        pb.p(17.17f, 11.0f);
                        pb.n(9.0f);
                        pb.w(2.0f);
                        pb.o(8.17f);
                        pb.q(-1.58f, 1.58f);
                        pb.p(17.0f, 16.0f);
                        pb.q(4.0f, -4.0f);
                        pb.p(17.0f, 8.0f);
                        pb.j();
                        pb.r(5.0f, 5.0f);
                        pb.o(7.0f);
                        pb.v(3.0f);
                        pb.n(5.0f);
                        pb.k(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                        pb.w(14.0f);
                        pb.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pb.o(7.0f);
                        pb.w(-2.0f);
                        pb.n(5.0f);
                        pb.v(5.0f);
                        pb.j();
                        // Both subpaths share one fill and are added as a single path.
                        ImageVectorBuilder.addPath(b, pb.a, fill);
                        Logout = b.build();
                        FlagHolder.logoutIcon = Logout;
                    }
                    unnamed.IconComposables.Icon(Logout, null, null, 0L, c, 48, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Adds an element to a context, keeping the JobKey element outermost.
            case 19: {
                CoroutineContext acc = (CoroutineContext) p0;
                ContextElement nn = (ContextElement) p1;
                acc.getClass();
                nn.getClass();
                // minusKey drops any element already stored under nn's key, so nn replaces that
                // element instead of appearing twice.
                CoroutineContext removed = acc.minusKey(nn.getKey());
                CoroutineContext merged;
                if (removed == EmptyCoroutineContext.INSTANCE) {
                    // If nothing else remains, nn alone is the result, with no CombinedContext
                    // wrapper.
                    merged = nn;
                } else {
                    JobKey jobKey = JobKey.KEY;
                    JobElement jobElement = removed.get(jobKey);
                    if (jobElement == null) {
                        // Without a job element, nn is paired with the remaining context in one
                        // CombinedContext.
                        merged = new CombinedContext(nn, removed);
                    } else {
                        CoroutineContext combined = removed.minusKey(jobKey);
                        // Trace: acc holds A and a job J, and nn is B. removed is A plus J; taking
                        // J out leaves A, so the result is CombinedContext(J, CombinedContext(B,
                        // A)).
                        merged = combined == EmptyCoroutineContext.INSTANCE
                                ? new CombinedContext(jobElement, nn)
                                : new CombinedContext(jobElement, new CombinedContext(nn, combined));
                    }
                }
                return merged;
            }

            case 20: {
                Boolean flag = (Boolean) p0;
                flag.booleanValue();
                ContextElement element = (ContextElement) p1;
                // Case 20 returns p0 unchanged; booleanValue only forces a null check, and the
                // element is ignored.
                return flag;
            }

            case 21: {
                CoroutineContext left = (CoroutineContext) p0;
                ContextElement right = (ContextElement) p1;
                // Cases 21 and 22 both defer to CoroutineContext.plus.
                return left.plus(right);
            }

            case 22: {
                CoroutineContext left = (CoroutineContext) p0;
                ContextElement right = (ContextElement) p1;
                return left.plus(right);
            }

            case 23: {
                int pos = (int) p0;
                ItemHolder holder = (ItemHolder) p1;
                holder.getClass();
                // The position in p0 is unused; the key is the item's own id, and cases 23 to 25
                // all work this way.
                return holder.id;
            }

            case 24: {
                int pos = (int) p0;
                HomeSection entry = (HomeSection) p1;
                entry.getClass();
                return entry.getId();
            }

            case 25: {
                int pos = (int) p0;
                MediaItem entry = (MediaItem) p1;
                entry.getClass();
                return entry.getId();
            }

            case 26: {
                Composer c = (Composer) p0;
                int chg = (int) p1;
                final int m = 1;
                // The chg argument is ignored and the flags are fixed at changedFlags(1), as in
                // case 0.
                LayoutComposables.footer(FlagHolder.changedFlags(m), c);
                return Unit.INSTANCE;
            }

            case 27: {
                IntervalSource source = (IntervalSource) p0;
                int i = (int) p1;
                // Every call returns a new Duration(1L), whatever the source or index.
                return new Duration(1L);
            }

            // Saves the two position values as a list.
            case 28: {
                ArgsHolder scope = (ArgsHolder) p0;
                Integer[] values = new Integer[2];
                ScrollPositionOf holder = (ScrollPositionOf) p1;
                // index and offset are converted with toInt, with index stored first.
                values[0] = holder.position.index.toInt();
                values[1] = holder.position.offset.toInt();
                // ArraysKt.toList turns the array into a two-item list of Integers.
                return ArraysKt.toList(values);
            }

            default: {
                ArgsHolder scope = (ArgsHolder) p0;
                Integer[] values = new Integer[2];
                SeekState state = (SeekState) p1;
                // The default body stores the SeekState index and offset in the same
                // index-then-offset order as case 28.
                values[0] = state.getIndex();
                values[1] = state.getOffset();
                return ArraysKt.toList(values);
            }
        }
    }

    /**
     * The first argument is not stored, so kind behaves just as it does with the one-argument
     * constructor.
     */
    public UiLambdaSet(int ignored, int kind) {
        this.kind = kind;
    }

}
