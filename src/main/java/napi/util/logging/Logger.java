package napi.util.logging;

import java.util.logging.Level;

/**
 * Static logging entry points over java.util.logging.
 */
public final class Logger {

    /**
     * All output goes through one logger named "napi", so it is configured under that name.
     */
    private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger("napi");

    private Logger() {
    }

    /**
     * Logs the message with the throwable's stack trace at error level.
     */
    public static void error(String message, Throwable throwable) {
        // Error level maps to SEVERE.
        LOGGER.log(Level.SEVERE, message, throwable);
    }

}
