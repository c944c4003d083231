package app.id

import java.util.UUID

/** Makes generators of random unique ids. */
object IdGeneratorFactory {
    fun create(): () -> String = { UUID.randomUUID().toString() }
}
