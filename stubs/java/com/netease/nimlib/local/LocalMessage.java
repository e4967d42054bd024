// Part of the in-process stand-in for the NetEase NIM SDK: the message object behind IMMessage.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LocalMessage implements IMMessage, Cloneable {
    private final String uuid = UUID.randomUUID().toString();
    String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    String fromAccount;
    long time;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private Map<String, Object> remoteExtension;
    private CustomMessageConfig config;
    private String pushContent;
    private Map<String, Object> pushPayload;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.fromAccount = NimServer.getAccount();
        this.time = System.currentTimeMillis();
    }

    /** A copy as another client gets it; the extension map is copied too. */
    LocalMessage copy() {
        try {
            LocalMessage m = (LocalMessage) super.clone();
            m.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        // Direction is worked out on each call against the account logged in now, so one message
        // turns from Out to In once another account logs in, whereas the SDK keeps the direction
        // on the message.
        return fromAccount != null && fromAccount.equals(NimServer.getAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }
}
