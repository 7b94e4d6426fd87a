/*
 * Lets the Java screens call Compose through plain classes and static methods. Each composable
 * helper takes the runtime composer and runs its Compose body inside c.call when it hands back a
 * value (colours, painters, a scope) or c.emit when it only draws UI. Small holder classes keep a
 * Compose value (a FocusRequester, KeyboardOptions, text-field or button colours) in a field the
 * Java side reads. Several helpers take a defaults bitmask, where a set bit picks Compose's own
 * default over the passed argument, and plain indices counting from 1 are mapped back to Compose's
 * value classes by list position.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer as RuntimeComposer

// UI, state and function names that the Java screens use, joined to Compose and Kotlin (see ComposerBridge).

/** kotlin.jvm.functions.Function0. */
fun interface Callback0 : () -> Any?
/** kotlin.jvm.functions.Function1. */
fun interface Callback1 : (Any?) -> Any?
/** kotlin.jvm.functions.Function2 (also a suspend block: receiver, continuation). */
fun interface Callback2 : (Any?, Any?) -> Any?
/** Function1, as TvEpisodeKt names it. */
fun interface UnaryFunction : Callback1
/** Function2 (an effect's suspend block), as TvEpisodeKt names it. */
fun interface BinaryFunction : Callback2

/** A MutableState as the Java screens hold it (mutableStateOf). */
open class MutableValue(initial: Any?) : wx1, ValueState, MutableState<Any?> by mutableStateOf(initial), unnamed.MutableState {
    /**
     * On restore a new MutableValue wraps the saved value, so the held value must be a type the
     * saveable registry can store, and the restored object is not the one that was saved.
     */
    companion object {
        /** Saves the held value, not the state object. */
        @JvmField val saver: Saver<MutableValue, Any> = Saver({ it.value }, { MutableValue(it) })
    }
}

/**
 * The inputs are rememberSaveable's keys, so a change in any of them drops the saved value and
 * runs init again; init must return a MutableValue or the cast fails.
 */
object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Callback0, c: RuntimeComposer): Any =
        c.call { rememberSaveable(*inputs, saver = MutableValue.saver) { init.invoke() as MutableValue } }
}

/** A FocusRequester as the Java screens hold it. */
open class FocusHandle : ImageSettings {
    /**
     * One FocusRequester per handle, made with it, so the same handle must be attached through
     * Ui.focusRequester and then asked for focus.
     */
    override val requester = FocusRequester()
    override fun requestFocus() { requester.requestFocus() }

    companion object {
        @JvmStatic fun request(handle: FocusHandle) = handle.requestFocus()
    }
}

object ComposeUtils {
    /** Util.intToStringMaxRadix for five field keys (qf2.o). */
    @JvmStatic fun setOf(a: Int, b: Int, c: Int, d: Int, e: Int) = qf2.o(a, b, c, d, e)
    /** remember { FocusRequester() }: stores the new handle in the current slot. */
    @JvmStatic fun newFocusHandle(c: RuntimeComposer) = FocusHandle().also { c.updateRememberedValue(it) }

    /** Sets the node's composite key hash, then reconciles. */
    @JvmStatic fun updateKeyHash(keyHash: Int, c: RuntimeComposer, setter: NodeSetter, c2: RuntimeComposer, action: NodeAction) {
        // The key hash is set before the action runs, so the reconciling step sees the new key.
        NodeUpdater.setKey(c, keyHash, setter)
        NodeUpdater.run(c2, action)
    }
}

/** The software keyboard controller as the Java screens hold it. */
data class InputController(private val controller: SoftwareKeyboardController?) {
    /**
     * With no keyboard controller in scope, hide does nothing.
     */
    fun hide() { controller?.hide() }
}

object CompositionLocals {
    /**
     * A computed default: each read wraps the LocalSoftwareKeyboardController value in scope at
     * that point, null when none is provided; as a data class, two wrappers of one controller
     * compare equal.
     */
    @JvmField val inputController = compositionLocalWithComputedDefaultOf {
        InputController(LocalSoftwareKeyboardController.currentValue)
    }
}

/**
 * LaunchedEffect cancels the running block and starts it again whenever any key differs from the
 * previous composition; equal keys keep it running.
 */
object Effects {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launchedEffect(c: RuntimeComposer, block: Callback2, key: Any?) =
        c.emit { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    /**
     * Keys come first and the composer last, unlike the one-key overload above; it forwards
     * unchanged to launchedEffectTwoKeys.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launchedEffect(key1: Any?, key2: Any?, block: Callback2, c: RuntimeComposer) = launchedEffectTwoKeys(key1, key2, block, c)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: Callback2, c: RuntimeComposer) =
        c.emit { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launchedEffectThreeKeys(key1: Any?, key2: Any?, key3: Any?, block: Callback2, c: RuntimeComposer) =
        c.emit { LaunchedEffect(key1, key2, key3, block as suspend CoroutineScope.() -> Unit) }
    /** DisposableEffect(key) { handler(this) }: the handler gives back onDispose's result. */
    @JvmStatic fun disposableEffect(key: Any?, handler: Callback1, c: RuntimeComposer) =
        c.emit { DisposableEffect(key) { handler.invoke(this) as DisposableEffectResult } }
    /** rememberCoroutineScope(). */
    @JvmStatic fun rememberScope(c: RuntimeComposer): Scope = c.call { val scope = rememberCoroutineScope(); androidx.compose.runtime.remember(scope) { Scope(scope) } }
}

object Ui {
    @JvmField val usernameLabel: @Composable () -> Unit = { Text("Usuario") }
    @JvmField val passwordLabel: @Composable () -> Unit = { Text("Contraseña") }

