/*
 * Nine typeface constants; each ordinal follows the order declared below.
 */
package com.example.domain.models;

public enum Fonts {
    ROBOTO,
    LORA,
    CARLITO,
    CORMORANT_GARAMOND,
    FIRA_SANS_CONDENSED,
    IBM_PLEX_SERIF,
    ALEGREYA_SANS,
    MONTSERRAT_ALTERNATES,
    SPECTRAL
}
