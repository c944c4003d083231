/*
 * Selects one of ten callbacks by kind. Each callback casts the captured target and the argument
 * to what its branch needs, and the branches share no state. Results differ by kind: some return
 * Unit, kind 2 returns a Boolean, kind 4 returns whatever its task returns, kind 7 returns a list
 * of AIChat objects, and the last branch returns a String. Kinds 3 and 5 fill a lazy-list scope,
 * while kinds 4 and 7 receive a database connection as the argument.
 */
package app.countries

import android.os.Bundle
import app.aichat3.OptionItemsContent
import app.compose.ListKeyLambda
import app.compose.UrlEncodeSegmentLambda
import app.datacontrol2.ComposeConstants
import app.datacontrol2.ConsentItemRow
import aichat.content.OpItemMapper
import c0.h0_2
import hj.j0_2
import ij.j_2
import K.T_2
import I4.I_2
import si.a_2
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/**
 * Runs one of several small callbacks, chosen by [kind], against [target].
 */
class MultiQueryLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val customCallback = target as Function1<d1.D_2, *>
                val content = p1 as d1.D_2
                customCallback.invoke(content)
                return Unit
            }
            1 -> {
                (target as h0_2).o(p1 as Float)
                return Unit
            }
            2 -> {
                val bundle = target as Bundle
                val obj = p1 as String
                // Returns true only when the bundle does not already contain the given key.
                return !bundle.containsKey(obj)
            }
            3 -> {
                val items = target as ArrayList<*>
                val scope = p1 as K.I_2
                val contentLambda = T_2(items, 1)
                val restartableFactory = ConsentItemRow(items)
                scope.a(items.size, null, contentLambda, k0.b_2(restartableFactory, -1091073711, true))
                A.q0_2.g(scope, null, ComposeConstants.cachedLambda, 3)
                return Unit
            }
            4 -> {
                val task = target as I_2
                val connection = p1 as n4.a_2
                // The connection argument is not used. The task's call() result, or its exception,
                // goes straight back to the caller.
                return task.call()
            }
            5 -> {
                val opItems = target as List<*>
                val scope2 = p1 as K.I_2
                val keyMapper = OpItemMapper(1)
                // Builds one lambda per role from the option list: ListKeyLambda with kind 3,
                // UrlEncodeSegmentLambda with kind 2, and OptionItemsContent for the row body.
                val factory2 = ListKeyLambda(3, keyMapper, opItems)
                val keyFactory = UrlEncodeSegmentLambda(opItems, 2)
                val optionContent = OptionItemsContent(opItems)
                scope2.a(opItems.size, factory2, keyFactory, k0.b_2(optionContent, -1091073711, true))
                return Unit
            }
            6 -> {
                val listSerializer = target as j0_2
                val descriptor = p1 as fj.a_2
                val annotations = listSerializer.b
                descriptor.b = annotations
                return Unit
            }
            7 -> {
                val projectID = target as String
                val connection = p1 as n4.a_2
                // Selects every column of the rows whose projectID matches the captured string.
                // The string is bound below at parameter 1, since parameter positions start at
                // one.
                val statement = connection.N0("SELECT * FROM aiChatTableName WHERE projectID = ?")
                val chatList = mutableListOf<AIChat>()
                try {
                    statement.y(1, projectID)
                    // Each column's index is found once by name before the loop and reused for
                    // every row.
                    val chatNameIndex = C.x0_2.m(statement, "chatName")
                    val cleanedIndex = C.x0_2.m(statement, "cleaned")
                    val archiveIndex = C.x0_2.m(statement, "archive")
                    val delayedIndex = C.x0_2.m(statement, "delayed")
                    val pinIndex = C.x0_2.m(statement, "pin")
                    val encryptedIndex = C.x0_2.m(statement, "encrypted")
                    val projectIdIndex = C.x0_2.m(statement, "projectID")
                    val projectNameIndex = C.x0_2.m(statement, "projectName")
                    val modelIndex = C.x0_2.m(statement, "model")
                    val timeStampIndex = C.x0_2.m(statement, "timeStamp")
                    val chatsIndex = C.x0_2.m(statement, "chats")
                    val idIndex = C.x0_2.m(statement, "id")
                    val redIndex = C.x0_2.m(statement, "red")
                    val greenIndex = C.x0_2.m(statement, "green")
                    val blueIndex = C.x0_2.m(statement, "blue")
                    while (statement.J0()) {
                        val chatName = statement.w0(chatNameIndex)
                        // Integer columns become booleans by a non-zero test, so 0 is false and 1
                        // or 2 is true. Only cleaned keeps NULL as null; the other flags have no
                        // NULL check.
                        val cleaned = if (statement.isNull(cleanedIndex)) null else (statement.getLong(cleanedIndex).toInt() != 0)
                        val archive = statement.getLong(archiveIndex).toInt() != 0
                        val delayed = statement.getLong(delayedIndex).toInt() != 0
                        val pin = statement.getLong(pinIndex).toInt() != 0
                        val encrypted = statement.getLong(encryptedIndex).toInt() != 0
                        val chatProjectId = statement.w0(projectIdIndex)
                        val projectName = statement.w0(projectNameIndex)
                        val model = statement.w0(modelIndex)
                        val timeStamp = statement.getLong(timeStampIndex)
                        val chats = if (statement.isNull(chatsIndex)) null else statement.w0(chatsIndex)
                        // The colour is null only when red, green and blue are all NULL. Otherwise
                        // a RandomColor is built from the three values.
                        val colorValue = if (statement.isNull(redIndex) && statement.isNull(greenIndex) && statement.isNull(blueIndex)) null else {
                            RandomColor(statement.getLong(redIndex).toInt(), statement.getLong(greenIndex).toInt(), statement.getLong(blueIndex).toInt())
                        }
                        val chatValue = AIChat(chatName, cleaned, archive, colorValue, delayed, pin, encrypted, chatProjectId, projectName, model, timeStamp, chats)
                        // id is not a constructor argument, so it is set after construction. It
                        // stays null when the column is NULL.
                        chatValue.id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt()
                        chatList.add(chatValue)
                    }
                    return chatList
                } finally {
                    // Runs on both return and exception, so the statement is closed even when a
                    // lookup or a row read throws.
                    statement.close()
                }
            }
            8 -> {
                val ref = target as kotlin.jvm.internal.E_2
                val it = p1 as j_2
                ref.a = it
                return Unit
            }
            else -> {
                val iterable = target as a_2
                // When the collection contains itself, that element prints as fixed text. Calling
                // toString on it again would recurse without end.
                return if (p1 === iterable) "(this Collection)" else p1.toString()
            }
        }
    }
}
