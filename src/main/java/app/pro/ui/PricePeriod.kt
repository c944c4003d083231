package app.pro.ui

/** The billing period a store price is given for; PeriodPriceConverter turns it into a weekly price. */
enum class PricePeriod {
    WEEK,
    MONTH,
    QUARTER,
    HALF_YEAR,
    YEAR
}
