package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The spinner shown while an interstitial loads; callers make it non-cancelable and dismiss it.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading Ad...");
        return dialog;
    }
}
