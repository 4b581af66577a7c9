package br.com.dortetia.umyangkwantraining.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [retrieveStatistics] Loads the statistics from the model and refreshes the UI
 */
suspend fun Presenter.retrieveStatistics() {
    activity?.progressShow()
    // The model call runs on IO, and both UIs refresh only after statistics are assigned.
    statistics = withContext(Dispatchers.IO) { model.retrieveStatistics() }
    activity?.refreshUI()
    fragment?.refreshUI()
}
