package app.random

/**
 * Reads its java.util.Random from a RandomStorage owned by this instance on every access.
 */
internal class PlatformRandom : RandomBase() {
    private val implStorage = RandomStorage()
    override val random: java.util.Random
        get() = implStorage.get()
}
