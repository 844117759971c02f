/*
 * Open base with a mutable Long `_time`, zero by default, and read-only optional styles.
 */
package com.renralin.model

open class BaseMarsAppConfig(var _time: Long = 0,val styles: AppStyles? = null)
