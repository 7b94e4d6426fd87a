/*
 * Builds the live TV screens: PlayerScreen owns one ExoPlayer and many remembered states, lays a
 * drawer beside the video, and feeds those states to HomeButton, SearchBar, ChannelList,
 * CategoryPanel and to handler and effect objects. Each composable folds its arguments into a
 * dirty bit mask, lets composer.T pick between running its body and composer.W, caches objects in
 * composer slots keyed on those bits, and ends by storing a restart object that holds its own
 * arguments. playChannel and switchChannel change channel by writing the shared states, the
 * preferences and the view model state, then loading a new media item. The last helpers turn EPG
 * times given in seconds into clock text and a 0 to 1 progress fraction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

import com.galvevan.tv.R;
import com.galvevan.tv.data.EpgEntry;
import com.galvevan.tv.data.EpgProgram;
import com.galvevan.tv.data.LiveCategory;
import com.galvevan.tv.data.LiveChannel;
import com.galvevan.tv.data.LiveTvPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Holds only static members; every composable takes the composer and the caller's changed bits
 * after its own arguments, and ChannelCard also takes a defaults mask after those.
 */
public abstract class ChannelScreensKt {
   public static final int ZERO_INT;
   public static final long BackgroundColor;

   static {
      ZERO_INT = 0;
      // Set once when the class loads, from a fixed packed value passed through sc1.e; ChannelCard
      // paints its selection bar with it.
      BackgroundColor = sc1.e(4294296898L);
   }

