// Stand-in for the Cloud Firestore SDK, which is not served here: a small document store held in memory, one per process.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Documents are kept by their path ("users/abc", "users/abc/purchases/p1") as maps of plain
 * values. Snapshot listeners hear the state when they are added and again after every write
 * that touches them.
 */
class FirebaseFirestore private constructor() {

    private val documents = TreeMap<String, Map<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    private class Listener(val path: String, val isCollection: Boolean, val notify: () -> Unit)

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    internal fun readCollection(collectionPath: String): List<Map<String, Any?>> =
        synchronized(documents) {
            documents.subMap("$collectionPath/", "$collectionPath/\uffff").entries
                .filter { it.key.indexOf('/', collectionPath.length + 1) < 0 }
                .map { it.value }
        }

    /** Applies change to the stored data (null when absent); a null result deletes the document. */
    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        try {
            synchronized(documents) {
                val data = change(documents[path])
                if (data == null) documents.remove(path) else documents[path] = data
            }
        } catch (e: FirebaseFirestoreException) {
            return Tasks.forException(e)
        }
        val parent = path.substringBeforeLast('/')
        listeners.filter { if (it.isCollection) it.path == parent else it.path == path }.forEach { it.notify() }
        return Tasks.forResult(null)
    }

    internal fun listen(path: String, isCollection: Boolean, notify: () -> Unit): ListenerRegistration {
        val listener = Listener(path, isCollection, notify)
        listeners.add(listener)
        notify()
        return ListenerRegistration { listeners.remove(listener) }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")

    /** All documents straight under this collection, in document-id order. */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen(path, true) { listener.onEvent(snapshot(), null) }

    private fun snapshot() = QuerySnapshot(
        firestore.readCollection(path).map { DocumentSnapshot(it) }
    )
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {
    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /** Replaces the whole document with data: a map, or an object whose fields become the map. */
    fun set(data: Any): Task<Void> {
        val fields = DocumentMapper.toMap(data)
        return firestore.write(path) { fields }
    }

    /** Changes the named fields of an existing document, and fails when there is none. */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val changes = listOf(field, value, *moreFieldsAndValues).chunked(2) { it[0].toString() to DocumentMapper.toValue(it.getOrNull(1)) }
        return firestore.write(path) { old ->
            old ?: throw FirebaseFirestoreException(
                "No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND
            )
            old + changes
        }
    }

    fun delete(): Task<Void> = firestore.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen(path, false) { listener.onEvent(snapshot(), null) }

    private fun snapshot() = DocumentSnapshot(firestore.read(path))
}

class DocumentSnapshot internal constructor(
    /** The fields, or null when the document does not exist. */
    val data: Map<String, Any?>?
) {
    fun exists(): Boolean = data != null

    fun getString(field: String): String? = data?.get(field) as String?

    /** The document as an instance of valueType (which needs a no-argument constructor), or null when it does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { DocumentMapper.toObject(it, valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

fun interface EventListener<in T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND }
}
