/*
 * Five fixed statistics source labels; declaration order sets each ordinal.
 */
package com.selrevik.video.statistics

enum class StatisticsSource {
  INPUT,
  HISTORY,
  HOT,
  HINT,
  OUTSIDE;
}
