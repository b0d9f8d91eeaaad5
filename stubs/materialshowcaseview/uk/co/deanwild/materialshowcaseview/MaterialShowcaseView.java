/*
 * Stand-in for the materialshowcaseview library (not served by a registry), written for this app
 * from what MainActivity calls: a dimmed overlay on the activity that frames the target with a
 * rectangle and shows the content text and a dismiss button over it.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dims the window with a clickable overlay, shows the content text and dismiss button in a box
 * just below the target, and calls back on dismiss. Unlike the library, which cuts a clear hole
 * around the target and shapes it as a circle unless a rectangle is asked for, this stub leaves
 * the target dimmed and draws only a white rectangle outline, and none without withRectangleShape.
 */
public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private boolean rectangle;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final TextView contentView;
    final Button dismissButton;
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        setClickable(true);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(6);
        framePaint.setColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 32, 32, 32);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(18);
        dismissButton = new Button(context);
        box.addView(contentView);
        box.addView(dismissButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    /**
     * Adds the overlay to the activity's window, with the text box just below the target, and
     * removes it on dismiss before running onDismiss.
     */
    void show(Activity activity, final Runnable onDismiss) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (target != null) {
            target.getLocationInWindow(targetLocation);
            ((LayoutParams) getChildAt(0).getLayoutParams()).topMargin = targetLocation[1] + target.getHeight();
        }
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(MaterialShowcaseView.this);
                onDismiss.run();
            }
        });
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectangle && target != null) {
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            int left = targetLocation[0] - ownLocation[0];
            int top = targetLocation[1] - ownLocation[1];
            canvas.drawRect(left, top, left + target.getWidth(), top + target.getHeight(), framePaint);
        }
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissText(String text) {
            view.dismissButton.setText(text);
            return this;
        }

        public Builder setContentText(String text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangle = true;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
