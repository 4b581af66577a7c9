/*
 * Shows a statistics screen with a horizontal bar chart and a user count, filled from a view
 * model. onCreate binds the layout, sets up the toolbar, header and chart, then registers
 * observers before it shows progress and asks the view model for statistics. A barData emission
 * stores the labels and the chart data in fields, then redraws the chart. An exception emission
 * hides progress and shows the error message. The activity registers itself as the scroll view's
 * callbacks target.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityStatisticsBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.mvvm.StatisticsViewModel
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class StatisticsActivity : AppCompatParentActivity<ActivityStatisticsBinding>(ActivityStatisticsBinding::inflate), ObservableScrollViewCallbacks {

    // Chart labels
    private var xVals: List<String> = ArrayList()

    // Data
    private lateinit var data: BarData

    // ViewModel
    private val viewModel: StatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        initViews()
        initListeners()

        initBarChart()

        initObservers()

        progress?.show()

        // Requested only after chart setup and observer registration, so refreshUI always works on
        // a configured chart.
        viewModel.retrieveStatistics()
    }

    private fun initViews() {
        initMainUI(R.string.title_statistics)

        binding.sessionToolbar.mainToolbarNotification.hide()
        binding.sessionToolbar.mainToolbarNotificationBadge.hide()

        // Header
        binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_hkd_statistics)
        binding.sessionHeader.headerAvatarName.text = R.string.title_statistics.asString()

        // Scroll
        binding.statisticsScroll.setScrollViewCallbacks(this)
    }

    private fun initListeners() {
        initMainListeners()
    }

    private fun initBarChart() {
        binding.statisticsHor.apply {
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setDrawValueAboveBar(true)
            setPinchZoom(false)

            description.isEnabled = false

            xAxis.apply {
                setDrawGridLines(false)
                granularity = 1f
                isEnabled = true
                // With granularity 1, each x label sits on a whole bar index, which the formatter
                // set in refreshUI turns into an entry of xVals.
                setLabelCount(21)
                labelRotationAngle = 0f
                position = XAxis.XAxisPosition.BOTTOM
                textColor = R.color.white_smoke.asColor()
                textSize = 12f
            }

            axisLeft.apply {
                setLabelCount(21, true)
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                axisMinimum = 0f
                // Both y axes are hidden; axisMinimum 0 makes bars start from zero.
                isEnabled = false
                spaceTop = 15f
            }

            axisRight.apply {
                setDrawGridLines(false)
                setLabelCount(21, true)
                axisMinimum = 0f
                isEnabled = false
                spaceTop = 15f
            }

            legend.isEnabled = false
        }
    }

    private fun initObservers() {
        viewModel.exception.observe(this) {
            // Progress is hidden first so the spinner does not stay on screen after a failure.
            progress?.hide()
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }
        viewModel.barData.observe(this) {
            // data is lateinit and assigned only here, so refreshUI must not run before a barData
            // emission.
            xVals = it.first
            data = it.second

            this.refreshUI()
        }
    }

    private fun refreshUI() {
        progress?.hide()

        binding.statisticsHor.apply {
            // Maps x index i to xVals[i], so labels ["A","B"] put "A" under bar 0 and "B" under
            // bar 1.
            xAxis.valueFormatter = IndexAxisValueFormatter(xVals)

            // The qualified this assigns the activity's field; a plain data here would refer to
            // the chart's own property.
            this.data = this@StatisticsActivity.data

            invalidate()
            // After the redraw, the bars grow vertically over 2000 ms.
            animateY(2000)
        }

        // The user count comes from the app-wide statistics object, not from the barData emission.
        binding.statisticsUsers.text = App.invoke().statistics.users.toString()
    }
}
