/*
 * View binder for ActivityFocusFBase. The constructor looks up the photo and three option views in
 * source, assigns them to the target's fields, and sets click listeners on the options that call
 * the matching target methods. It keeps its own references to those clickable views so unbind()
 * can clear their listeners and drop the target.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.SquareImageView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityFocusFBase_ViewBinding implements Unbinder {
    private ActivityFocusFBase target;
    private View circleView;
    private View squareView;
    private View blurCloseView;

    public ActivityFocusFBase_ViewBinding(ActivityFocusFBase target, View source) {
        this.target = target;
        // ButterKnife's findRequired calls fail when the id is missing; the quoted strings name
        // the field and method in that error.
        target.photo = Utils.findRequiredViewAsType(source, R.id.focus_photo, "field 'photo'", SquareImageView.class);
        View closeView = Utils.findRequiredView(source, R.id.focus_blur_close, "field 'text_blur_close' and method 'closeBlur'");
        target.text_blur_close = Utils.castView(closeView, R.id.focus_blur_close, "field 'text_blur_close'", TextView.class);
        this.blurCloseView = closeView;
        closeView.setOnClickListener(new CloseBlurClickListener(this, target));

        View optionView = Utils.findRequiredView(source, R.id.focus_round, "field 'imgview_Circle' and method 'changeToRound'");
        target.imgview_Circle = Utils.castView(optionView, R.id.focus_round, "field 'imgview_Circle'", LinearLayout.class);
        this.circleView = optionView;
        this.circleView.setOnClickListener(new RoundChangeClickListener(this, target));
        
        // optionView is reused for the linear option, since the round view is already held in
        // circleView.
        optionView = Utils.findRequiredView(source, R.id.focus_linear, "field 'imgview_Square' and method 'changeToLinear'");
        target.imgview_Square = Utils.castView(optionView, R.id.focus_linear, "field 'imgview_Square'", LinearLayout.class);
        this.squareView = optionView;
        this.squareView.setOnClickListener(new LinearChangeClickListener(this, target));
    }

    @Override
    public void unbind() {
        // After unbind the binding holds no target, so it cannot be bound again.
        blurCloseView.setOnClickListener(null);
        circleView.setOnClickListener(null);
        squareView.setOnClickListener(null);
        target = null;
    }
}
