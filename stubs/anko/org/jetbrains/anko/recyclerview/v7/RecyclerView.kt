// Stand-in for Anko's recyclerview-v7 module (org.jetbrains.anko.recyclerview.v7), on androidx RecyclerView.
package org.jetbrains.anko.recyclerview.v7

import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.recyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView = ankoView(::RecyclerView, 0, init)
