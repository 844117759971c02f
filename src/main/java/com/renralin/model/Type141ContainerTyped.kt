/*
 * A Form that holds a list of Type items and a direction, which defaults to vertical.
 */
package com.renralin.model

data class Type141ContainerTyped(
    var direction: String = "vertical",
    var items: List<Type> = arrayListOf()
) : Form() {

}
