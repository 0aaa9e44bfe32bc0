// Stand-in for io.rong.imlib.model.Message (RongCloud IM SDK, not served by any Maven registry): one
// text message of a private chat, as the local IM connection (io.rong.imlib.RongIMClient stand-in)
// keeps it.
package io.rong.imlib.model;

public class Message {

    private final String targetId;
    private final String senderUserId;
    private final String content;
    private final long sentTime;

    /** targetId is the other user of the chat; senderUserId is whoever wrote it. */
    public Message(String targetId, String senderUserId, String content) {
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = System.currentTimeMillis();
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    /**
     * Returns plain text in this stub, whereas the SDK's Message returns a MessageContent object.
     */
    public String getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
