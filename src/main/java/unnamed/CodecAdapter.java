/*
 * Serves as one adapter type for many unrelated roles through two untyped fields, codec and state,
 * whose meaning is fixed by the constructor used and the method called. As a media codec bridge it
 * forwards buffer, surface and parameter calls to a MediaCodec and, on SDK 35 and above, records
 * it with a loudness helper. As a saved-state front it reads and writes a registry's restored
 * bundle and provider map, and as a slot table it keeps an int array in which -1 marks an empty
 * slot. It also builds a cue index from an EBML file by reading byte ranges through readRange
 * (SeekHead offsets first, then Info and Cues), searches MPEG program stream packs for a
 * timestamp, parses a section of program numbers and PIDs, and resolves image options and a bitmap
 * memory cache. Each method casts the fields to the types it expects, so an instance must be used
 * only through the methods that match how it was built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;

public final class CodecAdapter implements ExpiryTracker, CallbackSink, SectionConsumer, ListSource, TimestampSeeker, BitmapMemoryCache, ValueMapper, ScopedInvoker, CodecBridge {
   /**
    * Primary collaborator; its type varies by role: a MediaCodec, a HashMap, an int slot array, a
    * StateRegistryCore, a Matcher, a DataSourceFactory, a callback and others, as the casts in
    * each method show.
    */
   public Object codec;
   /**
    * Secondary object for the same role, such as the loudness helper, the cached unmodifiable
    * snapshot, the slot entry list, the Uri to read or a parse buffer; it stays null for roles
    * that set only codec.
    */
   public Object state;

   /**
    * Builds the fields for a numbered role; any kind not listed falls to the default branch and
    * gets two empty SparseIntArrays.
    */
   public CodecAdapter(int kind) {
      switch (kind) {
         case 1:
            // Kind 1 leaves state null; snapshot fills it later with a read-only copy of this map.
            this.codec = new HashMap<>();
            return;
         case 5:
            {
               ValueConverter converter = AnimationHelpers.FLOAT_CONVERTER;
               Float initial = 0.0F;
               // Kind 5 starts a float animation state at 0, with the vector form from the
               // converter and both long fields at Long.MIN_VALUE; codec stays null until
               // animateScale stores a job there.
               this.state = new AnimationValueState(converter, initial, (FloatVector) converter.toVector.invoke(initial), Long.MIN_VALUE, Long.MIN_VALUE, false);
               return;
            }
         case 8:
            this.codec = new IntStack(0);
            this.state = new IntStack(0);
            return;
         case 10:
            this.codec = new ObjectList();
            this.state = new ObjectList();
            return;
         case 12:
            this.codec = new ObjectVector(new UiNode[16]);
            return;
         case 19:
            this.codec = new LinkedHashMap<>();
            this.state = new LinkedHashMap<>();
            return;
         case 28:
            this.codec = new KeyPool(18);
            this.state = new SizedLruCache(16);
            return;
         default:
            this.codec = new SparseIntArray();
            this.state = new SparseIntArray();
            return;
      }
   }

   /**
    * Kind 21 stores the registry and a nested adapter built with kind 20 over the same registry;
    * every other kind, 20 included, stores only the registry.
    */
   public CodecAdapter(StateRegistryCore registry, int kind) {
      switch (kind) {
         case 21:
            this.codec = registry;
            this.state = new CodecAdapter(registry, 20);
            return;
         default:
            this.codec = registry;
            return;
      }
   }

   /**
    * On SDK 35 and above the codec is added to the helper's registered set, and checkState fails
    * if that set already held this codec. When a controller exists and addMediaCodec returns
    * false, the codec is not added to the set.
    */
   public CodecAdapter(MediaCodec mediaCodec, LoudnessHelper loudness) {
      this.codec = mediaCodec;
      this.state = loudness;
      if (Util.SDK_INT >= 35 && loudness != null) {
         LoudnessCodecController controller = (LoudnessCodecController) loudness.controller;
         if (controller == null || controller.addMediaCodec(mediaCodec)) {
            Assertions.checkState(((HashSet) loudness.registeredCodecs).add(mediaCodec));
         }
      }
   }

   /**
    * Plain pairing used by roles that need two collaborators, such as a callback with its call, or
    * a weak store with an LRU cache.
    */
   public CodecAdapter(Object codec, Object state) {
      this.codec = codec;
      this.state = state;
   }

   /**
    * Leaves both fields null; ensureCapacity accepts a null slot array and allocates it on first
    * use.
    */
   public CodecAdapter() {
   }

   // Walks the subtree and notifies position-aware modifier nodes of idle, attached nodes.
   public static void notifyPositioned(UiNode node) {
      // Nodes with nestingLevel 0 or below are skipped together with their whole subtree, and
      // their needsPositionUpdate flag is left as it is.
      if (node.nestingLevel > 0) {
         LayoutStage stage = node.layoutDelegate.layoutState;
         LayoutStage idle = LayoutStage.Idle;
         int index = 0;
         // Only idle nodes with no pending measure or layout, not deactivated and attached, have
         // their modifiers notified; the children are visited either way.
         if (stage == idle && !node.hasPendingMeasure() && !node.hasPendingLayout() && !node.isDeactivated && node.isAttached()) {
            ModifierNodeBase head = node.nodeChain.head;
            // Bit 0x100 marks the position-aware kind; the aggregate set on a node covers it and
            // the nodes after it, so a clear bit lets the rest of the chain be skipped.
            if ((head.aggregateKindSet & 0x100) != 0) {
               for (; head != null; head = head.child) {
                  if ((head.kindSet & 0x100) != 0) {
                     ModifierNodeBase current = head;
                     ObjectVector stack = null;
                     // Depth-first walk over a modifier node and its delegates; the stack is
                     // created only when a delegating node has more than one matching delegate.
                     while (current != null) {
                        if (current instanceof PositionAwareNode) {
                           PositionAwareNode aware = (PositionAwareNode) current;
                           aware.onPositioned(NodeUtils.requireCoordinator(aware, 256));
                        } else if ((current.kindSet & 0x100) != 0 && current instanceof DelegatingModifierNode) {
                           ModifierNodeBase delegate = ((DelegatingModifierNode) current).delegate;
                           int matches = 0;
                           for (; delegate != null; delegate = delegate.child) {
                              if ((delegate.kindSet & 0x100) != 0) {
                                 // The first matching delegate becomes the next current node
                                 // without allocating; from the second match on, the held node and
                                 // every later match are pushed onto the stack.
                                 if (++matches == 1) {
                                    current = delegate;
                                 } else {
                                    if (stack == null) {
                                       stack = new ObjectVector(new ModifierNodeBase[16]);
                                    }
                                    if (current != null) {
                                       stack.add(current);
                                       current = null;
                                    }
                                    stack.add(delegate);
                                 }
                              }
                           }
                           // With exactly one match current already points at it, so the loop
                           // continues without popping; zero or several matches fall through to
                           // take the next pending node.
                           if (matches == 1) {
                              continue;
                           }
                        }
                        // The walk over this head ends when this yields null.
                        current = NodeUtils.popOrNull(stack);
                     }
                  }
                  // Stops once no node from here on carries the 0x100 kind.
                  if ((head.aggregateKindSet & 0x100) == 0) {
                     break;
                  }
               }
            }
         }
         // Cleared for every visited node, notified or not, before its children are walked.
         node.needsPositionUpdate = false;
         ObjectVector children = node.getChildren();
         Object[] content = children.content;
         int size = children.size;
         for (; index < size; index++) {
            notifyPositioned((UiNode) content[index]);
         }
      }
   }

   /**
    * Whatever the error type, the result holds no image, the request and the error.
    */
   public static FailureResult createErrorResult(ImageLoadRequest request, Throwable error) {
      if (error instanceof MissingDataException) {
         RequestExtras extras = request.extras;
         RequestExtras defaults = RequestUtils.DEFAULT_EXTRAS;
      } else {
         RequestExtras defaults = RequestUtils.DEFAULT_EXTRAS;
      }
      return new FailureResult(null, request, error);
   }

   /**
    * Counts how many rows of perRow items are completely filled by count items; a partial last row
    * is not counted. Example: count 7, perRow 3 fills rows at items 3 and 6, leaves inRow 1, and
    * returns 2; count 2 returns 0.
    */
   public static int countFullRows(int count, int perRow) {
      int inRow = 0;
      int rows = 0;

      for (int index = 0; index < count; ++index) {
         ++inRow;
         if (inRow == perRow) {
            ++rows;
            inRow = 0;
         } else if (inRow > perRow) {
            ++rows;
            inRow = 1;
         }
      }

      return inRow + 1 > perRow ? rows + 1 : rows;
   }

   @Override
   public boolean areEquivalent(Object first, Object second) {
      KeySelector selector = (KeySelector) this.codec;
      return Intrinsics.areEqual(selector.keyOf(first), selector.keyOf(second));
   }

   @Override
   public void writeEmptyPayload() {
      ParsableBuffer buffer = (ParsableBuffer) this.state;
      byte[] empty = Util.EMPTY_BYTE_ARRAY;
      buffer.wrap(empty.length, empty);
   }

   @Override
   public void queueSecureInput(int index, CryptoData crypto, long timeUs, int flags) {
      ((MediaCodec) this.codec).queueSecureInputBuffer(index, 0, crypto.cryptoInfo, timeUs, flags);
   }

   @Override
   public Object invokeWith(ScopeReceiver receiver, Object argument) {
      return ((SuspendFunction2) this.codec).invoke(receiver, argument);
   }

   /**
    * Marks every slot empty with -1 while keeping the array length, and drops the entry list held
    * in state.
    */
   public void clearSlots() {
      int[] slots = (int[]) this.codec;
      if (slots != null) {
         Arrays.fill(slots, -1);
      }

      this.state = null;
   }

   /**
    * Each key's bundle can be taken once: it is removed after reading, and when the restored
    * bundle becomes empty the registry drops it, so every later call returns null.
    */
   public Bundle consumeRestoredStateForKey(String key) {
      StateRegistryCore registry = (StateRegistryCore) this.codec;
      if (registry.isRestored) {
         Bundle restored = registry.restoredState;
         // A null restored bundle means nothing was restored or every entry has already been
         // consumed.
         if (restored == null) {
            return null;
         }
         Bundle bundle = restored.containsKey(key) ? PackUtils.readBundle(key, restored) : null;
         restored.remove(key);
         if (restored.isEmpty()) {
            registry.restoredState = null;
         }
         return bundle;
      }
      CoroutineErrors.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
      return null;
   }

   /**
    * Grows the slot array until index is a valid position, keeping every existing mapping.
    */
   public void ensureCapacity(int index) {
      int[] slots = (int[]) this.codec;
      if (slots == null) {
         // A missing array gets max(index, 10) + 1 slots, e.g. index 4 gives 11 slots and index 30
         // gives 31, all set to -1.
         slots = new int[Math.max(index, 10) + 1];
         this.codec = slots;
         Arrays.fill(slots, -1);
      } else if (index >= slots.length) {
         int length;
         // Doubles the length until it exceeds index, e.g. length 8 becomes 16 for index 12 and 32
         // for index 20.
         for (length = slots.length; length <= index; length *= 2) {
         }

         int[] grown = new int[length];
         System.arraycopy(slots, 0, grown, 0, slots.length);
         this.codec = grown;
         int[] current = (int[]) this.codec;
         // Only the newly added tail is filled with -1; the copied slots keep their values.
         Arrays.fill(current, slots.length, current.length, -1);
      }
   }

   public LifecycleTracker getLifecycleRegistry() {
      return (LifecycleTracker) ((LazyValue) this.state).getValue();
   }

   /**
    * The matcher must hold a current match, otherwise start() throws IllegalStateException.
    */
   public IntSpan currentMatchRange() {
      Matcher matcher = (Matcher) this.codec;
      return RangeUtils.until(matcher.start(), matcher.end());
   }

   /**
    * Scans the provider map under the registry lock for the saved-state-handles key and returns
    * its provider, or null when no such key is registered. The do-while ends as soon as that key
    * supplies a non-null provider.
    */
   public StateProvider findSavedStateProvider() {
      StateRegistryCore registry = (StateRegistryCore) this.codec;
      synchronized (registry.lock) {
         Iterator iterator = registry.providers.entrySet().iterator();
         StateProvider provider;
         do {
            boolean hasNext = iterator.hasNext();
            provider = null;
            if (!hasNext) {
               return provider;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            StateProvider value = (StateProvider) entry.getValue();
            if (Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
               provider = value;
            }
         } while (provider == null);
         return provider;
      }
   }

   /**
    * Builds the read-only copy on the first call and returns that same copy afterwards;
    * synchronized so concurrent first calls do not build two. Later changes to the map in codec
    * are not seen while state holds the copy.
    */
   public synchronized Map snapshot() {
      if ((Map) this.state == null) {
         this.state = Collections.unmodifiableMap(new HashMap<>((HashMap) this.codec));
      }

      return (Map) this.state;
   }

   public void clearCounts() {
      ((SparseIntArray) this.codec).clear();
   }

   /**
    * Opens count empty slots at start by shifting the tail right and moves tracked entries at or
    * after start up by count. Nothing happens when the array is null or start is at or past its
    * end.
    */
   public void insertSlots(int start, int count) {
      int[] slots = (int[]) this.codec;
      if (slots != null && start < slots.length) {
         int end = start + count;
         ensureCapacity(end);
         int[] current = (int[]) this.codec;
         // Copies length - start - count values so the shifted block ends at the array end, and
         // values pushed past the end are not kept. Example: [a,b,c,d] with insertSlots(1, 2)
         // needs no growth for end 3 and becomes [a,-1,-1,b].
         System.arraycopy(current, start, current, end, current.length - start - count);
         Arrays.fill((int[]) this.codec, start, end, -1);
         List entries = (ArrayList) this.state;
         if (entries != null) {
            // Entries before start keep their positions; insertion never removes an entry.
            for (int index = entries.size() - 1; index >= 0; index--) {
               SlotEntry entry = (SlotEntry) ((ArrayList) this.state).get(index);
               int position = entry.position;
               if (position >= start) {
                  entry.position = position + count;
               }
            }
         }
      }
   }

   /**
    * Closes count slots at start by shifting the tail left and filling the freed tail with -1.
    * Example: [a,b,c,d] with removeSlots(1, 2) becomes [a,d,-1,-1]. Entries inside [start, end)
    * are removed and later ones move down by count.
    */
   public void removeSlots(int start, int count) {
      int[] slots = (int[]) this.codec;
      if (slots != null && start < slots.length) {
         int end = start + count;
         ensureCapacity(end);
         int[] current = (int[]) this.codec;
         System.arraycopy(current, end, current, start, current.length - start - count);
         int[] resized = (int[]) this.codec;
         Arrays.fill(resized, resized.length - count, resized.length, -1);
         List entries = (ArrayList) this.state;
         if (entries != null) {
            // Runs backward so that removing an entry does not shift the indexes still to be
            // visited.
            for (int index = entries.size() - 1; index >= 0; index--) {
               SlotEntry entry = (SlotEntry) ((ArrayList) this.state).get(index);
               int position = entry.position;
               if (position >= start) {
                  if (position < end) {
                     ((ArrayList) this.state).remove(index);
                  } else {
                     entry.position = position - count;
                  }
               }
            }
         }
      }
   }

   /**
    * Chooses the final bitmap config, scale and RGB_565 permission for a request at the resolved
    * size.
    */
   public ResolvedOptions resolveOptions(ImageLoadRequest request, TargetSize size) {
      List transformations = request.transformations;
      Bitmap.Config config = request.bitmapConfig;
      // Falls back to ARGB_8888 when there are transformations and the config is not in the
      // transformable set, or when a hardware config is requested but the request forbids hardware
      // or the policy rejects it for this size.
      if (!transformations.isEmpty() && !ArraysKt.contains(BitmapConfigs.TRANSFORMABLE, config)
            || BitmapUtils.isHardware(config) && (BitmapUtils.isHardware(config) && !request.allowHardware || !((HardwareBitmapPolicy) this.state).allowHardware(size))) {
         config = Bitmap.Config.ARGB_8888;
      }
      SizeAxis width = size.width;
      SizeDimension undefined = SizeDimension.UNDEFINED;
      // Scale is forced to FIT unless both width and height are defined.
      ScaleMode scale = !width.equals(undefined) && !size.height.equals(undefined) ? request.scale : ScaleMode.FIT;
      // RGB_565 is allowed only for requests that permit it, have no transformations and whose
      // chosen config is not ALPHA_8.
      boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
      // Color space and disk cache key are left null here; applyRuntimeLimits copies both fields
      // as they are.
      return new ResolvedOptions(request.context, config, null, size, scale, RequestUtils.allowsInexactSize(request), allowRgb565, request.premultipliedAlpha, null, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy);
   }

   // Reads a SeekHead element and records the absolute offsets of the elements it points to.
   public void collectElementOffsets(long position, long segmentStart, HashMap offsets, int depth) {
      // Depth is capped so chains of SeekHeads, cycles included, stop after five levels (depths 0
      // through 4).
      if (depth <= 4) {
         // Twelve bytes hold the element ID and the size field; the body is read separately once
         // its size is known.
         byte[] header = readRange(12, position);
         if (header != null) {
            ByteCursor headerCursor = new ByteCursor(header);
            // SeekHead
            if (headerCursor.readElementId() == 290298740L) {
               long bodySize = headerCursor.readElementSize();
               // Bodies with a negative (unreadable) size or larger than 16 MiB are ignored, which
               // also bounds the array readRange allocates.
               if (bodySize >= 0L && bodySize <= 16777216L) {
                  byte[] body = readRange((int) bodySize, position + headerCursor.position);
                  if (body != null) {
                     ByteCursor cursor = new ByteCursor(body);
                     ArrayList nested = new ArrayList<>();
                     // Reads child elements until fewer than two bytes remain or an ID or size
                     // cannot be decoded; each child is stepped over by its declared size, so
                     // unknown IDs are skipped.
                     while (cursor.remaining() > 1) {
                        long id = cursor.readElementId();
                        if (id < 0L) {
                           break;
                        }
                        long size = cursor.readElementSize();
                        if (size < 0L) {
                           break;
                        }
                        int start = cursor.position;
                        // Seek
                        if (id == 19899L) {
                           ByteCursor entry = new ByteCursor(start, body);
                           int end = (int) size + start;
                           long targetId = -1L;
                           long targetOffset = -1L;
                           while (true) {
                              int entryPosition = entry.position;
                              // Reads the Seek's children until its declared end or the end of the
                              // body; the checks below leave the loop once the entry is exhausted
                              // or malformed.
                              if (entryPosition < end && entryPosition < body.length) {
                                 long childId = entry.readElementId();
                                 if (childId >= 0L) {
                                    long childSize = entry.readElementSize();
                                    if (childSize >= 0L) {
                                       int childStart = entry.position;
                                       // SeekID
                                       if (childId == 21419L) {
                                          int length = (int) childSize;
                                          // Values are one to eight bytes long; any other length,
                                          // or one running past the body, resets the value to -1
                                          // so the entry is dropped.
                                          if (length > 0 && length <= 8 && body.length - childStart >= length) {
                                             int offset = childStart;
                                             int count = 0;
                                             targetId = 0L;
                                             while (count < length) {
                                                // Shifts in one byte at a time, big-endian: bytes
                                                // 0x01 0x02 give (0x01 << 8) | 0x02 = 258.
                                                targetId = targetId << 8 | body[offset] & 0xff;
                                                count++;
                                                offset++;
                                             }
                                          } else {
                                             targetId = -1L;
                                          }
                                       // SeekPosition
                                       } else if (childId == 21420L) {
                                          int length = (int) childSize;
                                          if (length > 0 && length <= 8 && body.length - childStart >= length) {
                                             int offset = childStart;
                                             int count = 0;
                                             targetOffset = 0L;
                                             while (count < length) {
                                                targetOffset = targetOffset << 8 | body[offset] & 0xff;
                                                count++;
                                                offset++;
                                             }
                                          } else {
                                             targetOffset = -1L;
                                          }
                                       }
                                       // Advances by the declared size rather than by what was
                                       // read, so unknown children inside a Seek are skipped.
                                       entry.position = childStart + (int) childSize;
                                       continue;
                                    }
                                 }
                              }
                              // An entry counts only with a positive ID and a non-negative
                              // position; positions are relative to segmentStart, e.g.
                              // segmentStart 52 and offset 4000 give 4052.
                              if (targetId > 0L && targetOffset >= 0L) {
                                 long absolute = segmentStart + targetOffset;
                                 // A Seek that points at another SeekHead is queued for the
                                 // recursive pass instead of being recorded.
                                 if (targetId == 290298740L) {
                                    nested.add(Long.valueOf(absolute));
                                    break;
                                 }
                                 // putIfAbsent keeps the first offset seen for an ID, so this
                                 // SeekHead's entries win over those found later in nested ones.
                                 offsets.putIfAbsent(targetId, absolute);
                              }
                              break;
                           }
                        }
                        // Moves on by the declared size even when the Seek parse stopped early.
                        cursor.position = start + (int) size;
                     }

                     // Nested SeekHeads are visited after this one is fully read, each one level
                     // deeper.
                     Iterator iterator = nested.iterator();
                     while (iterator.hasNext()) {
                        Object next = iterator.next();
                        collectElementOffsets(((Number) next).longValue(), segmentStart, offsets, depth + 1);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Attaches the registry if needed, then stores the nested bundle under the registry key as the
    * restored state. This is allowed only once, and only while the owner's lifecycle is below
    * STARTED.
    */
   public void performRestore(Bundle bundle) {
      StateRegistryCore registry = (StateRegistryCore) this.codec;
      StateOwner owner = registry.owner;
      if (!registry.attached) {
         registry.performAttach();
      }

      if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
         if (!registry.isRestored) {
            // A missing bundle or key leaves restoredState null, but the registry is still marked
            // restored.
            registry.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                  ? PackUtils.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
            registry.isRestored = true;
            return;
         }
         CoroutineErrors.illegalState("SavedStateRegistry was already restored.");
         return;
      }
      // Reached when the owner is STARTED or later; the current state is passed along with the
      // message.
      StateErrors.raise(owner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
   }

   /**
    * Copies unconsumed restored entries first and then each provider's saved state under its key,
    * so a provider replaces a leftover restored entry with the same key. The result is put into
    * outBundle only when it holds at least one entry.
    */
   public void performSave(Bundle outBundle) {
      StateRegistryCore registry = (StateRegistryCore) this.codec;
      // Starts from an empty bundle built from zero key-value pairs.
      Bundle components = LangUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
      Bundle restored = registry.restoredState;
      if (restored != null) {
         components.putAll(restored);
      }

      // Providers are read under the same lock that registration uses, so the map does not change
      // during the loop.
      synchronized (registry.lock) {
         for (Map.Entry entry : (Set<Map.Entry>) registry.providers.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saved = ((StateProvider) entry.getValue()).saveState();
            components.putBundle(key, saved);
         }
      }

      if (!components.isEmpty()) {
         outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
      }
   }

   /**
    * Opens a new data source on every call and reads up to length bytes at position from the Uri
    * in state. It returns null for a non-positive length, when nothing was read, or on any error,
    * which is logged. A short read returns a trimmed copy, e.g. 7 of 12 requested bytes give a
    * 7-byte array.
    */
   public byte[] readRange(int length, long position) {
      byte[] result = null;
      if (length <= 0) {
         return null;
      }
      DataSourceHandle source = ((DataSourceFactory) this.codec).createDataSource();
      try {
         Map headers = Collections.EMPTY_MAP;
         Uri uri = (Uri) this.state;
         // A null Uri fails this check, and the thrown error lands in the logging catch below.
         Assertions.checkStateNotNull(uri, "The uri must be set.");
         DataRequest request = new DataRequest(uri, 0L, 1, null, headers, position, length, null, 0);
         ReadableSource reader = (ReadableSource) source;
         reader.open(request);
         byte[] buffer = new byte[length];
         int total;
         int read;
         // Loops because one read may return fewer bytes than asked; -1 marks the end of input and
         // keeps the bytes gathered so far.
         for (total = 0; total < length; total += read) {
            read = reader.read(buffer, total, length - total);
            if (read == -1) {
               break;
            }
         }
         if (total != 0) {
            result = total < length ? Arrays.copyOf(buffer, total) : buffer;
         }
      } catch (Throwable e) {
         Log.w("MkvCuesRepair", "readRange @" + position + "+" + length + " failed", e);
      } finally {
         // Errors from close are swallowed so they never replace the result or the logged read
         // error.
         try {
            ((ReadableSource) source).close();
         } catch (Throwable ignored) {
         }
      }
      return result;
   }

   /**
    * Keys are unique: a second provider under an existing key throws IllegalArgumentException, and
    * both the check and the insert happen under the lock.
    */
   public void registerSavedStateProvider(String key, StateProvider provider) {
      StateRegistryCore registry = (StateRegistryCore) this.codec;
      synchronized (registry.lock) {
         if (registry.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
         }
         registry.providers.put(key, provider);
      }
   }

   // Locates the Cues element through the SeekHead and reads the cue times and cluster positions.
   public CueIndex buildCueIndex(long durationUs) {
      // The EBML header and the Segment header must both lie in these first 1024 bytes, since they
      // are parsed from this one read.
      byte[] header = readRange(1024, 0L);
      if (header != null) {
         ByteCursor cursor = new ByteCursor(header);
         // EBML header
         if (cursor.readElementId() == 440786851L) {
            long headerSize = cursor.readElementSize();
            // Segment follows the EBML header
            if (headerSize >= 0L && (cursor.position += (int) headerSize) < header.length && cursor.readElementId() == 408125543L) {
               cursor.readElementSize();
               // Start of the Segment's data; the first SeekHead is read here, and every relative
               // offset is added to it.
               long segmentStart = cursor.position;
               HashMap offsets = new HashMap<>();
               collectElementOffsets(segmentStart, segmentStart, offsets, 0);
               // Without an offset for Cues no index can be built, and the method returns null.
               if (!offsets.isEmpty()) {
                  // Cues
                  Long cuesOffset = (Long) offsets.get(475249515L);
                  if (cuesOffset != null) {
                     long cuesPosition = cuesOffset;
                     // Info
                     Number infoOffset = (Long) offsets.get(357149030L);
                     // Stays 1,000,000 when Info is missing, unreadable or has no TimecodeScale.
                     long timecodeScale = 1000000L;
                     if (infoOffset != null) {
                        long infoPosition = infoOffset.longValue();
                        byte[] infoHeader = readRange(12, infoPosition);
                        if (infoHeader != null) {
                           ByteCursor infoCursor = new ByteCursor(infoHeader);
                           if (infoCursor.readElementId() == 357149030L) {
                              long infoSize = infoCursor.readElementSize();
                              if (infoSize >= 0L && infoSize <= 16777216L) {
                                 byte[] info = readRange((int) infoSize, infoPosition + infoCursor.position);
                                 if (info != null) {
                                    ByteCursor fields = new ByteCursor(info);
                                    while (fields.remaining() > 1) {
                                       long id = fields.readElementId();
                                       if (id < 0L) {
                                          break;
                                       }
                                       long size = fields.readElementSize();
                                       if (size < 0L) {
                                          break;
                                       }
                                       int offset = fields.position;
                                       // TimecodeScale
                                       if (id == 2807729L) {
                                          int length = (int) size;
                                          if (length > 0 && length <= 8 && info.length - offset >= length) {
                                             int count = 0;
                                             timecodeScale = 0L;
                                             while (count < length) {
                                                timecodeScale = timecodeScale << 8 | info[offset] & 0xff;
                                                count++;
                                                offset++;
                                             }
                                             break;
                                          }
                                          timecodeScale = -1L;
                                          break;
                                       }
                                       fields.position = offset + (int) size;
                                    }
                                 }
                              }
                           }
                        }
                     }
                     // Cues is read like the other elements: a 12-byte header for ID and size,
                     // then a body capped at 16 MiB.
                     byte[] cuesHeader = readRange(12, cuesPosition);
                     if (cuesHeader != null) {
                        ByteCursor cuesCursor = new ByteCursor(cuesHeader);
                        if (cuesCursor.readElementId() == 475249515L) {
                           long cuesSize = cuesCursor.readElementSize();
                           if (cuesSize >= 0L && cuesSize <= 16777216L) {
                              byte[] cues = readRange((int) cuesSize, cuesPosition + cuesCursor.position);
                              if (cues != null) {
                                 ByteCursor points = new ByteCursor(cues);
                                 ArrayList times = new ArrayList<>();
                                 ArrayList positions = new ArrayList<>();
                                 // Each CuePoint gives at most one time and position pair; points
                                 // lacking a usable time or cluster position add nothing.
                                 while (points.remaining() > 1) {
                                    long id = points.readElementId();
                                    if (id < 0L) {
                                       break;
                                    }
                                    long size = points.readElementSize();
                                    if (size < 0L) {
                                       break;
                                    }
                                    int start = points.position;
                                    // CuePoint
                                    if (id == 187L) {
                                       ByteCursor point = new ByteCursor(start, cues);
                                       int end = (int) size + start;
                                       long cueTime = -1L;
                                       long clusterPosition = -1L;
                                       while (true) {
                                          int pointPosition = point.position;
                                          if (pointPosition < end && pointPosition < cues.length) {
                                             long childId = point.readElementId();
                                             if (childId >= 0L) {
                                                long childSize = point.readElementSize();
                                                if (childSize >= 0L) {
                                                   int childStart = point.position;
                                                   // CueTime
                                                   if (childId == 179L) {
                                                      int length = (int) childSize;
                                                      if (length > 0 && length <= 8 && cues.length - childStart >= length) {
                                                         int offset = childStart;
                                                         int count = 0;
                                                         cueTime = 0L;
                                                         while (count < length) {
                                                            cueTime = cueTime << 8 | cues[offset] & 0xff;
                                                            count++;
                                                            offset++;
                                                         }
                                                      } else {
                                                         cueTime = -1L;
                                                      }
                                                   // CueTrackPositions
                                                   } else if (childId == 183L) {
                                                      // Walks the fields of one CueTrackPositions group;
                                                      // once a valid cluster position is found, the rest
                                                      // in this CuePoint are ignored.
                                                      ByteCursor track = new ByteCursor(childStart, cues);
                                                      int trackEnd = (int) childSize + childStart;
                                                      while (true) {
                                                         int trackPosition = track.position;
                                                         if (trackPosition >= trackEnd || trackPosition >= cues.length) {
                                                            break;
                                                         }
                                                         long fieldId = track.readElementId();
                                                         if (fieldId < 0L) {
                                                            break;
                                                         }
                                                         long fieldSize = track.readElementSize();
                                                         if (fieldSize < 0L) {
                                                            break;
                                                         }
                                                         int fieldStart = track.position;
                                                         // first CueClusterPosition only
                                                         if (fieldId == 241L && clusterPosition < 0L) {
                                                            int length = (int) fieldSize;
                                                            if (length > 0 && length <= 8 && cues.length - fieldStart >= length) {
                                                               int offset = fieldStart;
                                                               int count = 0;
                                                               clusterPosition = 0L;
                                                               while (count < length) {
                                                                  clusterPosition = clusterPosition << 8 | cues[offset] & 0xff;
                                                                  count++;
                                                                  offset++;
                                                               }
                                                            } else {
                                                               clusterPosition = -1L;
                                                            }
                                                         }
                                                         track.position = fieldStart + (int) fieldSize;
                                                      }
                                                   }
                                                   point.position = childStart + (int) childSize;
                                                   continue;
                                                }
                                             }
                                          }
                                          if (cueTime >= 0L && clusterPosition >= 0L) {
                                             // Example: cueTime 2000 with scale 1,000,000 stores
                                             // 2000 * 1000000 / 1000 = 2,000,000, and positions
                                             // become absolute by adding segmentStart.
                                             times.add(Long.valueOf(cueTime * timecodeScale / 1000L));
                                             positions.add(Long.valueOf(segmentStart + clusterPosition));
                                          }
                                          break;
                                       }
                                    }
                                    points.position = start + (int) size;
                                 }
                                 // Fewer than two usable cue points give null instead of an index.
                                 if (times.size() < 2) {
                                    return null;
                                 }
                                 // Times and positions are parallel arrays in the order the cue
                                 // points appear.
                                 return new CueIndex(durationUs, CollectionsKt.toLongArray(times), CollectionsKt.toLongArray(positions));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      return null;
   }

   /**
    * Allowed only while the registry still allows saving state; otherwise illegalState is called
    * with the message below.
    */
   public void runOnNextRecreation() {
      if (((StateRegistryCore) this.codec).isAllowingSavingState) {
         Recreator recreator = (Recreator) this.state;
         // Creates the recreator on first use and keeps reusing it afterwards.
         this.state = recreator == null ? new Recreator(this) : recreator;
         try {
            // Requires a no-argument constructor on RecreatedComponent; its absence is rethrown as
            // IllegalArgumentException.
            RecreatedComponent.class.getDeclaredConstructor();
         } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + RecreatedComponent.class.getSimpleName()
                  + " must have default constructor in order to be automatically recreated", e);
         }
         Recreator current = (Recreator) this.state;
         if (current != null) {
            String name = RecreatedComponent.class.getName();
            // Records the class name in the recreator for later recreation.
            current.classNames.add(name);
         }
         return;
      }
      CoroutineErrors.illegalState("Can not perform this action after onSaveInstanceState");
   }

   /**
    * Downgrades a hardware config to ARGB_8888 when the policy reports hardware unavailable, and
    * disables the network cache policy when reading from it is enabled but the tracker reports
    * offline. A new options object is built only when one of these changed; otherwise the same
    * instance is returned.
    */
   public ResolvedOptions applyRuntimeLimits(ResolvedOptions options) {
      Bitmap.Config config = options.config;
      CacheMode networkPolicy = options.networkCachePolicy;
      boolean hardware = BitmapUtils.isHardware(config);
      int changed = 1;
      int configChanged;
      if (hardware && !((HardwareBitmapPolicy) this.state).isHardwareAvailable()) {
         config = Bitmap.Config.ARGB_8888;
         configChanged = 1;
      } else {
         configChanged = 0;
      }
      if (options.networkCachePolicy.readEnabled) {
         ConnectivityTracker tracker = (ConnectivityTracker) this.codec;
         boolean online;
         // Refreshes and reads the online flag under the tracker's monitor, so the two steps are
         // not interleaved with other callers.
         synchronized (tracker) {
            tracker.refresh();
            online = tracker.online;
         }
         if (!online) {
            networkPolicy = CacheMode.DISABLED;
         } else {
            changed = configChanged;
         }
      } else {
         changed = configChanged;
      }
      if (changed != 0) {
         return new ResolvedOptions(options.context, config, options.colorSpace, options.size, options.scale, options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey, options.headers, options.tags, options.parameters, options.memoryCachePolicy, options.diskCachePolicy, networkPolicy);
      }
      return options;
   }

   @Override
   public void release() {
      // The codec is stopped first only on SDK 30 to 32. The finally block unregisters it from the
      // loudness helper on SDK 35 and above and releases it, so release still runs if stop throws.
      LoudnessHelper loudness = (LoudnessHelper) this.state;
      MediaCodec mediaCodec = (MediaCodec) this.codec;

      try {
         int sdk = Util.SDK_INT;
         if (sdk >= 30 && sdk < 33) {
            mediaCodec.stop();
         }
      } finally {
         if (Util.SDK_INT >= 35 && loudness != null) {
            loudness.unregisterCodec(mediaCodec);
         }

         mediaCodec.release();
      }
   }

   public void animateScale(float delta, DensityScale density, kotlinx.coroutines.CoroutineScope scope) {
      // Deltas of at most 1 dp are ignored.
      if (delta <= density.dpToPx(1.0F)) {
         return;
      }
      Transaction previous = TransactionUtils.current();
      Clock observer;
      if (previous != null) {
         observer = previous.getReadObserver();
      } else {
         observer = null;
      }
      // Enters a snapshot transaction so the value read below is consistent; the previous
      // transaction and observer are restored in finally even if a step throws.
      Transaction entered = TransactionUtils.enter(previous);
      try {
         float current = ((Number) ((AnimationValueState) this.state).valueState.getValue()).floatValue();
         Cancellable job = (StandaloneTask) this.codec;
         if (job != null) {
            // Any job from an earlier call is cancelled before the animation state is replaced.
            job.cancel(null);
         }
         AnimationValueState animation = (AnimationValueState) this.state;
         // A running animation continues with a copy whose value is current minus delta, e.g.
         // current -10 and delta 30 give -40; otherwise a fresh state starts at -delta.
         if (animation.isRunning) {
            this.state = AnimationHelpers.copyWithValue(animation, current - delta);
         } else {
            this.state = new AnimationValueState(AnimationHelpers.FLOAT_CONVERTER, Float.valueOf(-delta), null, 60);
         }
         // The new job is kept in codec so the next call can cancel it.
         this.codec = Launcher.launch(scope, null, null, new SuspendTask2(this, null, 5), 3);
      } finally {
         TransactionUtils.restore(previous, entered, observer);
      }
   }

   @Override
   public void consume(ParsableBuffer data) {
      // Parses a section made of four-byte entries: a 16-bit program number, 3 reserved bits and a
      // 13-bit PID.
      TransportStreamState extractor = (TransportStreamState) this.state;
      SparseArray readers = extractor.readers;
      BitReader bits = (BitReader) this.codec;
      // Proceeds only when the first byte is 0 and the second has its top bit set; it then skips 6
      // more header bytes.
      if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
         data.skipBytes(6);
         // Entry count is bytesLeft / 4, e.g. 12 remaining bytes give 3 entries; a trailing
         // partial entry is ignored.
         int programCount = data.bytesLeft() / 4;

         for (int index = 0; index < programCount; ++index) {
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 is skipped without creating a reader.
            if (programNumber == 0) {
               bits.skipBits(13);
            } else {
               int pid = bits.readBits(13);
               // A PID gets a reader only once; each new reader raises the extractor's pending
               // count by one.
               if (readers.get(pid) == null) {
                  readers.put(pid, new SectionReader(new PmtReader(extractor, pid)));
                  ++extractor.remainingPmtCount;
               }
            }
         }

         // Unless the extractor's mode is 2, the reader stored under key 0 is removed after this
         // section.
         if (extractor.mode != 2) {
            readers.remove(0);
         }
      }
   }

   @Override
   public void onTrackSelected(TimeAdjuster adjuster, OutputSink output, IdGenerator idGenerator) {
   }

   @Override
   public void cancel() {
      // compareAndSet(1, 1) succeeds only when the state is already 1 and leaves it unchanged; in
      // every other state the handle in codec is disposed.
      if (!((AtomicState) this.state).compareAndSet(1, 1)) {
         ((kotlinx.coroutines.DisposableHandle) this.codec).dispose();
      }
   }

   @Override
   public int dequeueOutput(MediaCodec.BufferInfo info) {
      int index;
      // -3: output buffers changed, try again
      do {
         // Timeout 0 makes each call non-blocking; other negative codes such as try-again-later or
         // format-changed go back to the caller.
         index = ((MediaCodec) this.codec).dequeueOutputBuffer(info, 0L);
      } while (index == -3);

      return index;
   }

   // Scans forward for MPEG-PS pack headers and compares their SCR with the target timestamp.
   @Override
   public SearchResult searchForTimestamp(InputReader input, long targetTimestamp) {
      long position = input.getPosition();
      // Examines at most 20,000 bytes from the current position, fewer near the end of the input.
      int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
      ParsableBuffer buffer = (ParsableBuffer) this.state;
      buffer.resetLimit(bytesToSearch);
      input.peekFully(buffer.data, 0, bytesToSearch);
      int lastPackEnd = -1;
      int lastScrStart = -1;
      // C.TIME_UNSET stands for "no timestamp" throughout this method.
      long lastScrTimestamp = C.TIME_UNSET;
      while (buffer.bytesLeft() >= 4) {
         byte[] data = buffer.data;
         // Only a pack start code (the 442 value) begins a pack; any other int here moves the scan
         // on by one byte.
         if (ByteUtils.readIntAt(buffer.position, data) != 442) {
            buffer.skipBytes(1);
            continue;
         }
         buffer.skipBytes(4);
         long scr = PsUtils.readScrValue(buffer);
         if (scr != C.TIME_UNSET) {
            long adjusted = ((TimeAdjuster) this.codec).adjustTsTimestamp(scr);
            // An SCR above the target ends the search: before any earlier SCR it gives type -1
            // with this SCR and the window start, otherwise type 0 at the previous SCR's position.
            if (adjusted > targetTimestamp) {
               if (lastScrTimestamp == C.TIME_UNSET) {
                  return new SearchResult(-1, adjusted, position);
               }
               return new SearchResult(0, C.TIME_UNSET, position + lastScrStart);
            }
            // Remembers the latest SCR at or below the target and the buffer offset just after it.
            lastScrTimestamp = adjusted;
            lastScrStart = buffer.position;
            // An SCR within 100,000 below the target counts as a hit at its own position, e.g.
            // target 500,000 and SCR 450,000 qualify.
            if (100000L + lastScrTimestamp > targetTimestamp) {
               return new SearchResult(0, C.TIME_UNSET, position + lastScrStart);
            }
         }
         int limit = buffer.limit;
         // Skips the rest of the pack: 9 header bytes, stuffing whose length is in the low 3 bits
         // of the next byte, an optional system header (443) by its 16-bit length, then packets by
         // their 16-bit lengths. Truncated data jumps to the limit so the outer loop ends.
         skipPackBody: {
            if (buffer.bytesLeft() < 10) {
               buffer.setPosition(limit);
            } else {
               buffer.skipBytes(9);
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if (buffer.bytesLeft() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skipBytes(stuffingLength);
                  if (buffer.bytesLeft() >= 4) {
                     byte[] headerData = buffer.data;
                     if (ByteUtils.readIntAt(buffer.position, headerData) == 443) {
                        buffer.skipBytes(4);
                        int headerLength = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < headerLength) {
                           buffer.setPosition(limit);
                           break skipPackBody;
                        }
                        buffer.skipBytes(headerLength);
                     }
                     while (buffer.bytesLeft() >= 4) {
                        int startCode = ByteUtils.readIntAt(buffer.position, buffer.data);
                        // Stops at the next pack, at the 441 code, or at any int whose top three
                        // bytes are not the 00 00 01 prefix.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }
                        buffer.skipBytes(4);
                        if (buffer.bytesLeft() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }
                        int packetLength = buffer.readUnsignedShort();
                        // A packet length past the data is clamped to the limit.
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }
         // End of the last scanned pack, used when every SCR found lies below the target.
         lastPackEnd = buffer.position;
      }
      // If every SCR was below the target the result is type -2 with the last SCR and the end of
      // the last pack; with no SCR at all, the no-timestamp result.
      if (lastScrTimestamp != C.TIME_UNSET) {
         return new SearchResult(-2, lastScrTimestamp, position + lastPackEnd);
      }
      return SearchResult.NO_TIMESTAMP_IN_RANGE;
   }

   /**
    * false discards the output buffer without rendering it.
    */
   @Override
   public void releaseOutput(int index) {
      ((MediaCodec) this.codec).releaseOutputBuffer(index, false);
   }

   @Override
   public void flush() {
      ((MediaCodec) this.codec).flush();
   }

   /**
    * flags comes before timeUs here, unlike MediaCodec's own order, and the offset is always 0.
    */
   @Override
   public void queueInput(int index, int size, int flags, long timeUs) {
      ((MediaCodec) this.codec).queueInputBuffer(index, 0, size, timeUs, flags);
   }

   @Override
   public void putBitmap(MemoryCacheKey key, Bitmap bitmap, Map extras) {
      int size = bitmap.getAllocationByteCount();
      SizedLruCache cache = (BitmapLruCache) this.state;
      int maxSize;
      synchronized (cache.lock) {
         // Max size is read under the cache lock.
         maxSize = cache.maxSize;
      }
      SizedLruCache strongCache = (BitmapLruCache) this.state;
      if (size <= maxSize) {
         strongCache.put(key, new CacheEntry(bitmap, extras, size));
         return;
      }
      strongCache.remove(key);
      ((ByteCursor) this.codec).putWeak(key, bitmap, extras, size);
   }

   @Override
   public void pruneExpired(TrackedSet tracked) {
      ObjectIntCounter counts = (ObjectIntCounter) this.state;
      counts.clear();
      ScatterSetImpl set = tracked.entries;
      Object[] elements = set.elements;
      long[] links = set.links;
      int next;
      for (int index = set.head; index != Integer.MAX_VALUE; index = next) {
         // The next index comes from bits 31 to 61 of the link word and is read before the element
         // may be removed; Integer.MAX_VALUE ends the walk.
         next = (int) (links[index] >> 31 & 0x7fffffffL);
         Object element = elements[index];
         Object key = ((KeySelector) this.codec).keyOf(element);
         int slot = counts.findIndex(key);
         int count;
         if (slot >= 0) {
            count = counts.values[slot];
         } else {
            count = 0;
         }
         if (count == 7) {
            tracked.remove(element);
         } else {
            count++;
            counts.set(count, key);
         }
      }
   }

   @Override
   public void deliver(RawResponse response) {
      ResponseCallback callback = (ResponseCallback) this.codec;
      PendingCall call = (PendingCall) this.state;
      ParsedResponse parsed;
      try {
         parsed = call.parseResponse(response);
      } catch (Throwable e) {
         FatalErrors.rethrowIfFatal(e);
         try {
            callback.onFailure(call, e);
         } catch (Throwable e1) {
            FatalErrors.rethrowIfFatal(e1);
            e1.printStackTrace();
         }
         return;
      }
      try {
         callback.onResponse(call, parsed.real);
      } catch (Throwable e) {
         FatalErrors.rethrowIfFatal(e);
         e.printStackTrace();
      }
   }

   @Override
   public void setScalingMode(int mode) {
      ((MediaCodec) this.codec).setVideoScalingMode(mode);
   }

   @Override
   public List collect(Integer limit) {
      List list = ((ListSource) this.codec).collect(null);
      ItemMeasurer measurer = (ItemMeasurer) this.state;
      int index = measurer.anchorIndex;
      if (index < 0) {
         return list;
      }
      return CollectionsKt.plus(ListBuilders.buildItems(measurer, limit, index, measurer.measureAt(measurer.items, index)), list);
   }

   @Override
   public MediaFormat getOutputFormat2() {
      return ((MediaCodec) this.codec).getOutputFormat();
   }

   @Override
   public Object mapValue(Object value) {
      return ((Clock) this.state).apply(value);
   }

   @Override
   public void detachSurface() {
      ((MediaCodec) this.codec).detachOutputSurface();
   }

   @Override
   public ByteBuffer getInputBuffer2(int index) {
      return ((MediaCodec) this.codec).getInputBuffer(index);
   }

   @Override
   public void setOutputSurface(Surface surface) {
      ((MediaCodec) this.codec).setOutputSurface(surface);
   }

   @Override
   public CachedImage getEntry(MemoryCacheKey key) {
      CacheEntry entry = (CacheEntry) ((BitmapLruCache) this.state).get(key);
      if (entry != null) {
         return new CachedImage(entry.bitmap, entry.extras);
      }
      return null;
   }

   @Override
   public void setParameters2(Bundle parameters) {
      ((MediaCodec) this.codec).setParameters(parameters);
   }

   @Override
   public ByteBuffer getOutputBuffer2(int index) {
      return ((MediaCodec) this.codec).getOutputBuffer(index);
   }

   @Override
   public void trimMemory(int level) {
      if (level >= 40) {
         ((BitmapLruCache) this.state).trimToSize(-1);
         return;
      }
      if (10 <= level && level < 20) {
         SizedLruCache cache = (BitmapLruCache) this.state;
         int size;
         // Current size is read under the cache lock before trimming.
         synchronized (cache.lock) {
            size = cache.size;
         }
         cache.trimToSize(size / 2);
      }
   }

   @Override
   public void onLoadError(Call call, IOException error) {
      try {
         ((ResponseCallback) this.codec).onFailure((PendingCall) this.state, error);
      } catch (Throwable e) {
         FatalErrors.rethrowIfFatal(e);
         e.printStackTrace();
      }
   }

   @Override
   public void releaseOutputAt(int index, long renderTimeNs) {
      ((MediaCodec) this.codec).releaseOutputBuffer(index, renderTimeNs);
   }

   @Override
   public int dequeueInput() {
      // Non-blocking: timeout 0 returns a negative index when no input buffer is free.
      return ((MediaCodec) this.codec).dequeueInputBuffer(0L);
   }

   @Override
   public void setFrameListener(FrameCallback callback, Handler handler) {
      ((MediaCodec) this.codec).setOnFrameRenderedListener(new FrameRenderedAdapter(this, callback, 1), handler);
   }
}
