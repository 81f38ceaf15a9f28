/*
 * Function object that pulls the data field out of a ProgramsData response.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.model.ProgramsData

object ProgramsDataExtractor : (ProgramsData) -> Any? {

    override fun invoke(response: ProgramsData): Any? {
        return response.data
    }
}
