/*
 * Points to a package view's JSON file under the API base URL, with the "yle-api" entry and no
 * second argument.
 */
package fi.melrivia.areena.appui.model

import fi.melrivia.areena.util.AppUtils

class PackageAppUiPointer(packageId: String, val title: String? = null) :
    AppUiPointer(
        String.format(
            "%sui/views/packages/%s.json",
            AppUtils.instance.apiClientConfigProvider.getApiBaseUrl(),
            packageId
        ),
        null,
        listOf("yle-api")
    ) {

    override fun toString(): String {
        return "PackageAppUiPointer{} " + super.toString()
    }
}
