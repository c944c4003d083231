/*
 * Converts lists of schedules, notifications, chats, step plans and strings to and from JSON with
 * Gson. Each parser builds a fresh Gson and a TypeToken for its list type, and returns an empty
 * list instead of failing when parsing throws or yields null, so a caller can't tell an empty
 * array from a failed parse. The serializers return Gson's JSON text for the list as given. The
 * JsonConverters class repeats these functions under several names, as instance methods and
 * @JvmStatic companion methods, each delegating to the extension functions.
 */
package app.common

import app.data.files.NotificationDay
import app.schedule.DaySchedule
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.jsonToPlanList(): ArrayList<DaySchedule> {
    val gson = Gson()
    // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson builds
    // DaySchedule objects rather than generic maps.
    val type = object : TypeToken<ArrayList<DaySchedule>>() {}.type
    return try {
        // The !! turns a null result, such as for the input "null", into an exception, which the
        // catch below maps to an empty list along with malformed JSON.
        gson.fromJson<ArrayList<DaySchedule>>(this, type)!!
    } catch (e: Exception) {
        arrayListOf()
    }
}
fun String.jsonToNoteList(): ArrayList<NotificationDay> {
    val gson = Gson()
    val type = object : TypeToken<ArrayList<NotificationDay>>() {}.type
    return try {
        gson.fromJson<ArrayList<NotificationDay>>(this, type)!!
    } catch (e: Exception) {
        arrayListOf()
    }
}
/**
 * The receiver may be null; Gson then returns null, and the !! plus the catch turn that into an
 * empty list.
 */
fun String?.jsonToChatList(): ArrayList<Chat> {
    val gson = Gson()
    val type = object : TypeToken<ArrayList<Chat>>() {}.type
    return try {
        gson.fromJson<ArrayList<Chat>>(this, type)!!
    } catch (e: Exception) {
        arrayListOf()
    }
}
fun String?.jsonToStepBigPlanList(): ArrayList<StepBigPlan> {
    val gson = Gson()
    val type = object : TypeToken<ArrayList<StepBigPlan>>() {}.type
    return try {
        gson.fromJson<ArrayList<StepBigPlan>>(this, type)!!
    } catch (e: Exception) {
        arrayListOf()
    }
}
fun String.jsonToStringList(): ArrayList<String> {
    val gson = Gson()
    val type = object : TypeToken<ArrayList<String>>() {}.type
    return try {
        gson.fromJson<ArrayList<String>>(this, type)!!
    } catch (e: Exception) {
        arrayListOf()
    }
}
/**
 * Gson writes each element by its runtime class, producing a JSON array.
 */
fun List<DaySchedule>.planListToJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}

fun List<NotificationDay>.noteListToJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}
fun List<StepBigPlan>.stepBigPlanListToJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}
/** The name the project-blocker state reads the stored colour and summary lists by. */
fun String.toStringList(): ArrayList<String> = jsonToStringList()

fun List<String>.stringListToJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}

/** The class form that callers in Kotlin (JsonConverters.x, JsonConverters().x) and Java use. */
class JsonConverters {
    /**
     * Unlike the companion methods, these two need a JsonConverters instance.
     */
    fun fromListToString(list: List<String>): String = list.stringListToJson()
    fun fromNoteListToString(list: List<NotificationDay>): String = list.noteListToJson()

    companion object {
        @JvmStatic fun jsonToPlanList(json: String): ArrayList<DaySchedule> = json.jsonToPlanList()
        @JvmStatic fun toDaySchedules(json: String): ArrayList<DaySchedule> = json.jsonToPlanList()
        @JvmStatic fun jsonToNoteList(json: String): ArrayList<NotificationDay> = json.jsonToNoteList()
        @JvmStatic fun jsonToChatList(json: String?): ArrayList<Chat> = json.jsonToChatList()
        @JvmStatic fun getChatList(json: String?): ArrayList<Chat> = json.jsonToChatList()
        @JvmStatic fun parseChats(json: String?): ArrayList<Chat> = json.jsonToChatList()
        @JvmStatic fun jsonToStepBigPlanList(json: String?): ArrayList<StepBigPlan> = json.jsonToStepBigPlanList()
        @JvmStatic fun toStepBigPlanList(json: String?): ArrayList<StepBigPlan> = json.jsonToStepBigPlanList()
        @JvmStatic fun parseStepBigPlans(json: String?): ArrayList<StepBigPlan> = json.jsonToStepBigPlanList()
        @JvmStatic fun jsonToStringList(json: String): ArrayList<String> = json.jsonToStringList()
        @JvmStatic fun planListToJson(list: List<DaySchedule>): String = list.planListToJson()
        @JvmStatic fun noteListToJson(list: List<NotificationDay>): String = list.noteListToJson()
        // Takes a list of any element type; since Gson serializes each element by its runtime
        // class, a list of NotificationDay gives the same text as noteListToJson.
        @JvmStatic fun listNoteToJson(list: List<*>): String = Gson().toJson(list)
        @JvmStatic fun stringListToJson(list: List<String>): String = list.stringListToJson()
        @JvmStatic fun fromList(list: List<String>): String = list.stringListToJson()
        @JvmStatic fun fromAppList(list: List<String>): String = list.stringListToJson()
    }
}
