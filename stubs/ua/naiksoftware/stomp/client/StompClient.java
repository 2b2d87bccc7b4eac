// Stand-in for the StompProtocolAndroid library (ua.naiksoftware.stomp), written from its callers:
// a small STOMP 1.2 client over Java-WebSocket with the members MapTrainViewModel uses.
package ua.naiksoftware.stomp.client;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.charset.Charset;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import ua.naiksoftware.stomp.LifecycleEvent;

/**
 * One STOMP session over one WebSocket. {@link #lifecycle()} reports OPENED when the server has
 * answered CONNECT, ERROR on a socket failure or an ERROR frame, and CLOSED once when the
 * connection ends, whether the server, the network or {@link #disconnect()} ended it. Events come
 * on the socket's thread, except the CLOSED of disconnect(), which comes on the caller's thread
 * before disconnect() returns. Messages from the server other than CONNECTED and ERROR are
 * ignored, as nothing subscribes.
 */
public class StompClient {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String uri;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private WebSocketClient webSocket;
    /** Set once CLOSED has been sent for the current socket. */
    private boolean closed;

    public StompClient(String uri) {
        this.uri = uri;
    }

    public Observable<LifecycleEvent> lifecycle() {
        return lifecycle.asObservable();
    }

    /**
     * Opens the socket and sends CONNECT once it is open. Does nothing while a socket is
     * already open or opening.
     */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        final URI serverUri = URI.create(uri);
        closed = false;
        webSocket = new WebSocketClient(serverUri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                send(frame("CONNECT", "accept-version", "1.2", "host", serverUri.getHost(),
                        "heart-beat", "0,0", null));
            }

            @Override
            public void onMessage(String message) {
                // One WebSocket message may hold several frames, each ended by NUL; a lone
                // end of line is a server heart-beat.
                for (String frame : message.split("\u0000")) {
                    received(frame);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                closedEvent(this);
            }

            @Override
            public void onError(Exception ex) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, ex));
            }
        };
        webSocket.connect();
    }

    /**
     * A cold Observable: each subscription sends a SEND frame with data as its body to
     * destination, then completes, or fails when the session is not open.
     */
    public Observable<Void> send(final String destination, final String data) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                WebSocketClient socket;
                synchronized (StompClient.this) {
                    socket = webSocket;
                }
                try {
                    if (socket == null || !socket.isOpen()) {
                        throw new IllegalStateException("STOMP session is not open");
                    }
                    socket.send(frame("SEND", "destination", destination,
                            "content-length", String.valueOf(data.getBytes(UTF_8).length), data));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends DISCONNECT, closes the socket and reports CLOSED at once. A later connect() opens a
     * new socket.
     */
    public void disconnect() {
        WebSocketClient socket;
        synchronized (this) {
            socket = webSocket;
        }
        if (socket == null) {
            return;
        }
        if (socket.isOpen()) {
            socket.send(frame("DISCONNECT", (String) null));
        }
        socket.close();
        closedEvent(socket);
    }

    private void closedEvent(WebSocketClient socket) {
        synchronized (this) {
            if (socket != webSocket || closed) {
                return;
            }
            closed = true;
            webSocket = null;
        }
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }

    private void received(String frame) {
        // Leading end-of-line characters are heart-beats or padding between frames.
        int start = 0;
        while (start < frame.length() && (frame.charAt(start) == '\n' || frame.charAt(start) == '\r')) {
            start++;
        }
        if (start == frame.length()) {
            return;
        }
        int lineEnd = frame.indexOf('\n', start);
        String command = (lineEnd < 0 ? frame.substring(start) : frame.substring(start, lineEnd)).trim();
        if ("CONNECTED".equals(command)) {
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
        } else if ("ERROR".equals(command)) {
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                    new Exception(lineEnd < 0 ? command : frame.substring(lineEnd + 1).trim())));
        }
    }

    /**
     * A STOMP frame: the command, header name/value pairs, then the body (null for none) as
     * the last argument, ended by NUL. Header values are escaped as STOMP 1.2 asks.
     */
    private static String frame(String command, String... headersAndBody) {
        StringBuilder sb = new StringBuilder(command).append('\n');
        int headers = headersAndBody.length - 1;
        for (int i = 0; i + 1 < headers; i += 2) {
            sb.append(escape(headersAndBody[i])).append(':').append(escape(headersAndBody[i + 1])).append('\n');
        }
        sb.append('\n');
        String body = headersAndBody[headers];
        if (body != null) {
            sb.append(body);
        }
        return sb.append('\u0000').toString();
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }
}
