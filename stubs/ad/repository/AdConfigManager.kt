/*
 * Stand-in for the ad service's AdConfigManager, which is not rebuilt here: no black config is ever
 * loaded.
 */
package ad.repository

object AdConfigManager {
    fun hasBlackConfig(): Boolean = false
}
