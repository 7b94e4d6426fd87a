/*
 * Builds the profile screens in Compose. PickerScreen loads the account's profiles through
 * ProfilesViewModel and shows one of three states: a spinner, an error with a retry button, or the
 * loaded list. Once the list is loaded, local state picks what appears: PIN entry for a chosen
 * profile, the create form, or the row of ProfileCards. A selection goes to
 * ProfilePickerViewModel.select with the profile id, the typed PIN (empty when the account has
 * none) and onDismiss. ProfileScreen reads the signed-in user from the activity's auth manager and
 * composes the header above two SettingsCards, one to switch profile and one to sign out.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galvevan.tv.data.Profile
import androidx.compose.runtime.Composer as RuntimeComposer

// The profile screens: the picker after sign-in, and the pieces of the Perfil tab.

/** A composable body built in Java (ComposableLambda): invoked with the composer and $changed. */
fun interface ComposableContent : (RuntimeComposer, Int) -> Any?

/** One row of the Perfil tab's settings card. */
data class SettingsEntry(val title: String, val subtitle: String? = null)

/** Whether an item of a list is the selected one. */
data class SelectionState(@JvmField val selected: Boolean)

/**
 * Keys are the avatar names stored on profiles. Each lookup falls back to Accent, so an unknown
 * key such as "orange", or a null avatar, gives an Accent tile.
 */
private val avatarColors = mapOf(
    "red" to Color(0xFFE53935), "blue" to Color(0xFF1E88E5), "green" to Color(0xFF43A047),
    "yellow" to Color(0xFFFDD835), "purple" to Color(0xFF8E24AA),
)

/** Modifier.padding(start, top, end, bottom); the sides named by [defaults] are 0 (as the caller passes them). */
@JvmName("padding")
fun padding(modifier: UiModifier, start: Dp, top: Dp, end: Dp, bottom: Dp, defaults: Int): UiModifier =
    Padding.paddingSides(modifier, start, top, end, bottom, defaults)

/**
 * Who is watching: the account's profiles; choosing one selects it on the server (asking for the
 * PIN where the account has one) and calls [onDismiss]. A new profile can be added to the list.
 */
@Composable
fun PickerScreen(onDismiss: () -> Any?, profilesViewModel: ProfilesViewModel?) {
    /**
     * A view model passed in is used as it is, so a caller can share its instance; otherwise
     * viewModel() returns the one scoped to the current store owner.
     */
    val profiles = profilesViewModel ?: viewModel<ProfilesViewModel>()
    val picker = viewModel<ProfilePickerViewModel>()
    val state by profiles.state.collectAsState()
    /**
     * When pinFor is non-null it wins over creating in the branch below; PinEntry's and
     * CreateProfile's callbacks reset each one.
     */
    var pinFor by remember { mutableStateOf<Profile?>(null) }
    var creating by remember { mutableStateOf(false) }
    // Each time the picker opens (after a sign-in, or back from the Perfil tab) the list is loaded anew.
    LaunchedEffect(profiles) {
        // Clearing the message first keeps one from an earlier selection from showing over the
        // freshly loaded list.
        picker.clearMessage()
        profiles.load()
    }
    Column(
        Modifier.fillMaxSize().background(Backdrop).padding(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Wordmark()
        Spacer(Modifier.height(24.dp))
        // Binding the state to s once lets the ProfilesError and ProfilesLoaded branches
        // smart-cast it.
        when (val s = state) {
            is ProfilesLoading -> CircularProgressIndicator(color = Accent)
            is ProfilesError -> {
                Text(s.message, color = Color.White)
                Spacer(Modifier.height(16.dp))
                Button(onClick = { profiles.load() }) { Text("Reintentar") }
            }
            is ProfilesLoaded -> {
                // pinFor is a delegated var and cannot be smart-cast, so it is copied to a local
                // val before the null check.
                val pinProfile = pinFor
                when {
                    // Going back closes PIN entry and also clears the picker's message, so a
                    // wrong-PIN message does not follow the user back to the card row.
                    pinProfile != null -> PinEntry(pinProfile, picker, onDismiss) { pinFor = null; picker.clearMessage() }
                    creating -> CreateProfile(profiles) { creating = false }
                    else -> {
                        Text("¿Quién está viendo?", color = Color.White, fontSize = 28.sp)
                        Spacer(Modifier.height(24.dp))
                        // The remote starts on the first profile.
                        val first = remember { FocusRequester() }
                        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                            s.profiles.forEachIndexed { i, p ->
                                val mod = if (i == 0) Modifier.focusRequester(first) else Modifier
                                // The mark is the name's first character uppercased, so "ana"
                                // shows "A" and an empty name shows nothing. The accent ring goes
                                // on the card whose id equals activeProfileId.
                                ProfileCard(p.name, p.name.take(1).uppercase(), avatarColors[p.avatar] ?: Accent, SelectionState(p.id == s.activeProfileId), mod) {
                                    // hasPin belongs to the loaded state, not to the profile, so
                                    // when it is set every card opens PIN entry; otherwise select
                                    // runs at once with an empty PIN.
                                    if (s.hasPin) pinFor = p else picker.select(p.id, "", onDismiss)
                                }
                            }
                            // The add card is never marked as selected, and pressing it switches
                            // to the create form.
                            ProfileCard("Agregar perfil", "+", Color.DarkGray, SelectionState(false)) { creating = true }
                        }
                        // The effect is keyed on s, so each new loaded state moves focus back to
                        // the first card. With no profiles the requester is attached to no card,
                        // and Compose does not allow requesting focus through it.
                        LaunchedEffect(s) { if (s.profiles.isNotEmpty()) first.requestFocus() }
                        // Shows only while the picker holds a message, for example after a failed
                        // selection.
                        picker.messages.value?.let { Spacer(Modifier.height(16.dp)); Text(it, color = Accent) }
                    }
                }
            }
        }
    }
}

