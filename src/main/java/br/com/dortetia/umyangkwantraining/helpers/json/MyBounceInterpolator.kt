package br.com.dortetia.umyangkwantraining.helpers.json

import android.view.animation.Interpolator

/**
 * @property amplitude double A larger value of amplitude creates a taller bounce
 * @property frequency double Larger value of frequency creates a faster bounce
 */
class MyBounceInterpolator(val amplitude: Double = 1.0, var frequency: Double = 10.0) : Interpolator {
    /**
     * Damped cosine: at time 0 it gives 0, and it settles toward 1 as the exponential decays.
     */
    override fun getInterpolation(time: Float): Float = (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1).toFloat()
}
