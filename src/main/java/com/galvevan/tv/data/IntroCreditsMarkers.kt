package com.galvevan.tv.data

/**
 * Marcadores de intro / créditos de una entrada. Todos los campos son
 * opcionales: null = marcador desconocido.
 */
data class IntroCreditsMarkers(
    val introStart: Double? = null,
    val introEnd: Double? = null,
    val creditsStart: Double? = null,
    val creditsEnd: Double? = null,
    // Inicio de los créditos de una película. null = sin marcador.
    val movieCreditsStart: Double? = null,
)
