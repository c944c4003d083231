/*
 * Holds one country's name, code, dial code and flag as plain strings.
 */
package app.countries

data class CountryCode(
    val name: String,
    val code: String,
    val dialCode: String,
    val flag: String
)
