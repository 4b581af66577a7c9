/*
 * Shows progress, loads geups from the model on the IO dispatcher, prefixes each key with
 * "statistics/geups/" and hands the resulting map to the presenter before hiding progress.
 */
package br.com.dortetia.umyangkwantraining.mvp

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.extensions.asString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateStatisticsCoroutine(val presenter: Presenter) {

	suspend operator fun invoke() {
		presenter.activity?.progressShow(R.string.progress_generating.asString())

		val geups = withContext(Dispatchers.IO) { GeupsCoroutine(this@GenerateStatisticsCoroutine)() }
		val statistics: Map<String, Int> = mutableMapOf<String, Int>().apply {
			geups.list.forEach { put("statistics/geups/${it.key}", it.value) }
		}

		// An empty geups list sends no update to the presenter.
		if (statistics.isNotEmpty()) presenter.updateChildren(statistics)

		presenter.activity?.progressHide()
	}
}
