package com.example.data.dto

import com.google.gson.annotations.SerializedName

// Корневой объект
data class PersonDataResponse(
    val response: Response,
    @SerializedName("num_of_requests") val numOfRequests: Int
) {
    // Данные о профессии
    data class Job(
        val job: String,
        @SerializedName("person_index") val personIndex: Int
    )

    // Основной блок данных внутри "response"
    data class Response(
        val birthdate: List<String>?,      // Может отсутствовать
        val fio: List<String>?,            // ФИО
        @SerializedName("important_tags") val importantTags: List<String>?, // Ключевые метки
        val tags: List<String>?,           // Дополнительные метки
        val jobs: List<Job>?               // Список мест работы/профессий
    )
}
