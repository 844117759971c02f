/*
 * Holds a mutable list of Type items paired with a tab index.
 */
package com.renralin.stores

import com.renralin.model.Type

class TabItemResponseHolder(var items: List<Type>, var tabIndex: Int)
