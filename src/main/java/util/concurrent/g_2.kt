/*
 * Exception type extending Ktor's ContentConvertException, carrying a message and an optional
 * cause.
 */
package util.concurrent

import io.ktor.serialization.ContentConvertException as b_2

public class g_2(message: String, cause: Throwable?) : b_2(message, cause)
