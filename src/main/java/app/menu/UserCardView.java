package app.menu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.User;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * {@link UserCardView} is a layout view ({@link FrameLayout}) containing
 * {@link com.lorrovia.androidapp.models.User} to display.
 * <p/>
 * Dev notes:
 * - When user is not logged in, then it only shows a login button. When user is logged in,
 * it shows user content.
 */
public class UserCardView extends FrameLayout {
    private SimpleDraweeView avatarView;
    private ViewGroup contentView;
    private TextView nameView;
    private TextView emailView;
    private Button loginButton;

    /**
     * Listener to use captured events
     */
    private UserCardListener listener;

    /**
     * Current user
     */
    private User user;

    public UserCardView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // set layout params
        DialogUtils.setLayoutParams(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // add view to container
        LayoutInflater.from(context).inflate(R.layout.item_user, this, true);
        // bind views
        avatarView = findViewById(R.id.avatar);
        contentView = findViewById(R.id.content_container);
        nameView = findViewById(R.id.name);
        emailView = findViewById(R.id.email);
        loginButton = findViewById(R.id.btn_login);

        // init listeners
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user == null && listener != null) {
                    listener.onLoginClicked();
                }
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null && listener != null) {
                    listener.onUserClicked(user);
                }
            }
        });
    }

    public void setData(User user) {
        this.user = user;
        // Display content if user exists, else display login button
        contentView.setVisibility(user != null ? View.VISIBLE : View.GONE);
        loginButton.setVisibility(user != null ? View.GONE : View.VISIBLE);

        if (user != null) { // Update content based on available data

            // hide email for guest users
            if (user.isGuest) {
                emailView.setVisibility(View.GONE);
                // replace name if user is a guest
                nameView.setText("Guest user");
            } else {
                emailView.setVisibility(View.VISIBLE);
                emailView.setText(user.email);
                nameView.setText(user.name);
            }

            if (!TextUtils.isEmpty(user.profilePicUrl)) {
                // Update profile pic
                avatarView.setImageURI(Uri.parse(user.profilePicUrl));
            } else {
                // Reset to use default profile pic
                avatarView.setImageURI((Uri) null);
            }

        } else {
            nameView.setText(null);
            emailView.setText(null);
            avatarView.setImageURI((Uri) null);
        }
    }

    public void setListener(UserCardListener listener) {
        this.listener = listener;
    }

    public interface UserCardListener {

        /**
         * Called when user content is clicked
         * @param user current user
         */
        void onUserClicked(User user);

        /**
         * Called when login button is clicked
         */
        void onLoginClicked();
    }
}
