/*
 * Stand-in for the team-course live feed, which can't be had here: a STOMP 1.2 endpoint over the
 * served Java-WebSocket server. It answers CONNECT, keeps each SUBSCRIBE, keeps what is SENT to a
 * destination (such as /topic/teamCourse/<uuid>) and hands it on to that destination's
 * subscribers. Started by ServerStandIn.
 */
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedStandIn extends WebSocketServer {

    /** Destination to the bodies sent to it, oldest first. */
    private final Map<String, List<String>> received = new LinkedHashMap<>();
    /** Destination to the sockets subscribed and their subscription ids. */
    private final Map<String, Map<WebSocket, String>> subscribers = new LinkedHashMap<>();

    FeedStandIn(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    synchronized List<String> received(String destination) {
        return new ArrayList<>(received.getOrDefault(destination, new ArrayList<>()));
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        System.out.println("live feed stand-in: open " + handshake.getResourceDescriptor());
    }

    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
        String frame = text.endsWith("\0") ? text.substring(0, text.length() - 1) : text;
        int blank = frame.indexOf("\n\n");
        String[] head = (blank < 0 ? frame : frame.substring(0, blank)).split("\n");
        String body = blank < 0 ? "" : frame.substring(blank + 2);
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < head.length; i++) {
            int colon = head[i].indexOf(':');
            if (colon > 0) {
                headers.put(head[i].substring(0, colon), head[i].substring(colon + 1));
            }
        }
        String destination = headers.get("destination");
        switch (head[0].trim()) {
            case "CONNECT":
            case "STOMP":
                // This CONNECTED always names version 1.2 and no heart-beating, whatever
                // accept-version and heart-beat the client sent. A receipt header is answered only
                // on DISCONNECT, where STOMP 1.2 answers it on any frame.
                socket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\0");
                break;
            case "SUBSCRIBE":
                subscribers.computeIfAbsent(destination, d -> new LinkedHashMap<>()).put(socket, headers.get("id"));
                break;
            case "SEND":
                received.computeIfAbsent(destination, d -> new ArrayList<>()).add(body);
                System.out.println("live feed stand-in: " + destination + " <- " + body);
                for (Map.Entry<WebSocket, String> subscriber
                        : subscribers.getOrDefault(destination, new LinkedHashMap<>()).entrySet()) {
                    subscriber.getKey().send("MESSAGE\ndestination:" + destination + "\nsubscription:"
                            + subscriber.getValue() + "\nmessage-id:" + received.get(destination).size()
                            + "\n\n" + body + "\0");
                }
                break;
            case "DISCONNECT":
                if (headers.containsKey("receipt")) {
                    socket.send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n\0");
                }
                socket.close();
                break;
            // UNSUBSCRIBE, ACK, NACK, BEGIN, COMMIT and ABORT all land here as unknown frames and
            // leave the socket open. A STOMP 1.2 broker handles those frames, and it closes the
            // connection after sending an ERROR.
            default:
                socket.send("ERROR\nmessage:unknown frame\n\n\0");
        }
    }

    @Override
    public synchronized void onClose(WebSocket socket, int code, String reason, boolean remote) {
        for (Map<WebSocket, String> sockets : subscribers.values()) {
            sockets.remove(socket);
        }
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        System.out.println("live feed stand-in: " + e);
    }

    @Override
    public void onStart() {
    }
}
