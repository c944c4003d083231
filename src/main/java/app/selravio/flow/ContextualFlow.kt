package app.selravio.flow

import kotlinx.coroutines.flow.Flow

/** The text a contextual screen shows, as it changes. */
typealias ContextualFlow = Flow<String>
