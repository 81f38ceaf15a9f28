package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.model.ProgramsData

/**
 * Returns the data held by a [ProgramsData].
 */
object ProgramsDataExtractor : (ProgramsData<*>) -> Any? {
    /**
     * Returns data as stored, including null.
     */
    override fun invoke(programsData: ProgramsData<*>) : Any? {
        return programsData.data
    }
}
