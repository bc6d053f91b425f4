package signing

/** The APK has no APK Signing Block (or a malformed one). */
class SignatureNotFoundException(message: String) : Exception(message)
