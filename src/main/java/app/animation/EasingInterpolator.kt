/*
 * Turns an animation's elapsed fraction into eased progress for one Easing value. At construction
 * a cubic bezier path interpolator, or a linear one, is picked for the easing. getInterpolation
 * hands each call to that interpolator, except for the three elastic and three bounce easings,
 * which it computes on every call. bounceOut serves BOUNCE_IN and BOUNCE_OUT, while BOUNCE_IN_OUT
 * repeats the same piecewise curve inline, so an edit to one must be copied to the other.
 */
package app.animation

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import kotlin.math.pow
import kotlin.math.sin

class EasingInterpolator(
    private val easing: Easing,
) : Interpolator {
    // Cubic bezier approximations; elastic and bounce easings are computed in getInterpolation
    private var interpolator: Interpolator =
        when (easing) {
            // Each create call takes x1, y1, x2, y2, the inner control points of a bezier from
            // (0,0) to (1,1). The six elastic and bounce easings fall to the linear else branch,
            // which getInterpolation never consults.
            Easing.LINEAR -> LinearInterpolator()
            Easing.SIN_IN -> PathInterpolatorCompat.create(0.470f, 0.000f, 0.745f, 0.715f)
            Easing.SIN_OUT -> PathInterpolatorCompat.create(0.390f, 0.575f, 0.565f, 1.000f)
            Easing.SIN_IN_OUT -> PathInterpolatorCompat.create(0.445f, 0.050f, 0.550f, 0.950f)
            Easing.QUAD_IN -> PathInterpolatorCompat.create(0.550f, 0.085f, 0.680f, 0.530f)
            Easing.QUAD_OUT -> PathInterpolatorCompat.create(0.250f, 0.460f, 0.450f, 0.940f)
            Easing.QUAD_IN_OUT -> PathInterpolatorCompat.create(0.455f, 0.030f, 0.515f, 0.955f)
            Easing.CUBIC_IN -> PathInterpolatorCompat.create(0.550f, 0.055f, 0.675f, 0.190f)
            Easing.CUBIC_OUT -> PathInterpolatorCompat.create(0.215f, 0.610f, 0.355f, 1.000f)
            Easing.CUBIC_IN_OUT -> PathInterpolatorCompat.create(0.645f, 0.045f, 0.355f, 1.000f)
            Easing.QUART_IN -> PathInterpolatorCompat.create(0.895f, 0.030f, 0.685f, 0.220f)
            Easing.QUART_OUT -> PathInterpolatorCompat.create(0.165f, 0.840f, 0.440f, 1.000f)
            Easing.QUART_IN_OUT -> PathInterpolatorCompat.create(0.770f, 0.000f, 0.175f, 1.000f)
            Easing.QUINT_IN -> PathInterpolatorCompat.create(0.755f, 0.050f, 0.855f, 0.060f)
            Easing.QUINT_OUT -> PathInterpolatorCompat.create(0.230f, 1.000f, 0.320f, 1.000f)
            Easing.QUINT_IN_OUT -> PathInterpolatorCompat.create(0.860f, 0.000f, 0.070f, 1.000f)
            Easing.EXP_IN -> PathInterpolatorCompat.create(0.950f, 0.050f, 0.795f, 0.035f)
            Easing.EXP_OUT -> PathInterpolatorCompat.create(0.190f, 1.000f, 0.220f, 1.000f)
            Easing.EXP_IN_OUT -> PathInterpolatorCompat.create(1.000f, 0.000f, 0.000f, 1.000f)
            Easing.CIRC_IN -> PathInterpolatorCompat.create(0.600f, 0.040f, 0.980f, 0.335f)
            Easing.CIRC_OUT -> PathInterpolatorCompat.create(0.075f, 0.820f, 0.165f, 1.000f)
            Easing.CIRC_IN_OUT -> PathInterpolatorCompat.create(0.785f, 0.135f, 0.150f, 0.860f)
            // A negative y control value makes the output dip below 0 just after the start. A y
            // above 1, as in BACK_OUT and BACK_IN_OUT, makes it overshoot 1 before settling.
            Easing.BACK_IN -> PathInterpolatorCompat.create(0.600f, -0.280f, 0.735f, 0.045f)
            Easing.BACK_OUT -> PathInterpolatorCompat.create(0.175f, 0.885f, 0.320f, 1.275f)
            Easing.BACK_IN_OUT -> PathInterpolatorCompat.create(0.680f, -0.550f, 0.265f, 1.550f)
            else -> LinearInterpolator()
        }

    override fun getInterpolation(
        input: Float,
    ) = when (easing) {
        // y = -(2^(10x-10) * sin((10x - 10.75)*2π/3))
        Easing.ELASTIC_IN -> {
            var v = input

            // Exact 0 and 1 pass through unchanged. Without this, input 0 would give about
            // -0.0005, since 2^-10 times sin of a phase at 150 degrees is not zero.
            if (v != 0.0f && v != 1.0f) {
                val p = 0.3
                // p is the oscillation period in input units. s = (π/2)·p/(2π) = p/4 = 0.075, a
                // quarter-period shift that puts the sine at -1 when input is 1, so the curve ends
                // at 1.
                val s = Math.asin(1.0) * (p / (2 * Math.PI))
                val m = Math.pow(2.0, 10.0 * (v - 1))

                v = -(m * sin((v - 1 - s) * (2 * Math.PI) / p)).toFloat()
            }

            v
        }
        // y = (2^(-10x) * sin((10x - 0.75)*2π/3)) + 1
        Easing.ELASTIC_OUT -> {
            var v = input

            // Same endpoint pass-through as ELASTIC_IN, but here amplitude m decays from 1 to
            // 2^-10. Without it, input 1 would give about 1.0005.
            if (v != 0.0f && v != 1.0f) {
                val p = 0.3
                val s = Math.asin(1.0) * (p / (2 * Math.PI))
                val m = 2.0.pow((-10 * v).toDouble())

                v = (m * sin((v - s) * (2 * Math.PI) / p) + 1).toFloat()
            }

            v
        }
        // The input is doubled. Below 1 it takes a growing half-height swing like ELASTIC_IN; from
        // 1 to 2 it takes a decaying swing lifted by 1, with period 0.45 and s = 0.1125. Input 0.5
        // gives v = 1, which takes the second branch: 0.5·1·sin(-π/2)+1 = 0.5.
        Easing.ELASTIC_IN_OUT -> {
            val p1 = Math.PI * 2
            val s = Math.asin(1.0) * (0.45 / (Math.PI * 2))

            var v = input * 2.0f

            if (v < 1.0f) {
                val m = 2.0.pow((10 * (v - 1)).toDouble())
                v = (-0.5 * m * sin((v - 1 - s) * p1 / 0.45)).toFloat()
            } else {
                val m = 2.0.pow((-10 * (v - 1)).toDouble())

                v = (0.5 * m * sin((v - 1 - s) * p1 / 0.45) + 1).toFloat()
            }

            v
        }
        // Mirrors bounceOut on both axes, so input 0 gives 1 - bounceOut(1) = 0.
        Easing.BOUNCE_IN -> 1.0f - bounceOut(1.0f - input)
        Easing.BOUNCE_OUT -> bounceOut(input)
        // The first half is BOUNCE_IN squeezed into outputs [0, 0.5], and the second half is
        // bounceOut lifted into [0.5, 1]. The two halves meet at 0.5 for input 0.5.
        Easing.BOUNCE_IN_OUT -> {
            var v: Float

            if (input < 0.5f) {
                val x = (1 - (input * 2)).toDouble()

                val bounce = if (x < 1 / 2.75) {
                        7.5625 * x * x
                    } else if (x < 2 / 2.75) {
                        val newX = x - 1.5 / 2.75

                        7.5625 * newX * newX + 0.75
                    } else if (x < 2.5 / 2.75) {
                        val newX = x - 2.25 / 2.75

                        7.5625 * newX * newX + 0.9375
                    } else {
                        val newX = x - 2.625 / 2.75

                        7.5625 * newX * newX + 0.984375
                    }

                v = ((1 - bounce) / 2).toFloat()
            } else {
                val x = (input * 2 - 1).toDouble()

                val bounce = if (x < 1 / 2.75) {
                    7.5625 * x * x
                } else if (x < 2 / 2.75) {
                    val newX = x - 1.5 / 2.75

                    7.5625 * newX * newX + 0.75
                } else if (x < 2.5 / 2.75) {
                    val newX = x - 2.25 / 2.75

                    7.5625 * newX * newX + 0.9375
                } else {
                    val newX = x - 2.625 / 2.75

                    7.5625 * newX * newX + 0.984375
                }

                v = (bounce / 2 + 0.5).toFloat()
            }

            v
        }
        else -> interpolator.getInterpolation(input)
    }

    /**
     * Four parabolas with curvature 7.5625 = 2.75², each equal to 1 at its segment edges. The
     * first rises from 0, and the later bounces dip to 0.75, 0.9375 and 0.984375. For x = 1, newX
     * = 1/22, and 7.5625/484 + 0.984375 = 1.
     */
    private fun bounceOut(input: Float): Float =
        input.let {
            val x = it.toDouble()

            (if (x < 1 / 2.75) {
                7.5625 * x * x
            } else if (x < 2 / 2.75) {
                val newX = x - 1.5 / 2.75

                7.5625 * newX * newX + 0.75
            } else if (x < 2.5 / 2.75) {
                val newX = x - 2.25 / 2.75

                7.5625 * newX * newX + 0.9375
            } else {
                val newX = x - 2.625 / 2.75

                7.5625 * newX * newX + 0.984375
            } ).toFloat()
        }
}
