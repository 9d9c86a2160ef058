/*
 * Opens a date picker preset to today and writes the chosen date into the editor in two forms:
 * birthDateValue for storage and tarih_txt for display.
 */
package com.brivovex.friends;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;


public final class DatePickerClickListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this.editor, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months start at 0, so 1 is added. For example, 5 March 2001 arrives
                // as (2001, 2, 5) and gives "2001-3-5" stored and "05-03-2001" shown, because only
                // the displayed form is padded.
                int monthNumber = month + 1;
                // Stored as year-month-day, shown as day-month-year with two-digit day and month
                editor.birthDateValue = year + "-" + monthNumber + "-" + day;
                String monthText = monthNumber < 10 ? "0" + monthNumber : String.valueOf(monthNumber);
                String dayText = day < 10 ? "0" + day : String.valueOf(day);
                DatePickerClickListener.this.editor.tarih_txt.setText(dayText + "-" + monthText + "-" + year);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public DatePickerClickListener(Duzenle editor) {
        this.editor = editor;
    }
}
