package com.lorrovia.androidapp.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;

import com.lorrovia.androidapp.R;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;

import java.util.ArrayDeque;
import java.util.Queue;

import timber.log.Timber;

/**
 * Helps to show new and updated features to end users.
 *
 */
public class CoachMarksHelper {
	private static final String COACH_PREFS = "coach_marks_prefs";
	/**
	 * Steps are consumed in insertion order by next(), so after one full show() the queue is empty
	 * and the helper has nothing left to display.
	 */
	private final Queue<Pair<? extends Target,String>> mSteps = new ArrayDeque<>();

	/**
	 * Clears coachmarks shown once.
	 */
	public static void clearShowOnce(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(COACH_PREFS, Context.MODE_PRIVATE);
		prefs.edit().clear().apply();
	}

	/**
	 * Determines if the set of coach marks should be displayed based on the stored show-once flag.
	 */
	private boolean shouldShow(Context context, String showOnceFeature) {
		SharedPreferences prefs = context.getSharedPreferences(COACH_PREFS, Context.MODE_PRIVATE);
		// A feature never seen before defaults to true. The flag is set to false as soon as it is
		// checked, before anything is displayed.
		boolean shouldShow = prefs.getBoolean(showOnceFeature, true);
		if (shouldShow) {
			prefs.edit().putBoolean(showOnceFeature, false).apply();
		}

		return shouldShow;
	}

	/**
	 * Adds a coach mark step with the text horizontally and vertically centered over the target view.
	 */
	public CoachMarksHelper addStep(View target, String text) {
		return addStep(target, Gravity.CENTER, 0, 0, text);
	}

	/**
	 * Adds a coach mark step with the text centered on the target{@link View} according to the specified gravity.
	 */
	public CoachMarksHelper addStep(View target, int gravity, String text) {
		return addStep(target, gravity, 0, 0, text);
	}

	/**
	 * Adds a coach mark step with the text exactly horizontally and vertically centered over the target (gravity)
	 * with an offset (in dp) from that center according to the specified x and y deltas.
	 */
	public CoachMarksHelper addStep(View target, int gravity, @SuppressWarnings("SameParameterValue") int xOffsetDp,
		@SuppressWarnings("SameParameterValue") int yOffsetDp, String text) {
		// A null target is logged and skipped, and the chain keeps going.
		if (target == null) {
			Timber.e("View target for coach marks is null. Not adding step.");
			return this;
		}

		final Target t = new CustomTarget(target, gravity, xOffsetDp, yOffsetDp);
		mSteps.add(new Pair<>(t, text));
		return this;
	}

	/**
	 * Configures the builder object with a custom blocker and a custom button
	 */
	private void configure(Context context, ShowcaseView.Builder builder) {
		builder.blockAllTouches();
		builder.hideOnTouchOutside();

		// The hole radius is 48dp, so the hole is 96dp wide. The 0xCC alpha is about 80% opaque
		// black.
		ShowcaseDrawer drawer = new CustomDrawer(UiUtils.dpToPixels(context, 48), Color.parseColor("#cc000000"));
		builder.setShowcaseDrawer(drawer);

		TextPaint textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTextSize(UiUtils.spToPixels(context, 16));
		builder.setContentTextPaint(textPaint);

		Button button = new Button(context);
		button.setBackground(UiUtils.getDrawableCompat(context, R.drawable.bg_btn_normal));
		button.setTextColor(UiUtils.getColorCompat(context, R.color.text_white));
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
		//Set padding.
		int padding = UiUtils.dpToPixels(context, 2);
		button.setPadding(padding, padding, padding, padding);
		builder.replaceEndButton(button);
	}

