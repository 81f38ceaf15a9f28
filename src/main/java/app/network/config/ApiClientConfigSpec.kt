package app.network.config

/**
 * The API client credentials (app id and key) of the test and the production environment;
 * ApiUrlResolver picks one pair by the test-API setting.
 */
interface ApiClientConfigSpec {
    fun testClientId(): String
    fun productionClientId(): String
    fun testClientSecret(): String
    fun productionClientSecret(): String
}
