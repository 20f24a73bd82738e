package chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.lorrovia.androidapp.ui.chat.ZopimHelper;

/**
 * Opens support chat. A non-empty message (such as "Order Number: ...") is put on the clipboard
 * first, so the user can paste it into the chat.
 */
public final class ChatLauncher {

    private ChatLauncher() {
    }

    public static void start(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("message", message));
            }
        }
        ZopimHelper.startChat(context);
    }

    public static void startChat(Context context, String message) {
        start(context, message);
    }

    public static void launch(Context context, String message) {
        start(context, message);
    }

    public static void send(Context context, String message) {
        start(context, message);
    }

    public static void copyToClipboard(Context context, String message) {
        start(context, message);
    }
}
