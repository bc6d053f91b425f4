/*
 * Configures the birth date calendar sheet: a single date may be picked, confirm hands it to
 * BirthDateSelectedAction, and cancel does nothing.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.calendar.CalendarSheet
import com.selrevik.video.awesome.R

class BirthDateSheetBuilder(private val profileEdit: ProfileEdit) : Function1<CalendarSheet, Unit> {
    override fun invoke(sheet: CalendarSheet) {
        sheet.titleColorRes(R.color.text_black)
        sheet.title(profileEdit.getString(R.string.birth))
        sheet.selectionMode(com.maxkeppeler.sheets.calendar.SelectionMode.DATE)
        // Future days are disabled, so the chosen birth date cannot lie after today.
        sheet.disableTimeline(com.maxkeppeler.sheets.calendar.TimeLine.FUTURE)
        sheet.negativeButtonColorRes(R.color.text_gray_3)
        sheet.onPositive(profileEdit.getString(R.string.confirm), BirthDateSelectedAction(profileEdit))
        sheet.onNegative(
            profileEdit.getString(R.string.cancel),
            CalendarCancelAction
        )
    }
}
