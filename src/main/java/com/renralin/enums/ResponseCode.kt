/*
 * Pairs response outcomes with integer codes: HTTP statuses plus -1 and 0.
 */
package com.renralin.enums

enum class ResponseCode(val code: Int){
    NO_INTERNET(-1),
    TIMEOUT(0),
    SERVER_ERROR(500),
    NOT_FOUND(404),
    FORBIDDEN(403),
    SUCCESS(200),
    OK(201),
    NO_CONTENT(204);
}
