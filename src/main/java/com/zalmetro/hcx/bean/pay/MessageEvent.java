/*
 * Carries an event as an integer type code plus an optional text message, both readable and
 * replaceable after construction.
 */
package com.zalmetro.hcx.bean.pay;

public  class MessageEvent {
    private int eventType;                //事件类型
    private String eventMsg;                //事件消息
    /**
     * Leaves eventMsg null, so callers reading the message from events built this way must allow
     * for null.
     */
    public MessageEvent(int type) {
        eventType = type;
    }

    public MessageEvent(int eventType, String msg) {
        this.eventType = eventType;
        eventMsg=msg;
    }

    public int getEventType() {
        return eventType;
    }
    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }
}
