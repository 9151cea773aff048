package com.alipay.android.phone.mobilesdk.socketcraft.events;

import lib.socket.websocket.client.protocol.core.framing.ControlFrame;
import lib.socket.websocket.client.protocol.core.framing.Frame;

/**
 * 帧接收者
 */
public interface MessageListener {
    /**
     * 消息事件
     * @param message 消息帧
     */
    void onMessage(Frame message);

    /**
     * 控制帧事件
     * @param controlFrame 控制帧
     */
    void onControl(ControlFrame controlFrame);
}
