package app.ui

/** A reply the server refused or failed, with the text to show. */
class ApiException(message: String) : Exception(message)
