/*
 * Composes a TV home screen on the Compose runtime. HomeScreen resolves the HomeViewModel, holds
 * selection, dialog and details state, and provides an overlay flag to its body. HomeContent owns
 * the selected tab and stacks a hero area, the content of that tab, a side bar and, while a live
 * channel is open, a player. HomeStateContent crossfades between loading and loaded home state,
 * HomeSectionList draws sections as a de-duplicated grid or a lazy column, and SectionRow draws
 * one focusable titled row. Each method keeps its state in remembered slots read back by position,
 * so the order of its remember calls must not change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.unit.TextUnitKt;
import com.galvevan.tv.data.HomeSection;
import com.galvevan.tv.data.LiveChannel;
import com.galvevan.tv.data.MediaItem;
import com.galvevan.tv.data.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class HomeScreenKt {
  /**
   * Tabs handed to SideNav.sideBar, in the order listed. Perfil and MiLista are not in this list;
   * HomeContent reaches them through the separate onProfile and onMyList actions it passes to the
   * same sideBar call.
   */
  public static final List mainTabs = ArraysKt.toList(new HomeTab[]{HomeTab.Buscar, HomeTab.Inicio, HomeTab.Peliculas, HomeTab.Series, HomeTab.Explorar, HomeTab.TvEnVivo});

  static {
    ArraysKt.toList(new HomeTab[]{HomeTab.Perfil, HomeTab.Buscar, HomeTab.MiLista});
  }

  /**
   * Composes the tabbed home layout. On the first pass each piece of UI state is created in a
   * remembered slot, and later passes read the slots back in the same order, so adding, removing
   * or moving a remember call shifts every slot after it. The HomeViewModel is the caller's only
   * when bit 0 of changed is set and defaults are still valid; otherwise it is fetched from the
   * current ViewModelStoreOwner. A non-null seekToMs and returnUrl override the remembered pending
   * focus id and section id.
   */
  public static final void HomeContent(User user, ValueProducer onOpenVideoPackage, ValueHandler playbackItemsFlow,
      ValueHandler updateStateFlow, FocusRequesterRef resetControls, Long seekToMs, String returnUrl, ValueHandler consume,
      boolean overlayOpen, boolean compactNav, boolean resetTabRequested, ValueProducer onOpenCategory,
      HomeViewModel homeViewModel, UiComposer composer, int changed) {
    composer.startRestartGroup(908982173);
    // Change bits. Each tracked parameter gets a three-bit slot: the larger value is or-ed in when
    // the composer reports a change and the value half its size when it does not. For example, a
    // changed user adds 4 and an unchanged one adds 2. The skip test below reads these slots, and
    // the restart scope and the sideBar flags reuse them.
    int dirty = changed | (composer.changed(user) ? 4 : 2) | (composer.changedInstance(onOpenVideoPackage) ? 32 : 16)
        | (composer.changed(seekToMs) ? 131072 : 65536) | (composer.changed(returnUrl) ? 1048576 : 524288)
        | (composer.changedBoolean(overlayOpen) ? 67108864 : 33554432)
        | (composer.changedBoolean(compactNav) ? 536870912 : 268435456);
    // Second bit word. resetTabRequested sits in its first slot (4 when changed, 2 when not), and
    // the constant 0xb0 fills fixed bits of the following slots.
    int dirty1 = (composer.changedBoolean(resetTabRequested) ? 4 : 2) | 0xb0;
    HomeViewModel restartViewModel;
    // The body runs unless both masked words equal the pattern in which every slot reports
    // "unchanged" and bit 0 is clear (306783378 for dirty, 146 for dirty1). When they match, the
    // whole group is skipped and the earlier output stays in place.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
      composer.startDefaults();
      int dirtyDefaults;
      HomeViewModel resolvedViewModel;
      // Bit 0 of changed, together with valid defaults, means the caller's homeViewModel is used
      // and the defaults group is skipped. Any other case resolves the view model from the store
      // owner below.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        dirtyDefaults = dirty1 & ~0x380;
        resolvedViewModel = homeViewModel;
      } else {
        composer.startReplaceableGroup(1729797275);
        StoreOwner owner = StoreOwnerLocal.getCurrent(composer);
        // With no owner provided, Errors.illegalState is called and the method returns without
        // emitting any layout.
        if (owner == null) {
          Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
          return;
        }
        // An owner that supplies default creation extras passes them on. Any other owner gets the
        // empty extras object.
        ModelExtras extras = owner instanceof DefaultFactoryOwner ? ((ExtrasOwner) (DefaultFactoryOwner) owner).defaultExtras() : EmptyModelExtras.INSTANCE;
        // Requests HomeViewModel with a null key. HomeScreen makes the same request with the same
        // class and key.
        ViewModelBase created = NodeOps.getViewModel(JvmClassMappingKt.getKotlinClass(HomeViewModel.class), owner, null, extras, composer);
        composer.end(false);
        resolvedViewModel = (HomeViewModel) created;
        dirtyDefaults = dirty1 & ~0x380;
      }
      composer.endDefaults();
      // Selected tab, starting at Inicio. Every tab decision below reads it through selectedTab,
      // so writing it recomposes this method.
      Object selectedTabSlot = composer.rememberedValue();
      HomeTab homeTab = HomeTab.Inicio;
      Object empty = ComposerMarkers.EMPTY;
      if (selectedTabSlot == empty) {
        selectedTabSlot = StateKt.mutableStateOf(homeTab);
        composer.updateRememberedValue(selectedTabSlot);
      }
      MutableValue selectedTabState = (MutableValue) selectedTabSlot;
      // Tab that was shown before the latest switch, also starting at Inicio. TabSelectHandler and
      // LiveChannelCloseHandler both receive it together with the selected-tab state.
      Object previousTabSlot = composer.rememberedValue();
      if (previousTabSlot == empty) {
        previousTabSlot = StateKt.mutableStateOf(homeTab);
        composer.updateRememberedValue(previousTabSlot);
      }
      MutableValue previousTabState = (MutableValue) previousTabSlot;
      HomeTab currentTab = selectedTab(selectedTabState);
      // The tab effect block is rebuilt when resetTabRequested reports a change (its slot in
      // dirty1 reads 4) or when a different view model instance arrives. A change to
      // onOpenCategory alone leaves the older block in place.
      boolean tabEffectInvalid = (dirtyDefaults & 0xe) == 4 | composer.changedInstance(resolvedViewModel);
      Object tabEffect = composer.rememberedValue();
      HomeViewModel viewModel;
      if (!tabEffectInvalid && tabEffect != empty) {
        viewModel = resolvedViewModel;
      } else {
        tabEffect = new TabChangeEffect(resetTabRequested, viewModel = resolvedViewModel, onOpenCategory, selectedTabState, null);
        composer.updateRememberedValue(tabEffect);
      }
      // Keyed on the tab read above, so each switch of the selected tab relaunches the tab effect.
      Effects.launchedEffect(composer, (EffectBlock) tabEffect, currentTab);
      // Previewed item. It feeds the hero and the home rows, and setters bound to this state are
      // handed to the home rows, the catalogs, explore and my list.
      Object previewSlot = composer.rememberedValue();
      if (previewSlot == empty) {
        previewSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(previewSlot);
      }
      MutableValue previewItemState = (MutableValue) previewSlot;
      // When true, the home rows get showDetails = false. StateAction(11) passed as
      // onToggleDetails acts on this state.
      Object heroHiddenSlot = composer.rememberedValue();
      if (heroHiddenSlot == empty) {
        heroHiddenSlot = StateKt.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(heroHiddenSlot);
      }
      MutableValue heroHiddenState = (MutableValue) heroHiddenSlot;
      // Starts true. HomeStateContent receives its negation as collapsed, and StateAction(13)
      // bound to it is passed as onCollapse.
      Object autoPlaySlot = composer.rememberedValue();
      if (autoPlaySlot == empty) {
        autoPlaySlot = StateKt.mutableStateOf(Boolean.TRUE);
        composer.updateRememberedValue(autoPlaySlot);
      }
      MutableValue autoPlayState = (MutableValue) autoPlaySlot;
      // Focus map shared by HomeContentBody and HomeStateContent. It is a plain LinkedHashMap kept
      // across passes, so changing its entries does not by itself trigger recomposition.
      Object focusMapSlot = composer.rememberedValue();
      if (focusMapSlot == empty) {
        focusMapSlot = new LinkedHashMap<>();
        composer.updateRememberedValue(focusMapSlot);
      }
      Map rowFocusMap = (Map) focusMapSlot;
      Object scrollMapSlot = composer.rememberedValue();
      if (scrollMapSlot == empty) {
        scrollMapSlot = new LinkedHashMap<>();
        composer.updateRememberedValue(scrollMapSlot);
      }
      Map rowScrollMap = (Map) scrollMapSlot;
      Object offsetMapSlot = composer.rememberedValue();
      if (offsetMapSlot == empty) {
        offsetMapSlot = new LinkedHashMap<>();
        composer.updateRememberedValue(offsetMapSlot);
      }
      Map rowOffsetMap = (Map) offsetMapSlot;
      // Collecting the view model's uiState as state means each new HomeUiState recomposes this
      // method and re-reads every branch that depends on it.
      MutableValue uiState = StateKt.collectAsState(viewModel.uiState, composer);
      Object spareFocusSlot = composer.rememberedValue();
      // Each FocusRequesterRef is created only when its slot is still empty; later passes reuse the
      // stored object.
      FocusRequesterRef spareFocus = (FocusRequesterRef) (spareFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : spareFocusSlot);
      // contentFocus marks the focusable tab content box, navFocus the side bar, and heroFocus the
      // hero carousel. These three references are also the possible values of navRightTarget.
      Object contentFocusSlot = composer.rememberedValue();
      FocusRequesterRef contentFocus = (FocusRequesterRef) (contentFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : contentFocusSlot);
      Object navFocusSlot = composer.rememberedValue();
      FocusRequesterRef navFocus = (FocusRequesterRef) (navFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : navFocusSlot);
      Object heroFocusSlot = composer.rememberedValue();
      FocusRequesterRef heroFocus = (FocusRequesterRef) (heroFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : heroFocusSlot);
      // Channel opened from the live TV hero, starting as null. While it is non-null, the player
      // is drawn over the content and live mode stays on.
      Object liveChannelSlot = composer.rememberedValue();
      if (liveChannelSlot == empty) {
        liveChannelSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(liveChannelSlot);
      }
      MutableValue liveChannelState = (MutableValue) liveChannelSlot;
      HomeTab shownTab = selectedTab(selectedTabState);
      HomeTab liveTvTab = HomeTab.TvEnVivo;
      boolean liveMode;
      // Live mode is on while the TvEnVivo tab is selected or a channel is still open. For
      // example, a channel opened on TvEnVivo keeps live mode true after the user switches to
      // another tab.
      if (shownTab != liveTvTab && (LiveChannel) liveChannelState.getValue() == null) {
        liveMode = false;
      } else {
        liveMode = true;
      }
      Boolean liveModeKey = liveMode;
      boolean liveModeChanged = composer.changedBoolean(liveMode);
      Object liveModeEffect = composer.rememberedValue();
      // The effect block is replaced whenever the live flag flips, and the effect is keyed on the
      // same flag, so each flip relaunches it with the new value.
      if (liveModeChanged || liveModeEffect == empty) {
        liveModeEffect = new LiveModeEffect(liveMode, null);
        composer.updateRememberedValue(liveModeEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) liveModeEffect, liveModeKey);
      // Keyed on the Unit value, so this disposable effect is set up once on entry and disposed
      // only when this call leaves composition.
      Object disposeSlot = composer.rememberedValue();
      if (disposeSlot == empty) {
        disposeSlot = new IndexedLambda(19);
        composer.updateRememberedValue(disposeSlot);
      }
      ValueHandler disposeHandler = (ValueHandler) disposeSlot;
      UnitValue unit = UnitValue.INSTANCE;
      Effects.disposableEffect(unit, disposeHandler, composer);
      // True while a preview plays. It slides the hero frame, collapses the spacer above the
      // content, stops the carousel from auto-advancing, and is written by the content box's key
      // handler.
      Object previewingSlot = composer.rememberedValue();
      if (previewingSlot == empty) {
        previewingSlot = StateKt.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(previewingSlot);
      }
      MutableValue previewingState = (MutableValue) previewingSlot;
      // Key of PendingFocusEffect. That effect also holds the preview job, pending focus id,
      // preview URL and pending section states passed with it.
      Object pendingPlaybackSlot = composer.rememberedValue();
      if (pendingPlaybackSlot == empty) {
        pendingPlaybackSlot = StateKt.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(pendingPlaybackSlot);
      }
      MutableValue pendingPlaybackState = (MutableValue) pendingPlaybackSlot;
      // Receives the scroll index that the home rows report through StateSetter(20).
      Object scrollIndexSlot = composer.rememberedValue();
      if (scrollIndexSlot == empty) {
        scrollIndexSlot = StateKt.mutableStateOf(0);
        composer.updateRememberedValue(scrollIndexSlot);
      }
      MutableValue scrollIndexState = (MutableValue) scrollIndexSlot;
      // The five states from here to pendingSectionState start as null. In this method they are
      // only passed to PreviewEffect, PendingFocusEffect and ItemSelectHandler, which share them.
      Object previewJobSlot = composer.rememberedValue();
      if (previewJobSlot == empty) {
        previewJobSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(previewJobSlot);
      }
      MutableValue previewJobState = (MutableValue) previewJobSlot;
      Object pendingFocusIdSlot = composer.rememberedValue();
      if (pendingFocusIdSlot == empty) {
        pendingFocusIdSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(pendingFocusIdSlot);
      }
      MutableValue pendingFocusIdState = (MutableValue) pendingFocusIdSlot;
      Object lastPlayedSlot = composer.rememberedValue();
      if (lastPlayedSlot == empty) {
        lastPlayedSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(lastPlayedSlot);
      }
      MutableValue lastPlayedState = (MutableValue) lastPlayedSlot;
      Object previewUrlSlot = composer.rememberedValue();
      if (previewUrlSlot == empty) {
        previewUrlSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(previewUrlSlot);
      }
      MutableValue previewUrlState = (MutableValue) previewUrlSlot;
      Object pendingSectionSlot = composer.rememberedValue();
      if (pendingSectionSlot == empty) {
        pendingSectionSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(pendingSectionSlot);
      }
      MutableValue pendingSectionState = (MutableValue) pendingSectionSlot;
      // Built on the first pass with no keys and reused afterwards. It stays bound to the consume
      // handler of that pass and to lastPlayedState.
      Object onPlaySlot = composer.rememberedValue();
      if (onPlaySlot == empty) {
        onPlaySlot = new ItemSelectHandler(consume, lastPlayedState, 0);
        composer.updateRememberedValue(onPlaySlot);
      }
      ValueHandler onPlay = (ValueHandler) onPlaySlot;
      MediaItem previewItem = (MediaItem) previewItemState.getValue();
      Boolean previewing = (Boolean) previewingState.getValue();
      // getClass dereferences the stored flag, so a null value fails here before it is used as an
      // effect key.
      previewing.getClass();
      boolean uiStateChanged = composer.changed(uiState);
      Object previewEffect = composer.rememberedValue();
      // Rebuilt when the collected uiState holder changes, and keyed on the preview item and the
      // previewing flag. For example, a row setting previewItemState relaunches the preview
      // effect.
      if (uiStateChanged || previewEffect == empty) {
        previewEffect = new PreviewEffect(previewingState, previewItemState, uiState, previewJobState, lastPlayedState, previewUrlState, null);
        composer.updateRememberedValue(previewEffect);
      }
      Effects.launchedEffectTwoKeys(previewItem, previewing, (EffectBlock) previewEffect, composer);
      Long focusItemId;
      // A non-null seekToMs wins over the remembered pending id, and a non-null returnUrl wins
      // over the pending section. The results go to HomeContentBody and to the home, explore and
      // my-list branches.
      if (seekToMs == null) {
        focusItemId = (Long) pendingFocusIdState.getValue();
      } else {
        focusItemId = seekToMs;
      }
      String focusSectionId = returnUrl == null ? (String) pendingSectionState.getValue() : returnUrl;
      Boolean pendingPlayback = (Boolean) pendingPlaybackState.getValue();
      pendingPlayback.getClass();
      Object pendingEffect = composer.rememberedValue();
      // Created on the first pass only, capturing resetControls as it was then. The effect
      // relaunches each time pendingPlayback flips.
      if (pendingEffect == empty) {
        pendingEffect = new PendingFocusEffect(pendingPlaybackState, previewJobState, pendingFocusIdState, previewUrlState, pendingSectionState, resetControls, null);
        composer.updateRememberedValue(pendingEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) pendingEffect, pendingPlayback);
      Object focusEffect = composer.rememberedValue();
      // Keyed on Unit, so this effect with navFocus runs once, when HomeContent first enters
      // composition.
      if (focusEffect == empty) {
        focusEffect = new FocusRequestEffect(navFocus, null, 1);
        composer.updateRememberedValue(focusEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) focusEffect, unit);
      HomeUiState currentState = (HomeUiState) uiState.getValue();
      boolean uiStateChangedAgain = composer.changed(uiState);
      Object resetEffect = composer.rememberedValue();
      // Rebuilt on a new uiState holder and keyed on the state value itself, so each HomeUiState
      // emission relaunches the effect working on previewItemState.
      if (uiStateChangedAgain || resetEffect == empty) {
        resetEffect = new StateEffect(previewItemState, uiState, null, 3);
        composer.updateRememberedValue(resetEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) resetEffect, currentState);
      // The back handler is enabled only away from Inicio. StateAction(8) on the selected-tab
      // state is its action.
      boolean notHome = selectedTab(selectedTabState) != homeTab;
      Object backSlot = composer.rememberedValue();
      if (backSlot == empty) {
        backSlot = new StateAction(8, selectedTabState);
        composer.updateRememberedValue(backSlot);
      }
      BackAndSpring.backHandler(notHome, (ValueProducer) backSlot, composer, 48, 0);
      ModifierRoot root = ModifierRoot.INSTANCE;
      UiModifier fullSize = SizeMods.fillMaxSize(root);
      // Root box filling the screen over the brand background brush. Its only child is the content
      // box emitted below.
      UiModifier backgroundModifier = ModifierOps.applyBackground(Brand.backgroundBrush(), fullSize);
      BoxAlignment topStart = Alignments.TOP_START;
      BoxPolicy rootPolicy = BoxLayout.measurePolicy(topStart, false);
      int rootKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
      LocalMap rootLocals = composer.currentLocalMap();
      UiModifier rootModifier = ModifierOps.materializeModifier(composer, backgroundModifier);
      UiNodes.COMPANION.getClass();
      NodeFactory rootFactory = NodeSetters.constructor();
      composer.startReusableNode();
      // Node emission pattern repeated for each layout: a new node is created while the composer
      // is inserting and the existing one is reused otherwise. Measure policy, locals and the
      // materialized modifier are then applied to whichever node is current.
      if (composer.getInserting()) {
        composer.createNode(rootFactory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), rootPolicy);
      NodeOps.setNode(composer, NodeSetters.localsSetter(), rootLocals);
      DelayStateKt.applyNode(composer, rootKeyHash, composer, composer, rootModifier);
      CommonKt.rememberComposableLambda(1797022137, new HomeContentBody(rowFocusMap, playbackItemsFlow, updateStateFlow, restartViewModel = viewModel,
          resetControls, focusItemId, focusSectionId, onPlay, selectedTabState, uiState, previewItemState, heroHiddenState, navFocus),
          composer);
      // Hero items come only from a loaded state. Any other state yields the empty list, and the
      // same empty list is the fallback item list for the movies and series grids.
      HomeUiState loadedState = (HomeUiState) uiState.getValue();
      HomeLoadedState loaded;
      if (loadedState instanceof HomeLoadedState) {
        loaded = (HomeLoadedState) loadedState;
      } else {
        loaded = null;
      }
      List heroItems;
      if (loaded != null) {
        heroItems = loaded.heroItems;
      } else {
        heroItems = null;
      }
      List fallbackItems = CollectionsKt.emptyList();
      if (heroItems == null) {
        heroItems = fallbackItems;
      }
      boolean noHero = heroItems.isEmpty();
      HomeTab profileTab = HomeTab.Perfil;
      boolean heroVisible;
      // The hero counts as visible only with items and a tab other than Buscar or Perfil. For
      // example, three hero items on Inicio give true, while the same items on Buscar, or an empty
      // list on Inicio, give false.
      if (!noHero && selectedTab(selectedTabState) != HomeTab.Buscar && selectedTab(selectedTabState) != profileTab) {
        heroVisible = true;
      } else {
        heroVisible = false;
      }
      // Focus target passed to sideBar next to navFocus. On TvEnVivo it is the bar's own navFocus,
      // otherwise heroFocus when the hero is visible, else contentFocus.
      FocusRequesterRef navRightTarget = selectedTab(selectedTabState) == liveTvTab ? navFocus : heroVisible ? heroFocus : contentFocus;
      // Group spanning the content box, which holds the tab row, the nav box and the optional
      // player in that order.
      composer.startReplaceGroup(1822480693);
      UiModifier contentBoxSize = SizeMods.fillMaxSize(root);
      BoxPolicy contentBoxPolicy = BoxLayout.measurePolicy(topStart, false);
      int contentBoxKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
      LocalMap contentBoxLocals = composer.currentLocalMap();
      UiModifier contentBoxModifier = ModifierOps.materializeModifier(composer, contentBoxSize);
      NodeFactory contentBoxFactory = NodeSetters.constructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(contentBoxFactory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), contentBoxPolicy);
      NodeOps.setNode(composer, NodeSetters.localsSetter(), contentBoxLocals);
      DelayStateKt.applyNode(composer, contentBoxKeyHash, composer, composer, contentBoxModifier);
      UiModifier rowSize = SizeMods.fillMaxSize(root);
      RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutOps.ARRANGE_START, Alignments.TOP, composer, 0);
      int rowKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
      LocalMap rowLocals = composer.currentLocalMap();
      UiModifier rowModifier = ModifierOps.materializeModifier(composer, rowSize);
      NodeFactory rowFactory = NodeSetters.constructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(rowFactory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), rowPolicy);
      NodeOps.setNode(composer, NodeSetters.localsSetter(), rowLocals);
      DelayStateKt.applyNode(composer, rowKeyHash, composer, composer, rowModifier);
      // Zero-width spacer before the main column. The column takes the remaining width through a
      // weight of 1 with fill set.
      Spacers.spacer(composer, SizeMods.width(root, 0.0F));
      UiModifier columnWeight = SizeMods.fillHeight(new WeightModifier(1.0F, true));
      VerticalArrangement arrangeTop = LayoutOps.ARRANGE_TOP;
      HorizontalAlign start = Alignments.START;
      ColumnPolicy mainColumnPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composer, 0);
      int mainColumnKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
      LocalMap mainColumnLocals = composer.currentLocalMap();
      UiModifier mainColumnModifier = ModifierOps.materializeModifier(composer, columnWeight);
      NodeFactory mainColumnFactory = NodeSetters.constructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(mainColumnFactory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), mainColumnPolicy);
      NodeOps.setNode(composer, NodeSetters.localsSetter(), mainColumnLocals);
      DelayStateKt.applyNode(composer, mainColumnKeyHash, composer, composer, mainColumnModifier);
      // Tab ordinal 6 renders the search screen, ordinal 7 the profile screen, and every other
      // ordinal the hero area plus the tab's content.
      int tabOrdinal = selectedTab(selectedTabState).ordinal();
      BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
      if (tabOrdinal != 6) {
        if (tabOrdinal != 7) {
          composer.startReplaceGroup(-825670858);
          // Hero fallback chain: the previewed item, else the featured item of a loaded state,
          // else null.
          MediaItem heroItem = (MediaItem) previewItemState.getValue();
          if (heroItem == null) {
            HomeUiState heroState = (HomeUiState) uiState.getValue();
            HomeLoadedState heroLoaded;
            if (heroState instanceof HomeLoadedState) {
              heroLoaded = (HomeLoadedState) heroState;
            } else {
              heroLoaded = null;
            }
            if (heroLoaded != null) {
              heroItem = heroLoaded.featured;
            } else {
              heroItem = null;
            }
          }
          boolean isPreviewing = (Boolean) previewingState.getValue();
          int shrinkOrdinal = selectedTab(selectedTabState).ordinal();
          float slideTarget = !isPreviewing ? 0.0F : 1.0F;
          // Spacer share of the column above the content. It is 0.0001 while previewing, 0.81 for
          // ordinals 0 to 2, 0.7 for ordinal 5, and 0.76 for any other ordinal. For example, at
          // 0.81 the content box gets 1 − 0.81 = 0.19. The previewing value stays just above zero
          // instead of reaching zero.
          float shrinkTarget = isPreviewing ? 0.0001F
              : shrinkOrdinal != 0 && shrinkOrdinal != 1 && shrinkOrdinal != 2 ? shrinkOrdinal != 5 ? 0.76F : 0.7F : 0.81F;
          // One spring spec drives both the slide and the shrink animations. The string labels
          // only name each animation.
          AnimSpec spring = BackAndSpring.spring(1.0F, 1500.0F, null, 4);
          ValueState heroSlide = FloatAnimations.animateFloat(slideTarget, spring, "heroSlideUp", composer, 3120);
          ValueState previewShrink = FloatAnimations.animateFloat(shrinkTarget, spring, "previewProgressiveShrink", composer, 3120);
          // Computed from the animated value, so the content share follows the spring on every
          // frame instead of jumping to the target.
          float contentFraction = 1.0F - ((Number) previewShrink.getValue()).floatValue();
          int screenHeightDp = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp;
          ((Number) previewShrink.getValue()).floatValue();
          // The carousel auto-advances only when no preview is playing and no overlay is open.
          boolean autoAdvance = !(Boolean) previewingState.getValue() && !overlayOpen;
          UiModifier heroBoxSize = Fractions.weightedHeight(SizeMods.fillMaxWidth(root), 1.0F);
          BoxPolicy heroBoxPolicy = BoxLayout.measurePolicy(topStart, false);
          int heroBoxKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
          LocalMap heroBoxLocals = composer.currentLocalMap();
          UiModifier heroBoxModifier = ModifierOps.materializeModifier(composer, heroBoxSize);
          NodeFactory heroBoxFactory = NodeSetters.constructor();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(heroBoxFactory);
          } else {
            composer.useNode();
          }
          NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), heroBoxPolicy);
          NodeOps.setNode(composer, NodeSetters.localsSetter(), heroBoxLocals);
          DelayStateKt.applyNode(composer, heroBoxKeyHash, composer, composer, heroBoxModifier);
          // The hero frame is full width and 85% of the hero box high, shifted by the slide
          // animation, inset 18/48/18/12, clipped to a rounded shape of 16, and outlined with a
          // 1-wide white border at 0.15 alpha.
          UiModifier heroFrame = boxScope.align(SizeMods.heightFraction(SizeMods.fillMaxWidth(root), 0.85F), topStart);
          boolean slideChanged = composer.changed(heroSlide);
          Object slideOffset = composer.rememberedValue();
          // The offset lambda is rebuilt when the composer reports a change of the heroSlide state
          // object.
          if (slideChanged || slideOffset == empty) {
            slideOffset = new OffsetFromState(heroSlide, 1);
            composer.updateRememberedValue(slideOffset);
          }
          UiModifier clippedFrame = Motion.clip(LayoutOps.padding(UiKit.offsetBy(heroFrame, (ValueHandler) slideOffset), 18.0F, 48.0F, 18.0F, 12.0F), Shapes.rounded(16.0F));
          int colorMarker = Colors.MARKER;
          UiModifier borderedFrame = Visuals.border(clippedFrame, 1.0F, Colors.withAlpha(0.15F, ModifierOps.whiteColor()), Shapes.rounded(16.0F));
          BoxPolicy heroFramePolicy = BoxLayout.measurePolicy(topStart, false);
          int heroFrameKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
          LocalMap heroFrameLocals = composer.currentLocalMap();
          UiModifier heroFrameModifier = ModifierOps.materializeModifier(composer, borderedFrame);
          NodeFactory heroFrameFactory = NodeSetters.constructor();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(heroFrameFactory);
          } else {
            composer.useNode();
          }
          NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), heroFramePolicy);
          NodeOps.setNode(composer, NodeSetters.localsSetter(), heroFrameLocals);
          DelayStateKt.applyNode(composer, heroFrameKeyHash, composer, composer, heroFrameModifier);
          // On TvEnVivo the frame shows the live TV hero instead of the carousel. Its channel
          // selection writes liveChannelState, which opens the player drawn later in the content
          // box.
          if (selectedTab(selectedTabState) == liveTvTab) {
            composer.startReplaceGroup(-205714608);
            Object selectChannelSlot = composer.rememberedValue();
            if (selectChannelSlot == empty) {
              selectChannelSlot = new StateSetter(11, liveChannelState);
              composer.updateRememberedValue(selectChannelSlot);
            }
            ValueHandler onSelectChannel = (ValueHandler) selectChannelSlot;
            boolean channelOpen;
            if ((LiveChannel) liveChannelState.getValue() != null) {
              channelOpen = true;
            } else {
              channelOpen = false;
            }
            Transitions.liveTvHero(onSelectChannel, channelOpen, user.isKids(), SizeMods.fillMaxSize(root), composer, 3078);
            composer.endReplaceGroup();
          } else if (!heroItems.isEmpty()) {
            composer.startReplaceGroup(-204568011);
            UiModifier carouselModifier = SizeMods.fillMaxSize(root);
            UiLambda heroContent = CommonKt.rememberComposableLambda(1998372473,
                new HeroItemContent(updateStateFlow, playbackItemsFlow, heroFocus, compactNav, navFocus, contentFocus), composer);
            Providers.heroCarousel(heroItems, autoAdvance, carouselModifier, heroContent, 0.0F, composer, 3456);
            composer.endReplaceGroup();
          } else {
            if (heroItem != null) {
              composer.startReplaceGroup(-200629151);
              Visuals.heroImage(heroItem, SizeMods.fillMaxSize(root), null, 0.0F, 0.0F, false, null, false, false, 0.0F, composer, 48, 0, 2044);
            } else {
              // The image case and the empty case use different group keys, so switching between
              // them replaces the group rather than reusing its slots.
              composer.startReplaceGroup(-266299117);
            }
            composer.endReplaceGroup();
          }
          composer.endNode();
          UiModifier contentColumnSize = SizeMods.fillMaxSize(root);
          ColumnPolicy contentColumnPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composer, 0);
          int contentColumnKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
          LocalMap contentColumnLocals = composer.currentLocalMap();
          UiModifier contentColumnModifier = ModifierOps.materializeModifier(composer, contentColumnSize);
          NodeFactory contentColumnFactory = NodeSetters.constructor();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(contentColumnFactory);
          } else {
            composer.useNode();
          }
          NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), contentColumnPolicy);
          NodeOps.setNode(composer, NodeSetters.localsSetter(), contentColumnLocals);
          DelayStateKt.applyNode(composer, contentColumnKeyHash, composer, composer, contentColumnModifier);
          // The spacer's weight is the animated shrink value, and the content below takes 1 minus
          // that value, so the two always split the column height between them.
          Spacers.spacer(composer, Fractions.weightedHeight(SizeMods.fillMaxWidth(root), ((Number) previewShrink.getValue()).floatValue()));
          // The content box is focusable through contentFocus. Its focus handler is rebuilt when
          // heroVisible flips, and its key handler, StateSetter(12), is bound to previewingState.
          UiModifier focusableContent = ModifierOps.focusable(CommonKt.withFocusRequester(Fractions.weightedHeight(SizeMods.fillMaxWidth(root), contentFraction), contentFocus));
          boolean heroVisibleChanged = composer.changedBoolean(heroVisible);
          Object focusChange = composer.rememberedValue();
          if (heroVisibleChanged || focusChange == empty) {
            focusChange = new ContentFocusHandler(0, heroFocus, navFocus, heroVisible);
            composer.updateRememberedValue(focusChange);
          }
          UiModifier focusAware = LayoutOps.onFocusChanged(focusableContent, (ValueHandler) focusChange);
          Object keySlot = composer.rememberedValue();
          if (keySlot == empty) {
            keySlot = new StateSetter(12, previewingState);
            composer.updateRememberedValue(keySlot);
          }
          UiModifier keyAware = KeyOps.onKeyEvent(focusAware, (ValueHandler) keySlot);
          BoxPolicy tabBoxPolicy = BoxLayout.measurePolicy(topStart, false);
          int tabBoxKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
          LocalMap tabBoxLocals = composer.currentLocalMap();
          UiModifier tabBoxModifier = ModifierOps.materializeModifier(composer, keyAware);
          NodeFactory tabBoxFactory = NodeSetters.constructor();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(tabBoxFactory);
          } else {
            composer.useNode();
          }
          NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), tabBoxPolicy);
          NodeOps.setNode(composer, NodeSetters.localsSetter(), tabBoxLocals);
          DelayStateKt.applyNode(composer, tabBoxKeyHash, composer, composer, tabBoxModifier);
          // Content by ordinal: 0 shows the home rows, 1 the series catalog, 2 the movies catalog,
          // 3 explore, and 5 my list. Any other ordinal leaves the box empty.
          int contentOrdinal = selectedTab(selectedTabState).ordinal();
          if (contentOrdinal != 0) {
            if (contentOrdinal != 1) {
              if (contentOrdinal != 2) {
                if (contentOrdinal != 3) {
                  if (contentOrdinal != 5) {
                    composer.startReplaceGroup(729395222);
                    composer.endReplaceGroup();
                  } else {
                    composer.startReplaceGroup(2101724690);
                    Object myListPreview = composer.rememberedValue();
                    if (myListPreview == empty) {
                      myListPreview = new StateSetter(10, previewItemState);
                      composer.updateRememberedValue(myListPreview);
                    }
                    // My list gets the open handler, a preview setter, resetControls and the
                    // resolved focus item id.
                    Visuals.myListScreen(playbackItemsFlow, (ValueHandler) myListPreview, resetControls, focusItemId, composer, 3510);
                    composer.endReplaceGroup();
                  }
                } else {
                  composer.startReplaceGroup(2101580784);
                  Object explorePreview = composer.rememberedValue();
                  if (explorePreview == empty) {
                    explorePreview = new StateSetter(23, previewItemState);
                    composer.updateRememberedValue(explorePreview);
                  }
                  // ExploreScreen takes Kotlin Function1 values, so both handlers are cast.
                  // resetControls is converted with focusRequesterOf before being passed.
                  ExploreComponentsKt.ExploreScreen((kotlin.jvm.functions.Function1) playbackItemsFlow, (kotlin.jvm.functions.Function1) explorePreview, CatalogScreens.focusRequesterOf(resetControls, composer, 0), focusItemId, composer, 438);
                  composer.endReplaceGroup();
                }
              } else {
                composer.startReplaceGroup(727462558);
                composer.startReplaceableGroup(1729797275);
                StoreOwner moviesOwner = StoreOwnerLocal.getCurrent(composer);
                if (moviesOwner == null) {
                  Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return;
                }
                ModelExtras moviesExtras = moviesOwner instanceof DefaultFactoryOwner ? ((ExtrasOwner) (DefaultFactoryOwner) moviesOwner).defaultExtras() : EmptyModelExtras.INSTANCE;
                // The key catalog_Movies keeps this CatalogViewModel apart from the series one
                // keyed catalog_SeriesTv, so each catalog tab has its own entry in the same owner.
                ViewModelBase moviesCreated = NodeOps.getViewModel(JvmClassMappingKt.getKotlinClass(CatalogViewModel.class), moviesOwner, "catalog_Movies", moviesExtras, composer);
                composer.end(false);
                CatalogViewModel moviesViewModel = (CatalogViewModel) moviesCreated;
                boolean moviesChanged = composer.changedInstance(moviesViewModel);
                Object moviesLoad = composer.rememberedValue();
                if (moviesChanged || moviesLoad == empty) {
                  // The load block is rebuilt for a new view model instance and launched keyed on
                  // Unit, so it runs once while this branch stays composed.
                  moviesLoad = new CatalogLoadEffect(moviesViewModel, null, 1);
                  composer.updateRememberedValue(moviesLoad);
                }
                Effects.launchedEffect(composer, (EffectBlock) moviesLoad, unit);
                CatalogState moviesState = (CatalogState) StateKt.collectAsState(moviesViewModel.state, composer).getValue();
                CatalogLoaded moviesLoaded;
                if (moviesState instanceof CatalogLoaded) {
                  moviesLoaded = (CatalogLoaded) moviesState;
                } else {
                  moviesLoaded = null;
                }
                List movieItems;
                if (moviesLoaded != null) {
                  movieItems = moviesLoaded.items;
                } else {
                  movieItems = null;
                }
                // Until a CatalogLoaded state arrives, the empty fallback list is shown.
                // Reassigning fallbackItems here affects only the rest of this pass.
                if (movieItems != null) {
                  fallbackItems = movieItems;
                }
                UiModifier moviesSize = SizeMods.fillMaxSize(root);
                ColumnPolicy moviesPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composer, 0);
                int moviesKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
                LocalMap moviesLocals = composer.currentLocalMap();
                UiModifier moviesModifier = ModifierOps.materializeModifier(composer, moviesSize);
                NodeFactory moviesFactory = NodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                  composer.createNode(moviesFactory);
                } else {
                  composer.useNode();
                }
                NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), moviesPolicy);
                NodeOps.setNode(composer, NodeSetters.localsSetter(), moviesLocals);
                DelayStateKt.applyNode(composer, moviesKeyHash, composer, composer, moviesModifier);
                // A 50-high spacer sits above the grid, as in the series branch and in
                // HomeSectionList's grid mode.
                Spacers.spacer(composer, SizeMods.height(root, 50.0F));
                Object moviesPreview = composer.rememberedValue();
                if (moviesPreview == empty) {
                  moviesPreview = new StateSetter(25, previewItemState);
                  composer.updateRememberedValue(moviesPreview);
                }
                // The grid receives the movie items, the open handler, a preview setter and
                // resetControls.
                CatalogScreens.catalogGrid(fallbackItems, playbackItemsFlow, (ValueHandler) moviesPreview, resetControls, null, 0.0F, 0.0F, composer, 200112, 208);
                composer.endNode();
                composer.endReplaceGroup();
              }
            } else {
              composer.startReplaceGroup(724956549);
              composer.startReplaceableGroup(1729797275);
              StoreOwner seriesOwner = StoreOwnerLocal.getCurrent(composer);
              if (seriesOwner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
              }
              ModelExtras seriesExtras = seriesOwner instanceof DefaultFactoryOwner ? ((ExtrasOwner) (DefaultFactoryOwner) seriesOwner).defaultExtras() : EmptyModelExtras.INSTANCE;
              ViewModelBase seriesCreated = NodeOps.getViewModel(JvmClassMappingKt.getKotlinClass(CatalogViewModel.class), seriesOwner, "catalog_SeriesTv", seriesExtras, composer);
              composer.end(false);
              CatalogViewModel seriesViewModel = (CatalogViewModel) seriesCreated;
              boolean seriesChanged = composer.changedInstance(seriesViewModel);
              Object seriesLoad = composer.rememberedValue();
              if (seriesChanged || seriesLoad == empty) {
                seriesLoad = new CatalogLoadEffect(seriesViewModel, null, 2);
                composer.updateRememberedValue(seriesLoad);
              }
              Effects.launchedEffect(composer, (EffectBlock) seriesLoad, unit);
              CatalogState seriesState = (CatalogState) StateKt.collectAsState(seriesViewModel.state, composer).getValue();
              CatalogLoaded seriesLoaded;
              if (seriesState instanceof CatalogLoaded) {
                seriesLoaded = (CatalogLoaded) seriesState;
              } else {
                seriesLoaded = null;
              }
              List seriesItems;
              if (seriesLoaded != null) {
                seriesItems = seriesLoaded.items;
              } else {
                seriesItems = null;
              }
              // Series items fall back to the empty list until the series catalog is loaded.
              List seriesList = seriesItems == null ? fallbackItems : seriesItems;
              UiModifier seriesSize = SizeMods.fillMaxSize(root);
              ColumnPolicy seriesPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composer, 0);
              int seriesKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
              LocalMap seriesLocals = composer.currentLocalMap();
              UiModifier seriesModifier = ModifierOps.materializeModifier(composer, seriesSize);
              NodeFactory seriesFactory = NodeSetters.constructor();
              composer.startReusableNode();
              if (composer.getInserting()) {
                composer.createNode(seriesFactory);
              } else {
                composer.useNode();
              }
              NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), seriesPolicy);
              NodeOps.setNode(composer, NodeSetters.localsSetter(), seriesLocals);
              DelayStateKt.applyNode(composer, seriesKeyHash, composer, composer, seriesModifier);
              Spacers.spacer(composer, SizeMods.height(root, 50.0F));
              Object seriesPreview = composer.rememberedValue();
              if (seriesPreview == empty) {
                seriesPreview = new StateSetter(24, previewItemState);
                composer.updateRememberedValue(seriesPreview);
              }
              CatalogScreens.catalogGrid(seriesList, playbackItemsFlow, (ValueHandler) seriesPreview, resetControls, null, 0.0F, 0.0F, composer, 200112, 208);
              composer.endNode();
              composer.endReplaceGroup();
            }
          } else {
            composer.startReplaceGroup(2101528645);
            HomeUiState homeState = (HomeUiState) uiState.getValue();
            MediaItem selectedPreview = (MediaItem) previewItemState.getValue();
            // Details are shown unless heroHiddenState is true. The toggle below, StateAction(11),
            // is bound to that state.
            boolean showDetails = !(Boolean) heroHiddenState.getValue();
            Object toggleDetailsSlot = composer.rememberedValue();
            if (toggleDetailsSlot == empty) {
              toggleDetailsSlot = new StateAction(11, heroHiddenState);
              composer.updateRememberedValue(toggleDetailsSlot);
            }
            ValueProducer onToggleDetails = (ValueProducer) toggleDetailsSlot;
            Object onPreviewSlot = composer.rememberedValue();
            if (onPreviewSlot == empty) {
              onPreviewSlot = new StateSetter(18, previewItemState);
              composer.updateRememberedValue(onPreviewSlot);
            }
            ValueHandler onPreview = (ValueHandler) onPreviewSlot;
            // Item and retry actions wrap the resolved view model and are rebuilt whenever a
            // different instance is seen.
            boolean itemActionChanged = composer.changedInstance(restartViewModel);
            Object itemActionSlot = composer.rememberedValue();
            if (itemActionChanged || itemActionSlot == empty) {
              itemActionSlot = new ViewModelItemAction(restartViewModel);
              composer.updateRememberedValue(itemActionSlot);
            }
            ValueHandler onItemAction = (ValueHandler) (FunctionRef) itemActionSlot;
            boolean retryChanged = composer.changedInstance(restartViewModel);
            Object retrySlot = composer.rememberedValue();
            if (retryChanged || retrySlot == empty) {
              retrySlot = new ViewModelRetryAction(restartViewModel);
              composer.updateRememberedValue(retrySlot);
            }
            ValueProducer onRetry = (ValueProducer) (FunctionRef) retrySlot;
            // collapsed is the negation of autoPlayState, and StateAction(13) bound to the same
            // state is passed as onCollapse.
            boolean collapsed = !(Boolean) autoPlayState.getValue();
            Object collapseSlot = composer.rememberedValue();
            if (collapseSlot == empty) {
              collapseSlot = new StateAction(13, autoPlayState);
              composer.updateRememberedValue(collapseSlot);
            }
            ValueProducer onCollapse = (ValueProducer) collapseSlot;
            Object scrollSlot = composer.rememberedValue();
            if (scrollSlot == empty) {
              scrollSlot = new StateSetter(20, scrollIndexState);
              composer.updateRememberedValue(scrollSlot);
            }
            // Home rows with showTitles false and rowsOnly and compactRows true. The defaults mask
            // of 0 means HomeStateContent uses every argument as given.
            HomeStateContent(homeState, selectedPreview, rowFocusMap, showDetails, onToggleDetails, onPreview, playbackItemsFlow,
                updateStateFlow, onItemAction, onRetry, resetControls, focusItemId, focusSectionId, onPlay, false, collapsed,
                onCollapse, true, (ValueHandler) scrollSlot, true, composer, 115015728, 918749232, 6, 0);
            composer.endReplaceGroup();
          }
          composer.endNode();
          composer.endNode();
          composer.endNode();
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-165212281);
          Object profileBack = composer.rememberedValue();
          if (profileBack == empty) {
            // StateAction(9) on the selected-tab state is the profile screen's back action.
            profileBack = new StateAction(9, selectedTabState);
            composer.updateRememberedValue(profileBack);
          }
          LayoutOps.profileScreen((ValueProducer) profileBack, null, composer, 6);
          composer.endReplaceGroup();
        }
      } else {
        composer.startReplaceGroup(-165232116);
        Object searchBack = composer.rememberedValue();
        if (searchBack == empty) {
          // The search screen's back action holds navFocus and the selected-tab state.
          searchBack = new SearchBackHandler(navFocus, selectedTabState, 1);
          composer.updateRememberedValue(searchBack);
        }
        SearchScreenKt.searchScreen(playbackItemsFlow, (ValueProducer) searchBack, null, composer, 6);
        composer.endReplaceGroup();
      }
      composer.endNode();
      composer.endNode();
      // The nav box is aligned top-centre inside the content box and emitted after the tab row, so
      // it is drawn over it.
      UiModifier navSize = boxScope.align(SizeMods.fillMaxWidth(root), Alignments.TOP_CENTER);
      BoxPolicy navPolicy = BoxLayout.measurePolicy(topStart, false);
      int navKeyHash = Long.hashCode(KeyOps.compositeKeyHash(composer));
      LocalMap navLocals = composer.currentLocalMap();
      UiModifier navModifier = ModifierOps.materializeModifier(composer, navSize);
      NodeFactory navFactory = NodeSetters.constructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(navFactory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.measurePolicySetter(), navPolicy);
      NodeOps.setNode(composer, NodeSetters.localsSetter(), navLocals);
      DelayStateKt.applyNode(composer, navKeyHash, composer, composer, navModifier);
      HomeTab navTab = selectedTab(selectedTabState);
      Object selectTabSlot = composer.rememberedValue();
      if (selectTabSlot == empty) {
        // Tab selection writes both the previous-tab and selected-tab states, so the tab left
        // behind can be restored later.
        selectTabSlot = new TabSelectHandler(previousTabState, selectedTabState, 0);
        composer.updateRememberedValue(selectTabSlot);
      }
      ValueHandler onSelectTab = (ValueHandler) selectTabSlot;
      Object profileSlot = composer.rememberedValue();
      if (profileSlot == empty) {
        profileSlot = new StateAction(6, selectedTabState);
        composer.updateRememberedValue(profileSlot);
      }
      ValueProducer onProfile = (ValueProducer) profileSlot;
      Object myListSlot = composer.rememberedValue();
      if (myListSlot == empty) {
        myListSlot = new StateAction(7, selectedTabState);
        composer.updateRememberedValue(myListSlot);
      }
      ValueProducer onMyList = (ValueProducer) myListSlot;
      // The profile and my-list entries are flagged as selected from the same tab state, since
      // neither is part of mainTabs.
      boolean profileSelected = selectedTab(selectedTabState) == profileTab;
      boolean myListSelected = selectedTab(selectedTabState) == HomeTab.MiLista;
      // Forwards change bits to sideBar. The bits of onOpenVideoPackage shift from slot 1 (0x70)
      // to slot 2 (0x380), and those of compactNav from 0x70000000 down to slot 7 (0x1c00000).
      // Both slots match those parameters' positions in the call, and fixed bits cover the other
      // arguments.
      int navFlags = dirty << 3 & 0x380 | 0x30036030 | dirty >> 6 & 0x1c00000;
      SideNav.sideBar(navTab, onSelectTab, onOpenVideoPackage, HomeScreenKt.mainTabs, false, navFocus, navRightTarget, compactNav,
          onProfile, onMyList, profileSelected, myListSelected, composer, navFlags);
      composer.endNode();
      LiveChannel openChannel = (LiveChannel) liveChannelState.getValue();
      // With an open channel, the player is composed last in the content box, above the tabs and
      // the nav box. The two group keys differ, so opening or closing the player swaps groups
      // instead of reusing slots.
      if (openChannel == null) {
        composer.startReplaceGroup(1021526806);
      } else {
        composer.startReplaceGroup(1021526807);
        Object closeSlot = composer.rememberedValue();
        if (closeSlot == empty) {
          // The close handler gets navFocus, the channel state and both tab states. The back
          // action, FocusStateAction(6), gets navFocus, the channel state and the selected tab.
          closeSlot = new LiveChannelCloseHandler(navFocus, liveChannelState, previousTabState, selectedTabState);
          composer.updateRememberedValue(closeSlot);
        }
        ValueProducer onCloseChannel = (ValueProducer) closeSlot;
        Object channelBackSlot = composer.rememberedValue();
        if (channelBackSlot == empty) {
          channelBackSlot = new FocusStateAction(navFocus, liveChannelState, selectedTabState, 6);
          composer.updateRememberedValue(channelBackSlot);
        }
        ChannelScreensKt.PlayerScreen(openChannel, onCloseChannel, (ValueProducer) channelBackSlot, composer, 0);
      }
      composer.endReplaceGroup();
      composer.endNode();
      composer.endReplaceGroup();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
      restartViewModel = homeViewModel;
    }
    // The restart lambda re-invokes HomeContent with the same arguments and the original changed
    // bits, passing the resolved view model in place of homeViewModel.
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new HomeComposables(user, onOpenVideoPackage, playbackItemsFlow, updateStateFlow, resetControls, seekToMs,
          returnUrl, consume, overlayOpen, compactNav, resetTabRequested, onOpenCategory, restartViewModel, changed));
    }
  }

  /**
   * Reads the tab from the state holder. In composition the read also subscribes the caller to
   * later tab changes.
   */
  public static final HomeTab selectedTab(MutableValue selectedTabState) {
    return (HomeTab) selectedTabState.getValue();
  }

  /**
   * Centered column holding a message above a button. The text uses the theme's body style and
   * onBackground colour, followed by a gap of 16 and a button with the fixed LABEL content that
   * calls onAction.
   */
  public static final void MessageWithAction(String message, ValueProducer onAction, UiComposer composer, int changed) {
    composer.startRestartGroup(1499493628);
    // message is compared only when the caller left its slot at zero ((changed & 6) == 0).
    // onAction is compared by instance on every call.
    int dirty = ((changed & 6) == 0 ? changed | (composer.changed(message) ? 4 : 2) : changed) | (composer.changedInstance(onAction) ? 32 : 16);
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      FillModifier fillModifier = SizeMods.FILL_MAX_SIZE;
      HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
      ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutOps.ARRANGE_CENTER, centerHorizontally, composer, 54);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap locals = composer.localMap();
      UiModifier modifier = ModifierOps.materializeModifier(composer, fillModifier);
      UiNodes.COMPANION.getClass();
      NodeFactory factory = NodeSetters.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
      NodeOps.setNode(composer, NodeSetters.SET_LOCALS, locals);
      NodeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
      NodeOps.applyReuse(composer, NodeSetters.APPLY_REUSE);
      NodeOps.setNode(composer, NodeSetters.SET_MODIFIER, modifier);
      TextStyleSpec bodyStyle = composer.consume(TypeScaleLocals.LOCAL).bodyStyle;
      // dirty & 0xe forwards the message's change bits to the text call's first slot.
      Texts.text(message, null, composer.consume(ColorLocals.LOCAL).onBackground, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty & 0xe, 0, 131066);
      Spacers.spacer(composer, SizeMods.height(ModifierRoot.INSTANCE, 16.0F));
      // dirty >> 3 & 0xe moves onAction's bits into the button's first slot. The constant adds
      // fixed bits for the content argument.
      UiKit.button(onAction, null, false, null, null, null, null, null, ButtonContents.LABEL, composer, dirty >> 3 & 0xe | 0x30000000, 510);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new TextActionRestart(message, onAction, changed, 1);
    }
  }

  /**
   * Top-level home screen for a user. It resolves the HomeViewModel, registers a lifecycle
   * observer, keeps selection, dialog, details, refresh and menu state, and hands all of them to
   * HomeScreenBody inside a full-size box.
   */
  public static final void HomeScreen(User user, OnSwitchedCallback onOpenVideoPackage, UiComposer composer, int changed) {
    // getClass dereferences each argument, so a null user or callback throws before anything is
    // composed.
    user.getClass();
    onOpenVideoPackage.getClass();
    composer.startRestartGroup(-1087989919);
    int dirty = changed | (composer.changed(user) ? 4 : 2) | (composer.changedInstance(onOpenVideoPackage) ? 32 : 16);
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      composer.startReplaceableGroup(1729797275);
      StoreOwner owner = StoreOwnerLocal.getCurrent(composer);
      if (owner == null) {
        Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return;
      }
      ModelExtras extras = owner instanceof DefaultFactoryOwner ? ((ExtrasOwner) (DefaultFactoryOwner) owner).defaultExtras() : EmptyModelExtras.INSTANCE;
      ViewModelBase created = NodeOps.getViewModel(JvmClassMappingKt.getKotlinClass(HomeViewModel.class), owner, null, extras, composer);
      composer.end(false);
      HomeViewModel viewModel = (HomeViewModel) created;
      androidx.lifecycle.LifecycleOwner lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
      // The observer block is rebuilt when either the view model or the lifecycle owner changes.
      // The disposable effect is keyed on the owner, so switching owners disposes the old
      // registration.
      boolean observerInvalid = composer.changedInstance(viewModel) | composer.changedInstance(lifecycleOwner);
      Object observerSlot = composer.rememberedValue();
      Object empty = ComposerMarkers.EMPTY;
      if (observerInvalid || observerSlot == empty) {
        observerSlot = new ObserverEffect(lifecycleOwner, 8, viewModel);
        composer.updateRememberedValue(observerSlot);
      }
      Effects.disposableEffect(lifecycleOwner, (ValueHandler) observerSlot, composer);
      // The selected item and the pending dialog both start as null. A non-null dialog also turns
      // on the overlay flag below.
      Object selectedItemSlot = composer.rememberedValue();
      if (selectedItemSlot == empty) {
        selectedItemSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(selectedItemSlot);
      }
      MutableValue selectedItemState = (MutableValue) selectedItemSlot;
      Object dialogSlot = composer.rememberedValue();
      if (dialogSlot == empty) {
        dialogSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(dialogSlot);
      }
      MutableValue dialogState = (MutableValue) dialogSlot;
      Object selectionEffect = composer.rememberedValue();
      if (selectionEffect == empty) {
        // Keyed on Unit, so this effect on the selected-item state runs once when HomeScreen
        // enters composition.
        selectionEffect = new HomeStateEffect(selectedItemState, null, 0);
        composer.updateRememberedValue(selectionEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) selectionEffect, UnitValue.INSTANCE);
      // Retry counter, starting at 0, handed to the body.
      Object retryCountSlot = composer.rememberedValue();
      if (retryCountSlot == empty) {
        retryCountSlot = StateKt.mutableStateOf(0);
        composer.updateRememberedValue(retryCountSlot);
      }
      MutableValue retryCountState = (MutableValue) retryCountSlot;
      Object detailsSlot = composer.rememberedValue();
      if (detailsSlot == empty) {
        detailsSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(detailsSlot);
      }
      MutableValue detailsState = (MutableValue) detailsSlot;
      Object refreshingSlot = composer.rememberedValue();
      if (refreshingSlot == empty) {
        refreshingSlot = StateKt.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(refreshingSlot);
      }
      MutableValue refreshingState = (MutableValue) refreshingSlot;
      // getClass checks the flag for null. FlagResetEffect, created once, relaunches every time
      // refreshing flips.
      Boolean refreshing = (Boolean) refreshingState.getValue();
      refreshing.getClass();
      Object refreshEffect = composer.rememberedValue();
      if (refreshEffect == empty) {
        refreshEffect = new FlagResetEffect(refreshingState, null, 0);
        composer.updateRememberedValue(refreshEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) refreshEffect, refreshing);
      Object trailerSlot = composer.rememberedValue();
      if (trailerSlot == empty) {
        trailerSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(trailerSlot);
      }
      MutableValue trailerState = (MutableValue) trailerSlot;
      Object extraSlot = composer.rememberedValue();
      if (extraSlot == empty) {
        extraSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(extraSlot);
      }
      MutableValue extraState = (MutableValue) extraSlot;
      // The details effect is keyed on the selected item, so choosing another item relaunches it
      // with the details, trailer and extra states.
      MediaItem selectedItem = (MediaItem) selectedItemState.getValue();
      Object detailsEffect = composer.rememberedValue();
      if (detailsEffect == empty) {
        detailsEffect = new DetailsLoadEffect(selectedItemState, detailsState, trailerState, extraState, null);
        composer.updateRememberedValue(detailsEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) detailsEffect, selectedItem);
      Object menuOpenSlot = composer.rememberedValue();
      if (menuOpenSlot == empty) {
        menuOpenSlot = StateKt.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(menuOpenSlot);
      }
      MutableValue menuOpenState = (MutableValue) menuOpenSlot;
      Object screenFocusSlot = composer.rememberedValue();
      FocusRequesterRef screenFocus = (FocusRequesterRef) (screenFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : screenFocusSlot);
      Object detailsFocusSlot = composer.rememberedValue();
      FocusRequesterRef detailsFocus = (FocusRequesterRef) (detailsFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : detailsFocusSlot);
      // The focus controller comes from the composition local. A new controller rebuilds the
      // focused-item effect.
      FocusController focusManager = composer.consume(Locals.FOCUS);
      MediaItem focusedItem = (MediaItem) selectedItemState.getValue();
      boolean focusManagerChanged = composer.changedInstance(focusManager);
      Object focusEffect = composer.rememberedValue();
      // Keyed on the same selected item as the details effect, so both relaunch together when the
      // selection changes.
      if (focusManagerChanged || focusEffect == empty) {
        focusEffect = new FocusedItemEffect(focusManager, selectedItemState, detailsState, extraState, detailsFocus, null);
        composer.updateRememberedValue(focusEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) focusEffect, focusedItem);
      PendingDialog dialog = (PendingDialog) dialogState.getValue();
      FillModifier fillModifier = SizeMods.FILL_MAX_SIZE;
      BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap locals = composer.localMap();
      UiModifier modifier = ModifierOps.materializeModifier(composer, fillModifier);
      UiNodes.COMPANION.getClass();
      NodeFactory factory = NodeSetters.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
      NodeOps.setNode(composer, NodeSetters.SET_LOCALS, locals);
      NodeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
      NodeOps.applyReuse(composer, NodeSetters.APPLY_REUSE);
      NodeOps.setNode(composer, NodeSetters.SET_MODIFIER, modifier);
      // The body sees the overlay flag as true if an enclosing provider already set it or a dialog
      // is pending. For example, an outer false with a non-null dialog gives true.
      BoolLocal overlayLocal = OverlayLocals.OVERLAY_SHOWN;
      Providers.provide(overlayLocal.provides((Boolean) composer.consume(overlayLocal) || dialog != null),
          CommonKt.rememberComposableLambda(-1391391781, new HomeScreenBody(screenFocus, dialog, user, onOpenVideoPackage, detailsFocus,
              selectedItemState, dialogState, detailsState, extraState, trailerState, refreshingState, menuOpenState, focusManager,
              retryCountState), composer), composer, 56);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new UserRestart(changed, 10, user, onOpenVideoPackage);
    }
  }

  /**
   * Composes one section row: a title, the row's items with a RowFocusTracker provided to them,
   * and a 76-high metadata strip showing the focused item while the row has focus. Focus and key
   * handlers on the column route back navigation, focused-item reports and return-to-focus for the
   * section named by focusSectionId.
   */
  public static final void SectionRow(HomeSection section, ListState listState, ValueHandler onOpenItem, ValueHandler onPlayItem,
      FocusRequesterRef returnFocus, Long focusItemId, String focusSectionId, ValueHandler onFocusItem, boolean collapsed,
      ValueProducer onCollapse, boolean compact, ValueProducer onKeyBack, ValueProducer onRowAction, UiComposer composer,
      int changed) {
    composer.startRestartGroup(1675250467);
    int dirty;
    // (changed & 8) picks an instance comparison for section in place of the plain changed check.
    // Either way the slot gets 4 on change and 2 otherwise.
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? composer.changed(section) : composer.changedInstance(section)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    // Each later parameter is compared only when the caller left its slot at zero. A slot the
    // caller already decided is kept as passed.
    if ((changed & 0x30) == 0) {
      dirty |= composer.changed(listState) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= composer.changedInstance(onOpenItem) ? 256 : 128;
    }
    if ((changed & 0xc00) == 0) {
      dirty |= composer.changedInstance(onPlayItem) ? 2048 : 1024;
    }
    if ((changed & 0x6000) == 0) {
      dirty |= composer.changed(returnFocus) ? 16384 : 8192;
    }
    if ((changed & 0x30000) == 0) {
      dirty |= composer.changed(focusItemId) ? 131072 : 65536;
    }
    if ((changed & 0x180000) == 0) {
      dirty |= composer.changed(focusSectionId) ? 1048576 : 524288;
    }
    if ((changed & 0xc00000) == 0) {
      dirty |= composer.changedInstance(onFocusItem) ? 8388608 : 4194304;
    }
    if ((changed & 0x6000000) == 0) {
      dirty |= composer.changedBoolean(collapsed) ? 67108864 : 33554432;
    }
    int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onCollapse) ? 536870912 : 268435456) : dirty;
    int dirty1 = (composer.changedBoolean(compact) ? 4 : 2) | (composer.changedInstance(onKeyBack) ? 32 : 16) | (composer.changedInstance(onRowAction) ? 256 : 128);
    if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
      Object trackerSlot = composer.rememberedValue();
      Object empty = ComposerMarkers.EMPTY;
      if (trackerSlot == empty) {
        // One tracker per row, provided to the row's items through RowFocusLocals.LOCAL.
        trackerSlot = new RowFocusTracker();
        composer.updateRememberedValue(trackerSlot);
      }
      RowFocusTracker focusTracker = (RowFocusTracker) trackerSlot;
      Object rowFocusedSlot = composer.rememberedValue();
      if (rowFocusedSlot == empty) {
        rowFocusedSlot = StateKt.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(rowFocusedSlot);
      }
      MutableValue rowFocusedState = (MutableValue) rowFocusedSlot;
      Object focusedItemSlot = composer.rememberedValue();
      MediaItem noItem = null;
      if (focusedItemSlot == empty) {
        focusedItemSlot = StateKt.mutableStateOf(null);
        composer.updateRememberedValue(focusedItemSlot);
      }
      MutableValue focusedItemState = (MutableValue) focusedItemSlot;
      Object rowFocusSlot = composer.rememberedValue();
      FocusRequesterRef rowFocus = (FocusRequesterRef) (rowFocusSlot == empty ? DelayStateKt.createDelayedReset(composer) : rowFocusSlot);
      // The collapse block is rebuilt when collapsed or onCollapse reports a change (slot values
      // 67108864 and 536870912). The effect itself is keyed on Unit.
      int collapseInvalid = ((dirtyAll & 0xe000000) == 67108864 ? 1 : 0) | ((dirtyAll & 0x70000000) == 536870912 ? 1 : 0);
      Object collapseEffect = composer.rememberedValue();
      if (collapseInvalid != 0 || collapseEffect == empty) {
        collapseEffect = new RowFocusEffect(collapsed, onCollapse, rowFocus, null, 1);
        composer.updateRememberedValue(collapseEffect);
      }
      Effects.launchedEffect(composer, (EffectBlock) collapseEffect, UnitValue.INSTANCE);
      // Only the row whose id is "continue" gets a scroll effect, keyed on its first item's id and
      // the focus item id. For example, a different item moving to the front changes firstId and
      // relaunches the effect on listState.
      if (Intrinsics.areEqual(section.getId(), "continue")) {
        composer.startReplaceGroup(-128255100);
        MediaItem firstItem = CollectionsKt.firstOrNull(section.getItems());
        Long firstId;
        if (firstItem != null) {
          firstId = firstItem.getId();
        } else {
          firstId = null;
        }
        boolean scrollInvalid = composer.changed(firstId) | (dirtyAll & 0x70000) == 131072 | (dirtyAll & 0x70) == 32;
        Object scrollEffect = composer.rememberedValue();
        if (scrollInvalid || scrollEffect == empty) {
          scrollEffect = new ScrollEffect(firstId, focusItemId, listState, null, 12);
          composer.updateRememberedValue(scrollEffect);
        }
        Effects.launchedEffectTwoKeys(firstId, focusItemId, (EffectBlock) scrollEffect, composer);
      } else {
        // A different group key for rows without the scroll effect keeps the two cases in separate
        // groups.
        composer.startReplaceGroup(-228473729);
      }
      composer.end(false);
      Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      MediaItem focusedItem = (MediaItem) focusedItemState.getValue();
      int sectionBits = dirtyAll & 0xe;
      // The details loader is rebuilt when the section reports a change (by value, or by instance
      // when bit 8 is set) or the Android context changes. It is keyed on the focused item.
      boolean detailsInvalid = (sectionBits == 4 || (dirtyAll & 8) != 0 && composer.changedInstance(section)) | composer.changedInstance(context);
      Object detailsEffect = composer.rememberedValue();
      if (detailsInvalid || detailsEffect == empty) {
        ItemDetailsEffect detailsLoader = new ItemDetailsEffect(section, focusedItemState, context, null, 1);
        composer.updateRememberedValue(detailsLoader);
        detailsEffect = detailsLoader;
      }
      Effects.launchedEffect(composer, (EffectBlock) detailsEffect, focusedItem);
      boolean hasFocusTarget;
      // The row knows a focus target exists whenever focusItemId is non-null, whichever section it
      // belongs to.
      if (focusItemId != null) {
        hasFocusTarget = true;
      } else {
        hasFocusTarget = false;
      }
      // areEqual treats two nulls as equal, so a null focusSectionId matches only a null section
      // id.
      boolean isFocusSection = Intrinsics.areEqual(section.getId(), focusSectionId);
      ModifierRoot root = ModifierRoot.INSTANCE;
      // Only the last padding value, 8, is given; the mask 7 leaves the first three at their
      // defaults. The column is made focusable on top of that padding.
      UiModifier rowBase = ModifierOps.focusable(LayoutOps.paddingWithDefaults(root, 0.0F, 0.0F, 0.0F, 8.0F, 7));
      // The focus handler is rebuilt when either flag flips, the focus id or section id reports a
      // change, or the section changes.
      boolean focusInvalid = composer.changedBoolean(hasFocusTarget) | composer.changedBoolean(isFocusSection) | (dirtyAll & 0x70000) == 131072 | (dirtyAll & 0x380000) == 1048576
          | (sectionBits == 4 || (dirtyAll & 8) != 0 && composer.changedInstance(section));
      Object focusHandler = composer.rememberedValue();
      if (focusInvalid || focusHandler == empty) {
        RowFocusHandler handler = new RowFocusHandler(hasFocusTarget, isFocusSection, focusItemId, focusSectionId, section, rowFocus);
        composer.updateRememberedValue(handler);
        focusHandler = handler;
      }
      UiModifier focusAware = LayoutOps.onFocusChanged(rowBase, (ValueHandler) focusHandler);
      // The key handler is rebuilt when onKeyBack, onFocusItem or the section changes. It writes
      // rowFocusedState, which controls the metadata strip.
      int keyInvalid = ((dirty1 & 0x70) == 32 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
          | (sectionBits != 4 && ((dirtyAll & 8) == 0 || !composer.changedInstance(section)) ? 0 : 1);
      Object keyHandler = composer.rememberedValue();
      if (keyInvalid != 0 || keyHandler == empty) {
        keyHandler = new RowKeyHandler(onKeyBack, onFocusItem, section, rowFocusedState);
        composer.updateRememberedValue(keyHandler);
      }
      UiModifier keyAware = KeyOps.onKeyEvent(focusAware, (ValueHandler) keyHandler);
      ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutOps.ARRANGE_TOP, Alignments.START, composer, 0);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap locals = composer.localMap();
      UiModifier columnModifier = ModifierOps.materializeModifier(composer, keyAware);
      UiNodes.COMPANION.getClass();
      NodeFactory factory = NodeSetters.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter measureSetter = NodeSetters.SET_MEASURE_POLICY;
      NodeOps.setNode(composer, measureSetter, columnPolicy);
      NodeSetter localsSetter = NodeSetters.SET_LOCALS;
      NodeOps.setNode(composer, localsSetter, locals);
      Integer boxedKeyHash = keyHash;
      NodeSetter keySetter = NodeSetters.SET_KEY_HASH;
      NodeOps.setKeyHash(composer, boxedKeyHash, keySetter);
      ReuseSetter reuseSetter = NodeSetters.APPLY_REUSE;
      NodeOps.applyReuse(composer, reuseSetter);
      NodeSetter modifierSetter = NodeSetters.SET_MODIFIER;
      NodeOps.setNode(composer, modifierSetter, columnModifier);
      // The title is emitted first, then the row content with the tracker provided.
      SectionTitle(section.getTitle(), composer, 0);
      ProvidedEntry trackerValue = RowFocusLocals.LOCAL.provides(focusTracker);
      ValueState rowFocused = rowFocusedState;
      // Row content lambda with the list state, section, focus targets, handlers, compact flag,
      // row focus requester and focused-item state.
      Providers.provide(trackerValue, CommonKt.rememberComposableLambda(-743844263, new HomeComposables(listState, section, focusItemId,
          focusSectionId, returnFocus, hasFocusTarget, isFocusSection, onPlayItem, onOpenItem, onRowAction, compact, rowFocus,
          focusedItemState), composer), composer, 56);
      // Metadata strip of full width and height 76. Only the first two padding values, 48 and 10,
      // are given; mask 12 leaves the last two at their defaults.
      UiModifier metadataArea = LayoutOps.paddingWithDefaults(SizeMods.height(SizeMods.fillMaxWidthFraction(root, 1.0F), 76.0F), 48.0F, 10.0F, 0.0F, 0.0F, 12);
      BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
      int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap boxLocals = composer.localMap();
      UiModifier boxModifier = ModifierOps.materializeModifier(composer, metadataArea);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, measureSetter, boxPolicy);
      NodeOps.setNode(composer, localsSetter, boxLocals);
      // Applies the key hash and reuse setters for the strip's box in one call, before its
      // modifier is set.
      DelayStateKt.applyKeyHash(boxKeyHash, composer, keySetter, composer, reuseSetter);
      NodeOps.setNode(composer, modifierSetter, boxModifier);
      // The strip shows the focused item only while the row has focus. When focus leaves,
      // animatedContent switches to null.
      MediaItem shownItem = ((Boolean) rowFocused.getValue()).booleanValue() ? (MediaItem) focusedItemState.getValue() : noItem;
      Object transitionSlot = composer.rememberedValue();
      if (transitionSlot == empty) {
        transitionSlot = new IndexedLambda(21);
        composer.updateRememberedValue(transitionSlot);
      }
      Motion.animatedContent(shownItem, null, (ValueHandler) transitionSlot, null, "rowMetadata", null, composer, 1597824);
      composer.end(true);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new SectionRowRestart(section, listState, onOpenItem, onPlayItem, returnFocus, focusItemId, focusSectionId,
          onFocusItem, collapsed, onCollapse, compact, onKeyBack, onRowAction, changed);
    }
  }

  /**
   * Draws a list of home sections in one of two modes. Grid mode builds de-duplicated rows once
   * per sections value and hands them to sectionGrid. The other mode remembers a lazy list state
   * and a coroutine scope, restores focus through an effect keyed on the focus ids and sections,
   * and emits a lazy column whose content lambda holds every handler.
   */
  public static final void HomeSectionList(List sections, MediaItem previewItem, Set markedIds, Map focusMap, boolean showDetails,
      ValueProducer onToggleDetails, ValueHandler onOpenItem, ValueHandler onPlayItem, ValueHandler onPreview,
      ValueHandler onItemAction, FocusRequesterRef returnFocus, Long focusItemId, String focusSectionId, ValueHandler onPlay,
      boolean collapsed, ValueProducer onCollapse, boolean compactRows, ValueHandler onScrollIndex, boolean gridMode,
      UiComposer composer, int changed) {
    composer.startRestartGroup(308582217);
    int dirty = changed | (composer.changedInstance(sections) ? 4 : 2) | (composer.changed(previewItem) ? 32 : 16)
        | (composer.changedInstance(markedIds) ? 256 : 128) | (composer.changedInstance(focusMap) ? 2048 : 1024)
        | (composer.changedBoolean(showDetails) ? 16384 : 8192) | (composer.changedInstance(onToggleDetails) ? 131072 : 65536)
        | (composer.changedInstance(onOpenItem) ? 1048576 : 524288) | (composer.changedInstance(onPlayItem) ? 8388608 : 4194304)
        | (composer.changedInstance(onPreview) ? 67108864 : 33554432) | (composer.changedInstance(onItemAction) ? 536870912 : 268435456);
    int dirty1 = (composer.changed(returnFocus) ? 4 : 2) | (composer.changed(focusItemId) ? 32 : 16) | (composer.changed(focusSectionId) ? 256 : 128)
        | (composer.changedInstance(onPlay) ? 2048 : 1024) | (composer.changedBoolean(collapsed) ? 16384 : 8192)
        | (composer.changedInstance(onCollapse) ? 131072 : 65536) | (composer.changedBoolean(compactRows) ? 1048576 : 524288)
        | (composer.changedInstance(onScrollIndex) ? 8388608 : 4194304) | (composer.changedBoolean(gridMode) ? 67108864 : 33554432);
    SectionListRestart restart;
    RestartScope scope;
    // Same skip test as HomeContent. dirty1 has nine slots here, so its mask and expected pattern
    // are 0x2492493 and 38347922.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x2492493 & dirty1) != 38347922)) {
      Object empty = ComposerMarkers.EMPTY;
      // In grid mode only sections, onPlayItem, onOpenItem and returnFocus reach the grid. The
      // other parameters are still compared and stored for restarts.
      if (gridMode) {
        composer.startReplaceGroup(1743999269);
        boolean sectionsChanged = composer.changed(sections);
        Object rowsSlot = composer.rememberedValue();
        // Rows are rebuilt only when sections reports a change. Otherwise the remembered list from
        // an earlier pass is reused.
        if (sectionsChanged || rowsSlot == empty) {
          HashSet shownIds = new HashSet<>();
          ArrayList rows = new ArrayList<>();
          rowsSlot = rows;
          for (HomeSection section : (List<HomeSection>) sections) {
            Iterable items = section.getItems();
            ArrayList freshItems = new ArrayList<>();
            for (Object element : items) {
              MediaItem candidate = (MediaItem) element;
              // Dedup key: the tmdb id when present, else the negated item id. The two kinds of id
              // therefore do not collide as long as both are positive.
              Long tmdbId = candidate.getTmdbId();
              // items already shown in an earlier row are skipped
              if (!shownIds.contains(tmdbId != null ? tmdbId.longValue() : -candidate.getId())) {
                freshItems.add(element);
              }
            }
            // Each row keeps at most its first 40 fresh items.
            List rowItems = CollectionsKt.take(freshItems, 40);
            boolean genreRow = StringsKt.startsWith(section.getId(), "genero-", false);
            // Empty rows are dropped, and so are genre rows (id prefix "genero-") with fewer than
            // 4 fresh items. For example, after a row showing t1 to t3, a genre row of t1, t2, t4,
            // t5, t6 keeps only t4 to t6 and is dropped for having 3 items.
            if (!rowItems.isEmpty() && (!genreRow || rowItems.size() >= 4)) {
              // Only kept rows mark their items as shown. A dropped genre row leaves its items
              // free for later sections, so in the example above t4 can still appear in the next
              // row.
              for (MediaItem rowItem : (List<MediaItem>) rowItems) {
                Long tmdbId = rowItem.getTmdbId();
                shownIds.add(tmdbId != null ? tmdbId.longValue() : -rowItem.getId());
              }
              rows.add(new SectionData(section.getId(), section.getTitle(), rowItems));
            }
          }
          composer.updateRememberedValue(rowsSlot);
        }
        List rows = (List) rowsSlot;
        FillModifier fillModifier = SizeMods.FILL_MAX_SIZE;
        ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutOps.ARRANGE_TOP, Alignments.START, composer, 0);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalMap locals = composer.localMap();
        UiModifier modifier = ModifierOps.materializeModifier(composer, fillModifier);
        UiNodes.COMPANION.getClass();
        NodeFactory factory = NodeSetters.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(factory);
        } else {
          composer.useNode();
        }
        NodeOps.setNode(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
        NodeOps.setNode(composer, NodeSetters.SET_LOCALS, locals);
        NodeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
        NodeOps.applyReuse(composer, NodeSetters.APPLY_REUSE);
        NodeOps.setNode(composer, NodeSetters.SET_MODIFIER, modifier);
        Spacers.spacer(composer, SizeMods.height(ModifierRoot.INSTANCE, 50.0F));
        // Change bits moved into sectionGrid's slots: onPlayItem's shift right by 18 into slot 1,
        // onOpenItem's right by 12 into slot 2, and returnFocus's left by 9 from dirty1 into slot
        // 3.
        CatalogScreens.sectionGrid(rows, onPlayItem, onOpenItem, returnFocus, null, false, 0.0F, 0.0F, composer,
            dirty >> 18 & 0x70 | 0x30000 | dirty >> 12 & 0x380 | dirty1 << 9 & 0x1c00, 208);
        composer.end(true);
        composer.end(false);
        scope = composer.endRestartGroup();
        if (scope != null) {
          restart = new SectionListRestart(sections, previewItem, markedIds, focusMap, showDetails, onToggleDetails, onOpenItem,
              onPlayItem, onPreview, onItemAction, returnFocus, focusItemId, focusSectionId, onPlay, collapsed, onCollapse,
              compactRows, onScrollIndex, gridMode, changed, 0);
          scope.block = restart;
          // Grid mode ends the restart group itself and returns, so the shared ending below runs
          // only for list mode or a skipped pass.
          return;
        }
        return;
      }
      // An empty group at this position, so list mode occupies a group where grid mode has its
      // own.
      composer.startReplaceGroup(1661666617);
      composer.end(false);
      ListState listState = ListStates.remember(composer);
      Object scopeSlot = composer.rememberedValue();
      if (scopeSlot == empty) {
        scopeSlot = Effects.rememberScope(composer);
        composer.updateRememberedValue(scopeSlot);
      }
      Scope coroutineScope = (Scope) scopeSlot;
      composer.consume(Locals.DENSITY).toPx(40.0F);
      int focusIdBits = dirty1 & 0x70;
      int sectionIdBits = dirty1 & 0x380;
      // The restore block is rebuilt when the focus id, section id, sections, preview item, list
      // state or focus map changes.
      boolean restoreInvalid = focusIdBits == 32 | sectionIdBits == 256 | composer.changedInstance(sections);
      int previewBits = dirty & 0x70;
      boolean restoreInvalidAll = restoreInvalid | previewBits == 32 | composer.changed(listState) | composer.changedInstance(focusMap);
      Object restoreEffect = composer.rememberedValue();
      if (restoreInvalidAll || restoreEffect == empty) {
        FocusRestoreEffect restorer = new FocusRestoreEffect(focusItemId, focusSectionId, sections, previewItem, focusMap, listState, null);
        composer.updateRememberedValue(restorer);
        restoreEffect = restorer;
      }
      // Keyed on focus id, section id and sections, so a new focus target or a new section list
      // relaunches the restore.
      Effects.launchedEffectThreeKeys(focusItemId, focusSectionId, sections, (EffectBlock) restoreEffect, composer);
      FillModifier fillModifier = SizeMods.FILL_MAX_SIZE;
      PaddingSpec padding = LayoutOps.contentPadding(40.0F, 5);
      // The content lambda is rebuilt when any captured input reports a change, from the preview
      // item and handlers to the scope, list state, focus map and row flags.
      boolean contentInvalid = previewBits == 32 | composer.changedInstance(markedIds) | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072
          | (dirty & 0xe000000) == 67108864 | (dirty & 0x1c00000) == 8388608 | (dirty & 0x70000000) == 536870912
          | composer.changedInstance(coroutineScope) | composer.changed(listState) | composer.changedInstance(sections) | composer.changedInstance(focusMap) | (dirty & 0x380000) == 1048576 | (dirty1 & 0xe) == 4
          | focusIdBits == 32 | sectionIdBits == 256 | (dirty1 & 0x1c00) == 2048 | (dirty1 & 0xe000) == 16384 | (dirty1 & 0x70000) == 131072
          | (dirty1 & 0x380000) == 1048576 | (dirty1 & 0x1c00000) == 8388608;
      Object content = composer.rememberedValue();
      if (contentInvalid || content == empty) {
        SectionListContent listContent = new SectionListContent(previewItem, sections, markedIds, showDetails, onToggleDetails, onPreview,
            onPlayItem, onItemAction, coroutineScope, listState, focusMap, onOpenItem, returnFocus, focusItemId, focusSectionId,
            onPlay, collapsed, onCollapse, compactRows, onScrollIndex);
        composer.updateRememberedValue(listContent);
        content = listContent;
      }
      // The lazy column fills the space with content padding of 40 and draws its items through the
      // remembered content lambda.
      LazyLists.column(fillModifier, listState, padding, null, null, null, false, null, (ValueHandler) content, composer, 390, 504);
    } else {
      composer.skipToGroupEnd();
    }
    scope = composer.endRestartGroup();
    if (scope == null) {
      return;
    }
    restart = new SectionListRestart(sections, previewItem, markedIds, focusMap, showDetails, onToggleDetails, onOpenItem, onPlayItem,
        onPreview, onItemAction, returnFocus, focusItemId, focusSectionId, onPlay, collapsed, onCollapse, compactRows,
        onScrollIndex, gridMode, changed, 1);
    scope.block = restart;
  }

  /**
   * Crossfades between the loading state and everything else, drawing the chosen state through
   * HomeStateBody with all row handlers and flags. The bits 0x8000 through 0x100000 of defaults
   * mark trailing parameters, from showTitles to compactRows, that the caller omitted. Those get
   * fixed values: showTitles true, collapsed false, rowsOnly false, compactRows false, and
   * remembered no-op style handlers for onCollapse and onScrollIndex.
   */
  public static final void HomeStateContent(HomeUiState state, MediaItem previewItem, Map focusMap, boolean showDetails,
      ValueProducer onToggleDetails, ValueHandler onPreview, ValueHandler onOpenItem, ValueHandler onPlayItem,
      ValueHandler onItemAction, ValueProducer onRetry, FocusRequesterRef returnFocus, Long focusItemId, String focusSectionId,
      ValueHandler onPlay, boolean showTitles, boolean collapsed, ValueProducer onCollapse, boolean rowsOnly,
      ValueHandler onScrollIndex, boolean compactRows, UiComposer composer, int changed, int changed1, int changed2,
      int defaults) {
    composer.startRestartGroup(-287069754);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= composer.changedBoolean(false) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= composer.changed(previewItem) ? 256 : 128;
    }
    if ((changed & 0xc00) == 0) {
      dirty |= composer.changedInstance(focusMap) ? 2048 : 1024;
    }
    if ((changed & 0x6000) == 0) {
      dirty |= composer.changedBoolean(showDetails) ? 16384 : 8192;
    }
    if ((changed & 0x30000) == 0) {
      dirty |= composer.changedInstance(onToggleDetails) ? 131072 : 65536;
    }
    if ((changed & 0x180000) == 0) {
      dirty |= composer.changedInstance(onPreview) ? 1048576 : 524288;
    }
    if ((changed & 0xc00000) == 0) {
      dirty |= composer.changedInstance(onOpenItem) ? 8388608 : 4194304;
    }
    if ((changed & 0x6000000) == 0) {
      dirty |= composer.changedInstance(onPlayItem) ? 67108864 : 33554432;
    }
    if ((changed & 0x30000000) == 0) {
      dirty |= composer.changedInstance(onItemAction) ? 536870912 : 268435456;
    }
    int dirty1;
    if ((changed1 & 6) == 0) {
      dirty1 = changed1 | (composer.changedInstance(onRetry) ? 4 : 2);
    } else {
      dirty1 = changed1;
    }
    if ((changed1 & 0x30) == 0) {
      dirty1 |= composer.changed(returnFocus) ? 32 : 16;
    }
    if ((changed1 & 0x180) == 0) {
      dirty1 |= composer.changed(focusItemId) ? 256 : 128;
    }
    if ((changed1 & 0xc00) == 0) {
      dirty1 |= composer.changed(focusSectionId) ? 2048 : 1024;
    }
    if ((changed1 & 0x6000) == 0) {
      dirty1 |= composer.changedInstance(onPlay) ? 16384 : 8192;
    }
    // A defaulted parameter gets a fixed "static" slot value and is not compared. A supplied one
    // is compared unless the caller already decided its slot.
    int showTitlesDefault = defaults & 0x8000;
    if (showTitlesDefault != 0) {
      dirty1 |= 0x30000;
    } else if ((changed1 & 0x30000) == 0) {
      dirty1 |= composer.changedBoolean(showTitles) ? 131072 : 65536;
    }
    int collapsedDefault = defaults & 0x10000;
    if (collapsedDefault != 0) {
      dirty1 |= 0x180000;
    } else if ((changed1 & 0x180000) == 0) {
      dirty1 |= composer.changedBoolean(collapsed) ? 1048576 : 524288;
    }
    int onCollapseDefault = defaults & 0x20000;
    if (onCollapseDefault != 0) {
      dirty1 |= 0xc00000;
    } else if ((changed1 & 0xc00000) == 0) {
      dirty1 |= composer.changedInstance(onCollapse) ? 8388608 : 4194304;
    }
    int rowsOnlyDefault = defaults & 0x40000;
    if (rowsOnlyDefault != 0) {
      dirty1 |= 0x6000000;
    } else if ((changed1 & 0x6000000) == 0) {
      dirty1 |= composer.changedBoolean(rowsOnly) ? 67108864 : 33554432;
    }
    int onScrollDefault = defaults & 0x80000;
    if (onScrollDefault != 0) {
      dirty1 |= 0x30000000;
    } else if ((changed1 & 0x30000000) == 0) {
      dirty1 |= composer.changedInstance(onScrollIndex) ? 536870912 : 268435456;
    }
    int compactDefault = defaults & 0x100000;
    // compactRows lives alone in a third bit word: fixed at 6 when defaulted, compared otherwise.
    int dirty2 = compactDefault != 0 ? 6 : (changed2 & 6) == 0 ? changed2 | (composer.changedBoolean(compactRows) ? 4 : 2) : changed2;
    ValueProducer restartOnCollapse;
    ValueHandler restartOnScroll;
    boolean restartShowTitles;
    if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 3) != 2)) {
      // The default values are substituted only when the body runs. A skipped pass keeps the
      // incoming arguments for the restart.
      if (showTitlesDefault != 0) {
        showTitles = true;
      }
      if (collapsedDefault != 0) {
        collapsed = false;
      }
      Object empty = ComposerMarkers.EMPTY;
      if (onCollapseDefault != 0) {
        // The default handlers are remembered, so the same objects are reused on later passes.
        Object defaultCollapse = composer.rememberedValue();
        if (defaultCollapse == empty) {
          defaultCollapse = new DefaultAction(12);
          composer.updateRememberedValue(defaultCollapse);
        }
        restartOnCollapse = (ValueProducer) defaultCollapse;
      } else {
        restartOnCollapse = onCollapse;
      }
      if (rowsOnlyDefault != 0) {
        rowsOnly = false;
      }
      if (onScrollDefault != 0) {
        Object defaultScroll = composer.rememberedValue();
        if (defaultScroll == empty) {
          defaultScroll = new IndexedLambda(20);
          composer.updateRememberedValue(defaultScroll);
        }
        restartOnScroll = (ValueHandler) defaultScroll;
      } else {
        restartOnScroll = onScrollIndex;
      }
      if (compactDefault != 0) {
        compactRows = false;
      }
      // The crossfade target is false only for a HomeLoadingState. For example, a loaded state or
      // an error state both give true and fade to the same body lambda.
      Transitions.crossfade(!(state instanceof HomeLoadingState), null, null, "homeLoading",
          CommonKt.rememberComposableLambda(507883589,
              new HomeStateBody(state, onRetry, restartShowTitles = showTitles, previewItem, focusMap, showDetails, onToggleDetails,
                  onPreview, onOpenItem, onPlayItem, onItemAction, returnFocus, focusItemId, focusSectionId, onPlay, collapsed,
                  restartOnCollapse, rowsOnly, restartOnScroll, compactRows),
              composer), composer, 27648, 6);
    } else {
      composer.skipToGroupEnd();
      // The restart values mirror the inputs so the restart scope can be built on both paths.
      restartShowTitles = showTitles;
      restartOnCollapse = onCollapse;
      restartOnScroll = onScrollIndex;
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      // The restart passes the resolved values together with the original defaults mask, so
      // defaulted parameters are substituted again on the next run.
      scope.block = new HomeStateRestart(state, previewItem, focusMap, showDetails, onToggleDetails, onPreview, onOpenItem, onPlayItem,
          onItemAction, onRetry, returnFocus, focusItemId, focusSectionId, onPlay, restartShowTitles, collapsed, restartOnCollapse,
          rowsOnly, restartOnScroll, compactRows, changed, changed1, changed2, defaults);
    }
  }

  /**
   * Section title row: full width, padded 48/8/48/4, with a weighted column holding the title in
   * the brand text colour at 16 sp, semi-bold, with 0.2 em letter spacing.
   */
  public static final void SectionTitle(String title, UiComposer composer, int changed) {
    composer.startRestartGroup(-1746836045);
    // Only title is compared. The constant 0x1b0 fixes the bits of the slots after it.
    int dirty = changed | (composer.changed(title) ? 4 : 2) | 0x1b0;
    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
      UiModifier padded = LayoutOps.padding(SizeMods.fillMaxWidthFraction(ModifierRoot.INSTANCE, 1.0F), 48.0F, 8.0F, 48.0F, 4.0F);
      VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
      RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutOps.ARRANGE_START, centerVertically, composer, 48);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap locals = composer.localMap();
      UiModifier rowModifier = ModifierOps.materializeModifier(composer, padded);
      UiNodes.COMPANION.getClass();
      NodeFactory factory = NodeSetters.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter measureSetter = NodeSetters.SET_MEASURE_POLICY;
      NodeOps.setNode(composer, measureSetter, rowPolicy);
      NodeSetter localsSetter = NodeSetters.SET_LOCALS;
      NodeOps.setNode(composer, localsSetter, locals);
      Integer boxedKeyHash = keyHash;
      NodeSetter keySetter = NodeSetters.SET_KEY_HASH;
      NodeOps.setKeyHash(composer, boxedKeyHash, keySetter);
      ReuseSetter reuseSetter = NodeSetters.APPLY_REUSE;
      NodeOps.applyReuse(composer, reuseSetter);
      NodeSetter modifierSetter = NodeSetters.SET_MODIFIER;
      NodeOps.setNode(composer, modifierSetter, rowModifier);
      WeightModifier weight = new WeightModifier(1.0F, true);
      ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutOps.ARRANGE_TOP, Alignments.START, composer, 0);
      int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap columnLocals = composer.localMap();
      UiModifier columnModifier = ModifierOps.materializeModifier(composer, weight);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, measureSetter, columnPolicy);
      NodeOps.setNode(composer, localsSetter, columnLocals);
      DelayStateKt.applyKeyHash(columnKeyHash, composer, keySetter, composer, reuseSetter);
      NodeOps.setNode(composer, modifierSetter, columnModifier);
      // dirty & 0xe forwards the title's change bits to the text call. The constant adds fixed
      // bits for the style arguments given here.
      Texts.text(title, null, Brand.TEXT_COLOR, TextUnitKt.getSp(16), WeightSpec.SEMI_BOLD, TextUnitKt.getEm(0.2), null, 0L, 0, false, 0, 0, null, composer,
          dirty & 0xe | 0x6186000, 0, 261802);
      composer.startReplaceGroup(-713044110);
      composer.end(false);
      composer.end(true);
      composer.startReplaceGroup(-1883223845);
      composer.end(false);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new TitleRestart(changed, 1, title);
    }
  }

  /**
   * Draws a rank number as white text over a black outline made of six offset copies. Compact
   * sizing uses 120 sp text in a 150-high box and regular sizing 155 sp in a 190-high box.
   */
  public static final void RankNumber(int rank, int changed, UiComposer composer, boolean compact) {
    Float two = 2.0F;
    Float minusTwo = -2.0F;
    Float three = 3.0F;
    Float minusThree = -3.0F;
    Float zero = 0.0F;
    composer.startRestartGroup(-2098685665);
    int dirty = (composer.changedInt(rank) ? 4 : 2) | changed | (composer.changedBoolean(compact) ? 32 : 16);
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      String label = String.valueOf(rank);
      long fontSize = TextUnitKt.getSp(compact ? 120 : 155);
      // Box width by case: rank 10 gets 132 compact or 168 regular, and any other rank 80 compact
      // or 104 regular. For example, rank 10 with compact set yields 132 by 150 with 120 sp text.
      float width = rank == 10 && compact ? 132.0F : rank == 10 ? 168.0F : compact ? 80.0F : 104.0F;
      float height = compact ? 150.0F : 190.0F;
      WeightSpec heavy;
      // Fill and outline styles share the font size and heavy weight and differ only in colour.
      TextStyleSpec fillStyle = new TextStyleSpec(Colors.WHITE, fontSize, heavy = WeightSpec.HEAVY, 0L, 0, 0L, 16777208);
      TextStyleSpec outlineStyle = new TextStyleSpec(Colors.BLACK, fontSize, heavy, 0L, 0, 0L, 16777208);
      ModifierRoot root = ModifierRoot.INSTANCE;
      UiModifier size = SizeMods.height(SizeMods.width(root, width), height);
      BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap locals = composer.localMap();
      UiModifier modifier = ModifierOps.materializeModifier(composer, size);
      UiNodes.COMPANION.getClass();
      NodeFactory factory = NodeSetters.CONSTRUCTOR;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeOps.setNode(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
      NodeOps.setNode(composer, NodeSetters.SET_LOCALS, locals);
      NodeOps.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
      NodeOps.applyReuse(composer, NodeSetters.APPLY_REUSE);
      NodeOps.setNode(composer, NodeSetters.SET_MODIFIER, modifier);
      composer.startReplaceGroup(1988396473);
      // outline: the label is drawn shifted in six directions behind the fill
      ValuePair[] offsets = new ValuePair[6];
      ValuePair left = new ValuePair(minusThree, zero);
      ValuePair right = new ValuePair(three, zero);
      ValuePair up = new ValuePair(zero, minusThree);
      ValuePair down = new ValuePair(zero, three);
      ValuePair downLeft = new ValuePair(minusTwo, two);
      ValuePair upRight = new ValuePair(two, minusTwo);
      offsets[0] = left;
      offsets[1] = right;
      offsets[2] = up;
      offsets[3] = down;
      offsets[4] = downLeft;
      offsets[5] = upRight;
      // The outline copies are emitted first. In a box, later children draw above earlier ones, so
      // these copies stay behind the fill.
      for (ValuePair offset : ArraysKt.toList(offsets)) {
        Texts.text(label, Motion.offset(root, ((Number) offset.first).floatValue(), ((Number) offset.second).floatValue()), 0L, 0L, null, 0L, null,
            0L, 0, false, 0, 0, outlineStyle, composer, 0, 0, 131068);
      }
      composer.end(false);
      // The unshifted white fill is emitted last, on top of the outline.
      Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, fillStyle, composer, 0, 0, 131070);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new RankNumberRestart(rank, changed, compact);
    }
  }

  /**
   * Builds a one-line description of an item. It starts with "Serie" or "Película", then adds the
   * first genre label, the year and the formatted duration, skipping each one that is null, and
   * joins the parts with a middle dot padded by two spaces. For example, a film with a genre but
   * no year or duration gives "Película  ·  Drama".
   */
  public static final String metadataLine(MediaItem item) {
    // getClass dereferences item, so a null item throws here.
    item.getClass();
    GrowingList parts = CommonKt.newListBuilder();
    parts.add(item.isSeries() ? "Serie" : "Pel\u00edcula");
    String genre = CollectionsKt.firstOrNull(item.getGenreLabels());
    if (genre != null) {
      parts.add(genre);
    }
    String year = item.getYear();
    if (year != null) {
      parts.add(year);
    }
    String duration = Formats.formatDuration(item.getDuration());
    if (duration != null) {
      parts.add(duration);
    }
    // A limit of -1 means every part is joined and the "..." truncation marker is never used.
    return CollectionsKt.joinToString(CommonKt.buildList(parts), "  \u00b7  ", "", "", -1, "...", null);
  }
}
