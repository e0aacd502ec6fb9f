/*
 * Numbered question with an optional answer.
 */
package com.example.domain.models

data class Question(
    val id: Int,
    val question: String,
    val answer: String?
) {
    /**
     * Blank answers count as none.
     */
    val hasAnswer: Boolean get() = !answer.isNullOrBlank()
}
