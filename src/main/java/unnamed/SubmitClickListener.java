/*
 * Click handler for a track option. When the player allows it, it adds a selection override for
 * the chosen track index in the group and re-enables that track type. For menu type 0 it shows the
 * track name as the settings sub-text, then closes the settings window.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import com.google.common.collect.ImmutableList;

/** Listener that applies the chosen track override, records the track name and dismisses the settings window. */
public final class SubmitClickListener implements View.OnClickListener {

    public SubmitClickListener(TrackOptionsAdapter owner, Player controller,
            TrackGroup selectedOverride, TrackInformation trackGroup) {
        this.owner = owner;
        this.controller = controller;
        this.selectedOverride = selectedOverride;
        this.trackGroup = trackGroup;
    }

    @Override
    public final void onClick(View view) {
        Player player = this.controller;
        // When command 29 is not available, the click does nothing at all, and the window stays
        // open.
        if (player.isCommandAvailable(29)) {
            TrackSelectionParameters current = player.getTrackSelectionParameters();
            TrackSelectionParameters.Builder builder = current.buildUpon();
            builder.addOverride(new TrackSelectionOverride(this.selectedOverride, ImmutableList.of(this.trackGroup.trackIndex)));
            // The track type is re-enabled, because an override has no effect while its whole type
            // is disabled.
            builder.setTrackTypeDisabled(this.trackGroup.group.trackGroup.type, false);
            TrackSelectionParameters params = builder.build();
            player.setTrackSelectionParameters(params);
            TrackOptionsAdapter menu = this.owner;
            String option = this.trackGroup.trackName;
            // Only menu type 0 updates sub-text slot 1 with the chosen track name. Other types
            // leave the settings text unchanged.
            switch (menu.type) {
            case 0:
                menu.controlView.settingsAdapter.subTexts[1] = option;
                break;
            default:
                break;
            }
            menu.parentView.settingsWindow.dismiss();
        }
    }

    // --- fields ---
    public final Player controller;
    public final TrackInformation trackGroup;
    public final TrackOptionsAdapter owner;
    public final TrackGroup selectedOverride;
}
