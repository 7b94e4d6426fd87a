/*
 * Draws the hero banner for one MediaItem inside a constrained box. A backdrop image fills the
 * box, with two gradient scrims over it sized from the constraints. Over those sits a padded
 * column holding a logo or title, a metadata line, optional quality badges, an optional overview
 * and a row of three action buttons. A rating badge is aligned in the box outside the column. Each
 * layout node (column, badge row, action row) runs the same sequence: f0, then l or p0 depending
 * on S, then the ty setters in a fixed order. The three click callbacks and the focus reference
 * come from the constructor and go straight to the buttons.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import com.galvevan.tv.data.ApiKt;
import com.galvevan.tv.data.MediaItem;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The three arguments of c arrive untyped and are cast to in, dz and Integer, so an argument of
 * the wrong type throws ClassCastException, and a null num throws NullPointerException on
 * unboxing.
 */
public final class MovieHeroContent implements bv0 {
    public final MediaItem item;
    public final l23 theme;
    public final ku0 onPlayClick;
    /**
     * Despite its name, this holds a FocusRequesterRef, and only the play button receives it.
     */
    public final FocusRequesterRef dimens;
    public final ku0 onInfoClick;
    public final ku0 onMyListClick;

    public MovieHeroContent(MediaItem item, t71 theme, ku0 onPlayClick, FocusRequesterRef dimens, ku0 onInfoClick, ku0 onMyListClick) {
        this.item = item;
        this.theme = theme;
        this.onPlayClick = onPlayClick;
        this.dimens = dimens;
        this.onInfoClick = onInfoClick;
        this.onMyListClick = onMyListClick;
    }

