/*
 * Holds a function that builds a new T from a DataStore CorruptionException.
 */
package app.state2

import androidx.datastore.core.CorruptionException as DataFailure

class DataProducer<T>(produceNewData: Function1<DataFailure, T>) {
    val producer: Function1<DataFailure, T> = produceNewData
}
