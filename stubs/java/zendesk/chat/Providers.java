// Plain stand-in for Zendesk Chat / Messaging (com.zendesk:chat, com.zendesk:messaging, served
// only from Zendesk's own repository, not by the registry). No chat service can be reached from
// it: the connection is always DISCONNECTED, visitor info is kept in memory, and the messaging
// screen says that live chat is not available.
// Written from the app's callers: the profile and connection providers.
package zendesk.chat;

public class Providers {

    private final ProfileProvider profileProvider = new ProfileProvider();
    private final ConnectionProvider connectionProvider = new ConnectionProvider();

    Providers() {
    }

    public ProfileProvider profileProvider() {
        return profileProvider;
    }

    public ConnectionProvider connectionProvider() {
        return connectionProvider;
    }
}
