/*
 * Builds the playback screen's Compose UI and the audio-language helpers it uses.
 * PlaybackTrackPanel gets a PlayerViewModel2, or takes the one passed in, and starts a load effect
 * keyed on itemId and hasCollections. From the observed uiState it shows LoadingIndicator,
 * PlayerError or PlayerContent, and it adds DeviceLimitDialog while deviceLimitError holds a
 * value. PlayerContent keeps one PlayerController and registers effects that link it to the view
 * model's audio, subtitle, quality and marker state, then places the video view, the PlayerScreen
 * controls and an animated post-play card in one box. The three composables pack each parameter's
 * change state into bit fields of changed and dirty, and build each remembered object again only
 * when its invalid flag is set or composer.Q returns xy.a. On a normal exit they store a restart
 * object with the same arguments in scope.d. normalizeLanguage and resolveAudioTrackId match list
 * entries to the controller's track list by language.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.common.C;

import com.galvevan.tv.data.DeviceLimitError;
import com.galvevan.tv.data.IntroCreditsMarkers;
import com.galvevan.tv.data.QualitySelection;
import com.galvevan.tv.data.ResolvedAudioTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds only static members; being abstract, it is not instantiated directly.
 */
public abstract class TrackSelectionUi {

    // Full-screen error message with a single button that calls onBack.
    public static final void PlayerError(String message, ku0 onBack, dz composer, int changed) {
        composer.d0(-209925383);
        int dirty;
        // The mask 6 field of changed describes message; when the caller left it zero it is worked
        // out here, 4 when composer.g(message) returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(message) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The onBack field uses mask 0x30 and gets 32 or 16 in the same way, from composer.i.
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onBack) ? 32 : 16;
        }
        // composer.T gets dirty's lowest bit and whether dirty & 0x13 differs from 18. It equals
        // 18 only when bits 1 and 4 are set and bit 0 is clear, for example when message's field
        // is 2 and onBack's is 16. In every other case the body runs; otherwise composer.W is
        // called instead.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            su1 background = ga1.h(my2.c, tv.b, sc1.q);
            el horizontalAlignment = to.x;
            lw columnPolicy = jw.a(h60.e, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 localMap = composer.m();
            su1 materialized = ga1.D(composer, background);
            wz nodeFactory = ty.b;
            composer.f0();
            // composer.S picks between building a node from nodeFactory and calling composer.p0.
            // The pa1 calls that follow then apply the policy, localMap, hash and materialized
            // modifier, and the same sequence recurs for each box in this class.
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, columnPolicy);
            pa1.O(composer, ty.e, localMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, materialized);
            ua3 textStyle = composer.k(wf3.a).h;
            // dirty & 0xe passes message's own change bits on as ca3.b's first field, and 0x180 is
            // ORed in as a fixed flag.
            ca3.b(message, null, tv.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 0xe | 0x180, 0, 131066);
            e91.d(composer, my2.g(pu1.a, 16.0F));
            // dirty >> 3 & 0xe moves onBack's field (mask 0x30) down into the first field, so 32
            // becomes 4 and 16 becomes 2 for sc1.a's onBack argument.
            sc1.a(onBack, null, false, null, null, null, null, null, yh.c, composer, dirty >> 3 & 0xe | 0x30000000, 510);
            composer.q(true);
        } else {
            composer.W();
        }
        // A PlayerErrorRestart is stored only when composer.u returns a scope. It is built from
        // the original changed, not dirty, along with the same message and onBack.
        bk2 scope = composer.u();
        if (scope != null) {
            scope.d = new PlayerErrorRestart(message, onBack, changed, 2);
        }
    }

    /**
     * The panel for one item. Bit 8 of defaults marks onCloseAllPanels as not supplied, and
     * onDismiss then takes its place. playbackState is used only when changed bit 1 is set and
     * composer.C() is false, or when the body is skipped; in other cases a PlayerViewModel2 is
     * fetched from the store owner.
     */
    public static final void PlaybackTrackPanel(long itemId, ku0 onDismiss, boolean hasCollections, ku0 onCloseAllPanels, PlayerViewModel2 playbackState, dz composer, int changed, int defaults) {
        composer.d0(-657710735);
        // itemId's field (mask 6) is always computed here, 4 if composer.f(itemId) is true and 2
        // if not, and it ignores any bits changed already holds there. onDismiss gets no field of
        // its own, so bits 4 to 6 come only from changed.
        int dirty = (composer.f(itemId) ? 4 : 2) | changed;
        // hasCollections uses the mask 0x180 field: 256 if composer.h reports it, 128 otherwise.
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(hasCollections) ? 256 : 128;
        }
        ku0 closeAll = onCloseAllPanels;
        // When defaults bit 8 is set, the field is 1024 even if composer.i would report a change,
        // because the argument is replaced further down.
        if ((changed & 0xc00) == 0) {
            if ((defaults & 8) == 0 && composer.i(onCloseAllPanels)) {
                dirty |= 2048;
            } else {
                dirty |= 1024;
            }
        }
        // Bit 0x2000 sits in playbackState's field (mask 0xe000) and is set whatever the caller
        // passed.
        dirty |= 0x2000;
        PlayerViewModel2 viewModel;
        // 9362 is 0x2492, so the body is skipped only when bit 0 is clear and bits 1, 4, 7, 10 and
        // 13 are all set. Bit 13 is always set above, and bit 4 can only come from changed.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.Y();
            int flags;
            // This path keeps the passed playbackState. flags drops the 0xe000 field, and it also
            // drops the 0x1c00 field when onCloseAllPanels was defaulted.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
                flags = ((defaults & 8) != 0 ? dirty & ~0x1c00 : dirty) & ~0xe000;
                viewModel = playbackState;
            } else {
                // In the defaulted case closeAll becomes onDismiss and its change field is
                // cleared, so PlayerContent works out that field itself.
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                    closeAll = onDismiss;
                }
                composer.c0(1729797275);
                yk3 storeOwner = nn1.a(composer);
                // With no store owner, yp.n gets the message and the method returns before
                // composer.r, so no restart is stored in scope.d.
                if (storeOwner == null) {
                    yp.n("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Extras come from c() when the owner is an oy0, reached through a cast to tx; any
                // other owner uses w30.b.
                x30 extras = storeOwner instanceof oy0 ? ((tx) (oy0) storeOwner).c() : w30.b;
                tk3 created = pa1.S(tl2.a(PlayerViewModel2.class), storeOwner, null, extras, composer);
                composer.q(false);
                viewModel = (PlayerViewModel2) created;
                flags = dirty & ~0xe000;
            }
            composer.r();
            Long itemKey = itemId;
            Boolean collectionsKey = hasCollections;
            // The non-short-circuit | means composer.i(viewModel) is called on every pass. The
            // effect is built again when itemId's field is 4, when hasCollections's field is 256,
            // or when composer.i(viewModel) is true.
            boolean loadInvalid = (flags & 0xe) == 4 | composer.i(viewModel) | (flags & 0x380) == 256;
            Object loadEffect = composer.Q();
            o7 empty = xy.a;
            if (loadInvalid || loadEffect == empty) {
                PlaybackStartEffect load = new PlaybackStartEffect(itemId, null, viewModel, hasCollections);
                composer.m0(load);
                loadEffect = load;
            }
            // The same itemId and hasCollections values that feed the invalid check are passed,
            // boxed, to v22.k with the effect.
            v22.k(itemKey, collectionsKey, (av0) loadEffect, composer);
            l23 uiState = y71.o(viewModel.uiState, composer);
            l23 deviceLimitError = y71.o(viewModel.deviceLimitError, composer);
            xj.a(false, onDismiss, composer, 48, 1);
            ap0 fillMaxSize = my2.c;
            jq1 boxPolicy = um.d(to.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 localMap = composer.m();
            su1 materialized = ga1.D(composer, fillMaxSize);
            wz nodeFactory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, boxPolicy);
            pa1.O(composer, ty.e, localMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, materialized);
            // uiState decides the content. A state equal to PlayerUiStateLoading.INSTANCE shows
            // LoadingIndicator, PlayerUiStateError shows PlayerError, and PlayerUiStateReady shows
            // PlayerContent.
            PlayerUiState state = (PlayerUiState) uiState.getValue();
            if (Intrinsics.areEqual(state, PlayerUiStateLoading.INSTANCE)) {
                composer.b0(782967098);
                LoadingIndicatorKt.LoadingIndicator(0, composer);
                composer.q(false);
            } else if (state instanceof PlayerUiStateError) {
                composer.b0(782968841);
                // Passing 48 (0x30) to PlayerError makes its onBack field count as already given,
                // so composer.i(onDismiss) is skipped there and only message's field is worked
                // out.
                PlayerError(((PlayerUiStateError) state).message, onDismiss, composer, 48);
                composer.q(false);
            } else {
                // Any other state type calls yp.d() after closing its group, then returns without
                // storing a restart.
                if (!(state instanceof PlayerUiStateReady)) {
                    composer.b0(782965407);
                    composer.q(false);
                    yp.d();
                    return;
                }
                composer.b0(782971070);
                // 0x1c0 holds 0x40, which makes PlayerContent test viewModel with composer.i
                // rather than composer.g. It also holds 0x180, which marks onDismiss's field as
                // given. flags & 0x1c00 passes onCloseAllPanels's field through unchanged, and the
                // mask 6 state field is left zero so PlayerContent computes it.
                PlayerContent((PlayerUiStateReady) state, viewModel, onDismiss, closeAll, composer, 0x1c0 | flags & 0x1c00);
                composer.q(false);
            }
            // The dialog is added only while deviceLimitError is non-null. Both branches open a b0
            // group with adjacent keys, and the q(false) after the branches closes whichever one
            // was opened.
            DeviceLimitError error = (DeviceLimitError) deviceLimitError.getValue();
            if (error == null) {
                composer.b0(-1497610395);
            } else {
                composer.b0(-1497610394);
                boolean confirmInvalid = composer.i(viewModel);
                Object confirmSlot = composer.Q();
                if (confirmInvalid || confirmSlot == empty) {
                    // PlayerActionHandler with 0 serves as the device-selected callback here; the
                    // same class with 1 becomes onSeekTo in PlayerContent. Both are built again
                    // whenever composer.i(viewModel) is true.
                    confirmSlot = new PlayerActionHandler(viewModel, 0);
                    composer.m0(confirmSlot);
                }
                mu0 onDeviceSelected = (mu0) confirmSlot;
                boolean cancelInvalid = composer.i(viewModel);
                Object cancelSlot = composer.Q();
                if (cancelInvalid || cancelSlot == empty) {
                    // The cancel callback takes the viewModel, the value 15 and onDismiss.
                    cancelSlot = new DeviceLimitCancel(viewModel, 15, onDismiss);
                    composer.m0(cancelSlot);
                }
                DeviceLimitDialogKt.DeviceLimitDialog(error, onDeviceSelected, (ku0) cancelSlot, null, composer, DeviceLimitError.$stable);
            }
            composer.q(false);
            // q(true) follows the box started with composer.f0 above.
            composer.q(true);
        } else {
            composer.W();
            // When the body is skipped, the restart must still carry a view model, so the passed
            // playbackState is used.
            viewModel = playbackState;
        }
        bk2 scope = composer.u();
        if (scope != null) {
            // The restart gets closeAll, which may hold onDismiss, and the view model actually
            // used, together with the original changed and defaults.
            scope.d = new PlaybackTrackPanelRestart(itemId, onDismiss, hasCollections, closeAll, viewModel, changed, defaults);
        }
    }

    /**
     * Runs once uiState is ready. playbackKey and itemId are read before composer.d0. The
     * controller, position state, playing and loading flags, lastKey holder and playerViewAttached
     * are built once for the life of this call site. The next-up flags, data and image start over
     * whenever composer.f(itemId) reports a new item.
     */
    public static final void PlayerContent(PlayerUiStateReady state, PlayerViewModel2 viewModel, ku0 onDismiss, ku0 onCloseAllPanels, dz composer, int changed) {
        int playbackKey = state.playbackKey;
        long itemId = state.itemId;
        composer.d0(622564507);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed decides whether viewModel is tested with composer.i or
            // composer.g. PlaybackTrackPanel always sets it.
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onCloseAllPanels) ? 2048 : 1024;
        }
        // 1170 is 0x492, so the body is skipped only when bit 0 is clear and bits 1, 4, 7 and 10
        // are all set.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.Y();
            if ((changed & 1) != 0 && !composer.C()) {
                composer.W();
            }
            composer.r();
            Context context = composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            Object controllerSlot = composer.Q();
            o7 empty = xy.a;
            // The controller is guarded only by the empty check, so a later change of context does
            // not replace it.
            if (controllerSlot == empty) {
                controllerSlot = new PlayerController(context);
                composer.m0(controllerSlot);
            }
            PlayerController controller = (PlayerController) controllerSlot;
            wx1 selectedAudio = y71.o(viewModel.audioIndex, composer);
            l23 selectedSubtitle = y71.o(viewModel.selectedSubtitleIndex, composer);
            // playerStatus and positionMs come from the controller's stateView and durationView.
            // The other observed values come from the view model.
            wx1 playerStatus = y71.o(controller.stateView, composer);
            l23 positionMs = y71.o(controller.durationView, composer);
            l23 markers = y71.o(viewModel.introCreditsMarkers, composer);
            wx1 controlsState = y71.o(viewModel.controlsState, composer);
            Object attachedSlot = composer.Q();
            // playerViewAttached starts false. It is handed to PrepareOrPreviewEffect and to
            // SelectionOrViewFactory, and its current value goes to v22.k next to prepareKey.
            if (attachedSlot == empty) {
                attachedSlot = y71.H(Boolean.FALSE);
                composer.m0(attachedSlot);
            }
            l23 playerViewAttached = (wx1) attachedSlot;
            Object lastKeySlot = composer.Q();
            if (lastKeySlot == empty) {
                // A one-element int array starting at -1, shared by reference with the prepare
                // object PrepareOrPreviewEffect, which receives it along with state.
                int[] holder = {-1};
                composer.m0(holder);
                lastKeySlot = holder;
            }
            int[] lastKey = (int[]) lastKeySlot;
            Integer prepareKey = playbackKey;
            Boolean attached = (Boolean) playerViewAttached.getValue();
            int stateBits = dirty & 0xe;
            // The viewModel test uses ||, so composer.i(viewModel) is called only when its field
            // is not 32 and 0x40 is set. composer.i(lastKey) and composer.i(controller) are always
            // called.
            boolean prepareInvalid = stateBits == 4 | composer.i(lastKey);
            int viewModelBits = dirty & 0x70;
            prepareInvalid = prepareInvalid | (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.i(controller);
            Object prepareEffect = composer.Q();
            if (prepareInvalid || prepareEffect == empty) {
                prepareEffect = new PrepareOrPreviewEffect(state, lastKey, viewModel, controller, playerViewAttached, null, 5);
                composer.m0(prepareEffect);
            }
            // The prepare effect is passed with playbackKey and the attached flag.
            v22.k(prepareKey, attached, (av0) prepareEffect, composer);
            Integer subtitleKey = ((Number) selectedSubtitle.getValue()).intValue();
            PlayerStatus statusForSubtitles = (PlayerStatus) playerStatus.getValue();
            // The subtitle effect reads playerStatus and selectedSubtitle through the state
            // objects themselves. The subtitle index and current status go to v22.k next to it.
            boolean subtitleInvalid = composer.g(playerStatus) | composer.g(selectedSubtitle) | composer.i(controller);
            Object subtitleEffect = composer.Q();
            if (subtitleInvalid || subtitleEffect == empty) {
                subtitleEffect = new SubtitleSelectEffect(controller, playerStatus, selectedSubtitle, null, 3);
                composer.m0(subtitleEffect);
            }
            v22.k(subtitleKey, statusForSubtitles, (av0) subtitleEffect, composer);
            androidx.lifecycle.LifecycleOwner lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // Precedence makes this ((dirty & 0x1c00) ^ 0xc00) > 2048. A field of 1024 gives 2048,
            // so composer.g is not called, and the second test fails as well. A field of 2048
            // fails the first test but passes (dirty & 0xc00) == 2048. Only 0, 0x1000 or 0x1400
            // make composer.g(onCloseAllPanels) decide.
            boolean lifecycleInvalid = composer.i(controller) | ((dirty & 0x1c00 ^ 0xc00) > 2048 && composer.g(onCloseAllPanels) || (dirty & 0xc00) == 2048) | composer.i(lifecycleOwner);
            Object lifecycleEffect = composer.Q();
            if (lifecycleInvalid || lifecycleEffect == empty) {
                lifecycleEffect = new LifecycleObserverEffect(lifecycleOwner, onCloseAllPanels, controller, 7);
                composer.m0(lifecycleEffect);
            }
            v22.d(lifecycleOwner, (mu0) lifecycleEffect, composer);
            Object unitEffectSlot = composer.Q();
            if (unitEffectSlot == empty) {
                // zi1(12) is built only on the first pass.
                unitEffectSlot = new zi1(12);
                composer.m0(unitEffectSlot);
            }
            mu0 unitEffect = (mu0) unitEffectSlot;
            Object unit = Unit.INSTANCE;
            // Keyed only on the constant Unit.INSTANCE.
            v22.d(unit, unitEffect, composer);
            boolean controllerEffectInvalid = (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.i(controller);
            Object controllerEffect = composer.Q();
            if (controllerEffectInvalid || controllerEffect == empty) {
                // PlayerEventHandler with 0 is registered against controller; the same class with
                // 1 becomes onAudioSelected further down.
                controllerEffect = new PlayerEventHandler(viewModel, controller, 0);
                composer.m0(controllerEffect);
            }
            v22.d(controller, (mu0) controllerEffect, composer);
            boolean disposeInvalid = composer.i(controller) | (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | stateBits == 4;
            Object disposeEffect = composer.Q();
            if (disposeInvalid || disposeEffect == empty) {
                // The cast needs the ready state to also be an ItemIdHolder, or a
                // ClassCastException is thrown. The same class appears again as
                // onSubtitleSelected, with its arguments in a different order.
                disposeEffect = new AudioTrackPickHandler(controller, (ItemIdHolder) state, viewModel);
                composer.m0(disposeEffect);
            }
            v22.d(unit, (mu0) disposeEffect, composer);
            Object positionSlot = composer.Q();
            if (positionSlot == empty) {
                // Position, playing and loading are built once; playing and loading start true.
                positionSlot = new PositionState(0L);
                composer.m0(positionSlot);
            }
            PositionState positionState = (PositionState) positionSlot;
            Object playingSlot = composer.Q();
            if (playingSlot == empty) {
                playingSlot = y71.H(Boolean.TRUE);
                composer.m0(playingSlot);
            }
            wx1 playingState = (wx1) playingSlot;
            Object loadingSlot = composer.Q();
            if (loadingSlot == empty) {
                loadingSlot = y71.H(Boolean.TRUE);
                composer.m0(loadingSlot);
            }
            wx1 loadingState = (wx1) loadingSlot;
            boolean pollInvalid = composer.i(controller) | (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.g(playerStatus);
            Object pollEffect = composer.Q();
            if (pollInvalid || pollEffect == empty) {
                // The poll effect writes into positionState, playingState and loadingState, which
                // the controls read further down. It is passed to v22.j with controller.
                pollEffect = new PlayerPollEffect(controller, viewModel, positionState, playingState, playerStatus, loadingState, null);
                composer.m0(pollEffect);
            }
            v22.j(composer, (av0) pollEffect, controller);
            double duration = state.durationSeconds;
            // Written as !(duration > 0.0) so that NaN, zero and negative values all take the
            // fallback.
            if (!(duration > 0.0)) {
                // Fall back to the player's duration; C.TIME_UNSET and negative values count as unknown
                long playerDuration = controller.player.p();
                if (playerDuration == C.TIME_UNSET || playerDuration < 0L) {
                    playerDuration = 0L;
                }
                Long knownDuration = playerDuration;
                // The duration becomes seconds; for example, 90500 ms gives 90.5, and a cleared
                // value gives 0.0.
                if (playerDuration <= 0L) {
                    knownDuration = null;
                }
                duration = (knownDuration != null ? knownDuration.longValue() : 0L) / 1000.0;
            }
            boolean isEpisode;
            // A ready state counts as an episode when either the show title or the episode title
            // is non-null.
            if (state.showTitle == null && state.episodeTitle == null) {
                isEpisode = false;
            } else {
                isEpisode = true;
            }
            // The credits slot is rebuilt when the markers, duration or isEpisode change. Only the
            // movie credits start is read when it is rebuilt.
            boolean creditsInvalid = composer.g((IntroCreditsMarkers) markers.getValue()) | composer.c(duration) | composer.h(isEpisode);
            Object creditsSlot = composer.Q();
            if (creditsInvalid || creditsSlot == empty) {
                IntroCreditsMarkers currentMarkers = (IntroCreditsMarkers) markers.getValue();
                Double movieCreditsStart;
                if (currentMarkers != null) {
                    movieCreditsStart = currentMarkers.getMovieCreditsStart();
                } else {
                    movieCreditsStart = null;
                }
                creditsSlot = null;
                if (movieCreditsStart != null) {
                    double creditsValue = movieCreditsStart;
                    // Only a positive start is kept: 0.0 or -3.0 become null and 1200.0 stays. NaN
                    // fails both comparisons, so sign is 1 and NaN is kept.
                    int sign = creditsValue < 0.0 ? -1 : creditsValue == 0.0 ? 0 : 1;
                    if (sign > 0) {
                        creditsSlot = movieCreditsStart;
                    }
                }
                composer.m0(creditsSlot);
            }
            Double creditsStartSeconds = (Double) creditsSlot;
            // Visible, dismissed and triggered each start as false and are created again when
            // composer.f(itemId) is true.
            boolean visibleInvalid = composer.f(itemId);
            Object visibleSlot = composer.Q();
            if (visibleInvalid || visibleSlot == empty) {
                visibleSlot = y71.H(Boolean.FALSE);
                composer.m0(visibleSlot);
            }
            wx1 nextUpVisible = (wx1) visibleSlot;
            boolean dismissedInvalid = composer.f(itemId);
            Object dismissedSlot = composer.Q();
            if (dismissedInvalid || dismissedSlot == empty) {
                dismissedSlot = y71.H(Boolean.FALSE);
                composer.m0(dismissedSlot);
            }
            wx1 nextUpDismissed = (wx1) dismissedSlot;
            boolean triggeredInvalid = composer.f(itemId);
            Object triggeredSlot = composer.Q();
            if (triggeredInvalid || triggeredSlot == empty) {
                triggeredSlot = y71.H(Boolean.FALSE);
                composer.m0(triggeredSlot);
            }
            wx1 nextUpTriggered = (wx1) triggeredSlot;
            Long positionKey = positionState.f();
            Boolean dismissed = (Boolean) nextUpDismissed.getValue();
            boolean nextUpInvalid = composer.g(nextUpDismissed) | composer.g(creditsStartSeconds) | composer.g(nextUpVisible) | composer.g(nextUpTriggered);
            Object nextUpEffect = composer.Q();
            if (nextUpInvalid || nextUpEffect == empty) {
                nextUpEffect = new PlayerCoroutine2(creditsStartSeconds, nextUpDismissed, positionState, nextUpVisible, nextUpTriggered, null, 2);
                composer.m0(nextUpEffect);
            }
            // The next-up effect gets the current position, the credits start and the dismissed
            // flag through v22.l. It can change nextUpVisible and nextUpTriggered, which drive the
            // layout below.
            v22.l(positionKey, creditsStartSeconds, dismissed, (av0) nextUpEffect, composer);
            PlayerStatus statusForNextUp = (PlayerStatus) playerStatus.getValue();
            boolean resetInvalid = composer.h(isEpisode) | composer.g(nextUpDismissed) | composer.g(nextUpVisible) | composer.g(nextUpTriggered) | composer.g(playerStatus);
            Object resetEffect = composer.Q();
            if (resetInvalid || resetEffect == empty) {
                // This effect receives all three next-up flags, isEpisode and playerStatus, and
                // the current status goes to v22.j with it.
                resetEffect = new PostPlayShowEffect(isEpisode, nextUpDismissed, nextUpVisible, nextUpTriggered, playerStatus, null);
                composer.m0(resetEffect);
            }
            v22.j(composer, (av0) resetEffect, statusForNextUp);
            boolean dataInvalid = composer.f(itemId);
            Object dataSlot = composer.Q();
            // The next-up data and image start as null for each item, and ReloadEffect can fill
            // them in.
            if (dataInvalid || dataSlot == empty) {
                dataSlot = y71.H(null);
                composer.m0(dataSlot);
            }
            wx1 nextUpData = (wx1) dataSlot;
            boolean imageInvalid = composer.f(itemId);
            Object imageSlot = composer.Q();
            if (imageInvalid || imageSlot == empty) {
                imageSlot = y71.H(null);
                composer.m0(imageSlot);
            }
            wx1 nextUpImage = (wx1) imageSlot;
            Boolean visibleKey = isStateTrue(nextUpVisible);
            Long itemKey = itemId;
            boolean fetchInvalid = composer.g(nextUpVisible) | composer.i(controller) | composer.i(context) | composer.g(nextUpData) | stateBits == 4 | composer.g(nextUpImage);
            Object fetchEffect = composer.Q();
            if (fetchInvalid || fetchEffect == empty) {
                ReloadEffect fetch = new ReloadEffect(context, nextUpVisible, controller, state, nextUpData, nextUpImage, null);
                composer.m0(fetch);
                fetchEffect = fetch;
            }
            // The fetch effect is passed with the visibility flag and itemId.
            v22.k(visibleKey, itemKey, (av0) fetchEffect, composer);
            boolean showingNextUp = (Boolean) nextUpVisible.getValue();
            boolean backInvalid = composer.g(nextUpVisible) | composer.g(nextUpDismissed) | composer.i(controller);
            Object onBack = composer.Q();
            if (backInvalid || onBack == empty) {
                onBack = new BackPressHandler(nextUpVisible, nextUpDismissed, controller);
                composer.m0(onBack);
            }
            // The first argument is the next-up visibility, where PlaybackTrackPanel passes false
            // at this spot.
            xj.a(showingNextUp, (ku0) onBack, composer, 0, 0);
            Integer audioKey = playbackKey;
            Integer audioIndexKey = ((Number) selectedAudio.getValue()).intValue();
            PlayerStatus statusForAudio = (PlayerStatus) playerStatus.getValue();
            boolean audioInvalid = composer.g(playerStatus) | stateBits == 4 | composer.i(controller) | (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.g(selectedAudio);
            Object audioEffect = composer.Q();
            if (audioInvalid || audioEffect == empty) {
                // The same PlayerCoroutine2 class as the next-up effect, built with 1 and the
                // audio inputs. It is passed with playbackKey, the selected audio index and the
                // status.
                audioEffect = new PlayerCoroutine2(state, controller, viewModel, playerStatus, selectedAudio, null, 1);
                composer.m0(audioEffect);
            }
            v22.l(audioKey, audioIndexKey, statusForAudio, (av0) audioEffect, composer);
            su1 playerModifier = my2.c;
            su1 background = ga1.h(playerModifier, tv.b, sc1.q);
            jq1 boxPolicy = um.d(to.k, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            h82 localMap = composer.m();
            su1 materialized = ga1.D(composer, background);
            wz nodeFactory = ty.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            pa1.O(composer, ty.f, boxPolicy);
            pa1.O(composer, ty.e, localMap);
            pa1.B(composer, compositeKeyHash, ty.g);
            pa1.K(composer, ty.h);
            pa1.O(composer, ty.d, materialized);
            if ((Boolean) nextUpVisible.getValue()) {
                // While the next-up overlay shows, the video shrinks to a bordered 16:9 corner window
                lo3 layerElement = new lo3(3.0F);
                // Only while next-up shows does playerModifier carry the layer, padding, size,
                // clip and border chain; otherwise it stays my2.c, the plain modifier used for the
                // box.
                gl alignment = to.s;
                playerModifier = yh.q(ro3.v(nv.f(my2.n(h60.S(gn.a.a(layerElement, alignment), 0.0F, 0.0F, 48.0F, 48.0F, 3), 340.0F), 1.7777778F),
                        mp2.b(10.0F)), 3.0F, tv.c(0.85F, tv.d), mp2.b(10.0F));
            }
            boolean factoryInvalid = composer.i(controller);
            Object factorySlot = composer.Q();
            if (factoryInvalid || factorySlot == empty) {
                // The view factory gets the value 18 and playerViewAttached. It is built again
                // only when composer.i(controller) is true.
                factorySlot = new SelectionOrViewFactory(controller, 18, playerViewAttached);
                composer.m0(factorySlot);
            }
            mu0 viewFactory = (mu0) factorySlot;
            boolean updateInvalid = composer.g(nextUpVisible);
            Object updateSlot = composer.Q();
            if (updateInvalid || updateSlot == empty) {
                updateSlot = new VideoViewUpdate(2, nextUpVisible);
                composer.m0(updateSlot);
            }
            // The update lambda holds nextUpVisible and is built again when composer.g reports a
            // change to it.
            v22.b(viewFactory, playerModifier, (mu0) updateSlot, composer, 0, 0);
            l23 selectedQuality = y71.o(viewModel.selectedQuality, composer);
            // Options are read from viewModel.sourceHeight only when composer.e(playbackKey) is
            // true, not on every recomposition.
            boolean optionsInvalid = composer.e(playbackKey);
            Object optionsSlot = composer.Q();
            if (optionsInvalid || optionsSlot == empty) {
                // The options list is also what qualitySlot and qualityIndex use below, so it
                // stays the same list object until playbackKey changes.
                optionsSlot = QualitySelection.Companion.optionsFor(viewModel.sourceHeight);
                composer.m0(optionsSlot);
            }
            List qualityOptions = (List) optionsSlot;
            // The controls are composed only while next-up is hidden; the else branch opens an
            // empty group with its own key.
            if (!(Boolean) nextUpVisible.getValue()) {
                composer.b0(-1399772480);
                boolean playing = (Boolean) playingState.getValue();
                boolean loading = (Boolean) loadingState.getValue();
                double resumePosition = state.resumePosition;
                long currentPosition = positionState.f();
                List audioTracks = viewModel.audioTracks;
                int audioIndex = ((Number) selectedAudio.getValue()).intValue();
                List subtitleTracks = viewModel.subtitleTracks;
                int subtitleIndex = ((Number) selectedSubtitle.getValue()).intValue();
                // Labels keep the order of qualityOptions, so qualityIndex points into both lists.
                ArrayList qualityLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(qualityOptions, 10));
                Iterator iterator = qualityOptions.iterator();
                while (iterator.hasNext()) {
                    qualityLabels.add(((QualitySelection) iterator.next()).getLabel());
                }
                int qualityIndex = qualityOptions.indexOf((QualitySelection) selectedQuality.getValue());
                // indexOf uses equals. For options [A, B, C], a selected B gives 1, and a
                // selection not in the list gives -1, which marks the first label.
                if (qualityIndex < 0) {
                    qualityIndex = 0;
                }
                Number nextEpisodeId = state.nextEpisodeId;
                ku0 onPlayNext;
                // With no next episode id, onPlayNext stays null. Otherwise PlayNextAction is
                // built again when the id or the view model changes.
                if (nextEpisodeId == null) {
                    composer.b0(-1397784575);
                    composer.q(false);
                    onPlayNext = null;
                } else {
                    composer.b0(-1397784574);
                    long nextId = nextEpisodeId.longValue();
                    boolean nextInvalid = (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.f(nextId);
                    Object nextSlot = composer.Q();
                    if (nextInvalid || nextSlot == empty) {
                        nextSlot = new PlayNextAction(1, nextId, viewModel);
                        composer.m0(nextSlot);
                    }
                    onPlayNext = (ku0) nextSlot;
                    composer.q(false);
                }
                String showTitle = state.showTitle;
                String episodeTitle = state.episodeTitle;
                IntroCreditsMarkers introMarkers = (IntroCreditsMarkers) markers.getValue();
                Double introStart;
                if (introMarkers != null) {
                    introStart = introMarkers.getIntroStart();
                } else {
                    introStart = null;
                }
                IntroCreditsMarkers introEndMarkers = (IntroCreditsMarkers) markers.getValue();
                Double introEnd;
                if (introEndMarkers != null) {
                    introEnd = introEndMarkers.getIntroEnd();
                } else {
                    introEnd = null;
                }
                IntroCreditsMarkers creditsMarkers;
                Double creditsStart;
                // Intro markers are passed for every item, but credits start and end reach
                // PlayerScreen only when isEpisode is true. Movies use movieCreditsStart only,
                // through creditsStartSeconds.
                if (isEpisode && (creditsMarkers = (IntroCreditsMarkers) markers.getValue()) != null) {
                    creditsStart = creditsMarkers.getCreditsStart();
                } else {
                    creditsStart = null;
                }
                IntroCreditsMarkers creditsEndMarkers;
                Double creditsEnd;
                if (isEpisode && (creditsEndMarkers = (IntroCreditsMarkers) markers.getValue()) != null) {
                    creditsEnd = creditsEndMarkers.getCreditsEnd();
                } else {
                    creditsEnd = null;
                }
                // Milliseconds become seconds: 125000 gives 125.0.
                double positionSeconds = ((Number) positionMs.getValue()).longValue() / 1000.0;
                boolean toggleInvalid = composer.i(controller);
                Object toggleSlot = composer.Q();
                if (toggleInvalid || toggleSlot == empty) {
                    toggleSlot = new PlayPauseRestartAction(14, controller);
                    composer.m0(toggleSlot);
                }
                ku0 onTogglePlayback = (ku0) toggleSlot;
                boolean audioSelectInvalid = (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.i(controller);
                Object audioSelectSlot = composer.Q();
                if (audioSelectInvalid || audioSelectSlot == empty) {
                    audioSelectSlot = new PlayerEventHandler(viewModel, controller, 1);
                    composer.m0(audioSelectSlot);
                }
                mu0 onAudioSelected = (mu0) audioSelectSlot;
                boolean subtitleSelectInvalid = stateBits == 4 | composer.i(controller) | (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel));
                Object subtitleSelectSlot = composer.Q();
                if (subtitleSelectInvalid || subtitleSelectSlot == empty) {
                    subtitleSelectSlot = new AudioTrackPickHandler((ItemIdHolder) state, controller, viewModel);
                    composer.m0(subtitleSelectSlot);
                }
                mu0 onSubtitleSelected = (mu0) subtitleSelectSlot;
                // The same viewModel test as the others, kept as an int: 1 when the field is 32,
                // or when 0x40 is set and composer.i(viewModel) is true.
                int seekInvalid = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
                Object seekSlot = composer.Q();
                if (seekInvalid != 0 || seekSlot == empty) {
                    seekSlot = new PlayerActionHandler(viewModel, 1);
                    composer.m0(seekSlot);
                }
                mu0 onSeekTo = (mu0) seekSlot;
                boolean qualityInvalid = (viewModelBits == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.i(qualityOptions);
                Object qualitySlot = composer.Q();
                if (qualityInvalid || qualitySlot == empty) {
                    qualitySlot = new SelectionOrViewFactory(viewModel, 19, qualityOptions);
                    composer.m0(qualitySlot);
                }
                mu0 onQualitySelected = (mu0) qualitySlot;
                // onRestart takes the view model, while onTogglePlayback above takes the
                // controller. Both are PlayPauseRestartAction, with 15 and 14.
                int restartInvalid = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
                Object restartSlot = composer.Q();
                if (restartInvalid != 0 || restartSlot == empty) {
                    restartSlot = new PlayPauseRestartAction(15, viewModel);
                    composer.m0(restartSlot);
                }
                ku0 onRestart = (ku0) restartSlot;
                boolean controlsInvalid = composer.g(controlsState);
                Object controlsSlot = composer.Q();
                if (controlsInvalid || controlsSlot == empty) {
                    // The controls callback wraps controlsState in a LiveChannelHolder and is
                    // built again when composer.g(controlsState) is true.
                    controlsSlot = new SpriteFrameTransform(new LiveChannelHolder(controlsState), 2);
                    composer.m0(controlsSlot);
                }
                // dirty << 15 & 0x1c00000 moves onDismiss's field (0x380) up to bits 22 to 24 of
                // PlayerScreen's second flag word, so 256 arrives as 0x800000.
                PlayerComposables.PlayerScreen(playing, loading, resumePosition, currentPosition, duration, audioTracks, audioIndex, subtitleTracks, subtitleIndex,
                        onTogglePlayback, onAudioSelected, onSubtitleSelected, onSeekTo, qualityLabels, qualityIndex, onQualitySelected, onPlayNext, onDismiss,
                        onRestart, showTitle, episodeTitle, introStart, introEnd, creditsStart, creditsEnd, positionSeconds,
                        (mu0) controlsSlot, composer, 0, dirty << 15 & 0x1c00000);
            } else {
                composer.b0(-1432385503);
            }
            // This q(false) closes the b0 group from whichever branch ran.
            composer.q(false);
            // Shown and hidden with nextUpVisible, with 400 on the way in and 200 on the way out.
            // The content PostPlayCardContent gets the same next-up flags, data and image.
            yh.c((Boolean) nextUpVisible.getValue(), null, wj0.a(xj.Q(400, 0, null, 6), 2), wj0.b(xj.Q(200, 0, null, 6), 2),
                    null, nv.X(415578361, new PostPlayCardContent(state, controller, viewModel, nextUpVisible, nextUpDismissed, onDismiss, nextUpData, nextUpImage), composer),
                    composer, 200064, 18);
            // q(true) follows the box started with composer.f0 above.
            composer.q(true);
        } else {
            composer.W();
        }
        bk2 scope = composer.u();
        if (scope != null) {
            // The restart keeps the original changed, the value 5 and the same four arguments.
            scope.d = new PlayerContentRestart(changed, 5, state, viewModel, onDismiss, onCloseAllPanels);
        }
    }

    /**
     * Unboxes the flag's value, so a null value would throw a NullPointerException.
     */
    public static final boolean isStateTrue(wx1 flag) {
        return (Boolean) flag.getValue();
    }

    // Maps two- and three-letter language tags (region suffix dropped) to the three-letter codes the player uses.
    public static final String normalizeLanguage(String language) {
        // Null input returns null.
        if (language != null) {
            // Lower-casing with Locale.ROOT keeps the result the same whatever the device locale,
            // for example with dotted and dotless i.
            String trimmed = StringsKt.trim(language.toLowerCase(Locale.ROOT)).toString();
            String primary = i33.g0(trimmed.replace('_', '-'), '-');
            // An empty primary or "und" gives null, which resolveAudioTrackId treats as no
            // language.
            if (primary.length() != 0 && !primary.equals("und")) {
                // Two- and three-letter forms converge: "la", "lat", "es" and "esp" all give
                // "spa", "fr" and "fra" give "fre", and "ja" and "jap" give "jpn". A primary not
                // listed, such as "de", comes back unchanged, so results are not limited to three
                // letters.
                switch (primary) {
                    case "en":
                        return "eng";
                    case "es":
                        return "spa";
                    case "fr":
                        return "fre";
                    case "it":
                        return "ita";
                    case "ja":
                        return "jpn";
                    case "la":
                        return "spa";
                    case "pt":
                        return "por";
                    case "eng":
                        return "eng";
                    case "esp":
                        return "spa";
                    case "fra":
                        return "fre";
                    case "fre":
                        return "fre";
                    case "ita":
                        return "ita";
                    case "jap":
                        return "jpn";
                    case "jpn":
                        return "jpn";
                    case "lat":
                        return "spa";
                    case "por":
                        return "por";
                    case "spa":
                        return "spa";
                    default:
                        return primary;
                }
            }
        }
        return null;
    }

    // Finds the player's track for the given list index: the n-th player track of the same language,
    // where n counts the earlier list entries with that language; otherwise the track at the same index.
    public static final Integer resolveAudioTrackId(PlayerController controller, List tracks, int index) {
        // Both lists are read by position. The resolved list gives the language, and the
        // controller's list gives the id.
        ArrayList playerTracks = controller.getTrackList();
        // getOrNull returns null for any index outside the list, negative ones included, so the
        // language is then null too.
        ResolvedAudioTrack track = (ResolvedAudioTrack) CollectionsKt.getOrNull(tracks, index);
        String language = normalizeLanguage(track != null ? track.getLanguage() : null);
        // Without a usable language the player track at the same index is used, and null is
        // returned if there is none.
        if (language == null) {
            TrackInfo fallback = (TrackInfo) CollectionsKt.getOrNull(playerTracks, index);
            if (fallback != null) {
                return fallback.id;
            }
        } else {
            int seen = 0;
            int sameLanguageBefore = 0;
            // Counts earlier list entries whose language normalizes to the same value, so "en" and
            // "eng" count as one language.
            for (int position = 0; position < index; position++) {
                ResolvedAudioTrack earlier = (ResolvedAudioTrack) CollectionsKt.getOrNull(tracks, position);
                if (Intrinsics.areEqual(normalizeLanguage(earlier != null ? earlier.getLanguage() : null), language)) {
                    sameLanguageBefore++;
                }
            }
            int size = playerTracks.size();
            // Walks the player tracks and returns the one whose position among same-language
            // tracks equals that count. For list [eng, spa, eng] and index 2 the count is 1, so
            // player tracks [spa 7, eng 3, eng 9] give 9.
            for (int position = 0; position < size; position++) {
                TrackInfo candidate = (TrackInfo) playerTracks.get(position);
                if (Intrinsics.areEqual(normalizeLanguage(candidate.language), language)) {
                    if (seen == sameLanguageBefore) {
                        return candidate.id;
                    }
                    seen++;
                }
            }
            // When the player has too few tracks in that language, the player track at the same
            // index is used instead.
            TrackInfo fallback = (TrackInfo) CollectionsKt.getOrNull(playerTracks, index);
            if (fallback != null) {
                return fallback.id;
            }
        }
        // Null when neither the language match nor the index fallback finds a player track.
        return null;
    }
}
