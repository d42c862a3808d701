/*
 * Shows a system date picker that opens on today's date and reports the chosen date to a listener
 * supplied by the caller. It can also block days before a minimum date. onCreateDialog parses that
 * minimum each time the dialog is built, so setMinDate must be called before the fragment is
 * shown.
 */
package com.example.vansale.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDatePicker extends DialogFragment {

    /**
     * Null when the system created the fragment through the empty constructor; onCreateDialog then
     * uses the fragment's own context instead.
     */
    private Context context;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Expected as year-month-day separated by dashes; null or empty means there is no lower bound.
     */
    private String minDate = null;

    /**
     * Used by the system to restore a shown picker, for example after the phone is turned. That
     * picker has no listener, so the date it gives is dropped and the field is tapped again.
     */
    public MyDatePicker() {
    }

    public MyDatePicker(Context context, DatePickerDialog.OnDateSetListener dateSetListener) {
        this.context = context;
        this.dateSetListener = dateSetListener;
    }

    public void setMinDate(String date){
        minDate = date;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, which is what DatePickerDialog expects, so the value
        // passes through unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(context == null ? requireContext() : context, dateSetListener, year, month, day);

        if (minDate != null && !minDate.isEmpty()){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                Date date = dateFormat.parse(minDate);
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return datePickerDialog;
    }

}
