package binding;

import android.view.View;

/**
 * Base of the bound click listeners: every click is handed to onViewClick.
 */
public abstract class BindingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
