package napi.util;

/**
 * Argument checks that fail fast with a message.
 */
public final class Preconditions {

    /**
     * Only static checks; no instances.
     */
    private Preconditions() {
    }

    /**
     * Throws NullPointerException with the given message. A non-null object passes silently.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

}
