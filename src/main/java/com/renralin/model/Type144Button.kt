/*
 * A Form that pairs a current state string with a list of State values.
 */
package com.renralin.model

data class Type144Button (
    var state: String,
    val states: List<State>
    ) : Form() {

}
