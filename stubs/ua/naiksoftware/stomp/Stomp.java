// Stand-in for the StompProtocolAndroid library (ua.naiksoftware.stomp), written from its callers:
// only the factory that MapTrainViewModel uses.
package ua.naiksoftware.stomp;

import ua.naiksoftware.stomp.client.StompClient;

/**
 * Makes STOMP clients.
 */
public class Stomp {

    /**
     * A STOMP client for the WebSocket at uri (ws:// or wss://). Nothing connects until
     * {@link StompClient#connect()}.
     *
     * @param clazz the WebSocket implementation to use; only org.java_websocket.WebSocket is
     *              provided here, so the client always runs over Java-WebSocket
     */
    public static StompClient over(Class clazz, String uri) {
        return new StompClient(uri);
    }
}