   /**
    * Draws the category drawer: two kind chips, a heading, a message when the list is empty, then
    * a list built by a91.a and scrolled to the selected category. selectedKind picks the
    * highlighted chip: "premium" marks the first, "baja" the second, and any other value marks
    * neither. Both chips call onSelectPrimary, while picking a category goes through
    * onSelectSecondary inside CategoryListContent.
    */
   public static final void CategoryPanel(List<LiveCategory> categories, Long selectedId, FocusRequesterRef onSelect, String selectedKind, mu0 onSelectPrimary, mu0 onSelectSecondary, dz composer, int changed) {
      composer.d0(212525310);
      // Each argument owns three bits: composer.i or composer.g returning true sets the slot's 4
      // bit and false its 2 bit, so a changed categories list gives 4 and an equal one 2. onSelect
      // has no test here, so its slot keeps what the caller put in changed; PlayerScreen passes
      // 384, both bits of that slot.
      int dirty = changed | (composer.i(categories) ? 4 : 2) | (composer.g(selectedId) ? 32 : 16) | (composer.g(selectedKind) ? 2048 : 1024)
            | (composer.i(onSelectPrimary) ? 16384 : 8192) | (composer.i(onSelectSecondary) ? 131072 : 65536);
      // 0x12493 keeps bit 0 and the 2 bit of each of the six slots; 74898 is 0x12492, the value
      // where every masked slot reads 2 and bit 0 is clear, and only that pattern makes the second
      // argument of composer.T false.
      if (composer.T(dirty & 1, (dirty & 0x12493) != 74898)) {
         su1 baseModifier = ga1.q(my2.c);
         Object focusProperties = composer.Q();
         o7 empty = xy.a;
         if (focusProperties == empty) {
            // Built once with onSelect and flag 1 and never rebuilt, since no key is checked, so a
            // different onSelect passed on a later run does not reach this object.
            focusProperties = new DrawerListFocusProperties(onSelect, 1);
            composer.m0(focusProperties);
         }
         su1 columnModifier = h60.D(baseModifier, (mu0) focusProperties);
         // The steps from here to the last pa1.O repeat for every layout node in this file:
         // measure policy, hash of composer.T, local map, materialized modifier, composer.f0,
         // create with ty.b or reuse through p0, then the measure policy, local map, hash and
         // modifier are written in that order.
         lw columnMeasure = jw.a(h60.d, to.w, composer, 0);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, columnModifier);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.f, columnMeasure);
         pa1.O(composer, ty.e, localMap);
         pa1.B(composer, hashCode, ty.g);
         pa1.K(composer, ty.h);
         pa1.O(composer, ty.d, materialized);
         long white = tv.d;
         long dimWhite = tv.c(0.6F, white);
         long headerSize = r81.q(11);
         pt0 weight = pt0.n;
         pu1 modifier = pu1.a;
         ca3.b("Tipo de canales", h60.S(modifier, 20.0F, 2.0F, 0.0F, 4.0F, 4), dimWhite, headerSize, weight, 0L, null, 0L, 0, false, 0, 0,
               null, composer, 1597878, 0, 262056);
         boolean premiumSelected = Intrinsics.areEqual(selectedKind, "premium");
         // Bits 13 to 15 hold the onSelectPrimary slot; 16384 there means it changed, and only
         // then, or with an empty slot, is the premium click object rebuilt around index 0.
         int primaryBits = dirty & 0xe000;
         int primaryChanged = primaryBits == 16384 ? 1 : 0;
         Object premiumClick = composer.Q();
         if (primaryChanged != 0 || premiumClick == empty) {
            premiumClick = new KindChipClick(onSelectPrimary, 0);
            composer.m0(premiumClick);
         }
         LabelChip("\u2b50 Premium", premiumSelected, (ku0) premiumClick, composer, 6);
         boolean secondarySelected = Intrinsics.areEqual(selectedKind, "baja");
         // The second chip also keys on primaryBits because it wraps the same onSelectPrimary,
         // with index 1 instead of 0, so a change to onSelectSecondary never rebuilds either chip.
         int secondaryChanged = primaryBits == 16384 ? 1 : 0;
         Object secondaryClick = composer.Q();
         if (secondaryChanged != 0 || secondaryClick == empty) {
            secondaryClick = new KindChipClick(onSelectPrimary, 1);
            composer.m0(secondaryClick);
         }
         LabelChip("Canales secundarios", secondarySelected, (ku0) secondaryClick, composer, 6);
         e91.d(composer, my2.g(modifier, 12.0F));
         long titleSize = r81.q(13);
         ca3.b("Categor\u00edas", h60.S(modifier, 20.0F, 0.0F, 0.0F, 8.0F, 6), white, titleSize, weight, 0L, null, 0L, 0, false, 0, 0,
               null, composer, 1597878, 0, 262056);
         // An empty list still gets its heading and an empty list below the message; the text
         // depends only on selectedKind, so "baja" and any unknown kind both show the
         // secondary-channels message.
         if (categories.isEmpty()) {
            composer.b0(1529903674);
            String emptyText = Intrinsics.areEqual(selectedKind, "premium") ? "Sin canales premium disponibles todav\u00eda."
                  : "Sin canales secundarios en esta cuenta.";
            long emptyColor = tv.c(0.6F, white);
            long emptySize = r81.q(13);
            ca3.b(emptyText, h60.P(modifier, 20.0F, 8.0F), emptyColor, emptySize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 25008, 0,
                  262120);
         } else {
            composer.b0(1474936334);
         }
         composer.q(false);
         hi1 listState = ii1.a(composer);
         // Finds the position of the category whose id equals selectedId; a null selectedId or no
         // match ends the loop with -1, which is clamped to 0. For ids [7, 9, 12] and selectedId 9
         // the result is 1; for selectedId 5 it is 0.
         Iterator iterator = categories.iterator();
         int selectedIndex = 0;
         while (true) {
            if (!iterator.hasNext()) {
               selectedIndex = -1;
               break;
            }
            long id = ((LiveCategory) iterator.next()).getId();
            if (selectedId != null && id == selectedId.longValue()) {
               break;
            }
            selectedIndex++;
         }
         if (selectedIndex < 0) {
            selectedIndex = 0;
         }
         Object focusRequesterValue = composer.Q();
         // One focus requester is shared by the scroll effect and the list items; qf2.e(composer)
         // supplies it only while the slot is still empty.
         FocusRequesterRef focusRequester = (FocusRequesterRef) (focusRequesterValue == empty ? qf2.e(composer) : focusRequesterValue);
         // The scroll effect is rebuilt when the list instance, the list state or the computed
         // index changes, and v22.k receives categories and selectedId as its keys next to it.
         boolean scrollChanged = composer.i(categories) | composer.g(listState) | composer.e(selectedIndex);
         Object scrollEffect = composer.Q();
         if (scrollChanged || scrollEffect == empty) {
            scrollEffect = new CategoryScrollEffect(categories, listState, selectedIndex, focusRequester, null);
            composer.m0(scrollEffect);
         }
         v22.k(categories, selectedId, (av0) scrollEffect, composer);
         ap0 fillMax = my2.c;
         p52 contentPadding = h60.g(40.0F, 7);
         // (dirty & 0x70) == 32 means selectedId changed and (dirty & 0x70000) == 131072 means
         // onSelectSecondary changed; either of these, or a new list or index, rebuilds the item
         // content.
         boolean itemsChanged = composer.i(categories) | (dirty & 0x70) == 32 | composer.e(selectedIndex) | (dirty & 0x70000) == 131072;
         Object itemsContent = composer.Q();
         if (itemsChanged || itemsContent == empty) {
            CategoryListContent content = new CategoryListContent(selectedIndex, 1, categories, selectedId, focusRequester, onSelectSecondary);
            composer.m0(content);
            itemsContent = content;
         }
         a91.a(fillMax, listState, contentPadding, null, null, null, false, null, (mu0) itemsContent, composer, 390, 504);
         composer.q(true);
      } else {
         composer.W();
      }
      // composer.u() may return null, in which case nothing is stored; otherwise the restart keeps
      // the original changed value, not the computed dirty bits.
      bk2 scope = composer.u();
      if (scope != null) {
         scope.d = new CategoryPanelRestart(categories, selectedId, onSelect, selectedKind, onSelectPrimary, onSelectSecondary, changed);
      }
   }

   /**
    * Draws the channel drawer: a title ("Resultados" while searching, "Canales" otherwise), a
    * favorite hint, and ChannelListContent items scrolled to selectedId. When hasResults is true
    * and channels is empty it draws only lh2.a in the accent color and returns early; PlayerScreen
    * passes the ui state's isLoading as hasResults. onFavoriteToggle and onFocus are only handed
    * on to the item content and the restart.
    */
   public static final void ChannelList(List<LiveChannel> channels, boolean hasResults, long selectedId, boolean isSearch, FocusRequesterRef onSelect, List<LiveChannel> extraChannels, Map<Long, EpgEntry> epg, mu0 onFavoriteToggle, mu0 onFocus, dz composer, int changed) {
      composer.d0(-1285460377);
      // Records where the composer stands on entry, negated when composer.S holds, so the early
      // return below can close the groups opened after this point and no others.
      int groupMarker;
      if (composer.S) {
         groupMarker = -composer.I.v;
      } else {
         groupMarker = composer.G.i;
      }
      // Same three-bit slots as CategoryPanel; onSelect (bits 13 to 15) and onFocus (bits 25 to
      // 27) are never tested, so their bits come from changed. PlayerScreen passes 100687872,
      // which is 0x6006000 and fills exactly those two slots.
      int dirty = changed | (composer.i(channels) ? 4 : 2) | (composer.h(hasResults) ? 32 : 16) | (composer.f(selectedId) ? 256 : 128) | (composer.h(isSearch) ? 2048 : 1024)
            | (composer.i(extraChannels) ? 131072 : 65536) | (composer.i(epg) ? 1048576 : 524288) | (composer.i(onFavoriteToggle) ? 8388608 : 4194304);
      bk2 scope;
      ChannelListRestart restart;
      // 38347922 is 0x2492492, the all-unchanged pattern for the nine slots under mask 0x2492493;
      // any slot reading 4 makes composer.T's second argument true.
      if (composer.T(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         su1 baseModifier = ga1.q(my2.c);
         Object focusProperties = composer.Q();
         o7 empty = xy.a;
         if (focusProperties == empty) {
            // Flag 0 where CategoryPanel uses 1, with the same kind of onSelect requester; built
            // once and not keyed on onSelect.
            focusProperties = new DrawerListFocusProperties(onSelect, 0);
            composer.m0(focusProperties);
         }
         su1 columnModifier = h60.D(baseModifier, (mu0) focusProperties);
         lw columnMeasure = jw.a(h60.d, to.w, composer, 0);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, columnModifier);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.f, columnMeasure);
         pa1.O(composer, ty.e, localMap);
         pa1.B(composer, hashCode, ty.g);
         pa1.K(composer, ty.h);
         pa1.O(composer, ty.d, materialized);
         composer.b0(1871389494);
         String title = isSearch ? "Resultados" : "Canales";
         long white = tv.d;
         long titleSize = r81.q(13);
         pt0 weight = pt0.n;
         pu1 modifier = pu1.a;
         ca3.b(title, h60.S(modifier, 20.0F, 2.0F, 0.0F, 0.0F, 12), white, titleSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597872,
               0, 262056);
         long accent = AppAccent.a;
         long hintColor = tv.c(0.9F, accent);
         long hintSize = r81.q(10);
         ca3.b("\u25ba  marca / quita favorito \u2605", h60.S(modifier, 20.0F, 0.0F, 0.0F, 8.0F, 6), hintColor, hintSize, null, 0L,
               null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262120);
         // Both conditions are needed: with hasResults false and an empty list the method goes on
         // and draws the header over an empty list instead.
         if (hasResults && channels.isEmpty()) {
            composer.b0(1871850308);
            lh2.a(my2.k(h60.O(modifier, 20.0F), 32.0F), accent, 0.0F, 0L, 0, 0.0F, composer, 6, 60);
            // Close every group opened since this function started before leaving early.
            if (groupMarker < 0) {
               // A negative marker means composer.S held on entry: the writer's current index is
               // walked back with composer.q until it reaches the stored depth.
               int target = -groupMarker;
               bz2 writer = composer.I;
               while (true) {
                  int current = writer.v;
                  if (current <= target) {
                     break;
                  }
                  composer.q(writer.y(current));
               }
            } else {
               // Otherwise any groups still open on the writer are closed first, then the reader
               // is walked back to the marker in the same way.
               if (composer.S) {
                  bz2 writer = composer.I;
                  while (composer.S) {
                     composer.q(writer.y(writer.v));
                  }
               }
               xy2 reader = composer.G;
               while (true) {
                  int current = reader.i;
                  if (current <= groupMarker) {
                     break;
                  }
                  composer.q(reader.l(current));
               }
            }
            // The early exit still registers a restart, with last argument 0, while the normal
            // path ends with 1.
            scope = composer.u();
            if (scope != null) {
               restart = new ChannelListRestart(channels, hasResults, selectedId, isSearch, onSelect, extraChannels, epg, onFavoriteToggle, onFocus, changed, 0);
               scope.d = restart;
               return;
            }
            return;
         }
         composer.b0(1824695557);
         composer.q(false);
         hi1 listState = ii1.a(composer);
         // Linear search for selectedId in channels; no match gives -1, which becomes 0, so a
         // channel missing from a filtered list scrolls to the top. For ids [3, 8, 5] and
         // selectedId 5 the index is 2.
         Iterator iterator = channels.iterator();
         int selectedIndex = 0;
         while (true) {
            if (!iterator.hasNext()) {
               selectedIndex = -1;
               break;
            }
            if (((LiveChannel) iterator.next()).getId() == selectedId) {
               break;
            }
            selectedIndex++;
         }
         if (selectedIndex < 0) {
            selectedIndex = 0;
         }
         Object focusRequesterValue = composer.Q();
         FocusRequesterRef focusRequester = (FocusRequesterRef) (focusRequesterValue == empty ? qf2.e(composer) : focusRequesterValue);
         // Boxed so v22.l receives the id and the search flag as objects next to the channels
         // list.
         Long selectedKey = selectedId;
         Boolean searchKey = isSearch;
         boolean channelsChanged = composer.i(channels);
         // searchBits == 2048 means isSearch changed; it keys both the scroll effect and the item
         // content, so toggling search rebuilds both even when the list object stays the same.
         int searchBits = dirty & 0x1c00;
         boolean scrollChanged = channelsChanged | searchBits == 2048 | composer.g(listState) | composer.e(selectedIndex);
         Object scrollEffect = composer.Q();
         if (scrollChanged || scrollEffect == empty) {
            ChannelScrollEffect effect = new ChannelScrollEffect(channels, isSearch, listState, selectedIndex, focusRequester, null);
            composer.m0(effect);
            scrollEffect = effect;
         }
         v22.l(channels, selectedKey, searchKey, (av0) scrollEffect, composer);
         ap0 fillMax = my2.c;
         p52 contentPadding = h60.g(40.0F, 7);
         // (dirty & 0x380) == 256 tests the selectedId slot and (0x1c00000 & dirty) == 8388608 the
         // onFavoriteToggle slot; extraChannels and epg are compared directly with composer.i.
         // onFocus is not a key, so a new onFocus alone keeps the cached content.
         boolean itemsChanged = composer.i(channels) | (dirty & 0x380) == 256 | composer.e(selectedIndex) | searchBits == 2048 | composer.i(extraChannels) | composer.i(epg)
               | (0x1c00000 & dirty) == 8388608;
         Object itemsContent = composer.Q();
         if (itemsChanged || itemsContent == empty) {
            ChannelListContent content = new ChannelListContent(channels, selectedId, selectedIndex, isSearch, focusRequester, extraChannels, epg, onFavoriteToggle, onFocus);
            composer.m0(content);
            itemsContent = content;
         }
         a91.a(fillMax, listState, contentPadding, null, null, null, false, null, (mu0) itemsContent, composer, 390, 504);
         composer.q(false);
         composer.q(true);
      } else {
         composer.W();
      }
      scope = composer.u();
      if (scope == null) {
         return;
      }
      restart = new ChannelListRestart(channels, hasResults, selectedId, isSearch, onSelect, extraChannels, epg, onFavoriteToggle, onFocus, changed, 1);
      scope.d = restart;
   }

   /**
    * Draws the "Inicio" row with a home icon; clicking calls onClick, which PlayerScreen wires to
    * onRetryAuth. onSelect is attached to the row as its focus requester and, together with
    * onFocus, goes into SearchHomeFocusProperties with flag 1.
    */
   public static final void HomeButton(FocusRequesterRef onSelect, FocusRequesterRef onFocus, ku0 onClick, dz composer, int changed) {
      composer.d0(682129051);
      int dirty;
      // A slot is only tested when the caller left it 0. PlayerScreen passes dirty & 0x380 | 0x36,
      // so both focus slots arrive filled and only onClick is compared; its bits come straight
      // from PlayerScreen's onRetryAuth slot, which sits at the same position.
      if ((changed & 6) == 0) {
         dirty = (composer.g(onSelect) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.g(onFocus) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.i(onClick) ? 256 : 128;
      }
      // 0x93 masks bit 0 and the 2 bit of the three slots; 146 is 0x92, the pattern where none of
      // them changed.
      if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
         Object focusedValue = composer.Q();
         o7 empty = xy.a;
         if (focusedValue == empty) {
            // Per-instance focus flag, false at first; LiveFocusKeeper(27, focused) receives it,
            // and the background, border, icon tint and label color all read it.
            focusedValue = y71.H(Boolean.FALSE);
            composer.m0(focusedValue);
         }
         wx1 focused = (wx1) focusedValue;
         pu1 modifier = pu1.a;
         su1 clipped = ro3.v(h60.P(my2.e(modifier, 1.0F), 12.0F, 4.0F), mp2.b(10.0F));
         long background;
         // Focused rows get AppAccent.a and no border; unfocused ones get tv.c(0.08F, tv.d) with a
         // 1.0F border in tv.c(0.25F, tv.d).
         if ((Boolean) focused.getValue()) {
            background = AppAccent.a;
         } else {
            background = tv.c(0.08F, tv.d);
         }
         su1 focusTarget = nv.x(ga1.h(clipped, background, sc1.q)
               .e(((Boolean) focused.getValue()).booleanValue() ? modifier : yh.q(modifier, 1.0F, tv.c(0.25F, tv.d), mp2.b(10.0F))),
               onSelect);
         // Rebuilt only when the onSelect slot reads exactly 4 or the onFocus slot exactly 32.
         // With PlayerScreen's 0x36 those slots read 6 and 0x30, neither matches, so the object
         // built on first use is kept.
         int focusKeysChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
         Object focusProperties = composer.Q();
         if (focusKeysChanged != 0 || focusProperties == empty) {
            focusProperties = new SearchHomeFocusProperties(onSelect, onFocus, 1);
            composer.m0(focusProperties);
         }
         su1 withProperties = h60.D(focusTarget, (mu0) focusProperties);
         Object focusChanged = composer.Q();
         if (focusChanged == empty) {
            focusChanged = new LiveFocusKeeper(27, focused);
            composer.m0(focusChanged);
         }
         // The focus handler wraps the styled modifier, om.u then adds onClick, and padding of
         // 14.0F and 10.0F is applied last.
         su1 rowModifier = h60.P(om.u(om.T(withProperties, (mu0) focusChanged), false, null, onClick, 15), 14.0F, 10.0F);
         fl centerVertically = to.u;
         sp2 rowMeasure = rp2.a(new ef(10.0F, new ne(2)), centerVertically, composer, 54);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, rowModifier);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.f, rowMeasure);
         pa1.O(composer, ty.e, localMap);
         pa1.B(composer, hashCode, ty.g);
         pa1.K(composer, ty.h);
         pa1.O(composer, ty.d, materialized);
         // The home icon is built once and cached.
         c61 homeIcon = h6.p;
         // h6.p is static, so the first HomeButton to compose builds the vector named
         // "Outlined.Home" at 24 by 24 and every later call reuses that same object.
         if (homeIcon == null) {
            b61 builder = new b61("Outlined.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            n03 fill = new n03(tv.b);
            sy0 path = new sy0(1);
            path.r(12.0F, 5.69F);
            path.q(5.0F, 4.5F);
            path.v(18.0F);
            path.o(-2.0F);
            path.w(-6.0F);
            path.n(9.0F);
            path.w(6.0F);
            path.n(7.0F);
            path.w(-7.81F);
            path.q(5.0F, -4.5F);
            path.r(12.0F, 3.0F);
            path.p(2.0F, 12.0F);
            path.o(3.0F);
            path.w(8.0F);
            path.o(6.0F);
            path.w(-6.0F);
            path.o(2.0F);
            path.w(6.0F);
            path.o(6.0F);
            path.w(-8.0F);
            path.o(3.0F);
            path.p(12.0F, 3.0F);
            path.j();
            b61.a(builder, path.a, fill);
            homeIcon = builder.b();
            h6.p = homeIcon;
         }
         // tv.b when focused and tv.d otherwise; the "Inicio" label uses the same pair, so icon
         // and text always switch together.
         long tint = ((Boolean) focused.getValue()).booleanValue() ? tv.b : tv.d;
         z41.a(homeIcon, null, my2.k(modifier, 20.0F), tint, composer, 432, 0);
         ca3.b("Inicio", null, ((Boolean) focused.getValue()).booleanValue() ? tv.b : tv.d, r81.q(14), pt0.n, 0L, null,
               0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
         composer.q(true);
      } else {
         composer.W();
      }
      bk2 scope = composer.u();
      if (scope != null) {
         scope.d = new HomeButtonRestart(onSelect, onFocus, onClick, changed, 9);
      }
   }

   /**
    * Draws a small box filled with a two-color gradient and up to two characters derived from
    * category; InfoSection calls it with the program title when there is no logo. The text is
    * cached and recomputed only when the category slot reports a change or the slot is empty.
    */
   public static final void TagBadge(String category, dz composer, int changed) {
      composer.d0(1388847604);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.g(category) ? 4 : 2);
      } else {
         dirty = changed;
      }
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         // (dirty & 0xe) == 4 is the changed state for category; when InfoSection already filled
         // the slot, that value comes from InfoSection's own nowTitle bits.
         int categoryChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object initials = composer.Q();
         if (categoryChanged != 0 || initials == xy.a) {
            // Initials from the first two words, or "TV" when there are none.
            String trimmed = StringsKt.trim(category).toString();
            // Splits by hand on runs of whitespace: with no match the whole trimmed text is the
            // only word; otherwise each piece before a match is added and the tail after the last
            // match closes the list. "Canal  Dos Tres" gives ["Canal", "Dos", "Tres"], and
            // trimming first keeps an empty piece off the front.
            Pattern pattern = Pattern.compile("\\s+");
            Matcher matcher = pattern.matcher(trimmed);
            Iterable words;
            if (!matcher.find()) {
               words = CollectionsKt.listOf(trimmed.toString());
            } else {
               ArrayList parts = new ArrayList<>(10);
               int start = 0;
               do {
                  parts.add(trimmed.subSequence(start, matcher.start()).toString());
                  start = matcher.end();
               } while (matcher.find());
               parts.add(trimmed.subSequence(start, trimmed.length()).toString());
               words = parts;
            }
            // Blank pieces are dropped; after trimming only an empty or all-blank input yields
            // one, which leaves this list empty.
            ArrayList nonBlank = new ArrayList<>();
            for (Object word : words) {
               if (!StringsKt.isBlank((String) word)) {
                  nonBlank.add(word);
               }
            }
            // The first two words pass through zi1(3) and are joined with no separator, then cut
            // to two characters. An input of "" or only spaces leaves nothing, so the badge shows
            // "TV".
            String joined = StringsKt.take(mv.u0(CollectionsKt.take(nonBlank, 2), "", null, null, new zi1(3), 30), 2);
            initials = StringsKt.isBlank(joined) ? "TV" : joined;
            composer.m0(initials);
         }
         String text = (String) initials;
         // Clipped to a 7.0F rounded shape and filled by pk1 with AppAccent.a and tv.c(0.6F,
         // AppAccent.a); the text on top is drawn in tv.d.
         su1 clipped = ro3.v(my2.c, mp2.b(7.0F));
         tv[] colors = new tv[2];
         long accent = AppAccent.a;
         colors[0] = new tv(accent);
         long fadedAccent = tv.c(0.6F, accent);
         colors[1] = new tv(fadedAccent);
         List gradient = CollectionsKt.listOf(colors);
         su1 background = ga1.g(clipped, new pk1(gradient, null, 0L, 9187343241974906880L));
         jq1 boxMeasure = um.d(to.o, false);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, background);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.f, boxMeasure);
         pa1.O(composer, ty.e, localMap);
         pa1.B(composer, hashCode, ty.g);
         pa1.K(composer, ty.h);
         pa1.O(composer, ty.d, materialized);
         ca3.b(text, null, tv.d, r81.q(12), pt0.n, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
         composer.q(true);
      } else {
         composer.W();
      }
      bk2 scope = composer.u();
      if (scope != null) {
         scope.d = new TagBadgeRestart(changed, 2, category);
      }
   }

   /**
    * Chooses one of three contents for its box: j91.g with channelName when that is non-blank,
    * else TagBadge with nowTitle when that is non-blank, else icon j91.v() tinted with tv.c(0.6F,
    * tv.d). ChannelCard fills channelName with its logoUrl, and j91.g also receives a
    * LogoFallbackBadge built from nowTitle.
    */
   public static final void InfoSection(String channelName, String nowTitle, dz composer, int changed) {
      composer.d0(583111686);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.g(channelName) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.g(nowTitle) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         // The third slot is tested with the constant false, so a change can only arrive through
         // bits 7 and 8 of changed; ChannelCard always sends 0x180 there, which skips the test.
         dirty |= composer.h(false) ? 256 : 128;
      }
      if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
         pu1 modifier = pu1.a;
         su1 boxModifier = my2.k(h60.S(modifier, 0.0F, 0.0F, 10.0F, 0.0F, 11), 34.0F);
         jq1 boxMeasure = um.d(to.o, false);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, boxModifier);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.f, boxMeasure);
         pa1.O(composer, ty.e, localMap);
         pa1.B(composer, hashCode, ty.g);
         pa1.K(composer, ty.h);
         pa1.O(composer, ty.d, materialized);
         if (channelName != null && !StringsKt.isBlank(channelName)) {
            composer.b0(353945787);
            j91.g(channelName, null, my2.c, null, nv.X(1805865698, new LogoFallbackBadge(1, nowTitle), composer), null, composer, dirty & 0xe | 0x1801b0, 48,
                  128952);
            composer.q(false);
         } else if (nowTitle != null && !StringsKt.isBlank(nowTitle)) {
            composer.b0(1119817950);
            // dirty >> 3 & 0xe moves the nowTitle slot into TagBadge's first slot: a changed title
            // (32 here) arrives as 4, an unchanged one (16) as 2, and TagBadge then skips its own
            // comparison.
            TagBadge(nowTitle, composer, dirty >> 3 & 0xe);
            composer.q(false);
         } else {
            composer.b0(354673109);
            c61 icon = j91.v();
            long tint = tv.c(0.6F, tv.d);
            z41.a(icon, null, my2.k(modifier, 20.0F), tint, composer, 3504, 0);
            composer.q(false);
         }
         composer.q(true);
      } else {
         composer.W();
      }
      bk2 scope = composer.u();
      if (scope != null) {
         scope.d = new InfoSectionRestart(changed, 6, channelName, nowTitle);
      }
   }

   /**
    * Draws one channel row: an optional selection bar, InfoSection, the name with a favorite dot
    * and a star, and an "Ahora: " line when progress is non-blank. Each set bit of defaults
    * replaces an argument: 0x20 nowTitle with null, 0x40 isFocused with false, 0x80 isSelected
    * with false, 0x100 progress with null and 0x400 onLongPress with null. Background, border and
    * name color follow the card's own focus flag, while the star follows the isFocused argument.
    */
   public static final void ChannelCard(String name, String logoUrl, boolean isFavorite, su1 modifier, String nowTitle, boolean isFocused, boolean isSelected, String progress,
         ku0 onClick, ku0 onLongPress, dz composer, int changed, int defaults) {
      composer.d0(2123299495);
      int dirtyName = changed | (composer.g(name) ? 4 : 2);
      // logoUrl is compared only when the caller left its slot 0; name, isFavorite and modifier
      // are always compared.
      int dirty = ((changed & 0x30) == 0 ? dirtyName | (composer.g(logoUrl) ? 32 : 16) : dirtyName) | (composer.h(isFavorite) ? 256 : 128)
            | (composer.g(modifier) ? 2048 : 1024);
      // Both bits of the slot at 13 to 15 are set with no test; the skip mask looks only at bit 13
      // there, which matches the unchanged pattern, so this slot never forces the body to run.
      int dirtyWithModifier = dirty | 0x6000;
      int nowTitleDefault = defaults & 0x20;
      int dirty2;
      String nowTitleValue;
      // A defaulted nowTitle gets both bits of its slot (0x30000, on top of the filler bits), so
      // nothing is compared and the body swaps the value for null.
      if (nowTitleDefault != 0) {
         dirty2 = dirty | 0x36000;
         nowTitleValue = nowTitle;
      } else {
         nowTitleValue = nowTitle;
         dirty2 = dirtyWithModifier | (composer.g(nowTitle) ? 131072 : 65536);
      }
      int focusedDefault = defaults & 0x40;
      int dirty3;
      if (focusedDefault != 0) {
         dirty3 = dirty2 | 0x180000;
      } else {
         dirty3 = dirty2 | (composer.h(isFocused) ? 1048576 : 524288);
      }
      int selectedDefault = defaults & 0x80;
      int dirty4;
      if (selectedDefault != 0) {
         dirty4 = dirty3 | 0xc00000;
      } else {
         dirty4 = dirty3 | (composer.h(isSelected) ? 8388608 : 4194304);
      }
      int progressDefault = defaults & 0x100;
      int dirty5;
      String progressValue;
      if (progressDefault != 0) {
         dirty5 = dirty4 | 0x6000000;
         progressValue = progress;
      } else {
         progressValue = progress;
         dirty5 = dirty4 | (composer.g(progress) ? 67108864 : 33554432);
      }
      int dirtyAll = dirty5 | (composer.i(onClick) ? 536870912 : 268435456);
      int longPressDefault = defaults & 0x400;
      int dirtyExtra;
      // onLongPress lives in a second mask: 6 when defaulted, else 4 or 2 from composer.i.
      // (dirtyExtra & 3) != 2 holds only for 4, so a changed onLongPress forces the body while 2
      // and the defaulted 6 leave the decision to dirtyAll.
      if (longPressDefault != 0) {
         dirtyExtra = 6;
      } else if (composer.i(onLongPress)) {
         dirtyExtra = 4;
      } else {
         dirtyExtra = 2;
      }
      ku0 onLongPressValue;
      // 0x12492493 covers bit 0 and ten slots up to onClick at bits 28 to 30; 306783378 is
      // 0x12492492, the all-unchanged pattern.
      if (composer.T(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyExtra & 3) != 2)) {
         // Defaults are applied only when the body runs; on the skip path the passed values go
         // into the restart object unchanged.
         if (nowTitleDefault != 0) {
            nowTitleValue = null;
         }
         isFocused = focusedDefault != 0 ? false : isFocused;
         if (selectedDefault != 0) {
            isSelected = false;
         }
         if (progressDefault != 0) {
            progressValue = null;
         }
         if (longPressDefault != 0) {
            onLongPressValue = null;
         } else {
            onLongPressValue = onLongPress;
         }
         Object focusedValue = composer.Q();
         o7 empty = xy.a;
         if (focusedValue == empty) {
            focusedValue = y71.H(Boolean.FALSE);
            composer.m0(focusedValue);
         }
         wx1 focused = (wx1) focusedValue;
         su1 clipped = ro3.v(h60.P(my2.e(modifier, 1.0F), 12.0F, 3.0F), mp2.b(8.0F));
         // Focused cards get tv.c(0.28F, AppAccent.a) and a 1.0F border in tv.c(0.8F,
         // AppAccent.a); unfocused ones get tv.g and no border.
         long background = ((Boolean) focused.getValue()).booleanValue() ? tv.c(0.28F, AppAccent.a) : tv.g;
         t21 shape = sc1.q;
         su1 withBackground = ga1.h(clipped, background, shape);
         boolean isFocusedNow = (Boolean) focused.getValue();
         pu1 base = pu1.a;
         su1 border;
         if (isFocusedNow) {
            border = yh.q(base, 1.0F, tv.c(0.8F, AppAccent.a), mp2.b(8.0F));
         } else {
            border = base;
         }
         su1 withBorder = withBackground.e(border);
         // The focus handler is rebuilt only when onLongPress changed (dirtyExtra slot reads 4); a
         // defaulted onLongPress hands it null.
         int longPressChanged = (dirtyExtra & 0xe) == 4 ? 1 : 0;
         Object focusChanged = composer.Q();
         if (longPressChanged != 0 || focusChanged == empty) {
            focusChanged = new ChannelCardFocusHandler(0, onLongPressValue, focused);
            composer.m0(focusChanged);
         }
         // onClick is not a key for any cached object here; om.u receives the current one on every
         // run of the body.
         su1 rowModifier = h60.P(om.u(om.T(withBorder, (mu0) focusChanged), false, null, onClick, 15), 10.0F, 10.0F);
         fl centerVertically = to.u;
         bf start = h60.b;
         sp2 rowMeasure = rp2.a(start, centerVertically, composer, 48);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, rowModifier);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         lb setMeasurePolicy = ty.f;
         pa1.O(composer, setMeasurePolicy, rowMeasure);
         lb setLocalMap = ty.e;
         pa1.O(composer, setLocalMap, localMap);
         lb setHash = ty.g;
         pa1.B(composer, hashCode, setHash);
         l5 applyHash = ty.h;
         pa1.K(composer, applyHash);
         lb setModifier = ty.d;
         pa1.O(composer, setModifier, materialized);
         l23 focusedState;
         // A selected card starts with a small bar sized with 3.0F and 30.0F, filled with
         // BackgroundColor, then an 8.0F spacer; unselected cards start directly with InfoSection.
         if (isSelected) {
            composer.b0(685497713);
            su1 bar = ro3.v(my2.g(my2.n(base, 3.0F), 30.0F), mp2.b(2.0F));
            focusedState = focused;
            um.a(ga1.h(bar, ChannelScreensKt.BackgroundColor, shape), composer, 0);
            e91.d(composer, my2.n(base, 8.0F));
         } else {
            focusedState = focused;
            composer.b0(627023839);
         }
         composer.q(false);
         // The shifts give InfoSection its two slots: logoUrl (bits 4 to 6) down to slot 0 and
         // nowTitle (bits 16 to 18) down to slot 1, while 0x180 fills slot 2 so InfoSection skips
         // its constant test. A changed nowTitle, 131072, arrives as 32.
         InfoSection(logoUrl, nowTitleValue, composer, dirtyAll >> 3 & 0xe | dirtyAll >> 12 & 0x70 | 0x180);
         su1 columnModifier = tp2.a(base, 1.0F);
         lw columnMeasure = jw.a(h60.d, to.w, composer, 0);
         int columnHash = Long.hashCode(composer.T);
         h82 columnLocalMap = composer.m();
         su1 columnMaterialized = ga1.D(composer, columnModifier);
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, setMeasurePolicy, columnMeasure);
         pa1.O(composer, setLocalMap, columnLocalMap);
         qf2.q(columnHash, composer, setHash, composer, applyHash);
         pa1.O(composer, setModifier, columnMaterialized);
         // A column taking the remaining row width holds a title row (dot, name, star) and then
         // the optional progress line.
         sp2 titleRowMeasure = rp2.a(start, centerVertically, composer, 48);
         int titleRowHash = Long.hashCode(composer.T);
         h82 titleRowLocalMap = composer.m();
         su1 titleRowMaterialized = ga1.D(composer, base);
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, setMeasurePolicy, titleRowMeasure);
         pa1.O(composer, setLocalMap, titleRowLocalMap);
         qf2.q(titleRowHash, composer, setHash, composer, applyHash);
         pa1.O(composer, setModifier, titleRowMaterialized);
         // A favorite gets a leading "● " in AppAccent.a; the name uses pt0.n when the card is a
         // favorite or focused and pt0.k when it is neither.
         if (isFavorite) {
            composer.b0(-623917991);
            ca3.b("\u25cf ", null, AppAccent.a, r81.q(13), pt0.n, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                  262058);
         } else {
            composer.b0(-682831879);
         }
         composer.q(false);
         // tv.d when the card's focus flag is set and tv.c(0.82F, tv.d) otherwise.
         long nameColor = ((Boolean) focusedState.getValue()).booleanValue() ? tv.d : tv.c(0.82F, tv.d);
         long nameSize = r81.q(13);
         pt0 nameWeight = !isFavorite && !((Boolean) focusedState.getValue()).booleanValue() ? pt0.k : pt0.n;
         if (!(1.0F > 0.0)) {
            a81.a("invalid weight; must be greater than zero");
         }
         ca3.b(name, new if1(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), nameColor, nameSize, nameWeight, 0L, null, 0L, 0,
               false, 1, 0, null, composer, dirtyAll & 0xe | 0x6000, 24576, 245672);
         // The star depends on the isFocused argument, not on the focus flag that colors the card,
         // so the two can differ.
         if (isFocused) {
            composer.b0(-623358503);
            ca3.b(" \u2605", null, AppAccent.a, r81.q(13), pt0.n, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                  262058);
         } else {
            composer.b0(-682831879);
         }
         composer.q(false);
         composer.q(true);
         // A null or blank progress leaves the line out; otherwise it reads "Ahora: " followed by
         // progress in tv.c(0.5F, tv.d).
         if (progressValue != null && !StringsKt.isBlank(progressValue)) {
            composer.b0(959209677);
            ca3.b("Ahora: ".concat(progressValue), null, tv.c(0.5F, tv.d), r81.q(11), null, 0L, null, 0L, 0, false, 1, 0, null,
                  composer, 24960, 24576, 245738);
         } else {
            composer.b0(899550549);
         }
         composer.q(false);
         composer.q(true);
         composer.q(true);
      } else {
         composer.W();
         onLongPressValue = onLongPress;
      }
      bk2 scope = composer.u();
      if (scope != null) {
         // The restart stores nowTitleValue and progressValue, which on the run path may already
         // be null from defaults, together with the original changed and defaults masks, so a
         // replay applies the same defaults again.
         scope.d = new ChannelCardRestart(name, logoUrl, isFavorite, modifier, nowTitleValue, isFocused, isSelected, progressValue, onClick, onLongPressValue, changed, defaults);
      }
   }

   /**
    * Full-screen live player. It gets LiveTvViewModel from the ViewModelStoreOwner, remembers one
    * ExoPlayer and many states, starts effects for the first channel, reloads, controls
    * visibility, lifecycle and release, and puts a key handler on the root box. The root row holds
    * the drawer, when the mode is not VIDEO, and the video box, which also hosts the info overlay,
    * error text and loading box; the favorite-removal dialog is drawn over both. onClose goes to
    * the back handler and onRetryAuth to the HomeButton click.
    */
   public static final void PlayerScreen(LiveChannel channel, ku0 onClose, ku0 onRetryAuth, dz composer, int changed) {
      fl alignTop = to.t;
      el alignStart = to.w;
      gl alignTopStart = to.k;
      gl alignCenter = to.o;
      cf arrangementTop = h60.d;
      fl alignCenterVertically = to.u;
      bf arrangementStart = h60.b;
      Integer zero = 0;
      composer.d0(2116057781);
      // All three arguments are compared here, so the caller's changed bits only add to these
      // results.
      int dirty = changed | (composer.g(channel) ? 4 : 2) | (composer.i(onClose) ? 32 : 16) | (composer.i(onRetryAuth) ? 256 : 128);
      if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
         Context context = composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
         composer.c0(1729797275);
         yk3 storeOwner = nn1.a(composer);
         // Without an owner yp.n receives the message and the method returns at once, before any
         // restart is registered.
         if (storeOwner == null) {
            yp.n("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }
         // Owners that are oy0 supply their own creation extras; any other owner uses w30.b.
         x30 extras = storeOwner instanceof oy0 ? ((tx) (oy0) storeOwner).c() : w30.b;
         tk3 created = pa1.S(tl2.a(LiveTvViewModel.class), storeOwner, null, extras, composer);
         composer.q(false);
         LiveTvViewModel viewModel = (LiveTvViewModel) created;
         // uiState follows viewModel.getState() through y71.o; every read below goes through
         // getUiState for the latest ChannelUiState.
         wx1 uiState = y71.o(viewModel.getState(), composer);
         Object miniFocusValue = composer.Q();
         o7 empty = xy.a;
         // miniFocus becomes the HomeButton row's requester; favFocus, made below, is attached to
         // the search field and given to the list panels' focus properties.
         FocusRequesterRef miniFocus = (FocusRequesterRef) (miniFocusValue == empty ? qf2.e(composer) : miniFocusValue);
         Object drawerModeValue = composer.Q();
         // The drawer starts closed in VIDEO mode; every other mode opens it.
         DrawerMode videoMode = DrawerMode.VIDEO;
         if (drawerModeValue == empty) {
            drawerModeValue = y71.H(videoMode);
            composer.m0(drawerModeValue);
         }
         wx1 drawerMode = (wx1) drawerModeValue;
         Object errorTextValue = composer.Q();
         if (errorTextValue == empty) {
            errorTextValue = y71.H(null);
            composer.m0(errorTextValue);
         }
         wx1 errorText = (wx1) errorTextValue;
         Object loadingValue = composer.Q();
         if (loadingValue == empty) {
            loadingValue = y71.H(Boolean.FALSE);
            composer.m0(loadingValue);
         }
         wx1 loading = (wx1) loadingValue;
         Object loadingTextValue = composer.Q();
         if (loadingTextValue == empty) {
            loadingTextValue = y71.H(null);
            composer.m0(loadingTextValue);
         }
         wx1 loadingText = (wx1) loadingTextValue;
         Object retryCountValue = composer.Q();
         if (retryCountValue == empty) {
            // retryCount and reloadKey start at 0; LivePlayerListener, the reload effects and the
            // key handler all receive them, and reloadKey's value is the key of the reload effect.
            retryCountValue = y71.H(zero);
            composer.m0(retryCountValue);
         }
         wx1 retryCount = (wx1) retryCountValue;
         Object reloadKeyValue = composer.Q();
         if (reloadKeyValue == empty) {
            reloadKeyValue = y71.H(zero);
            composer.m0(reloadKeyValue);
         }
         wx1 reloadKey = (wx1) reloadKeyValue;
         Object currentChannelValue = composer.Q();
         if (currentChannelValue == empty) {
            // currentChannel and focusedChannel both start at the channel argument and their slots
            // are filled only once; InitialChannelEffect is rebuilt when a new channel argument
            // arrives.
            currentChannelValue = y71.H(channel);
            composer.m0(currentChannelValue);
         }
         wx1 currentChannel = (wx1) currentChannelValue;
         Object controlsVisibleValue = composer.Q();
         if (controlsVisibleValue == empty) {
            // Controls start visible; playChannel sets them visible again on every switch.
            controlsVisibleValue = y71.H(Boolean.TRUE);
            composer.m0(controlsVisibleValue);
         }
         wx1 controlsVisible = (wx1) controlsVisibleValue;
         Object aspectIndexValue = composer.Q();
         if (aspectIndexValue == empty) {
            aspectIndexValue = y71.H(zero);
            composer.m0(aspectIndexValue);
         }
         wx1 aspectIndex = (wx1) aspectIndexValue;
         Object focusedChannelValue = composer.Q();
         if (focusedChannelValue == empty) {
            focusedChannelValue = y71.H(channel);
            composer.m0(focusedChannelValue);
         }
         wx1 focusedChannel = (wx1) focusedChannelValue;
         Object favoriteToRemoveValue = composer.Q();
         if (favoriteToRemoveValue == empty) {
            favoriteToRemoveValue = y71.H(null);
            composer.m0(favoriteToRemoveValue);
         }
         wx1 favoriteToRemove = (wx1) favoriteToRemoveValue;
         Object dialogChoiceValue = composer.Q();
         if (dialogChoiceValue == empty) {
            dialogChoiceValue = y71.H(zero);
            composer.m0(dialogChoiceValue);
         }
         wx1 dialogChoice = (wx1) dialogChoiceValue;
         Object searchQueryValue = composer.Q();
         if (searchQueryValue == empty) {
            searchQueryValue = y71.H("");
            composer.m0(searchQueryValue);
         }
         wx1 searchQuery = (wx1) searchQueryValue;
         Object searchFocusedValue = composer.Q();
         if (searchFocusedValue == empty) {
            searchFocusedValue = y71.H(Boolean.FALSE);
            composer.m0(searchFocusedValue);
         }
         wx1 searchFocused = (wx1) searchFocusedValue;
         Object favFocusValue = composer.Q();
         FocusRequesterRef favFocus = (FocusRequesterRef) (favFocusValue == empty ? qf2.e(composer) : favFocusValue);
         Object okHeldValue = composer.Q();
         if (okHeldValue == empty) {
            okHeldValue = y71.H(Boolean.FALSE);
            composer.m0(okHeldValue);
         }
         wx1 okHeld = (wx1) okHeldValue;
         Object dataSourceValue = composer.Q();
         // Built once, on the first composition; the Authorization header is "Bearer " plus the
         // token read from uiState at that moment, and it keeps that token because the slot is
         // never refilled.
         if (dataSourceValue == empty) {
            m80 factory = new m80();
            dataSourceValue = factory;
            factory.e();
            factory.b();
            factory.d();
            factory.a();
            Map headers = Collections.singletonMap("Authorization", "Bearer " + getUiState(uiState).getToken());
            factory.c(headers);
            composer.m0(dataSourceValue);
         }
         m80 dataSourceFactory = (m80) dataSourceValue;
         Object playerValue = composer.Q();
         if (playerValue == empty) {
            u90 renderersFactory = new u90(context);
            renderersFactory.c();
            // Each h90.a call receives two buffer values with their names: bufferForPlaybackMs 500
            // and bufferForPlaybackAfterRebufferMs 1000 against 0, minBufferMs 2000 against each
            // of those, and maxBufferMs 10000 against minBufferMs 2000. The constructor below then
            // takes 2000, 10000, 500 and 1000 in that order.
            h90.a(500, 0, "bufferForPlaybackMs", "0");
            h90.a(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            h90.a(2000, 500, "minBufferMs", "bufferForPlaybackMs");
            h90.a(2000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            h90.a(10000, 2000, "maxBufferMs", "minBufferMs");
            u60 allocator = new u60();
            h90 loadControl = new h90(allocator, 2000, 10000, 500, 1000, -1);
            ol0 builder = new ol0(context, renderersFactory);
            Assertions.checkState(!builder.v);
            builder.f = new l90(1, loadControl);
            builder.b(new o90(dataSourceFactory));
            // Util.msToUs turns 20 ms into 20,000 microseconds and 500 ms into 500,000; f90
            // receives these after 1.0F twice.
            long minOffset = Util.msToUs(20L);
            long maxOffset = Util.msToUs(500L);
            builder.a(new f90(1.0F, 1.0F, minOffset, maxOffset));
            // !builder.v goes to Assertions.checkState before each change, and builder.v is set just before the
            // player is built, so this builder builds only one player.
            Assertions.checkState(!builder.v);
            builder.v = true;
            bm0 exoPlayer = new bm0(builder);
            playerValue = exoPlayer;
            exoPlayer.O(true);
            // One listener per player, added through exoPlayer.m right after creation; it receives
            // retryCount, loadingText, reloadKey, errorText and loading, the states the overlay
            // reads.
            LivePlayerListener listener = new LivePlayerListener(retryCount, loadingText, reloadKey, errorText, loading);
            exoPlayer.m.a(listener);
            composer.m0(playerValue);
         }
         ExoPlayer player = (ExoPlayer) playerValue;
         // InitialChannelEffect is rebuilt for a new view model, a new player or a changed channel
         // argument ((dirty & 0xe) == 4), and v22.j gets Unit.INSTANCE as its key.
         boolean channelKeysChanged = composer.i(viewModel) | composer.i(player) | (dirty & 0xe) == 4;
         Object channelEffect = composer.Q();
         if (channelKeysChanged || channelEffect == empty) {
            channelEffect = new InitialChannelEffect(channel, viewModel, player, currentChannel, errorText, loading, loadingText, retryCount, controlsVisible, null);
            composer.m0(channelEffect);
         }
         av0 startEffect = (av0) channelEffect;
         Object unit = Unit.INSTANCE;
         v22.j(composer, startEffect, unit);
         // The reload effect gets reloadKey's current value as its key, while the effect object is
         // rebuilt only for a new player or view model; raising reloadKey changes only the key
         // handed to v22.j.
         Integer reloadValue = getIntValue(reloadKey);
         boolean reloadKeysChanged = composer.i(player) | composer.i(viewModel);
         Object reloadEffect = composer.Q();
         if (reloadKeysChanged || reloadEffect == empty) {
            reloadEffect = new ReloadEffect(reloadKey, retryCount, currentChannel, loading, errorText, loadingText, player, viewModel, null);
            composer.m0(reloadEffect);
         }
         v22.j(composer, (av0) reloadEffect, reloadValue);
         LiveChannel shownChannel = getChannel(currentChannel);
         Boolean controlsShown = (Boolean) controlsVisible.getValue();
         Object hideEffect = composer.Q();
         if (hideEffect == empty) {
            // Built once around controlsVisible; v22.k gets the shown channel and the current
            // visibility as keys, so a channel change or a visibility change alters what it
            // receives.
            hideEffect = new DelayedClearEffect(controlsVisible, null, 1);
            composer.m0(hideEffect);
         }
         v22.k(shownChannel, controlsShown, (av0) hideEffect, composer);
         boolean playerChanged = composer.i(player);
         Object releasePlayer = composer.Q();
         if (playerChanged || releasePlayer == empty) {
            releasePlayer = new LiveDisposeEffect(21, player);
            composer.m0(releasePlayer);
         }
         // The release and dispose objects are rebuilt only when the player or view model instance
         // changes, and both are handed to v22.d with Unit.INSTANCE.
         v22.d(unit, (mu0) releasePlayer, composer);
         boolean viewModelChanged = composer.i(viewModel);
         Object disposeViewModel = composer.Q();
         if (viewModelChanged || disposeViewModel == empty) {
            disposeViewModel = new LiveDisposeEffect(22, viewModel);
            composer.m0(disposeViewModel);
         }
         v22.d(unit, (mu0) disposeViewModel, composer);
         Object backgroundValue = composer.Q();
         if (backgroundValue == empty) {
            backgroundValue = y71.H(Boolean.FALSE);
            composer.m0(backgroundValue);
         }
         // wasInBackground starts false and is shared by LifecycleObserverEffect, which also gets
         // the lifecycle owner and the player, and ResumeReloadEffect.
         wx1 wasInBackground = (wx1) backgroundValue;
         androidx.lifecycle.LifecycleOwner lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
         boolean lifecycleChanged = composer.i(player) | composer.i(lifecycleOwner);
         Object lifecycleEffect = composer.Q();
         if (lifecycleChanged || lifecycleEffect == empty) {
            // Rebuilt when the player or the lifecycle owner changes, and v22.d receives the owner
            // as its key.
            lifecycleEffect = new LifecycleObserverEffect(lifecycleOwner, player, wasInBackground, 5);
            composer.m0(lifecycleEffect);
         }
         v22.d(lifecycleOwner, (mu0) lifecycleEffect, composer);
         // ResumeReloadEffect is keyed on the playing channel, so v22.j receives a new key each
         // time playChannel stores another channel.
         LiveChannel watchedChannel = getChannel(currentChannel);
         boolean resumeChanged = composer.i(player);
         Object resumeEffect = composer.Q();
         if (resumeChanged || resumeEffect == empty) {
            resumeEffect = new ResumeReloadEffect(player, loading, wasInBackground, currentChannel, reloadKey, null);
            composer.m0(resumeEffect);
         }
         v22.j(composer, (av0) resumeEffect, watchedChannel);
         Object playerFocusValue = composer.Q();
         // playerFocus is attached to the root box; VideoFocusEffect, built once, receives it with
         // drawerMode and is keyed on the current mode.
         FocusRequesterRef playerFocus = (FocusRequesterRef) (playerFocusValue == empty ? qf2.e(composer) : playerFocusValue);
         DrawerMode mode = (DrawerMode) drawerMode.getValue();
         Object modeEffect = composer.Q();
         if (modeEffect == empty) {
            modeEffect = new VideoFocusEffect(drawerMode, playerFocus, null, 1);
            composer.m0(modeEffect);
         }
         v22.j(composer, (av0) modeEffect, mode);
         // The back handler is rebuilt for a new view model or a changed onClose ((dirty & 0x70)
         // == 32) and also gets favoriteToRemove, searchQuery and drawerMode; xj.a receives false
         // and the handler.
         boolean backChanged = composer.i(viewModel) | (dirty & 0x70) == 32;
         Object backHandler = composer.Q();
         if (backChanged || backHandler == empty) {
            backHandler = new LiveBackHandler(viewModel, onClose, favoriteToRemove, searchQuery, drawerMode);
            composer.m0(backHandler);
         }
         xj.a(false, (ku0) backHandler, composer, 0, 1);
         // Drawer share, labelled "liveDrawer": target 0.34 when the mode is not VIDEO and 0.0001
         // in VIDEO. The video box takes 1 minus the current value, so 0.66 with the drawer open
         // and 0.9999 when closed.
         l23 drawerWeight = ub.b((DrawerMode) drawerMode.getValue() == videoMode ? 0.0001F : 0.34F, xj.M(0.0F, 0.0F, null, 7), "liveDrawer", composer,
               3120);
         pu1 base = pu1.a;
         su1 fillSize = my2.d(base);
         su1 rootModifier = ga1.s(nv.x(ga1.i(ga1.w(), fillSize), playerFocus));
         boolean keysChanged = composer.i(viewModel) | composer.g(uiState) | composer.i(player);
         Object keyHandler = composer.Q();
         if (keysChanged || keyHandler == empty) {
            // Rebuilt when the view model, the uiState holder or the player changes; it receives
            // the dialog, search, drawer, channel, playback, aspect and okHeld states.
            keyHandler = new LiveKeyHandler(viewModel, favoriteToRemove, dialogChoice, searchFocused, drawerMode, uiState, currentChannel, player, errorText, loading,
                  loadingText, retryCount, controlsVisible, aspectIndex, okHeld, focusedChannel);
            composer.m0(keyHandler);
         }
         su1 rootWithKeys = om.V(rootModifier, (mu0) keyHandler);
         jq1 rootMeasure = um.d(alignTopStart, false);
         int rootHash = Long.hashCode(om.G(composer));
         h82 rootLocalMap = composer.A();
         su1 rootMaterialized = ga1.D(composer, rootWithKeys);
         wz rootFactory = ty.b();
         composer.f0();
         if (composer.E()) {
            composer.l(rootFactory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.d(), rootMeasure);
         pa1.O(composer, ty.f(), rootLocalMap);
         qf2.t(composer, rootHash, composer, composer, rootMaterialized);
         su1 rowSize = my2.d(base);
         sp2 rowMeasure = rp2.a(arrangementStart, alignTop, composer, 0);
         int rowHash = Long.hashCode(om.G(composer));
         h82 rowLocalMap = composer.A();
         su1 rowMaterialized = ga1.D(composer, rowSize);
         wz rowFactory = ty.b();
         composer.f0();
         if (composer.E()) {
            composer.l(rowFactory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.d(), rowMeasure);
         pa1.O(composer, ty.f(), rowLocalMap);
         qf2.t(composer, rowHash, composer, composer, rowMaterialized);
         // The drawer column exists only outside VIDEO and stacks HomeButton, SearchBar and one
         // panel chosen by the mode.
         if ((DrawerMode) drawerMode.getValue() != videoMode) {
            composer.b0(334935024);
            su1 drawerSize = tp2.a(my2.c(base), ((Number) drawerWeight.getValue()).floatValue());
            su1 drawerModifier = h60.S(ga1.i(tv.c(0.92F, ga1.w()), drawerSize), 0.0F, 20.0F, 0.0F, 0.0F, 13);
            lw drawerMeasure = jw.a(arrangementTop, alignStart, composer, 0);
            int drawerHash = Long.hashCode(om.G(composer));
            h82 drawerLocalMap = composer.A();
            su1 drawerMaterialized = ga1.D(composer, drawerModifier);
            wz drawerFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(drawerFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), drawerMeasure);
            pa1.O(composer, ty.f(), drawerLocalMap);
            qf2.t(composer, drawerHash, composer, composer, drawerMaterialized);
            // dirty & 0x380 passes the onRetryAuth slot through at the same position; 0x36 fills
            // HomeButton's two focus slots so it compares only onClick.
            HomeButton(miniFocus, favFocus, onRetryAuth, composer, dirty & 0x380 | 0x36);
            String query = (String) searchQuery.getValue();
            boolean queryChanged = composer.i(viewModel);
            Object queryChange = composer.Q();
            if (queryChanged || queryChange == empty) {
               // ChannelListHandler with flag 1 handles query changes and with flag 0 category
               // picks; both get the view model, searchQuery and drawerMode and are rebuilt only
               // for a new view model.
               queryChange = new ChannelListHandler(viewModel, searchQuery, drawerMode, 1);
               composer.m0(queryChange);
            }
            mu0 onQueryChange = (mu0) queryChange;
            Object searchFocusChange = composer.Q();
            if (searchFocusChange == empty) {
               // LiveFocusKeeper codes 26 to 29 each take one state in this file: 26
               // focusedChannel, 27 the HomeButton flag, 28 the LabelChip flag and 29
               // searchFocused here.
               searchFocusChange = new LiveFocusKeeper(29, searchFocused);
               composer.m0(searchFocusChange);
            }
            // 27696 is 0x6C30, filling SearchBar's second, fourth and fifth slots, the three
            // arguments it never compares itself.
            SearchBar(query, favFocus, onQueryChange, (mu0) searchFocusChange, miniFocus, composer, 27696);
            su1 panelModifier = my2.f(base).e(new if1(1.0F, true));
            jq1 panelMeasure = um.d(alignTopStart, false);
            int panelHash = Long.hashCode(om.G(composer));
            h82 panelLocalMap = composer.A();
            su1 panelMaterialized = ga1.D(composer, panelModifier);
            wz panelFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(panelFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), panelMeasure);
            pa1.O(composer, ty.f(), panelLocalMap);
            qf2.t(composer, panelHash, composer, composer, panelMaterialized);
            // Mode ordinal 1 shows ChannelList, ordinal 2 CategoryPanel, and any other mode an
            // empty group.
            int modeOrdinal = ((DrawerMode) drawerMode.getValue()).ordinal();
            if (modeOrdinal != 1) {
               if (modeOrdinal != 2) {
                  composer.b0(528943466);
                  composer.t();
               } else {
                  composer.b0(-398600361);
                  List categories = getUiState(uiState).getCategories();
                  Long selectedCategory = getUiState(uiState).getSelectedCategoryId();
                  String kind = getUiState(uiState).getCategoryKind();
                  boolean kindChanged = composer.i(viewModel);
                  Object kindSelect = composer.Q();
                  if (kindChanged || kindSelect == empty) {
                     // Code 14 wraps the view model with searchQuery for the kind chips; code 15,
                     // further down, wraps the player with aspectIndex to build the video view.
                     kindSelect = new SelectionOrViewFactory(viewModel, 14, searchQuery);
                     composer.m0(kindSelect);
                  }
                  mu0 onKindSelect = (mu0) kindSelect;
                  boolean categoryChanged = composer.i(viewModel);
                  Object categorySelect = composer.Q();
                  if (categoryChanged || categorySelect == empty) {
                     categorySelect = new ChannelListHandler(viewModel, searchQuery, drawerMode, 0);
                     composer.m0(categorySelect);
                  }
                  // 384 fills CategoryPanel's onSelect slot, the one argument it never compares.
                  CategoryPanel(categories, selectedCategory, favFocus, kind, onKindSelect, (mu0) categorySelect, composer, 384);
                  composer.t();
               }
            } else {
               composer.b0(-398635339);
               List channels = getUiState(uiState).getChannels();
               // isLoading is passed as hasResults, so ChannelList shows its accent indicator
               // instead of the list only while loading with an empty list.
               boolean channelsLoading = getUiState(uiState).isLoading();
               // The list scrolls to the playing channel; a blank query counts as not searching
               // and shows the "Canales" title.
               long currentId = getChannel(currentChannel).getId();
               boolean searching = !StringsKt.isBlank((String) searchQuery.getValue());
               List favorites = getUiState(uiState).favorites;
               Map epg = getUiState(uiState).epg;
               boolean selectChanged = composer.i(viewModel) | composer.i(player);
               Object channelSelect = composer.Q();
               if (selectChanged || channelSelect == empty) {
                  // Gets the same states as playChannel plus drawerMode, and is rebuilt for a new
                  // view model or player.
                  channelSelect = new ChannelSelectHandler(currentChannel, viewModel, player, errorText, loading, loadingText, retryCount, controlsVisible, drawerMode);
                  composer.m0(channelSelect);
               }
               mu0 onChannelSelect = (mu0) channelSelect;
               Object focusChange = composer.Q();
               if (focusChange == empty) {
                  focusChange = new LiveFocusKeeper(26, focusedChannel);
                  composer.m0(focusChange);
               }
               ChannelList(channels, channelsLoading, currentId, searching, favFocus, favorites, epg, onChannelSelect, (mu0) focusChange, composer, 100687872);
               composer.t();
            }
            composer.s();
            composer.s();
         } else {
            composer.b0(309668195);
         }
         composer.t();
         su1 videoSize = tp2.a(my2.c(base), 1.0F - ((Number) drawerWeight.getValue()).floatValue());
         jq1 videoMeasure = um.d(alignTopStart, false);
         int videoHash = Long.hashCode(om.G(composer));
         h82 videoLocalMap = composer.A();
         su1 videoMaterialized = ga1.D(composer, videoSize);
         wz videoFactory = ty.b();
         composer.f0();
         if (composer.E()) {
            composer.l(videoFactory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.d(), videoMeasure);
         pa1.O(composer, ty.f(), videoLocalMap);
         qf2.t(composer, videoHash, composer, composer, videoMaterialized);
         su1 surfaceSize = my2.d(base);
         boolean surfaceChanged = composer.i(player);
         Object surfaceFactory = composer.Q();
         // The factory that builds the video view is rebuilt only for a new player;
         // SurfaceAspectUpdate, built once, receives drawerMode and aspectIndex for later updates.
         if (surfaceChanged || surfaceFactory == empty) {
            surfaceFactory = new SelectionOrViewFactory(player, 15, aspectIndex);
            composer.m0(surfaceFactory);
         }
         mu0 createView = (mu0) surfaceFactory;
         Object surfaceUpdate = composer.Q();
         if (surfaceUpdate == empty) {
            surfaceUpdate = new SurfaceAspectUpdate(drawerMode, aspectIndex, 1);
            composer.m0(surfaceUpdate);
         }
         v22.b(createView, surfaceSize, (mu0) surfaceUpdate, composer, 432, 0);
         boolean showControls = (Boolean) controlsVisible.getValue();
         gn boxScope = gn.a;
         // The info overlay appears only while controls are visible and the drawer is closed;
         // opening the drawer hides it even when controlsVisible stays true.
         if (showControls && (DrawerMode) drawerMode.getValue() == videoMode) {
            composer.b0(-449509021);
            List favoriteList = getUiState(uiState).favorites;
            int isFavorite;
            found: {
               notFound: {
                  // isFavorite ends as 1 when any favorite's id equals the playing channel's id
                  // and 0 otherwise, which includes an empty favorites list.
                  if (favoriteList == null || !favoriteList.isEmpty()) {
                     Iterator iterator = favoriteList.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break notFound;
                        }
                     } while (((LiveChannel) iterator.next()).getId() != getChannel(currentChannel).getId());
                     isFavorite = 1;
                     break found;
                  }
               }
               isFavorite = 0;
            }
            // EPG data is looked up by the playing channel's id; a missing entry leaves now null
            // and the upcoming list empty.
            EpgEntry entry = getUiState(uiState).epg.get(getChannel(currentChannel).getId());
            EpgProgram now;
            if (entry != null) {
               now = entry.getNow();
            } else {
               now = null;
            }
            su1 overlayModifier = h60.P(my2.f(boxScope.a(base, to.r)), 40.0F, 30.0F);
            jq1 overlayMeasure = um.d(alignTopStart, false);
            int overlayHash = Long.hashCode(om.G(composer));
            h82 overlayLocalMap = composer.A();
            su1 overlayMaterialized = ga1.D(composer, overlayModifier);
            wz overlayFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(overlayFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), overlayMeasure);
            pa1.O(composer, ty.f(), overlayLocalMap);
            qf2.t(composer, overlayHash, composer, composer, overlayMaterialized);
            su1 cardShape = ro3.v(my2.f(base), mp2.b(18.0F));
            // Three stops at 0, 0.7 and 1 with ga1.w() at 0.92F, 0.7F and 0.45F through tv.c; o7.t
            // builds the fill from them.
            v52[] stops = new v52[3];
            Float stop0 = 0.0F;
            tv color0 = tv.a(tv.c(0.92F, ga1.w()));
            stops[0] = new v52(stop0, color0);
            Float stop1 = 0.7F;
            tv color1 = tv.a(tv.c(0.7F, ga1.w()));
            stops[1] = new v52(stop1, color1);
            Float stop2 = 1.0F;
            tv color2 = tv.a(tv.c(0.45F, ga1.w()));
            stops[2] = new v52(stop2, color2);
            su1 cardModifier = h60.R(yh.q(ga1.g(cardShape, o7.t(stops)), 1.0F, tv.c(0.28F, AppAccent.b()), mp2.b(18.0F)), 20.0F, 10.0F,
                  20.0F, 9.0F);
            lw cardMeasure = jw.a(arrangementTop, alignStart, composer, 0);
            int cardHash = Long.hashCode(om.G(composer));
            h82 cardLocalMap = composer.A();
            su1 cardMaterialized = ga1.D(composer, cardModifier);
            wz cardFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(cardFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), cardMeasure);
            pa1.O(composer, ty.f(), cardLocalMap);
            qf2.t(composer, cardHash, composer, composer, cardMaterialized);
            sp2 headerMeasure = rp2.a(arrangementStart, alignCenterVertically, composer, 48);
            int headerHash = Long.hashCode(om.G(composer));
            h82 headerLocalMap = composer.A();
            su1 headerMaterialized = ga1.D(composer, base);
            wz headerFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(headerFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), headerMeasure);
            pa1.O(composer, ty.f(), headerLocalMap);
            qf2.t(composer, headerHash, composer, composer, headerMaterialized);
            su1 logoShape = ro3.v(my2.k(base, 64.0F), mp2.b(12.0F));
            su1 logoModifier = ga1.i(tv.c(0.06F, ga1.y()), logoShape);
            jq1 logoMeasure = um.d(alignCenter, false);
            int logoHash = Long.hashCode(om.G(composer));
            h82 logoLocalMap = composer.A();
            su1 logoMaterialized = ga1.D(composer, logoModifier);
            wz logoFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(logoFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), logoMeasure);
            pa1.O(composer, ty.f(), logoLocalMap);
            qf2.t(composer, logoHash, composer, composer, logoMaterialized);
            String logoUrl = getChannel(currentChannel).getLogo();
            // Without a logo the box shows the first two characters of the name in upper case
            // under Locale.ROOT, so the result does not depend on the device language: "canal uno"
            // gives "CA" and a one-letter name gives that letter.
            if (logoUrl != null && !StringsKt.isBlank(logoUrl)) {
               composer.b0(145499524);
               e91.a(getChannel(currentChannel).getLogo(), null, h60.O(my2.d(base), 7.0F), null, ContentScale.Companion.getFit(), composer, 1573296, 4024);
               composer.t();
            } else {
               composer.b0(145941181);
               String initials = StringsKt.take(getChannel(currentChannel).getName(), 2).toUpperCase(Locale.ROOT);
               long initialsColor = AppAccent.b();
               long initialsSize = r81.q(22);
               ca3.b(initials, null, initialsColor, initialsSize, h60.F(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
               composer.t();
            }
            composer.s();
            e91.d(composer, my2.n(base, 14.0F));
            su1 infoModifier = tp2.a(base, 1.0F);
            lw infoMeasure = jw.a(arrangementTop, alignStart, composer, 0);
            int infoHash = Long.hashCode(om.G(composer));
            h82 infoLocalMap = composer.A();
            su1 infoMaterialized = ga1.D(composer, infoModifier);
            wz infoFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(infoFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), infoMeasure);
            pa1.O(composer, ty.f(), infoLocalMap);
            qf2.t(composer, infoHash, composer, composer, infoMaterialized);
            sp2 liveMeasure = rp2.a(arrangementStart, alignCenterVertically, composer, 48);
            int liveHash = Long.hashCode(om.G(composer));
            h82 liveLocalMap = composer.A();
            su1 liveMaterialized = ga1.D(composer, base);
            wz liveFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(liveFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), liveMeasure);
            pa1.O(composer, ty.f(), liveLocalMap);
            pa1.B(composer, liveHash, ty.c());
            pa1.K(composer, ty.a());
            pa1.O(composer, ty.e(), liveMaterialized);
            long liveColor = AppAccent.b();
            long liveSize = r81.q(10);
            ca3.b("\u25cf EN VIVO", null, liveColor, liveSize, h60.F(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0,
                  262058);
            // The favorite mark follows "● EN VIVO" in the same row, before the channel title.
            if (isFavorite != 0) {
               composer.b0(1214949708);
               ca3.b("    \u2605 FAVORITO", null, AppAccent.b(), r81.q(10), h60.F(), 0L, null, 0L, 0, false, 0, 0, null,
                     composer, 1597446, 0, 262058);
            } else {
               composer.b0(1181437096);
            }
            composer.t();
            // Three leading spaces set the title apart from the marks before it in the same row.
            String channelTitle = "   " + getChannel(currentChannel).getName();
            long titleColor = ga1.y();
            long titleSize = r81.q(17);
            pt0 titleWeight = h60.F();
            up2 rowScope = up2.a;
            ca3.b(channelTitle, rowScope.c(base, 1.0F, false), titleColor, titleSize, titleWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597824, 24576,
                  245672);
            composer.s();
            // The "AHORA" block appears only when the current program's title is non-blank; inside
            // it, the time range appears only when both timestamps format to text.
            if (now != null && !StringsKt.isBlank(now.getTitle())) {
               composer.b0(1120503127);
               e91.d(composer, my2.g(base, 6.0F));
               sp2 nowMeasure = rp2.a(arrangementStart, alignCenterVertically, composer, 48);
               int nowHash = Long.hashCode(om.G(composer));
               h82 nowLocalMap = composer.A();
               su1 nowMaterialized = ga1.D(composer, base);
               wz nowFactory = ty.b();
               composer.f0();
               if (composer.E()) {
                  composer.l(nowFactory);
               } else {
                  composer.p0();
               }
               pa1.O(composer, ty.d(), nowMeasure);
               pa1.O(composer, ty.f(), nowLocalMap);
               qf2.t(composer, nowHash, composer, composer, nowMaterialized);
               su1 badgeShape = ro3.v(base, mp2.b(4.0F));
               su1 badgeModifier = h60.P(ga1.i(AppAccent.b(), badgeShape), 7.0F, 2.0F);
               jq1 badgeMeasure = um.d(alignTopStart, false);
               int badgeHash = Long.hashCode(om.G(composer));
               h82 badgeLocalMap = composer.A();
               su1 badgeMaterialized = ga1.D(composer, badgeModifier);
               wz badgeFactory = ty.b();
               composer.f0();
               if (composer.E()) {
                  composer.l(badgeFactory);
               } else {
                  composer.p0();
               }
               pa1.O(composer, ty.d(), badgeMeasure);
               pa1.O(composer, ty.f(), badgeLocalMap);
               pa1.B(composer, badgeHash, ty.c());
               pa1.K(composer, ty.a());
               pa1.O(composer, ty.e(), badgeMaterialized);
               ca3.b("AHORA", null, ga1.w(), r81.q(10), h60.E(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830,
                     0, 262058);
               composer.s();
               e91.d(composer, my2.n(base, 10.0F));
               String nowTitle = now.getTitle();
               long nowColor = ga1.y();
               long nowSize = r81.q(15);
               pt0 nowWeight = pt0.m;
               ca3.b(nowTitle, rowScope.c(base, 1.0F, false), nowColor, nowSize, nowWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597824,
                     24576, 245672);
               String timeRange = formatTimeRange(now.getStartTs(), now.getStopTs());
               if (!StringsKt.isBlank(timeRange)) {
                  composer.b0(-554401300);
                  e91.d(composer, my2.n(base, 10.0F));
                  ca3.b(timeRange, null, tv.c(0.6F, ga1.y()), r81.q(12), null, 0L, null, 0L, 0, false, 1, 0, null, composer,
                        24960, 24576, 245738);
               } else {
                  composer.b0(-590338515);
               }
               composer.t();
               composer.s();
               e91.d(composer, my2.g(base, 5.0F));
               su1 trackShape = ro3.v(my2.g(my2.f(base), 4.0F), mp2.b(2.0F));
               su1 trackModifier = ga1.i(tv.c(0.15F, ga1.y()), trackShape);
               jq1 trackMeasure = um.d(alignTopStart, false);
               int trackHash = Long.hashCode(om.G(composer));
               h82 trackLocalMap = composer.A();
               su1 trackMaterialized = ga1.D(composer, trackModifier);
               wz trackFactory = ty.b();
               composer.f0();
               if (composer.E()) {
                  composer.l(trackFactory);
               } else {
                  composer.p0();
               }
               pa1.O(composer, ty.d(), trackMeasure);
               pa1.O(composer, ty.f(), trackLocalMap);
               qf2.t(composer, trackHash, composer, composer, trackMaterialized);
               // The filled part is sized by getProgress, a value from 0 to 1, inside the track
               // drawn with tv.c(0.15F, ga1.y()).
               su1 progressShape = ro3.v(my2.c(my2.e(base, getProgress(now.getStartTs(), now.getStopTs()))), mp2.b(2.0F));
               um.a(ga1.i(AppAccent.b(), progressShape), composer, 0);
               composer.s();
            } else {
               composer.b0(1086008652);
            }
            composer.t();
            composer.s();
            Iterable next;
            // Upcoming programs come from entry.getNext(); null becomes an empty list, and
            // programs with blank titles are skipped before any are drawn, so the arrow block is
            // omitted when none remain.
            if (entry != null) {
               next = entry.getNext();
            } else {
               next = null;
            }
            Iterable upcomingSource = next == null ? EmptyList.INSTANCE : next;
            ArrayList upcoming = new ArrayList<>();
            for (Object candidate : upcomingSource) {
               if (!StringsKt.isBlank(((EpgProgram) candidate).getTitle())) {
                  upcoming.add(candidate);
               }
            }
            if (!upcoming.isEmpty()) {
               composer.b0(1698256066);
               e91.d(composer, my2.n(base, 18.0F));
               su1 nextModifier = tp2.a(base, 0.95F);
               sp2 nextMeasure = rp2.a(arrangementStart, alignCenterVertically, composer, 48);
               int nextHash = Long.hashCode(om.G(composer));
               h82 nextLocalMap = composer.A();
               su1 nextMaterialized = ga1.D(composer, nextModifier);
               wz nextFactory = ty.b();
               composer.f0();
               if (composer.E()) {
                  composer.l(nextFactory);
               } else {
                  composer.p0();
               }
               pa1.O(composer, ty.d(), nextMeasure);
               pa1.O(composer, ty.f(), nextLocalMap);
               pa1.B(composer, nextHash, ty.c());
               pa1.K(composer, ty.a());
               pa1.O(composer, ty.e(), nextMaterialized);
               long arrowColor = AppAccent.b();
               long arrowSize = r81.q(20);
               ca3.b("\u2192", null, arrowColor, arrowSize, h60.F(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
               e91.d(composer, my2.n(base, 10.0F));
               lw nextListMeasure = jw.a(arrangementTop, alignStart, composer, 0);
               int nextListHash = Long.hashCode(om.G(composer));
               h82 nextListLocalMap = composer.A();
               su1 nextListMaterialized = ga1.D(composer, base);
               wz nextListFactory = ty.b();
               composer.f0();
               if (composer.E()) {
                  composer.l(nextListFactory);
               } else {
                  composer.p0();
               }
               pa1.O(composer, ty.d(), nextListMeasure);
               pa1.O(composer, ty.f(), nextListLocalMap);
               qf2.t(composer, nextListHash, composer, composer, nextListMaterialized);
               composer.b0(-1508757508);
               // Up to two upcoming programs.
               for (EpgProgram program : (List<EpgProgram>) CollectionsKt.take(upcoming, 2)) {
                  sp2 itemMeasure = rp2.a(arrangementStart, alignCenterVertically, composer, 48);
                  int itemHash = Long.hashCode(om.G(composer));
                  h82 itemLocalMap = composer.A();
                  su1 itemMaterialized = ga1.D(composer, base);
                  wz itemFactory = ty.b();
                  composer.f0();
                  if (composer.E()) {
                     composer.l(itemFactory);
                  } else {
                     composer.p0();
                  }
                  pa1.O(composer, ty.d(), itemMeasure);
                  pa1.O(composer, ty.f(), itemLocalMap);
                  qf2.t(composer, itemHash, composer, composer, itemMaterialized);
                  // Each upcoming row shows formatTime of its start, which is "" for a start at or
                  // before 0, and then its title.
                  String startTime = formatTime(program.getStartTs());
                  ca3.b(startTime, null, tv.c(0.5F, ga1.y()), r81.q(12), pt0.m, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597824, 0, 262058);
                  e91.d(composer, my2.n(base, 8.0F));
                  ca3.b(program.getTitle(), null, tv.c(0.72F, ga1.y()), r81.q(12), null, 0L, null, 0L, 0, false,
                        1, 0, null, composer, 24960, 24576, 245738);
                  composer.s();
               }
               composer.t();
               composer.s();
               composer.s();
            } else {
               composer.b0(1660530306);
            }
            composer.t();
            e91.d(composer, my2.n(base, 16.0F));
            // The wordmark drawable closes the header row, after the info column and any upcoming
            // list.
            ga1.a(la1.v(R.drawable.galvevan_wordmark, composer), null, rowScope.b(my2.g(base, 30.0F)), null, null, 0.0F, composer, 56,
                  120);
            composer.s();
            e91.d(composer, my2.g(base, 8.0F));
            // Keep this hint in step with LiveKeyHandler, built above, which is handed
            // aspectIndex and okHeld.
            ca3.b("\u25b2\u25bc canal   \u25c0 lista (\u25ba favorito)   \u25b6 aspecto   \u00b7   OK (mantener): recargar se\u00f1al",
                  null, tv.c(0.5F, ga1.y()), r81.q(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0,
                  262122);
            composer.s();
            composer.s();
            composer.t();
         } else {
            composer.b0(-480008867);
            composer.t();
         }
         // A non-null errorText is centered in the video box, drawn after the overlay so it sits
         // above it.
         String error = getErrorText(errorText);
         if (error == null) {
            composer.b0(-439199321);
            composer.t();
         } else {
            composer.b0(-439199320);
            long errorColor = ga1.y();
            long errorSize = r81.q(16);
            ca3.b(error, h60.O(boxScope.a(base, alignCenter), 24.0F), errorColor, errorSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0,
                  262120);
            composer.t();
         }
         // While loading is true a centered box shows lh2.a and loadingText, or "Cargando…" when
         // that is null.
         if ((Boolean) loading.getValue()) {
            composer.b0(-438704777);
            su1 loadingShape = ro3.v(boxScope.a(base, alignCenter), mp2.b(12.0F));
            su1 loadingModifier = h60.P(ga1.i(tv.c(0.6F, ga1.w()), loadingShape), 20.0F, 14.0F);
            sp2 loadingMeasure = rp2.a(arrangementStart, alignCenterVertically, composer, 48);
            int loadingHash = Long.hashCode(om.G(composer));
            h82 loadingLocalMap = composer.A();
            su1 loadingMaterialized = ga1.D(composer, loadingModifier);
            wz loadingFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(loadingFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), loadingMeasure);
            pa1.O(composer, ty.f(), loadingLocalMap);
            pa1.B(composer, loadingHash, ty.c());
            pa1.K(composer, ty.a());
            pa1.O(composer, ty.e(), loadingMaterialized);
            long spinnerColor = AppAccent.b();
            lh2.a(my2.k(base, 26.0F), spinnerColor, 3.0F, 0L, 0, 0.0F, composer, 390, 56);
            e91.d(composer, my2.n(base, 12.0F));
            String message = getStringValue(loadingText);
            ca3.b(message == null ? "Cargando\u2026" : message, null, ga1.y(), r81.q(15), pt0.m, 0L, null, 0L, 0, false, 0, 0,
                  null, composer, 1597824, 0, 262058);
            composer.s();
         } else {
            composer.b0(-480008867);
         }
         composer.t();
         composer.s();
         composer.s();
         // Drawn after the root row closes, so it covers the drawer and the video; it shows while
         // favoriteToRemove holds a channel, which selectChannel sets.
         LiveChannel toRemove = getPendingChannel(favoriteToRemove);
         if (toRemove == null) {
            composer.b0(-1564142913);
            composer.t();
         } else {
            composer.b0(-1564142912);
            su1 scrimSize = my2.d(base);
            su1 scrimModifier = ga1.i(tv.c(0.78F, ga1.w()), scrimSize);
            jq1 scrimMeasure = um.d(alignCenter, false);
            int scrimHash = Long.hashCode(om.G(composer));
            h82 scrimLocalMap = composer.A();
            su1 scrimMaterialized = ga1.D(composer, scrimModifier);
            wz scrimFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(scrimFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), scrimMeasure);
            pa1.O(composer, ty.f(), scrimLocalMap);
            qf2.t(composer, scrimHash, composer, composer, scrimMaterialized);
            // The dialog box is sized with 360.0F and 480.0F, filled with a fixed packed color
            // through sc1.e, and padded by 28.0F.
            su1 dialogShape = ro3.v(my2.o(base, 360.0F, 480.0F), mp2.b(16.0F));
            su1 dialogModifier = h60.O(ga1.i(sc1.e(4061862683L), dialogShape), 28.0F);
            lw dialogMeasure = jw.a(arrangementTop, to.x, composer, 48);
            int dialogHash = Long.hashCode(om.G(composer));
            h82 dialogLocalMap = composer.A();
            su1 dialogMaterialized = ga1.D(composer, dialogModifier);
            wz dialogFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(dialogFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), dialogMeasure);
            pa1.O(composer, ty.f(), dialogLocalMap);
            pa1.B(composer, dialogHash, ty.c());
            pa1.K(composer, ty.a());
            pa1.O(composer, ty.e(), dialogMaterialized);
            long dialogTitleColor = ga1.y();
            long dialogTitleSize = r81.q(21);
            ca3.b("\u00bfQuitar de favoritos?", null, dialogTitleColor, dialogTitleSize, h60.F(), 0L, null, 0L, 0, false, 0, 0, null, composer,
                  1597830, 0, 262058);
            e91.d(composer, my2.g(base, 12.0F));
            // qf2.i joins a quote, the channel name, and the closing text into one message.
            ca3.b(qf2.i("\"", toRemove.getName(), "\" se quitar\u00e1 de tu lista de favoritos."), null,
                  tv.c(0.8F, ga1.y()), r81.q(14), null, 0L, e73.a(), 0L, 0, false, 0, 0, null, composer, 24960, 0,
                  261098);
            e91.d(composer, my2.g(base, 24.0F));
            sp2 buttonsMeasure = rp2.a(new ef(14.0F, new ne(2)), alignTop, composer, 6);
            int buttonsHash = Long.hashCode(om.G(composer));
            h82 buttonsLocalMap = composer.A();
            su1 buttonsMaterialized = ga1.D(composer, base);
            wz buttonsFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(buttonsFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), buttonsMeasure);
            pa1.O(composer, ty.f(), buttonsLocalMap);
            qf2.t(composer, buttonsHash, composer, composer, buttonsMaterialized);
            su1 cancelShape = ro3.v(base, mp2.b(10.0F));
            // Choice 0 gives "Cancelar" the ga1.y() fill and choice 1 gives "Eliminar" the AppAccent.b()
            // fill. Any other value leaves both buttons in the dim style.
            su1 cancelModifier = h60.P(ga1.i(((Number) dialogChoice.getValue()).intValue() == 0 ? ga1.y() : tv.c(0.12F, ga1.y()),
                  cancelShape), 28.0F, 12.0F);
            jq1 cancelMeasure = um.d(alignTopStart, false);
            int cancelHash = Long.hashCode(om.G(composer));
            h82 cancelLocalMap = composer.A();
            su1 cancelMaterialized = ga1.D(composer, cancelModifier);
            wz cancelFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(cancelFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), cancelMeasure);
            pa1.O(composer, ty.f(), cancelLocalMap);
            qf2.t(composer, cancelHash, composer, composer, cancelMaterialized);
            // The label of the highlighted choice switches to ga1.w() on its filled button; the
            // other label stays ga1.y().
            ca3.b("Cancelar", null, ((Number) dialogChoice.getValue()).intValue() == 0 ? ga1.w() : ga1.y(), 0L, h60.F(), 0L,
                  null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
            composer.s();
            su1 deleteShape = ro3.v(base, mp2.b(10.0F));
            su1 deleteModifier = h60.P(ga1.i(((Number) dialogChoice.getValue()).intValue() == 1 ? AppAccent.b() : tv.c(0.12F, ga1.y()),
                  deleteShape), 28.0F, 12.0F);
            jq1 deleteMeasure = um.d(alignTopStart, false);
            int deleteHash = Long.hashCode(om.G(composer));
            h82 deleteLocalMap = composer.A();
            su1 deleteMaterialized = ga1.D(composer, deleteModifier);
            wz deleteFactory = ty.b();
            composer.f0();
            if (composer.E()) {
               composer.l(deleteFactory);
            } else {
               composer.p0();
            }
            pa1.O(composer, ty.d(), deleteMeasure);
            pa1.O(composer, ty.f(), deleteLocalMap);
            qf2.t(composer, deleteHash, composer, composer, deleteMaterialized);
            ca3.b("Eliminar", null, ((Number) dialogChoice.getValue()).intValue() == 1 ? ga1.w() : ga1.y(), 0L, h60.F(), 0L,
                  null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
            composer.s();
            composer.s();
            composer.s();
            composer.s();
            composer.t();
         }
         composer.s();
      } else {
         composer.W();
      }
      bk2 scope = composer.u();
      if (scope != null) {
         // Unlike the other composables here, the restart object is handed over through scope.e
         // rather than assigned to scope.d.
         scope.e(new ChannelPlayerScreenRestart(channel, onClose, onRetryAuth, changed, 4));
      }
   }

   public static final void setBooleanState(androidx.compose.runtime.MutableState state, boolean value) {
      // Boxes the flag into the MutableState; playChannel uses it to clear loading.
      state.setValue(value);
   }

   public static final String getStringValue(wx1 state) {
      // Unchecked cast of the state's value; a value of another type fails with ClassCastException
      // when read, and null passes through.
      return (String) state.getValue();
   }

   public static final ChannelUiState getUiState(wx1 state) {
      return (ChannelUiState) state.getValue();
   }

   public static final int getIntValue(wx1 state) {
      // Any Number is accepted and truncated through intValue; a null value throws
      // NullPointerException.
      return ((Number) state.getValue()).intValue();
   }

   public static final LiveChannel getChannel(wx1 state) {
      return (LiveChannel) state.getValue();
   }

   public static final LiveChannel getPendingChannel(wx1 state) {
      // Same cast as getChannel, for the channel waiting for removal; null means no dialog is
      // shown.
      return (LiveChannel) state.getValue();
   }

   public static final String getErrorText(wx1 state) {
      return (String) state.getValue();
   }

   /**
    * Switches playback to channel. The UI states are reset first: error and loading text cleared,
    * loading false, retries 0, controls shown. Then the channel is saved as the last channel,
    * addRecent returns the recents list, the view model state is replaced by a copy with the
    * channel and that list, onChannelChanged runs, and a media item for the stream URL is handed
    * to the player.
    */
   public static final void playChannel(LiveTvViewModel viewModel, ExoPlayer player, wx1 channelState, wx1 errorTextState, wx1 loadingState, wx1 loadingTextState,
         wx1 retryCountState, wx1 controlsVisibleState, LiveChannel channel) {
      channelState.setValue(channel);
      errorTextState.setValue(null);
      setBooleanState(loadingState, false);
      loadingTextState.setValue(null);
      retryCountState.setValue(0);
      controlsVisibleState.setValue(true);
      LiveTvPrefs prefs = viewModel.prefs;
      prefs.setLastChannel(channel);
      List<LiveChannel> recents = prefs.addRecent(channel);
      o23 stateFlow = viewModel._state;
      ChannelUiState current = (ChannelUiState) stateFlow.getValue();
      or1 noLocalConfiguration = null;
      // The copy is built from the value read on the line above and passed to stateFlow.i with the
      // channel, the recents list and mask 3583.
      stateFlow.i(null, ChannelUiState.copy(current, null, null, null, null, null, null, null, false, channel, null, null, recents, 3583));
      viewModel.onChannelChanged();
      // The URL is built after onChannelChanged, then parsed with Uri.parse into the local
      // configuration together with C.TIME_UNSET and two empty lists.
      String url = viewModel.buildStreamUrl(channel);
      qp0 clipping = new qp0();
      List emptyList = Collections.EMPTY_LIST;
      em2 emptyImmutable = em2.m;
      mr1 liveConfig = new mr1();
      pr1 requestMetadata = pr1.a;
      Uri uri = Uri.parse(url);
      or1 localConfiguration = uri != null ? new or1(uri, null, null, emptyList, emptyImmutable, C.TIME_UNSET) : noLocalConfiguration;
      sr1 mediaItem = new sr1("", new lr1(clipping), localConfiguration, new nr1(liveConfig), wr1.B, requestMetadata);
      bm0 exoPlayer = (bm0) player;
      // L, C, P and O(true) run in this order on every switch; O(true) is also what the player
      // received right after it was built.
      exoPlayer.L(mediaItem);
      exoPlayer.C();
      exoPlayer.P(new ja2());
      exoPlayer.O(true);
   }

   /**
    * Search field for the drawer. It is attached to the miniFocus requester and given
    * SearchHomeFocusProperties with onDownFocus, miniFocus and flag 0. Focus changes go to
    * SearchFieldFocusHandler with onDone, key events to SearchFieldKeyHandler with the focus
    * manager, and SearchPlaceholder reads the same focus flag. Only value and onValueChange are
    * compared for skipping.
    */
   public static final void SearchBar(String value, FocusRequesterRef miniFocus, mu0 onValueChange, mu0 onDone, FocusRequesterRef onDownFocus, dz composer, int changed) {
      composer.d0(500981341);
      int dirty = changed | (composer.g(value) ? 4 : 2) | (composer.i(onValueChange) ? 256 : 128);
      // 9362 is 0x2492, the unchanged pattern for five slots under mask 0x2493.
      if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
         Object focusedValue = composer.Q();
         o7 empty = xy.a;
         if (focusedValue == empty) {
            focusedValue = y71.H(Boolean.FALSE);
            composer.m0(focusedValue);
         }
         wx1 focused = (wx1) focusedValue;
         j03 focusManager = composer.k(xz.p);
         // The negation of the focus flag, so the field only accepts edits once focus reaches it.
         boolean readOnly = !(Boolean) focused.getValue();
         long accent = AppAccent.a;
         long white = tv.d;
         long dimWhite = tv.c(0.25F, white);
         h83 colors = wt1.f(white, white, sc1.d(855638016), sc1.d(855638016), 0L, accent, accent, dimWhite, 0L, 0L, 0L, composer, 2147477196);
         lp2 shape = mp2.b(10.0F);
         su1 fieldModifier = nv.x(h60.P(my2.e(pu1.a, 1.0F), 12.0F, 4.0F), miniFocus);
         Object focusProperties = composer.Q();
         if (focusProperties == empty) {
            focusProperties = new SearchHomeFocusProperties(onDownFocus, miniFocus, 0);
            composer.m0(focusProperties);
         }
         su1 withProperties = h60.D(fieldModifier, (mu0) focusProperties);
         Object focusChanged = composer.Q();
         if (focusChanged == empty) {
            focusChanged = new SearchFieldFocusHandler(onDone, focused, 1);
            composer.m0(focusChanged);
         }
         su1 withFocusChanged = om.T(withProperties, (mu0) focusChanged);
         boolean managerChanged = composer.g(focusManager);
         Object keyHandler = composer.Q();
         // The key handler is rebuilt when the focus manager read from xz.p changes; the focus
         // handler above is built once.
         if (managerChanged || keyHandler == empty) {
            keyHandler = new SearchFieldKeyHandler(focusManager, focused, 0);
            composer.m0(keyHandler);
         }
         // dirty >> 3 & 0x70 moves onValueChange from bits 7 to 9 into n91.b's second slot, next
         // to value kept in the first.
         n91.b(value, onValueChange, om.V(withFocusChanged, (mu0) keyHandler), false, readOnly, null, null, nv.X(-1060317756, new SearchPlaceholder(1, focused), composer), ro3.a, null,
               null, null, null, true, 0, 0, shape, colors, composer, dirty & 0xe | 0x6c00000 | dirty >> 3 & 0x70, 12582912, 1965672);
      } else {
         composer.W();
      }
      bk2 scope = composer.u();
      if (scope != null) {
         scope.d = new SearchBarRestart(value, miniFocus, onValueChange, onDone, onDownFocus, changed, 1);
      }
   }

   /**
    * Clickable chip. primary uses the AppAccent.a fill and tv.b text. Otherwise the chip is dim and
    * gains the accent fill and border only while focused.
    */
   public static final void LabelChip(String label, boolean primary, ku0 onClick, dz composer, int changed) {
      composer.d0(1515289607);
      // Only primary and onClick are compared; label's bits come from the caller, and
      // CategoryPanel passes 6 there so the label slot never counts as changed.
      int dirty = changed | (composer.h(primary) ? 32 : 16) | (composer.i(onClick) ? 256 : 128);
      if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
         Object focusedValue = composer.Q();
         o7 empty = xy.a;
         if (focusedValue == empty) {
            focusedValue = y71.H(Boolean.FALSE);
            composer.m0(focusedValue);
         }
         wx1 focused = (wx1) focusedValue;
         su1 base = pu1.a;
         // The exact colors: AppAccent.a when primary, tv.c(0.28F, AppAccent.a) when focused,
         // tv.c(0.08F, tv.d) otherwise, with a 1.0F border in tv.c(0.8F, AppAccent.a).
         su1 chipModifier = ga1.h(ro3.v(h60.P(my2.e(base, 1.0F), 12.0F, 3.0F), mp2.b(8.0F)),
               primary ? AppAccent.a : ((Boolean) focused.getValue()).booleanValue() ? tv.c(0.28F, AppAccent.a) : tv.c(0.08F, tv.d),
               sc1.q)
               .e(((Boolean) focused.getValue()).booleanValue() && !primary ? yh.q(base, 1.0F, tv.c(0.8F, AppAccent.a), mp2.b(8.0F))
                     : base);
         Object focusChanged = composer.Q();
         if (focusChanged == empty) {
            focusChanged = new LiveFocusKeeper(28, focused);
            composer.m0(focusChanged);
         }
         su1 rowModifier = h60.P(om.u(om.T(chipModifier, (mu0) focusChanged), false, null, onClick, 15), 12.0F, 9.0F);
         fl centerVertically = to.u;
         sp2 rowMeasure = rp2.a(h60.b, centerVertically, composer, 48);
         int hashCode = Long.hashCode(composer.T);
         h82 localMap = composer.m();
         su1 materialized = ga1.D(composer, rowModifier);
         wz factory = ty.b;
         composer.f0();
         if (composer.S) {
            composer.l(factory);
         } else {
            composer.p0();
         }
         pa1.O(composer, ty.f, rowMeasure);
         pa1.O(composer, ty.e, localMap);
         pa1.B(composer, hashCode, ty.g);
         pa1.K(composer, ty.h);
         pa1.O(composer, ty.d, materialized);
         ca3.b(label, null, primary ? tv.b : tv.d, r81.q(13), pt0.n, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597446, 24576,
               245674);
         composer.q(true);
      } else {
         composer.W();
      }
      bk2 scope = composer.u();
      if (scope != null) {
         scope.d = new LabelChipRestart(label, primary, onClick, changed);
      }
   }

   public static final void selectChannel(LiveTvViewModel viewModel, wx1 dialogChoiceState, wx1 favoriteToRemoveState, LiveChannel channel) {
      // A null channel does nothing. When its id is in favorites, dialogChoice is reset to 0 and
      // the channel becomes favoriteToRemove, opening the dialog with "Cancelar" highlighted;
      // otherwise, including an empty favorites list, toggleFavorite runs at once.
      if (channel == null) {
         return;
      }
      long id = channel.getId();
      List favorites = viewModel.state.getValue().favorites;
      // Already a favorite: ask before removing it.
      if (favorites == null || !favorites.isEmpty()) {
         Iterator iterator = favorites.iterator();
         while (iterator.hasNext()) {
            if (((LiveChannel) iterator.next()).getId() == id) {
               dialogChoiceState.setValue(0);
               favoriteToRemoveState.setValue(channel);
               return;
            }
         }
      }
      viewModel.toggleFavorite(channel);
   }

   /**
    * Same read as getIntValue but for a MutableState.
    */
   public static final int getSelectedIndex(androidx.compose.runtime.MutableState state) {
      return ((Number) state.getValue()).intValue();
   }

   /**
    * Moves direction steps through uiState's playlist from the playing channel and plays the
    * result through playChannel; an empty playlist does nothing.
    */
   public static final void switchChannel(l23 uiState, wx1 channelState, LiveTvViewModel viewModel, ExoPlayer player, wx1 errorTextState, wx1 loadingState,
         wx1 loadingTextState, wx1 retryCountState, wx1 controlsVisibleState, int direction) {
      List playlist = ((ChannelUiState) uiState.getValue()).playlist;
      if (playlist.isEmpty()) {
         return;
      }
      Iterator iterator = playlist.iterator();
      int target = 0;
      int index = 0;
      while (true) {
         if (!iterator.hasNext()) {
            index = -1;
            break;
         }
         if (((LiveChannel) iterator.next()).getId() == ((LiveChannel) channelState.getValue()).getId()) {
            break;
         }
         index++;
      }
      // Wrap around in both directions; an unknown current channel starts from the first one.
      if (index >= 0) {
         // Java's % keeps the sign, so adding the size once more makes the index non-negative.
         // With 5 channels: index 4 and direction 1 give 0; index 0 and direction -1 give -1, then
         // (5 - 1) % 5 = 4; index 0 and direction -7 give -2, then 3.
         int shifted = (index + direction) % playlist.size();
         target = (playlist.size() + shifted) % playlist.size();
      }
      playChannel(viewModel, player, channelState, errorTextState, loadingState, loadingTextState, retryCountState, controlsVisibleState, (LiveChannel) playlist.get(target));
   }

   public static final float getProgress(long startTs, long stopTs) {
      // Times are in seconds and now is currentTimeMillis / 1000.0. For start 1000, stop 4600 and
      // now 2800 the result is 1800 / 3600 = 0.5; before the start it clamps to 0 and after the
      // stop to 1. A stop not after the start returns 0 before dividing, so there is no division
      // by zero.
      if (stopTs <= startTs) {
         return 0.0F;
      }
      return RangesKt.coerceIn((float) ((System.currentTimeMillis() / 1000.0 - startTs) / (stopTs - startTs)), 0.0F, 1.0F);
   }

   public static final String formatTimeRange(long startTs, long stopTs) {
      // Both ends go through formatTime; if either is blank, a time at or before 0, the whole
      // range is "", which PlayerScreen checks before drawing. Otherwise they are joined by an en
      // dash with spaces, as in "20:00 – 21:30".
      String start = formatTime(startTs);
      String end = formatTime(stopTs);
      if (!StringsKt.isBlank(start) && !StringsKt.isBlank(end)) {
         return start + " \u2013 " + end;
      }
      return "";
   }

   public static final String formatTime(long ts) {
      // ts is in seconds and multiplied by 1000 for android.text.format.DateFormat, which formats
      // 24-hour HH:mm in the device's default time zone; ts 3600 is 01:00 in UTC, and 0 or less
      // gives "".
      if (ts <= 0L) {
         return "";
      }
      return DateFormat.format("HH:mm", ts * 1000L).toString();
   }
}
