/*
 * Loads statistics and turns them into a bar chart for the UI. The work runs in a coroutine on the
 * IO dispatcher. There it fetches the data from MainModel, builds one bar and one label per geup
 * count, and styles the data set. The result is published as a labels-and-data pair through
 * barData. Any failure is recorded to crashlytics and posted to _exception.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import br.com.dortetia.umyangkwantraining.models.chart.IntValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatisticsViewModel : BaseViewModel() {

    private var TAG: String = "StatisticsViewModel"
    private var model: MainModel = MainModel()

    /**
     * Parallel to xVals: the bar at x = i is labelled by xVals[i].
     */
    private val yVals: MutableList<BarEntry> = ArrayList()
    private val xVals: MutableList<String> = ArrayList()
    /**
     * Assigned only inside the IO block, so onSuccess reads it only after it has been set.
     */
    private lateinit var data: BarData

    private val _barData: MutableLiveData<Pair<List<String>, BarData>> = MutableLiveData()
    val barData: LiveData<Pair<List<String>, BarData>> = _barData

    /**
     * Returns the Job so a caller can cancel or join the load.
     */
    fun retrieveStatistics(): Job = viewModelScope.launch {

        runCatching {

            withContext(Dispatchers.IO) {

                App().statistics = model.retrieveStatistics()
                val geups = App().statistics.geups

                // yVals and xVals are cleared first, so a second call (the screen made again)
                // rebuilds the bars and labels instead of adding to them.
                yVals.clear()
                xVals.clear()
                // The index picks the belt through Faixas.getID and becomes the bar's x. For
                // example, geups [3, 5] gives entries (0, 3) and (1, 5).
                geups.forEachIndexed { index, count ->

                    val faixa = Faixas.getID(index)
                    // DAN belts are labelled by the second part of the description
                    val title = faixa.description.run {
                        // For a description "A :: B", a DAN belt gets "B" and the others get "A".
                        // A DAN description without " :: " throws at [1], and runCatching routes
                        // that to onFailure.
                        if (this.contains("DAN"))
                            this.split(" :: ")[1]
                        else
                            this.split(" :: ")[0]
                    }

                    yVals.add(BarEntry(index.toFloat(), count.toFloat()))
                    xVals.add(title)
                }

                val contagem = BarDataSet(yVals, "")
                contagem.color = R.color.primary.asColor()
                contagem.valueTextColor = R.color.white_smoke.asColor()

                data = BarData(contagem)
                // Bars sit 1 apart on x, so a width of 0.7 leaves a 0.3 gap between them.
                data.barWidth = 0.7f

                data.setValueFormatter(IntValueFormatter())
            }

        }.onSuccess {
            _barData.postValue(xVals to data)
        }.onFailure { e ->
            App().crashlytics.recordException(e)
            // A null message becomes the text "null" through toString().
            _exception.postValue(ViewModelException("", e.message.toString()))
        }
    }
}
