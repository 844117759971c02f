/*
 * Adds write-only extension properties and a listener helper for styling and observing an
 * android.widget.SearchView. Each styling setter looks up an internal child view by id (the query
 * text field, close button or plate) and applies a colour, image, tint or visibility; if the view
 * is not found, the safe call skips it. Any code that reads one of these properties fails to
 * compile. onQueryTextChange sends each text change to a suspend handler run in its own coroutine.
 */
package com.renralin.extentions

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView

import androidx.core.content.ContextCompat

import kotlin.DeprecationLevel
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.internals.AnkoInternals.noGetter

import com.renralin.R

/**
 * Passes the value to setIconifiedByDefault.
 */
var SearchView.isIconifiedByDefault: Boolean
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setIconifiedByDefault(v)

/**
 * Takes a colour resource id and applies it to the query text.
 */
var SearchView.editTextColorResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) {
        val editText = this.findViewById<EditText>(R.id.search_src_text)
        editText?.textColorResource = v
    }

/**
 * Resolves the colour resource through ContextCompat, because setHintTextColor needs a colour
 * value, not an id.
 */
var SearchView.editHintTextColorResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) {
        val editText = this.findViewById<EditText>(R.id.search_src_text)
        editText?.setHintTextColor(ContextCompat.getColor(context, v))
    }

var SearchView.closeImageResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) {
        val image = this.findViewById<ImageView>(R.id.search_close_btn)
        image?.setImageResource(v)
    }

/**
 * Passes the value unchanged to setTint on the close button.
 */
var SearchView.closeTintResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) {
        val image = this.findViewById<ImageView>(R.id.search_close_btn)
        image?.setTint(v)
    }
/**
 * Takes a View visibility constant such as View.GONE.
 */
var SearchView.closeVisability: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) {
        val image = this.findViewById<ImageView>(R.id.search_close_btn)
        image?.setVisibility(v)
    }

/**
 * Sets the search_plate background from a colour resource id.
 */
var SearchView.underlineColorResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) {
        this.findViewById<View>(R.id.search_plate)?.backgroundColorResource = v
    }

/**
 * Each change launches a separate GlobalScope coroutine that is neither awaited nor cancelled, so
 * handlers from fast typing can run interleaved.
 */
fun SearchView.onQueryTextChange(context: CoroutineContext = Dispatchers.Main,
                                 handler: suspend CoroutineScope.(String) -> Unit) {
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            GlobalScope.launch(context) {
                handler(newText)
            }
            // Returning false lets the SearchView also apply its default handling.
            return false
        }

        // Submit is not intercepted, so the default submit behaviour stays.
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }
    })
}