@Composable
private fun ProfileCard(name: String, mark: String, color: Color, selection: SelectionState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    // onFocusChanged sits before clickable so that it observes the focus of the clickable's focus
    // target.
    Column(
        modifier.width(120.dp).onFocusChanged { focused = it.isFocused }.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val shape = RoundedCornerShape(12.dp)
        // Focus wins over selection: a card that is both focused and selected shows the 3 dp white
        // ring, not the 2 dp accent one.
        val ring = if (focused) Modifier.border(3.dp, Color.White, shape) else if (selection.selected) Modifier.border(2.dp, Accent, shape) else Modifier
        Box(Modifier.size(96.dp).background(color, shape).then(ring), contentAlignment = Alignment.Center) {
            Text(mark, color = Color.White, fontSize = 40.sp)
        }
        Spacer(Modifier.height(8.dp))
        Text(name, color = Color.White)
    }
}

@Composable
private fun PinEntry(profile: Profile, picker: ProfilePickerViewModel, onDismiss: () -> Any?, onBack: () -> Unit) {
    // The PIN lives only in this composable's state, so leaving through Volver discards what was
    // typed.
    var pin by remember { mutableStateOf("") }
    val field = remember { FocusRequester() }
    Text("PIN de ${profile.name}", color = Color.White, fontSize = 24.sp)
    Spacer(Modifier.height(16.dp))
    // Input is reduced to digits and cut to eight characters; pasting "12a34567890" leaves
    // "12345678".
    OutlinedTextField(
        pin, { pin = it.filter(Char::isDigit).take(8) }, Modifier.focusRequester(field), label = { Text("PIN") }, singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
    // Keyed on Unit, this runs once when PinEntry enters composition and puts the remote on the
    // field.
    LaunchedEffect(Unit) { field.requestFocus() }
    picker.messages.value?.let { Spacer(Modifier.height(8.dp)); Text(it, color = Accent) }
    Spacer(Modifier.height(16.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Entrar is enabled only while the picker is not busy and at least one digit has been
        // typed.
        Button(onClick = { picker.select(profile.id, pin, onDismiss) }, enabled = !picker.busy.value && pin.isNotEmpty()) { Text("Entrar") }
        TextButton(onClick = onBack) { Text("Volver") }
    }
}

@Composable
private fun CreateProfile(profiles: ProfilesViewModel, onDone: () -> Unit) {
    // The name and kids flag are local, so each time the form opens it starts blank and unchecked.
    var name by remember { mutableStateOf("") }
    var kids by remember { mutableStateOf(false) }
    val field = remember { FocusRequester() }
    Text("Nuevo perfil", color = Color.White, fontSize = 24.sp)
    Spacer(Modifier.height(16.dp))
    OutlinedTextField(name, { name = it }, Modifier.focusRequester(field), label = { Text("Nombre") }, singleLine = true)
    LaunchedEffect(Unit) { field.requestFocus() }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(kids, { kids = it })
        Text("Perfil infantil", color = Color.White)
    }
    // Shows the profiles view model's create error whenever it is non-null.
    profiles.createError.value?.let { Text(it, color = Accent) }
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // The name is sent exactly as typed; a blank name keeps the button disabled. onDone then
        // sets creating to false, which returns the picker to the card row.
        Button(onClick = { profiles.create(name, kids); onDone() }, enabled = name.isNotBlank()) { Text("Crear") }
        TextButton(onClick = onDone) { Text("Cancelar") }
    }
}

