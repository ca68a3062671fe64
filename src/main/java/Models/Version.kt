/*
 * Holds a version record whose count countUp advances.
 */
package Models

data class Version(
    var id: Int = 0,
    var title: String? = null,
    var link: String? = null,
    var glink: String? = null,
    var clink: String? = null,
    var mlink: String? = null,
    var message: String? = null,
    var isForce: Boolean = false,
    var count: Int = 0,
    var vcode: Int = 0,
    var isIgnore: Boolean = false
) : BaseModel() {

    /**
     * Returns the old count: 0 returns 0, leaving count at 1.
     */
    fun countUp(): Int {
        return count++
    }

}
