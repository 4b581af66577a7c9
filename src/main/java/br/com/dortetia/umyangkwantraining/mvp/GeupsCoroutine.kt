/*
 * Reads geups from the model reached through the statistics coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class GeupsCoroutine(private val generateStatistics: GenerateStatisticsCoroutine) {

	suspend operator fun invoke() = generateStatistics.presenter.model.retrieveGeups()
}
