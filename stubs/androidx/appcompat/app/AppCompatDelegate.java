// Stand-in for androidx.appcompat.app.AppCompatDelegate (AppCompat is an AAR and cannot be had here):
// only the member SkinLayoutInflater calls.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class AppCompatDelegate {

    /**
     * Builds the view for name, or returns null to let other factories build it.
     */
    public abstract View createView(View parent, String name, Context context, AttributeSet attrs);
}
