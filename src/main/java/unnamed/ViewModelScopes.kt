@file:JvmName("ViewModelScopes")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** androidx.lifecycle.viewModelScope. */
fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope
