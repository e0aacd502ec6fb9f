/*
 * Pairs a job title with a person's name.
 */
package com.example.domain.models

data class Job(
    val title: String,
    val personName: String
)
