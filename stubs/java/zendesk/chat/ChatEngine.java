// Plain stand-in for Zendesk Chat / Messaging (com.zendesk:chat, com.zendesk:messaging, served
// only from Zendesk's own repository, not by the registry). No chat service can be reached from
// it: the connection is always DISCONNECTED, visitor info is kept in memory, and the messaging
// screen says that live chat is not available.
// Written from the app's callers: the chat engine handed to the messaging screen.
package zendesk.chat;

import zendesk.messaging.Engine;

public final class ChatEngine implements Engine {

    private static final ChatEngine ENGINE = new ChatEngine();

    private ChatEngine() {
    }

    public static Engine engine() {
        return ENGINE;
    }

    @Override
    public String getId() {
        return "chat";
    }
}
