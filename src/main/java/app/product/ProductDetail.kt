/*
 * Describes one store product, with price and currency kept as plain strings.
 */
package app.product

data class ProductDetail(
    val id: String,
    val title: String,
    val description: String,
    val price: String,
    val currency: String,
    val type: String
)