    /**
     * One overload unwraps the requester held by a FocusRequesterRef, the other takes a
     * FocusRequester directly; both wrap the new chain with UiModifier.of.
     */
    @JvmStatic fun focusRequester(m: Modifier, handle: FocusRequesterRef) = UiModifier.of(m.focusRequester(handle.requester))
    @JvmStatic fun focusRequester(m: Modifier, requester: FocusRequester) = UiModifier.of(m.focusRequester(requester))

    /** rememberComposableLambda(key, true, body), with [body] a lambda built in Java. */
    @JvmStatic fun composableLambda(key: Int, body: Any, c: RuntimeComposer): Any =
        c.call { rememberComposableLambda(key, true, JavaComposable.of(body)) }
}

object Painters {
    /**
     * painterResource must run in composable code, so the drawable is loaded inside the
     * composition.
     */
    @JvmStatic fun painterResource(id: Int, c: RuntimeComposer): Painter = c.call { painterResource(id) }
}


/** Text alignment by its index (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end). */
class TextAlignment(private val which: Int) {
    /**
     * which counts from 1: which 3 reads index 2 and gives Center; 0, negatives and anything above
     * 6 give Unspecified.
     */
    fun align(): TextAlign = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)
        .getOrElse(which - 1) { TextAlign.Unspecified }
}

object Units {
    /** A QR code of [text], black on white. */
    @JvmStatic fun qrCode(text: String, modifier: Modifier?, size: Any?, c: RuntimeComposer, changed: Int) = c.emit {
        // Width and height 0 let the writer pick its own smallest size, so the matrix width
        // depends on the text's length.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
        // Whatever the matrix size, the code is drawn in a 160 dp square on a white fill.
        Canvas((modifier ?: Modifier).size(160.dp)) {
            drawRect(Color.White)
            // Dividing by matrix width plus 2 leaves one blank cell on each side: a 25-cell matrix
            // on a 400 px canvas gives cells of 400 / 27, about 14.8 px; rows reuse that size,
            // keeping the code square.
            val cell = this.size.width / (matrix.width + 2)
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
                // Only set cells are painted, each shifted by one cell to sit inside that margin.
                if (matrix.get(x, y)) drawRect(Color.Black, Offset((x + 1) * cell, (y + 1) * cell), Size(cell, cell))
            }
        }
    }
}

object Texts {
    /** Material Text; [defaults] marks defaulted arguments in Text's own parameter order (softWrap is bit 13). */
    @JvmStatic @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: Any?, letterSpacing: TextUnit,
        align: TextAlignment?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        // fontWeight and style arrive either wrapped (WeightSpec, TextStyleSpec) or as plain
        // Compose values. Below, overflow 2 means Ellipsis and any other value Clip; softWrap
        // holds when passed true or when bit 13 of defaults is set, so defaults 0x2000 with
        // softWrap false still wraps; maxLines 0 or less means no limit, and minLines is raised to
        // at least 1.
        val fontWeight = (fontWeight as? WeightSpec)?.weight ?: fontWeight as FontWeight?
        val style = (style as? TextStyleSpec)?.style ?: style as TextStyle?
        Text(
            text, modifier ?: Modifier, color, fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing,
            textAlign = align?.align(), lineHeight = lineHeight,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap || defaults and (1 shl 13) != 0,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, minLines = maxOf(minLines, 1),
            style = style ?: TextStyle.Default,
        )
    }
}

/** A VisualTransformation as the Java screens hold it. */
interface TextMask : VisualTransformation

/**
 * Masks every character by delegating to Compose's PasswordVisualTransformation.
 */
class PasswordMask : TextMask, VisualTransformation by PasswordVisualTransformation()

/** KeyboardOptions(keyboardType, imeAction), each by its index unless defaulted by [defaults]. */
class KeyboardConfig(type: Int, ime: Int, defaults: Int) {
    /**
     * Both indices count from 1: type 3 and ime 7 with defaults 0 give Number and Done. Bit value
     * 4 forces the type and bit value 8 the IME action to Unspecified; an index out of range gives
     * Unspecified for the type but None for the action.
     */
    @JvmField val options = KeyboardOptions(
        keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else listOf(KeyboardType.Text, KeyboardType.Ascii,
            KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password,
            KeyboardType.NumberPassword, KeyboardType.Decimal).getOrElse(type - 1) { KeyboardType.Unspecified },
        imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else listOf(ImeAction.Default, ImeAction.Go, ImeAction.Search,
            ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done).getOrElse(ime - 1) { ImeAction.None },
    )
}

