/*
 * Shows the side-menu header as either the user's picture, name and email or a login button.
 * setData switches between the two and records the user. The click handlers wired in initView
 * check that same recorded user: the login button reports only when no user is set, and the user
 * container reports only when one is. Taps go to the listener passed to setListener, and nothing
 * is reported while it is null.
 */
package com.lorrovia.androidapp.ui.menu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.User;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserItemView extends FrameLayout {

    private ViewGroup mUserContainer;
    private SimpleDraweeView mUserImage;
    private TextView mUserName;
    private TextView mUserDetail;
    private Button mLoginBtn;
    private User mUser;
    private UserViewListener mListener;

    public UserItemView(Context context) {
        super(context);
        initView(context);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors funnel here. The layout is inflated into this frame and its children
     * are resolved once, so setData and the click handlers depend on the ui_item_menu_user layout
     * containing every id looked up below.
     */
    private void initView(Context context){
        UiUtils.ensureLayoutWidthAndHeight(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater.from(context).inflate(R.layout.ui_item_menu_user, this, true);
        mUserImage = findViewById(R.id.drv_profile_image);
        mUserContainer = findViewById(R.id.lnl_user_container);
        mUserName = findViewById(R.id.txv_user_name);
        mUserDetail = findViewById(R.id.txv_user_detail);
        mLoginBtn = findViewById(R.id.acb_login);
        mLoginBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUser == null && mListener !=null){
                    mListener.onClickLogin();
                }
            }
        });
        mUserContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUser!=null && mListener!=null){
                    mListener.onClickUser(mUser);
                }
            }
        });
    }

    public void setListener(UserViewListener listener) {
        mListener = listener;
    }

    /**
     * A null user shows the login button, hides the user container and clears the name, detail and
     * image. A non-null user does the reverse.
     */
    public void setData(User user){
        mUser = user;
        mUserContainer.setVisibility(user!=null?VISIBLE:GONE);
        mLoginBtn.setVisibility(user!=null?GONE:VISIBLE);
        if (user!= null){
            // A guest gets a fixed name label and no detail line. Only non-guest users have their
            // email and name shown.
            if (user.isGuest) {
                mUserDetail.setVisibility(View.GONE);
                mUserName.setText("Guest user");
            } else {
                mUserDetail.setVisibility(View.VISIBLE);
                mUserDetail.setText(user.email);
                mUserName.setText(user.name);
            }
            // TextUtils.isEmpty covers both null and "", so a missing picture URL clears the image
            // instead of parsing an empty URI.
            if (!TextUtils.isEmpty(user.profilePicUrl)){
                mUserImage.setImageURI(Uri.parse(user.profilePicUrl));
            } else {
                mUserImage.setImageURI((Uri) null);
            }
        } else {
            mUserName.setText(null);
            mUserDetail.setText(null);
            mUserImage.setImageURI((Uri) null);
        }
    }

    public interface UserViewListener{
        void onClickLogin();
        void onClickUser(User user);
    }
}
