package app.log

object Logger2 {

  /** 로그 레벨 */
  enum class Level {
    /**
     * Declared from least to most severe, so ordinal comparisons follow severity.
     */
    VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT
  }

  private val handlers = mutableListOf<Any>()

  /** Writes [message] at DEBUG level through the app's logger. */
  fun log(message: String) {
    app.logging.AppLogger.debug(message)
  }
}
