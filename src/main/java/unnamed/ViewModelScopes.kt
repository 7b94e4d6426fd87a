@file:JvmName("ViewModelScopes")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** androidx.lifecycle.viewModelScope. */
fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope

/** The composition's source trace from a slot reader (Compose runtime internals held here); a placeholder. */
fun traceFrom(reader: SlotReader, anchor: Any?, group: Int, parent: Any?): List<Any?> = libraryPrivate("the composition's source trace")
