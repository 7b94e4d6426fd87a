/*
 * An AndroidViewModel bound to the Application and also typed as tk3; it adds no state.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** AndroidViewModel. */
public class jb extends AndroidViewModel implements tk3 {
    public jb(Application application) {
        super(application);
    }
}
