// Stand-in for the JPush Android SDK (not served): the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() { return sequence; }

    public String getAlias() { return alias; }

    /** 0 on success; 6002 timeout, 6014 server busy (retry), others as documented by JPush. */
    public int getErrorCode() { return errorCode; }
}
