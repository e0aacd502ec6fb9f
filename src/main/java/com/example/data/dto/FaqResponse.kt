/*
 * Wraps a list of questions, where each question's id is read from question_id and its answer may
 * be null.
 */
package com.example.data.dto

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    val result: List<Question>
) {
    data class Question(
        @SerializedName("question_id") val id: Int,
        val question: String,
        val answer: String? = null
    )
}
