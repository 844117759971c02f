package com.renralin.model

/**
 * Класс опредлеения позиций рекламы
 */

data class AdItem(
        var position: Int,
        var heightMain: Int,
        var heightEl: Int,
        var type: Int,
        var isShowing: Boolean = false
)
