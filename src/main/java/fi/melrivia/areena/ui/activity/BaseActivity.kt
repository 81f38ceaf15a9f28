package fi.melrivia.areena.ui.activity

/**
 * Base of the app's screen activities.
 */
abstract class BaseActivity : AreenaBaseActivity()
