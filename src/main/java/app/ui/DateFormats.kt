/*
 * Holds one shared day-month-year formatter in the device's default locale.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormats {
    companion object {
       var dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    }
}
