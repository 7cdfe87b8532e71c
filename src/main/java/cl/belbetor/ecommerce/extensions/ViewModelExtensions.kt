/*
 * Shorthand for launching coroutines from a ViewModel.
 */
package cl.belbetor.ecommerce.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine runs in viewModelScope, so the job is cancelled when the ViewModel is cleared.
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
