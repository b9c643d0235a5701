/*
 * Gives subclasses a scope that is cancelled with viewModelScope and whose coroutines run on
 * Dispatchers.IO by default.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

abstract class BaseViewModel : ViewModel() {
    val vmScope: CoroutineScope = viewModelScope + Dispatchers.IO
}
