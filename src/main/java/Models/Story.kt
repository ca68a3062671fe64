/*
 * Holds a story's id, nullable text fields, priority, and read and seekable flags.
 */
package Models

import java.io.Serializable

/**
 * Implements Serializable instead of extending BaseModel; because every property has a default,
 * Kotlin also generates a no-argument constructor.
 */
data class Story(
    var id: Int = 0,
    var title: String? = null,
    var link: String? = null,
    var type: String? = null,
    var thumbnail: String? = null,
    var file: String? = null,
    var priority: Long = 0,
    var ph: String? = null,
    var em: String? = null,
    var tg: String? = null,
    var ig: String? = null,
    var wp: String? = null,
    var isRead: Boolean = false,
    var iss: String? = null,
    var share: String? = null,
    var more: String? = null,
    var dpt: String? = null,
    var dpi: String? = null,
    var seekable: Boolean = false,
    var more_btn: String? = null,
    var dpt_btn: String? = null
) : Serializable
