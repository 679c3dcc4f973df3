// Stand-in for the AI stream SDK's server event (com.calverex.smart.android.aistream.data.StreamEvent).
package com.calverex.smart.android.aistream.data;

public class StreamEvent {
    private String eventId;
    private String sessionID;
    private int eventType;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
