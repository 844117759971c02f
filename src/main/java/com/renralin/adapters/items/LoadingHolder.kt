/*
 * Wraps a LoadingUI instance as the holder for a loading row.
 */
package com.renralin.adapters.items

class LoadingHolder(
        val ui: LoadingUI
)
