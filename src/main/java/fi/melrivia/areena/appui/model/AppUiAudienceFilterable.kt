package fi.melrivia.areena.appui.model

interface AppUiAudienceFilterable {
    fun getChildrenFiltered(): List<AppUiAudienceFilterable>

    fun getAllChildrenFiltered(): List<AppUiAudienceFilterable>

    fun getAllChildren(): List<AppUiAudienceFilterable>

    fun getAllChildren(someAppUiAudienceFilterable: Class<AppUiAudienceFilterable>): List<AppUiAudienceFilterable>

    /**
     * Every entry must match for AppUiAudienceFilter to accept the item.
     */
    fun getAudience(): AppUiAudience
}
