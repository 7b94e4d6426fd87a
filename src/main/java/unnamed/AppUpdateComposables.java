/*
 * Draws the app-update overlay from the state that y71.o reads out of
 * AppUpdater.INSTANCE.getState(). showUpdateState checks four state types in turn (Available,
 * Downloading, ReadyToInstall, Failed) and hands a content lambda for the matching one to
 * updateSurface, which wraps it in a box over a tinted scrim; any other state draws nothing.
 * downloadProgress and updateDialog build rounded bordered cards with text and either a progress
 * bar or buttons, and formatSize turns byte counts into megabyte labels. Each composable ends by
 * checking composer.u(); when it is non-null, its d field gets a lambda that calls the same method
 * again with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.galvevan.tv.data.AppUpdater;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class AppUpdateComposables {
    public static final void showUpdateState(int i, dz composer) {
        composer.d0(-913629884);
        if (composer.T(i & 1, i != 0)) {
            l23 updateState = y71.o(AppUpdater.INSTANCE.getState(), composer);
            Context context = composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            // The coroutine scope from v22.u is built only when the slot read back equals the
            // sentinel xy.a, and only then goes to composer.m0. A pass that reads back any other
            // value casts and reuses that object.
            Object scopeSlot = composer.Q();
            o7 empty = xy.a;
            if (scopeSlot == empty) {
                scopeSlot = v22.u(composer);
                composer.m0(scopeSlot);
            }
            q30 scope = (q30) scopeSlot;
            AppUpdater.State state = (AppUpdater.State) updateState.getValue();
            // Each branch sits between composer.b0, with its own constant, and composer.q(false).
            // The branches are tested in order, and each hands updateSurface a lambda from nv.X
            // with flags 6.
            if (state instanceof AppUpdater.State.Available) {
                composer.b0(-1824981902);
                updateSurface(nv.X(-192525983, new MultiStateLambda((AppUpdater.State.Available) state, scope, context, 1), composer), composer, 6);
                composer.q(false);
            } else if (state instanceof AppUpdater.State.Downloading) {
                composer.b0(-1824961127);
                updateSurface(nv.X(877638858, new ChannelWrapper(1, (AppUpdater.State.Downloading) state), composer), composer, 6);
                composer.q(false);
            } else if (state instanceof AppUpdater.State.ReadyToInstall) {
                composer.b0(-739067722);
                AppUpdater.State.ReadyToInstall readyToInstall = (AppUpdater.State.ReadyToInstall) state;
                String absolutePath = readyToInstall.getFile().getAbsolutePath();
                // The two composer.i checks are joined with | rather than ||, so both calls run on
                // every pass even when the first already returned true.
                boolean contextChanged = composer.i(context);
                boolean stateChanged = composer.i(state) | contextChanged;
                Object installEffect = composer.Q();
                // A new InstallUpdateEffect for this context and file is built when either check
                // reported true or the slot still holds xy.a. Otherwise the effect object read
                // back from the slot is passed on.
                if (stateChanged || installEffect == empty) {
                    installEffect = new InstallUpdateEffect(context, readyToInstall, null);
                    composer.m0(installEffect);
                }
                // Runs again whenever the downloaded file path changes
                v22.j(composer, (av0) installEffect, absolutePath);
                updateSurface(nv.X(68151401, new ItemMapper(readyToInstall, 0, context), composer), composer, 6);
                composer.q(false);
            } else if (state instanceof AppUpdater.State.Failed) {
                composer.b0(-1824930560);
                updateSurface(nv.X(-741336056, new ChannelWrapper(2, (AppUpdater.State.Failed) state), composer), composer, 6);
                composer.q(false);
            } else {
                // States other than the four handled ones draw nothing, but still emit the same b0
                // and q(false) pair as the other branches.
                composer.b0(-1824919224);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        // When composer.u() returns non-null, its d field receives a UiLambdaSet that carries the
        // same i.
        bk2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new UiLambdaSet(i, 0);
        }
    }

    public static final void downloadProgress(final long downloadedBytes, final long totalBytes, dz composer, final int i) {
        composer.d0(-1360531854);
        // Bit 4 or 2 records the result of composer.f(downloadedBytes), and 32 or 16 records
        // composer.f(totalBytes). With i = 0 and both checks false, flags is 18; since 18 & 19 is
        // 18, the body is skipped and composer.W() runs. Any true check lets the body run, for
        // example 4 | 16 = 20 and 20 & 19 = 16.
        int flags = i | (composer.f(downloadedBytes) ? 4 : 2) | (composer.f(totalBytes) ? 32 : 16);
        if (composer.T(flags & 1, (flags & 19) != 18)) {
            // The downloaded share is clamped to 0..1, and a zero or negative total gives 0
            // instead of dividing by zero. For example, 50 MB of 200 MB gives 0.25, and 300 of 200
            // is clamped to 1.
            final float progress = totalBytes > 0L ? RangesKt.coerceIn((float) downloadedBytes / totalBytes, 0.0f, 1.0f) : 0.0f;
            pu1 modifier = pu1.a;
            su1 background = ga1.h(ro3.v(my2.o(modifier, 480.0f, 700.0f), mp2.b(16.0f)), sc1.e(4279506716L), sc1.q);
            long contentColor = tv.d;
            su1 padded = h60.O(yh.q(background, 1.0f, tv.c(0.12f, contentColor), mp2.b(16.0f)), 28.0f);
            lw columnPolicy = jw.a(h60.d, to.w, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            h82 localMap = composer.m();
            su1 materialized = ga1.D(composer, padded);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, columnPolicy);
            pa1.O(composer, ty.e, localMap);
            pa1.B(composer, Integer.valueOf(compositeKey), ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, materialized);
            pt0 weight = pt0.m;
            v23 typography = wf3.a;
            ca3.b("Descargando actualización", null, contentColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, composer.k(typography).g, composer, 1573254, 0, 131002);
            e91.d(composer, my2.g(modifier, 16.0f));
            // The provider captures progress by value, so a lambda read back from the slot keeps
            // returning the number it was built with. It is rebuilt only when composer.d(progress)
            // reports true or the slot holds xy.a.
            boolean progressChanged = composer.d(progress);
            Object progressProvider = composer.Q();
            if (progressChanged || progressProvider == xy.a) {
                progressProvider = (ku0) new ku0() {
                    @Override
                    public final Object invoke() {
                        return Float.valueOf(progress);
                    }
                };
                composer.m0(progressProvider);
            }
            lh2.b((ku0) progressProvider, my2.g(my2.e(modifier, 1.0f), 8.0f), AppAccent.a, tv.c(0.12f, contentColor), 0, 0.0f, null, composer, 3504);
            e91.d(composer, my2.g(modifier, 10.0f));
            // For 52428800 of 209715200 bytes, the label is "50.0 MB / 200.0 MB  ·  25%". The int
            // cast truncates, so 0.999 shows 99%, and a total of 0 shows formatSize's dash with
            // 0%.
            ca3.b(formatSize(downloadedBytes) + " / " + formatSize(totalBytes) + "  ·  " + ((int) (progress * 100.0f)) + "%", null, tv.c(0.7f, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, composer.k(typography).l, composer, 384, 0, 131066);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // Re-runs this composable when its scope is invalidated
            recomposeScope.d = new av0() {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    AppUpdateComposables.downloadProgress(downloadedBytes, totalBytes, (dz) composerArg, n91.M(i | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Builds a box whose modifier is the scrim from ga1.h and whose policy comes from um.d(to.o,
     * false), then calls content with the composer and 6. All of this runs only when composer.T(i
     * & 1, (i & 3) != 2) returns true.
     */
    public static final void updateSurface(final ay content, dz composer, final int i) {
        composer.d0(-1950104499);
        if (composer.T(i & 1, (i & 3) != 2)) {
            su1 scrim = ga1.h(my2.c, tv.c(0.85f, tv.b), sc1.q);
            jq1 boxPolicy = um.d(to.o, false);
            int compositeKey = Long.hashCode(composer.T);
            h82 localMap = composer.m();
            su1 materialized = ga1.D(composer, scrim);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, boxPolicy);
            pa1.O(composer, ty.e, localMap);
            pa1.B(composer, Integer.valueOf(compositeKey), ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, materialized);
            content.invoke(composer, 6);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // The lambda keeps content and i, so updateSurface can be called again with the same
            // content and n91.M(i | 1).
            recomposeScope.d = new av0() {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    AppUpdateComposables.updateSurface(content, (dz) composerArg, n91.M(i | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Lays out a card holding the title, an optional subtitle, the message and a button row. The
     * dismiss button is always drawn and carries the connection object, while the action button
     * needs both actionLabel and onAction.
     */
    public static final void updateDialog(final String title, final String subtitle, final String message, final String dismissLabel, final OnSwitchedCallback onDismissRequest, final String actionLabel, final OnSwitchedCallback onAction, dz composer, final int i) {
        composer.d0(1442020270);
        // A parameter gets its two-bit field only when i leaves that field at zero: subtitle
        // 16/32, message 128/256, onDismissRequest 8192/16384, actionLabel 65536/131072. The
        // higher value is used when the composer check returns true. title, dismissLabel and
        // onAction get no field here.
        int flags = (i & 48) == 0 ? i | (composer.g(subtitle) ? 32 : 16) : i;
        if ((i & 384) == 0) {
            flags |= composer.g(message) ? 256 : 128;
        }
        if ((i & 24576) == 0) {
            flags |= composer.i(onDismissRequest) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            flags |= composer.g(actionLabel) ? 131072 : 65536;
        }
        // 599187 has bits 0, 1, 4, 7, 10, 13, 16 and 19 set, and 599186 is the same without bit 0.
        // The second argument is therefore false only when bit 0 is clear and the other seven bits
        // are all set. For the four checked parameters, that means every check came back false,
        // while bits 1, 10 and 19 come only from i.
        if (composer.T(flags & 1, (599187 & flags) != 599186)) {
            Object connectionSlot = composer.Q();
            o7 empty = xy.a;
            if (connectionSlot == empty) {
                connectionSlot = qf2.e(composer);
            }
            // connection is handed to both effects below and later attached to the dismiss button
            // through nv.x.
            FocusRequesterRef connection = (FocusRequesterRef) connectionSlot;
            Object stateSlot = composer.Q();
            if (stateSlot == empty) {
                // The Boolean state starts as false and is shared by both effects and by the
                // StateUpdateLambda set on the card.
                stateSlot = y71.H(Boolean.FALSE);
                composer.m0(stateSlot);
            }
            wx1 mutableState = (wx1) stateSlot;
            Object initialEffect = composer.Q();
            if (initialEffect == empty) {
                initialEffect = new InitialStateEffect(mutableState, connection, null);
                composer.m0(initialEffect);
            }
            // This effect is keyed on the constant Unit.INSTANCE, while the next one is keyed on
            // the current Boolean, so only the second gets a different key when mutableState
            // changes.
            v22.j(composer, (av0) initialEffect, Unit.INSTANCE);
            Boolean bool = (Boolean) mutableState.getValue();
            bool.booleanValue();
            Object stateEffect = composer.Q();
            if (stateEffect == empty) {
                stateEffect = new DelayedDispatchCoroutine(mutableState, connection, null, 0);
                composer.m0(stateEffect);
            }
            v22.j(composer, (av0) stateEffect, bool);
            pu1 modifier = pu1.a;
            su1 background = ga1.h(ro3.v(my2.o(modifier, 480.0f, 700.0f), mp2.b(16.0f)), sc1.e(4279506716L), sc1.q);
            long contentColor = tv.d;
            su1 bordered = ga1.q(yh.q(background, 1.0f, tv.c(0.12f, contentColor), mp2.b(16.0f)));
            Object stateListener = composer.Q();
            if (stateListener == empty) {
                stateListener = new StateUpdateLambda(1, mutableState);
                composer.m0(stateListener);
            }
            // The listener is built once, with selector 1 and mutableState, and om.T attaches it
            // to the bordered card before h60.O adds 28.0f of padding.
            su1 padded = h60.O(om.T(bordered, (mu0) stateListener), 28.0f);
            lw columnPolicy = jw.a(h60.d, to.w, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            h82 localMap = composer.m();
            su1 materialized = ga1.D(composer, padded);
            ComposeUiNode.Companion.getClass();
            wz factory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, columnPolicy);
            pa1.O(composer, ty.e, localMap);
            pa1.B(composer, Integer.valueOf(compositeKey), ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, materialized);
            pt0 weight = pt0.m;
            v23 typography = wf3.a;
            ca3.b(title, null, contentColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, composer.k(typography).g, composer, 1573254, 0, 131002);
            // A null, empty or whitespace-only subtitle is skipped together with its 4.0f spacer.
            // Either way a b0 block is opened, under a different constant, and the q(false) below
            // closes it.
            if (subtitle == null || StringsKt.isBlank(subtitle)) {
                composer.b0(-1415424258);
            } else {
                composer.b0(-1408516621);
                e91.d(composer, my2.g(modifier, 4.0f));
                // (flags >> 3) & 14 moves subtitle's 16/32 field down to 2/4 for the text call.
                // The same pattern is used with >> 6 for message and >> 12 for onDismissRequest:
                // 128 >> 6 = 2 and 8192 >> 12 = 2.
                ca3.b(subtitle, null, tv.c(0.6f, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, composer.k(typography).k, composer, ((flags >> 3) & 14) | 384, 0, 131066);
            }
            composer.q(false);
            e91.d(composer, my2.g(modifier, 14.0f));
            ca3.b(message, null, tv.c(0.85f, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, composer.k(typography).k, composer, ((flags >> 6) & 14) | 384, 0, 131066);
            e91.d(composer, my2.g(modifier, 22.0f));
            su1 fullWidth = my2.e(modifier, 1.0f);
            sp2 rowPolicy = rp2.a(h60.c, to.t, composer, 6);
            int rowKey = Long.hashCode(composer.T);
            h82 rowLocalMap = composer.m();
            su1 rowModifier = ga1.D(composer, fullWidth);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, rowPolicy);
            pa1.O(composer, ty.e, rowLocalMap);
            qf2.q(rowKey, composer, ty.g, composer, ty.h);
            pa1.O(composer, ty.d, rowModifier);
            // The secondary button is shown only when both its label and action are given
            if (actionLabel == null || onAction == null) {
                composer.b0(-1377913318);
            } else {
                composer.b0(-1370351705);
                sc1.i(onAction, null, false, null, null, null, null, nv.X(2142558293, new ButtonLabelContent(actionLabel, 0), composer), composer, 805306374, 510);
                // Only the action button gets this trailing 8.0f spacer, so a dismiss button shown
                // alone has no gap before it.
                e91.d(composer, h60.S(modifier, 0.0f, 0.0f, 8.0f, 0.0f, 11));
            }
            composer.q(false);
            su1 dismissModifier = nv.x(modifier, connection);
            p52 buttonDefaults = yo.a;
            // Uses dismissLabel, colours from yo.a with AppAccent.a and tv.b, and the modifier
            // that carries connection.
            sc1.a(onDismissRequest, dismissModifier, false, null, yo.a(AppAccent.a, tv.b, 0L, 0L, composer, 12), null, null, null, nv.X(222177528, new ButtonLabelContent(dismissLabel, 1), composer), composer, ((flags >> 12) & 14) | 805306368, 492);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // The lambda captures all seven arguments, so the dialog can be rebuilt with the same
            // inputs and n91.M(i | 1).
            recomposeScope.d = new av0() {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    AppUpdateComposables.updateDialog(title, subtitle, message, dismissLabel, onDismissRequest, actionLabel, onAction, (dz) composerArg, n91.M(i | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Zero or negative sizes return an em dash. Otherwise bytes are divided by 1048576 (2^20) and
     * printed with one decimal, so 1572864 gives "1.5 MB". String.format uses the default locale,
     * so the decimal separator may be a comma.
     */
    public static final String formatSize(long bytes) {
        if (bytes <= 0) {
            return "—";
        }
        return String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(((double) bytes) / 1048576.0d)}, 1));
    }
}
