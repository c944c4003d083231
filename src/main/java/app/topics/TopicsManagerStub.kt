/*
 * Extends InsertDataActionBuilder5, and both of its overrides, requestTopics and toTopicsResponse,
 * throw a RuntimeException unconditionally, so neither returns to its caller.
 */
package app.topics

import adservices.PlatformTopicsResponse
import adservices.TopicsManagerFutures

class TopicsManagerStub(mManagerFutures: TopicsManagerFutures) :
    InsertDataActionBuilder5(mManagerFutures) {

    override fun requestTopics(request: GetTopicsRequest): Unit {
        throw RuntimeException("Stub!")
    }

    override fun toTopicsResponse(response: PlatformTopicsResponse): GetTopicsResponse {
        ArrayList<Any?>()
        throw RuntimeException("Stub!")
    }
}
