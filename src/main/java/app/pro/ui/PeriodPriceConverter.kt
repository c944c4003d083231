package app.pro.ui

import android.content.Context
import com.veldelix.focs.R
import java.util.regex.Pattern

/**
 * Multipliers are periods per year, and weekly goes through yearly: 12.00 per MONTH -> 144 per
 * year -> 144/52 ≈ 2.77 per week.
 */
object PeriodPriceConverter {
    // Define conversion factors for different periods
    private val periodMultipliers = mapOf(
        PricePeriod.WEEK to 52.0,
        PricePeriod.MONTH to 12.0,
        PricePeriod.QUARTER to 4.0,
        PricePeriod.HALF_YEAR to 2.0,
        PricePeriod.YEAR to 1.0
    )

    // Define period labels
    private val periodLabelIds = mapOf(
        PricePeriod.WEEK to R.string.period_week,
        PricePeriod.MONTH to R.string.period_month,
        PricePeriod.QUARTER to R.string.period_quarter,
        PricePeriod.HALF_YEAR to R.string.period_half_year,
        PricePeriod.YEAR to R.string.period_year
    )

    /**
     * Converts a price to a weekly equivalent
     * @param price The price amount in original period
     * @param period The original period of the price
     * @return The equivalent weekly price
     */
    fun convertToWeekly(price: Double, period: PricePeriod): Double {
        // Convert to yearly first
        val yearlyPrice = price * periodMultipliers[period]!!
        // Then convert yearly to weekly
        return yearlyPrice / periodMultipliers[PricePeriod.WEEK]!!
    }

    /**
     * Formats a price string for a specific period as a weekly price
     * @param priceString The price string for a period (may contain currency symbol or amount)
     * @param period The original period of the price
     * @param context Context for string resources
     * @return Formatted price string
     */
    fun formatPeriodPrice(priceString: String, period: PricePeriod, context: Context): String {
        // Text found around the number, shown before the weekly price
        var currencySymbol = ""
        // Handle strings with both comma and period as decimal separators
        val priceValue = when {
            // If string contains both '.' and ',', try to detect which is the decimal separator
            priceString.contains(",") && priceString.contains(".") -> {
                // Find the currency symbol and numeric part using regex
                val regex = Pattern.compile("(\\D*)([\\d,.]+)(\\D*)")
                // Group 1 is the leading non-digits and group 2 the first run of digits, commas
                // and dots. Group 3 is the non-digits after it. find() keeps only the first match.
                val matcher = regex.matcher(priceString)

                if (matcher.find()) {
                    // Prefix and suffix are joined with no space, so a symbol written after the
                    // number is shown before it.
                    currencySymbol = matcher.group(1)?.trim() + matcher.group(3)?.trim()
                    // Whichever separator comes first is the thousands one: "1.234,56" ->
                    // "1234.56" and "1,234.56" -> "1234.56".
                    val numericPart = matcher.group(2)?.trim()

                    // Use the separator positions to decide which one is the decimal separator
                    val normalized = if (numericPart?.indexOf('.')!! < numericPart.indexOf(',')) {
                        // Format like 1.234,56 -> 1234.56
                        numericPart.replace(".", "").replace(",", ".")
                    } else {
                        // Format like 1,234.56 -> 1234.56
                        numericPart.replace(",", "")
                    }
                    // A leftover like "1,2.3.4" -> "12.3.4" gives null, which shows as "0".
                    normalized.toDoubleOrNull()
                }
                else null
            }

            // If string only contains a comma, assume it's a decimal separator
            priceString.contains(",") -> {
                // Extract currency symbol and numeric part
                val regex = Pattern.compile("(\\D*)([\\d,.]+)(\\D*)")
                val matcher = regex.matcher(priceString)

                if (matcher.find()) {
                    currencySymbol = matcher.group(1)?.trim() + matcher.group(3)?.trim()
                    val numericPart = matcher.group(2)?.trim()

                    // Replace comma with period for parsing
                    val normalized = numericPart?.replace(",", ".")
                    // The comma is taken as the decimal point: "9,99" -> 9.99. "1,2,3" -> "1.2.3"
                    // gives null.
                    normalized?.toDoubleOrNull()
                }
                else null
            }
            else -> {
                val regex = Pattern.compile("(\\D*)([\\d,.]+)(\\D*)")
                val matcher = regex.matcher(priceString)

                if (matcher.find()) {
                    currencySymbol = matcher.group(1)?.trim() + matcher.group(3)?.trim()
                    val numericPart = matcher.group(2)?.trim()
                    // With no comma, "4.99" parses and "1.2.3" gives null.
                    numericPart?.toDoubleOrNull()

                }
                else null
            }
        }

        return when (priceValue) {
            // The bare "0" carries no currency text and no label.
            null -> "0" // If we couldn't parse the string, show zero
            else -> {
                // Convert to weekly price
                val weeklyPrice = convertToWeekly(priceValue, period)
                // The label always comes from the WEEK entry. The MONTH fallback applies only if
                // that entry is missing.
                val displayLabel = context.getString(periodLabelIds[PricePeriod.WEEK] ?: R.string.period_month)

                // Reconstruct with currency symbol
                String.format(currencySymbol + " %.2f" + displayLabel, weeklyPrice)
            }
        }
    }

}
