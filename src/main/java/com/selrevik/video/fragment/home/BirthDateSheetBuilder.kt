package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.calendar.CalendarSheet
import com.selrevik.video.awesome.R

/**
 * Only confirming a date changes the profile birth; cancel goes to CalendarCancelAction.
 */
class BirthDateSheetBuilder(private val profileEdit: ProfileEdit) : Function1<CalendarSheet, Unit> {
    override fun invoke(sheet: CalendarSheet) {
        sheet.n(R.color.text_black)
        sheet.m(profileEdit.getString(R.string.birth))
        sheet.k0 = com.maxkeppeler.sheets.calendar.b.DATE
        sheet.r0 = com.maxkeppeler.sheets.calendar.c_2.FUTURE
        sheet.h(R.color.text_gray_3)
        sheet.H = profileEdit.getString(R.string.confirm)
        // A confirmed date writes its start time as the birth.
        sheet.q0 = BirthDateSelectedAction(profileEdit)
        sheet.k(
            profileEdit.getString(R.string.cancel),
            CalendarCancelAction
        )
    }
}
