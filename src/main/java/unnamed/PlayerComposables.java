/*
 * Renders a TV video player with Jetpack Compose. PlayerScreen turns playback inputs into stored
 * state holders, a skip prompt, effect objects and one key handler, then emits the loading
 * indicator, top bar, controls, seek preview, option list and skip button. PlayerControls builds
 * the playback bar from PlayPauseButton and IconToggle, UpNextContent pairs two ActionButtons,
 * OptionSection lists OptionItems and NavigationControls mixes IconToggles with titles. The
 * composables share one shape: a d0 opening, per-argument change flags, a T test that runs the
 * body or calls W, and a stored restart object. skipSegment moves a pending seek in 8-second
 * steps; formatTime renders clock labels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.compose.ui.node.ComposeUiNode;
import com.galvevan.tv.data.AudioPreferenceKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Groups static colour constants with the composable and helper functions; none of its members
 * needs an instance.
 */
public abstract class PlayerComposables {
    public static final int $stable = 0;
    /**
     * PrimaryColor reads tv.d, the same value that PlayerControls, OptionSection and
     * NavigationControls load directly as their local textColor. Changing this constant alone
     * leaves those texts unchanged.
     */
    public static final long PrimaryColor = tv.d;
    public static final long SecondaryColor = tv.b;
    /**
     * AccentColor is used only for the played part of the timeline while no seek is pending;
     * during a seek that bar switches to tv.d.
     */
    public static final long AccentColor = sc1.e(4293200148L);

    /**
     * Draws one text button of the up-next box. Only focused is checked by the composer here. text
     * and highlight take their flags solely from changed, which both callers set to 54, setting
     * both bits of groups 0 and 1.
     */
    public static final void ActionButton(String text, boolean highlight, boolean focused, dz composer, int changed) {
        // Each composable opens with d0 under its own integer key; the composer.u() call at the
        // end of the method is reached on both the run and skip paths.
        composer.d0(818130700);
        int $changed = changed | (composer.h(focused) ? 256 : 128);
        // 147 masks bit 0 plus bits 1, 4 and 7, the low flag of each argument group, and 146 is
        // the pattern with all three low flags set. When composer.h(focused) is false the mask
        // gains 128, so with changed 54 it reads 182, 182 & 147 is 146, and W() runs instead of
        // the body.
        if (composer.T($changed & 1, ($changed & 147) != 146)) {
            // Background choice: focused and highlighted uses PrimaryColor; exactly one of the two
            // uses sc1.d(872415231); neither uses sc1.d(452984831).
            long backgroundColor = focused && highlight ? PrimaryColor : focused ? sc1.d(872415231) : highlight ? sc1.d(872415231) : sc1.d(452984831);
            pu1 base = pu1.a;
            // The 2-unit PrimaryColor outline is added only for a focused button that isn't
            // highlighted. The focused highlighted button is marked instead by a PrimaryColor fill
            // with SecondaryColor text.
            su1 border = (focused && !highlight) ? yh.q(base, 2.0f, PrimaryColor, mp2.b(4.0f)) : base;
            long textColor = (focused && highlight) ? SecondaryColor : PrimaryColor;
            su1 buttonModifier = h60.P(ga1.h(ro3.v(base, mp2.b(4.0f)), backgroundColor, sc1.q).e(border), 20.0f, 12.0f);
            jq1 measurePolicy = um.d(to.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, buttonModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            // Opens the layout node with the sequence repeated throughout the file: f0, then
            // l(factory) when composer.S is set or p0 otherwise, then the measure policy, local
            // map, key hash and modifier are applied through the ty setters. The composer.q(true)
            // after the text closes it, so each f0 needs exactly one q(true).
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, measurePolicy);
            pa1.O(composer, ty.e, currentCompositionLocalMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, modifier);
            ua3 textStyle = composer.k(wf3.a).j;
            ca3.b(text, null, textColor, 0L, pt0.n, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 0, 131002);
            composer.q(true);
        } else {
            // The else path does no layout work of its own and calls W(); either path then reaches
            // the restart code below.
            composer.W();
        }
        bk2 scope = composer.u();
        // A non-null scope receives a ButtonOptionRestart built from the caller's changed, not the
        // extended $changed. OptionItem builds the same class with a trailing 1 instead of 0.
        if (scope != null) scope.d = new ButtonOptionRestart(text, highlight, focused, changed, 0);
    }

