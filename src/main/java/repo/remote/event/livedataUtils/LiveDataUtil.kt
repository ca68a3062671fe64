package repo.remote.event.livedataUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Extension function for LiveData to re-observe the data with a specified [LifecycleOwner] and [Observer].
 *
 * @param owner The [LifecycleOwner] that should manage this observation.
 * @param observer The [Observer] that will react to the data changes.
 * @param T The type of data held by the LiveData.
 */
fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) {
    // Remove the previous observer, if any, to avoid duplicate observations.
    removeObserver(observer)
    // Add the new observer for the data, associating it with the provided LifecycleOwner.
    observe(owner, observer)
}
