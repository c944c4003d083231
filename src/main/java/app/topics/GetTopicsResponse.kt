package app.topics


class GetTopicsResponse {

    /**
     * Returns the list of the current topics.
     */
    val topics: List<SentinelKey>

    /**
     * Returns a list of topics in encrypted form.
     */
    val encryptedTopics: List<SentinelKey> = emptyList()

    /**
     * Creates a response holding the given topics.
     */
    constructor(topics: List<SentinelKey>) {
        this.topics = topics
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTopicsResponse) {
            return false
        }
        val otherResponse: GetTopicsResponse = other as GetTopicsResponse
        // Order is ignored. Once sizes match, duplicate counts are not compared, so [a, a, b]
        // equals [a, b, b]. Encrypted topics are compared as sets only.
        return (topics.size == otherResponse.topics.size
                && HashSet(topics) == HashSet(otherResponse.topics)
                && HashSet(encryptedTopics) == HashSet(otherResponse.encryptedTopics))
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(topics, encryptedTopics)
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics
    }
}
