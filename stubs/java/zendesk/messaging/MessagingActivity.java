// Plain stand-in for Zendesk Chat / Messaging (com.zendesk:chat, com.zendesk:messaging, served
// only from Zendesk's own repository, not by the registry). No chat service can be reached from
// it: the connection is always DISCONNECTED, visitor info is kept in memory, and the messaging
// screen says that live chat is not available.
// Written from the app's callers: MessagingActivity.builder().withEngines(...).show(context)
// opens the conversation screen. It must be declared in the app's manifest.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.VisitorInfo;

public class MessagingActivity extends Activity {

    private static final String EXTRA_ENGINES = "zendesk.messaging.ENGINES";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorInfo visitor = Chat.INSTANCE.providers().profileProvider().getVisitorInfo();
        StringBuilder text = new StringBuilder();
        if (visitor != null && visitor.getName() != null) {
            text.append(visitor.getName()).append("\n\n");
        }
        text.append("Live chat is not available.");
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        setContentView(view);
    }

    public static class Builder {
        private final List<String> engineIds = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            engineIds.clear();
            for (Engine engine : engines) {
                engineIds.add(engine.getId());
            }
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, MessagingActivity.class);
            intent.putStringArrayListExtra(EXTRA_ENGINES, new ArrayList<>(engineIds));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
