package app.data.source

/** Base of the app's own errors; the repository passes these to the caller instead of hiding them. */
open class AppException : Exception()

/** The server's answer to a phone lookup could not be read. */
class ParseFailureException : AppException()
