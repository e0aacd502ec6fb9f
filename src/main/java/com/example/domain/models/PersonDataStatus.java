/*
 * Three status constants, NO_DATA, HAS_DATA and EXCEPTION, with ordinals in that order.
 */
package com.example.domain.models;

public enum PersonDataStatus {
    NO_DATA,
    HAS_DATA,
    EXCEPTION
}
