package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.Composer as RuntimeComposer

// The lambdas that LoginScreen builds: field state, focus, submit, labels and restarts.

/** The initial value of a remembered text field: empty. */
class InitialValueFactory(private val index: Int) : Callback0 {
    override fun invoke(): Any = MutableValue("")
}

/** On first composition: focus the screen and keep the software keyboard down. */
class FocusEffect(
    private val controller: InputController?,
    private val screenFocused: MutableValue,
    private val screenFocus: FocusHandle,
    private val continuation: Any?,
) : Callback2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        screenFocus.requestFocus()
        controller?.hide()
        return Unit
    }
}

/** The first time the screen gets focus it hands it on to the username field. */
class FocusChangeHandler(private val screenFocused: MutableValue, private val index: Int, private val next: FocusHandle) : Callback1 {
    override fun invoke(state: Any?): Any {
        if ((state as FocusState).isFocused && screenFocused.value != true) {
            screenFocused.value = true
            next.requestFocus()
        }
        return Unit
    }
}

/** Shapes the glow behind the form as an oval. */
class GlowDrawer(private val index: Int) : Callback1 {
    override fun invoke(layer: Any?): Any {
        (layer as GraphicsLayerScope).shape = RoundedCornerShape(50)
        layer.clip = true
        return Unit
    }
}

/** Typing in a field (0 username, 1 password): keeps the text and clears the last error. */
class CredentialUpdater(private val authManager: AuthManager, private val field: MutableValue, private val index: Int) : Callback1 {
    override fun invoke(text: Any?): Any {
        field.value = text
        authManager.clearError()
        return Unit
    }
}

private fun submit(authManager: Any, username: Any, password: Any) =
    (authManager as AuthManager).login((username as MutableValue).value as String, (password as MutableValue).value as String)

/** The keyboard's done action on the password field signs in. */
class KeyboardSubmit(private val authManager: Any, private val username: Any, private val password: Any, private val index: Int) : Callback1 {
    override fun invoke(scope: Any?): Any = submit(authManager, username, password)
}

/** The button signs in. */
class ButtonSubmit(private val authManager: Any, private val username: Any, private val password: Any, private val index: Int) : Callback0 {
    override fun invoke(): Any = submit(authManager, username, password)
}

/** The password field's trailing button: shows or hides the password. */
class VisibilityToggle(private val index: Int, private val visible: MutableValue) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        (composer as RuntimeComposer).emit {
            TextButton(onClick = { visible.value = visible.value != true }) { Text(if (visible.value == true) "Ocultar" else "Ver") }
        }
        return Unit
    }
}

/** The submit button's label, which tells while a sign-in runs. */
class ButtonLabel(private val index: Int, private val state: AuthState) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        (composer as RuntimeComposer).emit { Text(if (state.enabled) "Ingresando…" else "Ingresar") }
        return Unit
    }
}

/** Recomposes LoginContent by itself with the same arguments. */
class LoginRestart(private val changed: Int, private val index: Int, private val state: AuthState, private val authManager: AuthManager) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        LoginScreen.LoginContent(state, authManager, composer as Composer, changed or 1)
        return Unit
    }
}

/** Recomposes WhatsAppSection by itself. */
class SectionRestart(private val changed: Int, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        LoginScreen.WhatsAppSection(changed or 1, composer as Composer)
        return Unit
    }
}
