/*
 * Checked exception for serializer failures, carrying either a message or a wrapped cause.
 */
package napi.configurate.serializing;

public class NodeSerializingException extends Exception {

    public NodeSerializingException(String message) {
        super(message);
    }

    public NodeSerializingException(Throwable cause) {
        super(cause);
    }
}