/** One entry of the Perfil tab's settings: its title and subtitle; [bgModifier] shapes the card's modifier. */
@Composable
fun SettingsCard(settings: SettingsEntry, bgModifier: (Any?) -> Any?, onClick: () -> Any?) {
    var focused by remember { mutableStateOf(false) }
    // base carries the width, focus tracking and click handling. bgModifier may return a
    // replacement, and any result that is not a Modifier falls back to base.
    val base = Modifier.width(420.dp).onFocusChanged { focused = it.isFocused }.clickable { onClick() }
    // ProfileScreen passes { it }, so base is used unchanged there. The background follows focus:
    // the lighter colour appears while the card is focused.
    Column(
        (bgModifier(base) as? Modifier ?: base)
            .background(if (focused) Color(0xFF2A2F3A) else Color(0xFF161A22), RoundedCornerShape(12.dp))
            .padding(16.dp),
    ) {
        Text(settings.title, color = Color.White, fontSize = 18.sp)
        // The second line appears only when a subtitle is given.
        settings.subtitle?.let { Text(it, color = Color.LightGray, fontSize = 14.sp) }
    }
}

/** The Perfil tab's header: [wallpaper] behind the profile's avatar, its name and "Mi perfil". */
@Composable
fun RecentlyVisitedCornersWithWallpaper(modifier: UiModifier, state: ProfileUiState, wallpaper: (RuntimeComposer, Int) -> Any?) {
    Box(modifier.fillMaxSize().background(Backdrop)) {
        // The wallpaper is called directly with the current composer, so it composes inside this
        // Box and is drawn beneath the avatar row.
        wallpaper(androidx.compose.runtime.currentComposer, 0)
        Row(Modifier.padding(48.dp), verticalAlignment = Alignment.CenterVertically) {
            // Uses the same avatar lookup as the picker, so an unknown key gives an Accent circle.
            Box(Modifier.size(80.dp).background(avatarColors[state.avatar] ?: Accent, CircleShape), contentAlignment = Alignment.Center) {
                Text(state.name.take(1).uppercase(), color = Color.White, fontSize = 36.sp)
            }
            Spacer(Modifier.width(24.dp))
            Column {
                Text("Mi perfil", color = Color.LightGray)
                Text(state.name, color = Color.White, fontSize = 28.sp)
                if (state.isKids) Text("Perfil infantil", color = Accent)
            }
        }
    }
}

/**
 * The Perfil tab (HomeScreenKt's LayoutOps.profileScreen): the chosen profile ("Mi perfil"), then
 * changing profile (back to the picker) and signing out. BACK runs [onBack].
 */
@Composable
fun ProfileScreen(onBack: () -> Any?) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Outside MainActivity, auth is null. The header then shows an empty name on the "red" avatar,
    // and both cards do nothing when pressed.
    val auth = (context as? com.galvevan.tv.MainActivity)?.authManager
    // collectAsState recomposes the screen whenever the auth state changes. Only a LoggedInState
    // stage yields a user; any other stage gives null.
    val user = auth?.state?.collectAsState()?.value?.stage.let { (it as? LoggedInState)?.user }
    // The name falls back from displayName to username, then to an empty string.
    val name = user?.displayName ?: user?.username ?: ""
    // While this screen is composed, the system BACK key runs onBack instead of its default
    // action.
    androidx.activity.compose.BackHandler { onBack() }
    Column(Modifier.fillMaxSize().background(Backdrop)) {
        // The header is fixed at 200 dp and its wallpaper lambda draws nothing. isKids is true
        // only when the user's flag is exactly true, so a missing user or flag counts as false.
        RecentlyVisitedCornersWithWallpaper(UiModifier.of(Modifier.height(200.dp)), ProfileUiState(name, user?.avatar ?: "red", user?.isKids == true)) { _, _ -> Unit }
        Column(Modifier.padding(horizontal = 48.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Passing { it } keeps the card's own modifier unchanged.
            SettingsCard(SettingsEntry("Cambiar perfil", "Volver a elegir quién ve"), { it }) { auth?.switchProfile() }
            // The same logout as the side bar's Salir (the root's AuthAction).
            SettingsCard(SettingsEntry("Cerrar sesión", "Salir de esta cuenta en este dispositivo"), { it }) { auth?.let { AuthAction(it, 11, context).invoke() } }
        }
    }
}
