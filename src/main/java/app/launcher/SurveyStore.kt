package app.launcher

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.usage.survey.SurveyQuestionType
import java.util.TimeZone

/** Keeps the survey answers in the SurveyResponse table until they are uploaded. */
class SurveyStore(@JvmField val database: RoomDatabase) {
    private var lastTimestamp = 0L

    /** Rows are keyed by their time, so two rows never share one. */
    @Synchronized
    fun nextTimestamp(): Long {
        lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
        return lastTimestamp
    }
}

/** Adds the row of a question, still without its texts. */
class QuestionInsertTask(
    @JvmField val store: SurveyStore,
    @JvmField val type: SurveyQuestionType,
    @JvmField val key: String,
    @JvmField val flags: Int,
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        val timestamp = store.nextTimestamp()
        connection.prepare(
            "INSERT INTO SurveyResponse (question_type, question_text, question_reference, response_data, response_text, timestamp, time_zone_offset, upload_timestamp, flags) VALUES (?, '', ?, '', '', ?, ?, 0, ?)",
        ).use {
            it.bindText(1, type.name)
            it.bindText(2, key)
            it.bindLong(3, timestamp)
            it.bindLong(4, TimeZone.getDefault().getOffset(timestamp).toLong())
            it.bindLong(5, flags.toLong())
            it.step()
        }
        return timestamp
    }
}

/** Fills in the texts of the row just added for a question (its newest not yet uploaded): the question (the text it is asked with) and the user's answer. */
class QuestionAnswersTask(
    @JvmField val kind: Int,
    @JvmField val store: SurveyStore,
    @JvmField val question: SurveyQuestion,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(
            "UPDATE SurveyResponse SET question_text = ?, response_text = ? WHERE timestamp = (SELECT MAX(timestamp) FROM SurveyResponse WHERE question_reference = ? AND upload_timestamp = 0)",
        ).use {
            it.bindText(1, question.description.toString())
            it.bindText(2, question.answer.toString())
            it.bindText(3, question.key)
            it.step()
        }
    }
}
