// Stand-in for the websocket library behind Alipay's socketcraft (not served): a websocket frame (used as a type only).
package lib.socket.websocket.client.protocol.core.framing;

public interface Frame {
}
