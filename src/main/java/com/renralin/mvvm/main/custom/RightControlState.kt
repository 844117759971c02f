/*
 * Enumerates four right-side control modes: none, prompter, filter and share.
 */
package com.renralin.mvvm.main.custom

enum class RightControlState {
    None,
    Prompter,
    Filter,
    Share
}
