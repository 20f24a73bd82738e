package packagelist;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.charity.CharityHomeActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.charity.CharityPackage;

/**
 * Card for one charity package showing progress toward its goal, a donate button and share
 * buttons. Every click is routed to CharityHomeActivity.
 */
public class PackageBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ui_charity_item, parent, false);
        // Child views are cached as tags keyed by their own ids, and bindItem reads them back with
        // the same ids.
        contentView.setTag(R.id.img_banner, contentView.findViewById(R.id.img_banner));
        contentView.setTag(R.id.txv_title, contentView.findViewById(R.id.txv_title));
        contentView.setTag(R.id.txv_description, contentView.findViewById(R.id.txv_description));
        contentView.setTag(R.id.progress_bar_circle, contentView.findViewById(R.id.progress_bar_circle));
        contentView.setTag(R.id.txv_percent, contentView.findViewById(R.id.txv_percent));
        contentView.setTag(R.id.buy_now, contentView.findViewById(R.id.buy_now));
        contentView.setTag(R.id.txv_no_of_packets, contentView.findViewById(R.id.txv_no_of_packets));
        contentView.setTag(R.id.img_whats_app, contentView.findViewById(R.id.img_whats_app));
        contentView.setTag(R.id.img_facebook, contentView.findViewById(R.id.img_facebook));
        contentView.setTag(R.id.img_twitter, contentView.findViewById(R.id.img_twitter));
        contentView.setTag(R.id.img_linkedin, contentView.findViewById(R.id.img_linkedin));
        contentView.setTag(R.id.img_more, contentView.findViewById(R.id.img_more));
        return contentView;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        CharityPackage data = (CharityPackage) item;
        CharityHomeActivity state = (CharityHomeActivity) viewState;

        ImageView bannerView = (ImageView) view.getTag(R.id.img_banner);
        TextView title = (TextView) view.getTag(R.id.txv_title);
        TextView description = (TextView) view.getTag(R.id.txv_description);
        ProgressBar progressBar = (ProgressBar) view.getTag(R.id.progress_bar_circle);
        TextView percent = (TextView) view.getTag(R.id.txv_percent);
        TextView buyNow= (TextView) view.getTag(R.id.buy_now);
        TextView noOfPakets = (TextView) view.getTag(R.id.txv_no_of_packets);
        ImageView whatsApp = (ImageView) view.getTag(R.id.img_whats_app);
        ImageView facebook = (ImageView) view.getTag(R.id.img_facebook);
        ImageView twitter = (ImageView) view.getTag(R.id.img_twitter);
        ImageView linkedIn = (ImageView) view.getTag(R.id.img_linkedin);
        ImageView moreApps = (ImageView) view.getTag(R.id.img_more);

        // An empty image path skips loading. The check calls a method on the path, so the path
        // must be non-null.
        if (!data.getPackageImage().equalsIgnoreCase("")) Glide.with(view.getContext()).load(data.getPackageImage()).into(bannerView);

        title.setText(data.getPackageName());
        description.setText(data.getDescription());
        percent.setText(data.getRaisedPeesntage());
        noOfPakets.setText(String.valueOf(data.getRaised()));
        // The goal arrives as a string and must parse as an integer, otherwise
        // NumberFormatException is thrown. With raised 40 and goal 100 the bar is 40% full.
        // intValue truncates, so 40.7 becomes 40.
        progressBar.setMax(Integer.parseInt(data.getGoals()));
        progressBar.setProgress(data.getRaised().intValue());

        // The donate button hides once the raised amount reaches or passes the goal, for example
        // 100 of 100. Visibility is set both ways because views are reused.
        if (data.getRaised().intValue()>=Integer.parseInt(data.getGoals())){
            buyNow.setVisibility(View.GONE);
        }else {
            buyNow.setVisibility(View.VISIBLE);
        }

        // Listeners are reassigned on every bind so that a reused card acts on the package it
        // currently shows.
        buyNow.setOnClickListener(v -> state.selectPackage(data));
        whatsApp.setOnClickListener(v -> state.shareToWhatsApp(data));
        facebook.setOnClickListener(v -> state.shareToFacebook(data));
        twitter.setOnClickListener(v -> state.shareToTwitter(data));
        linkedIn.setOnClickListener(v -> state.shareToLinkedIn(data));
        moreApps.setOnClickListener(v -> state.shareToGeneric(data));


    }


}