    @Override
    public final Object c(Object boxWithConstraintsScope, Object composer, Object num) {
        in scope = (in) boxWithConstraintsScope;
        dz composer2 = (dz) composer;
        int changed = (Integer) num;
        fl rowAlignment = to.t;
        long constraints = scope.b;
        // When bits 2 and 4 are both clear, they are filled from g(scope): 4 if it reports true, 2
        // otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer2.g(scope) ? 4 : 2;
        }
        // The second argument is false only when changed & 19 equals exactly 18. For example,
        // changed 18 gives false, while changed 2 or 4 gives true. When T returns false, the else
        // branch calls W instead of emitting the banner.
        if (composer2.T(changed & 1, (changed & 19) != 18)) {
            float maxWidthDp = v00.h(constraints);
            float maxHeightDp = v00.g(constraints);
            MediaItem mediaItem = this.item;
            String backdropPath = mediaItem.getBackdropPath();
            gn boxScope = gn.a;
            // BackdropContent receives the item together with this.theme, which is used nowhere
            // else in this lambda.
            h6.g(backdropPath, boxScope.b(), xj.Q(350, 0, EasingKt.getLinearEasing(), 2), "heroBackdrop", nv.X(942140908, new BackdropContent(mediaItem, 0, this.theme), composer2), composer2, 27648, 0);

            // Scrims over the backdrop: one fading out from the start edge, one fading in towards the bottom.
            su1 horizontalScrim = boxScope.b();
            long background = ColorPalette.background;
            long transparent = tv.g;
            tv[] horizontalColors = {new tv(background), new tv(tv.c(0.82F, background)), new tv(tv.c(0.35F, background)), new tv(transparent)};
            // The horizontal gradient spans 0.7 of the width from the constraints. For a width of
            // 960 its extent is 672, so the right part of the backdrop stays uncovered by this
            // scrim.
            um.a(ga1.g(horizontalScrim, o7.s(CollectionsKt.listOf(horizontalColors), maxWidthDp * 0.7F)), composer2, 0);
            su1 verticalScrim = boxScope.b();
            tv[] verticalColors = {new tv(transparent), new tv(background)};
            // The vertical extent is likewise 0.7 of the height: a height of 540 gives 378.
            um.a(ga1.g(verticalScrim, o7.x(CollectionsKt.listOf(verticalColors), maxHeightDp * 0.7F, 12)), composer2, 0);

            gl contentAlignment = to.n;
            pu1 baseModifier = pu1.a;
            su1 paddedColumn = h60.R(my2.o(boxScope.a(baseModifier, contentAlignment), Float.NaN, 600.0F), 56.0F, 72.0F, 32.0F, 48.0F);
            lw columnPolicy = jw.a(h60.e, to.w, composer2, 6);
            // Long.hashCode folds the 64-bit T into an int as (int)(v ^ (v >>> 32)), the form
            // pa1.B takes below alongside the setter named setLayoutDirection.
            int activeKey = Long.hashCode(composer2.T);
            h82 localMap = composer2.m();
            su1 columnModifier = ga1.D(composer2, paddedColumn);
            wz nodeConstructor = ty.b;
            composer2.f0();
            // S selects the branch: either l receives ty.b as the node constructor, or p0 is
            // called. The badge row and the action row repeat the same choice.
            if (composer2.S) {
                composer2.l(nodeConstructor);
            } else {
                composer2.p0();
            }
            // The setters are applied in this order: measure policy, local map, key, view config,
            // modifier. The badge row and action row keep the same order, with
            // ComposerHelper.updateSetters taking the place of the pa1.B and pa1.K pair.
            lb setMeasurePolicy = ty.f;
            pa1.O(composer2, setMeasurePolicy, columnPolicy);
            lb setDensity = ty.e;
            pa1.O(composer2, setDensity, localMap);
            lb setLayoutDirection = ty.g;
            pa1.B(composer2, Integer.valueOf(activeKey), setLayoutDirection);
            l5 setViewConfig = ty.h;
            pa1.K(composer2, setViewConfig);
            lb setModifier = ty.d;
            pa1.O(composer2, setModifier, columnModifier);

            // Logo image when available, otherwise (and while loading or on error) the title text.
            String logoUrl = ApiKt.tmdbImageUrl(mediaItem.getLogoPath(), "w500");
            // titleFallback is built once and shared by both LogoActions slots (indices 0 and 1)
            // and by the else branch, so the same title content appears in each of those cases.
            ay titleFallback = nv.X(-702703854, new LogoTitleContent(mediaItem, 0), composer2);
            if (logoUrl != null) {
                composer2.b0(464334880);
                j91.g(logoUrl, mediaItem.getDisplayTitle(), my2.o(my2.i(baseModifier, 0.0F, 120.0F, 1), Float.NaN, 400.0F), nv.X(-621173998, new LogoActions(titleFallback, 0), composer2), nv.X(1656950044, new LogoActions(titleFallback, 1), composer2), contentAlignment, composer2, 1597824, 54, 127912);
                composer2.q(false);
            } else {
                composer2.b0(464786271);
                titleFallback.invoke(composer2, 6);
                composer2.q(false);
            }
            e91.d(composer2, my2.g(baseModifier, 12.0F));

            // Any of year, duration text or rating that is null is dropped by listOfNotNull, so
            // the row shows two to four parts in this fixed order.
            String[] metaParts = new String[4];
            metaParts[0] = mediaItem.getYear();
            metaParts[1] = MetaText.formatDuration(mediaItem.getDuration());
            // Rating such as "\u2605 7.5", only shown for a positive average.
            Number voteAverage = mediaItem.getVoteAverage();
            String ratingText;
            if (voteAverage != null) {
                // Written as a negated comparison so that NaN is also discarded, along with zero
                // and negatives. String.format uses the default locale: 7.46 becomes "★ 7.5", or
                // "★ 7,5" in a locale with a decimal comma.
                if (!(voteAverage.doubleValue() > 0.0)) {
                    voteAverage = null;
                }
                if (voteAverage != null) {
                    ratingText = String.format("\u2605 %.1f", Arrays.copyOf(new Object[]{Double.valueOf(voteAverage.doubleValue())}, 1));
                } else {
                    ratingText = null;
                }
            } else {
                ratingText = null;
            }
            metaParts[2] = ratingText;
            // A limit of -1 means no limit, so the "..." truncation never applies. An empty genre
            // list yields "", which listOfNotNull keeps, since it is not null.
            metaParts[3] = CollectionsKt.joinToString(mediaItem.getGenreLabels(), ", ", "", "", -1, "...", null);
            MetaText.metadataRow(CollectionsKt.listOfNotNull(metaParts), null, composer2, 0, 2);

            if (mediaItem.is4K() || mediaItem.isHdr() || mediaItem.isDolbyVision()) {
                composer2.b0(465251798);
                e91.d(composer2, my2.g(baseModifier, 8.0F));
                sp2 badgeRowPolicy = rp2.a(new ef(8.0F, new ne(2)), rowAlignment, composer2, 6);
                int activeKey2 = Long.hashCode(composer2.T);
                h82 localMap2 = composer2.m();
                su1 badgeRowModifier = ga1.D(composer2, baseModifier);
                composer2.f0();
                if (composer2.S) {
                    composer2.l(nodeConstructor);
                } else {
                    composer2.p0();
                }
                pa1.O(composer2, setMeasurePolicy, badgeRowPolicy);
                pa1.O(composer2, setDensity, localMap2);
                ComposerHelper.updateSetters(activeKey2, composer2, setLayoutDirection, composer2, setViewConfig);
                pa1.O(composer2, setModifier, badgeRowModifier);
                // Example: an item flagged 4K, HDR and Dolby Vision shows "4K" then "DOLBY
                // VISION". An item with only HDR shows just "HDR".
                if (mediaItem.is4K()) {
                    composer2.b0(-1741160595);
                    QualityBadge.show("4K", composer2, 6);
                } else {
                    // The empty branches here and at the HDR check pass the same key, 1848514244,
                    // to b0.
                    composer2.b0(1848514244);
                }
                composer2.q(false);
                // Dolby Vision takes the place of the plain HDR badge.
                if (mediaItem.isDolbyVision()) {
                    composer2.b0(1858657723);
                    QualityBadge.show("DOLBY VISION", composer2, 6);
                    composer2.q(false);
                } else {
                    if (mediaItem.isHdr()) {
                        composer2.b0(1858751684);
                        QualityBadge.show("HDR", composer2, 6);
                    } else {
                        composer2.b0(1848514244);
                    }
                    composer2.q(false);
                }
                composer2.q(true);
                composer2.q(false);
            } else {
                composer2.b0(455313198);
                composer2.q(false);
            }
            // The vertical gaps are 12, 8, 16 and 24. The 8 is added only with badges and the 24
            // only with an overview, so an item with neither has the action row 16 below the
            // metadata line.
            e91.d(composer2, my2.g(baseModifier, 16.0F));
            String overview = mediaItem.getOverview();
            // Whitespace-only text such as "   " counts as no overview: no text is shown and no 24
            // gap is added.
            if (overview == null || StringsKt.isBlank(overview)) {
                overview = null;
            }
            if (overview == null) {
                composer2.b0(465754493);
                composer2.q(false);
            } else {
                composer2.b0(465754494);
                ua3 overviewStyle = composer2.k(wf3.a).j;
                ca3.b(overview, null, tv.c(0.92F, tv.d), 0L, null, 0L, null, 0L, 2, false, 3, 0, overviewStyle, composer2, 384, 24960, 110586);
                e91.d(composer2, my2.g(baseModifier, 24.0F));
                composer2.q(false);
            }

            sp2 actionRowPolicy = rp2.a(new ef(12.0F, new ne(2)), rowAlignment, composer2, 6);
            int activeKey3 = Long.hashCode(composer2.T);
            h82 localMap3 = composer2.m();
            su1 actionRowModifier = ga1.D(composer2, baseModifier);
            composer2.f0();
            if (composer2.S) {
                composer2.l(nodeConstructor);
            } else {
                composer2.p0();
            }
            pa1.O(composer2, setMeasurePolicy, actionRowPolicy);
            pa1.O(composer2, setDensity, localMap3);
            ComposerHelper.updateSetters(activeKey3, composer2, setLayoutDirection, composer2, setViewConfig);
            pa1.O(composer2, setModifier, actionRowModifier);
            // Only the play button gets the focus modifier and passes true as the second argument.
            // The other two pass null and false.
            su1 playModifier = nv.x(baseModifier, this.dimens);
            ActionButton.render("▶  Reproducir", true, this.onPlayClick, playModifier, false, composer2, 54, 16);
            ActionButton.render("ⓘ  Más información", false, this.onInfoClick, null, false, composer2, 54, 24);
            ActionButton.render("+  Mi lista", false, this.onMyListClick, null, false, composer2, 54, 24);
            composer2.q(true);
            composer2.q(true);

            // The rating label is placed with boxScope.a at to.s, after the column's closing
            // q(true) calls, so it is positioned in the box rather than in the column. Its two
            // branches use keys that differ by one and share the q(false) after the if.
            String ratingLabel = MediaCardUiKt.getRatingLabel(mediaItem);
            if (ratingLabel == null) {
                composer2.b0(-1889962259);
            } else {
                composer2.b0(-1889962258);
                MediaCardUiKt.showBadge(ratingLabel, h60.O(boxScope.a(baseModifier, to.s), 24.0F), composer2, 0);
            }
            composer2.q(false);
        } else {
            composer2.W();
        }
        return Unit.INSTANCE;
    }
}
