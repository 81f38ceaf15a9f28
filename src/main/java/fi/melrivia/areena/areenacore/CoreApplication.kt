package fi.melrivia.areena.areenacore

import fi.melrivia.areena.AbstractApplication

/**
 * Base class for Application instance.
 */
abstract class CoreApplication : AbstractApplication()
