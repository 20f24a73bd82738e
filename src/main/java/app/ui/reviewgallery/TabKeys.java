/*
 * Abstract drawer activity that handles tab selection and holds three shared string keys for
 * product, restaurant and branch details.
 */
package app.ui.reviewgallery;

import app.ui.base.DrawerBaseActivity;

import com.google.android.material.tabs.TabLayout;

public abstract class TabKeys extends DrawerBaseActivity implements TabLayout.OnTabSelectedListener {
    public static String productKey = "product";
    public static String restDetailsKey = "rest_details";
    public static String branchDetailsKey = "branch_details";
}
