/*
 * Base activity that stores itself and its application context in protected fields for subclasses,
 * and puts up a progress HUD as soon as it is created. The HUD stays on screen until a subclass
 * calls hideProgress() once its own setup is done.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ActivityFBase extends AppCompatActivity {
    protected AppCompatActivity activity;
    protected Context context;
    private KProgressHUD progressHud;

    /**
     * The HUD is a spinning, indeterminate one that dims the screen by half, and it is shown
     * before any subclass code after super.onCreate runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.context = this.getApplicationContext();
        KProgressHUD hud = KProgressHUD.create(this.activity);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setAnimationSpeed(2);
        hud.setDimAmount(0.5F);
        hud.show();
        this.progressHud = hud;
    }

    /**
     * Dismisses the HUD that onCreate made, so it can only be called after onCreate has run.
     */
    public void hideProgress() {
        this.progressHud.dismiss();
    }
}
