/*
 * A two-argument lambda that runs one of nine bodies chosen by switchIndex, reading the three
 * payload fields as that body's captured values; a payload of the wrong type fails with
 * ClassCastException. Cases 0, 1 and 3 emit composable content themselves, guarded by
 * shouldExecute and using remembered callbacks. Cases 2 and 4 to 7 forward their payloads to one
 * composable. The default case treats the first argument as a float scroll total instead of a
 * composer.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.focus.FocusRequester;

import com.galvevan.tv.data.AppUpdater;
import com.galvevan.tv.data.EpisodeDto;
import com.galvevan.tv.data.LiveChannel;
import com.galvevan.tv.data.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Two-argument lambda whose body is picked by switchIndex; the payload fields hold the captured values.
public final class MultiStateLambda implements Function2 {
  public final Object payload1;
  public final Object payload2;
  public final Object payload3;
  public final int switchIndex;

  public MultiStateLambda(Object payload1, Object payload2, Object payload3, int switchIndex) {
    this.payload1 = payload1;
    this.payload2 = payload2;
    this.payload3 = payload3;
    this.switchIndex = switchIndex;
  }

  /**
   * invokeFlags is accepted but not stored; only switchIndex decides which body runs.
   */
  public MultiStateLambda(Object payload1, Object payload2, AnyFunction payload3, int invokeFlags, int switchIndex) {
    this.payload1 = payload1;
    this.payload2 = payload2;
    this.payload3 = payload3;
    this.switchIndex = switchIndex;
  }

  // Always builds the search bar body (case 7); the trailing index is not used.
  public MultiStateLambda(String payload2, SearchHandler payload3, UiModifier payload1, int index) {
    this.switchIndex = 7;
    this.payload2 = payload2;
    this.payload3 = payload3;
    this.payload1 = payload1;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    Unit unit = Unit.INSTANCE;
    Object zeroBlockId = DetailsConstants.defaultPadding;

    switch (switchIndex) {
      // Box with a remembered modifier block around the captured content.
      case 0: {
        ItemHandle childContainer = (ItemHandle) payload2;
        UiModifier childContent = (UiModifier) payload1;
        ComposableContent parentContent = (ComposableContent) payload3;
        ComposerState $composer = (ComposerState) arg0;
        int $changed = (Integer) arg1;
        // Bits 0 and 1 of $changed feed shouldExecute; when it declines, the whole group is
        // skipped.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
          Object nestedChildContent = $composer.rememberedValue();
          // The block is built only when the slot is empty and no inputs are tracked, so a later
          // childContainer in this slot does not rebuild it.
          if (nestedChildContent == zeroBlockId) {
            nestedChildContent = new BoxModifierLambda(0, childContainer);
            $composer.updateRememberedValue(nestedChildContent);
          }
          // The remembered block is attached to childContent, and the result is materialized as
          // the box node's modifier.
          UiModifier nestedChild = UiKit.withCallback(childContent, (Function1) nestedChildContent);
          LayoutPolicy measurePolicy = BoxLayouts.boxPolicy(Alignments.defaultAlignment, true);
          int compositeKeyHash = Long.hashCode($composer.compositeKeyHash);
          LocalsMap currentCompositionLocalMap = $composer.currentLocalMap();
          UiModifier wrapParent = CoreUtils.materializeModifier($composer, nestedChild);
          NodeOperation factory = NodeOps.factory;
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
          NodeUpdater.set($composer, NodeOps.setModifier, wrapParent);
          // The captured content is composed inside the box node with change flags 0, before
          // end(true) closes the node.
          parentContent.invoke($composer, 0);
          $composer.end(true);
        } else {
          $composer.skipToGroupEnd();
        }
        return unit;
      }
      // Update-available dialog.
      case 1: {
        AppUpdater.State.Available updateInfo = (AppUpdater.State.Available) payload1;
        UpdateScope scope = (UpdateScope) payload2;
        Context context = (Context) payload3;
        ComposerState $composer = (ComposerState) arg0;
        int $changed = (Integer) arg1;
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
          // For example, version name 2.1 yields the message Versión 2.1 — followed by the size
          // that AppUpdateComposables.formatSize formats.
          String message = "Versión " + updateInfo.getInfo().getVersionName() + " — " + AppUpdateComposables.formatSize(updateInfo.getInfo().getSizeBytes());
          String notes = updateInfo.getInfo().getReleaseNotes();
          // A blank notes string is replaced by a fixed message recommending the update.
          if (TextChecks.isBlank(notes)) {
            notes = "Mejoras y correcciones. Recomendado actualizar.";
          }
          // The update action is rebuilt when scope, context or updateInfo is a different
          // instance; joining with | makes all three checks run.
          boolean invalid = $composer.changedInstance(scope) | $composer.changedInstance(context) | $composer.changedInstance(updateInfo);
          Object cached = $composer.rememberedValue();
          if (invalid || cached == zeroBlockId) {
            cached = new DispatchTask(scope, context, updateInfo, 0);
            $composer.updateRememberedValue(cached);
          }
          OnSwitchedCallback onUpdate = (OnSwitchedCallback) cached;
          // A mandatory update passes a null dismiss label to the dialog.
          String dismissLabel = updateInfo.getInfo().getMandatory() ? null : "Más tarde";
          // This second rememberedValue reads the next slot, so the two remembered values depend
          // on keeping this order; the dismiss provider is made once and never rebuilt.
          Object cachedDismiss = $composer.rememberedValue();
          if (cachedDismiss == zeroBlockId) {
            cachedDismiss = new DefaultProvider(3);
            $composer.updateRememberedValue(cachedDismiss);
          }
          AppUpdateComposables.updateDialog(
              "Actualización disponible",
              message,
              notes,
              "Actualizar ahora",
              onUpdate,
              dismissLabel,
              (OnSwitchedCallback) cachedDismiss,
              $composer,
              1575942);
        } else {
          $composer.skipToGroupEnd();
        }
        return unit;
      }
      case 2: {
        ProfileUiState userProfileUiState = (ProfileUiState) payload2;
        UiModifier modifier = (UiModifier) payload1;
        ComposableContent historyWallpaper = (ComposableContent) payload3;
        ComposerState $composer = (ComposerState) arg0;
        // Cases 2 and 4 to 7 pass fixed flags through updateChangedFlags to their screen
        // composable and never read arg1.
        HistoryScreenKt.RecentlyVisitedCornersWithWallpaper(modifier, userProfileUiState, historyWallpaper, $composer, FlagHolder.updateChangedFlags(385));
        return unit;
      }
      // Shows the screen for the current auth stage.
      case 3: {
        AuthManager authManager = (AuthManager) payload1;
        Context context = (Context) payload2;
        LiveChannelHolder stateHolder = (LiveChannelHolder) payload3;
        ComposerState $composer = (ComposerState) arg0;
        int $changed = (Integer) arg1;
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
          // The stage is read from the holder's current AuthState, and each branch below sits in
          // its own replace group with a distinct key, so a change of stage swaps which group is
          // composed.
          AuthStage stage = ((AuthState) stateHolder.getValue()).stage;
          if (Intrinsics.areEqual(stage, SplashStage.INSTANCE)) {
            $composer.startReplaceGroup(292150892);
            boolean invalid = $composer.changedInstance(authManager);
            Object cached = $composer.rememberedValue();
            if (invalid || cached == zeroBlockId) {
              // The method reference to onSplashAnimDone is rebuilt only when a different
              // authManager instance arrives.
              BoundMethodRef onDone = new BoundMethodRef(0, authManager, AuthManager.class, "onSplashAnimDone", "onSplashAnimDone()V", 0, 0, 10);
              $composer.updateRememberedValue(onDone);
              cached = onDone;
            }
            UiKit.SplashScreen((OnSwitchedCallback) (FunctionRef) cached, $composer, 0);
            $composer.end(false);
          } else if (Intrinsics.areEqual(stage, LoadingStage.INSTANCE)) {
            $composer.startReplaceGroup(292153673);
            LoadingScreenKt.LoadingScreen($composer, 0);
            $composer.end(false);
          } else if (Intrinsics.areEqual(stage, LoggedOutState.INSTANCE)) {
            $composer.startReplaceGroup(292155319);
            // The login screen gets the whole AuthState, read from the holder again, not just the
            // stage.
            LoginScreen.LoginContent((AuthState) stateHolder.getValue(), authManager, $composer, 0);
            $composer.end(false);
          } else if (stage instanceof GuestState) {
            $composer.startReplaceGroup(292157835);
            boolean invalid = $composer.changedInstance(authManager);
            Object cached = $composer.rememberedValue();
            if (invalid || cached == zeroBlockId) {
              // The guest stage shows the picker with a remembered reference to
              // dismissPickerToHome, rebuilt for each new authManager instance.
              BoundMethodRef onDismiss = new BoundMethodRef(0, authManager, AuthManager.class, "dismissPickerToHome", "dismissPickerToHome()V", 0, 0, 11);
              $composer.updateRememberedValue(onDismiss);
              cached = onDismiss;
            }
            HistoryScreenKt.PickerScreen((OnSwitchedCallback) ((FunctionRef) cached), null, $composer, 0);
            $composer.end(false);
          } else if (stage instanceof LoggedInState) {
            $composer.startReplaceGroup(292163368);
            User user = ((LoggedInState) stage).user;
            boolean invalid = $composer.changedInstance(authManager) | $composer.changedInstance(context);
            Object cached = $composer.rememberedValue();
            if (invalid || cached == zeroBlockId) {
              // The home screen callback is rebuilt when authManager or context is a different
              // instance; user comes from the LoggedInState stage.
              cached = new AuthAction(authManager, 11, context);
              $composer.updateRememberedValue(cached);
            }
            HomeScreenKt.HomeScreen(user, (OnSwitchedCallback) cached, $composer, 0);
            $composer.end(false);
          } else {
            // Any other stage opens and closes an empty group, then calls
            // CoroutineErrors.noWhenBranchMatched and returns null instead of Unit.
            $composer.startReplaceGroup(292149835);
            $composer.end(false);
            CoroutineErrors.noWhenBranchMatched();
            return null;
          }
        } else {
          $composer.skipToGroupEnd();
        }
        return unit;
      }
      case 4: {
        LiveChannel channel = (LiveChannel) payload1;
        ku0 onExit = (ku0) payload2;
        ku0 playerComposable = (ku0) payload3;
        ComposerState $composer = (ComposerState) arg0;
        ChannelScreensKt.PlayerScreen(channel, onExit, playerComposable, $composer, FlagHolder.updateChangedFlags(1));
        return unit;
      }
      case 5: {
        EpisodeDto episode = (EpisodeDto) payload1;
        FocusRequester selected = (FocusRequester) payload2;
        OnSwitchedCallback onClick = (OnSwitchedCallback) payload3;
        ComposerState $composer = (ComposerState) arg0;
        TvEpisodeKt.EpisodeCard(episode, selected, onClick, $composer, FlagHolder.updateChangedFlags(1));
        return unit;
      }
      case 6: {
        SettingsEntry settings = (SettingsEntry) payload1;
        Function1 bgModifier = (Function1) payload2;
        OnSwitchedCallback onClick = (OnSwitchedCallback) payload3;
        ComposerState $composer = (ComposerState) arg0;
        HistoryScreenKt.SettingsCard(settings, bgModifier, onClick, $composer, FlagHolder.updateChangedFlags(385));
        return unit;
      }
      case 7: {
        String placeholder = (String) payload2;
        SearchHandler onSearch = (SearchHandler) payload3;
        UiModifier modifier = (UiModifier) payload1;
        ComposerState $composer = (ComposerState) arg0;
        SearchBarKt.SearchBar(placeholder, onSearch, modifier, $composer, FlagHolder.updateChangedFlags(55));
        return unit;
      }
      // Scrolls by the part of the new total not yet applied and records what was consumed.
      default: {
        FloatBox offset = (FloatBox) payload1;
        ScrollLogic forest = (ScrollLogic) payload2;
        ScrollSession pull = (ScrollSession) payload3;
        float total = (Float) arg0;
        // total minus offset.value is the part not yet applied; it is converted to an offset and
        // dispatched through pull.logic with its scroll scope and the value 1.
        long preConsumed = forest.toOffset(forest.reverseIfNeeded(total - offset.value));
        ScrollLogic pullArea = pull.logic;
        float consumedPreFling = forest.reverseIfNeeded(forest.toFloat(pullArea.dispatchScroll(pullArea.scrollScope, preConsumed, 1)));
        // Only what was consumed is added, so the unconsumed part is asked for again on the next
        // call. For example, with no reversal, offset 10 and total 25 request 15. If 5 is
        // consumed, offset becomes 15, and the next call with total 25 requests 10.
        offset.value += consumedPreFling;
        return unit;
      }
    }
  }
}
