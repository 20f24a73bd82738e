// Plain stand-in for Zendesk Chat / Messaging (com.zendesk:chat, com.zendesk:messaging, served
// only from Zendesk's own repository, not by the registry). No chat service can be reached from
// it: the connection is always DISCONNECTED, visitor info is kept in memory, and the messaging
// screen says that live chat is not available.
// Written from the app's callers: the visitor's name and phone number, made with builder().
package zendesk.chat;

public class VisitorInfo {

    private final String name;
    private final String phoneNumber;

    private VisitorInfo(Builder builder) {
        this.name = builder.name;
        this.phoneNumber = builder.phoneNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static class Builder {
        private String name;
        private String phoneNumber;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
