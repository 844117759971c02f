package com.renralin.enums

/**
 * The build environment, as its tag in the app's version name (e.g. "4.10.353-qa").
 */
enum class Env(val value: String) {
    QA("qa"),
    DEV("dev"),
    ;
}
