/*
 * Abstract drawer activity that must also handle clicks and serve as a BinderFactory.
 */
package app.ui.reviewgallery;

import binding.BinderFactory;

import android.view.View;

import app.ui.base.DrawerBaseActivity;

public abstract class ClickHandlerBase extends DrawerBaseActivity implements View.OnClickListener, BinderFactory {
}
