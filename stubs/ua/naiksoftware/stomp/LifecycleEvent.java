// Stand-in for the StompProtocolAndroid library (ua.naiksoftware.stomp), written from its callers:
// the connection event that StompClient.lifecycle() emits.
package ua.naiksoftware.stomp;

/**
 * A change of a STOMP client's connection.
 */
public class LifecycleEvent {

    public enum Type {
        /** The STOMP session is up (the server answered CONNECT with CONNECTED). */
        OPENED,
        /** The connection ended; sent once per connection. */
        CLOSED,
        /** The socket failed or the server sent an ERROR frame; see {@link #getException()}. */
        ERROR
    }

    private final Type type;
    private final Exception exception;

    public LifecycleEvent(Type type) {
        this(type, null);
    }

    public LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    /**
     * The cause of an ERROR event, null for the other types.
     */
    public Exception getException() {
        return exception;
    }
}
