package app.files

import java.io.File
import java.io.IOException

/**
 * An exception for an operation on [file], optionally involving [other],
 * with an optional [reason] appended to the message.
 */
open class FileAccessException(
    private val file: File,
    private val other: File?,
    private val reason: String?
) :
    IOException(
        buildString {
            /**
             * The message is "file -> other: reason", and each null part is dropped. For example,
             * it reads "a.txt: denied" when other is null.
             */
            append(file)
            if (other != null) {
                append(" -> ")
                append(other)
            }
            if (reason != null) {
                append(": ")
                append(reason)
            }
        }
    )
