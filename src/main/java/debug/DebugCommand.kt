/*
 * Contract for debug commands; calling DebugCommand() returns the companion's private command
 * field, which starts as null.
 */
package debug

import java.io.PrintWriter

interface DebugCommand {
    fun execute(prefixCommand: String, pw: PrintWriter, args: Array<String>): Boolean

    companion object {
        private var command: DebugCommand? = null

        operator fun invoke(): DebugCommand? {
            return command
        }
    }
}
