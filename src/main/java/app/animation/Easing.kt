package app.animation

enum class Easing {
  /** y = x */
  LINEAR,

  /** y = 1 - cos(x * π / 2) */
  SIN_IN,

  /** y = sin(x * π / 2) */
  SIN_OUT,

  /**
   * IN_OUT entries without a formula are eased in for the first half and out for the second.
   */
  SIN_IN_OUT,

  /** y = x^2 */
  QUAD_IN,

  /** y = 1 - (1 - x)^2 */
  QUAD_OUT,

  QUAD_IN_OUT,

  /** y = x^3 */
  CUBIC_IN,

  /** y = 1 - (1 - x)^3 */
  CUBIC_OUT,

  CUBIC_IN_OUT,

  /** y = x^4 */
  QUART_IN,

  /** y = 1 - (1 - x)^4 */
  QUART_OUT,
  QUART_IN_OUT,

  /** y = x^5 */
  QUINT_IN,

  /** y = 1 - (1 - x)^5 */
  QUINT_OUT,
  QUINT_IN_OUT,

  /** y = 2^(10 * (x - 1)) */
  EXP_IN,

  /** y = 1 - 2^(-10 * x) */
  EXP_OUT,
  EXP_IN_OUT,

  /** y = 1 - sqrt(1 - x^2) */
  CIRC_IN,

  /** y = sqrt(1 - (x-1)^2) */
  CIRC_OUT,
  CIRC_IN_OUT,

  /** y = (s+1)x^3 − sx^2, where s = 1.70158 */
  BACK_IN,

  /** y = 1 + (s+1)(x-1)^3 + s(x-1)^2, where s = 1.70158 */
  BACK_OUT,
  BACK_IN_OUT,

  /** y = -(2^(10x-10) * sin((10x - 10.75)*2π/3)) */
  ELASTIC_IN,

  /** y = (2^(-10x) * sin((10x - 0.75)*2π/3)) + 1 */
  ELASTIC_OUT,
  ELASTIC_IN_OUT,
  /**
   * The bounce curves are four joined parabolas. EasingInterpolator computes them directly rather
   * than with a bezier curve.
   */
  BOUNCE_IN,
  BOUNCE_OUT,
  BOUNCE_IN_OUT,
}
