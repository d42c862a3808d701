package com.example.vansale.utils;

import com.example.vansale.App;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatting helpers.
 */
public class Utils {

    /**
     * The time of the last customers download, as sent in customers-last-updated.
     */
    public static String getCurrentDateTime() {
        return App.getCurrentDateTime();
    }

    public static String formatToDecimal(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }
}
