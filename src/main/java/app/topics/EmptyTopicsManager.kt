/*
 * Extends InsertDataActionBuilder5 with a requestTopics override that throws a RuntimeException on
 * every call.
 */
package app.topics

import adservices.TopicsManagerFutures

class EmptyTopicsManager(managerFutures: TopicsManagerFutures) :
    InsertDataActionBuilder5(managerFutures) {

    override fun requestTopics(request: GetTopicsRequest): Unit {
        throw RuntimeException("Stub!")
    }
}
