package exceptions

import app.data.source.AppException

/** The number is too short to be a phone number. */
class InvalidPhoneFormatException : AppException()

/** Lookups are not served in the caller's region. */
class RegionBlockedException : AppException()
