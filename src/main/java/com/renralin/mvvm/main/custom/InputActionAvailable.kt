/*
 * Contract for handing an InputAction to the implementing component.
 */
package com.renralin.mvvm.main.custom

import com.renralin.model.InputAction

interface InputActionAvailable {
    fun setInputAction(inputAction: InputAction)
}