/** KeyboardActions(onDone). */
class KeyboardActionSet(onDone: Callback1, defaults: Int) {
    /**
     * onDone receives the KeyboardActionScope it runs in as its one argument.
     */
    @JvmField val actions = KeyboardActions(onDone = { onDone.invoke(this) })
}

class TextFieldColors(@JvmField val colors: androidx.compose.material3.TextFieldColors)

object Visuals {
    /** The Mi lista tab (MyListScreen). */
    @JvmStatic fun myListScreen(onItemClick: Callback1, onItemFocused: Callback1, focus: FocusRequesterRef?, selectedId: Long?, c: RuntimeComposer, changed: Int) =
        c.emit { MyListScreen({ onItemClick.invoke(it) }, { onItemFocused.invoke(it) }, focus?.requester, selectedId, LocalDetailItem.current) }
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape) =
        Borders.border(m, Dp(width), Color(color.toULong()), shape)

    /** An item's backdrop with its logo filling [modifier] (the hero with no carousel): MediaBackdropContent at scale 1. */
    @JvmStatic fun heroImage(
        item: com.galvevan.tv.data.MediaItem, modifier: Modifier, a2: Any?, a3: Float, a4: Float, a5: Boolean, a6: Any?, a7: Boolean, a8: Boolean,
        a9: Float, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        // The backdrop fills the caller's modifier; the scale holder is remembered with 1f, so it
        // is drawn unscaled and keeps that state across recompositions.
        androidx.compose.foundation.layout.Box(modifier) {
            val scale = androidx.compose.runtime.remember { LiveChannelHolder(mutableStateOf<Any?>(1f)) }
            MediaBackdropContent(0, scale, true).invoke(item, ComposerBridge.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }

    /**
     * Shows the typed text unchanged, for fields that are not masked.
     */
    @JvmField val noMask: TextMask = object : TextMask, VisualTransformation by VisualTransformation.None {}

    @JvmStatic @JvmName("textFieldColors")
    fun textFieldColors(
        focusedText: Color, unfocusedText: Color, unfocusedContainer: Color, focusedContainer: Color, disabledContainer: Color,
        cursor: Color, focusedBorder: Color, unfocusedBorder: Color, disabledBorder: Color, focusedLabel: Color,
        unfocusedLabel: Color, c: RuntimeComposer, changed: Int,
    ) = TextFieldColors(c.call {
        // Colours are passed by name, so only callers depend on this parameter order, where the
        // unfocused container comes before the focused one.
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = focusedText, unfocusedTextColor = unfocusedText, focusedContainerColor = focusedContainer,
            unfocusedContainerColor = unfocusedContainer, disabledContainerColor = disabledContainer, cursorColor = cursor,
            focusedBorderColor = focusedBorder, unfocusedBorderColor = unfocusedBorder, disabledBorderColor = disabledBorder,
            focusedLabelColor = focusedLabel, unfocusedLabelColor = unfocusedLabel,
        )
    })
}

object TextFields {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun outlinedField(
        value: String, onValueChange: Callback1, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, mask: VisualTransformation?,
        keyboard: KeyboardConfig?, actions: KeyboardActionSet?, singleLine: Boolean, maxLines: Int, minLines: Int,
        shape: androidx.compose.ui.graphics.Shape, colors: TextFieldColors, c: RuntimeComposer, changed: Int, changed1: Int, defaults: Int,
    ) = c.emit {
        // Null optional arguments fall back to Compose defaults; label, placeholder and the icons
        // must be composable lambdas or null, else the cast fails. maxLines 0 or less becomes 1
        // for a single-line field and no limit otherwise.
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier ?: Modifier, enabled, readOnly,
            textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            label = label as (@Composable () -> Unit)?, placeholder = placeholder as (@Composable () -> Unit)?,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?, trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            visualTransformation = mask ?: VisualTransformation.None,
            keyboardOptions = keyboard?.options ?: KeyboardOptions.Default,
            keyboardActions = actions?.actions ?: KeyboardActions.Default, singleLine = singleLine,
            maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE, minLines = maxOf(minLines, 1),
            shape = shape, colors = colors.colors,
        )
    }
}

class ButtonPalette(@JvmField val colors: ButtonColors)

/** ButtonDefaults' metrics. */
class ButtonMetrics(@JvmField val contentPadding: androidx.compose.foundation.layout.PaddingValues)

object ButtonStyles {
    /**
     * ButtonDefaults' standard content padding, read once when the object first loads.
     */
    @JvmField val metrics = ButtonMetrics(ButtonDefaults.ContentPadding)

    /**
     * The four colours are resolved by ButtonDefaults.buttonColors inside the composition.
     */
    @JvmStatic @JvmName("colors")
    fun colors(container: Color, content: Color, disabledContainer: Color, disabledContent: Color, c: RuntimeComposer, changed: Int) =
        ButtonPalette(c.call { ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent) })
}
