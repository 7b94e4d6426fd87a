package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction

/** What a search bar reports: the text to search, as it is typed and when it is submitted. */
fun interface SearchHandler : Callback1

/** A one-line search field with the search icon; every change and the keyboard's search key go to [onSearch]. */
@Composable
fun SearchBar(placeholder: String, onSearch: SearchHandler, modifier: UiModifier) {
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        text, { text = it; onSearch.invoke(it) }, modifier,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(ResourceLoader.searchIcon().vector, null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch.invoke(text) }),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White, unfocusedTextColor = Color.White, cursorColor = Accent, focusedBorderColor = Accent,
        ),
    )
}