	/**
	 * Gets the layout params to position the button at the bottom and to the right.
	 */
	private RelativeLayout.LayoutParams getDefaultButtonParams(Context context) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			UiUtils.dpToPixels(context, 36));
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// START/END rules need API 17 or higher. Older versions fall back to RIGHT.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) lp.addRule(RelativeLayout.ALIGN_PARENT_END);
		else lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int margin = UiUtils.dpToPixels(context, 6);
		lp.setMargins(margin, margin, margin, margin);

		return lp;
	}

	/**
	 * Gets the layout params to position the button at the top or the bottom and to the left or to the right.
	 */
	@SuppressWarnings("SameParameterValue")
	public RelativeLayout.LayoutParams getButtonParams(Context context, boolean top, boolean start) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			UiUtils.dpToPixels(context, 36));
		lp.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Same API 17 split as the default params, so on newer versions start and end follow the
		// layout direction.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) lp.addRule(start ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);
		else lp.addRule(start ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
		int margin = UiUtils.dpToPixels(context, 6);
		lp.setMargins(margin, margin, margin, margin);

		return lp;
	}

	/**
	 * Displays the set of coach marks previously added. Will be dismissed when the user clicks "Got it".
	 *
	 * @param showOnce If true, the set of coach marks added in this coach view will be shown only once to the user.
	 * @param buttonParams The layout params used to configure the button. Use the following helper method to position
	 *                     the button at the top or the bottom and at the start or at the end of the screen:
	 *                     {@link #getButtonParams(Context, boolean, boolean)}. Use the following helper method to
	 *                     position the button at the bottom and at the end of the screen:
	 *                     {@link #getDefaultButtonParams(Context)}
	 */
	@SuppressWarnings("WeakerAccess")
	public void show(final Activity activity, String showOnceFeature, boolean showOnce, RelativeLayout.LayoutParams buttonParams) {
		// With showOnce set, this check consumes the flag even if nothing is displayed afterwards.
		if (showOnce && !shouldShow(activity, showOnceFeature)) return;

		ShowcaseView.Builder builder = new ShowcaseView.Builder(activity);
		configure(activity, builder);
		// Array holder so the anonymous listener can reach the view, which is only built after the
		// listener must already be set.
		final ShowcaseView[] showCase = new ShowcaseView[1];
		builder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next(activity, showCase[0]);
			}
		});
		showCase[0] = builder.build();
		showCase[0].setButtonPosition(buttonParams);
		// The first call shows the first step. Each button click then advances one step.
		next(activity, showCase[0]);
	}

	/**
	 * Displays the set of coach marks previously added. Will be dismissed when the user clicks "Got it".
	 *
	 * @param showOnceFeature This coach marks will be shown only once per feature. The parameter defines the feature name.
	 *
	 * The button is autopositioned at the bottom and at the right of the screen.
	 */
	public void show(Activity activity, String showOnceFeature) {
		show(activity, showOnceFeature, true, getDefaultButtonParams(activity));
	}

	/**
	 * Displays the set of coach marks previously added. Will be dismissed when the user clicks "Got it". It will be
	 * shown only once.
	 *
	 * The button is autopositioned at the bottom and at the right of the screen.
	 */
	public void show(Activity activity) {
		// The key is the activity class name, so each activity class shows its coach marks once.
		show(activity, activity.getClass().getName(), true, getDefaultButtonParams(activity));
	}

	/**
	 * Moves to the next coach mark step.
	 */
	private void next(Context context, ShowcaseView showcaseView) {
		// The click after the last step lands here and hides the view. With no steps added, the
		// view is hidden without ever being shown.
		if (mSteps.isEmpty()) {
			showcaseView.hide();
			return;
		}

		Pair<? extends Target,String> s = mSteps.remove();
		showcaseView.setContentText(s.second);
		showcaseView.setShowcase(s.first, true);

		// Only the first step actually shows the view; later steps just move the spotlight.
		if (!showcaseView.isShowing()) showcaseView.show();
		// The last step's button reads "got it", and every earlier step's reads "next".
		showcaseView.setButtonText(mSteps.isEmpty() ? context.getString(R.string.got_it) : context.getString(R.string.next));
	}

	/**
	 * Defines the "spotlight" on this step. That is, the shape of the "hole".
	 */
	private static class CustomTarget implements Target {
		private final View mView;
		private final int mGravity;
		private final int mXOffset;
		private final int mYOffset;

		CustomTarget(View view, int gravity, int xOffsetDp, int yOffsetDp) {
			mView = view;
			mGravity = gravity;
			// Offsets are converted from dp to px once, using the target view's context.
			mXOffset = UiUtils.dpToPixels(view.getContext(), xOffsetDp);
			mYOffset = UiUtils.dpToPixels(view.getContext(), yOffsetDp);
		}

		@Override
		public Point getPoint() {
			final int[] location = new int[2];
			mView.getLocationInWindow(location);
			final Rect rec = new Rect(location[0],
				location[1],
				location[0] + mView.getWidth(),
				location[1] + mView.getHeight());

			Rect out = new Rect();
			// This places a 2x2 px box inside the view's bounds according to the gravity, and its
			// centre is the spotlight point. Example: a view at (100,200) sized 80x40 with CENTER
			// gives the box (139,219)-(141,221), whose centre is (140,220).
			GravityCompat.apply(mGravity, 2, 2, rec, out, View.LAYOUT_DIRECTION_INHERIT);

			Point p = new Point(out.centerX(), out.centerY());
			// Offsets are already in pixels and shift the point after the gravity is applied.
			p.offset(mXOffset, mYOffset);
			return p;
		}
	}

	/**
	 * Shows the "hole".
	 */
	private static class CustomDrawer implements ShowcaseDrawer {
		private final float mRadius;
		private final int mBackgroundColor;
		private final Paint mErasePaint;
		private final Paint mDrawPaint;

		CustomDrawer(float radius, int backgroundColor) {
			mRadius = radius;
			mBackgroundColor = backgroundColor;

			mErasePaint = new Paint();
			mErasePaint.setColor(0xFFFFFF);
			mErasePaint.setAlpha(0);
			// MULTIPLY with a source alpha of 0 gives zero alpha and zero colour, so drawing with
			// this paint clears a transparent hole in the dimmed buffer.
			mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
			mErasePaint.setAntiAlias(true);
			mDrawPaint = new Paint();
		}

		@Override
		public int getShowcaseWidth() {
			// Width and height are the hole's diameter, twice the radius.
			return (int)(2 * mRadius);
		}

		@Override
		public int getShowcaseHeight() {
			return (int)(2 * mRadius);
		}

		/**
		 * Colours passed by the builder are ignored; the dim colour is fixed in the constructor.
		 */
		@Override
		public void setShowcaseColour(int color) {
			//this method is intentionally empty
		}

		@Override
		public void setBackgroundColour(int backgroundColor) {
			//this method is intentionally empty
		}

		@Override
		public void erase(Bitmap bitmapBuffer) {
			// The whole buffer is refilled with the dim colour before each hole is cut.
			bitmapBuffer.eraseColor(mBackgroundColor);
		}

		@Override
		public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
			// scaleMultiplier is ignored, so the hole is always mRadius.
			Canvas c = new Canvas(buffer);
			c.drawCircle(x, y, mRadius, mErasePaint);
		}

		@Override
		public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
			canvas.drawBitmap(bitmapBuffer, 0, 0, mDrawPaint);
		}

		@Override
		public float getBlockedRadius() {
			return mRadius;
		}
	}
}