    /**
     * Shows the next-episode box: a title, a countdown line and two ActionButtons, one of which
     * may be focused as chosen by btnIdx.
     */
    public static final void UpNextContent(int countdown, int btnIdx, boolean focused, int bottomPadding, dz composer, int changed) {
        composer.d0(1890629918);
        // Each argument owns a three-bit group: countdown adds 4 or 2, btnIdx 32 or 16, focused
        // 256 or 128 and bottomPadding 2048 or 1024, the higher value when the composer check
        // returns true. These checks run unconditionally, whatever bits changed already carries.
        int $changed = changed | (composer.e(countdown) ? 4 : 2) | (composer.e(btnIdx) ? 32 : 16) | (composer.h(focused) ? 256 : 128) | (composer.e(bottomPadding) ? 2048 : 1024);
        // 1171 masks bit 0 plus the low flag of all four groups, and 1170 is the pattern with
        // every low flag set. Any check that returned true adds only the high value, so the masked
        // value differs from 1170 and the body runs.
        if (composer.T($changed & 1, ($changed & 1171) != 1170)) {
            pu1 base = pu1.a;
            su1 upNextBoxModifier = h60.P(ga1.h(ro3.v(my2.o(h60.S(base, 0.0f, 0.0f, 48.0f, bottomPadding, 3), 360.0f, 460.0f), mp2.b(10.0f)), sc1.e(3858759680L), sc1.q), 24.0f, 18.0f);
            lw column = jw.a(new ef(14.0f, new ne(2)), to.w, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, upNextBoxModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            lb setMeasurePolicy = ty.f;
            pa1.O(composer, setMeasurePolicy, column);
            lb setLocalMap = ty.e;
            pa1.O(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = compositeKeyHash;
            lb setKeyHash = ty.g;
            pa1.B(composer, keyHash, setKeyHash);
            l5 keyHashCheck = ty.h;
            pa1.K(composer, keyHashCheck);
            lb setModifier = ty.d;
            pa1.O(composer, setModifier, modifier);
            v23 typographyLocal = wf3.a;
            ua3 titleStyle = composer.k(typographyLocal).h;
            ca3.b("Siguiente cap\u00edtulo", null, sc1.e(3439329279L), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 390, 0, 131066);
            String countDownText = n02.e("Reproduciendo en ", "s", countdown);
            ua3 smallStyle = composer.k(typographyLocal).k;
            ca3.b(countDownText, null, PrimaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 384, 0, 131066);
            // A second node nested in the column holds the two buttons; it reuses factory and the
            // ty setters captured for the outer node.
            sp2 buttonRow = rp2.a(new ef(10.0f, new ne(2)), to.t, composer, 6);
            int compositeKeyHash2 = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap2 = composer.m();
            su1 modifier2 = ga1.D(composer, base);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, setMeasurePolicy, buttonRow);
            pa1.O(composer, setLocalMap, currentCompositionLocalMap2);
            // qf2.q receives the same key hash, setter and check that the outer node passed to
            // pa1.B and pa1.K separately.
            qf2.q(compositeKeyHash2, composer, setKeyHash, composer, keyHashCheck);
            pa1.O(composer, setModifier, modifier2);
            // btnIdx 0 focuses the highlighted play-now button and 1 the cancel button. Any other
            // value, or focused false, leaves both unfocused. The 54 sets both bits of
            // ActionButton's text and highlight groups, so ActionButton checks only focused.
            ActionButton("Reproducir ahora", true, focused && btnIdx == 0, composer, 54);
            ActionButton("Cancelar", false, focused && btnIdx == 1, composer, 54);
            // The first q(true) closes the button row and the second the outer column, matching
            // the two f0 calls in reverse order.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        // UpNextContentRestart receives focused before countdown, unlike this method's parameter
        // order, together with the caller's changed.
        if (scope != null) scope.d = new UpNextContentRestart(focused, countdown, btnIdx, bottomPadding, changed);
    }

    /**
     * Draws a square icon button whose fill and tint flip with enabled. Callers here pass focus
     * flags such as subtitlesFocused or prevFocused as enabled, so the filled look marks the
     * focused toggle.
     */
    public static final void IconToggle(c61 icon, String description, boolean enabled, dz composer, int changed) {
        composer.d0(-945582186);
        int changed1;
        // A group is checked only when the caller left both of its bits clear. PlayerControls and
        // NavigationControls pass 0x30, so description is never checked there. icon in group 0 is
        // always checked, and enabled arrives with the caller's shifted flags already set.
        if ((changed & 6) == 0) {
            changed1 = (composer.g(icon) ? 4 : 2) | changed;
        } else {
            changed1 = changed;
        }
        if ((changed & 48) == 0) changed1 |= composer.g(description) ? 32 : 16;
        if ((changed & 384) == 0) changed1 |= composer.h(enabled) ? 256 : 128;
        // 147 covers bit 0 and the low flag of groups 0–2; the body is skipped only when all three
        // low flags are set and bit 0 is clear.
        if (composer.T(changed1 & 1, (changed1 & 147) != 146)) {
            pu1 base = pu1.a;
            // enabled selects a PrimaryColor fill with a SecondaryColor tint. Otherwise the fill
            // is sc1.d(872415231) and the tint is PrimaryColor.
            su1 toggleModifier = ga1.h(ro3.v(my2.k(base, 40.0f), mp2.b(8.0f)), enabled ? PrimaryColor : sc1.d(872415231), sc1.q);
            jq1 measurePolicy = um.d(to.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, toggleModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, measurePolicy);
            pa1.O(composer, ty.e, currentCompositionLocalMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, modifier);
            long tint = enabled ? SecondaryColor : PrimaryColor;
            // Passes the icon and description flags straight through with changed1 & 14 and & 112,
            // and sets both bits of group 2 with 384 for the locally built size modifier.
            z41.a(icon, description, my2.k(base, 22.0f), tint, composer, changed1 & 14 | 384 | changed1 & 112, 0);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) scope.d = new IconToggleRestart(icon, description, enabled, changed, 1);
    }

    /**
     * Builds the playback bar. It holds a status and time row, then the play button beside a
     * timeline with buffered and played bars. When any track choice exists it adds a row of
     * subtitle, audio and quality toggles.
     */
    public static final void PlayerControls(boolean isPlaying, boolean isSeeking, double currentTime, double duration, double bufferedSeconds, boolean hasSubtitles, boolean subtitlesFocused, boolean hasAudio, boolean audioFocused, boolean hasQuality, boolean qualityFocused, dz composer, int changed) {
        composer.d0(-345484586);
        // Eleven arguments would need an eleventh three-bit group past bit 31, so the first ten
        // fill groups 0–9 of changed1 and qualityFocused alone goes into changed2 as 4 or 2.
        // Unlike IconToggle, every argument is checked regardless of what changed carries.
        int changed1 = changed | (composer.h(isPlaying) ? 4 : 2) | (composer.h(isSeeking) ? 32 : 16) | (composer.c(currentTime) ? 256 : 128) | (composer.c(duration) ? 2048 : 1024)
                | (composer.c(bufferedSeconds) ? 16384 : 8192) | (composer.h(hasSubtitles) ? 131072 : 65536) | (composer.h(subtitlesFocused) ? 1048576 : 524288)
                | (composer.h(hasAudio) ? 8388608 : 4194304) | (composer.h(audioFocused) ? 67108864 : 33554432)
                | (composer.h(hasQuality) ? 536870912 : 268435456);
        int changed2;
        if (composer.h(qualityFocused)) {
            changed2 = 4;
        } else {
            changed2 = 2;
        }
        // The body is skipped only when every low flag of groups 0–9 is set, bit 0 is clear and
        // changed2's low bits read exactly 2. 0x12492493 masks bit 0 and bits 1, 4, 7 … 28, and
        // 306783378 is the same pattern without bit 0.
        if (composer.T(changed1 & 1, (changed1 & 0x12492493) != 306783378 || (changed2 & 3) != 2)) {
            // Both fractions fall back to 0 when duration is zero or negative and are otherwise
            // clamped to 0–1. With currentTime 30, bufferedSeconds 15 and duration 120, progress
            // is 0.25 and bufferedProgress is (30 + 15) / 120 = 0.375, so bufferedSeconds counts
            // beyond currentTime.
            float progress = duration > 0.0 ? (float) RangesKt.coerceIn(currentTime / duration, 0.0, 1.0) : 0.0f;
            float bufferedProgress = duration > 0.0 ? (float) RangesKt.coerceIn((currentTime + bufferedSeconds) / duration, 0.0, 1.0) : 0.0f;
            pu1 base = pu1.a;
            su1 fullWidth = my2.e(base, 1.0f);
            long panelColor = sc1.e(3422552064L);
            t21 rectangle = sc1.q;
            su1 panelModifier = h60.P(ga1.h(fullWidth, panelColor, rectangle), 48.0f, 24.0f);
            lw column = jw.a(h60.d, to.w, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, panelModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            lb setMeasurePolicy = ty.f;
            pa1.O(composer, setMeasurePolicy, column);
            lb setLocalMap = ty.e;
            pa1.O(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = compositeKeyHash;
            lb setKeyHash = ty.g;
            pa1.B(composer, keyHash, setKeyHash);
            l5 keyHashCheck = ty.h;
            pa1.K(composer, keyHashCheck);
            lb setModifier = ty.d;
            pa1.O(composer, setModifier, modifier);
            su1 infoRowModifier = my2.e(base, 1.0f);
            sp2 infoRow = rp2.a(h60.f, to.t, composer, 6);
            int compositeKeyHash1 = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap1 = composer.m();
            su1 modifier1 = ga1.D(composer, infoRowModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, setMeasurePolicy, infoRow);
            pa1.O(composer, setLocalMap, currentCompositionLocalMap1);
            qf2.q(compositeKeyHash1, composer, setKeyHash, composer, keyHashCheck);
            pa1.O(composer, setModifier, modifier1);
            // While seeking, the label shows a swap arrow and the current time. Otherwise it shows
            // a play or pause glyph with its word.
            String infoLabel = isSeeking ? "\u21c4  ".concat(formatTime(currentTime)) : isPlaying ? "\u25b6  Reproduciendo" : "\u275a\u275a  Pausado";
            v23 typographyLocal = wf3.a;
            ua3 textStyle = composer.k(typographyLocal).h;
            long textColor = tv.d;
            ca3.b(infoLabel, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 131066);
            // The right-hand text always shows current time over duration. For example, 65 and
            // 3725 give 1:05  /  1:02:05.
            ca3.b(formatTime(currentTime) + "  /  " + formatTime(duration), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, composer.k(typographyLocal).h, composer,
                    384, 0, 131066);
            composer.q(true);
            e91.d(composer, my2.g(base, 12.0f));
            su1 timelineModifier = my2.e(base, 1.0f);
            fl verticalAlignment = to.u;
            sp2 row = rp2.a(h60.b, verticalAlignment, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap2 = composer.m();
            su1 modifier2 = ga1.D(composer, timelineModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, setMeasurePolicy, row);
            pa1.O(composer, setLocalMap, currentCompositionLocalMap2);
            qf2.q(compositeKeyHash2, composer, setKeyHash, composer, keyHashCheck);
            pa1.O(composer, setModifier, modifier2);
            // changed1 & 14 hands isPlaying's group-0 flags to PlayPauseButton, so PlayPauseButton
            // combines them with its own check.
            PlayPauseButton(isPlaying, composer, changed1 & 14);
            e91.d(composer, my2.n(base, 16.0f));
            su1 timelineTrack = ga1.h(ro3.v(my2.g(new if1(1.0f, true), 6.0f), mp2.b(3.0f)), sc1.d(1442840575), rectangle);
            jq1 boxAlign = um.d(to.k, false);
            int compositeKeyHash3 = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap3 = composer.m();
            su1 modifier3 = ga1.D(composer, timelineTrack);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, setMeasurePolicy, boxAlign);
            pa1.O(composer, setLocalMap, currentCompositionLocalMap3);
            qf2.q(compositeKeyHash3, composer, setKeyHash, composer, keyHashCheck);
            pa1.O(composer, setModifier, modifier3);
            um.a(ga1.h(ro3.v(my2.g(my2.e(base, bufferedProgress), 6.0f), mp2.b(3.0f)), sc1.e(2868903935L), rectangle), composer, 0);
            // During a seek the played bar uses tv.d instead of AccentColor.
            long playedColor = !isSeeking ? AccentColor : textColor;
            um.a(ga1.h(ro3.v(my2.g(my2.e(base, progress), 6.0f), mp2.b(3.0f)), playedColor, rectangle), composer, 0);
            composer.q(true);
            composer.q(true);
            // With none of the three track flags, this branch only opens b0 under its own key and
            // closes it. Otherwise it adds a spacer and a toggles row.
            if (!hasSubtitles && !hasAudio && !hasQuality) {
                composer.b0(1259131042);
                composer.q(false);
            } else {
                composer.b0(1305345253);
                e91.d(composer, my2.g(base, 10.0f));
                su1 controlsRow = my2.e(base, 1.0f);
                sp2 togglesRow = rp2.a(h60.c, verticalAlignment, composer, 54);
                int compositeKeyHash4 = Long.hashCode(composer.T);
                h82 currentCompositionLocalMap4 = composer.m();
                su1 modifier4 = ga1.D(composer, controlsRow);
                composer.f0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.p0();
                }
                pa1.O(composer, setMeasurePolicy, togglesRow);
                pa1.O(composer, setLocalMap, currentCompositionLocalMap4);
                qf2.q(compositeKeyHash4, composer, setKeyHash, composer, keyHashCheck);
                pa1.O(composer, setModifier, modifier4);
                if (hasSubtitles) {
                    composer.b0(-866810929);
                    // Vector icons are built once and cached in their holder field.
                    c61 icon = xj.I;
                    if (icon == null) {
                        b61 builder = new b61("Outlined.ClosedCaption", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = ii3.a;
                        n03 fill = new n03(SecondaryColor);
                        sy0 path = new sy0(1);
                        path.r(19.0f, 4.0f);
                        path.p(5.0f, 4.0f);
                        path.l(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.w(12.0f);
                        path.l(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.o(14.0f);
                        path.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.p(21.0f, 6.0f);
                        path.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.j();
                        path.r(19.0f, 18.0f);
                        path.p(5.0f, 18.0f);
                        path.p(5.0f, 6.0f);
                        path.o(14.0f);
                        path.w(12.0f);
                        path.j();
                        path.r(7.0f, 15.0f);
                        path.o(3.0f);
                        path.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.w(-1.0f);
                        path.p(9.5f, 13.0f);
                        path.w(0.5f);
                        path.o(-2.0f);
                        path.w(-3.0f);
                        path.o(2.0f);
                        path.w(0.5f);
                        path.p(11.0f, 11.0f);
                        path.w(-1.0f);
                        path.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.p(7.0f, 9.0f);
                        path.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.w(4.0f);
                        path.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.j();
                        path.r(14.0f, 15.0f);
                        path.o(3.0f);
                        path.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.w(-1.0f);
                        path.o(-1.5f);
                        path.w(0.5f);
                        path.o(-2.0f);
                        path.w(-3.0f);
                        path.o(2.0f);
                        path.w(0.5f);
                        path.p(18.0f, 11.0f);
                        path.w(-1.0f);
                        path.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.o(-3.0f);
                        path.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.w(4.0f);
                        path.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.j();
                        b61.a(builder, path.a, fill);
                        icon = builder.b();
                        xj.I = icon;
                    }
                    // changed1 >> 12 moves subtitlesFocused's flags from bits 19–21 into
                    // IconToggle's group 2 at bits 7–9. 0x30 sets both description bits, so that
                    // literal isn't checked.
                    IconToggle(icon, "Subt\u00edtulos", subtitlesFocused, composer, changed1 >> 12 & 0x380 | 0x30);
                } else {
                    composer.b0(-913288671);
                }
                composer.q(false);
                // A 10-unit spacer separates subtitles and audio only when both toggles exist.
                if (hasSubtitles && hasAudio) {
                    composer.b0(-866633764);
                    e91.d(composer, my2.n(base, 10.0f));
                } else {
                    composer.b0(-913288671);
                }
                composer.q(false);
                if (hasAudio) {
                    composer.b0(-866523652);
                    c61 icon2 = e91.d;
                    if (icon2 == null) {
                        b61 builder2 = new b61("Outlined.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType2 = ii3.a;
                        n03 fill2 = new n03(SecondaryColor);
                        sy0 path2 = new sy0(1);
                        path2.r(3.0f, 9.0f);
                        path2.w(6.0f);
                        path2.o(4.0f);
                        path2.q(5.0f, 5.0f);
                        path2.p(12.0f, 4.0f);
                        path2.p(7.0f, 9.0f);
                        path2.p(3.0f, 9.0f);
                        path2.j();
                        path2.r(10.0f, 8.83f);
                        path2.w(6.34f);
                        path2.p(7.83f, 13.0f);
                        path2.p(5.0f, 13.0f);
                        path2.w(-2.0f);
                        path2.o(2.83f);
                        path2.p(10.0f, 8.83f);
                        path2.j();
                        path2.r(16.5f, 12.0f);
                        path2.l(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                        path2.w(8.05f);
                        path2.l(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                        path2.j();
                        path2.r(14.0f, 3.23f);
                        path2.w(2.06f);
                        path2.l(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                        path2.t(-2.11f, 5.85f, -5.0f, 6.71f);
                        path2.w(2.06f);
                        path2.l(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                        path2.l(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
                        path2.j();
                        b61.a(builder2, path2.a, fill2);
                        icon2 = builder2.b();
                        e91.d = icon2;
                    }
                    // audioFocused sits in bits 25–27, so >> 18 lands it in IconToggle's group 2.
                    IconToggle(icon2, "Audio", audioFocused, composer, changed1 >> 18 & 0x380 | 0x30);
                } else {
                    composer.b0(-913288671);
                }
                composer.q(false);
                // By precedence the test is (!hasSubtitles && !hasAudio) || !hasQuality. The
                // spacer before quality therefore appears only when quality is shown and at least
                // one of subtitles or audio precedes it.
                if (!hasSubtitles && !hasAudio || !hasQuality) {
                    composer.b0(-913288671);
                } else {
                    composer.b0(-866333188);
                    e91.d(composer, my2.n(base, 10.0f));
                }
                composer.q(false);
                if (hasQuality) {
                    composer.b0(-866220875);
                    c61 icon3 = gf3.s;
                    if (icon3 == null) {
                        b61 builder3 = new b61("Outlined.HighQuality", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType3 = ii3.a;
                        n03 fill3 = new n03(SecondaryColor);
                        sy0 path3 = new sy0(1);
                        path3.r(19.0f, 4.0f);
                        path3.p(5.0f, 4.0f);
                        path3.l(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path3.w(12.0f);
                        path3.l(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path3.o(14.0f);
                        path3.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path3.p(21.0f, 6.0f);
                        path3.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path3.j();
                        path3.r(19.0f, 18.0f);
                        path3.p(5.0f, 18.0f);
                        path3.p(5.0f, 6.0f);
                        path3.o(14.0f);
                        path3.w(12.0f);
                        path3.j();
                        path3.r(7.5f, 13.0f);
                        path3.o(2.0f);
                        path3.w(2.0f);
                        path3.p(11.0f, 15.0f);
                        path3.p(11.0f, 9.0f);
                        path3.p(9.5f, 9.0f);
                        path3.w(2.5f);
                        path3.o(-2.0f);
                        path3.p(7.5f, 9.0f);
                        path3.p(6.0f, 9.0f);
                        path3.w(6.0f);
                        path3.o(1.5f);
                        path3.j();
                        path3.r(14.0f, 15.0f);
                        path3.o(0.75f);
                        path3.w(1.5f);
                        path3.o(1.5f);
                        path3.p(16.25f, 15.0f);
                        path3.p(17.0f, 15.0f);
                        path3.l(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path3.w(-4.0f);
                        path3.l(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path3.o(-3.0f);
                        path3.l(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path3.w(4.0f);
                        path3.l(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path3.j();
                        path3.r(14.5f, 10.5f);
                        path3.o(2.0f);
                        path3.w(3.0f);
                        path3.o(-2.0f);
                        path3.w(-3.0f);
                        path3.j();
                        b61.a(builder3, path3.a, fill3);
                        icon3 = builder3.b();
                        gf3.s = icon3;
                    }
                    // qualityFocused's flag lives in changed2 at bits 1–2, so it is shifted left
                    // by 6 rather than right.
                    IconToggle(icon3, "Calidad", qualityFocused, composer, changed2 << 6 & 0x380 | 0x30);
                } else {
                    composer.b0(-913288671);
                }
                composer.q(false);
                // Closes the toggles row node, then the branch opened by b0(1305345253).
                composer.q(true);
                composer.q(false);
            }
            // Closes the outer column opened at the start of the body.
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        // Only changed is stored; changed2 is rebuilt from qualityFocused on the next call.
        if (scope != null) scope.d = new PlayerControlsRestart(isPlaying, isSeeking, currentTime, duration, bufferedSeconds, hasSubtitles, subtitlesFocused, hasAudio, audioFocused, hasQuality, qualityFocused, changed);
    }

    /**
     * Shows a circular button with a pause icon while playing and a play icon otherwise, with a
     * matching description.
     */
    public static final void PlayPauseButton(boolean playing, dz composer, int changed) {
        composer.d0(734336469);
        // With a single argument, 3 masks bit 0 and its low flag. With changed 0 and the check
        // false, the value reads 2 and the body is skipped.
        int changed1 = (composer.h(playing) ? 4 : 2) | changed;
        if (composer.T(changed1 & 1, (changed1 & 3) != 2)) {
            pu1 base = pu1.a;
            su1 circleModifier = ga1.h(ro3.v(my2.k(base, 56.0f), mp2.a), PrimaryColor, sc1.q);
            jq1 centreAlign = um.d(to.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, circleModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, centreAlign);
            pa1.O(composer, ty.e, currentCompositionLocalMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, modifier);
            // Each variant is built lazily into its own cache field, so the first playing render
            // builds only the pause path and the first paused render only the play path.
            c61 icon = playing ? y71.b : a91.a;
            if (icon == null) {
                if (playing) {
                    b61 builder = new b61("Outlined.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ii3.a;
                    n03 fill = new n03(SecondaryColor);
                    sy0 path = new sy0(1);
                    path.r(6.0f, 19.0f);
                    path.o(4.0f);
                    path.p(10.0f, 5.0f);
                    path.p(6.0f, 5.0f);
                    path.w(14.0f);
                    path.j();
                    path.r(14.0f, 5.0f);
                    path.w(14.0f);
                    path.o(4.0f);
                    path.p(18.0f, 5.0f);
                    path.o(-4.0f);
                    path.j();
                    b61.a(builder, path.a, fill);
                    icon = builder.b();
                    y71.b = icon;
                } else {
                    b61 builder2 = new b61("Outlined.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType2 = ii3.a;
                    n03 fill2 = new n03(SecondaryColor);
                    sy0 path2 = new sy0(1);
                    path2.r(10.0f, 8.64f);
                    path2.p(15.27f, 12.0f);
                    path2.p(10.0f, 15.36f);
                    path2.v(8.64f);
                    path2.r(8.0f, 5.0f);
                    path2.w(14.0f);
                    path2.q(11.0f, -7.0f);
                    path2.p(8.0f, 5.0f);
                    path2.j();
                    b61.a(builder2, path2.a, fill2);
                    icon = builder2.b();
                    a91.a = icon;
                }
            }
            String description = playing ? "Pausar" : "Reproducir";
            long iconColor = SecondaryColor;
            z41.a(icon, description, my2.k(base, 34.0f), iconColor, composer, 3456, 0);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        // PlayPauseButtonRestart takes changed before playing.
        if (scope != null) scope.d = new PlayPauseButtonRestart(changed, playing);
    }

    /**
     * Drives the player screen. It holds the transient UI state (visibility, focus area, open
     * panel, seek progress, dismissed prompt, countdown) in stored holders and derives the skip
     * prompt from the intro and credits marks. It installs effects and a key handler that share
     * those holders, and emits the overlays.
     */
    public static final void PlayerScreen(boolean isPlaying,
                                          boolean isLoading,
                                          double currentTime,
                                          long elapsedMs,
                                          double duration,
                                          List audioTracks,
                                          int selectedAudioTrackIndex,
                                          List subtitleTracks,
                                          int selectedSubtitleTrackIndex,
                                          ku0 onAudioTrackChanged,
                                          mu0 onSubtitleTrackChanged,
                                          mu0 onQualityChanged,
                                          mu0 onControlsVisibilityChanged,
                                          List qualityTracks,
                                          int selectedQualityIndex,
                                          mu0 onCast,
                                          ku0 onNextEpisode,
                                          ku0 onSeek,
                                          ku0 onNextChapter,
                                          String series,
                                          String episode,
                                          Double introStart,
                                          Double introEnd,
                                          Double creditsStart,
                                          Double creditsEnd,
                                          double bufferedSeconds,
                                          mu0 previewFrameProvider,
                                          dz composer, int changed, int changed1) {
        Integer zero = 0;
        // getClass() on a null reference throws NullPointerException, so these six arguments must
        // be non-null. onNextEpisode, by contrast, may be null, since a later test chooses the
        // prompt label from it.
        audioTracks.getClass();
        subtitleTracks.getClass();
        onAudioTrackChanged.getClass();
        onSubtitleTrackChanged.getClass();
        onQualityChanged.getClass();
        onControlsVisibilityChanged.getClass();
        composer.d0(1111917803);
        // dirty holds groups 0–9 for the first ten arguments, from isPlaying at 2/4 up to
        // onAudioTrackChanged at 268435456/536870912. Each of them is always checked, with the
        // higher value taken when its composer check returns true.
        int dirty = changed | (composer.h(isPlaying) ? 4 : 2) | (composer.h(isLoading) ? 32 : 16)
                | (composer.c(currentTime) ? 256 : 128) | (composer.f(elapsedMs) ? 2048 : 1024)
                | (composer.c(duration) ? 16384 : 8192) | (composer.i(audioTracks) ? 131072 : 65536)
                | (composer.e(selectedAudioTrackIndex) ? 1048576 : 524288) | (composer.i(subtitleTracks) ? 8388608 : 4194304)
                | (composer.e(selectedSubtitleTrackIndex) ? 67108864 : 33554432) | (composer.i(onAudioTrackChanged) ? 536870912 : 268435456);
        int dirty1;
        // dirty1 covers the next ten arguments, onSubtitleTrackChanged through series. Unlike
        // dirty, it checks a group only when changed1 leaves both of its bits clear, so a caller
        // can preset any of them.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.i(onSubtitleTrackChanged) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.i(onQualityChanged) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.i(onControlsVisibilityChanged) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.i(qualityTracks) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.e(selectedQualityIndex) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.i(onCast) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.i(onNextEpisode) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.i(onSeek) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.i(onNextChapter) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.g(series) ? 536870912 : 268435456;
        }
        // dirty2 holds the last seven arguments in groups 0–6 with no caller input. episode is
        // 2/4, then introStart, introEnd, creditsStart, creditsEnd and bufferedSeconds, up to
        // previewFrameProvider at 524288/1048576.
        int dirty2 = (composer.g(episode) ? 4 : 2) | (composer.g(introStart) ? 32 : 16) | (composer.g(introEnd) ? 256 : 128)
                | (composer.g(creditsStart) ? 2048 : 1024) | (composer.g(creditsEnd) ? 16384 : 8192)
                | (composer.c(bufferedSeconds) ? 131072 : 65536) | (composer.i(previewFrameProvider) ? 1048576 : 524288);
        // The body is skipped only when every low flag in all three masks is set and bit 0 of
        // dirty is clear. 0x92493 and 599186 cover exactly dirty2's seven groups.
        if (composer.T(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (0x92493 & dirty2) != 599186)) {
            // Playback position extrapolated by the time elapsed since the last update.
            double position = elapsedMs / 1000.0 + currentTime;
            // Audio and quality toggles require at least two tracks. Subtitles require only one,
            // and their option list also carries a Desactivados entry, giving at least two
            // options.
            boolean hasMultipleAudio = audioTracks.size() >= 2;
            boolean hasSubtitles = !subtitleTracks.isEmpty();
            boolean hasMultipleQualities = qualityTracks.size() >= 2;
            boolean audioTracksChanged = composer.g(audioTracks);
            // Each holder below is read with Q(). When the result is empty (xy.a), or a guarding
            // check is true, a new value is built and passed to m0. Otherwise the read value is
            // cast and reused. Successive Q() results are cast to different types, so these reads
            // are matched by order and must not be reordered.
            Object audioLabelsSlot = composer.Q();
            o7 empty = xy.a;
            if (audioTracksChanged || audioLabelsSlot == empty) {
                // Labels are recomputed only when composer.g(audioTracks) is true or nothing is
                // stored yet.
                audioLabelsSlot = AudioPreferenceKt.audioTrackLabels(audioTracks);
                composer.m0(audioLabelsSlot);
            }
            List audioLabels = (List) audioLabelsSlot;
            boolean subtitleTracksChanged = composer.g(subtitleTracks);
            Object subtitleLabelsSlot = composer.Q();
            if (subtitleTracksChanged || subtitleLabelsSlot == empty) {
                // Rebuilt only when composer.g(subtitleTracks) is true or the slot is empty.
                subtitleLabelsSlot = mv.x0(CollectionsKt.listOf("Desactivados"), AudioPreferenceKt.subtitleTrackLabels(subtitleTracks));
                composer.m0(subtitleLabelsSlot);
            }
            List subtitleLabels = (List) subtitleLabelsSlot;
            Object controlsVisibleSlot = composer.Q();
            // Controls start visible. This holder is shared with the hide effect, the back
            // handler, the key handler and the skip button content.
            if (controlsVisibleSlot == empty) {
                controlsVisibleSlot = y71.H(Boolean.TRUE);
                composer.m0(controlsVisibleSlot);
            }
            wx1 controlsVisible = (wx1) controlsVisibleSlot;
            Object seekingSlot = composer.Q();
            if (seekingSlot == empty) {
                // seeking, seekPosition and seekTarget start as false, 0.0 and null. The key
                // handler and the controls content receive all three.
                seekingSlot = y71.H(Boolean.FALSE);
                composer.m0(seekingSlot);
            }
            wx1 seeking = (wx1) seekingSlot;
            Object seekPositionSlot = composer.Q();
            if (seekPositionSlot == empty) {
                seekPositionSlot = y71.H(0.0);
                composer.m0(seekPositionSlot);
            }
            wx1 seekPosition = (wx1) seekPositionSlot;
            Object seekTargetSlot = composer.Q();
            if (seekTargetSlot == empty) {
                seekTargetSlot = y71.H(null);
                composer.m0(seekTargetSlot);
            }
            wx1 seekTarget = (wx1) seekTargetSlot;
            Object coroutineScopeSlot = composer.Q();
            if (coroutineScopeSlot == empty) {
                // Stored once with no guarding check, so the same q30 object is reused on every
                // later pass and handed to the key handler.
                coroutineScopeSlot = v22.u(composer);
                composer.m0(coroutineScopeSlot);
            }
            q30 coroutineScope = (q30) coroutineScopeSlot;
            Object seekJobSlot = composer.Q();
            if (seekJobSlot == empty) {
                seekJobSlot = y71.H(null);
                composer.m0(seekJobSlot);
            }
            wx1 seekJob = (wx1) seekJobSlot;
            Object interactionCountSlot = composer.Q();
            if (interactionCountSlot == empty) {
                interactionCountSlot = y71.H(zero);
                composer.m0(interactionCountSlot);
            }
            wx1 interactionCount = (wx1) interactionCountSlot;
            Object lastSeekTimeSlot = composer.Q();
            if (lastSeekTimeSlot == empty) {
                // A one-element array instead of a holder: code keeping the reference, such as the
                // key handler, can overwrite element 0 in place while only the array itself is
                // stored.
                long[] times = new long[1];
                lastSeekTimeSlot = times;
                times[0] = 0L;
                composer.m0(lastSeekTimeSlot);
            }
            long[] lastSeekTime = (long[]) lastSeekTimeSlot;
            Object seekCommitJobSlot = composer.Q();
            if (seekCommitJobSlot == empty) {
                seekCommitJobSlot = y71.H(null);
                composer.m0(seekCommitJobSlot);
            }
            wx1 seekCommitJob = (wx1) seekCommitJobSlot;
            Object focusAreaSlot = composer.Q();
            if (focusAreaSlot == empty) {
                // Focus starts on the Transport area. panelFocus starts at 0 and dismissedSegment
                // at null.
                focusAreaSlot = y71.H(FocusArea.Transport);
                composer.m0(focusAreaSlot);
            }
            wx1 focusArea = (wx1) focusAreaSlot;
            Object openPanelSlot = composer.Q();
            if (openPanelSlot == empty) {
                openPanelSlot = y71.H(null);
                composer.m0(openPanelSlot);
            }
            wx1 openPanel = (wx1) openPanelSlot;
            Object panelFocusSlot = composer.Q();
            if (panelFocusSlot == empty) {
                panelFocusSlot = y71.H(zero);
                composer.m0(panelFocusSlot);
            }
            wx1 panelFocus = (wx1) panelFocusSlot;
            Object dismissedSegmentSlot = composer.Q();
            if (dismissedSegmentSlot == empty) {
                dismissedSegmentSlot = y71.H(null);
                composer.m0(dismissedSegmentSlot);
            }
            wx1 dismissedSegment = (wx1) dismissedSegmentSlot;
            // The intro can be skipped from 4s after its start until 1s before its end;
            // the credits until 1s before their end (or the end of the video).
            SkipPrompt skipPrompt;
            // With introStart 30 and introEnd 90, positions from 34 up to but not including 89
            // yield the intro prompt. The intro test runs first, so overlapping intro and credits
            // windows show the intro prompt.
            if (introStart != null && introEnd != null && position >= introStart + 4.0 && position < introEnd - 1.0) {
                skipPrompt = new SkipPrompt(SkippableSection.Intro, "Saltar intro", false);
            } else {
                double creditsEndValue;
                if (creditsEnd != null) {
                    creditsEndValue = creditsEnd;
                } else {
                    creditsEndValue = duration;
                }
                // With creditsStart 1300, no creditsEnd and duration 1380, positions from 1300 up
                // to 1379 qualify. creditsEndValue must also exceed creditsStart, so a reversed
                // pair never prompts. A non-null onNextEpisode makes this the auto-advancing
                // next-episode prompt.
                if (creditsStart != null && creditsEndValue > creditsStart && position >= creditsStart && position < creditsEndValue - 1.0) {
                    SkippableSection section = SkippableSection.Credits;
                    if (onNextEpisode != null) {
                        skipPrompt = new SkipPrompt(section, "Siguiente cap\u00edtulo", true);
                    } else {
                        skipPrompt = new SkipPrompt(section, "Saltar cr\u00e9ditos", false);
                    }
                } else {
                    skipPrompt = null;
                }
            }
            boolean showSkip;
            // Only a prompt whose section equals dismissedSegment is suppressed. A prompt for a
            // different section, such as credits after a dismissed intro, still shows.
            if (skipPrompt != null && (SkippableSection) dismissedSegment.getValue() != skipPrompt.segment) {
                showSkip = true;
            } else {
                showSkip = false;
            }
            boolean autoAdvance;
            // autoAdvance can be true only for the credits prompt built with onNextEpisode, and
            // only while that prompt is showing.
            if (skipPrompt != null && skipPrompt.autoAdvance && showSkip) {
                autoAdvance = true;
            } else {
                autoAdvance = false;
            }
            Object upNextButtonSlot = composer.Q();
            if (upNextButtonSlot == empty) {
                // upNextButton starts at 0 and countdownSeconds at 10. Both go to the countdown
                // effect and the skip button content, and upNextButton also goes to the key
                // handler.
                upNextButtonSlot = y71.H(zero);
                composer.m0(upNextButtonSlot);
            }
            wx1 upNextButton = (wx1) upNextButtonSlot;
            Object countdownSecondsSlot = composer.Q();
            if (countdownSecondsSlot == empty) {
                countdownSecondsSlot = y71.H(10);
                composer.m0(countdownSecondsSlot);
            }
            wx1 countdownSeconds = (wx1) countdownSecondsSlot;
            Boolean autoAdvanceKey = autoAdvance;
            SkippableSection promptSection;
            if (skipPrompt != null) {
                promptSection = skipPrompt.segment;
            } else {
                promptSection = null;
            }
            boolean autoAdvanceChanged = composer.h(autoAdvance);
            int nextEpisodeBits = dirty1 & 0x380000;
            // == binds tighter than |, so this is autoAdvanceChanged | (onNextEpisode's dirty1
            // group equals 1048576). The non-short-circuit | keeps composer.h running every time.
            boolean countdownInvalid = autoAdvanceChanged | nextEpisodeBits == 1048576;
            Object countdownEffect = composer.Q();
            if (countdownInvalid || countdownEffect == empty) {
                countdownEffect = new UpNextCountdownEffect(autoAdvance, onNextEpisode, countdownSeconds, upNextButton, null, 4);
                composer.m0(countdownEffect);
            }
            // v22.k receives the countdown effect with two keys: autoAdvance and the prompt's
            // section, which is null when there is no prompt.
            v22.k(autoAdvanceKey, promptSection, (av0) countdownEffect, composer);
            SkippableSection sectionKey = skipPrompt != null ? skipPrompt.segment : null;
            boolean promptChanged = composer.g(skipPrompt);
            Object promptEffect = composer.Q();
            if (promptChanged || promptEffect == empty) {
                // Rebuilt whenever composer.g(skipPrompt) is true, then passed to v22.j with the
                // prompt's section as its single key.
                promptEffect = new SkipDismissResetEffect(skipPrompt, dismissedSegment, null, 5);
                composer.m0(promptEffect);
            }
            v22.j(composer, (av0) promptEffect, sectionKey);
            Boolean showSkipKey = showSkip;
            boolean showSkipChanged = composer.h(showSkip);
            Object showSkipEffect = composer.Q();
            if (showSkipChanged || showSkipEffect == empty) {
                // SkipFocusEffect captures showSkip and focusArea and is keyed on showSkip alone.
                showSkipEffect = new SkipFocusEffect(showSkip, focusArea, null);
                composer.m0(showSkipEffect);
            }
            v22.j(composer, (av0) showSkipEffect, showSkipKey);
            Object focusRequesterSlot = composer.Q();
            FocusRequesterRef focusRequester = (FocusRequesterRef) (focusRequesterSlot == empty ? qf2.e(composer) : focusRequesterSlot);
            Object focusEffect = composer.Q();
            if (focusEffect == empty) {
                focusEffect = new PlayerFocusEffect(focusRequester, null, 0);
                composer.m0(focusEffect);
            }
            // Unit.INSTANCE is not changed anywhere in this method, so PlayerFocusEffect is created once and keeps the
            // same focusRequester.
            v22.j(composer, (av0) focusEffect, Unit.INSTANCE);
            // Five values key the hide effect: the interaction count, the seeking flag, the open
            // panel, the focus area and showSkip.
            Object[] hideKeys = {((Number) interactionCount.getValue()).intValue(), ((Boolean) seeking.getValue()).booleanValue(),
                    (TrackPanel) openPanel.getValue(), (FocusArea) focusArea.getValue(), showSkip};
            boolean hideShowSkipChanged = composer.h(showSkip);
            Object hideEffectSlot = composer.Q();
            if (hideShowSkipChanged || hideEffectSlot == empty) {
                hideEffectSlot = new ControlsHideEffect(showSkip, controlsVisible, seeking, openPanel, focusArea, null);
                composer.m0(hideEffectSlot);
            }
            av0 hideEffect = (av0) hideEffectSlot;
            h30 parentContext = composer.R;
            // The five keys are copied and each is checked with composer.g. Accumulating with |
            // makes every check run even after one returns true.
            Object[] keys = Arrays.copyOf(hideKeys, 5);
            boolean keysChanged = false;
            for (Object key : keys) {
                keysChanged |= composer.g(key);
            }
            Object hideEffectImpl = composer.Q();
            if (keysChanged || hideEffectImpl == empty) {
                // A new vd1 wrapping the parent context composer.R and the hide effect is stored
                // when any key reports a change or the slot is empty. The stored object isn't read
                // back in this method.
                composer.m0(new vd1(parentContext, hideEffect));
            }
            Double seekTargetValue = (Double) seekTarget.getValue();
            Double positionKey = position;
            // SeekTargetReachedEffect captures the current position, so it is rebuilt whenever
            // composer.c(position) is true. It is keyed on both the target and the position.
            boolean positionChanged = composer.c(position);
            Object seekTargetEffect = composer.Q();
            if (positionChanged || seekTargetEffect == empty) {
                seekTargetEffect = new SeekTargetReachedEffect(position, seekTarget, null);
                composer.m0(seekTargetEffect);
            }
            v22.k(seekTargetValue, positionKey, (av0) seekTargetEffect, composer);
            Double seekTargetValue1 = (Double) seekTarget.getValue();
            Object seekTargetResetEffect = composer.Q();
            if (seekTargetResetEffect == empty) {
                // Built once, but keyed on the target value, which is read again after the reached
                // effect has been installed.
                seekTargetResetEffect = new DelayedClearEffect(seekTarget, null, 2);
                composer.m0(seekTargetResetEffect);
            }
            v22.j(composer, (av0) seekTargetResetEffect, seekTargetValue1);
            Object previewBitmapSlot = composer.Q();
            if (previewBitmapSlot == empty) {
                previewBitmapSlot = y71.H(null);
                composer.m0(previewBitmapSlot);
            }
            wx1 previewBitmap = (wx1) previewBitmapSlot;
            Boolean seekingValue = (Boolean) seeking.getValue();
            seekingValue.getClass();
            // Preview frames are requested in 5 second steps.
            Integer previewBucket = (int) (((Number) seekPosition.getValue()).doubleValue() / 5.0);
            // Group 6 of dirty2 is previewFrameProvider. A different provider rebuilds PrepareOrPreviewEffect, so the
            // old provider is not kept.
            boolean providerChanged = (dirty2 & 0x380000) == 1048576;
            // For the bucket, seekPosition 123.4 gives 24, and everything from 120 to 124.99 maps
            // to the same key. The preview effect keyed below therefore sees a new key only after
            // a full 5-second step.
            Object previewEffect = composer.Q();
            if (providerChanged || previewEffect == empty) {
                previewEffect = new PrepareOrPreviewEffect(seeking, previewBitmap, seekPosition, previewFrameProvider, null);
                composer.m0(previewEffect);
            }
            l23 previewState = previewBitmap;
            v22.k(seekingValue, previewBucket, (av0) previewEffect, composer);
            // backEnabled is true while a panel is open, the controls are visible or focus sits on
            // the skip button.
            boolean backEnabled = (TrackPanel) openPanel.getValue() != null || readBoolean(controlsVisible) || (FocusArea) focusArea.getValue() == FocusArea.SkipBtn;
            boolean backPromptChanged = composer.g(skipPrompt);
            Object backHandler = composer.Q();
            if (backPromptChanged || backHandler == empty) {
                // PlayerActionTask captures skipPrompt along with the panel, visibility,
                // interaction, focus and dismissal holders, so it is rebuilt when
                // composer.g(skipPrompt) is true.
                backHandler = new PlayerActionTask(skipPrompt, openPanel, controlsVisible, interactionCount, focusArea, dismissedSegment, 0);
                composer.m0(backHandler);
            }
            xj.a(backEnabled, (ku0) backHandler, composer, 0, 0);
            // The root modifier carries the same focusRequester that PlayerFocusEffect holds.
            su1 rootModifier = nv.x(my2.c, focusRequester);
            // The key handler captures most screen inputs, so it is rebuilt whenever any of them
            // reports a difference. Each masked test picks one argument's group. (dirty1 &
            // 0x70000) == 131072 is onCast in group 5. (dirty & 0x380000) == 1048576 is
            // selectedAudioTrackIndex in group 6. (dirty2 & 0x380) == 256 is introEnd in group 2.
            // A value added to the PlayerKeyHandler constructor needs a matching test here, or the stored
            // handler keeps the old value.
            boolean keyHandlerChanged = composer.i(lastSeekTime) | composer.i(subtitleTracks) | composer.i(audioTracks) | composer.i(qualityTracks) | (dirty1 & 0x380) == 256
                    | (dirty1 & 0x70) == 32 | (0x70000 & dirty1) == 131072 | (dirty & 0x380000) == 1048576 | composer.h(hasSubtitles)
                    | composer.h(hasMultipleQualities) | (dirty1 & 0xe000) == 16384 | composer.h(hasMultipleAudio) | (dirty1 & 0x1c00000) == 8388608
                    | (dirty1 & 0xe000000) == 67108864 | nextEpisodeBits == 1048576 | composer.g(skipPrompt) | (dirty2 & 0x380) == 256
                    | composer.c(position) | (dirty1 & 0xe) == 4 | (dirty & 0xe000) == 16384;
            // The remaining tests complete the set. dirty2 group 4 is creditsEnd, dirty group 8
            // selectedSubtitleTrackIndex and dirty group 9 onAudioTrackChanged. In the chain
            // above, dirty1 groups 7 and 8 are onSeek and onNextChapter, and
            // composer.i(coroutineScope) covers the stored scope.
            boolean keyHandlerInvalid = (dirty2 & 0xe000) == 16384 | keyHandlerChanged | (dirty & 0xe000000) == 67108864
                    | (dirty & 0x70000000) == 536870912 | composer.i(coroutineScope);
            Object keyHandlerSlot = composer.Q();
            if (keyHandlerInvalid || keyHandlerSlot == empty) {
                PlayerKeyHandler keyHandler = new PlayerKeyHandler(subtitleTracks, audioTracks, qualityTracks, onControlsVisibilityChanged, onQualityChanged, onCast,
                        selectedAudioTrackIndex, hasSubtitles, hasMultipleQualities, selectedQualityIndex, hasMultipleAudio, onSeek, onNextChapter,
                        onNextEpisode, skipPrompt, introEnd, position, onSubtitleTrackChanged, duration, creditsEnd, selectedSubtitleTrackIndex,
                        onAudioTrackChanged, focusArea, openPanel, seekJob, lastSeekTime, panelFocus, controlsVisible, interactionCount,
                        upNextButton, dismissedSegment, seeking, seekCommitJob, seekPosition, seekTarget, coroutineScope);
                composer.m0(keyHandler);
                keyHandlerSlot = keyHandler;
            }
            // The key handler is combined with the root modifier that already carries
            // focusRequester, and ga1.r receives the result.
            su1 screenModifier = ga1.r(om.U(rootModifier, (mu0) keyHandlerSlot), true, null);
            gl topStart = to.k;
            jq1 measurePolicy = um.d(topStart, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, screenModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, measurePolicy);
            pa1.O(composer, ty.e, currentCompositionLocalMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, modifier);
            pu1 base = pu1.a;
            gn boxScope = gn.a;
            // The loading element sits in its own b0 branch. The empty branch uses key -56074819,
            // the same key as the preview test's empty case.
            if (isLoading) {
                composer.b0(-18114203);
                lh2.a(boxScope.a(base, to.o), composer.k(bw.a).a, 0.0F, 0L, 0, 0.0F, composer, 0, 60);
            } else {
                composer.b0(-56074819);
            }
            composer.q(false);
            // The top bar and the controls each require visible controls and no open panel. The
            // controls content receives position, which includes elapsedMs, rather than
            // currentTime.
            yh.c(readBoolean(controlsVisible) && (TrackPanel) openPanel.getValue() == null, boxScope.a(base, topStart), null, null, null,
                    nv.X(755037133, new TopBarContent(onNextEpisode, series, episode, focusArea, 2), composer), composer, 196608, 28);
            yh.c(((Boolean) controlsVisible.getValue()) && (TrackPanel) openPanel.getValue() == null, boxScope.a(base, to.r), null, null, null,
                    nv.X(-1470370378, new ControlsVisibilityState(position, isPlaying, duration, bufferedSeconds, hasSubtitles, hasMultipleAudio, hasMultipleQualities,
                            seeking, seekPosition, seekTarget, focusArea), composer), composer,
                    196608, 28);
            // The preview appears only while seeking, with a bitmap present and no panel open.
            // previewState is the same holder as previewBitmap.
            if (((Boolean) seeking.getValue()) && (Bitmap) previewState.getValue() != null && (TrackPanel) openPanel.getValue() == null) {
                composer.b0(-15740006);
                // previewProgress is seekPosition / duration clamped to 0–1, or 0 when duration
                // isn't positive. For example, seekPosition 300 and duration 1200 give 0.25.
                float previewProgress = duration > 0.0 ? RangesKt.coerceIn((float) (((Number) seekPosition.getValue()).doubleValue() / duration), 0.0F, 1.0F) : 0.0F;
                Bitmap frame = (Bitmap) previewState.getValue();
                frame.getClass();
                PreviewThumbnail(frame, previewProgress, formatTime(((Number) seekPosition.getValue()).doubleValue()), composer, 0);
            } else {
                composer.b0(-56074819);
            }
            composer.q(false);
            TrackPanel panel = (TrackPanel) openPanel.getValue();
            int panelIndex;
            if (panel == null) {
                panelIndex = -1;
            } else {
                // As the branches below show, the switch map yields 1 for the audio list, 2 for
                // subtitles and 3 for quality. A null panel becomes -1 and shows none.
                panelIndex = TrackPanelSwitchMap.$SwitchMap$unnamed$TrackPanel[panel.ordinal()];
            }
            if (panelIndex != -1) {
                if (panelIndex != 1) {
                    if (panelIndex != 2) {
                        // A switch value outside 1–3 closes its branch, calls yp.d() and returns
                        // without emitting the skip button or storing a restart object.
                        if (panelIndex != 3) {
                            composer.b0(-1940160308);
                            composer.q(false);
                            yp.d();
                            return;
                        }
                        composer.b0(-1940144254);
                        int focusedOption = readInt(panelFocus);
                        int qualityBits = dirty1 >> 6;
                        // dirty1 >> 6 moves qualityTracks from bits 10–12 into OptionSection's
                        // group 1 and selectedQualityIndex from bits 13–15 into group 2. 6 marks
                        // the literal header, and the focused index is left for OptionSection to
                        // check.
                        OptionSection("Calidad", qualityTracks, selectedQualityIndex, focusedOption, composer, qualityBits & 0x70 | 6 | qualityBits & 0x380);
                        composer.q(false);
                    } else {
                        composer.b0(-1940152196);
                        // Index 0 is the "off" entry, so subtitle tracks are shifted by one.
                        OptionSection("Subt\u00edtulos", subtitleLabels, selectedSubtitleTrackIndex + 1, readInt(panelFocus), composer, 6);
                        composer.q(false);
                    }
                } else {
                    composer.b0(-1940159266);
                    // selectedAudioTrackIndex, in dirty bits 19–21, shifts by 12 into
                    // OptionSection's group 2. OptionSection checks audioLabels and the focus
                    // index itself.
                    OptionSection("Audio", audioLabels, selectedAudioTrackIndex, readInt(panelFocus), composer, dirty >> 12 & 0x380 | 6);
                    composer.q(false);
                }
            } else {
                composer.b0(-1940137719);
                composer.q(false);
            }
            // SkipButtonContent shares the countdown, up-next button, focus and visibility holders
            // with the effects and the key handler.
            yh.c(showSkip && (TrackPanel) openPanel.getValue() == null, boxScope.a(base, to.s), null, null, null,
                    nv.X(1994947925, new SkipButtonContent(skipPrompt, countdownSeconds, upNextButton, focusArea, controlsVisible), composer), composer, 196608, 28);
            // Closes the root box opened for the screen.
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) {
            // The restart object stores the caller's changed and changed1. dirty2 has no caller
            // input and is recomputed on every call.
            scope.d = new PlayerScreenRestart(isPlaying, isLoading, currentTime, elapsedMs, duration,
                    audioTracks, selectedAudioTrackIndex, subtitleTracks, selectedSubtitleTrackIndex,
                    onAudioTrackChanged, onSubtitleTrackChanged, onQualityChanged, onControlsVisibilityChanged,
                    qualityTracks, selectedQualityIndex, onCast, onNextEpisode, onSeek, onNextChapter,
                    series, episode, introStart, introEnd, creditsStart, creditsEnd, bufferedSeconds, previewFrameProvider,
                    changed, changed1);
        }
    }

    /**
     * Unboxes the holder's value, so a null value would throw NullPointerException. It suits
     * holders created with a Boolean, such as controlsVisible.
     */
    public static final boolean readBoolean(wx1 $this$getValue) {
        return (Boolean) $this$getValue.getValue();
    }

    /**
     * Boxes value and stores it; skipSegment uses it to set its visible holder to true.
     */
    public static final void writeBoolean(wx1 $this$setValue, boolean value) {
        $this$setValue.setValue(value);
    }

    /**
     * Reads any Number as an int, truncating fractions; PlayerScreen uses it for the focused
     * option index.
     */
    public static final int readInt(wx1 $this$getValue) {
        return ((Number) $this$getValue.getValue()).intValue();
    }

    /**
     * Shows the seek preview: the frame bitmap, its timeline fraction and the time label are
     * captured by TrickplayFrameContent, which xj.b receives as content.
     */
    public static final void PreviewThumbnail(Bitmap bitmap, float progress, String timeText, dz composer, int changed) {
        composer.d0(-1404855430);
        // bitmap, progress and timeText fill groups 0–2, and 147 again requires every low flag set
        // to skip the body.
        int changed1 = (composer.i(bitmap) ? 4 : 2) | changed | (composer.d(progress) ? 32 : 16) | (composer.g(timeText) ? 256 : 128);
        if (composer.T(changed1 & 1, (changed1 & 147) != 146)) {
            su1 modifier = h60.Q(my2.c, 48.0f, 0.0f, 2);
            xj.b(modifier, null, false, nv.X(429779664, new TrickplayFrameContent(progress, bitmap, timeText), composer), composer, 3078, 6);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) scope.d = new PreviewThumbnailRestart(bitmap, progress, timeText, changed);
    }

    /**
     * Draws a selectable chip. A selected chip has a PrimaryColor fill and SecondaryColor text.
     * Any other chip uses sc1.e(3003121664L) with a 2-unit PrimaryColor outline and PrimaryColor
     * text.
     */
    public static final void OptionChip(String label, boolean selected, int bottomPadding, dz composer, int changed) {
        composer.d0(-420045783);
        int changed1 = changed | (composer.g(label) ? 4 : 2) | (composer.h(selected) ? 32 : 16) | (composer.e(bottomPadding) ? 256 : 128);
        if (composer.T(changed1 & 1, (changed1 & 147) != 146)) {
            su1 base = pu1.a;
            su1 chipModifier = h60.P(ga1.h(ro3.v(h60.S(base, 0.0f, 0.0f, 48.0f, bottomPadding, 3), mp2.b(4.0f)), selected ? PrimaryColor : sc1.e(3003121664L),
                    sc1.q).e(!selected ? yh.q(base, 2.0f, PrimaryColor, mp2.b(4.0f)) : base), 28.0f, 14.0f);
            jq1 centred = um.d(to.o, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, chipModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, centred);
            pa1.O(composer, ty.e, currentCompositionLocalMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, modifier);
            ua3 textStyle = composer.k(wf3.a).h;
            ca3.b(label, null, selected ? SecondaryColor : PrimaryColor, 0L, pt0.n, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, changed1 & 14 | 1572864, 0, 131002);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        // OptionChipRestart takes bottomPadding and changed ahead of label and selected.
        if (scope != null) scope.d = new OptionChipRestart(bottomPadding, changed, label, selected);
    }

    /**
     * Navigation row over a two-colour gradient. It holds back and restart toggles and an optional
     * next toggle. A title column follows when either title is present.
     */
    public static final void NavigationControls(boolean prevFocused, boolean restartFocused, boolean nextEnabled, boolean nextFocused, String seriesTitle, String episodeTitle, dz composer, int changed) {
        composer.d0(-1653498117);
        int changed1 = changed | (composer.h(prevFocused) ? 4 : 2) | (composer.h(restartFocused) ? 32 : 16) | (composer.h(nextEnabled) ? 256 : 128) | (composer.h(nextFocused) ? 2048 : 1024) | (composer.g(seriesTitle) ? 16384 : 8192) | (composer.g(episodeTitle) ? 131072 : 65536);
        // 74899 is bit 0 plus the low flag of each of the six groups; 74898 is the same pattern
        // without bit 0.
        if (composer.T(changed1 & 1, (changed1 & 74899) != 74898)) {
            pu1 base = pu1.a;
            su1 fullWidth = my2.e(base, 1.0f);
            tv[] gradientColors = new tv[2];
            long topColor = sc1.e(3422552064L);
            gradientColors[0] = new tv(topColor);
            long bottomColor = tv.g;
            gradientColors[1] = new tv(bottomColor);
            // The gradient runs from sc1.e(3422552064L) to tv.g, built from a two-entry tv array.
            su1 rowModifier = h60.P(ga1.g(fullWidth, o7.x(CollectionsKt.listOf(gradientColors), 0.0f, 14)), 48.0f, 24.0f);
            fl verticalAlignment = to.u;
            sp2 rowMeasurePolicy = rp2.a(h60.b, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 row = ga1.D(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            lb setMeasurePolicy = ty.f;
            pa1.O(composer, setMeasurePolicy, rowMeasurePolicy);
            lb setLocalMap = ty.e;
            pa1.O(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = compositeKeyHash;
            lb setKeyHash = ty.g;
            pa1.B(composer, keyHash, setKeyHash);
            l5 keyHashCheck = ty.h;
            pa1.K(composer, keyHashCheck);
            lb setModifier = ty.d;
            pa1.O(composer, setModifier, row);
            sp2 leftRowPolicy = rp2.a(new ef(14.0f, new ne(2)), verticalAlignment, composer, 54);
            int compositeKeyHash1 = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap1 = composer.m();
            su1 leftRow = ga1.D(composer, base);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, setMeasurePolicy, leftRowPolicy);
            pa1.O(composer, setLocalMap, currentCompositionLocalMap1);
            qf2.q(compositeKeyHash1, composer, setKeyHash, composer, keyHashCheck);
            pa1.O(composer, setModifier, leftRow);
            c61 backIcon = zp1.J;
            if (backIcon == null) {
                b61 builder = new b61("AutoMirrored.Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = ii3.a;
                n03 fill = new n03(SecondaryColor);
                sy0 path = new sy0(1);
                path.r(20.0f, 11.0f);
                path.n(7.83f);
                path.q(5.59f, -5.59f);
                path.p(12.0f, 4.0f);
                path.q(-8.0f, 8.0f);
                path.q(8.0f, 8.0f);
                path.q(1.41f, -1.41f);
                path.p(7.83f, 13.0f);
                path.n(20.0f);
                path.w(-2.0f);
                path.j();
                b61.a(builder, path.a, fill);
                backIcon = builder.b();
                zp1.J = backIcon;
            }
            // Each toggle moves its focus flag into IconToggle's group 2. prevFocused in bits 1–3
            // shifts left 6, restartFocused in bits 4–6 left 3, and nextFocused in bits 10–12
            // right 3.
            IconToggle(backIcon, "Atr\u00e1s", prevFocused, composer, changed1 << 6 & 0x380 | 0x30);
            c61 replayIcon = r81.b;
            if (replayIcon == null) {
                b61 builder = new b61("Outlined.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = ii3.a;
                n03 fill = new n03(SecondaryColor);
                sy0 path = new sy0(1);
                path.r(12.0f, 5.0f);
                path.v(1.0f);
                path.p(7.0f, 6.0f);
                path.q(5.0f, 5.0f);
                path.v(7.0f);
                path.l(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                path.t(-2.69f, 6.0f, -6.0f, 6.0f);
                path.t(-6.0f, -2.69f, -6.0f, -6.0f);
                path.n(4.0f);
                path.l(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                path.t(8.0f, -3.58f, 8.0f, -8.0f);
                path.s(16.42f, 5.0f, 12.0f, 5.0f);
                path.j();
                b61.a(builder, path.a, fill);
                replayIcon = builder.b();
                r81.b = replayIcon;
            }
            IconToggle(replayIcon, "Reiniciar", restartFocused, composer, changed1 << 3 & 0x380 | 0x30);
            // The next toggle is emitted only when nextEnabled. The empty branch still opens and
            // closes b0 under its own key.
            if (nextEnabled) {
                composer.b0(-2056389796);
                c61 nextIcon = z91.a;
                if (nextIcon == null) {
                    b61 builder = new b61("Outlined.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ii3.a;
                    n03 fill = new n03(SecondaryColor);
                    sy0 path = new sy0(1);
                    path.r(6.0f, 18.0f);
                    path.q(8.5f, -6.0f);
                    path.p(6.0f, 6.0f);
                    path.w(12.0f);
                    path.j();
                    path.r(8.0f, 9.86f);
                    path.p(11.03f, 12.0f);
                    path.p(8.0f, 14.14f);
                    path.p(8.0f, 9.86f);
                    path.j();
                    path.r(16.0f, 6.0f);
                    path.o(2.0f);
                    path.w(12.0f);
                    path.o(-2.0f);
                    path.j();
                    b61.a(builder, path.a, fill);
                    nextIcon = builder.b();
                    z91.a = nextIcon;
                }
                IconToggle(nextIcon, "Siguiente cap\u00edtulo", nextFocused, composer, changed1 >> 3 & 0x380 | 0x30);
            } else {
                composer.b0(-2104771713);
            }
            composer.q(false);
            composer.q(true);
            e91.d(composer, new if1(1.0f, true));
            // The title column exists only when at least one title is non-null. Each title is then
            // emitted only if it is present.
            if (seriesTitle == null && episodeTitle == null) {
                composer.b0(491713411);
                composer.q(false);
            } else {
                composer.b0(540370515);
                el horizontalAlignment = to.y;
                lw titleColumn = jw.a(h60.d, horizontalAlignment, composer, 48);
                int compositeKeyHash2 = Long.hashCode(composer.T);
                h82 currentCompositionLocalMap2 = composer.m();
                su1 titleModifier = ga1.D(composer, base);
                composer.f0();
                if (composer.S) {
                    composer.l(factory);
                } else {
                    composer.p0();
                }
                pa1.O(composer, setMeasurePolicy, titleColumn);
                pa1.O(composer, setLocalMap, currentCompositionLocalMap2);
                qf2.q(compositeKeyHash2, composer, setKeyHash, composer, keyHashCheck);
                pa1.O(composer, setModifier, titleModifier);
                if (seriesTitle != null) {
                    composer.b0(1432162822);
                    // seriesTitle's flags shift from bits 13–15 down to group 0 of ca3.b, and
                    // 0x180 sets both bits of group 2, the fixed colour.
                    ca3.b(seriesTitle, null, sc1.e(3439329279L), 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            composer.k(wf3.a).k, composer, changed1 >> 12 & 0xe | 0x180, 24576, 114682);
                } else {
                    composer.b0(1383422514);
                }
                composer.q(false);
                if (episodeTitle != null) {
                    composer.b0(1432473845);
                    long textColor = tv.d;
                    ua3 textStyle = composer.k(wf3.a).h;
                    // episodeTitle's flags shift from bits 16–18 down to group 0, with the fixed
                    // flags 0x180180 added.
                    ca3.b(episodeTitle, null, textColor, 0L, pt0.n, 0L, null, 0L, 0, false, 1, 0,
                            textStyle, composer, changed1 >> 15 & 0xe | 0x180180,
                            24576, 114618);
                } else {
                    composer.b0(1383422514);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) {
            scope.d = new NavigationControlsRestart(prevFocused, restartFocused, nextEnabled, nextFocused, seriesTitle, episodeTitle, changed);
        }
    }

    /**
     * Shows a backdrop box in scrimColor holding a panel with a header and one OptionItem per
     * entry of options. The entry at selectedIndex is marked as selected and the one at
     * focusedIndex as focused.
     */
    public static final void OptionSection(String header, List options, int selectedIndex, int focusedIndex, dz composer, int changed) {
        composer.d0(1338212125);
        int $changed;
        // As in IconToggle, each group is checked only when changed leaves it clear. PlayerScreen
        // passes 6 for the literal header and preset bits for some index arguments.
        if ((changed & 6) == 0) {
            $changed = (composer.g(header) ? 4 : 2) | changed;
        } else {
            $changed = changed;
        }
        if ((changed & 0x30) == 0) {
            $changed |= composer.i(options) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $changed |= composer.e(selectedIndex) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $changed |= composer.e(focusedIndex) ? 2048 : 1024;
        }
        if (composer.T($changed & 1, ($changed & 1171) != 1170)) {
            ap0 fillMax = my2.c;
            long scrimColor = sc1.e(3422552064L);
            t21 rectangle = sc1.q;
            su1 scrimModifier = ga1.h(fillMax, scrimColor, rectangle);
            jq1 boxPolicy = um.d(to.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, scrimModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            lb setMeasurePolicy = ty.f;
            pa1.O(composer, setMeasurePolicy, boxPolicy);
            lb setLocalMap = ty.e;
            pa1.O(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = compositeKeyHash;
            lb setKeyHash = ty.g;
            pa1.B(composer, keyHash, setKeyHash);
            l5 keyHashCheck = ty.h;
            pa1.K(composer, keyHashCheck);
            lb setModifier = ty.d;
            pa1.O(composer, setModifier, modifier);
            gn boxScope = gn.a;
            gl alignment = to.p;
            pu1 base = pu1.a;
            su1 panelModifier = h60.P(ga1.h(ro3.v(my2.o(h60.S(boxScope.a(base, alignment), 0.0f, 0.0f, 48.0f, 0.0f, 11), 320.0f, 430.0f),
                    mp2.b(14.0f)), sc1.e(4061862683L), rectangle), 14.0f, 20.0f);
            lw column = jw.a(h60.d, to.w, composer, 0);
            int compositeKeyHash1 = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap1 = composer.m();
            su1 modifier1 = ga1.D(composer, panelModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, setMeasurePolicy, column);
            pa1.O(composer, setLocalMap, currentCompositionLocalMap1);
            qf2.q(compositeKeyHash1, composer, setKeyHash, composer, keyHashCheck);
            pa1.O(composer, setModifier, modifier1);
            ua3 headerStyle = composer.k(wf3.a).g;
            long textColor = tv.d;
            ca3.b(header, h60.S(base, 12.0f, 0.0f, 0.0f, 14.0f, 6), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer,
                    $changed & 0xe | 0x1b0, 0, 131064);
            composer.b0(-1102838836);
            // Iterates with a manual index. An out-of-range selectedIndex or focusedIndex, such as
            // -1, marks no entry, and duplicate labels are drawn as separate items.
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object option = iterator.next();
                int nextIndex = index + 1;
                // The index turns negative only after an int overflow past Integer.MAX_VALUE
                // entries, and CollectionsKt.throwIndexOverflow then throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each element is cast to String, so a non-String entry throws ClassCastException.
                // Passing 0 adds no preset flags to OptionItem's checks.
                OptionItem((String) option, index == selectedIndex, index == focusedIndex, composer, 0);
                index = nextIndex;
            }
            // Closes the b0 block around the loop, then the panel column, then the backdrop box.
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) {
            scope.d = new OptionSectionRestart(header, options, selectedIndex, focusedIndex, changed);
        }
    }

    /**
     * Draws one list row. selected gives a PrimaryColor fill, SecondaryColor text and a trailing
     * check mark, and focused adds a 2-unit PrimaryColor outline. Both can apply at once.
     */
    public static final void OptionItem(String label, boolean selected, boolean focused, dz composer, int changed) {
        composer.d0(958813511);
        int $changed = changed | (composer.g(label) ? 4 : 2) | (composer.h(selected) ? 32 : 16) | (composer.h(focused) ? 256 : 128);
        if (composer.T($changed & 1, ($changed & 147) != 146)) {
            su1 base = pu1.a;
            su1 itemModifier = h60.P(ro3.v(h60.Q(my2.e(base, 1.0f), 0.0f, 3.0f, 1), mp2.b(8.0f)).e(selected ? ga1.h(base, PrimaryColor, sc1.q) : base)
                    .e(focused ? yh.q(base, 2.0f, PrimaryColor, mp2.b(8.0f)) : base), 16.0f, 12.0f);
            fl verticalAlignment = to.u;
            sp2 rowMeasurePolicy = rp2.a(h60.b, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 currentCompositionLocalMap = composer.m();
            su1 modifier = ga1.D(composer, itemModifier);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, rowMeasurePolicy);
            pa1.O(composer, ty.e, currentCompositionLocalMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, modifier);
            v23 typographyLocal = wf3.a;
            ua3 textStyle = composer.k(typographyLocal).j;
            long textColor = selected ? SecondaryColor : PrimaryColor;
            ca3.b(label, new if1(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, $changed & 0xe, 0, 131064);
            if (selected) {
                composer.b0(322661656);
                ua3 checkStyle = composer.k(typographyLocal).h;
                ca3.b("\u2713", null, SecondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, checkStyle, composer, 390, 0, 131066);
            } else {
                composer.b0(269709471);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) {
            // Shares ButtonOptionRestart with ActionButton, passing 1 where ActionButton passes 0.
            scope.d = new ButtonOptionRestart(label, selected, focused, changed, 1);
        }
    }

    /**
     * Moves a pending seek by 8 seconds times direction, so a direction of 0 leaves it in place.
     * It then marks seeking and visible, counts the interaction and stamps delta[0]. Finally it
     * ensures a commit job exists and replaces the step job in seekJob.
     */
    public static final void skipSegment(
            final double position,
            final double duration,
            final wx1 seekJob,
            final wx1 seeking,
            final wx1 seekPosition,
            final wx1 visible,
            final wx1 seekCount,
            final long[] delta,
            final q30 sin,
            final wx1 commitJob,
            final mu0 onCast,
            final wx1 hudAutoHideJob,
            final int direction
    ) {
        // A call is ignored while seekJob holds a job whose b() is true, so steps don't stack
        // while that job runs.
        kb1 running = (kb1) seekJob.getValue();
        if (running != null && running.b()) {
            return;
        }
        // Consecutive steps continue from the pending seek position.
        double start = ((Boolean) seeking.getValue()).booleanValue() ? ((Number) seekPosition.getValue()).doubleValue() : position;
        // From here on seeking is true, so later steps start from seekPosition instead of
        // position.
        seeking.setValue(Boolean.TRUE);
        // The target is clamped to 0..duration, and a negative duration counts as 0. From position
        // 100, direction 1 gives 108 and -1 gives 92. With duration 105, the step from 100 clamps
        // to 105. A second step from 100 while seeking reaches 116.
        seekPosition.setValue(RangesKt.coerceIn(direction * 8.0 + start, 0.0, duration < 0.0 ? 0.0 : duration));
        writeBoolean(visible, true);
        seekCount.setValue(((Number) seekCount.getValue()).intValue() + 1);
        // delta[0] gets SystemClock.elapsedRealtime(), the monotonic millisecond clock.
        // PlayerPollEffect and SeekStepDelay both receive this same array.
        delta[0] = SystemClock.elapsedRealtime();
        kb1 commit = (kb1) commitJob.getValue();
        // A commit job is launched only when none is stored or the stored one's b() is false, so
        // repeated steps keep a single one.
        if (commit == null || !commit.b()) {
            commitJob.setValue(nv.F(sin, null, null, new PlayerPollEffect(delta, onCast, seeking, seekPosition, hudAutoHideJob, null), 3));
        }
        // The previous step job has d(null) called on it before a new SeekStepDelay job replaces
        // it in seekJob.
        kb1 previous = (kb1) seekJob.getValue();
        if (previous != null) {
            previous.d(null);
        }
        seekJob.setValue(nv.F(sin, null, null, new SeekStepDelay(duration, direction, seekPosition, delta, null), 3));
    }

    /**
     * Formats seconds as m:ss, or as h:mm:ss once an hour is reached. Minutes are unpadded only in
     * the short form.
     */
    public static final String formatTime(double $this$formatTime) {
        // The cast truncates toward zero, so 59.9 becomes 0:59. Negative inputs clamp to 0:00, and
        // Java casts NaN to 0, which also gives 0:00.
        long totalSeconds = (long) $this$formatTime;
        if (totalSeconds < 0L) {
            totalSeconds = 0L;
        }
        // For 3725 seconds: hours is 1, minutes is 3725 % 3600 / 60 = 2 and seconds is 5, giving
        // 1:02:05. For 605 seconds the result is 10:05.
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format("%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }
}
