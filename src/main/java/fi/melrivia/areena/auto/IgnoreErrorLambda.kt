package fi.melrivia.areena.auto

object IgnoreErrorLambda : Function1<Throwable, Any> {
  /**
   * Swallows every throwable and returns Unit in its place.
   */
  override fun invoke(throwable: Throwable): Any {
              // the error is ignored
              return Unit
  }
}
