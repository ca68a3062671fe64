/*
 * Holds nullable title, body and button text plus a force flag.
 */
package Models

data class NeedImage(
    var title: String? = null,
    var body: String? = null,
    var btn: String? = null,
    var isForce: Boolean = false
) : BaseModel()
