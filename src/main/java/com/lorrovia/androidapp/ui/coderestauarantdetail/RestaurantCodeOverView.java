/*
 * Compound view that inflates the overview layout into itself and shows three text fields:
 * services, facilities and cuisines, from an Overview model.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.Overview;

public class RestaurantCodeOverView extends LinearLayout {
    private TextView mResServices;
    private TextView mResFacilities;
    private TextView mResCuisines;

    public RestaurantCodeOverView(Context context) {
        super(context);

        initView(context);
    }

    public RestaurantCodeOverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public RestaurantCodeOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * All three constructors call this, so the text views are found before setData can be called.
     */
    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this view with attachToRoot true makes the layout's views children of this
        // LinearLayout, which is why findViewById works on it directly.
        LayoutInflater.from(context).inflate(R.layout.ui_code_restaurant_overview, this, true);
        mResServices = findViewById(R.id.txv_res_services);
        mResFacilities = findViewById(R.id.txv_res_facilities);
        mResCuisines = findViewById(R.id.txv_res_cuisine);
    }

    /**
     * Overview must be non-null; each getter's value is copied straight into its matching text
     * view.
     */
    public void setData(Overview overview) {
        mResServices.setText(overview.getServices());
        mResFacilities.setText(overview.getFacilities());
        mResCuisines.setText(overview.getCusines());
    }
}
