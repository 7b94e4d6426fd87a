/*
 * Click callback for a series detail row: invoke logs an info line under the DetailScreen tag with
 * the series id from detail, then runs onAction and returns Unit.
 */
package unnamed;

import android.util.Log;
import kotlin.Unit;

// Click action for the media details action row (My List / Like).
public final class DetailActionClick implements OnSwitchedCallback {
  public final int mode;
  public final SeriesDetail detail;
  public final OnSwitchedCallback onAction;

  public DetailActionClick(SeriesDetail detail, OnSwitchedCallback onAction, int mode) {
    this.mode = mode;
    this.detail = detail;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke() {
    // Mode changes only the log text; both branches run the same onAction, so the effect of the
    // click comes from the callback passed in.
    switch (mode) {
      // My List
      case 0:
        Log.i("DetailScreen", "Mi lista clicked for series " + detail.series.getId());
        this.onAction.invoke();
        return Unit.INSTANCE;
      // Like
      default:
        Log.i("DetailScreen", "Me gusta clicked for series " + detail.series.getId());
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
  }
}
