package app.countries

/**
 * The number in international form: the country's dial code, then the national digits without a
 * leading trunk 0, so "0555 123 45 67" in Turkey gives "+905551234567".
 */
fun CountryCode.fullPhoneNumber(phone: String): String = dialCode + phone.filter { it.isDigit() }.trimStart('0')
