// Plain stand-in for Zendesk Chat / Messaging (com.zendesk:chat, com.zendesk:messaging, served
// only from Zendesk's own repository, not by the registry). No chat service can be reached from
// it: the connection is always DISCONNECTED, visitor info is kept in memory, and the messaging
// screen says that live chat is not available.
// Written from the app's callers: holds the visitor's details; the callback, when given, hears
// that they were taken.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public class ProfileProvider {

    private VisitorInfo visitorInfo;

    ProfileProvider() {
    }

    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        this.visitorInfo = visitorInfo;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }
}
