package com.example.data.dto

// Тело запроса при отправке вопроса
data class QuestionRequest(
    val question: String,
    val images: List<String>
)
