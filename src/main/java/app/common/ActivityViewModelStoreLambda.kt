/*
 * Returns the activity's ViewModelStore on each call, for ViewModel lookups scoped to the
 * activity.
 */
package app.common

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
